/*
 * Runs operations on executors that are built on first use, one for each kind. Normal, I/O-pipe
 * and persistence operations each get their own ThreadPoolExecutor, which is created again if
 * destroy has shut it down. The execute methods are package-private and are reached from the
 * operation classes' start methods. destroy stops every executor that exists.
 */
package com.renraren.framework.operation;

import com.baidu.image.utils.LogUtil;
import com.renraren.framework.defination.Operation;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is Thread pool manager
 */
public class OperationThreadPool {

    private BlockingQueue singleDisturbTaskQueue = new ArrayBlockingQueue(1);
    private ExecutorService singleDisturbThreadPool;

    private BlockingQueue singleReplaceTaskQueue = new ArrayBlockingQueue(1);
    private ExecutorService singleReplaceThreadPool;

    private ExecutorService cpuRelatedThreadPool;

    private ExecutorService normalThreadPool;

    private ExecutorService ioPipeThreadPool;

    private ExecutorService sessionThreadPool;

    private ScheduledThreadPoolExecutor scheduledThreadPool;

    private ExecutorService logReportThreadPool;

    private ExecutorService persistenceThreadPool;

    /**
     * Synchronized so that two threads calling execute at the same moment cannot both build a pool
     * and lose one of them.
     */
    private synchronized void initNormalThreadPool() {
        if (normalThreadPool == null
                || normalThreadPool.isShutdown() || normalThreadPool.isTerminated()) {
            // Up to 20 threads run at once. Further operations wait in a queue of 1000, and only
            // when that queue is full do extra threads start, up to 1000. A keep-alive of
            // Integer.MAX_VALUE seconds means extra threads are practically never reclaimed.
            normalThreadPool = new ThreadPoolExecutor(20, 1000, Integer.MAX_VALUE, TimeUnit.SECONDS,
                    new ArrayBlockingQueue(1000), new ThreadPoolExecutor.DiscardPolicy() {

                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                    // Overriding rejectedExecution swaps DiscardPolicy's behaviour for a log line;
                    // the operation is still dropped, neither run nor thrown back to the caller.
                    LogUtil.e("OperationThreadPool", "NormalThreadPool discard runnable. r=" + r.hashCode());
                }
            });
        }
    }

    private synchronized void initIoPipeThreadPool() {
        if (ioPipeThreadPool == null
                || ioPipeThreadPool.isShutdown() || ioPipeThreadPool.isTerminated()) {
            // A single core thread runs I/O-pipe operations one at a time in submission order.
            // With one running and 1000 queued, the next submission starts a second thread, and
            // that order no longer holds.
            ioPipeThreadPool = new ThreadPoolExecutor(1, 1000, Integer.MAX_VALUE, TimeUnit.SECONDS,
                    new ArrayBlockingQueue(1000), new ThreadPoolExecutor.DiscardPolicy() {

                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                    LogUtil.e("OperationThreadPool", "IoPipeThreadPool discard runnable. r=" + r.hashCode());
                }
            });
        }
    }

    private synchronized void initPersistenceThreadPool() {
        if (persistenceThreadPool == null
                || persistenceThreadPool.isShutdown() || persistenceThreadPool.isTerminated()) {
            // Sized the same as the I/O-pipe pool, so persistence operations also run one at a
            // time until the queue of 1000 fills.
            persistenceThreadPool = new ThreadPoolExecutor(1, 1000, Integer.MAX_VALUE, TimeUnit.SECONDS,
                    new ArrayBlockingQueue(1000), new ThreadPoolExecutor.DiscardPolicy() {

                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                    LogUtil.e("OperationThreadPool", "PersistenceThreadPool discard runnable. r=" + r.hashCode());
                }
            });
        }
    }

    /**
     * Execute runnable
     */
    void executeNormalOperation(Operation operation) {
        initNormalThreadPool();
        // Package-private, so only operation classes in this package can submit work here.
        this.normalThreadPool.execute(operation);
    }

    void executeIoPipeOperation(Operation operation) {
        initIoPipeThreadPool();
        this.ioPipeThreadPool.execute(operation);
    }

    void executePersistenceOperation(Operation operation) {
        initPersistenceThreadPool();
        this.persistenceThreadPool.execute(operation);
    }

    void destroy() {
        if (sessionThreadPool != null) {
            // shutdownNow interrupts running operations and returns queued ones unrun; only pools
            // that were ever created are touched.
            sessionThreadPool.shutdownNow();
        }
        if (normalThreadPool != null) {
            normalThreadPool.shutdownNow();
        }
        if (singleDisturbThreadPool != null) {
            singleDisturbThreadPool.shutdownNow();
        }
        if (singleReplaceThreadPool != null) {
            singleReplaceThreadPool.shutdownNow();
        }
        if (cpuRelatedThreadPool != null) {
            cpuRelatedThreadPool.shutdownNow();
        }
        if (ioPipeThreadPool != null) {
            ioPipeThreadPool.shutdownNow();
        }
        if (persistenceThreadPool != null) {
            persistenceThreadPool.shutdownNow();
        }
        if (logReportThreadPool != null) {
            logReportThreadPool.shutdownNow();
        }
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
        }
    }
}
