/*
 * Receives buy's code; notifyGuopanPayObsv skips it when it is null.
 */
package com.veltevio.sdk.access;

/** 0 paid, 4 cancelled, 1000 failed. */
public interface IGPPayObsv {
  void onPayFinish(int code);
}
