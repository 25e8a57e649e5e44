/*
 * Serializes FiltroPesqTipoComponente, which has two string fields and no references. read
 * consumes nothing from the stream and returns the entity as it is, so readOthers reads both
 * strings, in the same order that write emits them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FiltroPesqTipoComponenteLazy;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;

public class FiltroPesqTipoComponenteMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new FiltroPesqTipoComponente();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new FiltroPesqTipoComponenteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No fields belong to this first phase, so the reader is left untouched.
		FiltroPesqTipoComponente entity = (FiltroPesqTipoComponente)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FiltroPesqTipoComponente entity = (FiltroPesqTipoComponente)ipk;
		entity.setDescricao(reader.readString());
		entity.setSglTipoDado(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","sglTipoDado"};
	}

	public String[] getIndexes() {
		return new String[]{"descricao","sglTipoDado"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FiltroPesqTipoComponente entity = (FiltroPesqTipoComponente)ipk;
		// descricao must come before sglTipoDado to match readOthers.
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoDado());
	}

	public long getSignature() {
		return 4005584070L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
