/*
 * Set through setIGPSDKInnerEventObserver; onSdkLogout tells the game that the channel logged out.
 */
package com.veltevio.sdk.bridge;

/**
 * Events that the channel raises on its own, which the game hands in an observer for.
 */
public interface IGPSDKInnerEventObserver {
  void onSdkLogout();
}
