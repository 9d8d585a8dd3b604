/*
 * show puts an input prefilled with the stored sync address in a dialog whose button runs sync
 * through SwitchClickListener. sync passes the typed address through a helper, stores the result,
 * adds type to the params and posts them off the main thread. The dialog closes at once without
 * waiting for the answer; a failed post shows its message as a toast on the main thread.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import app.listener.SwitchClickListener;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.App;

import okhttp3.FormBody;
import okhttp3.Request;

import prefs.Prefs;

// Posts its params (and type) to a device's address: typed in, kept as the "sync" setting.
public class SyncDialog {

    public String type;
    /**
     * Callers add fields here before sync, which adds type and builds the body.
     */
    public final FormBody.Builder params = new FormBody.Builder();
    private EditText address;
    private AlertDialog dialog;

    /**
     * Must run before sync, which reads both address and dialog.
     */
    public void show(Activity activity) {
        address = new EditText(activity);
        address.setText(Prefs.getString("sync", ""));
        dialog = new AlertDialog.Builder(activity).setView(address).setPositiveButton(R.string.dialog_positive, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SwitchClickListener(this, 13));
    }

    public void sync() {
        String url = com.bumptech.glide.f_2.i(address.getText().toString().trim());
        Prefs.put("sync", url);
        FormBody body = params.add("type", type).build();
        App.execute(() -> {
            try {
                // The response is closed without being read; only a thrown failure is reported.
                App.instance.http.newCall(new Request.Builder().url(url).post(body).build()).execute().close();
            } catch (Exception e) {
                App.post(() -> Toast.makeText(App.instance, e.getMessage(), Toast.LENGTH_SHORT).show(), 0);
            }
        });
        dialog.dismiss();
    }
}
