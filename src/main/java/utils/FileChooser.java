package utils;

import android.app.Activity;
import android.content.Intent;

import dialog.SubtitleDialog;

// Opens the system picker for the types and closes the dialog; the pick comes back to its host.
public class FileChooser {

    private final SubtitleDialog dialog;

    public FileChooser(SubtitleDialog dialog) {
        this.dialog = dialog;
    }

    public void show(String[] types) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types);
        ((Activity) dialog.host).startActivityForResult(intent, 1);
        dialog.dialog.dismiss();
    }
}
