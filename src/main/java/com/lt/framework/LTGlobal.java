/*
 * Keeps shared state in static fields that other classes read and write directly; the values last
 * for the whole process, across activity restarts.
 */
package com.lt.framework;

/**全局数据 */
public class LTGlobal {

    /**游戏服务器地址，thirdpartAuthorize和enterGame时设置 */
    public static String ServerHost = "";
    /**游戏服务器上的内购校验路径，接在ServerHost后面 */
    public static String ServicePurcahse = "/huawei/verify";

    //region enterGame时设置的玩家信息
    public static int uid;
    public static int playerLevel;
    /**
     * Starts empty rather than null, so string use works before enterGame.
     */
    public static String playerName = "";
    public static boolean isDebug;
    //endregion

    //region 启动时的跳转，LTUnityPlayerActivity从启动Intent中读取
    public static boolean gotoActivity;
    public static boolean gotoUI;
    public static String param = "";
    //endregion

    /**是否正在内购 */
    public static boolean isPurchasing;

    public static String pushToken = "";
}
