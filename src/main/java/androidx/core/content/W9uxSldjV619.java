/*
 * A Predicate that keeps one scheme string and hands each tested object, cast to Uri, to
 * IntentSanitizer.Builder.D291 with that scheme; and, negate and or pass this instance to static
 * helpers in rJA812ooXO604.
 */
package androidx.core.content;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class W9uxSldjV619 implements Predicate {

    public final String Q281;

    public W9uxSldjV619(String scheme) {
        this.Q281 = scheme;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return androidx.core.util.rJA812ooXO604.Q281(this, predicate);
    }

    @Override
    public Predicate negate() {
        return androidx.core.util.rJA812ooXO604.N4X282(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return androidx.core.util.rJA812ooXO604.JW283(this, predicate);
    }

    @Override
    public final boolean test(Object uri) {
        return IntentSanitizer.Builder.D291(Q281, (Uri) uri);
    }
}
