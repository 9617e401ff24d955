// Stand-in for the QuickSDK channel library.
package com.quicksdk.entity;

import java.util.Map;
import java.util.TreeMap;

public class OrderInfo {
  private final Map<String, Object> values = new TreeMap<>();

  public void setCpOrderID(String v) { values.put("cpOrderID", v); }
  public void setGoodsName(String v) { values.put("goodsName", v); }
  public void setGoodsDesc(String v) { values.put("goodsDesc", v); }
  public void setCount(int v) { values.put("count", v); }
  public void setAmount(double v) { values.put("amount", v); }
  public void setGoodsID(String v) { values.put("goodsID", v); }
  public void setExtrasParams(String v) { values.put("extrasParams", v); }

  public String getCpOrderID() {
    return (String) values.get("cpOrderID");
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
