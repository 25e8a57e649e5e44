/*
 * Static helpers for files on disk: listing a directory's files and non-empty subdirectories in
 * sorted order, formatting byte counts, reading a file into memory, copying one file to another
 * and writing bytes to a file. Each call opens and closes its own streams.
 */
package com.dorrotec.util.api;

import com.dorrotec.util.api.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtils {
    
    private static final int EMPTY = 0;
    
    /**
     * listFiles returns null when path is not a readable directory, and that yields an empty list.
     * Directories pass only if they have at least one entry of their own, and the filter is not
     * applied inside them. Files always pass, and the result is sorted directories-first by
     * FileComparator.
     */
    public static List<File> getFileListByDirPath(String path, FileFilter filter) {
        File directory = new File(path);
        File[] fList = directory.listFiles(filter);
        List<File> result;
        if (fList == null) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (File file : fList) {
                File[] lista = file.listFiles();
                if (file.isDirectory()) {
                    if (lista != null && lista.length > EMPTY) {
                        result.add(file);
                    }
                    
                } else {
                    result.add(file);
                }
            }
            Collections.sort(result, new FileComparator());
        }
        return result;
    }
    
    /**
     * Returns only 0 or 1: 1 when countEmptyDir is set, otherwise 1 only for a directory with at
     * least one entry; children are not added up.
     */
    public static int countFiles(File file, boolean countEmptyDir) {
        int count = 0;
        File[] lista = file.listFiles();
        if (countEmptyDir) {
            count++;
        } else {
            if (file.isDirectory()) {
                if (lista != null && lista.length > EMPTY) {
                    count++;
                }
            }
        }
        return count;
    }
    
    /**
     * Keeps everything before the last "/", so "a/b/c" gives "a/b"; with no "/" lastIndexOf
     * returns -1 and substring throws.
     */
    public static String cutLastSegmentOfPath(String path) {
        return path.substring(0, path.lastIndexOf("/"));
    }
    
    public static String getReadableFileSize(long size) {
        String s;
        if (size <= 0) {
            s = "0";
        } else {
            final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
            // Counts the whole powers of 1024 in size: 1536 gives a log ratio of 1.058, so 1, and
            // 1.5 then formats with "#" (half-even) as "2 KB"; sizes past the TB range index
            // beyond the unit array and throw.
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
            s = new DecimalFormat("#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        return s;
    }

    public static byte[] getFileBytes(File file) throws IOException {
        
        ByteArrayOutputStream ous = null;
        InputStream ios = null;
        try {
            byte[] buffer = new byte[4096];
            ous = new ByteArrayOutputStream();
            ios = new FileInputStream(file);
            int read = 0;
            while ((read = ios.read(buffer)) != -1) {
                ous.write(buffer, 0, read);
            }
        } finally {
            try {
                if (ous != null)
                    ous.close();
            } catch (IOException e) {
            }
            
            try {
                if (ios != null)
                    ios.close();
            } catch (IOException e) {
            }
        }
        // ByteArrayOutputStream keeps its bytes after close, so reading them here still works.
        return ous.toByteArray();
    }
    
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

	/**
	 * Returns true only after write, flush and close succeed; any exception is logged and gives
	 * false.
	 */
	public static boolean saveFile(File file, byte[] data) {

		FileOutputStream fos = null;

		try
		{
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			fos.close();
			return true;
		}
		catch (Exception e)
		{
	        Log.getLogger().error("Erro ao tentar salvar arquivo.", e);
	    }
		finally
		{
			if (fos != null)
			{
				try {
					fos.close();
				}
				catch (Exception e) {
			        Log.getLogger().error("Erro ao tentar fechar o arquivo.", e);
				}
			}
		}
		return false;
	}


}
