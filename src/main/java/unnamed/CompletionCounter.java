package unnamed;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.a.i;

import java.util.concurrent.ExecutionException;

/**
 * Shared success, failure and cancel listener of a when-all: once every one of the counted tasks
 * has completed, it completes the given task - with an exception if any failed, cancelled if any
 * was cancelled, else with a null result.
 */
public final class CompletionCounter implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    private final Object lock = new Object();
    private final int count;
    private final i<Void> task;
    private int completed;
    private int failed;
    private int canceled;
    private Exception exception;

    public CompletionCounter(int count, i<Void> task) {
        this.count = count;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            completed++;
            check();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            failed++;
            exception = e;
            check();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            canceled++;
            check();
        }
    }

    private void check() {
        if (completed + failed + canceled != count) {
            return;
        }
        if (exception != null) {
            task.setException(new ExecutionException(failed + " out of " + count + " underlying tasks failed", exception));
        } else if (canceled > 0) {
            task.setCanceled();
        } else {
            task.setResult(null);
        }
    }
}
