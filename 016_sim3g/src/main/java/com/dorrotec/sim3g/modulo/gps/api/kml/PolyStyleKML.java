/*
 * Renders a polygon style element with optional color, fill and outline children in that order,
 * each written only when non-null. StyleKML places this output after any line style.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class PolyStyleKML {

    static final String POLYSTYLE_OPEN_TAG = "<" + EnumKml.POLYSTYLE.toString() + ">";
    static final String POLYSTYLE_CLOSE_TAG = "</" + EnumKml.POLYSTYLE.toString() + ">";

    static final String COLOR_OPEN_TAG = "<" + EnumKml.COLOR.toString() + ">";
    static final String COLOR_CLOSE_TAG = "</" + EnumKml.COLOR.toString() + ">";

    static final String FILL_OPEN_TAG = "<" + EnumKml.FILL.toString() + ">";
    static final String FILL_CLOSE_TAG = "</" + EnumKml.FILL.toString() + ">";

    static final String OUTLINE_OPEN_TAG = "<" + EnumKml.OUTLINE.toString() + ">";
    static final String OUTLINE_CLOSE_TAG = "</" + EnumKml.OUTLINE.toString() + ">";


    /**
     * The color is copied into the output unchanged.
     */
    private String color;
    /**
     * fill and outline are Integers, so null can mean leave the element out. A value is written as
     * decimal text: 0 produces the fill tags around 0, which differs from leaving fill null.
     */
    private Integer fill;
    private Integer outline;

    public PolyStyleKML(final String color, final Integer fill, final Integer outline) {
        this.color = color;
        this.fill = fill;
        this.outline = outline;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // When all three fields are null, the result is only the open and close tags.
        sb.append(POLYSTYLE_OPEN_TAG);

        if (this.color != null) {
            sb.append(COLOR_OPEN_TAG);
            sb.append(this.color);
            sb.append(COLOR_CLOSE_TAG);
        }

        if (this.fill != null) {
            sb.append(FILL_OPEN_TAG);
            sb.append(this.fill);
            sb.append(FILL_CLOSE_TAG);
        }

        if (this.outline != null) {
            sb.append(OUTLINE_OPEN_TAG);
            sb.append(this.outline);
            sb.append(OUTLINE_CLOSE_TAG);
        }

        sb.append(POLYSTYLE_CLOSE_TAG);
        return sb.toString();
    }

}
