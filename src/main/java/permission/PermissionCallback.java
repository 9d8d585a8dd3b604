package permission;

import com.fongmi.android.tv.ui.activity.MainActivity;

import pc.g_2;

// What goes on once a permission is answered: (target, kind), a switch holding the kinds used.
public final class PermissionCallback implements g_2.Callback {

    public final Object target;
    public final int kind;

    public PermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean granted) {
        switch (kind) {
            case 12:
                // Storage: the main screen loads what it held back.
                if (granted) ((MainActivity) target).load();
                break;
        }
    }
}
