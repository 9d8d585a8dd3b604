/*
 * Shows a search field in a dialog on the host's activity; Cancel only closes it, while OK goes to
 * DialogActionListener together with this holder and its binding.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.listeners.DialogActionListener;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.DialogSearchBinding;

// Asks for a keyword and searches for it (DialogActionListener 5).
public class SearchDialogHolder {

    public final DialogSearchBinding binding;
    public final Host fragment;

    public SearchDialogHolder(Host fragment) {
        // The activity comes from the host, so any host able to name an activity can open the
        // search.
        Activity activity = fragment.getHostActivity();
        binding = DialogSearchBinding.inflate(activity.getLayoutInflater());
        this.fragment = fragment;
        new AlertDialog.Builder(activity).setTitle(android.R.string.search_go).setView(binding.getRoot()).setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 5)).show();
    }

    public interface Host {

        Activity getHostActivity();
    }
}
