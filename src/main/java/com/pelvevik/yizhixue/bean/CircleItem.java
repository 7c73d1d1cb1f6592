package com.pelvevik.yizhixue.bean;

// Moments item handed to the popup click listener (always null here).
public class CircleItem {
}
