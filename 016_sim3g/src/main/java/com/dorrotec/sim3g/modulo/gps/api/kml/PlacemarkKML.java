/*
 * Renders a placemark element in a fixed child order: name, description, style URL, then the
 * polygon geometry. PolygonKML in turn brings in the outer boundary, the ring and the coordinates.
 * DocumentKML and FolderKML append placemarks from their lists. Every part is optional and left
 * out when null.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class PlacemarkKML {

    static final String PLACEMARK_OPEN_TAG = "<" + EnumKml.PLACEMARK.toString() + ">";
    static final String PLACEMARK_CLOSE_TAG = "</" + EnumKml.PLACEMARK.toString() + ">";

    static final String NAME_OPEN_TAG = "<" + EnumKml.NAME.toString() + ">";
    static final String NAME_CLOSE_TAG = "</" + EnumKml.NAME.toString() + ">";

    static final String DESCRIPTION_OPEN_TAG = "<" + EnumKml.DESCRIPTION.toString() + ">";
    static final String DESCRIPTION_CLOSE_TAG = "</" + EnumKml.DESCRIPTION.toString() + ">";

    static final String STYLE_URL_OPEN_TAG = "<" + EnumKml.STYLEURL.toString() + ">";
    static final String STYLE_URL_CLOSE_TAG = "</" + EnumKml.STYLEURL.toString() + ">";

    private String name;
    private String description;
    /**
     * Text only; nothing here checks whether it matches a StyleKML or StyleMapKML id in the
     * document.
     */
    private String styleUrl;
    private PolygonKML polygon;

    public PlacemarkKML(String name, String description, String styleUrl, PolygonKML polygon) {
        this.name = name;
        this.description = description;
        this.styleUrl = styleUrl;
        this.polygon = polygon;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(PLACEMARK_OPEN_TAG);
        if (this.name != null) {
            sb.append(NAME_OPEN_TAG);
            sb.append(this.name);
            sb.append(NAME_CLOSE_TAG);
        }

        if (this.description != null) {
            sb.append(DESCRIPTION_OPEN_TAG);
            // The description is appended verbatim between its tags, in the same way as name and
            // styleUrl.
            sb.append(this.description);
            sb.append(DESCRIPTION_CLOSE_TAG);
        }

        if (this.styleUrl != null) {
            sb.append(STYLE_URL_OPEN_TAG);
            sb.append(this.styleUrl);
            sb.append(STYLE_URL_CLOSE_TAG);
        }

        // A null polygon produces a placemark with no geometry element.
        if (this.polygon != null) {
            sb.append(this.polygon.toString());
        }
        sb.append(PLACEMARK_CLOSE_TAG);
        return sb.toString();
    }

}
