/*
 * Tests LTTool's permission helpers on the running activity. hasPermission is true only when every
 * listed permission is granted, and true for an empty list. requestDynamicPermission asks only for
 * the missing ones, under request code 1334. showMissingPermissionDialog fills empty texts with
 * built-in Chinese defaults, and its positive button both opens the app's system settings page and
 * runs the caller's listener.
 */
package com.lt.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

public class LTToolTest extends GameTestBase {

    @Test
    public void permissionsAreCheckedAndMissingOnesRequested() {
        // Robolectric grants nothing by default, so only this permission counts as held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(LTTool.hasPermission(new String[0]));
        assertTrue(LTTool.hasPermission(new String[]{Manifest.permission.READ_PHONE_STATE}));
        assertFalse(LTTool.hasPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA}));

        LTTool.requestDynamicPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA});
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1334, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
    }

    @Test
    public void missingPermissionDialogUsesDefaultsAndSettingsButtonOpensAppSettings() {
        final boolean[] okCalled = {false};
        // Empty or null texts fall back to the defaults asserted below.
        LTTool.showMissingPermissionDialog("", null, "", "",
                (dialog, which) -> okCalled[0] = true, (dialog, which) -> { });
        // Idling the main looper runs any posted work, so the dialog exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("帮助", shadowOf(dialog).getTitle().toString());
        assertEquals("当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.lta.hsahc", settings.getDataString());
        assertTrue(okCalled[0]);
    }
}
