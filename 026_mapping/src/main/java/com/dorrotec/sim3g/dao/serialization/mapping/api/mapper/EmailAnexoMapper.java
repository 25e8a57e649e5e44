/*
 * Serializes an EmailAnexo as the owning Email's id, the attachment bytes and a description, in
 * that order for write and readOthers. A lazy instance from createLazyInstance keeps the Email
 * reference as a raw id. A full instance gets an Email object resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EmailAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailAnexo;

/**
 * Maps EmailAnexo. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class EmailAnexoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new EmailAnexo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new EmailAnexoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		EmailAnexo entity = (EmailAnexo) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		EmailAnexo entity = (EmailAnexo) ipk;
		// The instance kind decides how the stored Email id becomes a field: a long on the lazy
		// class, or a loaded Email otherwise.
		if (ipk instanceof ILazy) {
			((EmailAnexoLazy) entity).setEmail(reader.readLong());
		} else {
			entity.setEmail((Email) reader.readObject(Email.class));
		}
		// The attachment is stored as a raw byte array between the reference and the description.
		entity.setAnexo(reader.readByteArray());
		entity.setDescricao(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"email",
			"anexo",
			"descricao"
		};
	}

	/**
	 * Every field, including the byte array, is listed as an index.
	 */
	public String[] getIndexes() {
		return new String[] {
			"email",
			"anexo",
			"descricao"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		EmailAnexo entity = (EmailAnexo) ipk;
		if (entity instanceof EmailAnexoLazy) {
			writer.writeLong(Email.class, ((EmailAnexoLazy) entity).getIdEmail());
		} else {
			// A null Email is written as id 0; for example, getEmail() returning null stores 0
			// here.
			writer.writeLong(Email.class, entity.getEmail() != null ? entity.getEmail().getIdEmail() : 0);
		}
		writer.writeByteArray(entity.getAnexo());
		writer.writeString(entity.getDescricao());
	}

	public long getSignature() {
		return 2073822159L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
