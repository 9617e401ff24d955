/*
 * Subclasses implement initSdk, login, reLogin, buy and the two certification calls, and report
 * back through the protected notify helpers, which pass each code unchanged to the game's
 * observer. A login is recorded by put3rdUserInfoInMap_simulateLogin, which fills the account map
 * that getUserInfo exposes and logout clears. That map and the last activity are the only state
 * all calls share. The defaults here answer an upload with 0 and certification with 1, for
 * adapters that do not override them.
 */
package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a channel adapter: what the game calls, and the results handed back to its observers.
 */
public abstract class IBridgeApi {
  public int gp_pid;
  protected IGPSDKInnerEventObserver mIGPSDKInnerEventObserver;
  /**
   * Filled only by put3rdUserInfoInMap_simulateLogin and emptied by logout. getUserInfo hands out
   * this same map, so changes a caller makes to it show up here.
   */
  private final Map<String, String> mUserInfo = new HashMap<>();
  private Activity mActivity;

  public abstract void initSdk(Context context, String appid, String appKey, IGPSDKInitObsv obsv);

  public abstract void login(Activity activity, IGPUserObsv obsv);

  public abstract void reLogin(Context activity, IGPUserObsv obsv);

  public abstract void buy(GPSDKGamePayment buyInfo, IGPPayObsv obsv);

  public abstract void queryCertInfo(IGPQueryCertInfoObsv obsv);

  public abstract void openCertWindow(IGPOpenCertWindowObsv obsv);

  public void setIGPSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
    mIGPSDKInnerEventObserver = observer;
  }

  /** The channel account: uid, userName and token, empty when nobody is logged in. */
  public Map<String, String> getUserInfo() {
    return mUserInfo;
  }

  public void logout() {
    mUserInfo.clear();
  }

  /**
   * The default answers 0 at once and sends nothing; an adapter that reports the role overrides
   * it.
   */
  public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
    if (obsv != null) {
      obsv.onUploadFinish(0);
    }
  }

  // Taken when the channel shows no exit dialog: the game may close.
  public void exit(IGPExitObsv obsv) {
    notifyGuopanExitObsv(obsv, 1);
  }

  /**
   * Overwrites all three keys, so a second login or an account switch replaces the first, then
   * reports 0 to obsv. A null value is stored as is.
   */
  protected void put3rdUserInfoInMap_simulateLogin(String uid, String userName, String token, IGPUserObsv obsv) {
    mUserInfo.put("uid", uid);
    mUserInfo.put("userName", userName);
    mUserInfo.put("token", token);
    notifyGuopanUserObsv(obsv, 0);
  }

  /**
   * Returns the game's value unchanged, which is 0 when the game never set it.
   */
  protected long getRoleCreateTime(GPSDKPlayerInfo playerInfo) {
    return playerInfo.mRoleCreateTime;
  }

  // Each notify skips a null observer, as before the call that sets it.
  protected void notifyGuopanInitObsv(IGPSDKInitObsv obsv, int code) {
    if (obsv != null) {
      obsv.onInitFinish(code);
    }
  }

  protected void notifyGuopanUserObsv(IGPUserObsv obsv, int code) {
    if (obsv != null) {
      obsv.onUserFinish(code);
    }
  }

  protected void notifyGuopanPayObsv(IGPPayObsv obsv, int code) {
    if (obsv != null) {
      obsv.onPayFinish(code);
    }
  }

  protected void notifyGuopanExitObsv(IGPExitObsv obsv, int code) {
    if (obsv != null) {
      obsv.onExitFinish(code);
    }
  }

  protected void notifyQueryCerInfoObsv(IGPQueryCertInfoObsv obsv, int code, boolean realName, int age) {
    if (obsv != null) {
      obsv.onQueryCertInfoFinish(code, realName, age);
    }
  }

  // The channel gave no certification: code 1, not verified, age 0.
  protected void notifyDefaultQueryCerInfoObsv(IGPQueryCertInfoObsv obsv) {
    notifyQueryCerInfoObsv(obsv, 1, false, 0);
  }

  /**
   * Default answer for openCertWindow: code 1, and nothing happens for a null observer.
   */
  protected void notifyDefaultOpenCertWindowObsv(IGPOpenCertWindowObsv obsv) {
    if (obsv != null) {
      obsv.onOpenCertWindowFinish(1);
    }
  }

  // Each lifecycle call records its activity; getActivity() returns the one recorded last.
  public Activity getActivity() { return mActivity; }

  /**
   * An override that skips super leaves getActivity on an older activity, or on null.
   */
  public void onCreate(Activity activity) { mActivity = activity; }
  public void onStart(Activity activity) { mActivity = activity; }
  public void onResume(Activity activity) { mActivity = activity; }
  public void onPause(Activity activity) { mActivity = activity; }
  public void onStop(Activity activity) { mActivity = activity; }
  public void onRestart(Activity activity) { mActivity = activity; }
  public void onDestroy(Activity activity) { mActivity = activity; }
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { mActivity = activity; }
  public void onNewIntent(Activity activity, Intent intent) { mActivity = activity; }
}
