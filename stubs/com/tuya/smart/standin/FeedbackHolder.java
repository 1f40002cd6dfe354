// Stand-in (not the real SDK): what TuyaHomeSdk.getTuyaFeekback() returns.
package com.tuya.smart.standin;

import com.tuya.smart.sdk.api.ITuyaFeedbackManager;

public class FeedbackHolder {
    private final ITuyaFeedbackManager feedbackManager = new FeedbackManager();

    public ITuyaFeedbackManager getFeedbackManager() {
        return feedbackManager;
    }
}
