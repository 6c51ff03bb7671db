package app.spider.com.ui.login;

import java.io.File;

/**
 * All flags start false, and each shown producer sets only one of them.
 */
public class UpdateState {
  public Boolean a;
  public Boolean b;
  public Boolean c;
  public int d;
  public Boolean e;
  public File f;
  public Boolean g;

  public UpdateState() {
    a = false;
    b = false;
    c = false;
    d = 0;
    e = false;
    f = null;
    g = false;
  }
}
