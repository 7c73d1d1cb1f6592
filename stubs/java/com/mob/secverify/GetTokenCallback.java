// Stand-in for Mob SecVerify (answer of the one-tap verification: operator token or error).
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

public interface GetTokenCallback {
    void onComplete(VerifyResult result);

    void onFailure(VerifyException e);
}
