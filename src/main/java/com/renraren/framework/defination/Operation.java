package com.renraren.framework.defination;

/**
 * This interface is Operation implementation interface
 */
public interface Operation extends Runnable {

    /**
     * Start operation, if you call this work, you must implement your business logic code
     */
    public void start();

    /**
     *  get operation name
     * @return
     */
    public String getName();

}
