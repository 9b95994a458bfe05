/*
 * An InvocationHandler for a dynamic proxy: it passes each call and its arguments to a fixed
 * target object and discards what the target returns.
 */
package com.sdk.poibase;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Forwards every call to the wrapped target and always returns null.
 */
public class ReflectiveProxyHandler implements InvocationHandler {

    private Object target;

    public ReflectiveProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException from
        // Method.invoke and are rethrown unchanged.
        method.invoke(target, args);

        return null;
    }

    private void inspectArgs(Method method, Object[] args) {
        String methodName = null;
        if (method != null) {
            methodName = method.getName();
        }

        int argLength = args == null ? 0 : args.length;

        if (argLength > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < argLength; i++) {
                Object arg = args[i];
                if (arg != null) {
                    boolean isCallback = arg instanceof com.didichuxing.foundation.rpc.RpcService.Callback;
                }
            }
        }
    }
}
