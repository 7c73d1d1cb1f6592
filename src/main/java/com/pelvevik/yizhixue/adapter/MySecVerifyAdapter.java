package com.pelvevik.yizhixue.adapter;

/**
 * Dark theme of SecVerify's one-tap authorization page, named by SecVerify.setAdapterClass
 * (GuideActivity, NewLoginActivity type 1, SecVerifyActivity). The page itself belongs to the SDK.
 */
public class MySecVerifyAdapter {
}
