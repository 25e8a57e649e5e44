package com.dorrotec.sync.api.util.zip.pathinzip;

import com.dorrotec.sync.api.protocol.entities.FileInfo;

/**
 * Como algumas operações (como CompactFiles e UnpackFiles) tem o nome do arquivo no ZIP pré definido (CompactFiles compacta o arquivo com o nome
 * igual ao nome original, ou seja o caminho do item no ZIP é sempre o mesmo. Para excessões a este comportamento é usado o parametro esta
 * classe que é usada por operações como CompactFiles para determinar ou customizar o caminho do arquivo no ZIP
 */
public interface IPathInZip {
	/**
	 * Returns the entry name used for a file. Names are used as returned, so mapping two files to
	 * the same name makes the archive write fail.
	 */
	public String getPath(FileInfo file);
}
