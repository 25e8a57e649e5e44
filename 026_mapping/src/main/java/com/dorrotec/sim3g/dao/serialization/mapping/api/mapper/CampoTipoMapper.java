/*
 * Reads and writes a CampoTipo as three strings. read takes descricao, and readOthers takes
 * observacao and then sglCampoTipo. write emits all three in that order, which matches getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampoTipoLazy;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;

public class CampoTipoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new CampoTipo();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Only the key is set. CampoTipo has no references, so read and readOthers treat the lazy and
	 * full forms alike.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new CampoTipoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampoTipo entity = (CampoTipo) ipk;
		entity.setDescricao(reader.readString());
		return entity;
	}

	/**
	 * Must follow read on the same reader, because descricao has already been consumed.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampoTipo entity = (CampoTipo) ipk;
		entity.setObservacao(reader.readString());
		entity.setSglCampoTipo(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao",
								"observacao",
								"sglCampoTipo" };
	}

	public String[] getIndexes() {
		return new String[] {	"descricao",
								"observacao",
								"sglCampoTipo" };
	}

	/**
	 * The order here must match read followed by readOthers; swapping two writes would load those
	 * strings into each other's fields.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CampoTipo entity = (CampoTipo) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getSglCampoTipo());
	}

	public long getSignature() {
		return 1301305770L;
	}
	
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
