/*
 * Renders a line style element with optional color and width children, color first. Each child is
 * written only when its field is non-null, so when both are null the output is an empty line style
 * element.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class LineStyleKML {

    static final String LINESTYLE_OPEN_TAG = "<" + EnumKml.LINESTYLE.toString() + ">";
    static final String LINESTYLE_CLOSE_TAG = "</" + EnumKml.LINESTYLE.toString() + ">";

    static final String COLOR_OPEN_TAG = "<" + EnumKml.COLOR.toString() + ">";
    static final String COLOR_CLOSE_TAG = "</" + EnumKml.COLOR.toString() + ">";

    static final String WIDTH_OPEN_TAG = "<" + EnumKml.WIDTH.toString() + ">";
    static final String WIDTH_CLOSE_TAG = "</" + EnumKml.WIDTH.toString() + ">";

    /**
     * The color string is copied into the output unchanged; no format is checked here.
     */
    private String color;
    /**
     * The width is appended as decimal integer text, so 3 renders as 3 inside the width tags.
     */
    private Integer width;

    public LineStyleKML(final String color, final Integer width) {
        this.color = color;
        this.width = width;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(LINESTYLE_OPEN_TAG);
        if (this.color != null) {
            sb.append(COLOR_OPEN_TAG);
            sb.append(this.color);
            sb.append(COLOR_CLOSE_TAG);
        }

        if (this.width != null) {
            sb.append(WIDTH_OPEN_TAG);
            sb.append(this.width);
            sb.append(WIDTH_CLOSE_TAG);
        }
        sb.append(LINESTYLE_CLOSE_TAG);
        return sb.toString();
    }
}
