/*
 * Maps AuditoriaTabela with no persisted fields beyond the primary key set by createInstance or
 * createLazyInstance. readOthers and write only cast the argument, so the record body is empty,
 * and getFields and getIndexes both return empty arrays.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AuditoriaTabelaLazy;
import com.dorrotec.sim3g.entity.api.model.AuditoriaTabela;

public class AuditoriaTabelaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AuditoriaTabela();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AuditoriaTabelaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AuditoriaTabela entity = (AuditoriaTabela) ipk;
		return entity;
	}

	/**
	 * The cast still throws ClassCastException if ipk is not an AuditoriaTabela, even though no
	 * field is read.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AuditoriaTabela entity = (AuditoriaTabela) ipk;

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {};
	}

	public String[] getIndexes() {
		return new String[] {};
	}

	/**
	 * Writes nothing, which keeps the layout in step with readOthers reading nothing. Adding a
	 * field means changing both methods and both name arrays together.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		AuditoriaTabela entity = (AuditoriaTabela) ipk;

	}

	public long getSignature() {
		return 3990243224l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
