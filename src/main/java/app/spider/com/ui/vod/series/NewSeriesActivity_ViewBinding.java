/*
 * Connects NewSeriesActivity's view fields and click handlers to the views under a given root.
 * Each view is looked up by id, cast to the field's type and stored on the target. Each clickable
 * view gets a DebouncingOnClickListener that calls the matching activity method. A missing or
 * wrongly typed view makes the lookup throw, with the description string naming the field or
 * method. unbind does nothing, so fields and listeners stay attached.
 */
package app.spider.com.ui.vod.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.thespidertv.app.R;

public class NewSeriesActivity_ViewBinding implements Unbinder {
    /**
     * The constructor must run after the activity's layout is set, because every lookup searches
     * `view`.
     */
    public NewSeriesActivity_ViewBinding(NewSeriesActivity target, View view) {

        // These four views are only stored in fields; they get no listener.
        target.rv_Series = Utils.findRequiredViewAsType(view, R.id.rv_Series, "field 'rv_Series'", RecyclerView.class);
        target.rv_SeriesCategories = Utils.findRequiredViewAsType(view, R.id.rv_SeriesCategories , "field 'rv_SeriesCategories'", RecyclerView.class);

        target.filter_layout = Utils.findRequiredViewAsType(view, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);

        target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", LottieAnimationView.class);

        View shahidUpdateView;
        // The description passed here is used only in the error thrown when the view is absent.
        shahidUpdateView = Utils.findRequiredView(view, R.id.shahid_update, "field 'shahid_update' and method 'onShahidClicks'");
        target.shahid_update = Utils.castView(shahidUpdateView, R.id.shahid_update, "field 'shahid_update'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by an
        // earlier click has run, so a rapid double tap calls the handler once.
        shahidUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShahidClicks();
            }
        });

        View netflixView;
        netflixView = Utils.findRequiredView(view, R.id.netflix_tv, "field 'netflix_tv' and method 'onNetflixClicks'");
        target.netflix_tv = Utils.castView(netflixView, R.id.netflix_tv, "field 'netflix_tv'", LinearLayout.class);
        netflixView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNetflixClicks();
            }
        });

        View genreView;
        genreView = Utils.findRequiredView(view, R.id.filter_genre, "field 'filter_genre' and method 'onGenreFilterClicks'");
        target.filter_genre = Utils.castView(genreView, R.id.filter_genre, "field 'filter_genre'", TextView.class);
        genreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGenreFilterClicks();
            }
        });

        View yearView;
        yearView = Utils.findRequiredView(view, R.id.filter_year, "field 'filter_year' and method 'onYearFilterClicks'");
        target.filter_year = Utils.castView(yearView, R.id.filter_year, "field 'filter_year'", TextView.class);
        yearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYearFilterClicks();
            }
        });

        View countryView;
        countryView = Utils.findRequiredView(view, R.id.filter_country, "field 'filter_country' and method 'onCountryFilterClicks'");
        target.filter_country = Utils.castView(countryView, R.id.filter_country, "field 'filter_country'", TextView.class);
        countryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountryFilterClicks();
            }
        });


        View languageView;
        languageView = Utils.findRequiredView(view, R.id.filter_language, "field 'filter_language' and method 'onLanguageFilterClicks'");
        target.filter_language = Utils.castView(languageView, R.id.filter_language, "field 'filter_language'", TextView.class);
        languageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLanguageFilterClicks();
            }
        });


        View lastUpdateView;
        // This view has no field, only a click handler; it is what links the id-less @OnClick
        // method to R.id.last_update.
        lastUpdateView = Utils.findRequiredView(view, R.id.last_update, "method 'onLastUpdateClicks'");
        lastUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLastUpdateClicks();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
