/*
 * Exposes the custom permission name as a constant for compile-time reference.
 */
package com.game.test;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.xl.xsszt.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
