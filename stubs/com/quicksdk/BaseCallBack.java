// Stand-in for the QuickSDK channel library.
package com.quicksdk;

public interface BaseCallBack {
  void onSuccess(Object... args);
  void onFailed(Object... args);
}
