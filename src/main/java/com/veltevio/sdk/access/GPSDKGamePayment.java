/*
 * Plain holder the game fills and passes to buy. Its fields are public and unchecked, so any of
 * them may be null or zero.
 */
package com.veltevio.sdk.access;

/**
 * What the game fills for a purchase.
 */
public class GPSDKGamePayment {
  public String mServerId;
  public String mServerName;
  public String mPlayerNickName;
  public String mPlayerId;
  // The game's order number.
  public String mSerialNumber;
  public String mItemName;
  public String mPaymentDes;
  public String mItemId;
  public String mExt;
  public int mItemCount;
  public float mItemPrice;
}
