package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ViewActionListener;
import app.media.VodItem;

import java.util.ArrayList;
import java.util.List;

// The main screen's vod rows; a row click goes to the listener.
public class VodAdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onVodClick(VodItem item);
    }

    public final Listener listener;
    public final List<VodItem> items = new ArrayList<>();

    public VodAdapterHolder(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VodItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.getName());
        holder.itemView.setOnClickListener(new ViewActionListener(this, item, 10));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
