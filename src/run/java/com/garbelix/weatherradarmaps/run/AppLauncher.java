/*
 * Runs AppBoot's boot method through JUnitCore. The screenshot path is passed in a system property
 * that boot reads. Each failure's stack trace is printed, and the exit code is 0 on success and 1
 * on any failure.
 */
package com.garbelix.weatherradarmaps.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * Starts the app outside the test suite: runs AppBoot under Robolectric, which opens the launcher
 * activity, prints the texts on its screen and writes a screenshot to the path given as argument.
 */
public class AppLauncher {
    public static void main(String[] args) {
        System.setProperty("screenshot.file", args.length > 0 ? args[0] : "screen.png");
        Result result = new JUnitCore().run(Request.method(AppBoot.class, "boot"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
