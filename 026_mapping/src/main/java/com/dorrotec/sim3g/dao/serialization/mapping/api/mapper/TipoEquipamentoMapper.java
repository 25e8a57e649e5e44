package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoEquipamentoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoEquipamento;

/**
 * Mapeador para a entidade: TipoEquipamento.
 */
public class TipoEquipamentoMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoEquipamentoMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		ipk = new TipoEquipamento();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		ipk = new TipoEquipamentoLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Throws ClassCastException unless ipk is a TipoEquipamento, even though no field is read
		// here.
		TipoEquipamento entity = (TipoEquipamento)ipk;

		// Nothing is read from the single record. Both fields come from readOthers.
		return entity;
	}

	
	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoEquipamento entity = (TipoEquipamento)ipk;

        // A byte flag, then a string: the order write uses.
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		// Index 0 is idnAtivo and index 1 is descricao. getIndexes lists the same two fields.
		return new String[] { 
			/* 0 - 0x0000 */ "idnAtivo", 
			/* 1 - 0x0001 */ "descricao"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		return new String[] { 
			/* 0 - 0x0000 */ "idnAtivo", 
			/* 1 - 0x0001 */ "descricao"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoEquipamento entity = (TipoEquipamento)ipk;

		// This must mirror readOthers, with the byte before the string.
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 2451985688L;
	}


	/**
	 * Retorna a entidade-pai para entidades que estão em relação one-to-many
	 */
	public Class getParentEntity() {
		// null means no parent entity is declared, and getParentFieldIndex returns 0.
		return null;
	}


	/**
	 * Retorna o índice do campo-pai.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
