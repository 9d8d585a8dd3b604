package adapter;

import android.app.Activity;

// Site names; a row selects its site and reloads (ViewActionListener 5).
public class CollectSiteViewHolder extends RowAdapter<String, Activity> {

    public CollectSiteViewHolder(Activity listener) {
        super(listener, name -> name, 5, true);
    }
}
