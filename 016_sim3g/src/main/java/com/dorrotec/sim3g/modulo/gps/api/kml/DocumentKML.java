/*
 * Builds the text of a document element: an optional name, then all styles, style maps, folders
 * and placemarks, appended in that fixed order. Each child is rendered by its own toString. KmlKML
 * places this output inside the root element, and FolderKML can nest DocumentKML entries, so
 * documents and folders can contain each other. The document open and close tags are always
 * written, while a null field leaves its part out.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.gps.EnumKml;

import java.util.List;

public class DocumentKML {

    static final String DOCUMENT_OPEN_TAG = "<" + EnumKml.DOCUMENT.toString() + ">";
    static final String DOCUMENT_CLOSE_TAG = "</" + EnumKml.DOCUMENT.toString() + ">";

    static final String NAME_OPEN_TAG = "<" + EnumKml.NAME.toString() + ">";
    static final String NAME_CLOSE_TAG = "</" + EnumKml.NAME.toString() + ">";

    private String name;
    private List<StyleKML> styleList;
    private List<StyleMapKML> styleMapList;
    private List<FolderKML> folderList;
    private List<PlacemarkKML> placemarkList;

    public DocumentKML(final String name, final List<StyleKML> styleList, final List<StyleMapKML> styleMapList, final List<FolderKML> folderList, final List<PlacemarkKML> placemarkList) {
        this.name = name;
        this.styleList = styleList;
        this.styleMapList = styleMapList;
        this.folderList = folderList;
        this.placemarkList = placemarkList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(DOCUMENT_OPEN_TAG);
        // A null name leaves out the name element entirely rather than writing an empty one.
        if (this.name != null) {
            sb.append(NAME_OPEN_TAG);
            sb.append(this.name);
            sb.append(NAME_CLOSE_TAG);
        }
        if (ModelUtil.listNotEmpty(this.styleList)) {
            for (final StyleKML styleKML : this.styleList) {
                sb.append(styleKML.toString());
            }
        }
        if (ModelUtil.listNotEmpty(this.styleMapList)) {
            for (final StyleMapKML styleMapKML : this.styleMapList) {
                sb.append(styleMapKML.toString());
            }
        }
        // Folders are checked only for null. An empty list runs no iterations and adds nothing.
        if (this.folderList != null) {
            for (final FolderKML folderKML : this.folderList) {
                sb.append(folderKML.toString());
            }
        }
        if (ModelUtil.listNotEmpty(this.placemarkList)) {
            for (final PlacemarkKML placemarkKML : this.placemarkList) {
                sb.append(placemarkKML.toString());
            }
        }
        sb.append(DOCUMENT_CLOSE_TAG);
        return sb.toString();
    }
}
