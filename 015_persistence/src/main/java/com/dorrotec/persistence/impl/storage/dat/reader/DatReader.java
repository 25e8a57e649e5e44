package com.dorrotec.persistence.impl.storage.dat.reader;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.storage.index.IndexReader;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.persistence.impl.util.IFileUtilsListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * <pre>
 * Classe que encapsula a leitura que existe dentro de um arquivo DAT
 * </pre>
 */
public class DatReader implements IFileUtilsListener {

	/**
	 * The open DAT file is kept here and reused across reads until closeFile sets it back to null.
	 */
	private RandomAccessFile datFileCache = null;
	private FileUtils fileUtils;
	private IndexReader indexReader;

	public DatReader(FileUtils fileUtils, IndexReader indexReader) {
		this.fileUtils = fileUtils;
		this.indexReader = indexReader;

		// se por acaso o RootDir for atualizado o cache não serve mais,
		// então buscar novamente o arquivo
		fileUtils.addListener(this);
	}

	/**
	 * A new root directory means the cached handle still points at the old file, so it is closed
	 * and the next getDatFile opens the file under the new root.
	 */
	public void rootDirUpdated(FileUtils fileUtils) throws PersistenceException {
		closeFile();
	}

	private void closeFile() throws PersistenceException {
		try {

			if (datFileCache != null) {
				datFileCache.close();
				// Reset to null so getDatFile opens the file again instead of returning a closed
				// handle.
				datFileCache = null;
			}

		}
		catch(IOException io) {
			throw new PersistenceException(io);
		}
	}

	/**
	 * <pre>
	 * Realiza algumas limpezas que são necessárias depois
	 * do término da atividade. Ex: Fechar streams.
	 * </pre>
	 * @throws PersistenceException
	 */
	public void clean() throws PersistenceException {
		closeFile();
	}

	/**
	 * <pre>
	 * Checa se existe uma posição de objeto para a PK solicitada.
	 * </pre>
	 * @param pk
	 * @return
	 * @throws PersistenceException
	 */
	public boolean containsPk(long pk) throws PersistenceException {
		// The index reports -1 when it holds no position for the pk.
		return ( indexReader.getObjectPositionByPk(pk) != -1 );
	}

	/**
	 * <pre>
	 * Retorna o byteStream de um objeto.
	 * </pre>
	 * @param pk
	 * @return
	 * @throws PersistenceException
	 */
	public byte[] getObjectBytesById(long pk) throws PersistenceException {
		int position = indexReader.getObjectPositionByPk(pk);
		// An unknown pk yields null rather than an exception.
		return ( position == -1 ? null : getObjectBytesByPosition(position) );
	}

	/**
	 * <pre>
	 * Retorna o byteStream dado uma posição no arquivo DAT.
	 * </pre>
	 * @param position
	 * @return
	 * @throws PersistenceException
	 */
	public byte[] getObjectBytesByPosition(int position) throws PersistenceException {
		try {

			RandomAccessFile file = getDatFile();
			// The handle is shared by every read, so it must be positioned before each object is
			// read.
			file.seek(position);
			return Serializator.readOne(file, indexReader.getEntityInfo());

		}
		catch(IOException io) {
			throw new PersistenceException(io);
		}
	}

	public RandomAccessFile getDatFile() throws PersistenceException {
		try {

			if (datFileCache == null) {

				String eClass = indexReader.getEntityInfo().getEntityClass();
				File file = new File(fileUtils.makeLongDatFileName(eClass));
				// The file is opened read-only. A missing file surfaces as a PersistenceException.
				datFileCache = new RandomAccessFile(file, "r");
			}

			return datFileCache;
		}
		catch(FileNotFoundException e) {
			throw new PersistenceException("Erro ao recuperar arquivo de Dat", e);
		}
	}


	public EntityInfo getEntityInfo() throws PersistenceException {
		return indexReader.getEntityInfo();
	}

}
