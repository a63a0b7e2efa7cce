/*
 * Holds one process-wide set of framework managers for events, database metadata, shared
 * preferences and queued operations. The managers are built together with the singleton. init
 * stores the context, names the database, prepares preferences and resumes persisted operations.
 * It must run before getContext returns non-null or before preferences are used. destroy stops the
 * operation manager.
 */
package com.renraren.framework.application;

import android.content.Context;

import com.renraren.framework.database.DatabaseManager;
import com.renraren.framework.event.EventBusManager;
import com.renraren.framework.operation.OperationManager;
import com.renraren.framework.persistence.FrameWorkSharedPreferenceManager;

public class FrameworkApplication {

    private Context context;

    private EventBusManager eventBusManager = new EventBusManager();

    private DatabaseManager databaseManager = new DatabaseManager();

    private FrameWorkSharedPreferenceManager sharedPreferenceManager = new FrameWorkSharedPreferenceManager();

    private OperationManager operationManager = new OperationManager();

    public void init(Context context) {
        this.context = context;
        // The database name is fixed, so DatabaseManager derives "anonymous.db" here.
        databaseManager.init("anonymous");
        sharedPreferenceManager.init(this.context);
        operationManager.resumeAllPersistenceOperation();
    }

    private static FrameworkApplication frameworkApplication = new FrameworkApplication();

    public static FrameworkApplication getInstance() {
        return frameworkApplication;
    }

    public Context getContext() {
        return context;
    }

    public EventBusManager getEventBusManager() {
        return eventBusManager;
    }

    public FrameWorkSharedPreferenceManager getSharedPreferenceManager() {
        return sharedPreferenceManager;
    }

    public OperationManager getOperationManager() {
        return operationManager;
    }

    public void destroy() {
        if (operationManager != null) {
            operationManager.destroy();
        }
    }

}
