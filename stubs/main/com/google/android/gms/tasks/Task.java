// Stand-in for Play services' Task: runs its work later on the main thread and hands the result
// to its success listeners, or the exception to its failure listeners.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<TResult> {
    private final List<OnSuccessListener<? super TResult>> mSuccessListeners = new ArrayList<>();
    private final List<OnFailureListener> mFailureListeners = new ArrayList<>();

    /**
     * Listeners added after the work runs are never called, unlike Play services, which still
     * calls them.
     */
    public Task(final Callable<TResult> work) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TResult result;
                try {
                    result = work.call();
                } catch (Exception e) {
                    for (OnFailureListener listener : mFailureListeners) {
                        listener.onFailure(e);
                    }
                    return;
                }
                for (OnSuccessListener<? super TResult> listener : mSuccessListeners) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        mSuccessListeners.add(listener);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        mFailureListeners.add(listener);
        return this;
    }
}
