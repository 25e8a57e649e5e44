/*
 * File-system helpers for synchronisation: copying streams and files, deleting lists of files,
 * building catalogs of FileInfo entries that carry CRC values from CrcManager, and comparing two
 * catalogs. The catalog methods walk a directory tree recursively, carry a list of directory names
 * as each entry's relative path, and skip files named sim3g.crc. mergeFileInfoList matches two
 * such catalogs by path string and reports what to send and what to delete in a MergeInfo.
 * catalogFileInfoForUpdate prepares an update directory in a fixed order: delete.files template,
 * sim3g.crc removal, jar CRCs, then CRCs for the remaining files.
 */
package com.dorrotec.sync.api.util;

import com.dorrotec.sync.api.protocol.entities.FileInfo;
import com.dorrotec.util.api.CrcManager;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.logging.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarFile;

public class IO {	
	
	public static final String updateDirName = "update";
	public static final String updateDirNameAnd = "update.and";
	public static final String deleteFileName = "delete.files";
	public static final String atualizacaoFileName = "atualizacao.txt";
	public static final String simUpdFileName = "sim.upd";
	public static final String simLoader = "simloader.jar";
	public static final String sim3gAppUpdateFileName = "sim3g.app.update";
	public final static String androidUpdaterFile = "ws.android.updater-1.0.0.apk";
	public final static String DB_TEMP_SEQNAME_PART = "sequenciaSync";
	public final static String DB_TEMP_PREFIX = "_db";
	public final static String DB_TEMP_EXT_PART = ".part";
	public final static String DB_TEMP_EXT_FULL = ".full";
	
	/**
	 * 4 * 1024 * 1024 = 4194304 bytes, that is 4 MiB.
	 */
	public final static int maxConnectionLogSize = 1024 * 1024 * 4;
	
	/**
	 * Buffer length in bytes passed to IOUtil for every copy made here.
	 */
	private static final int BUFFER_SIZE = 2048;
	
	public static void copy(byte[] inArrBytes, OutputStream out) throws IOException {
		ByteArrayInputStream byteArrIn = new ByteArrayInputStream(inArrBytes);
		copy((InputStream) byteArrIn, out);
	}	
	
	/**
	 * Flushes out after the copy so buffered bytes reach the underlying stream; this method itself
	 * closes neither stream.
	 */
	public static void copy (InputStream in, OutputStream out) throws IOException {
		IOUtil.copy(in, out, BUFFER_SIZE);
		out.flush();
	}

    public static void copy (File src, File dst) throws IOException {
    	IOUtil.copy(src, dst, BUFFER_SIZE);
    }

    /**
     * Copies each File of the list straight into pathDst under its own name, so subdirectory
     * structure is not kept and two sources with the same name map to the same target path;
     * elements must be File objects or the cast fails.
     */
    public static void copy(final List lstFiles, final String pathDst) throws IOException {
        File fileSrc;
        String dst;
        File fileDst;

        final Iterator iterator = lstFiles.iterator();
        while (iterator.hasNext()) {
            fileSrc = (File) iterator.next();
            dst = pathDst + File.separator + fileSrc.getName();
            fileDst = new File(dst);
            copy(fileSrc, fileDst);
        }

    }
	
		
	/**
	 * Keeps the file name; failure shows only as a false return from File.renameTo, no exception
	 * is thrown.
	 */
	public static boolean move (File src, File dir) {
		return src.renameTo(new File(dir, src.getName()));
	}
	
	/**
	 * Deletes only the direct children of rootDir that pass the filter, with no exclusion list.
	 */
	public static void delete(File rootDir, FilenameFilter filter) throws IOException {
		File[] files = rootDir.listFiles(filter);
		List lstFiles = Arrays.asList(files);
		
		delete(lstFiles, rootDir, null);
		
	}

    /**
     * Elements may be FileInfo, resolved to a File under rootDir, or File; anything else fails the
     * cast. Entries of doNotDeleteThisFiles are matched with File.equals, so both lists must use
     * the same path form.
     */
    public static void delete(final List lstFiles, final File rootDir, final List doNotDeleteThisFiles) throws IOException {
        final Iterator iterator = lstFiles.iterator();
        Object fileObj;
        File delFile;
        FileInfo fileSrc;
        boolean apagou;
        
        while (iterator.hasNext()) {
        	fileObj = iterator.next();       	
        	
        	if (fileObj instanceof FileInfo) {
        		fileSrc = (FileInfo) fileObj;        		
        		delFile = fileSrc.getFile(rootDir);
        	} else {
        		delFile = (File) fileObj;
        	}
        	
        	if (doNotDeleteThisFiles == null || doNotDeleteThisFiles.indexOf(delFile) == -1) {
	        	// Files that are already missing are skipped without a log entry.
	        	if (delFile.exists()) {
		        	apagou = delFile.delete();
		        	// A failed delete is logged and its CRC record left in place; only a
		        	// successful delete calls CrcManager.removeCrc.
		        	if (!apagou) {
		        		Log.getLogger(IO.class).error("IO.delete() n\u00e3o conseguiu apagar: " + delFile.getPath());
		        	} else {
		        		CrcManager.removeCrc(delFile);
		        	}
	        	}
        	}
        }
    }
    
    /**
     * Indexes FileInfo entries by getFilePathAsString(true); a null list gives null, and a later
     * entry with the same key replaces an earlier one.
     */
    @SuppressWarnings("unchecked")
	private static Hashtable convertFileInfoListToKeyList(final List list) {
    	Hashtable result;
		
    	if (list == null) {
    		result = null;
    	} else {
        	result = new Hashtable();
        	
        	FileInfo fileInfo;
        	String key;
        	
        	int cnt = 0;
        	while (cnt < list.size()) {
        		fileInfo = (FileInfo) list.get(cnt);
        		key = fileInfo.getFilePathAsString(true);
        		
        		result.put(key, fileInfo);
        		cnt++;
        	}
    	}
    	
    	return result;
    }
    
    
    /**
     * Both lists must be non-null, since both tables are dereferenced directly. Example: source {a
     * crc 1, b crc 2} and destination {b crc 3, c crc 4} give send [a, b] and delete [c]. Order in
     * each Vector follows Hashtable enumeration, not the input lists.
     */
    @SuppressWarnings("unchecked")
	public static MergeInfo mergeFileInfoList (final List source, final List destination) throws IOException {
    	Hashtable hSource = convertFileInfoListToKeyList(source);
    	Hashtable hDestination = convertFileInfoListToKeyList(destination);
    	String key;
    	
    	MergeInfo result = new MergeInfo();
    	result.setFilesToDelete(new Vector());
    	result.setFilesToSend(new Vector());
    	
    	Enumeration e = hSource.keys();
    	while (e.hasMoreElements()) {
    		key = (String) e.nextElement();
    		
    		if (hDestination.get(key) == null) {
    			result.getFilesToSend().add(hSource.get(key));
    		} else {
    			FileInfo fileInfo_source = (FileInfo) hSource.get(key);
    			FileInfo fileInfo_destination = (FileInfo) hDestination.get(key);
    			
    			// An equal CRC means the destination copy is current, so nothing is sent for that
    			// path.
    			if (fileInfo_destination.getFileCrc() != fileInfo_source.getFileCrc())
    				result.getFilesToSend().add(hSource.get(key));
    			
    			// Matched keys are removed so that after the loop hDestination holds only paths
    			// absent from the source, which become the delete list.
    			hDestination.remove(key);
    		}
    	}
    	
    	Iterator i = hDestination.values().iterator();
    	while (i.hasNext()) {
    		result.getFilesToDelete().add(i.next());
    	}
    	
    	return result;
    }
    
    /**
     * The WithRoot variants start with an empty path list, so the root directory's own name
     * becomes the first path element of every entry; the variants without it pass null and paths
     * start below the root.
     */
    public static Vector catalogFileInfoListWithRoot(final File rootFile, boolean buildCrcOnCatalog) throws IOException {
    	return catalogFileInfoList(rootFile, new Vector(), null, buildCrcOnCatalog);
    }
    
    public static Vector catalogFileInfoListWithRoot(final File rootFile) throws IOException {
    	return catalogFileInfoList(rootFile, new Vector(), null, false);
    }
    
    
    public static Vector catalogFileInfoListWithRoot(final File rootFile, final List doNotCatalogThisFiles) throws IOException {
    	return catalogFileInfoList(rootFile, new Vector(), doNotCatalogThisFiles, false);
    }
    
    public static Vector catalogFileInfoList(final File rootFile, final List doNotCatalogThisFiles, boolean buildCrcOnCatalog) throws IOException {
    	return catalogFileInfoList(rootFile, null, doNotCatalogThisFiles, buildCrcOnCatalog);
    }
    
    public static Vector catalogFileInfoList(final File rootFile, final List doNotCatalogThisFiles) throws IOException {
    	return catalogFileInfoList(rootFile, null, doNotCatalogThisFiles, false);
    }
    
    /**
     * Recursive walk behind the public catalog methods; the parent's path is copied into a new
     * list, so sibling calls never alter each other's path. Exclusions in doNotCatalogThisFiles
     * apply to directories and files alike and are compared with File.equals.
     */
    private static Vector catalogFileInfoList(final File rootFile, final List pathLevel, final List doNotCatalogThisFiles, final boolean buildCrcOnCatalog) throws IOException {
    	Vector result = new Vector();    	

        final File[] files = rootFile.listFiles();
        FileInfo fi;
        File currentFile;
        List currentPathLevel = new Vector();
        long crc;
        
        // A null pathLevel marks the top call: the root name is left out, and children then
        // receive an empty, non-null list and add their own names. For root upd holding lib/a.jar
        // this gives [lib], or [upd, lib] from a WithRoot call.
        if(pathLevel != null){
            currentPathLevel.addAll(pathLevel);
            currentPathLevel.add(rootFile.getName());
        }
       
        // listFiles returns null when rootFile is not a readable directory; the result is then
        // empty.
        if(files != null){
	        for (int cnt = 0; cnt < files.length; cnt++) {
	            currentFile = files[cnt];
	
	            if (doNotCatalogThisFiles == null || doNotCatalogThisFiles.indexOf(currentFile) == -1) {	        	
		            if (currentFile.isDirectory()) {
		                List returned = catalogFileInfoList(currentFile, currentPathLevel, doNotCatalogThisFiles, buildCrcOnCatalog);                
		                		                
		                if (returned != null)
		                	result.addAll(returned);
		            } else if (!currentFile.getName().equalsIgnoreCase("sim3g.crc")){	                
		            	// With buildCrcOnCatalog the CRC is computed afresh: through a JarFile for
		            	// names ending in .jar (case-sensitive), otherwise from the plain file.
		            	if(buildCrcOnCatalog){
		            		if(currentFile.getName().endsWith(".jar")) {		            			
	                        	JarFile jarFile = new JarFile(currentFile);
	                        	crc = CrcManager.buildCrc(jarFile);
	                        	jarFile.close();
		            		}else{
		                        crc = CrcManager.buildCrc(currentFile);
		            		}
		                } else {		                	
			                crc = CrcManager.getCrc(currentFile);
			                
			                // Otherwise the stored value is read; zero is taken as no stored CRC,
			                // so writeCrc records one and it is read again.
			                if (crc == 0) {
			                	CrcManager.writeCrc(currentFile);
			                	crc = CrcManager.getCrc(currentFile);
			                }
		                }
		                
		                fi = new FileInfo(currentPathLevel, currentFile.getName(), crc);		                                
	                    result.add(fi);
		            }
	            }              
	        }
        }
        
        return result;
    }
    
    public static Vector catalogFileInfoListByCrcWithRoot(final File rootFile) throws IOException {
    	return catalogFileInfoListByCrc(rootFile, new Vector(), null);
    }
    
    public static Vector catalogFileInfoListByCrcWithRoot(final File rootFile, final List doNotCatalogThisFiles) throws IOException {
    	return catalogFileInfoListByCrc(rootFile, new Vector(), doNotCatalogThisFiles);
    }
    
    public static Vector catalogFileInfoListByCrc(final File rootFile, final List doNotCatalogThisFiles) throws IOException {
    	return catalogFileInfoListByCrc(rootFile, null, doNotCatalogThisFiles);
    }
    
    /**
     * Same walk as catalogFileInfoList without reading file contents: names and CRCs come from the
     * table CrcManager.listFilesCrc gives for each directory, so only files with a recorded CRC
     * appear, and subdirectories are handled after this directory's files.
     */
    private static Vector catalogFileInfoListByCrc(final File rootFile, final List pathLevel, final List doNotCatalogThisFiles) throws IOException {
    	Vector result = new Vector();    	

        final File[] dirs = rootFile.listFiles(new FileFilter(){
			public boolean accept(File pathname) {
				return pathname.isDirectory();				
			}        	
        });
        FileInfo fi;       
        String currentFile;
        List currentPathLevel = new Vector();
        
        if(pathLevel != null){
            currentPathLevel.addAll(pathLevel);
            currentPathLevel.add(rootFile.getName());
        }
       
        Hashtable files = CrcManager.listFilesCrc(rootFile);
        if(files != null){
        	Enumeration e = files.keys();
        	
	        while (e.hasMoreElements()) {	            
	            currentFile = (String)e.nextElement();
	            
	            // Exclusions are matched against new File(rootFile, name), so the exclusion list
	            // must hold paths of that same form.
	            if (doNotCatalogThisFiles == null || doNotCatalogThisFiles.indexOf(new File(rootFile, currentFile)) == -1) {	        	
		            if (!currentFile.equalsIgnoreCase("sim3g.crc")) {
		            	try{
			                // Stored values are strings parsed as long; a bad entry is removed
			                // from the CRC table and the walk stops with an IOException wrapping
			                // the cause.
			                fi = new FileInfo(currentPathLevel, currentFile, Long.parseLong((String)files.get(currentFile)));                    
		                    result.add(fi);
		            	}catch(Exception ee){
		            		CrcManager.removeCrc(rootFile, currentFile);    
		            		throw new IOException(ee); 
		            	}
		            }
	            }
	        }
        }
        
        // dirs is used without a null check, so rootFile must be an existing directory.
        for (int cnt = 0; cnt < dirs.length; cnt++) {
            if (doNotCatalogThisFiles == null || doNotCatalogThisFiles.indexOf(dirs[cnt]) == -1) {	        	
            	List returned = catalogFileInfoListByCrc(dirs[cnt], currentPathLevel, doNotCatalogThisFiles);                
                                
	            if (returned != null)
	            	result.addAll(returned);
	        }
            
        }
        
        return result;
    }    
    
    /**
     * Concatenates the vectors in array order; a null or empty array gives null rather than an
     * empty Vector.
     */
    public static Vector join(final Vector[] vectors) {
    	Vector vector;
    	
    	if (vectors == null || vectors.length <= 0) {
    		vector = null;
    	} else {
        	vector = new Vector();

        	for (int cnt = 0; cnt < vectors.length; cnt++)
        		vector.addAll(vectors[cnt]);
    	}

    	return vector;
    }
    
	/**
	 * Recursively deletes every file named exactly sim3g.crc (case-sensitive, unlike the catalog's
	 * skip test) under updateDir; delete results are not checked.
	 */
	private static void removeCrcFiles(File updateDir) {
		File[] dirsAndCrcFiles = updateDir.listFiles(new FileFilter(){
			public boolean accept(File pathname) {	
				return  pathname.isDirectory() || pathname.getName().equals("sim3g.crc");
			}}
		);
		for(int cnt=0; cnt < dirsAndCrcFiles.length; cnt++){
			File file = dirsAndCrcFiles[cnt];			
			
			if(file.isDirectory()){
				removeCrcFiles(file);				
			}else{			
				file.delete();				
			}
		}
	}
	
	/**
	 * Prepares filePath as an update directory, creating it if needed; only the side effects
	 * matter. ignorarManifest is passed on to catalogCrcFilesFromJars.
	 */
	public static void catalogFileInfoForUpdate(String filePath, boolean ignorarManifest) throws IOException {
		File updateDir = new File(filePath);		
		updateDir.mkdirs();
		
		// The command file is only created when absent, so an existing one keeps its entries; a
		// new one gets explanatory lines starting with # and one relative path entry.
		File deleteFileCmd = new File(filePath + File.separator + IO.deleteFileName);
		if(!deleteFileCmd.exists()) {
			PrintStream ps = new PrintStream(new FileOutputStream(deleteFileCmd));
			ps.println("# ");			
			ps.println("# Arquivo de comandos de delete para o client. ");
			ps.println("# Usar sempre o caminho relativo do arquivo a ser apagado.");
			ps.println("# Exemplo de linha a ser cadastrada: ");
			ps.println("#  plugins/venda.jar  --> apaga o arquivo no diretorio plugins embaixo do SIM_HOME ");
			ps.println("#  plugins/           --> apaga todos os arquivos dentro do diretorio plugins");
			ps.println("#  plugins            --> apaga o diretorio plugins");
			ps.println("#  sim.jar            --> apaga o arquivo sim.jar no SIM_HOME");
			ps.println("#  lib/sim3g.modulo.nomemodulo-5.0.0.jar       -> remove um modulo que nao sera utilizado");
			ps.println("#  lib/sim3g.cliente.nomecliente.app-5.0.0.jar -> para quando o cliente de um pocket \u00e9 trocado");
			ps.println("# ");
			ps.println(" ");
			ps.println("# Remo\u00e7\u00e3o da antiga biblioteca do Joda Time pois foi substitu\u00edda pelo joda-time-2.7.jar");
			ps.println("lib/joda-time-1.6.jar");
			ps.close();
		}
		
		removeCrcFiles(updateDir);	
		// Jars get their CRC built and written first, and the returned list then excludes them
		// from the next catalog pass.
		List excludeFileList = catalogCrcFilesFromJars(updateDir, ignorarManifest);
		// Made for its effect: with buildCrcOnCatalog false, each remaining file whose getCrc is
		// zero gets writeCrc; the returned Vector is dropped.
		catalogFileInfoList(updateDir, excludeFileList);
	}
	
	
	/**
	 * Walks filePath recursively, builds each jar's CRC through JarFile, stores it with writeCrc
	 * and returns every jar found; filePath must be a directory, since listFiles is used without a
	 * null check.
	 */
	public static List catalogCrcFilesFromJars(File filePath,
			boolean ignorarManifest) throws IOException {
		File[] files = filePath.listFiles();		
		List jarsFound = new ArrayList();		
		
		for(int cnt=0; cnt < files.length; cnt++){
			File file = files[cnt];
			if(file.isDirectory()) {
				List innerJarsFound = catalogCrcFilesFromJars(file, ignorarManifest);
				if((innerJarsFound != null) && (innerJarsFound.size() >0)) {
					jarsFound.addAll(innerJarsFound);
				}
			}else if(file.getName().toLowerCase().indexOf(".jar") != -1){				
				JarFile jarFile = new JarFile(file);
				long crc = CrcManager.buildCrc(jarFile);
				jarFile.close();
				
				CrcManager.writeCrc(file, crc);
				jarsFound.add(file);
			}
		}		
		
		return jarsFound;
	}
}
