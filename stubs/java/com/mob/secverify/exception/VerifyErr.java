// Stand-in for Mob SecVerify (the reasons a verification cannot be done).
package com.mob.secverify.exception;

public enum VerifyErr {
    C_NO_SIM(6119003, "no SIM card ready"),
    C_UNSUPPORTED_OPERATOR(6119004, "operator's one-tap gateway not reachable"),
    C_CELLULAR_DISABLED(6119005, "cellular data disabled");

    private final int code;
    private final String message;

    VerifyErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
