// Stand-in for appcompat's AlertDialog: its builder a_2 makes a real android AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Shows a framework android AlertDialog, not an appcompat one, and reads the message from a.f only
 * when c() shows it.
 */
public class b_2 {

    public static class a_2 {

        private final AlertDialog.Builder builder;
        public final Params a = new Params();

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 b(int title) {
            builder.setTitle(title);
            return this;
        }

        public a_2 setView(View view) {
            builder.setView(view);
            return this;
        }

        public a_2 setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a_2 setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** A neutral button that copies. */
        public a_2 a(DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(android.R.string.copy, listener);
            return this;
        }

        /** Shows the dialog and returns it. */
        public AlertDialog c() {
            return builder.setMessage(a.f).show();
        }
    }

    public static class Params {
        public CharSequence f;
    }
}
