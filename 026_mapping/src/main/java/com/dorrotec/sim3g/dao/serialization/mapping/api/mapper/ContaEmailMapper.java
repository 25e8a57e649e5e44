/*
 * Serializes and deserializes a ContaEmail entity as a flat record with no relationships. read
 * fills the six string fields and readOthers the five byte flags, both in the order write emits
 * them, so the two reads must run in that order on one reader. getFields and getIndexes list the
 * same eleven names in the stored order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ContaEmailLazy;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;

public class ContaEmailMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		// Cria instancia da Entidade
		final IPrimaryKey ipk = new ContaEmail();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * There are no relation fields here, so the lazy instance is filled exactly like the full one.
	 */
	public ILazy createLazyInstance(long pk) {
		// Cria instancia da Entidade Lazy
		final ILazy iLazy = new ContaEmailLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos de lista simples
		final ContaEmail entity = (ContaEmail) ipk;
		// The six strings come first in the stored record, and porta is kept as a string rather
		// than a number.
		entity.setNome(reader.readString());
		entity.setEmail(reader.readString());
		entity.setSenha(reader.readString());
		entity.setSglTipoConexaoSegura(reader.readString());
		entity.setEndereco(reader.readString());
		entity.setPorta(reader.readString());
		return entity;
	}

	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos
		final ContaEmail entity = (ContaEmail) ipk;
		// Picks up after the six strings with five byte flags, in the same order write emits them.
		entity.setIdnAutenticacao(reader.readByte());
		entity.setIdnStartTsl(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnPadrao(reader.readByte());
		entity.setIdnVerificado(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// Indices dos campos (incluindo relacionamentos)
		return new String[] { "nome", "email", "senha", "sglTipoConexaoSegura", "endereco", "porta", "idnAutenticacao", "idnStartTsl", "idnAtivo",
				"idnPadrao", "idnVerificado" };
	}

	/**
	 * Same eleven names as getFields, since there is no one-to-many list to exclude.
	 */
	public String[] getIndexes() {
		// Indices de pesquisas (sem OneToMany)
		return new String[] { "nome", "email", "senha", "sglTipoConexaoSegura", "endereco", "porta", "idnAutenticacao", "idnStartTsl", "idnAtivo",
				"idnPadrao", "idnVerificado" };
	}

	public void write(final IEntityWriter writer, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos de lista simples
		final ContaEmail entity = (ContaEmail) ipk;
		// Strings first and then flags; this sequence must stay in step with read and readOthers,
		// or each value lands in the wrong field.
		writer.writeString(entity.getNome());
		writer.writeString(entity.getEmail());
		writer.writeString(entity.getSenha());
		writer.writeString(entity.getSglTipoConexaoSegura());
		writer.writeString(entity.getEndereco());
		writer.writeString(entity.getPorta());
		// Coloca os atributos
		writer.writeByte(entity.getIdnAutenticacao());
		writer.writeByte(entity.getIdnStartTsl());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnVerificado());
	}

	public long getSignature() {
		// Fixed constant, not computed from any field.
		return 152926388L;
	}

	public Class getParentEntity() {
		// No parent entity is named, so the index below is 0.
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
