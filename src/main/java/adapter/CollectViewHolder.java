package adapter;

import android.app.Activity;

// Sites that found the keyword; a row selects its site and reloads (ViewActionListener 6).
public class CollectViewHolder extends RowAdapter<String, Activity> {

    public CollectViewHolder(Activity listener) {
        super(listener, name -> name, 6, true);
    }
}
