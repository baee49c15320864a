/* Stand-in for the Sigmob ad SDK (WindAd), which cannot be had here. */
package com.sigmob.windad;

import com.zj.stub.StubAds;

import java.util.Map;
import java.util.function.Consumer;

public class WindAdRequest {
    private final String placementId;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** Answers the request: refused before startWithOptions or without a placement id, else served. */
    public void answer(Consumer<WindAdError> refused, Runnable served) {
        StubAds.request(WindAds.sharedAds().isInit(), placementId,
                reason -> refused.accept(new WindAdError(StubAds.REFUSED, reason)), served);
    }
}
