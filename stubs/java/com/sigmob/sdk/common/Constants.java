/* Stand-in for the Sigmob ad SDK (WindAd), which cannot be had here. */
package com.sigmob.sdk.common;

/** Only looked for: its presence tells ZjSdk that Sigmob is there. */
public final class Constants {
}
