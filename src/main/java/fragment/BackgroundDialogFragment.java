/*
 * Inflates the background row and hands its root, text row and the background names to
 * ChoiceFragment's show with key background and kind 11; backgrounds keeps the names after
 * onCreateView.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.FragmentBackgroundBinding;

// The background setting's row; a click offers the backgrounds (DialogActionListener, default kind).
public class BackgroundDialogFragment extends ChoiceFragment {

    public FragmentBackgroundBinding binding;
    public String[] backgrounds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = FragmentBackgroundBinding.inflate(inflater, container, false);
        // The stored index must be within the array's range, since show indexes the choices with
        // it directly.
        return show(binding.getRoot(), binding.backgroundText, backgrounds = getResources().getStringArray(R.array.select_background), "background", 11);
    }
}
