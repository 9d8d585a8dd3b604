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
                // Storage: the main screen goes on with what it held back, whatever the answer (a
                // config at an http address needs no storage; newer Androids never grant it).
                ((MainActivity) target).load();
                break;
        }
    }
}
