/*
 * Checks QuickApi against the QuickSDK classes by firing the channel's notifiers directly and
 * comparing the codes that the game's observers record, in order, in got. Each test runs after
 * start(), so got begins with init 0 and login 0. QuickSDK.getInstance() returns one shared
 * object, so the notifiers it holds carry over from test to test.
 */
package com.veltevio.sdk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickApiTest {
  /**
   * Every observer appends a tagged code here, so one list keeps the order across all callbacks.
   */
  private final List<String> got = new ArrayList<>();
  private final QuickSDK channel = QuickSDK.getInstance();
  private Activity activity;
  private QuickApi api;

  // The game's start: meta-data, onCreate, init and login. QuickApi reads the meta-data once per JVM.
  @Before
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    Bundle metaData = new Bundle();
    metaData.putString("quick_product_code", "code");
    metaData.putString("quick_product_key", "key");
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData = metaData;
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    api = QuickApi.getInstance();
    api.setIGPSDKInnerEventObserver(() -> got.add("logout"));
    api.onCreate(activity);
    api.initSdk(activity, null, null, code -> got.add("init " + code));
    api.login(activity, code -> got.add("login " + code));
  }

  @Test
  public void initAndLogin() {
    assertEquals(List.of("init 0", "login 0"), got);
    assertTrue(api.getUserInfo().get("uid").startsWith("guest-"));
    assertTrue(api.getUserInfo().get("token").length() > 0);
    // Failures and a cancel are each expected to reach the game as 1, and so is a success that
    // carries no UserInfo.
    channel.getInitNotifier().onFailed("down", "");
    channel.getLoginNotifier().onFailed("denied", "");
    channel.getLoginNotifier().onCancel();
    channel.getLoginNotifier().onSuccess(null);
    assertEquals(List.of("init 0", "login 0", "init 1", "login 1", "login 1", "login 1"), got);
  }

  @Test
  public void switchLogoutAndReLogin() {
    // An account switch is expected to report as another login 0 and to replace the stored uid.
    channel.getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "n2", "t2"));
    assertEquals("u2", api.getUserInfo().get("uid"));
    // Logging out is expected to raise the inner logout event before reLogin signs in a fresh
    // account.
    api.logout();
    api.reLogin(activity, code -> got.add("relogin " + code));
    assertEquals(List.of("init 0", "login 0", "login 0", "logout", "relogin 0"), got);
    assertNotEquals("u2", api.getUserInfo().get("uid"));
  }

  @Test
  public void uploadThenPay() {
    // A buy before any upload is expected to reach the game as 1000.
    api.buy(new GPSDKGamePayment(), code -> got.add("early pay " + code));
    GPSDKPlayerInfo player = new GPSDKPlayerInfo();
    player.mGameVipLevel = "3";
    player.mRoleCreateTime = 123;
    api.uploadPlayerInfo(player, code -> got.add("upload " + code));
    GPSDKGamePayment payment = new GPSDKGamePayment();
    payment.mSerialNumber = "o1";
    api.buy(payment, code -> got.add("pay " + code));
    // The last QuickSDK log line is the order with its role. GameRoleInfo prints its keys sorted,
    // so vipLevel ends the line and roleCreateTime shows the uploaded 123 as text.
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("QuickSDK");
    assertTrue(logs.get(logs.size() - 1).msg.matches("pay .* role \\{.*roleCreateTime=123, .*vipLevel=3}"));
    // Fired directly, a pay success is expected to map to 0 and a cancel to 4.
    channel.getPayNotifier().onSuccess("o1", "", "test");
    channel.getPayNotifier().onCancel("o1");
    assertEquals(List.of("init 0", "login 0", "early pay 1000", "upload 0", "pay 1000", "pay 0", "pay 4"), got);
  }

  @Test
  public void exitWithAndWithoutChannelDialog() {
    // While an ExitNotifier is set, exit is expected to go through the channel, whose success
    // gives 1 and whose failure gives 6.
    api.exit(code -> got.add("exit " + code));
    channel.getExitNotifier().onFailed("busy", "");
    // With no notifier, isShowExitDialog is false, and exit is expected to fall back to
    // IBridgeApi's 1.
    channel.setExitNotifier(null);
    api.exit(code -> got.add("base exit " + code));
    assertEquals(List.of("init 0", "login 0", "exit 1", "exit 6", "base exit 1"), got);
  }

  @Test
  public void certification() {
    // While logged in, the query is expected to answer 0 with an unverified account and age 0.
    // After logout it is expected to get 1.
    api.queryCertInfo((code, realName, age) -> got.add("cert " + code + " " + realName + " " + age));
    api.logout();
    api.queryCertInfo((code, realName, age) -> got.add("cert " + code + " " + realName + " " + age));
    api.openCertWindow(code -> got.add("window " + code));
    assertEquals(List.of("init 0", "login 0", "cert 0 false 0", "logout", "cert 1 false 0", "window 1"), got);
  }

  @Test
  public void lifecycleReachesChannel() {
    // Each lifecycle call is expected to reach the channel and leave one log line named after it,
    // in call order.
    api.onStart(activity);
    api.onResume(activity);
    api.onPause(activity);
    api.onStop(activity);
    api.onRestart(activity);
    api.onDestroy(activity);
    api.onActivityResult(activity, 1, 0, null);
    api.onNewIntent(activity, new Intent());
    // Only the last eight QuickSDK log lines are compared, since the calls in start() may have
    // logged earlier lines.
    List<String> logs = new ArrayList<>();
    ShadowLog.getLogsForTag("QuickSDK").forEach(item -> logs.add(item.msg));
    assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
        "onActivityResult", "onNewIntent"), logs.subList(logs.size() - 8, logs.size()));
  }
}
