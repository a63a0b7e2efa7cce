/*
 * Lets an operation survive a restart by keeping its state in a Bundle that is saved before the
 * operation is queued and removed when it ends. start checks the expiry and retry limits, saves
 * the Bundle through OperationManager, then sends the operation to the I/O-pipe pool for an
 * IoPipeOperation or to the persistence pool otherwise. terminate, which BaseOperation.run calls
 * in its finally block, deletes the record.
 */
package com.renraren.framework.operation;

import android.os.Bundle;

import com.baidu.image.utils.LogUtil;
import com.renraren.framework.application.FrameworkApplication;

/**
 * This abstract class is for user-define persistence work flow
 * Business Operation just need implement this class
 */
public abstract class PersistenceOperation extends BaseOperation {

    protected Bundle savedInstanceState = new Bundle();

    /**
     * Subclasses need a public constructor taking a Bundle
     * so that saved operations can be resumed
     */
    protected PersistenceOperation() {

    }

    @Override
    public final void start() {
        try {
            // A RuntimeException while saving ends the operation here: terminate deletes any
            // record, and the operation never reaches a pool.
            saveBeforeStart();
        } catch (RuntimeException exception) {
            LogUtil.e("PersistenceOperation saveBeforeStart error.", exception);
            // The operation is not queued after this cleanup.
            terminate();
            return;
        }

        if (this instanceof IoPipeOperation) {
            operationThreadPool.executeIoPipeOperation(this);
        } else {
            operationThreadPool.executePersistenceOperation(this);
        }
    }

    private void saveBeforeStart() {
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, so a new operation counts from zero.
            int retryTimes = savedInstanceState.getInt("retrytimes");
            boolean isExpire = false;
            if (savedInstanceState.containsKey("createtimestamp")) {
                long createTime = savedInstanceState.getLong("createtimestamp");
                // Operations older than three days are dropped
                isExpire = Math.abs(System.currentTimeMillis() - createTime)
                        > 259200000L;

                if (isExpire) {
                    FrameworkApplication.getInstance().
                            getOperationManager().removePersistenceOperation(this);
                    // Returning skips the save, so no record is written, but start still queues
                    // the operation.
                    return;
                } else {
                    if (Math.abs(retryTimes) > 1000) {
                        FrameworkApplication.getInstance().
                                getOperationManager().removePersistenceOperation(this);
                        return;
                    }
                }
            }
            // Each start raises the saved count: a Bundle resumed with retrytimes 4 is saved with
            // 5.
            savedInstanceState.putInt("retrytimes", retryTimes + 1);
            savedInstanceState.
                    putLong("updatetimestamp", System.currentTimeMillis());
        }
        onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void terminate() {
        FrameworkApplication.getInstance().getOperationManager().removePersistenceOperation(this);
        onClearInstanceState(savedInstanceState);
        super.terminate();
    }

    protected void onSaveInstanceState(Bundle outState) {
        // The default writes the record; an override that does not call super stores nothing.
        FrameworkApplication.getInstance().getOperationManager().savePersistenceOperation(this);
    }

    protected void onClearInstanceState(Bundle savedInstanceState) {

    }

    final Bundle getSavedInstanceState() {
        return savedInstanceState;
    }
}
