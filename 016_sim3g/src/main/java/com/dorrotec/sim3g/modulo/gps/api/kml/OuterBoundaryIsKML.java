/*
 * Wraps a single LinearRingKML in the outer boundary element, which is how PolygonKML reaches its
 * ring and coordinates.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class OuterBoundaryIsKML {

    private static final String OUTER_BOUNDARY_IS_OPEN_TAG = "<" + EnumKml.OUTERBOUNDARYIS.toString() + ">";
    private static final String OUTER_BOUNDARY_IS_CLOSE_TAG = "</" + EnumKml.OUTERBOUNDARYIS.toString() + ">";

    private LinearRingKML linearRing;

    public OuterBoundaryIsKML(LinearRingKML linearRing) {
        this.linearRing = linearRing;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(OUTER_BOUNDARY_IS_OPEN_TAG);
        // A null ring still produces the boundary open and close tags, with nothing between them.
        if (this.linearRing != null) {
            sb.append(this.linearRing.toString());
        }
        sb.append(OUTER_BOUNDARY_IS_CLOSE_TAG);
        return sb.toString();
    }

}
