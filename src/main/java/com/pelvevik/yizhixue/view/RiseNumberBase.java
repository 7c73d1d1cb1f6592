/*
 * Chainable setup for RiseNumberTextView: the number, duration and end listener are set, then
 * start() is called, and each setter except setOnEnd returns the view.
 */
package com.pelvevik.yizhixue.view;

public interface RiseNumberBase {
    public RiseNumberTextView setDuration(long duration);

    public void start();

    public void setOnEnd(RiseNumberTextView.EndListener callback);

    public RiseNumberTextView withNumber(float number);

    public RiseNumberTextView withNumber(float number, boolean append);

    public RiseNumberTextView withNumber(int number);

}
