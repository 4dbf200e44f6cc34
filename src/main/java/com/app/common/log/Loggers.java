/*
 * Gives a BaseLogger over the java.util.logging logger named by the owner class's full name.
 */
package com.app.common.log;

public final class Loggers {
    public static Logger get(Class<?> owner) {
        return new BaseLogger(java.util.logging.Logger.getLogger(owner.getName()));
    }
}
