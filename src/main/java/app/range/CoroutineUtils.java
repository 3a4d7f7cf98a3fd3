/*
 * Gathers unrelated static helpers. One fetches an OpenID identifier by binding a system service
 * and blocking while it connects. The others support coroutine resumption: converting between
 * Result values and completion states, resuming a continuation either directly or within its
 * thread context, and cancelling a context's Job. The last one clamps an int into a range.
 */
package app.range;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import java.util.concurrent.CancellationException;

import jobs.CompletedExceptionally;
import jobs.CompletedWithCancellation;
import jobs.CoroutineContextKt;
import jobs.DispatchedTask;
import jobs.Job;
import jobs.UndispatchedCoroutine;

import dispatch.DispatchedContinuation;
import dispatch.ThreadContextKt;

import core.Result;
import core.Unit;

import collections.SdkState;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import functions.Function1;

import openid.OpenIdHelper;

import results.ResultKt;

public class CoroutineUtils {
    public static String getOaid(Context context) {
        String oaid;
        // The SDK must be initialized before any call; otherwise this throws at once.
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        OpenIdHelper idHelper = OpenIdHelper.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // Locking on the shared helper lets only one caller bind or query at a time. The
        // main-thread check runs inside the lock because the wait below can block for up to three
        // seconds.
        synchronized (idHelper) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (idHelper.service == null) {
                // Bind the OpenID service and wait up to 3 seconds for the connection
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // Flag value 1 is Context.BIND_AUTO_CREATE. When binding fails, the wait is
                // skipped and the service stays null.
                if (applicationContext.bindService(intent, idHelper.connection, 1)) {
                    synchronized (idHelper.lock) {
                        try {
                            // Returns after at most 3000 ms, or sooner if another thread calls
                            // notify on the same lock.
                            idHelper.lock.wait(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If the service is still not connected after the wait, the caller gets "" instead
                // of an error.
                if (idHelper.service != null) {
                    try {
                        oaid = idHelper.getId(applicationContext, "OUID");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        oaid = "";
                    }
                } else {
                    oaid = "";
                }
            } else {
                // An already connected service is queried directly without rebinding; a remote
                // failure again yields "".
                try {
                    oaid = idHelper.getId(applicationContext, "OUID");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    oaid = "";
                }
            }
        }
        return oaid;
    }

    public static final boolean isCancellableMode(int mode) {
        // Only modes 1 and 2 count as cancellable; any other value answers false.
        return mode == 1 || mode == 2;
    }

    public static final <T> Object unwrapResult(Object state, Continuation<? super T> continuation) {
        // A CompletedExceptionally state becomes a failure Result carrying its cause, and any
        // other state passes through unchanged. The continuation argument is not used.
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    public static final <T> void dispatchResume(DispatchedTask<? super T> task, Continuation<? super T> continuation, boolean undispatched) {
        Object result;
        // The task's state is taken once and then turned into either a failure Result or the
        // success value, which is what the continuation is resumed with.
        Object state = task.takeState();
        Throwable exception = task.getExceptionalResult(state);
        if (exception != null) {
            result = ResultKt.createFailure(exception);
        } else {
            result = task.getSuccessfulResult(state);
        }
        // In undispatched mode, the continuation must be a DispatchedContinuation. Its delegate
        // resumes on the current thread with the delegate's thread context installed for the
        // duration of the call.
        if (undispatched) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Continuation delegate = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            // An undispatched completion is looked up only when updateThreadContext actually
            // installed thread elements.
            UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                // The previous thread context is restored here unless an undispatched completion
                // exists and clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    public static final <T> Object wrapOnCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
        // On success with a handler, the value is wrapped with the handler attached. On success
        // without a handler, the raw value is returned. On failure, the exception is wrapped in
        // CompletedExceptionally.
        Throwable exception = Result.exceptionOrNull(result);
        if (exception == null) {
            if (onCancellation != null) {
                return new CompletedWithCancellation(result, onCancellation);
            }
            return result;
        }
        return new CompletedExceptionally(exception, false, 2);
    }

    // Always cancels without a cause; the cause and mask are not consulted.
    public static void cancel$default(CoroutineContext context, CancellationException cancellationException, int mask, Object marker) {
        Job job = context.get(Job.Key.INSTANCE);
        if (job != null) {
            job.cancel(null);
        }
    }

    public static final void cancel(CoroutineContext context, CancellationException cancellationException) {
        // Does nothing when the context holds no Job.
        Job job = context.get(Job.Key.INSTANCE);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static final int coerceIn(int value, int minimumValue, int maximumValue) {
        // For example, coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0. coerceIn(5,
        // 10, 0) throws because the range is empty.
        if (minimumValue <= maximumValue) {
            if (value < minimumValue) {
                return minimumValue;
            }
            if (value > maximumValue) {
                return maximumValue;
            }
            return value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }
}
