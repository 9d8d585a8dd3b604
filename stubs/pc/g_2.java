// Stands in for a runtime-permission library's request: asks through the activity, then calls back with the answer.
package pc;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class g_2 implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onResult(boolean granted);
    }

    private final Activity activity;
    private String permission;
    private Callback callback;

    public g_2(Activity activity) {
        this.activity = activity;
    }

    public g_2 i(String permission) {
        this.permission = permission;
        return this;
    }

    // The system asks over the activity; the answer stands once the activity resumes.
    public void e(Callback callback) {
        this.callback = callback;
        if (granted()) callback.onResult(true);
        else {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }

    private boolean granted() {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (a != activity) return;
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        callback.onResult(granted());
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {}

    @Override
    public void onActivityStarted(Activity a) {}

    @Override
    public void onActivityPaused(Activity a) {}

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override
    public void onActivityDestroyed(Activity a) {}
}
