/*
 * Binds one recorded-video row. The row container is stored as itemRecords, and a tap on it calls
 * openPlayerActivity on the holder. The name, date and thumbnail views are stored for
 * onBindViewHolder to fill. A missing id or a wrong view type throws while the holder is built.
 */
package app.spider.com.ui.recordedVideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterRecords$MoviesViewHolder_ViewBinding implements Unbinder {
    public AdapterRecords$MoviesViewHolder_ViewBinding(final AdapterRecords.MoviesViewHolder target, View source) {
        
        View view;
        view = Utils.findRequiredView(source, R.id.itemRecords, "field 'itemRecords' and method 'openPlayerActivity'");
        target.itemRecords = Utils.castView(view, R.id.itemRecords, "field 'itemRecords'", LinearLayout.class);
        // Debounced, so a rapid double tap on a row opens playback only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openPlayerActivity();
            }
        });
        
        target.recordName = Utils.findRequiredViewAsType(source, R.id.recordName, "field 'recordName'", TextView.class);
        target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
        target.recordImg = Utils.findRequiredViewAsType(source, R.id.recordImg, "field 'recordImg'", ImageView.class);
    }
    @Override
    public void unbind() {
        
    }
}
