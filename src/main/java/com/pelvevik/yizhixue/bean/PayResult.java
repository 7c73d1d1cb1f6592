/*
 * Pulls the status and result strings out of a payment result map once, at construction.
 */
package com.pelvevik.yizhixue.bean;

import java.util.Map;

// Alipay payTask result (the map Alipay's PayTask.payV2 returns).
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, and a missing key also yields
        // null through Map.get.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
}
