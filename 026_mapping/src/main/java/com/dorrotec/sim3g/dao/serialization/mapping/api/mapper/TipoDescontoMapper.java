package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoDescontoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;

/**
 * Mapeador para a entidade: TipoDesconto.
 */
public class TipoDescontoMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoDescontoMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		ipk = new TipoDesconto();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		ipk = new TipoDescontoLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only percentual sits in the single record. The remaining five fields come from
		// readOthers.
		TipoDesconto entity = (TipoDesconto)ipk;

        entity.setPercentual(reader.readBigDecimal());
		return entity;
	}


	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoDesconto entity = (TipoDesconto)ipk;

        // Continues right after percentual, in write order: codigo, descricao, then the byte flags
        // idnAtivo, idnEditavel and idnAplicaMaximo.
        entity.setCodigo(reader.readString());
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnEditavel(reader.readByte());
        entity.setIdnAplicaMaximo(reader.readByte());
		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		// Index 0 is percentual, the only field read by read. Indices 1 to 5 are the fields read
		// by readOthers.
		return new String[] { 
			/* 0 - 0x0000 */ "percentual", 
			/* 1 - 0x0001 */ "codigo", 
			/* 2 - 0x0002 */ "descricao", 
			/* 3 - 0x0003 */ "idnAtivo", 
			/* 4 - 0x0004 */ "idnEditavel", 
			/* 5 - 0x0005 */ "idnAplicaMaximo"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		return new String[] { 
			/* 0 - 0x0000 */ "percentual", 
			/* 1 - 0x0001 */ "codigo", 
			/* 2 - 0x0002 */ "descricao", 
			/* 3 - 0x0003 */ "idnAtivo", 
			/* 4 - 0x0004 */ "idnEditavel", 
			/* 5 - 0x0005 */ "idnAplicaMaximo"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoDesconto entity = (TipoDesconto)ipk;

		// All six fields are written as one sequence, and read plus readOthers must consume them
		// in exactly this order.
		writer.writeBigDecimal(entity.getPercentual());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnEditavel());
		writer.writeByte(entity.getIdnAplicaMaximo());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 850691132L;
	}


	/**
	 * Retorna a entidade-pai para entidades que estão em relação one-to-many
	 */
	public Class getParentEntity() {
		// No parent entity is declared, so getParentFieldIndex returns 0.
		return null;
	}


	/**
	 * Retorna o índice do campo-pai.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
