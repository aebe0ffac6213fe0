/*
 * Stand-in for Glide's com.bumptech.glide.Priority (Glide is not served under the names the app
 * calls): the order in which queued loads are started, most urgent first.
 */
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
