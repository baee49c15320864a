package com.zj.zjsdk.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The platforms this app can serve: those whose SDK classes are present.
 */
public enum PlatformRegistry {
    INSTANCE;

    public final Set<String> supportedPlatforms = Collections.synchronizedSet(new HashSet<String>());
}
