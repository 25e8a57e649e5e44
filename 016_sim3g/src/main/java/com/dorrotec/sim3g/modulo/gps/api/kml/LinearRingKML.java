/*
 * Renders a linear ring element: an optional tessellate value, then the output of the nested
 * CoordinatesKML, which writes its own coordinates tags.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class LinearRingKML {

    static final String LINEAR_RING_OPEN_TAG = "<" + EnumKml.LINEARRING.toString() + ">";
    static final String LINEAR_RING_CLOSE_TAG = "</" + EnumKml.LINEARRING.toString() + ">";

    /**
     * These constants are built from EnumKml.TESSELLATE, the same constant PolygonKML uses for its
     * own tessellate child.
     */
    static final String TESSELATE_OPEN_TAG = "<" + EnumKml.TESSELLATE.toString() + ">";
    static final String TESSELATE_CLOSE_TAG = "</" + EnumKml.TESSELLATE.toString() + ">";

    private Integer tessellate;
    private CoordinatesKML coordinates;

    public LinearRingKML(Integer tessellate, CoordinatesKML coordinates) {
        this.tessellate = tessellate;
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(LINEAR_RING_OPEN_TAG);
        if (this.tessellate != null) {
            sb.append(TESSELATE_OPEN_TAG);
            sb.append(this.tessellate);
            sb.append(TESSELATE_CLOSE_TAG);
        }

        // A null coordinates field writes the ring with no coordinates element at all. A
        // CoordinatesKML holding an empty list instead still writes its open and close tags.
        if (this.coordinates != null) {
            sb.append(this.coordinates.toString());
        }
        sb.append(LINEAR_RING_CLOSE_TAG);
        return sb.toString();
    }
}
