/*
 * Orders directories before files, then by name ignoring case, so directory "b" precedes file
 * "A.txt"; entries of the same kind compare by name.
 */
package com.dorrotec.util.api;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File f1, File f2) {
        return f1 == f2 ? 0 : (f1.isDirectory() && f2.isFile() ? -1 : (f1.isFile() && f2.isDirectory() ? 1 : (f1
                .getName().compareToIgnoreCase(f2.getName()))));
    }
    
}
