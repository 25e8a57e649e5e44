/*
 * Stores a CuboProfileParamOpcao as its description, active flag, order number, owning
 * CuboProfileParametro id and a value string, in that order for both write and readOthers. The
 * parametro reference is kept as an id. A lazy instance holds it as a long, while a full instance
 * receives a CuboProfileParametro object from the reader. The field name cuboProfileParametro is
 * also the owner name that CuboProfileParametroMapper passes when it reads and writes its list of
 * these options.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboProfileParamOpcaoLazy;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParamOpcao;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;

/**
 * Maps CuboProfileParamOpcao. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class CuboProfileParamOpcaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CuboProfileParamOpcao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CuboProfileParamOpcaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboProfileParamOpcao entity = (CuboProfileParamOpcao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboProfileParamOpcao entity = (CuboProfileParamOpcao) ipk;
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		// ordem is a long in storage and is written by writeLong without a class argument, unlike
		// the reference ids.
		entity.setOrdem(reader.readLong());
		// Lazy instances keep only the parametro id; full ones get the object resolved by
		// readObject.
		if (ipk instanceof ILazy) {
			((CuboProfileParamOpcaoLazy) entity).setCuboProfileParametro(reader.readLong());
		} else {
			entity.setCuboProfileParametro((CuboProfileParametro) reader.readObject(CuboProfileParametro.class));
		}
		entity.setValor(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"idnAtivo",
			"ordem",
			"cuboProfileParametro",
			"valor"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"descricao",
			"idnAtivo",
			"ordem",
			"cuboProfileParametro",
			"valor"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CuboProfileParamOpcao entity = (CuboProfileParamOpcao) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		if (entity instanceof CuboProfileParamOpcaoLazy) {
			writer.writeLong(CuboProfileParametro.class, ((CuboProfileParamOpcaoLazy) entity).getIdCuboProfileParametro());
		} else {
			// An option with no parametro set writes 0 in this slot.
			writer.writeLong(CuboProfileParametro.class, entity.getCuboProfileParametro() != null ? entity.getCuboProfileParametro().getIdCuboProfileParametro() : 0);
		}
		// valor is last; readOthers reads it after the reference, so it must also stay after the
		// reference here.
		writer.writeString(entity.getValor());
	}

	public long getSignature() {
		return 1756046342L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
