/*
 * Stand-in for the Huawei HMF tasks library (com.huawei.hmf:tasks is not served by any registry
 * reachable here): only the members the vendored com.huawei.hmf.tasks.a code calls.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
