/*
 * Reads and writes TipoSitBasConhecimento as five plain values, with no references: ordem,
 * sglTipoSitBasConhecimento, descricao, cor and idnAtivo. Instances from createInstance or
 * createLazyInstance are filled by read and readOthers, and write stores the same values in the
 * same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSitBasConhecimentoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSitBasConhecimento;

/**
 * Maps TipoSitBasConhecimento. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class TipoSitBasConhecimentoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSitBasConhecimento();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * There are no references here, so the lazy instance is filled exactly like the plain one.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSitBasConhecimentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSitBasConhecimento entity = (TipoSitBasConhecimento) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSitBasConhecimento entity = (TipoSitBasConhecimento) ipk;
		// The three strings are read in the order sgl, descricao, cor; reordering them in only one
		// method would put each value into the wrong field without any type error.
		entity.setOrdem(reader.readLong());
		entity.setSglTipoSitBasConhecimento(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setCor(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"ordem",
			"sglTipoSitBasConhecimento",
			"descricao",
			"cor",
			"idnAtivo"
		};
	}

	/**
	 * Every field is indexed, mirroring getFields.
	 */
	public String[] getIndexes() {
		return new String[] {
			"ordem",
			"sglTipoSitBasConhecimento",
			"descricao",
			"cor",
			"idnAtivo"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSitBasConhecimento entity = (TipoSitBasConhecimento) ipk;
		// ordem goes out as a long and idnAtivo as a byte, as readOthers expects.
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getSglTipoSitBasConhecimento());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCor());
		writer.writeByte(entity.getIdnAtivo());
	}

	public long getSignature() {
		// Fixed constant returned for this mapper; it fits in an int.
		return 1520795092L;
	}

	/**
	 * No parent entity; field index 0 goes with it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
