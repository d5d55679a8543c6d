/*
 * Plain stand-in for Google Play services' Task (not served by any registry here). Every task of
 * the stand-ins is complete when it is made, so listeners are called at once.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {

    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** Whether the task succeeded. */
    public boolean a() {
        return failure == null;
    }

    /** The result; throws when the task failed. */
    public T b() {
        if (failure != null) {
            throw new IllegalStateException(failure.getMessage(), failure);
        }
        return result;
    }

    /**
     * The activity is ignored; Play services drops a listener added with an activity once that
     * activity stops.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (a()) {
            listener.onSuccess(result);
        }
        return this;
    }
}
