/*
 * Checks that the builder from ll.A() keeps what o and p are given: after o(true).p(7), y() on
 * builder.b answers true and x() answers 7, and a later o(false) on the same builder shows through
 * the same b.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class llTest {

    @Test
    public void builderStoresTheBooleanAndIntItIsGiven() {
        ll.a_2 builder = ll.A().o(true).p(7);
        assertTrue(((ll) builder.b).y());
        assertEquals(7, ((ll) builder.b).x());

        builder.o(false);
        assertFalse(((ll) builder.b).y());
    }
}
