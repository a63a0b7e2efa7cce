package com.renraren.framework.defination;

/**
 * This interface is Presenter base implements class
 */
public interface Presenter {
}
