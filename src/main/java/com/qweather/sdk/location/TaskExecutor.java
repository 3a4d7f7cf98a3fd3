package com.qweather.sdk.location;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * Chosen once when the class loads.
     */
    private static final TaskExecutor instance = createInstance();

    public static TaskExecutor getInstance(){
        return instance;
    }

    // On Android, tasks are posted to the main thread; elsewhere a thread pool is used
    private static TaskExecutor createInstance() {
        try {
            // The presence of android.os.Build is the sole test for running on Android.
            Class.forName("android.os.Build");
            return new MainThreadTaskExecutor();
        } catch (ClassNotFoundException e) {
            return new TaskExecutor();
        }
    }

    public void execute(Runnable runnable){
        getExecutor().execute(runnable);
    }

    public Executor getExecutor() {
        // Each call builds a new cached pool, so every execute call gets its own pool.
        return Executors.newCachedThreadPool();
    }

    public static class MainThreadTaskExecutor extends TaskExecutor {
        @Override
        public Executor getExecutor(){
            return new MainThreadExecutor();
        }

        public static class MainThreadExecutor implements Executor {
            /**
             * Runnables run on the main thread in post order. A new Handler is created per
             * getExecutor call.
             */
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable runnable){
                handler.post(runnable);
            }
        }
    }
}
