package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoDataComemorativaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;

/**
 * Mapeador para a entidade: TipoDataComemorativa.
 */
public class TipoDataComemorativaMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoDataComemorativaMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		ipk = new TipoDataComemorativa();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		ipk = new TipoDataComemorativaLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Throws ClassCastException unless ipk is a TipoDataComemorativa. All three fields are
		// read here, in the same order write emits them.
		TipoDataComemorativa entity = (TipoDataComemorativa)ipk;

        entity.setDescricao(reader.readString());
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
		return entity;
	}


	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing follows the single record for this entity, so the instance is returned
		// untouched.
		TipoDataComemorativa entity = (TipoDataComemorativa)ipk;

		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		// Positions follow the write order: descricao is 0, idnPadrao is 1 and idnAtivo is 2.
		return new String[] { 
			/* 0 - 0x0000 */ "descricao", 
			/* 1 - 0x0001 */ "idnPadrao", 
			/* 2 - 0x0002 */ "idnAtivo"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		return new String[] { 
			/* 0 - 0x0000 */ "descricao", 
			/* 1 - 0x0001 */ "idnPadrao", 
			/* 2 - 0x0002 */ "idnAtivo"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoDataComemorativa entity = (TipoDataComemorativa)ipk;

		// This order must match read: a string, then two bytes. Swapping lines would misalign
		// every later field.
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnAtivo());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 1668635099L;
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
