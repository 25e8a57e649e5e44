package com.dorrotec.sync.api.util.zip.pathinzip;

import com.dorrotec.sync.api.protocol.entities.FileInfo;

/**
 * Esta classe define o caminho no ZIP usado como sendo o path completo do arquivo
 */
public class Complete implements IPathInZip {
	@Override
	public String getPath(FileInfo file){
		// Uses the full file path, so entries keep their directory structure.
		return file.getFilePathAsString(true);
	}
}
