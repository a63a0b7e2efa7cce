package com.renraren.framework.operation;

import com.baidu.image.utils.LogUtil;
import com.renraren.framework.application.FrameworkApplication;
import com.renraren.framework.defination.Operation;
import com.renraren.framework.defination.Presenter;
import com.renraren.framework.event.UIEvent;

/**
 * This class is abstract class for all of Operation layer.
 * If you need implement normal business process, you can extend this class
 * <p/>
 * Operation thread safe tip: do not do critical operation in Operation
 */
public abstract class BaseOperation implements Operation {

    /**
     * This variable is for Operation key store
     */
    private String presenterObjectKey;

    /**
     * This variable is for Presenter class name to distinguish Operation
     */
    private String presenterTypeKey;

    /**
     * The presenter itself. The UI event bus holds presenters weakly, so one that nothing else holds (an anonymous
     * listener) is kept here and handed on with the event until the event is delivered.
     */
    private Presenter presenter;

    /**
     * This variable at Operation thread pool
     */
    protected OperationThreadPool operationThreadPool =
            FrameworkApplication.getInstance().getOperationManager().getThreadPool();

    /**
     * implement Operation business logic
     *
     * @return
     */
    protected abstract boolean startWorkFlow();

    /**
     * Call method to set UIEvent post key in Presenter
     *
     * @param presenter
     */
    public void setUIEventListener(Presenter presenter) {
        this.presenter = presenter;
        presenterTypeKey = presenter.getClass().getName();
        // UI events are tagged with this hash-code string, and presenters match on it.
        presenterObjectKey = String.valueOf(presenter.hashCode());
    }

    /**
     * Wrap operation to run, Don't call this method
     */
    @Override
    public final void run() {
        // The method is final so that every operation gets timing, logging and terminate whatever
        // the subclass does.
        long beginTime = System.currentTimeMillis();
        boolean result = false;
        try {
            // The pool thread keeps this name after the operation ends, until another operation
            // renames it.
            Thread.currentThread().setName(this.getName());
            result = startWorkFlow();
        } catch (Throwable exception) {
            LogUtil.e("Runtime exception in " + getName(), exception);
            // The finally block still runs, so the log reports false and terminate is called.
            return;
        } finally {
            long endTime = System.currentTimeMillis();
            LogUtil.printOperation(getName(), "finish: "
                    + result + " cost:" + (endTime - beginTime) + "ms");
            // Runs after success, after failure and after an exception alike.
            terminate();
        }
    }

    /**
     * This method is override for fill in work at exit Operation
     */
    public void terminate() {
    }

    /**
     * This method is send a UIEvent to present layer
     *
     * @param model
     */
    protected void sendUIEvent(Object model) {
        UIEvent event = new UIEvent(model);
        // The type is null unless setUIEventListener was called before this.
        event.setType(presenterObjectKey);
        event.setListener(presenter);
        FrameworkApplication.getInstance().getEventBusManager().getUIEventBus().post(event);
    }

}
