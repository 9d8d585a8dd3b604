/*
 * Shows the title as the dialog's title and the url as its message; the button's listener is
 * attached after show() and gets this holder, whose fields carry the values on.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.listener.SwitchClickListener;

import com.dongge.movie.mob.R;

// Shows a link; OK hands its title and real address to the callback and closes (SwitchClickListener 11).
public class LinkDialog {

    public final Callback callback;
    public final CharSequence title;
    /**
     * Kept so the button's handler can pass the very values shown to the callback.
     */
    public final String url;
    public final AlertDialog dialog;

    public LinkDialog(Activity activity, Callback callback, CharSequence title, String url) {
        this.callback = callback;
        this.title = title;
        this.url = url;
        dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(url).setPositiveButton(R.string.dialog_positive, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SwitchClickListener(this, 11));
    }

    public interface Callback {

        void onLink(CharSequence title, String url);
    }
}
