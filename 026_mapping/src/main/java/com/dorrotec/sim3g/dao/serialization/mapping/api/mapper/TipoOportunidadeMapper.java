/*
 * Reads and writes a TipoOportunidade entity on the entity stream. read consumes only the sigla
 * string. readOthers then reads the description, the active byte, the duration long, the default
 * byte and the child TipoOportunidadeEtapa list, which is linked through "tipoOportunidade". write
 * emits all six values in that order. getFields keeps this order, and getIndexes drops only the
 * list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoOportunidadeLazy;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;

public class TipoOportunidadeMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoOportunidade();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoOportunidadeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Takes only the leading sigla string. The remaining values must then be read by readOthers on
	 * the same reader.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOportunidade entity = (TipoOportunidade) ipk;
		entity.setSglTipoOportunidade(reader.readString());
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOportunidade entity = (TipoOportunidade) ipk;
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setDuracao(reader.readLong());
		entity.setIdnPadrao(reader.readByte());
		// This is the other side of the link written by TipoOportunidadeEtapaMapper, which stores
		// its tipoOportunidade field as an id. The field name here and in write must stay
		// "tipoOportunidade".
		entity.setTipoOportunidadeEtapaList(reader.readOneToManyList(ipk, TipoOportunidadeEtapa.class, "tipoOportunidade"));
		return entity;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"sglTipoOportunidade",
							 "descricao",
							 "idnAtivo",
							 "duracao",
							 "idnPadrao",
							 "tipoOportunidadeEtapaList"};
	}

	public String[] getIndexes() {
		return new String[] {"sglTipoOportunidade",
							 "descricao",
							 "idnAtivo",
							 "duracao",
							 "idnPadrao"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoOportunidade entity = (TipoOportunidade) ipk;
		writer.writeString(entity.getSglTipoOportunidade());
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getDuracao());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeOneToManyList(ipk, entity.getTipoOportunidadeEtapaList(), TipoOportunidadeEtapa.class, "tipoOportunidade");
	}

	public long getSignature() {
		// The L suffix is required: 3261807628 is above the int maximum of 2147483647, so without
		// it the literal would not compile.
		return 3261807628L;
	}

}
