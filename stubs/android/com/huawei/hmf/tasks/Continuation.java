/*
 * Stand-in for the Huawei HMF tasks library (com.huawei.hmf:tasks is not served by any registry
 * reachable here): only the members the vendored com.huawei.hmf.tasks.a code calls.
 */
package com.huawei.hmf.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
