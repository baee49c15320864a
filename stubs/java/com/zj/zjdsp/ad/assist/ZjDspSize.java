/* Stand-in for the maker's DSP ad SDK (ZjDsp), which cannot be had here. */
package com.zj.zjdsp.ad.assist;

public class ZjDspSize {
    public ZjDspSize(int width, int height) {
    }
}
