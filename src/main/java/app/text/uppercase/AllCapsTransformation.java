/*
 * Supplies a TransformationMethod that displays text upper-cased, using the locale read from the
 * context's configuration at construction.
 */
package app.text.uppercase;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {
    private Locale locale;

    public AllCapsTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null stays null; upper-casing follows locale rules, so the output length can differ from
        // the input.
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }

    /**
     * Focus changes need no action.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {}
}
