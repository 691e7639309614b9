package com.quateza.haruki.Princess;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name string for cloud-to-device messages, scoped to this package.
     */
    public static final String C2D_MESSAGE="com.quateza.haruki.Princess.permission.C2D_MESSAGE";
  }
}
