/*
 * Turns an ordered list of CoordinateKML entries into one coordinates element. It appends each
 * entry's own text between the open and close tags and trims only the entry in the final position.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.gps.EnumKml;

import java.util.LinkedList;

public class CoordinatesKML {

    static final String COORDINATES_CLOSE_TAG = "</" + EnumKml.COORDINATES.toString() + ">";
    static final String COORDINATES_OPEN_TAG = "<" + EnumKml.COORDINATES.toString() + ">";

    /**
     * Holds the reference the caller passed in, so the iteration order of this list is the output
     * order.
     */
    private LinkedList<CoordinateKML> coordinates;

    public CoordinatesKML(final LinkedList<CoordinateKML> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(COORDINATES_OPEN_TAG);
        // When this check fails, the result is just the open tag directly followed by the close
        // tag.
        if (ModelUtil.listNotEmpty(this.coordinates)) {
            // Matching uses the position, so only the final element is trimmed.
            final int lastIndex = this.coordinates.size() - 1;
            int index = 0;
            for (final CoordinateKML coordinateKML : this.coordinates) {
                // the last coordinate is trimmed so no separator precedes the closing tag
                if (index++ == lastIndex) {
                    sb.append(coordinateKML.toString().trim());
                } else {
                    sb.append(coordinateKML.toString());
                }
            }
        }
        sb.append(COORDINATES_CLOSE_TAG);
        return sb.toString();
    }
}
