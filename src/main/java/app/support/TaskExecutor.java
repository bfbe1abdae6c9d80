/*
 * Shared thread pool with no core threads, up to 200 threads and a 30 ms keep-alive. Its
 * SynchronousQueue hands each task straight to a thread, and getInstance creates the pool with
 * double-checked locking on a volatile field.
 */
package app.support;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {

    public static volatile TaskExecutor instance = null;

    public TaskExecutor() {
        super(0, 200, 30L, TimeUnit.MILLISECONDS, new SynchronousQueue());
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }


}
