package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal base class of a message, written from what
 * ll uses: n(method, arg0, arg1) does the work that the method code from g names, a_2 builds a
 * message, and fields that a message does not know are not kept.
 */
public abstract class bq<M extends bq<M, B>, B extends bq.a_2<M, B>> {
    protected final UnknownFields b = new UnknownFields();
    // The encoded size once h() has worked it out; -1 until then.
    protected int c_3 = -1;

    public abstract void b(pp output) throws hq, pp.b_2;

    public abstract int h();

    protected abstract Object n(int method, Object arg0, Object arg1);

    /** Reads a field with an unknown tag; none is kept, so reading stops there. */
    protected boolean p(int tag, mp input) {
        // The SDK's message base class instead stores an unknown field and returns true, so
        // reading goes on past it.
        return false;
    }

    /** The method codes that n takes; ml maps them to its cases. */
    public static final class g {
        public static final int a = 1; // a new instance
        public static final int e = 2; // merge another message in
        public static final int f = 3; // make immutable
        public static final int h = 4; // a new builder
    }

    /** Merges field by field; each call gets the presence and value of both sides. */
    public interface h {
        String g(boolean has, String value, boolean otherHas, String otherValue);

        int b(boolean has, int value, boolean otherHas, int otherValue);

        boolean d(boolean has, boolean value, boolean otherHas, boolean otherValue);
    }

    /** The fields a message read without knowing them: p keeps none, so there is nothing here. */
    public static final class UnknownFields {
        void a(pp output) {
        }

        int l() {
            return 0;
        }

        void e() {
        }
    }

    /** The parser of the messages whose default instance it is given. */
    public static final class b_2<T extends bq<T, ?>> implements hr<T> {
        public b_2(T defaultInstance) {
        }
    }

    /** Builds a message of its own, b, starting from a new instance. */
    public abstract static class a_2<M extends bq<M, B>, B extends a_2<M, B>> {
        // A present field of the other message replaces this one's.
        private static final h MERGE = new h() {
            public String g(boolean has, String value, boolean otherHas, String otherValue) {
                return otherHas ? otherValue : value;
            }

            public int b(boolean has, int value, boolean otherHas, int otherValue) {
                return otherHas ? otherValue : value;
            }

            public boolean d(boolean has, boolean value, boolean otherHas, boolean otherValue) {
                return otherHas ? otherValue : value;
            }
        };

        protected final M b;

        @SuppressWarnings("unchecked")
        protected a_2(M defaultInstance) {
            this.b = (M) defaultInstance.n(g.a, null, null);
        }

        /** Readies b for a change; the builder's message is its own from the start. */
        protected final void l() {
        }

        @SuppressWarnings("unchecked")
        public final B j(M other) {
            l();
            b.n(g.e, MERGE, other);
            return (B) this;
        }
    }
}
