/*
 * Holds string keys in two groups, the personal settings screens and the team screens, each
 * followed by the edit events that concern it. The values are plain Strings, so they fit the key
 * and event parameters of RefreshManager.
 */
package com.velbetix.openplayer.refresh;

public interface RefreshConstant {
    //person info
    public static final String keySettingsProfile    = "settingsProfile";    //设置-我的
    public static final String keySettingsAccount    = "settingsAccount";    //设置-账户管理

    /**
     * fireEvent in RefreshManager matches names with equals, so two constants with the same value
     * would flag each other's events.
     */
    public static final String keyRefreshChangeName     = "refreshChangeName";     //修改名称
    public static final String keyRefreshChangeNation   = "refreshChangeNation";   //修改国籍
    public static final String keyRefreshChangeArea     = "refreshChangeArea";     //修改地区
    public static final String keyRefreshChangePhone    = "refreshChangePhone";    //修改手机
    public static final String keyRefreshChangeMail     = "refreshChangeMail";     //修改邮箱
    public static final String keyRefreshChangePassport = "refreshChangePassport"; //修改通行证

    //TeamPage + TeamInfo
    public static final String keyTeamInfo   = "teamInfo";    //球队信息页
    public static final String keyTeamPage   = "teamPage";    //球队详情页


    public static final String keyRefreshTeamName     = "refreshTeamName";     //修改名称
    public static final String keyRefreshTeamLogo   = "refreshTeamLogo";   //修改队徽
    public static final String keyRefreshTeamArea     = "refreshTeamArea";     //修改地区
}
