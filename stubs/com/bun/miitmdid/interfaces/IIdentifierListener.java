// Stand-in (stubs/) for the MSA OAID SDK's listener, which receives the device's id supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
