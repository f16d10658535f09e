/*
 * Stand-in for the revenue-tracking SDK's ad revenue record (source platform, currency, amount,
 * with ad unit, network and format set by chained setters).
 */
package tracking;

public class AdRevenue {
    public final String platform;
    public final String currency;
    public final double revenue;
    public String adUnit;
    public String network;
    public String format;

    public AdRevenue(String platform, String currency, double revenue) {
        this.platform = platform;
        this.currency = currency;
        this.revenue = revenue;
    }

    public AdRevenue setAdUnit(String adUnit) {
        this.adUnit = adUnit;
        return this;
    }

    public AdRevenue setNetwork(String network) {
        this.network = network;
        return this;
    }

    public AdRevenue setFormat(String format) {
        this.format = format;
        return this;
    }
}
