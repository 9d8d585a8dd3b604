/*
 * Builds the form for one stored config: given an original url it loads the stored entry of that
 * url and type into both fields, otherwise it hides the name field and leaves the url empty. The
 * binding, type, original and edit flag stay on the holder for the OK handler to read.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.listeners.DialogActionListener;
import app.media.HistoryItem;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.DialogEditBinding;

import contract.ConfigCallback;

// Adds a config of a type (by its url alone), or edits the one at the original url (DialogActionListener 4).
public class EditDialogHolder {

    public final DialogEditBinding binding;
    public final ConfigCallback listener;
    public final int type;
    public final String original;
    public final boolean edit;

    public EditDialogHolder(Activity activity, ConfigCallback listener, int type, String original) {
        binding = DialogEditBinding.inflate(activity.getLayoutInflater());
        this.listener = listener;
        this.type = type;
        this.original = original;
        // The assignment sets edit and tests it at once: edit is true exactly when original is
        // non-null.
        if (edit = original != null) {
            // Expects a stored entry for this url and type; its url and name fill the form.
            HistoryItem item = HistoryItem.find(original, type);
            binding.url.setText(item.url);
            binding.name.setText(item.name);
        } else binding.name.setVisibility(View.GONE);
        new AlertDialog.Builder(activity).setView(binding.getRoot()).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 4)).show();
    }
}
