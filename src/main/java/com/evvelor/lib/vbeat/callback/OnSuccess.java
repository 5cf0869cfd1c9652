/*
 * Single-method callback taking no arguments and returning nothing, so lambdas fit it.
 */
package com.evvelor.lib.vbeat.callback;

@FunctionalInterface
public interface OnSuccess {
    void execute();
}
