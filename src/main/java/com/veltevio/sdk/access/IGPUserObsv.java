/*
 * Shared by login, reLogin and put3rdUserInfoInMap_simulateLogin to report the login result.
 */
package com.veltevio.sdk.access;

/** 0 logged in, 1 failed. */
public interface IGPUserObsv {
  void onUserFinish(int code);
}
