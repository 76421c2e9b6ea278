package com.peldelin.u62194p821815;

/** Automatically generated, do not modify. */
public final class Manifest {
    /**
     * Permission name string scoped to this app's package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.peldelin.u62194p821815.permission.C2D_MESSAGE";
    }
}
