/*
 * Shows recent-update entries as cards: each row loads an image with Glide, the entry name, and a
 * release date formatted from epoch seconds. Focus on a card runs a grow or shrink animation and
 * reports the change, and clicks report the entry, both through OnItemActionListener. The list is
 * kept by reference, so the owner changes it in place and then calls a notify method.
 */
package app.spider.com.ui.lastUpdate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.lastUpdateModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterLastUpdate
        extends RecyclerView.Adapter<AdapterLastUpdate.SeriesCategoriesViewHolder> {

    /**
     * The same List object the caller passed in, not a copy, so the caller's changes show after
     * notifyDataSetChanged.
     */
    private List<lastUpdateModel> items;

    private Context context;
    /**
     * Receives clicks and focus changes; it must be non-null, since both paths call it without a
     * check.
     */
    private OnItemActionListener listener;

    public AdapterLastUpdate(Context context, List<lastUpdateModel> items, OnItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClicked(lastUpdateModel item);
        void onItemFocusChanged(lastUpdateModel item, Boolean hasFocus, int itemPosition);
    }

    /**
     * Reports the change first, then starts the matching animation: gaining focus raises elevation
     * to 20 and scale to 1.2 over 200 ms, losing it returns them to 0 and 1.
     */
    private void onFocusChanged(lastUpdateModel item, int itemPosition, AnimatorSet focusInAnim, AnimatorSet focusOutAnim, View view, boolean hasFocus) {
        if (hasFocus) {
            listener.onItemFocusChanged(item, true, itemPosition);
            focusInAnim.start();
        } else {
            listener.onItemFocusChanged(item, false, itemPosition);
            focusOutAnim.start();
        }
    }

    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int deviceType = ZalApp.getDeviceType(context);
        // Device type 0 inflates the phone row; every other value uses the TV row. attachToRoot is
        // false because RecyclerView adds the row itself.
        switch (deviceType) {
            case 0: // PHONE
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.last_update_item_phone, parent, false));
            case 1:
            case 2:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.last_update_item_tv, parent, false));
            case 3:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.last_update_item_tv, parent, false));
            default:
                break;
        }
        return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.last_update_item_tv, parent, false));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeping the list itself unfocusable lets D-pad focus land on the cards, which fire the
        // focus animations.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
    }
    @Override
    public void onBindViewHolder(SeriesCategoriesViewHolder holder, int position) {
        final lastUpdateModel item = items.get(position);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(item.getImg())
                .apply(requestOptions)
                .into(holder.profile_image);

        holder.nameTV.setText(item.getName());

        // getDate must hold whole seconds as decimal text, e.g. "120" becomes 120,000 ms; a null
        // or non-numeric value throws NumberFormatException here.
        long time = Long.parseLong(item.getDate()); // time in seconds


        Date date = new Date(time * 1000);
        // The English locale keeps the digits Latin whatever the app language; the time zone is
        // the device default.
        SimpleDateFormat jdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        String java_date = jdf.format(date);

        holder.releaseDate_Tv.setText(java_date);

        if (!java_date.isEmpty())
            holder.releaseDate_Tv.setVisibility(View.VISIBLE);
        else
            holder.releaseDate_Tv.setVisibility(View.GONE);

        // Animators are rebuilt on each bind so they target this holder's card; giving only an end
        // value makes each start from the card's current value.
        ObjectAnimator animCardZ = ObjectAnimator.ofFloat(
                holder.linear_series_category_item, "cardElevation", 20f);
        ObjectAnimator animCardScaleX = ObjectAnimator.ofFloat(
                holder.linear_series_category_item, "scaleX", 1.2f);
        ObjectAnimator animCardScaleY = ObjectAnimator.ofFloat(
                holder.linear_series_category_item, "scaleY", 1.2f);

        animCardZ.setDuration(200);
        animCardScaleX.setDuration(200);
        animCardScaleY.setDuration(200);

        AnimatorSet focusInAnim = new AnimatorSet();
        focusInAnim.play(animCardZ).with(animCardScaleX).with(animCardScaleY);

        ObjectAnimator animCardZ2 = ObjectAnimator.ofFloat(
                holder.linear_series_category_item, "cardElevation", 0f);
        ObjectAnimator animCardScaleX2 = ObjectAnimator.ofFloat(
                holder.linear_series_category_item, "scaleX", 1f);
        ObjectAnimator animCardScaleY2 = ObjectAnimator.ofFloat(
                holder.linear_series_category_item, "scaleY", 1f);
        animCardZ2.setDuration(200);
        animCardScaleX2.setDuration(200);
        animCardScaleY2.setDuration(200);

        AnimatorSet focusOutAnim = new AnimatorSet();
        focusOutAnim.play(animCardZ2).with(animCardScaleX2).with(animCardScaleY2);

        // Replaces any listener left from an earlier bind of this recycled card, so focus reports
        // carry this item and position.
        holder.linear_series_category_item.setOnFocusChangeListener((view, b) -> onFocusChanged(item, position, focusInAnim, focusOutAnim, view, b));
    }

    /**
     * Inner class, so clicked can read the adapter's items and listener.
     */
    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        ImageView profile_image;

        @BindView(R.id.nameTV)
        TextView nameTV;

        @BindView(R.id.releaseDate_Tv)
        TextView releaseDate_Tv;

        @BindView(R.id.linear_series_category_item)
        CardView linear_series_category_item;

        // ViewHolder
        SeriesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        // OnClickListener
        @OnClick(R.id.linear_series_category_item)
        void clicked() {
            // NO_POSITION is returned while the row is being removed or awaiting layout; returning
            // then avoids items.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClicked(items.get(position));
        }
    }
}
