package com.jaldebex.gasgateway;

/**
 * Ids of the bindable variables; they match DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int userInfo = 1;

  public static final int presenter = 2;

  public static final int data = 3;

  public static final int changetype = 4;

  /**
   * Distinct from userInfo (1), since these names are case-sensitive.
   */
  public static final int userinfo = 5;
}
