/*
 * Only holds the ServiceProxy passed in; it has no methods of its own.
 */
package com.velbeno.kuaishou.addfp.android.service;

final class ServiceInvoker {

    final ServiceProxy serviceProxy;

    ServiceInvoker(ServiceProxy serviceProxy) {
        this.serviceProxy = serviceProxy;
    }
}
