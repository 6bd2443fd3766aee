/*
 * Gson maps the fetched config.json onto these fields, so their names must match the JSON keys
 * exactly.
 */
package com.lanrolio.infinitywars;

import java.util.List;

public class Config {
  public CrossPromoteConfig CrossPromote;

  public static class CrossPromoteConfig {
    public boolean ShowCrossPromote;
    public List<AppDetailItem> AppDetail;
  }
}
