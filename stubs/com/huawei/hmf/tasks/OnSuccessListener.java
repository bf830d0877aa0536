// Stand-in (stubs/) for HMS's task success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
