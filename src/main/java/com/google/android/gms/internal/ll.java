/*
 * Message with three string fields, an int and a boolean that writes itself to, and reads itself
 * from, a tagged binary stream. A field equal to its default (empty string, 0 or false) is neither
 * written nor counted in the size. Instances change only through the private setters, which the
 * nested builder calls. n is a single dispatch point that, by a 1-based code, returns new
 * instances, the default instance, a builder or the parser, or merges or parses fields.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Objects;

public final class ll extends bq<ll, ll.a_2> implements dr {
    private String e;
    private String d;
    private boolean g_2;
    private int f;
    private String h;
    /**
     * Shared default instance built in the static block. B returns it, builders start from it, and
     * parsing returns it.
     */
    private static final ll i;
    /**
     * Parser cache, created lazily in case 8. volatile lets the double-checked creation publish
     * the object fully to other threads.
     */
    private static volatile hr<ll> j;

    private ll() {
        this.d = "";
        this.e = "";
        this.h = "";
    }

    /**
     * Gets a builder from n with bq.g.h, then passes the default instance to the builder's j
     * before returning it.
     */
    public static ll.a_2 A() {
        final bq defaultInstance = ll.i;
        final bq.a_2 builder = (bq.a_2) defaultInstance.n(bq.g.h, null, null);
        builder.j(defaultInstance);
        return (ll.a_2) builder;
    }

    public static ll B() {
        return ll.i;
    }

    private final void E(final boolean value) {
        this.g_2 = value;
    }

    private final void F(final int value) {
        this.f = value;
    }

    /**
     * The string setters throw on null, so d, e and h are never null and the isEmpty checks in b,
     * h and n are always safe to call.
     */
    private final void G(final String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        this.e = s;
    }

    private final void H(final String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        this.d = s;
    }

    private final void I(final String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        this.h = s;
    }

    @Override
    public final void b(final pp output) throws hq, pp.b_2 {
        // A field is written with its field number only when it differs from its default, so a
        // default instance writes nothing but what b holds.
        if (!this.d.isEmpty()) {
            output.i0(1, this.d);
        }
        if (!this.e.isEmpty()) {
            output.i0(2, this.e);
        }
        if (this.f != 0) {
            output.j(3, this.f);
        }
        if (this.g_2) {
            output.U(4, this.g_2);
        }
        if (!this.h.isEmpty()) {
            output.i0(5, this.h);
        }
        // Data kept in b is written after the five known fields.
        this.b.a(output);
    }

    @Override
    public final int h() {
        // c_3 caches the computed size, with -1 meaning not yet computed. The skip rules must
        // match b() so the count equals the bytes written.
        final int c_3 = this.c_3;
        if (c_3 != -1) {
            return c_3;
        }
        int size = 0;
        if (!this.d.isEmpty()) {
            size += pp.k0(1, this.d);
        }
        if (!this.e.isEmpty()) {
            size += pp.k0(2, this.e);
        }
        if (this.f != 0) {
            size += pp.l(3, this.f);
        }
        if (this.g_2) {
            size += pp.h0(4, this.g_2);
        }
        if (!this.h.isEmpty()) {
            size += pp.k0(5, this.h);
        }
        return this.c_3 = size + this.b.l();
    }

    @Override
    protected final Object n(final int method, final Object arg0, final Object arg1) {
        // method is 1-based and mapped through ml.a. Any case not listed throws
        // UnsupportedOperationException.
        switch (ml.a[method - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                return new ll();
            }
            case 2: {
                return ll.i;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new a_2();
            }
            case 5: {
                final bq.h visitor = (bq.h) arg0;
                final ll other = (ll) arg1;
                // A field counts as present when it is non-empty or non-zero. The visitor chooses
                // between this value and other's from those presence flags.
                this.d = visitor.g(!this.d.isEmpty(), this.d, !other.d.isEmpty(), other.d);
                this.e = visitor.g(!this.e.isEmpty(), this.e, !other.e.isEmpty(), other.e);
                this.f = visitor.b(this.f != 0, this.f, other.f != 0, other.f);
                // The boolean serves as its own presence flag, so false always reads as absent.
                this.g_2 = visitor.d(this.g_2, this.g_2, other.g_2, other.g_2);
                this.h = visitor.g(!this.h.isEmpty(), this.h, !other.h.isEmpty(), other.h);
                return this;
            }
            case 6: {
                final mp input = (mp) arg0;
                // The second argument is only checked for null and not used otherwise.
                Objects.requireNonNull((tp) arg1);
                boolean done = false;
                // Read tagged fields until the end of input or an unhandled tag.
                while (!done) {
                    try {
                        final int tag = input.d();
                        // Tag 0 ends reading.
                        if (tag != 0) {
                            // A tag is the field number shifted left by three, plus the wire type.
                            // So 10 = 1<<3|2 is length-delimited field 1, 24 = 3<<3|0 is varint
                            // field 3, and 42 = 5<<3|2 is field 5.
                            if (tag == 10) {
                                this.d = input.i();
                                continue;
                            }
                            if (tag == 18) {
                                this.e = input.i();
                                continue;
                            }
                            if (tag == 24) {
                                this.f = input.k();
                                continue;
                            }
                            if (tag == 32) {
                                this.g_2 = input.h();
                                continue;
                            }
                            if (tag == 42) {
                                this.h = input.i();
                                continue;
                            }
                            // Other tags go to p. If p does not handle one, reading stops.
                            if (this.p(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (gq e) {
                        // Both kinds of failure attach this partly filled message to a gq, which
                        // is then rethrown wrapped in a RuntimeException.
                        e.i(this);
                        throw new RuntimeException(e);
                    }
                    catch (IOException ex) {
                        final gq wrapped = new gq(ex.getMessage());
                        wrapped.i(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // The parsed values are stored in this instance, while the return value is the
                // shared default instance.
                return ll.i;
            }
            case 7: {
                return ll.i;
            }
            case 8: {
                // Double-checked locking creates at most one parser, bound to the default
                // instance.
                if (ll.j == null) {
                    synchronized (ll.class) {
                        if (ll.j == null) {
                            ll.j = new bq.b_2<ll>(ll.i);
                        }
                    }
                }
                return ll.j;
            }
            case 9: {
                // This case always returns 1.
                return (byte) 1;
            }
            case 10: {
                return null;
            }
        }
    }

    static {
        // The default instance is created, passed through n with bq.g.f, and then e is called on
        // its b before any other code can use it.
        i = new ll();
        ll.i.n(bq.g.f, null, null);
        ll.i.b.e();
    }

    public final String v() {
        return this.e;
    }

    public final String w() {
        return this.d;
    }

    public final int x() {
        return this.f;
    }

    public final boolean y() {
        return this.g_2;
    }

    public final String z() {
        return this.h;
    }

    /**
     * Builder that holds a message in b. Each setter calls l before changing that message, then
     * returns the builder so calls can be chained.
     */
    public static final class a_2 extends bq.a_2<ll, ll.a_2> implements dr
    {
        private a_2() {
            super(ll.B());
        }

        public final a_2 o(final boolean value) {
            this.l();
            ((ll) this.b).E(value);
            return this;
        }

        public final a_2 p(final int value) {
            this.l();
            ((ll) this.b).F(value);
            return this;
        }

        public final a_2 q(final String s) {
            this.l();
            ((ll) this.b).H(s);
            return this;
        }

        public final a_2 r(final String s) {
            this.l();
            ((ll) this.b).G(s);
            return this;
        }

        public final a_2 s(final String s) {
            this.l();
            ((ll) this.b).I(s);
            return this;
        }
    }
}
