/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.elvalia.cmall;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.elvalia.cmall.permission.C2D_MESSAGE";
  }
}
