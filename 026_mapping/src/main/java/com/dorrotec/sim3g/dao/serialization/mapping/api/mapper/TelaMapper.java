/*
 * Serializes Tela entities in two steps. read fills the two byte flags and the seven strings, and
 * readOthers then fills the funcionalidade reference. Together they consume values in the order
 * write produces them, and read's values come first in the stream. funcionalidade is stored as a
 * long id, kept raw on a lazy instance and resolved with readObject on a full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TelaLazy;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Tela;

public class TelaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Tela();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TelaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Unlike the other mappers in this document, read itself consumes fields here. It reads
	 * idnAtivo and idnExcluido, then codigo, the three titles and the three descriptions, exactly
	 * as write emits them.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Tela entity = (Tela) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnExcluido(reader.readByte());
		entity.setCodigo(reader.readString());
		entity.setTitulo1(reader.readString());
		entity.setTitulo2(reader.readString());
		entity.setTitulo3(reader.readString());
		entity.setDescricao1(reader.readString());
		entity.setDescricao2(reader.readString());
		entity.setDescricao3(reader.readString());
		return entity;
	}

	/**
	 * Only funcionalidade remains after read, so this is the last value taken for the entity.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Tela entity = (Tela) ipk;
		// A lazy instance takes the raw long id without loading anything, and a full one gets the
		// object returned by readObject.
		if (ipk instanceof ILazy)
			((TelaLazy)entity).setFuncionalidade(reader.readLong());
		else
			entity.setFuncionalidade((Funcionalidade) reader.readObject(Funcionalidade.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"idnAtivo","idnExcluido","codigo","titulo1","titulo2","titulo3","descricao1","descricao2","descricao3","funcionalidade"};
	}

	/**
	 * Every field from getFields is also indexed, in the same order.
	 */
	@Override
	public String[] getIndexes() {
		return new String[]{"idnAtivo","idnExcluido","codigo","titulo1","titulo2","titulo3","descricao1","descricao2","descricao3","funcionalidade"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		Tela entity = (Tela) ipk;

		// Flags and strings come first in this order so that read can consume them before
		// readOthers.
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnExcluido());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getTitulo1());
		writer.writeString(entity.getTitulo2());
		writer.writeString(entity.getTitulo3());
		writer.writeString(entity.getDescricao1());
		writer.writeString(entity.getDescricao2());
		writer.writeString(entity.getDescricao3());
		// Written last, after all strings, so it lines up with the single read in readOthers. A
		// null funcionalidade on a full entity becomes 0.
		if (entity instanceof TelaLazy)
			writer.writeLong(Funcionalidade.class, ((TelaLazy)entity).getIdFuncionalidade());
		else
			writer.writeLong(Funcionalidade.class, (entity.getFuncionalidade() != null) ? entity.getFuncionalidade().getIdFuncionalidade() : 0);	
	}

	public long getSignature() {
		return 2553166630L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
