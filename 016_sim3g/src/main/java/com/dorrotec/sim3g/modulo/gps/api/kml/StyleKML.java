/*
 * Renders a style element that carries an id attribute and holds an optional line style followed
 * by an optional polygon style.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.sim3g.modulo.gps.EnumKml;

public class StyleKML {

    static final String STYLE_OPEN_TAG = "<" + EnumKml.STYLE.toString() + ">";
    static final String STYLE_CLOSE_TAG = "</" + EnumKml.STYLE.toString() + ">";

    private String id;
    private LineStyleKML lineStyle;
    private PolyStyleKML polyStyle;

    public StyleKML(String id, LineStyleKML lineStyle, PolyStyleKML polyStyle) {
        this.id = id;
        this.lineStyle = lineStyle;
        this.polyStyle = polyStyle;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // reopen the tag so the id attribute can be added
        sb.append(STYLE_OPEN_TAG.replace(">", " "));
        // The id goes inside the double quotes as is. A null id is written as the text null,
        // because string concatenation converts null that way.
        sb.append("id=\"" + this.id + "\">");
        if (this.lineStyle != null) {
            sb.append(this.lineStyle.toString());
        }

        if (this.polyStyle != null) {
            sb.append(this.polyStyle.toString());
        }

        sb.append(STYLE_CLOSE_TAG);
        return sb.toString();
    }
}
