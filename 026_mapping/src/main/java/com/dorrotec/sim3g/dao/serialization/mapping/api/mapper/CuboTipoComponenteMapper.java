/*
 * Serializes CuboTipoComponente as two strings followed by its one-to-many list of
 * CuboProfileParametro, with write and readOthers using the same order. The list is linked through
 * the cuboTipoComponente field, which CuboProfileParametroMapper writes as an id in each
 * parametro. createLazyInstance yields a CuboTipoComponenteLazy, but this mapper has no
 * single-reference fields that depend on the instance kind.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboTipoComponenteLazy;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;
import com.dorrotec.sim3g.entity.api.model.CuboTipoComponente;

/**
 * Maps CuboTipoComponente. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class CuboTipoComponenteMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CuboTipoComponente();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CuboTipoComponenteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboTipoComponente entity = (CuboTipoComponente) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboTipoComponente entity = (CuboTipoComponente) ipk;
		entity.setDescricao(reader.readString());
		entity.setSglTipoDado(reader.readString());
		// Despite its singular name, the cuboProfileParametro field receives the list from
		// readOneToManyList, read with this entity and the owner field name cuboTipoComponente.
		entity.setCuboProfileParametro(reader.readOneToManyList(ipk, CuboProfileParametro.class, "cuboTipoComponente"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"sglTipoDado",
			"cuboProfileParametro"
		};
	}

	/**
	 * The list field is left out, so only descricao and sglTipoDado appear here.
	 */
	public String[] getIndexes() {
		return new String[] {
			"descricao",
			"sglTipoDado"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CuboTipoComponente entity = (CuboTipoComponente) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoDado());
		// The same owner field name as in readOthers must be passed here.
		writer.writeOneToManyList(ipk, entity.getCuboProfileParametro(), CuboProfileParametro.class, "cuboTipoComponente");
	}

	public long getSignature() {
		return 4190184404L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
