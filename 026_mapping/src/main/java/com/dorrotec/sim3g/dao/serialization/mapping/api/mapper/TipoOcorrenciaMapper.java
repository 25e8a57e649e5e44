/*
 * Reads and writes a TipoOcorrencia entity on the entity stream. read consumes nothing. readOthers
 * reads the active byte, then three strings (descricao, codigo, sigla), then the
 * OcorrenciaDegenerativa list, which is linked through the field "tipoOcorrencia". write emits the
 * values in that same order. getFields keeps the stream order, and getIndexes leaves out only the
 * list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoOcorrenciaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class TipoOcorrenciaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoOcorrencia();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoOcorrenciaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Leaves the reader untouched, so that every value is taken by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOcorrencia entity = (TipoOcorrencia) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOcorrencia entity = (TipoOcorrencia) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		// codigo sits between descricao and sigla. All three are plain strings, so swapping them
		// in only one of readOthers or write would not fail but would quietly put each value into
		// the wrong field.
		entity.setCodigo(reader.readString());
		entity.setSglTipoOcorrencia(reader.readString());
		entity.setOcorrenciaDegenerativaList(reader.readOneToManyList(ipk, OcorrenciaDegenerativa.class, "tipoOcorrencia"));
		return entity;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"idnAtivo",
							 "descricao",
							 "codigo",
							 "sglTipoOcorrencia",
							 "ocorrenciaDegenerativaList"};
	}

	/**
	 * Lists every field except the child list, in stream order.
	 */
	public String[] getIndexes() {
		return new String[] {"idnAtivo",
							 "descricao",
							 "codigo",
							 "sglTipoOcorrencia"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoOcorrencia entity = (TipoOcorrencia) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglTipoOcorrencia());

		//seta este tipoOcorrencia nas ocorrenciasDegenerativas.
		writer.writeOneToManyList(ipk, entity.getOcorrenciaDegenerativaList(), OcorrenciaDegenerativa.class, "tipoOcorrencia");
	}

	public long getSignature() {
		return 2032898169;
	}

}
