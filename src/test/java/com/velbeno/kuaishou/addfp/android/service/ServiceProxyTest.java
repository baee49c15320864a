/*
 * Checks the binder proxy held by ServiceProxy under Robolectric. It looks up a system service's
 * interface descriptor by service name and runs a transaction named by a field. An unknown service
 * gives null and a log entry rather than an exception.
 */
package com.velbeno.kuaishou.addfp.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest {

    @Test
    public void binderProxyQueriesDescriptorsAndTransactsByField() {
        BinderProxy binderProxy = ServiceProxy.getInstance(RuntimeEnvironment.getApplication()).binderProxy;

        assertEquals("android.content.IClipboard", binderProxy.getDescriptor("clipboard"));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // With a known field, transact returns the reply parcel it was given; with a field name
        // that doesn't exist, it returns null.
        assertSame(reply, binderProxy.transact("clipboard", "TRANSACTION_getPrimaryClip", data, reply));
        assertNull(binderProxy.transact("clipboard", "NO_SUCH_FIELD", data, reply));
        // Parcels from obtain are given back to the pool once the checks are done.
        data.recycle();
        reply.recycle();
    }

    @Test
    public void unknownServiceIsReportedAndGivesNull() {
        // Clears earlier logs, so the check below sees only this lookup's entry.
        ShadowLog.clear();
        assertNull(ServiceProxy.getInstance(RuntimeEnvironment.getApplication()).binderProxy.getDescriptor("no.such.service"));
        assertFalse(ShadowLog.getLogsForTag("ServiceProxy").isEmpty());
    }
}
