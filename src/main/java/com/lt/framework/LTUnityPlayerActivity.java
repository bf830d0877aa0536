/*
 * On creation, hands this activity to the helper classes, starts the OAID lookup, and copies the
 * launch jump from the intent's extras into LTGlobal.
 */
package com.lt.framework;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**LT的UnityPlayerActivity，各渠道的Activity继承它 */
public class LTUnityPlayerActivity extends UnityPlayerActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LTTool.setActivity(this);
        LTUnityCallNative.setActivity(this);
        LTOAIDTool.setActivity(this);
        //移动安全联盟SDK，获取OAID
        LTOAIDTool.mdidSdkInit();

        // The jump that launched the app, routed by LTUnityCallNative.enterGame.
        Intent intent = getIntent();
        LTGlobal.gotoActivity = intent.getBooleanExtra("gotoActivity", false);
        LTGlobal.gotoUI = intent.getBooleanExtra("gotoUI", false);
        String param = intent.getStringExtra("param");
        // A missing "param" extra becomes an empty string, so onCreate never leaves LTGlobal.param
        // null.
        LTGlobal.param = param != null ? param : "";
    }
}
