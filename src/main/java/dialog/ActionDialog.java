/*
 * Shows a message with one positive button whose listener is attached only after show(), so the
 * dialog stays open until onAction runs the action and then dismisses it.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.listener.SwitchClickListener;

import com.dongge.movie.mob.R;

// Asks before an action; OK runs it and closes (SwitchClickListener 12).
public class ActionDialog {

    public final Runnable action;
    public final AlertDialog dialog;

    public ActionDialog(Activity activity, CharSequence message, Runnable action) {
        this.action = action;
        // getButton gives the button only after show(), which is why the listener is set on the
        // next line instead of here.
        dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_positive, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SwitchClickListener(this, 12));
    }

    public void onAction() {
        action.run();
        dialog.dismiss();
    }
}
