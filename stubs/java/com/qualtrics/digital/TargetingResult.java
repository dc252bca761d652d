// Stand-in for the Qualtrics Digital SDK's targeting result (not served by any registry): the
// evaluation of an intercept, which here never passes.
package com.qualtrics.digital;

public final class TargetingResult {
    TargetingResult() {
    }
}
