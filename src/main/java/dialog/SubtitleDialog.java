package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.listener.SwitchClickListener;

import com.dongge.movie.mob.R;

// Offers a subtitle file: the button opens the picker (SwitchClickListener 14); the pick comes back to the host activity.
public class SubtitleDialog {

    public final Host host;
    public final AlertDialog dialog;

    public SubtitleDialog(Host host) {
        this.host = host;
        dialog = new AlertDialog.Builder((Activity) host).setPositiveButton(R.string.subtitle_file, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SwitchClickListener(this, 14));
    }

    public interface Host {

        void onChooseFile();
    }
}
