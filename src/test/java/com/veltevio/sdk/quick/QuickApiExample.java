/*
 * Drives QuickApi through the whole game flow once under Robolectric and prints each observer's
 * code instead of asserting it. It first writes the product code and key into the app's meta-data
 * and creates an activity. It then sets the inner event observer and calls onCreate, initSdk and
 * login. After that it uploads the role, buys, queries and opens certification, logs out and
 * exits, in the order a game would.
 */
package com.veltevio.sdk.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's part, run by `mvn -B test -Dtest=QuickApiExample`: prints what each observer receives.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickApiExample {

  @Test
  public void run() {
    Application app = RuntimeEnvironment.getApplication();
    // Stands for the game's own manifest.
    Bundle metaData = new Bundle();
    metaData.putInt("gp_pid", 7);
    metaData.putString("quick_product_code", "example-code");
    metaData.putString("quick_product_key", "example-key");
    // Writing into the package manager's own record of the app makes later meta-data lookups for
    // this package return these keys.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData = metaData;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    QuickApi api = QuickApi.getInstance();
    api.setIGPSDKInnerEventObserver(() -> System.out.println("inner event: logged out"));
    api.onCreate(activity);
    // appid and appKey go in as null; the test supplies the product code and key only through the
    // meta-data above.
    api.initSdk(activity, null, null, code -> System.out.println("init: " + code));
    api.login(activity, code -> System.out.println("login: " + code + " " + api.getUserInfo()));

    GPSDKPlayerInfo player = new GPSDKPlayerInfo();
    player.mType = 102;
    player.mServerId = "1";
    player.mPlayerId = "role-1";
    player.mPlayerNickName = "Hero";
    player.mGameVipLevel = "2";
    player.mRoleCreateTime = 1700000000L;
    // The role is uploaded before buy so that the order can carry these fields.
    api.uploadPlayerInfo(player, code -> System.out.println("upload: " + code));

    GPSDKGamePayment payment = new GPSDKGamePayment();
    payment.mSerialNumber = "order-1";
    payment.mItemName = "Gems";
    payment.mItemId = "gems-60";
    payment.mItemCount = 60;
    payment.mItemPrice = 6f;
    api.buy(payment, code -> System.out.println("pay: " + code));

    api.queryCertInfo((code, realName, age) ->
        System.out.println("cert info: " + code + " realName=" + realName + " age=" + age));
    api.openCertWindow(code -> System.out.println("cert window: " + code));
    api.logout();
    api.exit(code -> System.out.println("exit: " + code));
  }
}
