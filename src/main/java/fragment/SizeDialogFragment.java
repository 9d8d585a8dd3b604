/*
 * Inflates the size row, reads the labels from the select_size array, and passes the root view,
 * the text view, those labels, the setting key "size" and action 9 to the inherited show,
 * returning what it returns.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.FragmentSizeBinding;

// The size setting's row; a click offers the sizes (DialogActionListener 9).
public class SizeDialogFragment extends ChoiceFragment {

    public FragmentSizeBinding binding;
    public String[] sizes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = FragmentSizeBinding.inflate(inflater, container, false);
        return show(binding.getRoot(), binding.sizeText, sizes = getResources().getStringArray(R.array.select_size), "size", 9);
    }
}
