/*
 * Stand-in for AppLovin MAX's MaxAdFormat: an ad format with its display name.
 */
package com.applovin.mediation;

public class MaxAdFormat {
    private final String displayName;

    /**
     * MAX offers only predefined formats.
     */
    public MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
