package app.spider.com.ui.login;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * Every createDataSource call returns the same opened source, so all consumers share one instance.
 */
public final class RawResourceDataSourceFactory implements DataSource.Factory {

  /** The source for data. */
  public final RawResourceDataSource source;

  /**
   * Creates a factory that always hands out the given, already opened source.
   */
  public RawResourceDataSourceFactory(RawResourceDataSource source) {
    this.source = source;
  }

  @Override
  public final DataSource createDataSource() {
    return source;
  }
}
