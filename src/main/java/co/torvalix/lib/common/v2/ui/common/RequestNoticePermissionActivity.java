/*
 * Opens the system notification settings screen as soon as it is created. It finishes when the
 * user comes back, reporting the push status through AppEventUtils on the way out.
 */
package co.torvalix.lib.common.v2.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.assist.AppEventUtils;

import unnamed.NotificationIntents;

/**
 * 申请通知权限 activity
 * <p>
 * 申请完成后，立即finish
 */
@StabilityInferred(parameters = 0)
public final class RequestNoticePermissionActivity extends AppCompatActivity {
    public RequestNoticePermissionActivity() {
        super();
    }

    public final ActivityResultLauncher permissionLauncher;

    {
        // Registered in an instance initializer so the launcher exists before the activity starts,
        // which the result API requires. The result itself is ignored, and false is always
        // reported.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    AppEventUtils.INSTANCE.submitPushStatus(false);
                    finish();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = NotificationIntents.INSTANCE
                .getNotificationSettingIntent(this);
        permissionLauncher.launch(intent);
    }
}
