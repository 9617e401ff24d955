// Stand-in for the QuickSDK channel library.
// Sign-in answers a new guest account at each login after a successful init.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
  private static final User INSTANCE = new User();
  private UserInfo userInfo;

  public static User getInstance() {
    return INSTANCE;
  }

  UserInfo getUserInfo() {
    return userInfo;
  }

  public void login(Activity activity) {
    if (!Sdk.getInstance().isInitialized()) {
      QuickSDK.getInstance().getLoginNotifier().onFailed("not initialized", "User.login");
      return;
    }
    String id = UUID.randomUUID().toString();
    userInfo = new UserInfo("guest-" + id, "Guest " + id.substring(0, 8), UUID.randomUUID().toString());
    QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
  }

  public void logout(Activity activity) {
    userInfo = null;
    QuickSDK.getInstance().getLogoutNotifier().onSuccess();
  }

  /**
   * This stub only logs the role; the real SDK submits role data to the channel.
   */
  public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean create) {
    Log.d(Sdk.TAG, "setGameRoleInfo create=" + create + " " + role);
  }
}
