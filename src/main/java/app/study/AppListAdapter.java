/*
 * A RecyclerView adapter shows one row per AppItem, with its icon and title. Each row's link
 * button opens the item's link with an ACTION_VIEW intent, and its share button gets a listener
 * that does nothing. Rows are bound by position straight from the list that was passed in.
 */
package app.study;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.mathslit.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * The list is kept by reference, so a caller that changes it afterwards must call the
     * adapter's notify methods for the rows to update.
     */
    private final List<AppItem> items;
    public AppListAdapter(List<AppItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_list, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppItem entry = items.get(position);
        holder.titleView.setText(entry.getTitle());
        holder.iconView.setImageResource(entry.getIconResId());
        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures the entry for the current position.
        holder.linkButton.setOnClickListener(v -> openLink(entry, v));
        holder.shareButton.setOnClickListener(v -> onNoopClick(v));
    }

    private static void openLink(AppItem entry, View v) {
        String link = entry.getLink();
        // A null or empty link makes the button do nothing. Any other string is parsed as a Uri
        // and handed to whatever app handles it.
        if (link != null && !link.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            v.getContext().startActivity(intent);
        }
    }

    private static void onNoopClick(View v) {
    }

    /**
     * Holds each row's views, which are looked up once when the row is inflated and then reused on
     * every bind.
     */
    static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView linkButton;
        TextView shareButton;

        AppViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.appIcon);
            titleView = itemView.findViewById(R.id.appTitle);
            linkButton = itemView.findViewById(R.id.getButton);
            shareButton = itemView.findViewById(R.id.shareAppButton);
        }
    }
}
