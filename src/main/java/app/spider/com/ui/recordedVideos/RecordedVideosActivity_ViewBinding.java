/*
 * Finds the view with id rv_Records under source and stores it in the activity's rv_Records field.
 * A missing view, or one that is not a RecyclerView, throws during binding.
 */
package app.spider.com.ui.recordedVideos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class RecordedVideosActivity_ViewBinding implements Unbinder {
    public RecordedVideosActivity_ViewBinding(RecordedVideosActivity target, View source) {
        
        target.rv_Records = Utils.findRequiredViewAsType(source, R.id.rv_Records, "field 'rv_Records'", RecyclerView.class);
    }
    @Override
    public void unbind() {
        
    }
}
