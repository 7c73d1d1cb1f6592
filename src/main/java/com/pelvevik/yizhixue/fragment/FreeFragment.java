/*
 * Behaves exactly like NewestFragment except that publicType returns "1".
 */
package com.pelvevik.yizhixue.fragment;

/** "免费" page of the video catalogue: the public (free) courses. */
public class FreeFragment extends NewestFragment {

    @Override
    protected String publicType() {
        return "1";
    }
}
