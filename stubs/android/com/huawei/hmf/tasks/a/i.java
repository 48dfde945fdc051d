/*
 * Stand-in for the HMF tasks library's task implementation (com.huawei.hmf:tasks is not served by
 * any registry reachable here): a task that is completed once, with a result, an exception or a
 * cancel, and then runs its listeners on their executors.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class i<TResult> extends Task<TResult> {
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public void setResult(TResult value) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
        }
        fire();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            exception = e;
        }
        fire();
    }

    public void setCanceled() {
        synchronized (this) {
            if (complete) return;
            complete = true;
            canceled = true;
        }
        fire();
    }

    private void fire() {
        List<Runnable> run;
        synchronized (this) {
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void add(final Executor executor, final Runnable action) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                executor.execute(action);
            }
        };
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<? super TResult> listener) {
        add(executor, new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) listener.onSuccess(getResult());
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, final OnFailureListener listener) {
        add(executor, new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful() && !isCanceled()) listener.onFailure(getException());
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, final OnCanceledListener listener) {
        add(executor, new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) listener.onCanceled();
            }
        });
        return this;
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation) {
        final i<TContinuationResult> next = new i<>();
        add(TaskExecutors.immediate(), new Runnable() {
            @Override
            public void run() {
                try {
                    next.setResult(continuation.then(i.this));
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }
}
