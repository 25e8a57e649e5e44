package com.dorrotec.sim3g.modulo.gps.api.kml;

/**
 * One KML coordinate tuple, written as longitude,latitude,altitude followed by the space that
 * separates it from the next tuple (CoordinatesKML trims it from the last one).
 */
public class CoordinateKML {

    private double longitude;
    private double latitude;
    private double altitude;

    public CoordinateKML(final double longitude, final double latitude, final double altitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.longitude);
        sb.append(',');
        sb.append(this.latitude);
        sb.append(',');
        sb.append(this.altitude);
        sb.append(' ');
        return sb.toString();
    }
}
