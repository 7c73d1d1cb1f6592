// Stand-in for Mob SecVerify (answer of the pre-verification).
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

public interface PreVerifyCallback {
    void onComplete(Void data);

    void onFailure(VerifyException e);
}
