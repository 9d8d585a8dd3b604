/*
 * Shows a single-choice list opened at the given index, with OK passed to DialogActionListener
 * along with this holder.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.listeners.DialogActionListener;

import com.dongge.movie.mob.R;

// A single choice; OK hands the chosen index to the listener (DialogActionListener 3).
public class DialogHolder {

    public final Listener listener;
    /**
     * Starts as the index passed in, so OK without a tap reports that index; each tap overwrites
     * it.
     */
    public int selection;

    public DialogHolder(Activity activity, Listener listener, CharSequence[] items, int selection) {
        this.listener = listener;
        this.selection = selection;
        new AlertDialog.Builder(activity).setSingleChoiceItems(items, selection, (d, which) -> this.selection = which).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 3)).show();
    }

    public interface Listener {

        void onSelect(int selection);
    }
}
