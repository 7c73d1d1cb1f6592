// Stand-in for Mob SecVerify (a verification failure with its code).
package com.mob.secverify.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(VerifyErr err) {
        super(err.getMessage());
        this.code = err.getCode();
    }

    public int getCode() {
        return code;
    }
}
