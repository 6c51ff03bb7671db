/*
 * Shows the details of one movie whose name, icon, stream URL and id arrive as intent extras, and
 * offers play, trailer and download actions. onCreate picks a phone or TV layout, binds the views,
 * attaches two LiveData observers and reads the extras; when a title is present it loads the
 * poster, which then calls setupViews to wire the buttons and request the extended info. The info
 * observer fills the text views and, when a trailer id exists, shows the trailer button and stores
 * the id in the trailer view model; a trailer click posts that id, and the trailer observer either
 * starts playback or shows a toast. A download first asks for storage permission and then queues a
 * DownloadManager request, while two receivers registered in onCreate and removed in onDestroy
 * show toasts for download events.
 */
package app.spider.com.ui.vod.movies;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.TrailerModel;
import app.spider.com.data.model.vodInfo.VodInfo;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.MoviesViewModel;
import app.spider.com.ui.vod.PlayerActivity;
import app.spider.com.utils.LocaleHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jgabrielfreitas.core.BlurImageView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thespidertv.app.R;

import java.io.File;
import java.util.List;

public class MoviesInfoActivity extends AppCompatActivity {

	@BindView(R.id.moveBlurImageView)
	BlurImageView moveBlurImageView;

	@BindView(R.id.movieImage)
	ImageView movieVodImage;

	@BindView(R.id.movieName)
	TextView movieName;

	@BindView(R.id.genre)
	TextView genre;

	@BindView(R.id.releasedate)
	TextView releasedate;

	@BindView(R.id.duration)
	TextView duration;

	@BindView(R.id.rating)
	TextView rating;

	@BindView(R.id.play_move)
	LinearLayout play_move;

	@BindView(R.id.downLoad_move)
	TextView downLoad_move;

	@BindView(R.id.play_trailer)
	LinearLayout play_trailer;

	@BindView(R.id.plot)
	TextView plot;

	@BindView(R.id.cast)
	TextView cast;

	@BindView(R.id.director)
	TextView director;

	@BindView(R.id.progressInfo)
	ProgressBar progressInfo;

	/**
	 * Copied from the intent extras in onCreate; movieId must parse as an integer, because the
	 * play click passes it through Integer.valueOf, which throws NumberFormatException otherwise.
	 */
	String movieTitle, iconUrl, movieUrl, movieId;

	PrefManager settings;

	private MoviesViewModel vodInfoViewModel;
	private FilterViewModel trailerViewModel;

	/**
	 * Assigned in onCreate from the system DOWNLOAD_SERVICE; startDownload relies on it being set
	 * by then.
	 */
	private DownloadManager downloadManager = null;


	/**
	 * Registered for ACTION_DOWNLOAD_COMPLETE; it shows the toast without reading the intent's
	 * extras.
	 */
	BroadcastReceiver downloadDoneReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(context, "Done", Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Registered for ACTION_NOTIFICATION_CLICKED, which fires when the user taps the download
	 * notification.
	 */
	BroadcastReceiver downloadNotificationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(context, "The movie is being downloaded", Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Sticky immersive mode keeps the bars hidden; a swipe shows them briefly, then they hide
	 * again. Called from onStart.
	 */
	private void hideSystemUi() {
		View decorView = getWindow().getDecorView();
		int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LOW_PROFILE;
		decorView.setSystemUiVisibility(uiOptions);
	}


	/**
	 * Trailer observer. SUCCESS with data whose getData() is true plays getVideo() in PlayerExo
	 * under the movie title. SUCCESS with getData() false, or ERROR, breaks out to the "no video"
	 * toast. SUCCESS with null data, and any other status, returns without a toast.
	 */
	private void handleTrailerResource(Resource<TrailerModel> tResource) {
		Log.e("SUCCESS", tResource.status.toString());
		if (tResource != null) {

			switch (tResource.status) {
				case SUCCESS:
					Log.e("SUCCESS", "SUCCESS");
					if (tResource.data == null) {
						return;
					}
					if (tResource.data.getData()) {
						Log.e("data", tResource.data.getVideo());
						PlayerExo.startWithTitle(this, tResource.data.getVideo(), movieTitle);
						return;
					}
					break;

				case ERROR:
					break;

				default:
					return;
			}
			// no playable trailer was returned
			Toast.makeText(this, getResources().getString(R.string.no_youtube_video), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Setting trailerRequest makes the view model fetch the trailer, and the result reaches
	 * handleTrailerResource. trailerId is only assigned in bindVodInfo, so before info loads the
	 * posted value is whatever the view model already holds.
	 */
	@OnClick(R.id.play_trailer)
	void openTrailer() {
		trailerViewModel.trailerRequest.setValue(trailerViewModel.trailerId);
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	private void showLoading() {
		progressInfo.setVisibility(View.VISIBLE);
	}

	/**
	 * Info observer. A null resource is ignored. The progress bar is hidden only in bindVodInfo,
	 * so it stays visible after ERROR, which only toasts the message, and after SUCCESS with null
	 * data.
	 */
	private void handleVodInfoResource(Resource<VodInfo> vodInfoResource) {
		if (vodInfoResource != null) {
			switch (vodInfoResource.status) {
				case SUCCESS:
					if (vodInfoResource.data != null) {
						bindVodInfo(vodInfoResource.data);
					}
					break;

				case ERROR:
					showToast(vodInfoResource.message);
					break;

				case LOADING:
					showLoading();
					break;
			}
		}
	}

	/**
	 * Expects getInfo() to be non-null; each text field is copied as returned.
	 */
	private void bindVodInfo(VodInfo vodInfo) {
		progressInfo.setVisibility(View.GONE);
		releasedate.setText(vodInfo.getInfo().getReleasedate());
		genre.setText(vodInfo.getInfo().getGenre());
		plot.setText(vodInfo.getInfo().getPlot());
		cast.setText(vodInfo.getInfo().getCast());
		director.setText(vodInfo.getInfo().getDirector());
		rating.setText(vodInfo.getInfo().getRating());
		duration.setText(vodInfo.getInfo().getDuration());

		// The trailer button is revealed only for a non-null, non-empty trailer id, which is also
		// what openTrailer later posts.
		if (vodInfo.getInfo().getYoutubeTrailer() != null && !vodInfo.getInfo().getYoutubeTrailer().isEmpty()) {
			play_trailer.setVisibility(View.VISIBLE);
			trailerViewModel.trailerId = vodInfo.getInfo().getYoutubeTrailer();
		}

		// Play is wired only after info arrives, and a repeated SUCCESS replaces the listener.
		// Player type 1 opens PlayerActivity and any other value opens PlayerExo; both receive
		// "movies", the integer id and the stream URL.
		play_move.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PrefManager.getPlayerType() == 1) {
					PlayerActivity.startMovie(
							MoviesInfoActivity.this,
							"movies",
							Integer.valueOf(movieId),
							movieUrl
					);
				} else {
					PlayerExo.startMovie(
							MoviesInfoActivity.this,
							"movies",
							Integer.valueOf(movieId),
							movieUrl
					);
				}
			}
		});


	}

	/**
	 * Wraps the base context in the stored language before any resources are resolved, so layouts
	 * and strings load in that locale.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		PrefManager prefs = new PrefManager(newBase);
		String lang = prefs.getLanguage();
		super.attachBaseContext(LocaleHelper.setLocale(newBase, lang));
	}

	/**
	 * Asks for external storage read and write. Only when both are granted does startDownload run;
	 * otherwise a toast is shown. The rationale callback continues the request without showing an
	 * explanation, and onSameThread delivers the callbacks on the calling thread.
	 */
	private void requestMultiplePermissions() {
		Dexter.withActivity(this)
				.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
				.withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						// check if all permissions are granted
						if (report.areAllPermissionsGranted()) {
							MoviesInfoActivity.this.startDownload();

						} else {
							Toast.makeText(MoviesInfoActivity.this, "permission required", Toast.LENGTH_SHORT).show();
						}
						report.isAnyPermissionPermanentlyDenied();
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
						token.continuePermissionRequest();
					}
				}).withErrorListener(new PermissionRequestErrorListener() {
			@Override
			public void onError(DexterError error) {
				Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();

			}
		})
				.onSameThread()
				.check();
	}

	/**
	 * Loads the poster center-cropped, with a placeholder, full disk caching and high priority,
	 * then calls setupViews, so the rest of the screen setup depends on this call.
	 */
	public void loadMovieImage() {
		RequestOptions options = new RequestOptions()
				.centerCrop()
				.placeholder(R.drawable.default_icon)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.priority(Priority.HIGH);

		RequestBuilder<Bitmap> imageBitmap = Glide.with(this).asBitmap();
		imageBitmap.load(iconUrl);
		imageBitmap.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
			}

			@Override
			public void onLoadCleared(Drawable placeholder) {

			}

			@Override
			public void onLoadFailed(Drawable placeholder) {

			}
		});


		Glide.with(this)
				.load(iconUrl)
				.apply(options)
				.into(movieVodImage);
		setupViews();
	}


	/**
	 * Sets the title, gives play the initial focus, routes download clicks through the permission
	 * request, and starts the info load whose result arrives in handleVodInfoResource.
	 */
	public void setupViews() {
		// device type 0 is a phone; only TV layouts keep the buttons focusable
		if (ZalApp.getDeviceType(this) == 0) {
			play_move.setFocusable(false);
			play_move.setFocusableInTouchMode(false);
			play_trailer.setFocusable(false);
			play_trailer.setFocusableInTouchMode(false);
		}

		movieName.setText(movieTitle);
		// Gives D-pad focus on TV layouts; on phones play_move was just made non-focusable, so the
		// request does nothing.
		play_move.requestFocus();

		downLoad_move.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestMultiplePermissions();
			}
		});

		// The fetch result comes back through the LiveData observed in onCreate, which must be
		// registered before this call.
		vodInfoViewModel.loadVodInfo(movieId);
	}


	/**
	 * Saves movieUrl to the public Downloads folder as the title plus ".mp4" (title "Heat" becomes
	 * Downloads/Heat.mp4), over Wi-Fi or mobile but not roaming. The app name is the notification
	 * title and the movie title is the description. The button is then disabled, so each activity
	 * instance queues at most one download.
	 */
	public void startDownload() {
		Uri downloadUri = Uri.parse(movieUrl);
		File dest_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// Creates the Downloads directory if it does not exist yet.
		dest_file.mkdirs();
		DownloadManager.Request request = new DownloadManager.Request(
				downloadUri).setAllowedNetworkTypes(
				DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
				.setAllowedOverRoaming(false).setTitle(getResources().getString(R.string.app_name))
				.setDescription(movieTitle)
				.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, movieTitle + ".mp4");

		downloadManager.enqueue(request);

		downLoad_move.setEnabled(false);
		Toast.makeText(this, "Start Downloading Movie", Toast.LENGTH_LONG).show();


	}

	/**
	 * Order matters: the layout must be set before ButterKnife.bind, and the observers must be
	 * attached before loadMovieImage leads to loadVodInfo. Device type 0 gets the phone layout and
	 * types 1 and 2 get the TV layout; any other value sets no content view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());

		switch (ZalApp.getDeviceType(MoviesInfoActivity.this)) {
			case 0:
				setContentView(R.layout.activity_movies_info_phone);
				break;
			case 1:
			case 2:
				setContentView(R.layout.activity_movies_info_tv);
				break;
		}

		ButterKnife.bind(this);

		settings = ZalApp.getPreferences();
		settings.getUserName();
		settings.getPassword();

		vodInfoViewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
		trailerViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);

		vodInfoViewModel.getVodInfo().observe(this, this::handleVodInfoResource);
		trailerViewModel.getTrailer().observe(this, this::handleTrailerResource);

		// Extras are read by the keys "name", "icon", "url" and "id".
		movieTitle = getIntent().getStringExtra("name");
		iconUrl = getIntent().getStringExtra("icon");
		movieUrl = getIntent().getStringExtra("url");
		movieId = getIntent().getStringExtra("id");
		getIntent().getStringExtra("num");
		Log.e("MoviesClicked", movieId);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		getWindow().setFlags(WindowManager.LayoutParams
						.FLAG_FULLSCREEN,
				WindowManager.LayoutParams
						.FLAG_FULLSCREEN);

		// Without a title the poster is not loaded and setupViews never runs, so no info is
		// requested and the play and download buttons stay unwired.
		if (movieTitle != null) {
			loadMovieImage();
		}


		// Both receivers live for the activity's lifetime and are matched by the unregister calls
		// in onDestroy.
		downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
		registerReceiver(downloadDoneReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		registerReceiver(downloadNotificationReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(downloadDoneReceiver);
		unregisterReceiver(downloadNotificationReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		hideSystemUi();
	}

	/**
	 * Reapplies fullscreen and a hidden navigation bar each time the window regains focus, for
	 * example after the permission dialog closes. This uses fewer flags than hideSystemUi.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		}
	}
}
