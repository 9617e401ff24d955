// Stand-in for the QuickSDK channel library.
// Init checks the product code and key; the lifecycle calls are only logged.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
  static final String TAG = "QuickSDK";
  private static final Sdk INSTANCE = new Sdk();
  private boolean initialized;

  public static Sdk getInstance() { return INSTANCE; }

  boolean isInitialized() {
    return initialized;
  }

  public void init(Activity activity, String productCode, String productKey) {
    initialized = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
    Log.d(TAG, "init landScape=" + QuickSDK.getInstance().isLandScape() + " initialized=" + initialized);
    if (initialized) {
      QuickSDK.getInstance().getInitNotifier().onSuccess();
    } else {
      QuickSDK.getInstance().getInitNotifier().onFailed("product code or key missing", "Sdk.init");
    }
  }

  /**
   * This stub reports exit success at once, with no dialog and no way to cancel; the real channel
   * SDK can show its own exit dialog first.
   */
  public void exit(Activity activity) { QuickSDK.getInstance().getExitNotifier().onSuccess(); }
  public void onCreate(Activity activity) { Log.d(TAG, "onCreate"); }
  public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
  public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
  public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
  public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
  public void onRestart(Activity activity) { Log.d(TAG, "onRestart"); }
  public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { Log.d(TAG, "onActivityResult"); }
  public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent"); }
}
