/*
 * Exposes the app's C2D_MESSAGE permission name as a nested string constant.
 */
package com.jalvora.universitybitcoin;

public final class Manifest
{
    public static final class permission
    {
        public final static String C2D_MESSAGE = "com.jalvora.universitybitcoin.permission.C2D_MESSAGE";
    }
}
