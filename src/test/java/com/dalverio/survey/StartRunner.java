/*
 * Runs StartFlow through JUnitCore, prints the stack trace of every failure, and exits with 0 only
 * when the run succeeded, otherwise with 1.
 */
package com.dalverio.survey;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs {@link StartFlow} under Robolectric as the host and prints what each
 * screen shows. Steps come from -Dstart.steps (see StartFlow).
 */
public final class StartRunner {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartFlow.class);
        for (Failure f : result.getFailures()) {
            System.out.println("start failed: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
