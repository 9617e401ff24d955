/*
 * Reads orientation from the system Resources, so no Context is needed. Any value other than
 * landscape, including undefined, gives false.
 */
package com.veltevio.sdk.util;

import android.content.res.Configuration;
import android.content.res.Resources;

public class ScreenUtils {

  /** True when the current orientation is landscape. */
  public static boolean isLandscape() {
    return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }
}
