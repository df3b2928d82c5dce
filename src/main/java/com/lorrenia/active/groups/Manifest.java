/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.lorrenia.active.groups;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.lorrenia.active.groups.permission.C2D_MESSAGE";
    }
}
