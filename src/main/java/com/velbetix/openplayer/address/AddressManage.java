package com.velbetix.openplayer.address;

import android.text.TextUtils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.AreaBean;

/**
 * Turns an area into the space-separated line that the area picker returns and that
 * UserProfileActivity.saveProfile splits again: "country province city district". A municipality
 * (Beijing, Shanghai, Tianjin, Chongqing) leaves out its city, which repeats the province. Hong
 * Kong, Macao and Taiwan start at the province, since their country is China plus that name.
 */
public class AddressManage {

    private AreaBean area;

    public AddressManage(AreaBean area) {
        this.area = area;
    }

    /**
     * Empty parts are skipped, and a null area gives "".
     */
    public String resolveAddress() {
        if (area == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (isOneOf(area.country, R.string.hongkong, R.string.macao, R.string.taiwan)) {
            append(sb, area.province);
            append(sb, area.city);
        } else if (isOneOf(area.province, R.string.beijing, R.string.shanghai, R.string.tianjin, R.string.chongqing)) {
            append(sb, area.country);
            append(sb, area.province);
        } else {
            append(sb, area.country);
            append(sb, area.province);
            append(sb, area.city);
        }
        append(sb, area.district);
        return sb.toString();
    }

    private static boolean isOneOf(String name, int... nameIds) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (int id : nameIds) {
            if (name.contains(App.getInstance().getString(id))) {
                return true;
            }
        }
        return false;
    }

    private static void append(StringBuilder sb, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(part);
        }
    }
}
