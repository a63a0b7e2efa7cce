package com.renraren.framework.operation;

/**
 * This abstract class is cover startWorkFlow implements Operation interface
 * Business Operation just need implement this class
 */
public abstract class NormalOperation extends BaseOperation {

    @Override
    public final void start() {
        // Always queued on the normal pool, because start is final.
        operationThreadPool.executeNormalOperation(this);
    }

}
