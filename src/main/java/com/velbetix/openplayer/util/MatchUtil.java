/*
 * Turns raw match-feed strings into display values: status codes become fixed Chinese labels,
 * position codes become localized position names, and weather text becomes an icon drawable.
 * Position names and weather keywords are read through App.getInstance() string resources, so
 * weather matching follows the app's current language. All methods are static and keep no state.
 * The two weather methods use the same keyword checks in the same order and differ only in which
 * drawables they return.
 */
package com.velbetix.openplayer.util;

import android.text.TextUtils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;

public class MatchUtil {

    /**
     * A null status throws NullPointerException in the String switch. Unknown codes return "".
     */
    public static String getMatchStatusText(String status) {
        String statusString = "";
        switch (status) {
            case "1H":
                statusString = "上半场";
                break;
            case "2H":
                statusString = "下半场";
                break;
            case "HT":
                statusString = "中场休息";
                break;
            case "E1":
                statusString = "加时赛上半场";
                break;
            case "E2":
                statusString = "加时赛下半场";
                break;
            case "EH":
                statusString = "加时赛中场休息";
                break;
            case "PS":
                statusString = "点球大战";
                break;
            // The three end codes have separate labels: FT reads as second half over, ET as extra
            // time over, and FINISH as full match over.
            case "FT":
                statusString = "下半场结束";
                break;
            case "ET":
                statusString = "加时赛结束";
                break;
            case "FINISH":
                statusString = "全场结束";
                break;
            default:
                statusString = "";
                break;
        }
        return statusString;
    }

    /**
     * The checks are case-sensitive substring tests in the order D, M, F, so a compound code like
     * "DM" or "FD" gives the defender name. "GK" contains none of these letters, so it reaches its
     * exact, case-insensitive test; "gk" also matches. Any other code returns "".
     */
    public static String getPositionName(String position){
        String positionName = "";
        // null and empty both give "".
        if(TextUtils.isEmpty(position)){
            positionName = "";
        }else if(position.contains("D")){//后卫
            positionName = App.getInstance().getString(R.string.dc);
        }else if(position.contains("M")){//中场
            positionName = App.getInstance().getString(R.string.mc);
        }else if(position.contains("F")){//前锋
            positionName = App.getInstance().getString(R.string.fc);
        }else if("GK".equalsIgnoreCase(position)){//门将
            positionName = App.getInstance().getString(R.string.gk);
        }
        return positionName;
    }

    public static int getWeatherIconRes(String weather) {
        // Keywords come from string resources, so the same text can match in one language and not
        // another. For example, weather text containing only the hot keyword gets ic_sun.
        int weatherIconRes = R.drawable.ic_sun_cloud;
        // The sun-and-cloud pair is tested first, so text naming both gets the mixed icon, not
        // sun. Snow is tested before rain. A null weather throws, and no match keeps the default.
        if(weather.contains(App.getInstance().getString(R.string.sun))&&weather.contains(App.getInstance().getString(R.string.cloud))){
            weatherIconRes = R.drawable.ic_sun_cloud;
        }else if(weather.contains(App.getInstance().getString(R.string.sun))||weather.contains(App.getInstance().getString(R.string.hot))){
            weatherIconRes = R.drawable.ic_sun;
        }else if(weather.contains(App.getInstance().getString(R.string.cloud))||weather.contains(App.getInstance().getString(R.string.cloudy))){
            weatherIconRes = R.drawable.ic_cloud;
        }else if(weather.contains(App.getInstance().getString(R.string.snow))){
            weatherIconRes = R.drawable.ic_snow;
        }else if(weather.contains(App.getInstance().getString(R.string.rain))){
            weatherIconRes = R.drawable.ic_rain;
        }
        return weatherIconRes;
    }

    /**
     * Same matching order as getWeatherIconRes, returning the share-style drawables.
     */
    public static int getShareWeatherIconRes(String weather) {
        // As in the non-share method, a null weather throws, and text matching no keyword keeps
        // ic_share_sun_cloud.
        int weatherIconRes = R.drawable.ic_share_sun_cloud;
        if(weather.contains(App.getInstance().getString(R.string.sun))&&weather.contains(App.getInstance().getString(R.string.cloud))){
            weatherIconRes = R.drawable.ic_share_sun_cloud;
        }else if(weather.contains(App.getInstance().getString(R.string.sun))||weather.contains(App.getInstance().getString(R.string.hot))){
            weatherIconRes = R.drawable.ic_share_sun;
        }else if(weather.contains(App.getInstance().getString(R.string.cloud))||weather.contains(App.getInstance().getString(R.string.cloudy))){
            weatherIconRes = R.drawable.ic_share_cloud;
        }else if(weather.contains(App.getInstance().getString(R.string.snow))){
            weatherIconRes = R.drawable.ic_share_snow;
        }else if(weather.contains(App.getInstance().getString(R.string.rain))){
            weatherIconRes = R.drawable.ic_share_rain;
        }
        return weatherIconRes;
    }
}
