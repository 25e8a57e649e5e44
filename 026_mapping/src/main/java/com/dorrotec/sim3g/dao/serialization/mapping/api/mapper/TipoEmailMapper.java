package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoEmailLazy;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;

/**
 * Mapeador para a entidade: TipoEmail.
 */
public class TipoEmailMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoEmailMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		// The PK is set before the instance is returned, so callers receive it already keyed.
		ipk = new TipoEmail();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		ipk = new TipoEmailLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoEmail entity = (TipoEmail)ipk;

		// Nothing is read from the single record. All five fields come from readOthers.
		return entity;
	}

	
	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoEmail entity = (TipoEmail)ipk;

        // Two strings, then three byte flags: the same sequence write emits. Reordering shifts
        // every later value.
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnDisponivelCadastro(reader.readByte());
		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		// The names and positions match getIndexes, so every field is indexed.
		return new String[] { 
			/* 0 - 0x0000 */ "descricao", 
			/* 1 - 0x0001 */ "codigo", 
			/* 2 - 0x0002 */ "idnAtivo", 
			/* 3 - 0x0003 */ "idnPadrao", 
			/* 4 - 0x0004 */ "idnDisponivelCadastro"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		return new String[] { 
			/* 0 - 0x0000 */ "descricao", 
			/* 1 - 0x0001 */ "codigo", 
			/* 2 - 0x0002 */ "idnAtivo", 
			/* 3 - 0x0003 */ "idnPadrao", 
			/* 4 - 0x0004 */ "idnDisponivelCadastro"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoEmail entity = (TipoEmail)ipk;

		// Each line here has a read counterpart in readOthers, in the same position.
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnDisponivelCadastro());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 3066444190L;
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
