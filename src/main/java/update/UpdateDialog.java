package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.listener.SwitchClickListener;
import app.listeners.DialogActionListener;

import com.dongge.movie.mob.R;

import prefs.Prefs;

// Tells that the app was updated (installed over an older one) unless "update" is off; "don't remind me" turns it off (SwitchClickListener 5), OK closes (DialogActionListener 6).
public class UpdateDialog {

    public AlertDialog dialog;

    public UpdateDialog(Activity activity) {
        if (!Prefs.getBoolean("update", true)) return;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (info.lastUpdateTime <= info.firstInstallTime) return;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.update_title).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 6)).setNegativeButton(R.string.update_ignore, null).show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new SwitchClickListener(this, 5));
    }
}
