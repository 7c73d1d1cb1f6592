// Stand-in for the Hyphenate chat SDK (client options).
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    /**
     * Stored here but never read, so it has no effect.
     */
    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }
}
