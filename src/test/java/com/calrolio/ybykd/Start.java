package com.calrolio.ybykd;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Command-line start of the app under Robolectric: mvn -q test-compile exec:exec@start */
public final class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRunner.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
