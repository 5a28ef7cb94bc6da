/*
 * Holds the backend server base address as a public constant; instances carry no state.
 */
package com.jalvora.universitybitcoin.Console;

import java.io.Serializable;

public class Datalink implements Serializable {
    private static final long serialVersionUID = 1;
    public static final String SERVER_URL =
                "http://api-host.example/backend";
}
