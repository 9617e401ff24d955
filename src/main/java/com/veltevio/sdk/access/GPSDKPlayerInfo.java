/*
 * Plain fields the game fills and passes to uploadPlayerInfo. None are checked, and
 * mRoleCreateTime stays 0 when unset.
 */
package com.veltevio.sdk.access;

/**
 * What the game uploads about its role.
 */
public class GPSDKPlayerInfo {
  // 102 is the role's creation.
  public int mType;
  public String mServerId;
  public String mServerName;
  public String mPlayerNickName;
  public String mPlayerId;
  public String mGameLevel;
  public String mGameVipLevel;
  public long mRoleCreateTime;
}
