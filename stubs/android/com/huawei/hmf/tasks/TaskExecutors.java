/*
 * Stand-in for the Huawei HMF tasks library (com.huawei.hmf:tasks is not served by any registry
 * reachable here): only the members the vendored com.huawei.hmf.tasks.a code calls.
 */
package com.huawei.hmf.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    public static Executor immediate() {
        return IMMEDIATE;
    }
}
