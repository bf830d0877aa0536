// Stand-in (stubs/) for HMS's task failure listener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
