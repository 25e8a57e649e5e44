/*
 * Converts NotasVersao entities to and from the persistence layer's sequential entity stream. The
 * entity has only strings and one byte and no references to other entities, so readOthers and
 * write need no lazy branch and mirror each other directly: five strings from versao to notasEs,
 * then idnAtivo as a byte. getFields and getIndexes list the same names in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NotasVersaoLazy;
import com.dorrotec.sim3g.entity.api.model.NotasVersao;

/**
 * Classe responsável por mapear as informações da entidade corresponentes ao tipo persistente NotasVersao e por
 * isso ela deve ser usada SEMPRE que for necessário ter acesso aos objetos persistidos do tipo em questão.
 */
public class NotasVersaoMapper implements IMapper {

	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new NotasVersao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(final long pk) {
		final ILazy iLazy = new NotasVersaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only casts and returns the instance; readOthers consumes every stored value.
	 */
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {

		final NotasVersao entity = (NotasVersao) ipk;

		return entity;
	}

	/**
	 * The read order must match write, because the reader gets no field names; moving a line here
	 * alone hands each later value to the wrong setter.
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {

		final NotasVersao entity = (NotasVersao) ipk;

		entity.setVersao(reader.readString());

		entity.setAmbiente(reader.readString());

		entity.setNotasPtBr(reader.readString());

		entity.setNotasEn(reader.readString());

		entity.setNotasEs(reader.readString());

		// idnAtivo is read as a byte to match writeByte in write, and it is the last value in the
		// stream.
		entity.setIdnAtivo(reader.readByte());

		return entity;
	}

	public String[] getFields() throws PersistenceException {

		return new String[] { 
					 "versao", "ambiente", "notasPtBr", 
					"notasEn", "notasEs", "idnAtivo"
		};
	}

	public String[] getIndexes() {
		return new String[] { 
					 "versao", "ambiente", "notasPtBr", 
					"notasEn", "notasEs", "idnAtivo"
		};
	}

	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {

		final NotasVersao entity = (NotasVersao) ipk;

		writer.writeString(entity.getVersao());

		writer.writeString(entity.getAmbiente());

		writer.writeString(entity.getNotasPtBr());

		writer.writeString(entity.getNotasEn());

		writer.writeString(entity.getNotasEs());

		writer.writeByte(entity.getIdnAtivo());
	}

	/**
	 * A fixed constant, different from NotaFiscalProductMapper's; nothing in the field lists feeds
	 * into it.
	 */
	public long getSignature() {
		return 1406017738L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
