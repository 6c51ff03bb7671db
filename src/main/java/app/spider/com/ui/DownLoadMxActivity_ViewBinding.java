package app.spider.com.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.thespidertv.app.R;

public class DownLoadMxActivity_ViewBinding implements Unbinder {
    public DownLoadMxActivity_ViewBinding(final DownLoadMxActivity target, View source) {
        target.loginLoadingView = c.c(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
        target.progressText = c.c(source, R.id.progressText, "field 'progressText'", TextView.class);
        View retryView = c.b(source, R.id.tv_reTray, "field 'tv_reTray' and method 'downloadApk'");
        target.tv_reTray = c.a(retryView, R.id.tv_reTray, "field 'tv_reTray'", TextView.class);
        retryView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.downloadApk();
            }
        });
    }
}
