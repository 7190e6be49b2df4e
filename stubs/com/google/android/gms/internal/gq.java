package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Stand-in for the Google Mobile Ads SDK's internal failure to read a message; i(message) keeps
 * the part that was read.
 */
public class gq extends IOException {
    private dr unfinishedMessage;

    public gq(String message) {
        super(message);
    }

    public gq i(dr message) {
        this.unfinishedMessage = message;
        return this;
    }
}
