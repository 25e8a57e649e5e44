/*
 * Loads classes and resources from each .jar file in a directory, optimizing each jar to a dex
 * file under osgiPath and falling back to the parent loader for classes. The constructor builds
 * the jar list once. findClass asks each entry in list order, and if none has the class it
 * delegates to the parent. getResourceAsStream scans the same list for a raw jar entry. The list
 * is exposed through getJarEntries, and getJarDir builds the default jar directory on external
 * storage.
 */
package com.dorrotec.android.loader.core;

import android.os.Build;
import android.os.Environment;
import android.view.ViewStub;

import com.dorrotec.osgi.api.util.PackageNameUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AndroidJarClassLoader extends ClassLoader {

    /**
     * Holds one entry per jar that opened successfully, in the order listFiles returned them; when
     * two jars hold the same class, the one listed first wins.
     */
    private List<AndroidJarEntry> dexFiles;

    @SuppressWarnings("deprecation")
	public AndroidJarClassLoader(ClassLoader parent, String libDir, String osgiPath) {
        super(parent);
        dexFiles = new ArrayList<AndroidJarEntry>();
        // listFiles returns null when libDir is not a readable directory; the loader then holds no
        // jars and every class lookup goes to the parent.
        File[] jars = new File(libDir).listFiles();
        if (jars != null) {
            for (int i = 0; i < jars.length; i++) {
                try {
                	if (jars[i].getName().endsWith(".jar")) {
	                    // Only names ending in ".jar" are used, and the check is case-sensitive,
	                    // so "X.JAR" is skipped.
	                    dexFiles.add(new AndroidJarEntry(jars[i], osgiPath));
	                    System.out.println("Carregou jar: " + jars[i]);
                	}
                } catch (IOException e) {
                	// A jar that fails to optimize or open is skipped, and loading continues with
                	// the rest.
                	System.err.println("Erro ao carregar jar: " + jars[i]);
                }
            }
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try {
            Class<?> result = null;
            synchronized (this) {
                result = findLoadedClass(name);
            }
            if (result == null) {
                int i = 0;
                int size = dexFiles.size();
                // The loop stops at the first entry whose dex file returns a class.
                while (result == null && (i < size)) {
                    AndroidJarEntry entry = dexFiles.get(i);
                    result = entry.loadClass(name, this);
                    i++;
                }
                if (result == null) {
                	// Below API 21, the names android.widget.ViewStub and android.webkit.ViewStub
                	// both resolve to the platform ViewStub class before the parent is asked.
                	if (Build.VERSION.SDK_INT < 21) {
	            		if (name.equals("android.widget.ViewStub") || name.equals("android.webkit.ViewStub")) {
	            			return ViewStub.class;
	            		}
                	}
                    result = getParent().loadClass(name);
                    if (result == null) {
                        throw new ClassNotFoundException(name);
                    }
                }
            }
            return result;
        } catch (Exception e) {
        	e.printStackTrace();
            throw new ClassNotFoundException("AndroidJarClassLoader - Classe não encontrada: " + name, e);
        }
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        try {
            InputStream result = null;
            int i = 0;
            int size = dexFiles.size();
            // The first jar that contains the name wins. The result is null when no jar has it,
            // and the parent loader is not consulted.
            while (result == null && (i < size)) {
                AndroidJarEntry entry = dexFiles.get(i);
                if (entry.hasEntry(name)) {
                    result = entry.getEntryAsStream(name);
                }
                i++;
            }
            return result;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public List<AndroidJarEntry> getJarEntries() {
        // Returns the live list, so any change a caller makes alters later lookups.
        return dexFiles;
    }

    public static String getJarDir() {
        // Builds the external storage root, then the simple package name, then "lib", with a
        // trailing separator so a file name can be appended directly.
        return Environment.getExternalStorageDirectory() + File.separator + PackageNameUtils.getSimplePackageName() + File.separator + "lib" + File.separator;
    }

}
