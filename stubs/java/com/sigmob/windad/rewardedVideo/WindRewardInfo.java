/* Stand-in for the Sigmob ad SDK (WindAd), which cannot be had here. */
package com.sigmob.windad.rewardedVideo;

/** What a closed reward video earned; the adapters read nothing of it. */
public class WindRewardInfo {
}
