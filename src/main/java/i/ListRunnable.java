package i;

import java.util.List;

import store.RecordStore;

// Deferred work on a target and a list; kind picks the branch.
public final class ListRunnable implements Runnable {

    final Object target;
    final List<String> list;
    final int kind;

    public ListRunnable(Object target, List<String> list, int kind) {
        this.target = target;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
                ((RecordStore) target).save(list);
                break;
        }
    }
}
