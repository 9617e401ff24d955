// Stand-in for the QuickSDK channel library.
// Function 105, the real-name query, answers for the signed-in guest, who isn't verified.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
  private static final int REAL_NAME_QUERY = 105;
  private static final Extend INSTANCE = new Extend();

  public static Extend getInstance() {
    return INSTANCE;
  }

  public boolean isFunctionSupported(int functionType) {
    // This stub reports only function 105 as supported, on every channel; in the real SDK, support
    // depends on the channel.
    return functionType == REAL_NAME_QUERY;
  }

  public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
    UserInfo user = User.getInstance().getUserInfo();
    if (functionType != REAL_NAME_QUERY || user == null) {
      callBack.onFailed();
      return;
    }
    try {
      callBack.onSuccess(new JSONObject().put("uid", user.getUID()).put("age", 0)
          .put("realName", false).put("resumeGame", true).put("other", ""));
    } catch (JSONException e) {
      callBack.onFailed(e.getMessage());
    }
  }
}
