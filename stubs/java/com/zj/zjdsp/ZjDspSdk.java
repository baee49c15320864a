/* Stand-in for the maker's DSP ad SDK (ZjDsp), which cannot be had here. */
package com.zj.zjdsp;

/** Only looked for: its presence tells ZjSdk that the DSP SDK is there. */
public final class ZjDspSdk {
}
