/*
 * Renders a polygon element with an optional tessellate value followed by the outer boundary. The
 * boundary's own toString brings in the ring and its coordinates, and PlacemarkKML embeds this
 * output.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class PolygonKML {

    private static final String POLYGON_OPEN_TAG = "<" + EnumKml.POLYGON.toString() + ">";
    private static final String POLYGON_CLOSE_TAG = "</" + EnumKml.POLYGON.toString() + ">";

    private static final String TESSELLATE_OPEN_TAG = "<" + EnumKml.TESSELLATE.toString() + ">";
    private static final String TESSELLATE_CLOSE_TAG = "</" + EnumKml.TESSELLATE.toString() + ">";

    /**
     * Kept apart from LinearRingKML's tessellate field, so a value set here is written only at the
     * polygon level.
     */
    private Integer tessellate;
    private OuterBoundaryIsKML outerBoundaryIs;

    public PolygonKML(Integer tessellate, OuterBoundaryIsKML outerBoundaryIs) {
        this.tessellate = tessellate;
        this.outerBoundaryIs = outerBoundaryIs;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append(POLYGON_OPEN_TAG);
        if (this.tessellate != null) {
            sb.append(TESSELLATE_OPEN_TAG);
            sb.append(this.tessellate);
            sb.append(TESSELLATE_CLOSE_TAG);
        }

        // A null outer boundary produces a polygon with no boundary or coordinates inside.
        if (this.outerBoundaryIs != null) {
            sb.append(this.outerBoundaryIs.toString());
        }
        sb.append(POLYGON_CLOSE_TAG);

        return sb.toString();
    }

}
