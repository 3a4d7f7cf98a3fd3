package location;

/**
 * The device's position and the place found there, handed to UpdateWeatherInfoSuspend.
 */
public final class LocationInfo {
    /**
     * The device's coordinates; the names are those of the first city the lookup returned there.
     */
    public final double lat;
    public final double lng;
    public final String name;
    public final String adm2;
    public final String adm1;
    public final String country;

    public LocationInfo(double lat, double lng, String name, String adm2, String adm1, String country) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.adm2 = adm2;
        this.adm1 = adm1;
        this.country = country;
    }
}
