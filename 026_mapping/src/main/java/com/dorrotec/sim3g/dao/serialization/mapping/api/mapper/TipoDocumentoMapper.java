package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoDocumentoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

/**
 * Mapeador para a entidade: TipoDocumento.
 */
public class TipoDocumentoMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoDocumentoMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		ipk = new TipoDocumento();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		ipk = new TipoDocumentoLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoDocumento entity = (TipoDocumento)ipk;

        // Only idnAtivo is in the single record. The other seven fields are read by readOthers.
        entity.setIdnAtivo(reader.readByte());
		return entity;
	}


	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoDocumento entity = (TipoDocumento)ipk;

        entity.setDescricao(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setObservacaoObtencao(reader.readString());
        // tempoValidade and dataValidade must keep the order used in write: a BigDecimal before a
        // date.
        entity.setTempoValidade(reader.readBigDecimal());
        entity.setDataValidade(reader.readDate());
		// A lazy instance receives only the UnidadeMedida id as a long; otherwise the whole
		// UnidadeMedida is read. A lazy ipk must be a TipoDocumentoLazy for the cast.
		if(ipk instanceof ILazy) {
			((TipoDocumentoLazy)entity).setUnidadeMedida(reader.readLong());
		} else {
			entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));
		}
        // sglTipoDocumento comes last, after the reference, as in write.
        entity.setSglTipoDocumento(reader.readString());
		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		// The eight fields are listed in write order. Index 0 is read by read, and indices 1 to 7
		// by readOthers.
		return new String[] { 
			/* 0 - 0x0000 */ "idnAtivo", 
			/* 1 - 0x0001 */ "descricao", 
			/* 2 - 0x0002 */ "observacao", 
			/* 3 - 0x0003 */ "observacaoObtencao", 
			/* 4 - 0x0004 */ "tempoValidade", 
			/* 5 - 0x0005 */ "dataValidade", 
			/* 6 - 0x0006 */ "unidadeMedida", 
			/* 7 - 0x0007 */ "sglTipoDocumento"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		return new String[] { 
			/* 0 - 0x0000 */ "idnAtivo", 
			/* 1 - 0x0001 */ "descricao", 
			/* 2 - 0x0002 */ "observacao", 
			/* 3 - 0x0003 */ "observacaoObtencao", 
			/* 4 - 0x0004 */ "tempoValidade", 
			/* 5 - 0x0005 */ "dataValidade", 
			/* 6 - 0x0006 */ "unidadeMedida", 
			/* 7 - 0x0007 */ "sglTipoDocumento"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoDocumento entity = (TipoDocumento)ipk;

		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getObservacaoObtencao());
		writer.writeBigDecimal(entity.getTempoValidade());
		writer.writeDate(entity.getDataValidade());
		// The reference is always written as a long id. A lazy entity supplies its stored id
		// directly.
		if(entity instanceof TipoDocumentoLazy) {
			writer.writeLong(UnidadeMedida.class, ((TipoDocumentoLazy)entity).getIdUnidadeMedida());
		}
		else {
			// A null UnidadeMedida is written as id 0.
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
		}
		writer.writeString(entity.getSglTipoDocumento());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 4055538406L;
	}


	/**
	 * Retorna a entidade-pai para entidades que estão em relação one-to-many
	 */
	public Class getParentEntity() {
		return null;
	}


	/**
	 * Retorna o índice do campo-pai.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
