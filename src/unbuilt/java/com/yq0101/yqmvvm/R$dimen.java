/*
 * Dimension resource IDs as non-final static ints read at run time. Each field holds only an ID,
 * so the actual dp or sp size has to be looked up in resources through it.
 */
package com.yq0101.yqmvvm;

public final class R$dimen {
  public static int helper_dp_0 = 2131165912;

  public static int helper_dp_0_5 = 2131165913;

  public static int helper_dp_12 = 2131165914;

  public static int helper_dp_13 = 2131165915;

  public static int helper_dp_14 = 2131165916;

  public static int helper_dp_24 = 2131165917;

  public static int helper_dp_4 = 2131165918;

  public static int helper_dp_44 = 2131165919;

  public static int helper_dp_64 = 2131165920;

  public static int helper_dp_80 = 2131165921;

  public static int helper_sp_14 = 2131165922;

  public static int helper_sp_15 = 2131165923;

  public static int helper_sp_16 = 2131165924;

  public static int helper_sp_17 = 2131165925;

  public static int helper_sp_18 = 2131165926;

  private R$dimen() {}
}
