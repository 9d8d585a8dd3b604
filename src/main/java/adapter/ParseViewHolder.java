package adapter;

import app.media.SiteItem;

import dialog.FavoriteDialogHolder;

// Parse site rows; a row sets the favourite dialog's site and closes it (ViewActionListener 4).
public class ParseViewHolder extends RowAdapter<SiteItem, FavoriteDialogHolder> {

    public ParseViewHolder(FavoriteDialogHolder listener) {
        super(listener, SiteItem::getName, 4, true);
    }
}
