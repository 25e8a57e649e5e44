package com.dorrotec.sync.api.util.zip.pathinzip;

import com.dorrotec.sync.api.protocol.entities.FileInfo;

/**
 * Esta classe define o caminho no ZIP como sendo o caminho do arquivo usando '/' como separador
 */
public class StartAt implements IPathInZip {
	public StartAt(){
		
	}
	@Override
	public String getPath(FileInfo fileInfo){
		// Forces '/' as the separator, the form ZIP entry names use, on every platform.
		return fileInfo.getFilePathAsString(true, '/');
	}
}
