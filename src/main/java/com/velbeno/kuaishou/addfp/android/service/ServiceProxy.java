/*
 * Reaches system binder services through the hidden android.os.ServiceManager class by reflection.
 * queryDescriptor asks a named service for its interface descriptor. transactByField uses that
 * descriptor to find the service's AIDL Stub class, reads a static int transaction code from the
 * named field, and sends the caller's parcels with that code. Failures are passed to
 * ErrorReporter, and failures during lookup give null.
 */
package com.velbeno.kuaishou.addfp.android.service;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final public class ServiceProxy {

    /**
     * This field is static and is replaced on every getInstance call, so it holds the most recent
     * context passed in.
     */
    static Context appContext;

    public static ServiceProxy getInstance(Context context) {
        ServiceProxy.appContext = context;
        return ServiceProxyHolder.INSTANCE;
    }

    // Only ServiceProxyHolder creates it
    ServiceProxy() {

    }

    /**
     * This is null when the class cannot be loaded; later reflective calls then throw and are
     * caught like any other failure.
     */
    private final Class serviceManager = loadServiceManager();
    private String[] serviceDescriptors;
    private String[] serviceNames;
    public BinderProxy binderProxy = new BinderProxy(this);
    private ServiceInvoker serviceInvoker = new ServiceInvoker(this);

    /**
     * Sends INTERFACE_TRANSACTION with an empty request parcel and reads the descriptor as the
     * reply's first string. Returns null if the service is missing or any step throws.
     */
    final String queryDescriptor(String serviceName) {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = null;

        try {

            Method getService = this.serviceManager.getDeclaredMethod("getService", String.class);
            // Invoke ServiceManager.getService()
            IBinder service = (IBinder) getService.invoke(null, serviceName);
            service.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
            descriptor = reply.readString();

        } catch (Throwable t) { // NoSuchMethodException

            ErrorReporter.report(t);

        } finally {

            data.recycle();
            reply.recycle();

        }

        return descriptor;
    }

    /**
     * Returns the caller's reply parcel even when transact itself threw. Returns null when the
     * descriptor, field name, service or code is unavailable. Neither parcel is recycled here.
     */
    final Parcel transactByField(String serviceName, String fieldName, Parcel data, Parcel reply) {

        String descriptor = queryDescriptor(serviceName);
        if (descriptor == null || fieldName == null) {
            return null;
        }

        Object service = null;
        int transactCode = -1;

        try {

            Method getService = this.serviceManager.getDeclaredMethod("getService", String.class);
            service = getService.invoke(null, serviceName);
            // For a descriptor such as a.b.IFoo, the generated stub is the nested class
            // a.b.IFoo$Stub, and its static fields hold the transaction codes.
            Class serviceClass = Class.forName(descriptor + "$Stub");
            Field transactField = serviceClass.getDeclaredField(fieldName);
            transactField.setAccessible(true);
            // Static field, so no instance is needed
            transactCode = transactField.getInt(null);

        } catch (Throwable t) { // NoSuchMethodException, ClassNotFoundException, NoSuchFieldException, IllegalAccessException

            ErrorReporter.report(t);
        }

        // transactCode keeps its starting value of -1 when the field lookup failed.
        if (service == null || transactCode < 0) {

            return null;
        }

        try {

            ((IBinder) service).transact(transactCode, data, reply, 0);

        } catch (Throwable t) { // RemoteException

            ErrorReporter.report(t);

        }

        return reply;
    }

    private static Class loadServiceManager() {

        Class serviceManager = null;

        try {
            serviceManager = Class.forName("android.os.ServiceManager");

        } catch (ClassNotFoundException cnfe) {
            ErrorReporter.report(cnfe);
        }

        return serviceManager;
    }
}
