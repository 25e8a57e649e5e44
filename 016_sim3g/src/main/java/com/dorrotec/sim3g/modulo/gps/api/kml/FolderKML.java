/*
 * Renders a folder element: an optional name and open value, then placemarks, nested documents and
 * nested folders, in that order. FolderKML can contain FolderKML and DocumentKML, and DocumentKML
 * can contain FolderKML, so toString recurses through the whole tree. Each child produces its
 * complete element before the parent appends its close tag. Every optional part is skipped when
 * null.
 */
package com.dorrotec.sim3g.modulo.gps.api.kml;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.gps.EnumKml;

import java.util.List;

public class FolderKML {

    static final String FOLDER_OPEN_TAG = "<" + EnumKml.FOLDER.toString() + ">";
    static final String FOLDER_CLOSE_TAG = "</" + EnumKml.FOLDER.toString() + ">";

    static final String NAME_OPEN_TAG = "<" + EnumKml.NAME.toString() + ">";
    static final String NAME_CLOSE_TAG = "</" + EnumKml.NAME.toString() + ">";

    static final String OPEN_OPEN_TAG = "<" + EnumKml.OPEN.toString() + ">";
    static final String OPEN_CLOSE_TAG = "</" + EnumKml.OPEN.toString() + ">";

    private String name;
    /**
     * Written through StringBuilder.append(Integer), so a value of 1 becomes the text 1 between
     * the open tags, and null leaves out the element.
     */
    private Integer open;
    private List<PlacemarkKML> placemarkList;
    private List<DocumentKML> documentKmlList;
    private List<FolderKML> folderList;

    public FolderKML(final String name, final Integer open, final List<PlacemarkKML> placemarkList, final List<DocumentKML> documentKmlList, final List<FolderKML> folderList) {
        this.name = name;
        this.open = open;
        this.placemarkList = placemarkList;
        this.documentKmlList = documentKmlList;
        this.folderList = folderList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(FOLDER_OPEN_TAG);

        if (this.name != null) {
            sb.append(NAME_OPEN_TAG);
            sb.append(this.name);
            sb.append(NAME_CLOSE_TAG);
        }

        if (this.open != null) {
            sb.append(OPEN_OPEN_TAG);
            sb.append(this.open);
            sb.append(OPEN_CLOSE_TAG);
        }
        if (ModelUtil.listNotEmpty(this.placemarkList)) {
            for (final PlacemarkKML placemarkKML : this.placemarkList) {
                sb.append(placemarkKML.toString());
            }
        }

        if (ModelUtil.listNotEmpty(this.documentKmlList)) {
            for (final DocumentKML documentKML : this.documentKmlList) {
                sb.append(documentKML.toString());
            }
        }

        // The nested lists must form a tree. If a folder can be reached from its own children,
        // this recursion never ends.
        if (ModelUtil.listNotEmpty(this.folderList)) {
            for (final FolderKML folderKML : this.folderList) {
                sb.append(folderKML.toString());
            }
        }

        sb.append(FOLDER_CLOSE_TAG);
        return sb.toString();
    }
}
