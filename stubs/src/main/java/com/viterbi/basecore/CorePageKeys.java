/*
 * Stand-in for the ad SDK's page keys (com.viterbi.basecore, not served by any registry).
 */
package com.viterbi.basecore;

public final class CorePageKeys {
    public static final String MAIN_TWO = "main_two";

    private CorePageKeys() {
    }
}
