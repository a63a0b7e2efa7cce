package com.renraren.framework.operation;

/**
 * This interface is IoThreadPool Operation.if app has big IO command
 * just implement Operation extends this interface will auto post Operation
 * to IoPipeThreadPool
 */
public interface IoPipeOperation {
}
