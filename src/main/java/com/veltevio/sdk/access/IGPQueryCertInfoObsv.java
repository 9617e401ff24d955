/*
 * Called by queryCertInfo with a code, the verified flag and an age.
 */
package com.veltevio.sdk.access;

/** The real-name query's result. */
public interface IGPQueryCertInfoObsv {
  void onQueryCertInfoFinish(int code, boolean realName, int age);
}
