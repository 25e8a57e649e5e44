/*
 * Hands out primary keys from one counter kept as a long at the start of pk.dat in the FileUtils
 * root directory, shared by every entity class since entityClass is ignored. The file is opened
 * lazily and kept open, then closed and dropped when FileUtils reports a new root directory, so
 * the next call reopens it there.
 */
package com.dorrotec.persistence.api.index;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.persistence.impl.util.IFileUtilsListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DefaultPkGenerator implements PkGenerator, IFileUtilsListener {

	private RandomAccessFile PkFile;

	private FileUtils fileUtils;

	public DefaultPkGenerator(FileUtils fileUtils) {
		this.fileUtils = fileUtils;
		this.fileUtils.addListener(this);
	}

	public long getNextId(Class entityClass) throws PersistenceException {
		long id;
		try {
			RandomAccessFile pkFile = getFile();

			// An empty file starts the sequence at -1; otherwise the stored value drops by one
			// (stored -5 yields -6), and the new value is written back before it is returned.
			if (pkFile.length() == 0) {
				id = -1L;
			} else {
				pkFile.seek(0);
				id = pkFile.readLong() - 1;
			}

			pkFile.seek(0);
			pkFile.writeLong(id);
		} catch (IOException e) {
			throw new PersistenceException("Erro ao ler o Próximo ID", e);
		}
		return id;
	}

	private RandomAccessFile getFile() throws FileNotFoundException {
		if (PkFile == null) {
			String file = fileUtils.getRootDir();
			file += File.separator + "pk.dat";
			PkFile = new RandomAccessFile(file, "rw");
		}
		return PkFile;
	}

	public void rootDirUpdated(FileUtils utils) throws PersistenceException {
		try {
			if (PkFile != null) {
				PkFile.close();
				PkFile = null;
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void refresh() throws Exception {
	}
}
