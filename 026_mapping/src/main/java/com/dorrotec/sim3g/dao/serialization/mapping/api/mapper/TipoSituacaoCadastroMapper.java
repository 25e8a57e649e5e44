/*
 * Converts TipoSituacaoCadastro entities to and from a positional field stream and builds bare or
 * lazy instances from a key. write emits two bytes, four strings and then the parceiroList
 * one-to-many list, and readOthers reads them back in that same sequence; read consumes nothing.
 * Both sides pass Parceiro.class and the field name "tipoSituacaoCadastro", so they refer to the
 * same relation. getFields names all seven fields in stream order, while getIndexes leaves out
 * parceiroList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoCadastroLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;

public class TipoSituacaoCadastroMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoCadastro();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoCadastroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no stream data; it only casts and returns the entity, leaving every field to
	 * readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoCadastro entity = (TipoSituacaoCadastro) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoCadastro entity = (TipoSituacaoCadastro) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnPadrao(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setSglTipoSituacaoCadastro(reader.readString());
		entity.setCorTexto(reader.readString());
		entity.setCorFundo(reader.readString());
		// Passes this entity as owner so the reader can gather the Parceiro records linked through
		// "tipoSituacaoCadastro"; it is read last because write emits the list last.
		entity.setParceiroList(reader.readOneToManyList(ipk, Parceiro.class, "tipoSituacaoCadastro"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "idnPadrao", "descricao", "sglTipoSituacaoCadastro", "corTexto", "corFundo", "parceiroList" };
	}

	@Override
	public String[] getIndexes() {
		// The getFields names minus parceiroList, so the one-to-many list is not among the index
		// names.
		return new String[] { "idnAtivo", "idnPadrao", "descricao", "sglTipoSituacaoCadastro", "corTexto", "corFundo" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoCadastro entity = (TipoSituacaoCadastro) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoSituacaoCadastro());
		writer.writeString(entity.getCorTexto());
		writer.writeString(entity.getCorFundo());
		writer.writeOneToManyList(ipk, entity.getParceiroList(), Parceiro.class, "tipoSituacaoCadastro");
	}

	@Override
	public long getSignature() {
		return 1441566302;
	}

	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
	
}
