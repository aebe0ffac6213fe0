/*
 * Stand-in for the ad SDK's (obfuscated) page keys class com.viterbi.basecore.IL1Iii_2, not served
 * by any registry. Names stay as the callers spell them.
 */
package com.viterbi.basecore;

public final class IL1Iii_2 {
    public static final String I1I = "page_three";
    public static final String I丨L = "page_four";
    public static final String Ilil = "page_my";

    private IL1Iii_2() {
    }
}
