/*
 * Stand-in for the ad SDK's scene names (com.viterbi.basecore, not served by any registry).
 */
package com.viterbi.basecore;

public enum CoreScene {
    DEFAULT
}
