/*
 * Receives initSdk's code once, through notifyGuopanInitObsv.
 */
package com.veltevio.sdk.access;

/** 0 ready, 1 failed. */
public interface IGPSDKInitObsv {
  void onInitFinish(int code);
}
