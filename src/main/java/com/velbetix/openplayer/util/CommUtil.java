/*
 * Static helpers shared by screens: an MD5 fingerprint of the app's signing certificate, version
 * lookups, keyboard hiding, a choice between long and short names, match period labels, scoreboard
 * and area text, color offsets for ranks and positions, and merging of per-player pass counts.
 * Several helpers reach the application through BaseApplication.context or App.getInstance(), so
 * those must be set before any call. The methods keep no state of their own.
 */
package com.velbetix.openplayer.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.foundationmoudle.common.BaseApplication;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.AreaBean;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class CommUtil
{

    /**
     * Fingerprints only the first signature of the package; any failure, including an empty
     * signature array, is printed and gives null.
     */
    public static String getAppSignature(Context context)
    {
        Signature[] sigs;
        try
        {
            PackageInfo info =
                context.getPackageManager().getPackageInfo(context.getPackageName(),
                                                           PackageManager.GET_SIGNATURES);
            sigs = info.signatures;
            Signature sig = sigs[0];
            return hashSignature(sig.toByteArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String hashSignature(byte[] sign)
    {

        CertificateFactory cf = null;
        try
        {
            cf = CertificateFactory.getInstance("X.509");
            ByteArrayInputStream bais = new ByteArrayInputStream(sign);
            X509Certificate cert = null;
            cert = (X509Certificate)cf.generateCertificate(bais);
            String pubKey = cert.getPublicKey().toString();
            String signNumber = cert.getSerialNumber().toString();
            // The hash input is the decimal serial number followed by the subject DN text, so the
            // result depends on those two values only; a certificate that fails to parse gives
            // null.
            return md5(signNumber + cert.getSubjectDN().toString());
        }
        catch (CertificateException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5(String string)
    {
        // null in gives null out; otherwise the text is hashed as UTF-8 and returned as 32
        // uppercase hex digits, or null if MD5 or UTF-8 is unavailable.
        if (string == null)
        {
            return null;
        }
        String result = null;
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            StringBuilder hash = new StringBuilder(bytes.length * 2);
            for (byte b : bytes)
            {
                // b & 0xFF maps a signed byte to 0..255 (for example, -1 becomes 255, "ff");
                // values under 16 get a leading zero, so 0x0A becomes "0a" and every byte yields
                // two digits.
                if ((b & 0xFF) < 0x10)
                    hash.append("0");
                hash.append(Integer.toHexString(b & 0xFF));
            }
            result = hash.toString().toUpperCase();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return result;
    }


    public static void hideKeyboard(View view)
    {
        // The view must be attached to a window so that its token names the window whose keyboard
        // is closed.
        InputMethodManager inputMethodManager = (InputMethodManager)BaseApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getVersionName() {
        // 获取packagemanager的实例
        String versionName = "";
        PackageManager packageManager = BaseApplication.context.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(BaseApplication.context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays "" only if the package lookup threw.
        return versionName;
    }

    public static String getVersionCode() {
        // 获取packagemanager的实例
        String versionCode = "";
        PackageManager packageManager = BaseApplication.context.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(BaseApplication.context.getPackageName(), 0);
            // The integer code is turned into text, so 12 becomes "12"; the result is "" if the
            // lookup fails.
            versionCode = packInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // 第一个名称超过7个字符且第二个名称不为空时, 使用第二个名称
    public static String pickDisplayName(String argDisplayNameFromDb, String argDisplayNameFromValues)
    {
        String finalDisplayName = "";

        if (!TextUtils.isEmpty(argDisplayNameFromDb))
        {
            // Over 7 means 8 or more characters: "Christopher" (11) with a non-empty second name
            // yields the second name, while a first name of exactly 7 characters is kept.
            if (argDisplayNameFromDb.length() > 7
                    && !TextUtils.isEmpty(argDisplayNameFromValues))
            {
                finalDisplayName = argDisplayNameFromValues;
            }
            else
            {
                finalDisplayName = argDisplayNameFromDb;
            }
        }
        else
        {
            // Both empty gives "", never null.
            if (TextUtils.isEmpty(argDisplayNameFromValues))
            {
                finalDisplayName = "";
            }
            else
            {
                finalDisplayName = argDisplayNameFromValues;
            }
        }
        return finalDisplayName;
    }

    public static String firstNonEmpty(String str1, String str2)
    {
         // The second argument wins whenever it is non-empty; str1 comes back otherwise, even if
         // it is itself empty or null.
         return TextUtils.isEmpty(str2) ? str1 : str2;
    }


    // 第一个名称超过7个字符且第二个名称不为空时, 使用第二个名称; 都为空时返回"未知"
    public static String pickCompetitionName(String argCompetitionFromHTTP, String argCompetitionFromDb)
    {
        String finalCompetitionName = "";
        if (!TextUtils.isEmpty(argCompetitionFromHTTP))
        {
            if (argCompetitionFromHTTP.length() > 7
                    && !TextUtils.isEmpty(argCompetitionFromDb))
            {
                finalCompetitionName = argCompetitionFromDb;
            }
            else
            {
                finalCompetitionName = argCompetitionFromHTTP;
            }
        }
        else
        {
            // This error is logged whenever the first name is empty, even when the second name
            // then supplies the result.
            LogUtil.error("ContentValues", "competition name is null ");
            if (TextUtils.isEmpty(argCompetitionFromDb))
            {
                finalCompetitionName = "未知";
            }
            else
            {
                finalCompetitionName = argCompetitionFromDb;
            }
        }
        return finalCompetitionName;
    }

    public static String getPeriodName(String period)
    {
        String str = "";
        // period must not be null, since a switch on a null String throws NullPointerException;
        // unknown codes give "". "FT" and "FINISH" get different labels, the end of the second
        // half versus the end of the whole match.
        switch (period)
        {
            case "1H":
                str = "上半场";
                break;
            case "2H":
                str = "下半场";
                break;
            case "HT":
                str = "中场休息";
                break;
            case "E1":
                str = "加时赛上半场";
                break;
            case "E2":
                str = "加时赛下半场";
                break;
            case "EH":
                str = "加时赛中场休息";
                break;
            case "PS":
                str = "点球大战";
                break;
            case "FT":
                str = "下半场结束";
                break;
            case "ET":
                str = "加时赛结束";
                break;
            case "FINISH":
                str = "全场结束";
                break;
            default:
                str = "";
        }

        return str;
    }

    public static void updateScoreBoard(ViewGroup left,
                                        TextView tvHomeTeamScore,
                                        ImageView homeTeamPosition, ImageView awayTeamPosition,
                                        int matchHomeScore, int matchAwayScore, int homeTeamScore, int awayTeamScore,
                                        String homeTeamPosition2){
        // Shows the match score as "home-away", so 2 and 1 become "2-1"; the fixed locale keeps
        // the digit format the same whatever the device language.
        String homeScore = String.format(Locale.CHINA,
                                         "%d-%d",
                                         matchHomeScore,
                                         matchAwayScore);
        tvHomeTeamScore.setText(homeScore);
        // Both arrows are hidden first, so one left visible by an earlier call on the same views
        // is cleared; at most one is shown again below.
        homeTeamPosition.setVisibility(View.GONE);
        awayTeamPosition.setVisibility(View.GONE);
        //设置SCOREBOARD背景颜色
        if (TextUtils.isEmpty(homeTeamPosition2)) {
            left.setBackgroundColor(getColor2(R.color.op_chart_default));
        } else {
            // Any code other than "0", "1" and "3" keeps the default chart color.
            switch (homeTeamPosition2) {
                case "0":      //红色
                    left.setBackgroundColor(getColor2(R.color.op_red));
                    break;
                case "1":      //黄色
                    left.setBackgroundColor(getColor2(R.color.op_yellow));
                    break;
                case "2":      //默认色
                    left.setBackgroundColor(getColor2(R.color.op_chart_default));
                    break;
                case "3":      //绿色
                    left.setBackgroundColor(getColor2(R.color.op_green));
                    break;
                default:
                    left.setBackgroundColor(getColor2(R.color.op_chart_default));
                    break;
            }
        }
        //设置上升/下降箭头
        if (matchHomeScore == matchAwayScore) {
            if (homeTeamScore > awayTeamScore) {//上升,有胜者,箭头应该在较多分的那边
                homeTeamPosition.setVisibility(View.VISIBLE);
            }else if(homeTeamScore < awayTeamScore){//下降，有败者,箭头应该在较少分的那边
                awayTeamPosition.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 拼接出地区字符串: 在“北京、上海、天津、重庆”时,”国家 省” 展示为“市 区” 在“香港、澳门、台湾”时,”国家 省” 展示为“省
     * 区” 在“中国大陆”时,”国家 省” 展示为“省 市” 在“国外”时,”国家 省” 展示为“国家”
     */
    public static String formatArea(AreaBean areaBean)
    {
        String string = "";
        if (areaBean != null)
        {
            String country = areaBean.country;
            String province = areaBean.province;
            String city = areaBean.city;
            String district = areaBean.district;

            StringBuilder sb = new StringBuilder();
            // The municipality test uses contains against localized strings and runs first, so
            // such a province wins over every country rule; a city with no district leaves a
            // trailing space, as in "city ".
            if (!TextUtils.isEmpty(province) && (province
                .contains(App.getInstance().getString(R.string.beijing)) || province
                                                     .contains(App.getInstance().getString(R.string.chongqing)) || province
                                                     .contains(App.getInstance().getString(R.string.shanghai)) || province
                                                     .contains(App.getInstance().getString(R.string.tianjin))))
            {
                if (!TextUtils.isEmpty(city))
                {
                    sb.append(city).append(" ");
                }
                if (!TextUtils.isEmpty(district))
                {
                    sb.append(district);
                }
            }
            else if (!TextUtils.isEmpty(country) && (country
                .contains(App.getInstance().getString(R.string.hongkong)) || country
                                                         .contains(App.getInstance().getString(R.string.macao)) || country
                                                         .contains(App.getInstance().getString(R.string.taiwan))))
            {
                if (!TextUtils.isEmpty(province))
                {
                    sb.append(province).append(" ");
                }
                if (!TextUtils.isEmpty(district))
                {
                    sb.append(district);
                }
            }
            else if (!TextUtils.isEmpty(country) && !country.contains(App.getInstance().getString(R.string.china)))
            {
                if (!TextUtils.isEmpty(country))
                {
                    sb.append(country);
                }
            }
            else
            {
                if (!TextUtils.isEmpty(province))
                {
                    sb.append(province).append(" ");
                }
                if (!TextUtils.isEmpty(city))
                {
                    sb.append(city);
                }
            }
            string = sb.toString();
        }
        return string;
    }

    public static int getColor2(int id){
        // Resolves the id against the App instance's resources, so an id that does not exist
        // throws Resources.NotFoundException; getDrawable2 works the same way.
        return App.getInstance().getResources().getColor(id);
    }

    public static Drawable getDrawable2(int id){
        return App.getInstance().getResources().getDrawable(id);
    }


    /**
     * 获取排名球衣的颜色参数
     * @param rank 排名
     */
    public static int getRankColorOffset(int rank) {
        // Branch order matters, because rank 11 is tested before the 10..14 range. Traced: 20 and
        // above give -25, 15..19 give 0, 11 gives 25, 12 gives 0, 10, 13 and 14 give -25, 5..9
        // give 0, 0..4 give 25, and negatives fall through to 0.
        int offset = 0;
        if (rank>19) {             //降级区
            offset = -25;
        } else if (rank<20&&rank>14) {  //保级区
            offset = 0;
        } else if (rank== 11) {
            offset = 25;
        } else if (rank== 12) {
            offset = 0;
        } else if (rank<15&&rank>9) {
            offset = -25;
        } else if (rank<10&&rank>4) {
            offset = 0;
        } else if (rank<5&&rank>-1) { //欧冠区
            offset = 25;
        }
        return offset;
    }

    public static int getPositionColorOffset(int position) {
        // Codes 16, 18, 1, 7, 11 and 21 give -25, codes 3, 13, 17, 23, 6 and 8 give +25, and any
        // other code gives 0.
        int offset = 0;
        switch (position) {
            case 16:   // 门将
            case 18:
                offset = -25;
                break;
            //后卫
            case 1:
            case 7:
            case 11:
            case 21:
                offset = -25;
            break;
            //中场
            case 3:
            case 13:
            case 17:
            case 23:
                offset = 25;
            break;
            case 6:
            case 8:     //前腰
                offset = 25;
            break;
            default:
                offset = 0;
            break;
        }
        return offset;
    }

    /**
     * Returns a new map, so the caller's map keeps its own entries, but bean2 itself is changed.
     * When playerName is already a key, bean2's passing becomes the sum and bean2 replaces the old
     * bean in the copy; otherwise bean2 is added unchanged.
     */
    public static HashMap mergePassing(HashMap<String, MatchPlayerDetailBean.PassingToBean> map,String playerName,MatchPlayerDetailBean.PassingToBean bean2) {
        //Clone the map
        HashMap<String, MatchPlayerDetailBean.PassingToBean> tempMap = (HashMap<String, MatchPlayerDetailBean.PassingToBean>) map.clone();
        //If the clone map has the same key(player name), increase the value
        Set<String> keySet = tempMap.keySet();
        if (keySet.contains(playerName)) {
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equalsIgnoreCase(playerName)) {
                    // Example: an entry "Li" with 3 passes, merged with a bean2 of 2 passes,
                    // stores bean2 under "Li" with passing 5.
                    int pCount2 = bean2.passing;
                    int pCount1 = tempMap.get(key).passing;
                    bean2.passing = pCount1 + pCount2;
                    tempMap.put(key, bean2);
                }
            }
        } else {
            tempMap.put(playerName,bean2);
        }
        return tempMap;
    }
}
