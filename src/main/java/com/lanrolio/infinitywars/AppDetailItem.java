/*
 * One cross-promoted app, filled by Gson from the fetched config: store link and picture.
 */
package com.lanrolio.infinitywars;

public class AppDetailItem {
  public String app_url;
  public String image_url;
}
