package androidx.profileinstaller;

/** Stand-in for a profileinstaller internal (R8 name, no public counterpart) that the jumble app.callback.MultiCallback reads. */
public final class a_2 {
    private a_2() {
    }

    /** The state of the current (a, c) and reference (b, d) profiles: each one's time and whether it exists. */
    public static final class a_3 {
        public final long a;
        public final long b;
        public final boolean c;
        public final boolean d;

        public a_3(long a, long b, boolean c, boolean d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}
