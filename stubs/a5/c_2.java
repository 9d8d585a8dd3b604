// Stands in for the crash-screen library's core: catches uncaught exceptions and opens its error screen.
package a5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Date;

public class c_2 {

    public interface b_2 extends Serializable {
        // The error screen closes the app.
        void i();
    }

    private static final String TRACE = "stack_trace", CONFIG = "config";

    public static void install(Context context) {
        c5.a_2 config = new c5.a_2();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CustomActivityOnCrash", "App crashed, opening the error screen", e);
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            context.startActivity(new Intent(context, DefaultErrorActivity.class).putExtra(TRACE, trace.toString()).putExtra(CONFIG, config)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            d();
        });
    }

    // The error details: app, device, date and the stack trace.
    public static String b(Context context, Intent intent) {
        return "App: " + context.getPackageName() + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE
                + ")\nDate: " + new Date() + "\n\nStack trace:\n" + intent.getStringExtra(TRACE);
    }

    public static c5.a_2 c(Intent intent) {
        return (c5.a_2) intent.getSerializableExtra(CONFIG);
    }

    // Restart: the launcher in a new task, in place of the error screen.
    public static void e(Activity activity, c5.a_2 config) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.finish();
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        d();
    }

    // Ends this process (the error screen runs in a process of its own, see the manifest).
    public static void d() {
        Process.killProcess(Process.myPid());
    }
}
