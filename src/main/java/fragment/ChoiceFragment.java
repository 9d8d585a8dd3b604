package fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.listeners.DialogActionListener;

import prefs.Prefs;

// A setting's row (root) showing the chosen one of choices (stored under key); a click offers them all.
abstract class ChoiceFragment extends Fragment {

    View show(View root, TextView row, String[] choices, String key, int kind) {
        row.setText(choices[Prefs.getInt(key, 0)]);
        row.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setSingleChoiceItems(choices, Prefs.getInt(key, 0), new DialogActionListener(this, kind)).show());
        return root;
    }
}
