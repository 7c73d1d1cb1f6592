// Stand-in for Mob SecVerify (operator tokens of a successful verification).
package com.mob.secverify.datatype;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }

    public String toJSONString() {
        try {
            return new JSONObject().put("opToken", opToken).put("token", token).put("operator", operator).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
