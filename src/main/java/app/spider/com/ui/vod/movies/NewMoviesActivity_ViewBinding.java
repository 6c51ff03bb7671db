/*
 * Connects NewMoviesActivity's view fields and click handlers to its inflated layout for
 * ButterKnife. The constructor finds each required view by id under the given root, casts it and
 * assigns it to the activity's package-visible field. For each button it also attaches a
 * DebouncingOnClickListener that forwards the click to the matching handler, so the activity's
 * view fields are usable only after this constructor has run.
 */
package app.spider.com.ui.vod.movies;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.thespidertv.app.R;

/**
 * All the wiring happens in the constructor; implementing Unbinder lets callers hand the object
 * back for teardown.
 */
public class NewMoviesActivity_ViewBinding implements Unbinder {
  public NewMoviesActivity_ViewBinding(final NewMoviesActivity target, final View view) {
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the phone and TV layouts must both define every id bound here.
    target.rv_Movies =
        Utils.findRequiredViewAsType(view, R.id.rv_Movies, "field 'rv_Movies'", RecyclerView.class);
    target.rv_MoviesCategories =
        Utils.findRequiredViewAsType(view, R.id.rv_MoviesCategories, "field 'rv_MoviesCategories'", RecyclerView.class);
    target.categoryLayoutMenu =
        Utils.findRequiredViewAsType(view, R.id.categoryLayoutMenu, "field 'categoryLayoutMenu'", LinearLayout.class);
    target.rv_categoryS =
        Utils.findRequiredViewAsType(view, R.id.rv_categorySubMenu, "field 'rv_categoryS'", RecyclerView.class);
    target.filter_layout =
        Utils.findRequiredViewAsType(view, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.loading =
        Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", LottieAnimationView.class);

    // view2 is reused for each clickable view: it is looked up once, cast into its field and then
    // given its listener.
    View view2;
    view2 = Utils.findRequiredView(view, R.id.shahid_update, "field 'shahid_update' and method 'onShahidClicks'");
    target.shahid_update =
        Utils.castView(view2, R.id.shahid_update, "field 'shahid_update'", LinearLayout.class);
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled, so a double tap cannot open two dialogs or start two loads.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onShahidClicks();
      }
    });

    view2 = Utils.findRequiredView(view, R.id.netflix_tv, "field 'netflix_tv' and method 'onNetflixClicks'");
    target.netflix_tv =
        Utils.castView(view2, R.id.netflix_tv, "field 'netflix_tv'", LinearLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onNetflixClicks();
      }
    });

    // The four filter buttons follow the same pattern: a field for the highlight state plus a
    // handler that opens a dialog.
    view2 = Utils.findRequiredView(view, R.id.filter_genre, "field 'filter_genre' and method 'onGenreFilterClicks'");
    target.filter_genre =
        Utils.castView(view2, R.id.filter_genre, "field 'filter_genre'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onGenreFilterClicks();
      }
    });

    view2 = Utils.findRequiredView(view, R.id.filter_year, "field 'filter_year' and method 'onYearFilterClicks'");
    target.filter_year =
        Utils.castView(view2, R.id.filter_year, "field 'filter_year'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onYearFilterClicks();
      }
    });

    view2 = Utils.findRequiredView(view, R.id.filter_country, "field 'filter_country' and method 'onCountryFilterClicks'");
    target.filter_country =
        Utils.castView(view2, R.id.filter_country, "field 'filter_country'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onCountryFilterClicks();
      }
    });

    view2 = Utils.findRequiredView(view, R.id.filter_language, "field 'filter_language' and method 'onLanguageFilterClicks'");
    target.filter_language =
        Utils.castView(view2, R.id.filter_language, "field 'filter_language'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onLanguageFilterClicks();
      }
    });

    // last_update has no field, only a click handler.
    view2 = Utils.findRequiredView(view, R.id.last_update, "method 'onLastUpdateClicks'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onLastUpdateClicks();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
