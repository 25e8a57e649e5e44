package com.dorrotec.sync.api.protocol.entities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

/**
 * A file is identified by a path of segments joined with '|', a name and a CRC.
 */
public class FileInfo extends BaseSync {

	private static final char SYMBOLIC_SEPARATOR = '|';
	
	private String symbolicPath = null;
	private String fileName = null;
	private long fileCrc = 0;
	
	public FileInfo() {}
	
	public FileInfo(List filePath, String fileName, long fileCrc) {
		symbolicPath = makeSymbolicPath(filePath);
		this.fileName = fileName;
		this.fileCrc = fileCrc;
	}
	
	
	/**
	 * Makes a symbolic path from a vector of strings
	 * 
	 * @param filePath filePath
	 * @return symbolic path
	 */
	private String makeSymbolicPath(List filePath) {
		String s;
		// A null or empty vector gives a null path, not "". Segments are appended by toString, so
		// a null segment becomes "null".
		if (filePath != null && filePath.size() > 0) {
			StringBuffer sbSymbolicPath = new StringBuffer();
			
			for(int cnt=0; cnt<filePath.size(); cnt++) {
				sbSymbolicPath.append(filePath.get(cnt));
				
				// The separator goes only between segments: ["a","b","c"] gives "a|b|c".
				if ((cnt + 1) < filePath.size() ) {
					sbSymbolicPath.append(SYMBOLIC_SEPARATOR);
				}
			}

			s = sbSymbolicPath.toString();
		} else {
			s = null;
		}
		
		return s;
	}

	
	/**
	 * @return Returns the fileCrc.
	 */
	public long getFileCrc() {
		return fileCrc;
	}
	
	/**
	 * @param fileCrc The fileCrc to set.
	 */
	public void setFileCrc(long fileCrc) {
		this.fileCrc = fileCrc;
	}
	
	/**
	 * @return Returns the fileName.
	 */
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * @param fileName The fileName to set.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	

	/**
	 * Returns the file path as a string
	 * 
	 * @param appendFileName to append the filename in the end of the processing
	 * @return the file path
	 */
	public String getFilePathAsString(boolean appendFileName) {
		return getFilePathAsString(appendFileName, File.separatorChar);
	}
	
	/**
	 * Returns the file path as a string
	 * 
	 * @param appendFileName to append the filename in the end of the processing
	 * @param fixedFileSeparator fixed file separator in the returned string
	 * @return the file path
	 */
	public String getFilePathAsString(boolean appendFileName, char fixedFileSeparator) {
		StringBuffer sbResult = new StringBuffer();
		if (symbolicPath != null) {
			// Every '|' becomes the given separator, so a segment that itself contains '|' is
			// split here.
			sbResult.append( symbolicPath.replace(SYMBOLIC_SEPARATOR, fixedFileSeparator) );
		}
		
		if (appendFileName) {
			// This avoids a leading separator when there is no path. For path "a|b", name "c.txt"
			// and '/', the result is "a/b/c.txt"; with no path it is just "c.txt".
			if (sbResult.length() > 0) {
				sbResult.append(fixedFileSeparator);
			}
			// A null fileName is appended as the text "null".
			sbResult.append(fileName);
		}
		
		return sbResult.toString();
	}
	
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		symbolicPath = readString();
		fileName = readString();
		fileCrc = readLong();
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		return new Object[]{ symbolicPath, fileName, Long.valueOf(fileCrc) };
	}
	
	public File getFile(File rootDir) {
		File file = new File(rootDir, getFilePathAsString(true));
		// With a null rootDir, the path resolves against the current working directory.
		Path base = (rootDir != null ? rootDir : new File("")).toPath().toAbsolutePath().normalize();
		Path target = file.toPath().toAbsolutePath().normalize();
		// After normalizing, the target must stay under the base. A segment like ".." that climbs
		// out of the base throws IllegalArgumentException.
		if (!target.startsWith(base)) {
			throw new IllegalArgumentException("Caminho fora do diretório base: " + getFilePathAsString(true));
		}
		return file;
	}
}
