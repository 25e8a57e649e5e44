package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoEnvioLazy;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

/**
 * Mapeador para a entidade: TipoEnvio.
 */
public class TipoEnvioMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoEnvioMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		ipk = new TipoEnvio();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		// PK handling is the same as in createInstance, but the lazy variant is returned.
		ipk = new TipoEnvioLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoEnvio entity = (TipoEnvio)ipk;

		// Nothing is read from the single record. All three fields come from readOthers.
		return entity;
	}

	
	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoEnvio entity = (TipoEnvio)ipk;

        // The byte flag comes first, then two strings, matching write. Changing one side alone
        // misaligns the stream.
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setSglTipo(reader.readString());
		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		// Positions follow write: idnAtivo is 0, descricao is 1 and sglTipo is 2.
		return new String[] { 
			/* 0 - 0x0000 */ "idnAtivo", 
			/* 1 - 0x0001 */ "descricao", 
			/* 2 - 0x0002 */ "sglTipo"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		return new String[] { 
			/* 0 - 0x0000 */ "idnAtivo", 
			/* 1 - 0x0001 */ "descricao", 
			/* 2 - 0x0002 */ "sglTipo"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoEnvio entity = (TipoEnvio)ipk;

		// This must stay in the same order as readOthers.
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipo());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 990526215L;
	}


	/**
	 * Retorna a entidade-pai para entidades que estão em relação one-to-many
	 */
	public Class getParentEntity() {
		// null means no parent entity is declared, and getParentFieldIndex then returns 0.
		return null;
	}


	/**
	 * Retorna o índice do campo-pai.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
