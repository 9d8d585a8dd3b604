// Stand-in for material's alert dialog builder: a real android AlertDialog.
package h8;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Passes the theme straight on, without material's own background and inset styling.
 */
public class b_2 extends AlertDialog.Builder {

    public b_2(Context context, int theme) {
        super(context, theme);
    }

    public b_2 h(int title) {
        setTitle(title);
        return this;
    }

    public b_2 d(int message) {
        setMessage(message);
        return this;
    }

    @Override
    public b_2 setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public b_2 setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    /** Shows the dialog and returns it. */
    public AlertDialog c() {
        return show();
    }
}
