/*
 * Reads the running app's manifest meta-data without a Context, by reaching the current
 * Application through reflection.
 */
package com.veltevio.sdk.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtils {

  /**
   * The meta-data of the running application's manifest, or null where there is none.
   */
  public static Bundle getManifestMetaData() {
    try {
      // The running Application, found without a Context.
      Application app = (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
      // Before an Application exists, the reflected call returns null, so null is returned here
      // too.
      if (app == null) {
        return null;
      }
      return app.getPackageManager()
          .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
