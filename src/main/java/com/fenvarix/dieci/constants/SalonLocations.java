package com.fenvarix.dieci.constants;

/**
 * The salons of the group, with the map position of each and the preference store that keeps its
 * login.
 */
public enum SalonLocations {
    DieciLifestyleSpa(416, "39.763373", "-105.011710", "Lifestyle Spa", "Standard", "salon_416"),
    DieciUomo(417, "39.753048", "-104.877388", "Uomo", "Mill", "salon_417");

    private final int salonId;
    private final String lat, lng, salonName, integrationType, spName;

    SalonLocations(int salonId, String lat, String lng, String salonName, String integrationType, String spName) {
        this.salonId = salonId;
        this.lat = lat;
        this.lng = lng;
        this.salonName = salonName;
        this.integrationType = integrationType;
        this.spName = spName;
    }

    public static SalonLocations getSalonLocation(Integer salonId) {
        return findBySalonId(salonId);
    }

    /**
     * Returns null for an id that is not one of the group's salons.
     */
    public static SalonLocations findBySalonId(int salonId) {
        for (SalonLocations location : values()) {
            if (location.salonId == salonId) return location;
        }
        return null;
    }

    public int getSalonId() {
        return salonId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getSalonName() {
        return salonName;
    }

    public String getIntegrationType() {
        return integrationType;
    }

    public String getSpName() {
        return spName;
    }
}
