/*
 * Keeps the one operation thread pool and stores PersistenceOperation state in shared preferences
 * so unfinished operations can be rebuilt. savePersistenceOperation marshals an operation's
 * Bundle, Base64-encodes it and stores it under a key made of a prefix, the class name and the
 * creation timestamp; removePersistenceOperation rebuilds that key to delete it.
 * resumeAllPersistenceOperation reads the stored entries on a new thread, orders them by creation
 * time and recreates each operation through its Bundle constructor before starting it.
 */
package com.renraren.framework.operation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.image.utils.LogUtil;
import com.renraren.framework.application.FrameworkApplication;
import com.renraren.framework.utils.ParcelableUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * This class is provide manager Operation new and life
 */
public class OperationManager {

    /**
     * Static, so every OperationManager shares one pool, and destroy shuts it down for all of
     * them.
     */
    private static OperationThreadPool operationThreadPool = new OperationThreadPool();

    public OperationThreadPool getThreadPool() {
        return operationThreadPool;
    }

    public void resumeAllPersistenceOperation() {

        Thread mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Resuming waits five seconds; an interrupt only ends the wait early, and the
                    // resume still runs.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // getAll returns every stored preference, not only operation records; keys without
                // the prefix are sorted too but skipped below.
                Map<String, ?> map =
                        FrameworkApplication.getInstance().getSharedPreferenceManager().getAll();
                if (map != null) {
                    List<Map.Entry<String, ?>> infoIds = new ArrayList<Map.Entry<String, ?>>(map.entrySet());
                    // Order by the creation timestamp stored in the key
                    Collections.sort(infoIds, new Comparator<Map.Entry<String, ?>>() {

                        public int compare(Map.Entry<String, ?> o1, Map.Entry<String, ?> o2) {
                            int result = 0;
                            Long t1 = parseTimestamp(o1.getKey());
                            Long t2 = parseTimestamp(o2.getKey());
                            if (t1 != null && t2 != null) {
                                // Timestamps are compared to the whole second: 12999 and 12001
                                // both become 12 and compare equal, and because Collections.sort
                                // is stable such entries keep their map order.
                                long s1 = t1 / 1000;
                                long s2 = t2 / 1000;
                                result = s1 < s2 ? -1 : (s1 == s2 ? 0 : 1);
                            } else if (t1 != null || t2 != null) {
                                // Keys with a numeric third part come before keys without one.
                                result = t1 != null ? -1 : 1;
                            } else {
                                result = o1.getKey().toString().compareTo(o2.getKey());
                            }
                            return result;
                        }
                    });
                    for (Map.Entry<String, ?> entry : infoIds) {
                        String key = entry.getKey();
                        if (!TextUtils.isEmpty(key) && key.startsWith("persistenceOperation")) {
                            // For "persistenceOperation_com.example.Upload_12345" the split puts
                            // the class name at index 1 and the timestamp at index 2.
                            String[] arr = key.split("_");
                            try {
                                if (1 < arr.length) {
                                    String className = arr[1];
                                    String base64Str = (String) map.get(key);
                                    byte[] source = Base64.decode(base64Str, Base64.DEFAULT);
                                    Bundle savedInstanceState = ParcelableUtil.unmarshall(source, Bundle.CREATOR);

                                    Class clazz = Class.forName(className);
                                    // The subclass needs a public constructor taking one Bundle,
                                    // because getConstructor finds only public constructors.
                                    Constructor constructor = clazz.getConstructor(Bundle.class);
                                    PersistenceOperation newCommand =
                                            (PersistenceOperation) constructor.newInstance(savedInstanceState);
                                    // start saves the record again with a higher retry count
                                    // before it queues the operation.
                                    newCommand.start();
                                }
                            } catch (Exception ex) {
                                LogUtil.e("OperationManager", ex);
                                // Any failure, such as undecodable data, a missing class or
                                // constructor, or a class that is not a PersistenceOperation,
                                // deletes the record so later resumes do not try it again.
                                LogUtil.printOperation("resumeAllOperation error, remove key: " + key);
                                FrameworkApplication.getInstance().
                                        getSharedPreferenceManager().remove(key);
                            }
                        }
                    }
                }
            }
        });
        mThread.start();
    }

    private static Long parseTimestamp(String key) {
        try {
            // Returns the third underscore-separated part as a number, or null when there is no
            // such part or it is not numeric.
            return Long.parseLong(key.split("_")[2]);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void savePersistenceOperation(PersistenceOperation pop) {
        Bundle savedInstanceState = pop.getSavedInstanceState();
        // The creation time is stamped only once, so repeated saves reuse one key and overwrite
        // the same record instead of adding new ones.
        if (!savedInstanceState.containsKey("createtimestamp")) {
            savedInstanceState.putLong("createtimestamp", System.currentTimeMillis());
        }
        String id = "persistenceOperation_" + pop.getClass().getName() + "_"
                + savedInstanceState.getLong("createtimestamp");
        FrameworkApplication.getInstance().getSharedPreferenceManager().save(
                id, Base64.encodeToString(ParcelableUtil.marshall(savedInstanceState), Base64.DEFAULT));
        LogUtil.printOperation("savePersistenceOperation : " + id);
    }

    public synchronized void removePersistenceOperation(PersistenceOperation pop) {
        if (pop != null && pop.getSavedInstanceState() != null) {
            String id = "persistenceOperation_" + pop.getClass().getName() + "_"
                    + pop.getSavedInstanceState().getLong("createtimestamp");
            FrameworkApplication.getInstance().getSharedPreferenceManager().remove(id);
            LogUtil.printOperation("removePersistenceOperation : " + id);
        }
    }

    public void destroy() {
        // shutdownNow cuts off pending and running operations; an operation started afterwards
        // builds a fresh pool.
        operationThreadPool.destroy();
    }
}
