// Stand-in (stubs/) for the MSA OAID SDK, a device's id service: the ids are random UUIDs made
// once per process, handed to the listener at once.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    /**
     * Random per process, unlike the real SDK, whose OAID stays the same for a device.
     */
    private static final String OAID = UUID.randomUUID().toString();
    private static final String AAID = UUID.randomUUID().toString();
    private static final String VAID = UUID.randomUUID().toString();

    private static final IdSupplier SUPPLIER = new IdSupplier() {
        public boolean isSupported() { return true; }
        public String getOAID() { return OAID; }
        public String getAAID() { return AAID; }
        public String getVAID() { return VAID; }
    };

    /** Returns 0, the SDK's code for success. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(true, SUPPLIER);
        return 0;
    }
}
