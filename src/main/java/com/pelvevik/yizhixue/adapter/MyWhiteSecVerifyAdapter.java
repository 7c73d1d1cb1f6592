package com.pelvevik.yizhixue.adapter;

/**
 * White theme of SecVerify's one-tap authorization page, named by SecVerify.setAdapterClass
 * (NewLoginActivity, type other than 1). The page itself belongs to the SDK.
 */
public class MyWhiteSecVerifyAdapter {
}
