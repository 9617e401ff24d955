/*
 * Adapts the IBridgeApi interface to the com.quicksdk channel library. Game calls for init, login,
 * payment, role reporting, exit and identity checks become library calls, and the library's
 * asynchronous notifier callbacks are turned back into calls on the game's observers with integer
 * status codes. initSdk has to run first, because it registers every notifier before the library
 * starts. After that, login, buy and exit only store their observer in a static field and start
 * the library flow, and the notifier reads that field when the result arrives. Player info from
 * uploadPlayerInfo is cached statically and reused by buy, and the Activity lifecycle methods
 * forward each event to the base class and then to the library.
 */
package com.veltevio.sdk.quick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.util.ManifestUtils;
import com.veltevio.sdk.util.ScreenUtils;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快接入
 */
public class QuickApi extends IBridgeApi {
  /**
   * Last player info given to uploadPlayerInfo; it starts as an empty instance, so buy can read it
   * even before any upload.
   */
  public static GPSDKPlayerInfo mGpsdkPlayerInfo = new GPSDKPlayerInfo();
  /**
   * Observers are static because the notifiers registered once in initSdk outlive each call; every
   * new login, buy or exit call replaces the stored observer, so only the latest one gets results.
   */
  public static IGPUserObsv igpUserObsv;
  public static IGPPayObsv igpPayObsv;
  public static IGPExitObsv igpExitObsv;
  /**
   * Lazily created singleton; getInstance checks it twice, once outside and once inside the class
   * lock, so only one instance and one manifest read are made even when called from several
   * threads.
   */
  private static QuickApi sInstance;
  private static final String TAG = "QuickApi";
  /**
   * Channel credentials read from manifest meta-data; both stay null when no meta-data bundle is
   * returned, and are passed unchanged to the library in initSdk.
   */
  private String productCode;
  private String productKey;

  public static QuickApi getInstance() {
    if (sInstance == null) {
      synchronized (QuickApi.class) {
        if (sInstance == null) {
          sInstance = new QuickApi();
        }
      }
    }
    return sInstance;
  }

  /**
   * Private, so instances come only from getInstance; Bundle.getInt gives 0 for gp_pid when that
   * key is absent.
   */
  private QuickApi() {
    Bundle metaData = ManifestUtils.getManifestMetaData();
    if (metaData != null) {
      gp_pid = metaData.getInt("gp_pid");
      Log.d(TAG, " gp_pid=" + gp_pid);
      productCode = metaData.getString("quick_product_code");
      Log.d(TAG, " productCode=" + productCode);
      productKey = metaData.getString("quick_product_key");
    }
  }


  /**
   * Registers every notifier, then starts the library with the manifest credentials rather than
   * the appid and appKey arguments, and replays onCreate and onStart for the current activity;
   * init results reach obsv as 0 on success and 1 on failure.
   */
  @Override
  public void initSdk(Context context, String appid, String appKey, final IGPSDKInitObsv obsv) {
    Log.d(TAG, " init getActivity() =" + getActivity());

    Log.d(TAG, " init productCode =" + productCode);

    // Orientation is read once here, at init time.
    QuickSDK.getInstance().setIsLandScape(ScreenUtils.isLandscape());

    Log.d(TAG, " init QuickSDK");

    // 设置初始化和切换账号通知回调
    QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
          @Override
          public void onSuccess() {
            Log.d(TAG, " init success");
            notifyGuopanInitObsv(obsv, 0);
          }

          @Override
          public void onFailed(String message, String trace) {
            Log.d(TAG, " init onFailed message=" + message);
            notifyGuopanInitObsv(obsv, 1);
          }
        })
            //设置登录回调
        .setLoginNotifier(new LoginNotifier() {
          // A non-null UserInfo's uid, name and token are handed to
          // put3rdUserInfoInMap_simulateLogin with the observer stored by login; null info,
          // failure and cancel all report status 1.
          @Override
          public void onSuccess(UserInfo userInfo) {
            Log.d(TAG, "登录成功");
            if (userInfo != null) {
              put3rdUserInfoInMap_simulateLogin(userInfo.getUID(),userInfo.getUserName(),userInfo.getToken(),igpUserObsv);
            } else {
              notifyGuopanUserObsv(igpUserObsv, 1);
            }
          }

          @Override
          public void onFailed(String message, String cpLogName) {
            Log.d(TAG, "登录失败");
            notifyGuopanUserObsv(igpUserObsv, 1);
          }

          @Override
          public void onCancel() {
            Log.d(TAG, "登录取消");
            notifyGuopanUserObsv(igpUserObsv, 1);
          }
        })
            //设置注销回调
        .setLogoutNotifier(new LogoutNotifier() {
          // Logout success goes to the inner event observer, not to a game observer; failure is
          // only logged.
          @Override
          public void onSuccess() {
            Log.d(TAG, "注销成功");
            mIGPSDKInnerEventObserver.onSdkLogout();
          }

          @Override
          public void onFailed(String message, String cpLogName) {
            Log.d(TAG, "注销失败");
          }
        })
            //设置切换账号的通知
        .setSwitchAccountNotifier(new SwitchAccountNotifier() {
          // An account switch reuses the observer from the latest login call and follows the same
          // path as a login success; null info, failure and cancel are only logged, and no
          // observer is called.
          @Override
          public void onSuccess(UserInfo userInfo) {
            if (userInfo != null) {
              Log.d(TAG, "切换账号成功");
              put3rdUserInfoInMap_simulateLogin(userInfo.getUID(),userInfo.getUserName(),userInfo.getToken(),igpUserObsv);
            }
          }

          @Override
          public void onFailed(String message, String cpLogName) {
            Log.d(TAG, "切换账号失败");
          }

          @Override
          public void onCancel() {
            Log.d(TAG, "切换账号取消");
          }
        })
            //支付
        .setPayNotifier(new PayNotifier() {
          // Payment results reach the observer stored by buy as 0 on success, 4 on cancel and 1000
          // on failure; order id, message and pay type are only logged.
          @Override
          public void onSuccess(String cpOrderID, String extInfo, String payType) {
            Log.d(TAG, "支付成功");
            notifyGuopanPayObsv(igpPayObsv, 0);
          }

          @Override
          public void onCancel(String cpOrderID) {
            Log.d(TAG, "支付取消");
            notifyGuopanPayObsv(igpPayObsv, 4);
          }

          @Override
          public void onFailed(String cpOrderID, String message, String payType) {
            Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
            notifyGuopanPayObsv(igpPayObsv, 1000);
          }

        })
        .setExitNotifier(new ExitNotifier() {
          // Exit results reach the observer stored by exit as 1 on success and 6 on failure.
          @Override
          public void onSuccess() {
            notifyGuopanExitObsv(igpExitObsv, 1);
          }

          @Override
          public void onFailed(String message, String trace) {
            notifyGuopanExitObsv(igpExitObsv, 6);
          }
        });

    // All three calls use getActivity(), not the context argument; the onStart lifecycle method
    // sends onStart again later.
    Sdk.getInstance().init(getActivity(), productCode, productKey);
    Sdk.getInstance().onCreate(getActivity());
    Sdk.getInstance().onStart(getActivity());
  }

  @Override
  public void login(Activity activity, IGPUserObsv obsv) {
    // Stored before the library call so the login notifier registered in initSdk can find it; the
    // activity argument is not used, since the library gets getActivity().
    igpUserObsv = obsv;
    User.getInstance().login(getActivity());

  }

  /**
   * Calls the base class logout directly, skipping this class's library logout, then starts a new
   * login; the Context is cast to Activity, so a non-Activity context throws ClassCastException.
   */
  @Override
  public void reLogin(Context activity, IGPUserObsv obsv) {
    super.logout();
    login((Activity) activity, obsv);
  }

  @Override
  public void logout() {
    // The outcome arrives through the logout notifier registered in initSdk.
    User.getInstance().logout(getActivity());

  }

  // 支付
  @Override
  public void buy(GPSDKGamePayment buyInfo, IGPPayObsv obsv) {
    // Stored for the pay notifier. Server, role name and role id come from buyInfo, while level,
    // VIP level and create time come from the cached player info; the order id, item, count, price
    // and pass-through ext also come from buyInfo.
    igpPayObsv = obsv;
    GameRoleInfo gameRoleInfo = new GameRoleInfo();
    gameRoleInfo.setServerID(buyInfo.mServerId); //区服ID
    gameRoleInfo.setServerName(buyInfo.mServerName);//区服名称
    gameRoleInfo.setGameRoleName(buyInfo.mPlayerNickName); //角色名称
    gameRoleInfo.setGameRoleID(buyInfo.mPlayerId); //角色ID
    gameRoleInfo.setGameUserLevel(mGpsdkPlayerInfo.mGameLevel); //角色等级
    // Reads the player info cached by uploadPlayerInfo; before any upload its fields are empty.
    gameRoleInfo.setVipLevel(mGpsdkPlayerInfo.mGameVipLevel); //VIP等级
    gameRoleInfo.setGameBalance("0"); //应用内余额
    gameRoleInfo.setPartyName("");  //帮派
    gameRoleInfo.setRoleCreateTime("" + getRoleCreateTime(mGpsdkPlayerInfo)); //角色创建时间

    OrderInfo orderInfo = new OrderInfo();
    orderInfo.setCpOrderID(buyInfo.mSerialNumber);  //游戏订单号
    orderInfo.setGoodsName(buyInfo.mItemName);    //商品名称
    orderInfo.setGoodsDesc(buyInfo.mPaymentDes);    //商品描述
    // A null or empty description is replaced by the fixed goods text, overwriting the value set
    // on the line above.
    if (TextUtils.isEmpty(buyInfo.mPaymentDes)) {
      orderInfo.setGoodsDesc("商品");
    }
    orderInfo.setCount(buyInfo.mItemCount);    //购买个数
    orderInfo.setAmount(buyInfo.mItemPrice);   //价格
    orderInfo.setGoodsID(buyInfo.mItemId);   //内购ID
    orderInfo.setExtrasParams(buyInfo.mExt); //扩展字段(透传)
    //调用SDK 支付接口
    Payment.getInstance().pay(getActivity(), orderInfo, gameRoleInfo);
  }

  /**
   * Lets the base class handle the upload first, then caches the info for later buy calls and
   * reports the role to the library.
   */
  @Override
  public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
    super.uploadPlayerInfo(playerInfo, obsv);
    QuickApi.mGpsdkPlayerInfo = playerInfo;

    GameRoleInfo gameRoleInfo = new GameRoleInfo();
    gameRoleInfo.setServerID(playerInfo.mServerId); //区服ID
    gameRoleInfo.setServerName(playerInfo.mServerName);//区服名称
    gameRoleInfo.setGameRoleName(playerInfo.mPlayerNickName); //角色名称
    gameRoleInfo.setGameRoleID(playerInfo.mPlayerId); //角色ID
    gameRoleInfo.setGameUserLevel(playerInfo.mGameLevel); //角色等级
    gameRoleInfo.setVipLevel(playerInfo.mGameVipLevel); //VIP等级
    gameRoleInfo.setGameBalance("0"); //应用内余额
    gameRoleInfo.setGameUserLevel(playerInfo.mGameLevel);
    gameRoleInfo.setPartyName("无"); //帮派
    gameRoleInfo.setRoleCreateTime("" + getRoleCreateTime(playerInfo)); //角色创建时间


    gameRoleInfo.setPartyId("1100");//帮派id
    gameRoleInfo.setGameRoleGender("男");//性别
    gameRoleInfo.setGameRolePower("38");//角色战力
    gameRoleInfo.setPartyRoleId("11");//角色在帮派中的Id
    gameRoleInfo.setPartyRoleName("帮主");//角色在帮派中的名称
    gameRoleInfo.setProfessionId("38");//角色职业Id
    gameRoleInfo.setProfession("法师");//角色职业
    gameRoleInfo.setFriendlist("无");//好友关系列表

    // Type 102 passes true as the last setGameRoleInfo argument; every other type, including 0,
    // passes false.
    if (playerInfo.mType != 102) {
      User.getInstance().setGameRoleInfo(getActivity(), gameRoleInfo, false);
    } else {
      User.getInstance().setGameRoleInfo(getActivity(), gameRoleInfo, true);
    }
  }

  @Override
  public void exit(IGPExitObsv obsv) {
    // Stored before either branch, so both the exit notifier and the base class exit can reach it.
    igpExitObsv = obsv;

    // When the library shows its own exit dialog, the result comes back through the exit notifier;
    // otherwise the base class handles the exit with the same observer.
    if (QuickSDK.getInstance().isShowExitDialog()) {
      Sdk.getInstance().exit(getActivity());
    } else {
      super.exit(igpExitObsv);
    }
  }

  @Override
  public void queryCertInfo(final IGPQueryCertInfoObsv obsv) {
    Log.d(TAG, "queryCertInfo==");

    // The support check and the call are posted with runOnUiThread, which runs them at once when
    // the caller is already on the UI thread.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Function 105 is checked before it is called; when it is unsupported, obsv gets the
        // default result.
        if (Extend.getInstance().isFunctionSupported(105)) {
          // 实名认证查询
          Extend.getInstance().callFunctionWithParamsCallBack(getActivity(), 105,
              new BaseCallBack() {
                @Override
                public void onSuccess(Object... args) {
                  if (null != args && args.length > 0) {
                    JSONObject data = (JSONObject) args[0];
                    Log.d(TAG, "==========" + data.toString());
                    try {
                      // Each key is read with a getter that throws when the key is missing, so one
                      // absent key, such as "other", sends the default result instead; only the
                      // realName flag and age are passed on, with status 0.
                      String uid = data.getString("uid");
                      int age = data.getInt("age"); //年龄
                      boolean isReal = data.getBoolean("realName");
                      boolean resumeGame = data.getBoolean("resumeGame");
                      String other = data.getString("other");  //其他数据


                      notifyQueryCerInfoObsv(obsv, 0, isReal, age);
                    } catch (JSONException ex) {
                      Log.d(TAG, "queryCertInfo error:" + ex.getMessage());
                      notifyDefaultQueryCerInfoObsv(obsv);
                    }
                  }
                }

                @Override
                public void onFailed(Object... args) {
                  Log.d(TAG, "queryCertInfo onFailed:");
                  notifyDefaultQueryCerInfoObsv(obsv);
                }
              });
        } else {
          notifyDefaultQueryCerInfoObsv(obsv);
        }
      }
    });
  }

  @Override
  public void openCertWindow(IGPOpenCertWindowObsv obsv) {
    // No window is opened; obsv always gets the default result.
    notifyDefaultOpenCertWindowObsv(obsv);
  }

  /*******************生命周期Activity*******************/
  @Override
  public void onStart(Activity activity) {
    // Each lifecycle hook calls the base class first and then the library with the same activity.
    super.onStart(activity);
    Sdk.getInstance().onStart(activity);
  }

  @Override
  public void onResume(Activity activity) {
    super.onResume(activity);
    Sdk.getInstance().onResume(activity);
  }

  @Override
  public void onPause(Activity activity) {
    super.onPause(activity);
    Sdk.getInstance().onPause(activity);
  }


  @Override
  public void onStop(Activity activity) {
    super.onStop(activity);
    Sdk.getInstance().onStop(activity);
  }


  @Override
  public void onRestart(Activity activity) {
    super.onRestart(activity);
    Sdk.getInstance().onRestart(activity);
  }


  @Override
  public void onDestroy(Activity activity) {
    super.onDestroy(activity);
    Sdk.getInstance().onDestroy(activity);
  }


  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    super.onActivityResult(activity, requestCode, resultCode, data);
    // Request code, result code and data are forwarded unchanged after the base class sees them.
    Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
  }

  @Override
  public void onNewIntent(Activity activity, Intent intent) {
    super.onNewIntent(activity, intent);
    // The library's onNewIntent takes only the intent, so the activity argument reaches the base
    // class alone.
    Sdk.getInstance().onNewIntent(intent);

  }

}
