/*
 * Holds one ServiceProxy, created when this class is first initialized.
 */
package com.velbeno.kuaishou.addfp.android.service;

final class ServiceProxyHolder {

    static final ServiceProxy INSTANCE = new ServiceProxy();
}
