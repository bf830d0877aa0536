// Stand-in (stubs/) for Tencent's anti-cheat SDK: it prints the login it was told of.
package com.tencent.tersafe2;

public class TP2Sdk {

    public static void onUserLogin(int accountType, int worldId, String openId, String roleId) {
        System.out.println("TP2Sdk.onUserLogin(" + accountType + "," + worldId + "," + openId + "," + roleId + ")");
    }
}
