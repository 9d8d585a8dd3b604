/*
 * Callbacks for attaching to an activity and for detaching again.
 */
package events;

import android.app.Activity;

public interface Lifecycle {
    void onAttach(Activity activity);

    void onDetach();
}
