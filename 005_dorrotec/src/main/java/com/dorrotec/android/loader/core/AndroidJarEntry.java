/*
 * Pairs one jar with two views: a DexFile optimized into the output directory for loading classes,
 * and a JarFile for reading raw entries. Both are opened in the constructor and kept for the
 * object's life.
 */
package com.dorrotec.android.loader.core;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class AndroidJarEntry {
    private DexFile dexFile;
    private JarFile jarFile;
    private File file;

    @SuppressWarnings("deprecation")
	public AndroidJarEntry(File library, String output) throws IOException {
        file = library;
        String sourcePathName = library.getAbsolutePath();
        // For example, library "a.jar" and output "/x" give "/x/a.jar.dex".
        String destPathName = output + File.separator + library.getName() + ".dex";
        dexFile = DexFile.loadDex(sourcePathName, destPathName, new Integer(0));
        jarFile = new JarFile(library);
    }

    public Class<?> loadClass(String className, AndroidJarClassLoader cl) {
        // Dots become slashes before the dex lookup; null means this jar lacks the class.
        return dexFile.loadClass(className.replace('.', '/'), cl);
    }

    public boolean hasEntry(String name) throws IOException {
        // Tests presence only, so a caller can skip this jar before opening a stream.
        return jarFile.getEntry(name) != null;
    }

    public InputStream getEntryAsStream(String name) throws IOException {
        JarEntry entry = jarFile.getJarEntry(name);
        return entry == null ? null : jarFile.getInputStream(entry);
    }

    public DexFile getDexFile() {
        return dexFile;
    }

    public JarFile getJarFile() {
        return jarFile;
    }

    public File getFile() {
        return file;
    }
}
