package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import adapter.RowAdapter;

import app.listener.SwitchClickListener;

import com.dongge.movie.mob.R;

import java.util.ArrayList;
import java.util.List;

import store.RecordStore;

// The search records: a row removes its record; OK saves a changed list, tells receivers and closes (SwitchClickListener 10).
public class RecordDialog {

    public final Adapter adapter = new Adapter();
    public boolean changed;

    public RecordDialog(Activity activity) {
        adapter.items.addAll(RecordStore.load());
        AlertDialog dialog = adapter.dialog(activity).setPositiveButton(R.string.dialog_positive, null).show();
        SwitchClickListener done = new SwitchClickListener(this, 10);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            done.onClick(v);
            dialog.dismiss();
        });
    }

    public class Adapter extends RowAdapter<String, RecordDialog> {

        Adapter() {
            super(null, item -> item, 0, false);
        }

        // A copy: a save in the background keeps it as it was.
        public List<String> getItems() {
            return new ArrayList<>(items);
        }

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        protected View.OnClickListener click(String item) {
            return v -> {
                items.remove(item);
                changed = true;
                notifyDataSetChanged();
            };
        }
    }
}
