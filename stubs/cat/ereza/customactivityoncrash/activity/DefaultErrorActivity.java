// Stands in for the crash-screen library's default error screen: restart, close and details buttons.
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;
import android.os.Bundle;

import app.listener.SwitchClickListener;
import app.listeners.ItemActionListener;
import app.listeners.ViewActionListener;

import com.dongge.movie.mob.R;

/**
 * A missing config goes on as null, where the library's screen finishes instead.
 */
public class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customactivityoncrash_default_error_activity);
        c5.a_2 config = a5.c_2.c(getIntent());
        findViewById(R.id.restart).setOnClickListener(new ViewActionListener(this, config, 0));
        findViewById(R.id.close).setOnClickListener(new ItemActionListener(this, config, 0));
        findViewById(R.id.details).setOnClickListener(new SwitchClickListener(this, 4));
    }
}
