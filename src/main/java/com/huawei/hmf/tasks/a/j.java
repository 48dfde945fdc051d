package com.huawei.hmf.tasks.a;

import android.os.Looper;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import unnamed.CompletionCounter;

/**
 * Utility to help {@link Task task} API.
 *
 */
public final class j {

    /**
     * Returns a Task that is already completed with the given result.
     */
    public static <TResult> Task<TResult> a(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    /**
     * Creates a {@link Task} that is complete when all of the {@code tasks} have completed.
     *
     * <p> The value of the returned task is a List containing the input tasks, in the same order.
     */
    public static Task<List<Task<?>>> a(Collection<? extends Task<?>> tasks) {
        return c(tasks).continueWith(new Continuation<Void, List<Task<?>>>() {
            @Override
            public final List<Task<?>> then(Task<Void> completeTask) throws Exception {
                // Built only after every task has completed, in the collection's iteration order.
                List<Task<?>> results = new ArrayList<>(tasks.size());
                results.addAll(tasks);
                return results;
            }
        });
    }

    /**
     * Creates a {@link Task} that is complete when all of the {@code tasks} have completed.
     *
     * <p> The value of the returned task is a List containing the results of the input tasks,
     * in the same order.
     *
     */
    public static <TResult> Task<List<TResult>> b(Collection<? extends Task<?>> tasks) {
        return c(tasks).continueWith(new Continuation<Void, List<TResult>>() {
            @Override
            @SuppressWarnings("unchecked")
            public final List<TResult> then(Task<Void> task) throws Exception {
                List<TResult> results = new ArrayList<>();
                // The cast is unchecked, so a wrong TResult shows up as a ClassCastException where
                // the caller reads an element.
                for (Task<?> task1 : tasks) {
                    results.add((TResult) task1.getResult());
                }
                return results;
            }
        });
    }

    /**
     * Registers one shared counter as success, failure and cancel listener on every task
     * and returns the task it completes.
     */
    public static Task<Void> c(Collection<? extends Task<?>> tasks) {
        // An empty collection yields an already completed task with a null result, and no
        // listeners are registered.
        if (tasks.isEmpty()) {
            return a((Void) null);
        }

        // Every element is checked before any listener is added, so a null element throws without
        // leaving listeners on earlier tasks.
        for (Task<?> task : tasks) {
            Objects.requireNonNull(task, "task can not is null");
        }
        i<Void> completableTask = new i<>();
        CompletionCounter counter = new CompletionCounter(tasks.size(), completableTask);
        for (Task<?> task : tasks) {
            // The immediate executor runs the counter on whichever thread completes each task.
            task.addOnSuccessListener(TaskExecutors.immediate(), counter);
            task.addOnFailureListener(TaskExecutors.immediate(), counter);
            task.addOnCanceledListener(TaskExecutors.immediate(), counter);
        }
        return completableTask;
    }

    /**
     * Returns the result of the provided {@link Task}.
     *
     * <p> Throws {@link ExecutionException} if the provided {@link Task} was not successful,
     * with its exception as the cause.
     *
     */
    public static <TResult> TResult a(Task<TResult> task) throws ExecutionException {
        // Any task that did not succeed takes this branch, so getResult is reached only after
        // success.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        } else {
            return task.getResult();
        }
    }

    public final <TResult> Task<TResult> a(Executor executor,
            java.util.concurrent.Callable<TResult> callable) {
        TaskCompletionSource<TResult> result = new TaskCompletionSource<>();
        // If execute throws, the returned task fails instead of the exception propagating, so the
        // caller always gets a task.
        try {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // An exception from the callable becomes the task's failure.
                        result.setResult(callable.call());
                    } catch (Exception e) {
                        result.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            result.setException(e);
        }
        return result.getTask();
    }


    /**
     * Throws only when called on the main thread, with message as the exception text.
     */
    public static void a(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Any one of the three callbacks opens the one-count latch, so a waiter wakes on completion
     * whatever the outcome.
     */
    public static final class a<TResult>
            implements
            OnSuccessListener<TResult>,
            OnCanceledListener,
            OnFailureListener {

        public final CountDownLatch a;

        public a() {
            this.a = new CountDownLatch(1);
        }

        @Override
        public final void onSuccess(TResult tResult) {
            a.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            a.countDown();
        }

        @Override
        public final void onCanceled() {
            a.countDown();
        }

    }
}
