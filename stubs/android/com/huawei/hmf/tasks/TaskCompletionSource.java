/*
 * Stand-in for the Huawei HMF tasks library (com.huawei.hmf:tasks is not served by any registry
 * reachable here): only the members the vendored com.huawei.hmf.tasks.a code calls.
 */
package com.huawei.hmf.tasks;

import com.huawei.hmf.tasks.a.i;

public class TaskCompletionSource<TResult> {
    private final i<TResult> task = new i<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
