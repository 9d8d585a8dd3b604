/*
 * Hands a View to the implementer through onAttachView.
 */
package ui;

import android.view.View;

public interface ViewCallback {
    void onAttachView(View view);
}
