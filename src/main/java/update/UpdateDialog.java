package update;

import android.app.Activity;
import android.app.AlertDialog;

import app.listener.SwitchClickListener;

import com.dongge.movie.mob.R;

import prefs.Prefs;

// Tells of an update unless "update" is off; "don't remind me" turns it off (SwitchClickListener 5).
public class UpdateDialog {

    public AlertDialog dialog;

    public UpdateDialog(Activity activity) {
        if (!Prefs.getBoolean("update", true)) return;
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.update_title).setNegativeButton(R.string.update_ignore, null).show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new SwitchClickListener(this, 5));
    }
}
