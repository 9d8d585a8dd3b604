/*
 * Opens with the slider at the stored size, or 16 when none is stored; OK goes to
 * DialogActionListener with this holder, whose binding and listener give the slider value and
 * where to apply it.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.listeners.DialogActionListener;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.DialogSubtitleBinding;

import prefs.Prefs;

// Subtitle size: OK applies the slider's size and stores it (DialogActionListener 7).
public class SubtitleDialogHolder {

    public final DialogSubtitleBinding binding;
    public final Listener listener;

    public SubtitleDialogHolder(Activity activity, Listener listener) {
        this.listener = listener;
        binding = DialogSubtitleBinding.inflate(activity.getLayoutInflater());
        // Same default of 16 as VideoActivity's onCreate, so both start from one size.
        binding.slider.setValue(Prefs.getInt("subtitle", 16));
        new AlertDialog.Builder(activity).setView(binding.getRoot()).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 7)).show();
    }

    public interface Listener {

        void setSubtitle(int size);
    }
}
