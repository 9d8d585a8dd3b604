// Stands in for material's password toggle of a text field: a checkable toggle, checked while the text shows plain.
package a9;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.listener.SwitchClickListener;

public class r_2 {

    public EditText f;
    public final CompoundButton toggle;

    public r_2(EditText f, CompoundButton toggle) {
        this.f = f;
        this.toggle = toggle;
        toggle.setOnClickListener(new SwitchClickListener(this, 15));
        q();
    }

    public void q() {
        toggle.setChecked(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
