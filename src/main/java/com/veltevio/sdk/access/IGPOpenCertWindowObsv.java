/*
 * Called once per openCertWindow; the base default passes code 1.
 */
package com.veltevio.sdk.access;

/** The certification window's result. */
public interface IGPOpenCertWindowObsv {
  void onOpenCertWindowFinish(int code);
}
