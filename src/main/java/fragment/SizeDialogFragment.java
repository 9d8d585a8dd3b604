package fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.DialogActionListener;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.FragmentSizeBinding;

import prefs.Prefs;

// The size setting's row; a click offers the sizes (DialogActionListener 9).
public class SizeDialogFragment extends Fragment {

    public FragmentSizeBinding binding;
    public String[] sizes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = FragmentSizeBinding.inflate(inflater, container, false);
        sizes = getResources().getStringArray(R.array.select_size);
        binding.sizeText.setText(sizes[Prefs.getInt("size", 0)]);
        binding.sizeText.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setSingleChoiceItems(sizes, Prefs.getInt("size", 0), new DialogActionListener(this, 9)).show());
        return binding.getRoot();
    }
}
