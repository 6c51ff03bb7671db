/*
 * Binds favourite items into movie-style cards and reports clicks. onCreateViewHolder picks the
 * phone or TV card layout, and onBindViewHolder fills in the name and poster for the item at that
 * position. Each holder's click handler looks the item up in the shared list at click time, then
 * calls the listener.
 */
package app.spider.com.ui.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.favorite.FavoriteItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.List;

/**
 * Cards for the items of one favourite category, in the movie card layout. The list is the
 * caller's own, so the caller notifies after changing it.
 */
public class AdapterFavoriteItems extends RecyclerView.Adapter<AdapterFavoriteItems.ItemViewHolder> {
    private final Context context;
    private final List<FavoriteItem> items;
    private final OnFavoriteItemListener listener;

    public AdapterFavoriteItems(Context context, List<FavoriteItem> items, OnFavoriteItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Device type 0 gets the phone card; any other value gets the TV card.
        int layout = ZalApp.getDeviceType(context) == 0 ? R.layout.item_movie_phone : R.layout.item_movie_tv;
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        FavoriteItem item = items.get(position);
        holder.name.setText(item.getName());
        holder.name.setSelected(true);
        // Set on every bind because holders are reused; every item shown here is a favourite, so
        // the favourite icon always shows.
        holder.favIcon.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(context).load(item.getImg()).apply(options).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final ImageView favIcon;

        ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.movieImage);
            name = itemView.findViewById(R.id.movieName);
            favIcon = itemView.findViewById(R.id.imgMovieFav);
            // The click listener sits on the card view inside the item, not on the root view.
            itemView.findViewById(R.id.itemMovieCard).setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the holder's item is being removed or
                // the data is being laid out again; such clicks are dropped rather than used to
                // index the list.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onFavoriteItemClicked(items.get(position));
                }
            });
        }
    }

    public interface OnFavoriteItemListener {
        void onFavoriteItemClicked(FavoriteItem item);
    }
}
