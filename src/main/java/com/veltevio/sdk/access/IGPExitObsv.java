/*
 * Callback through which exit hands its single result code back.
 */
package com.veltevio.sdk.access;

/** 1 close the game, 6 failed. */
public interface IGPExitObsv {
  void onExitFinish(int code);
}
