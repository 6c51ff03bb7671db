/*
 * Snapshot of one update-flow step posted to Login. The constructor clears every flag, so each
 * sender sets just the flags it means.
 */
package app.spider.com.ui.login;

import java.io.File;

public class UpdateState {
  public Boolean updateAvailable;
  public Boolean upToDate;
  public Boolean downloading;
  public int progress;
  public Boolean downloaded;
  public File file;
  public Boolean failed;

  public UpdateState() {
    updateAvailable = false;
    upToDate = false;
    downloading = false;
    progress = 0;
    downloaded = false;
    file = null;
    failed = false;
  }
}
