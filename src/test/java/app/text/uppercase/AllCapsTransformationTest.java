/*
 * Checks that AllCapsTransformation upper-cases using the locale of the context it is built with.
 * Under Turkish, "istanbul" becomes "İSTANBUL" with a dotted capital I, and a null source gives
 * null.
 */
package app.text.uppercase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllCapsTransformationTest {

    @Test
    public void upperCasesWithTheLocaleReadAtConstruction() {
        Context app = RuntimeEnvironment.getApplication();
        Configuration turkish = new Configuration(app.getResources().getConfiguration());
        turkish.setLocale(new Locale("tr"));
        // The Turkish locale reaches the transformation only through this configuration context,
        // not through the default locale.
        AllCapsTransformation caps = new AllCapsTransformation(app.createConfigurationContext(turkish));

        assertEquals("İSTANBUL", caps.getTransformation("istanbul", null).toString());
        assertNull(caps.getTransformation(null, null));
    }
}
