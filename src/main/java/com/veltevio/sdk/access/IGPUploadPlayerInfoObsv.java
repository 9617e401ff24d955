/*
 * The base uploadPlayerInfo calls it with 0 at once and uploads nothing.
 */
package com.veltevio.sdk.access;

/** 0 done. */
public interface IGPUploadPlayerInfoObsv {
  void onUploadFinish(int code);
}
