/*
 * Forwards descriptor lookups and field-named transactions to the ServiceProxy it was built with,
 * adding nothing of its own.
 */
package com.velbeno.kuaishou.addfp.android.service;

import android.os.Parcel;

public final class BinderProxy {

    private final ServiceProxy serviceProxy;

    /**
     * The constructor is package-private, so only code in this package can create one.
     */
    BinderProxy(ServiceProxy serviceProxy) {
        this.serviceProxy = serviceProxy;
    }

    public String getDescriptor(String serviceName) {
        return this.serviceProxy.queryDescriptor(serviceName);
    }

    public Parcel transact(String serviceName, String fieldName, Parcel data, Parcel reply) {
        return this.serviceProxy.transactByField(serviceName, fieldName, data, reply);
    }
}
