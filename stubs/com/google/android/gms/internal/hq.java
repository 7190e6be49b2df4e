package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Stand-in for the Google Mobile Ads SDK's internal failure to write a message.
 */
public class hq extends IOException {
}
