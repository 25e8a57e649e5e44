package com.dorrotec.sync.api.util.zip.pathinzip;

import com.dorrotec.sync.api.protocol.entities.FileInfo;

/**
 * Esta classe define o caminho no ZIP sem o caminho do arquivo (apenas o nome do arquivo)
 */
public class NoPathOnlyFile implements IPathInZip {
	@Override
	public String getPath(FileInfo file){
		// Drops directories, so files with equal names in different folders collide.
		return file.getFileName();
	}
}
