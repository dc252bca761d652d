package config;

/** A country the app can be set to: its code, the company name shown for it and its flag. */
public class Region {
    private final String countryCode;
    private final String countryCompany;
    private final int countryIcon;

    public Region(String countryCode, String countryCompany, int countryIcon) {
        this.countryCode = countryCode;
        this.countryCompany = countryCompany;
        this.countryIcon = countryIcon;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCompany() {
        return countryCompany;
    }

    public int getCountryIcon() {
        return countryIcon;
    }
}
