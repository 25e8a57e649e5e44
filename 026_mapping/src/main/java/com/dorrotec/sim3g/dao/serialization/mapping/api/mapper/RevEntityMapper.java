/*
 * Maps a RevEntity to and from stored form as a date, two strings and one Usuario reference,
 * written and read in that order. read consumes nothing, so readOthers reads every value. A lazy
 * instance keeps the user as a long id, and a full instance loads it through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RevEntityLazy;
import com.dorrotec.sim3g.entity.api.model.RevEntity;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RevEntityMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new RevEntity();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new RevEntityLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no values and returns the instance unchanged, because every stored field is handled
	 * in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		RevEntity entity = (RevEntity) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		RevEntity entity = (RevEntity) ipk;
		entity.setData(reader.readDate());
		entity.setHora(reader.readString());
		entity.setAmbiente(reader.readString());
		// A lazy ipk must be a RevEntityLazy; it takes the raw id, which is 0 when write found no
		// user.
		if (ipk instanceof ILazy) {
			((RevEntityLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// The order here matches both write and readOthers, and getIndexes repeats it in full.
		return new String[] { "data", "hora", "ambiente", "usuario" };
	}

	public String[] getIndexes() {
		return new String[] { "data", "hora", "ambiente", "usuario" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		RevEntity entity = (RevEntity) ipk;
		writer.writeDate(entity.getData());
		writer.writeString(entity.getHora());
		writer.writeString(entity.getAmbiente());
		// A full entity with a null user is stored as 0L, and a lazy one writes the id it already
		// holds.
		if (entity instanceof RevEntityLazy) {
			writer.writeLong(Usuario.class, ((RevEntityLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
		}
	}

	public long getSignature() {
		return 1225255221L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
