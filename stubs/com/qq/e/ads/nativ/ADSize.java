// Stand-in for the GDT ad SDK (an ad service, not rebuilt): the size asked for a native express
// ad, in dp; AUTO_HEIGHT lets the ad choose its height.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
