// Stand-in for the Qualtrics Digital SDK's evaluation callback (not served by any registry).
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
