// Stand-in for the QuickSDK channel library.
package com.quicksdk.notifier;

public interface PayNotifier {
  void onSuccess(String cpOrderID, String extInfo, String payType);
  void onCancel(String cpOrderID);
  void onFailed(String cpOrderID, String message, String payType);
}
