// Stand-in for Mob SecVerify (result of a login through the SDK's own server).
package com.mob.secverify.datatype;

public class LoginResult {
}
