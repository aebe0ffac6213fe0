/*
 * Stand-in for Glide's DiskCacheStrategy under its obfuscated name com.bumptech.glide.load.LlLI1.ILL.
 * IL1Iii is ALL: keep the decoded picture in the loader's memory cache so a second load of the same
 * model is served without reading or fetching it again.
 */
package com.bumptech.glide.load.LlLI1;

public final class ILL {

    /** DiskCacheStrategy.ALL: cache the result. */
    public static final ILL IL1Iii = new ILL(true);

    private final boolean cacheResult;

    private ILL(boolean cacheResult) {
        this.cacheResult = cacheResult;
    }

    public boolean cachesResult() {
        return cacheResult;
    }
}
