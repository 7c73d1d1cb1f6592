package com.pelvevik.yizhixue.bean;

// Cached pay order info (Gson, stored under "cache_pay_info"); no members are read.
public class PayInfo {
}
