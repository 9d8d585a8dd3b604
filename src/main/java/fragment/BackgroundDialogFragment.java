package fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.DialogActionListener;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.FragmentBackgroundBinding;

import prefs.Prefs;

// The background setting's row; a click offers the backgrounds (DialogActionListener, default kind).
public class BackgroundDialogFragment extends Fragment {

    public FragmentBackgroundBinding binding;
    public String[] backgrounds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = FragmentBackgroundBinding.inflate(inflater, container, false);
        backgrounds = getResources().getStringArray(R.array.select_background);
        binding.backgroundText.setText(backgrounds[Prefs.getInt("background", 0)]);
        binding.backgroundText.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setSingleChoiceItems(backgrounds, Prefs.getInt("background", 0), new DialogActionListener(this, 11)).show());
        return binding.getRoot();
    }
}
