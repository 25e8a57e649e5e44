/*
 * Serializes and deserializes a ContatoPessoaEmail entity. read takes only the idnPadrao byte.
 * readOthers then takes email, observacao and the link to ContatoPessoa, which a lazy entity keeps
 * as a long id and a full entity gets resolved to an object. write emits the four values in that
 * same order and writes 0 when no ContatoPessoa is set.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ContatoPessoaEmailLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;

public class ContatoPessoaEmailMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		// Cria instancia da Entidade
		final IPrimaryKey ipk = new ContatoPessoaEmail();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		// Cria instancia da Entidade Lazy
		final ILazy iLazy = new ContatoPessoaEmailLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos de lista simples
		final ContatoPessoaEmail entity = (ContatoPessoaEmail) ipk;
		// Only idnPadrao is read here, so it must come first in the stored record, as write puts
		// it.
		entity.setIdnPadrao(reader.readByte());
		return entity;
	}

	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos e relacionamentos de um para um
		final ContatoPessoaEmail entity = (ContatoPessoaEmail) ipk;
		// Continues after idnPadrao with two strings and then the ContatoPessoa link.
		entity.setEmail(reader.readString());
		entity.setObservacao(reader.readString());
		if (ipk instanceof ILazy) {
			((ContatoPessoaEmailLazy)entity).setContatoPessoa(reader.readLong());
		} else {
			// For a full entity the reader resolves the id into a ContatoPessoa; the lazy branch
			// above keeps the raw long.
			entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// Indices dos campos (incluindo relacionamentos)
		return new String[] { "idnPadrao", "email", "observacao", "contatoPessoa" };
	}

	/**
	 * Same four names as getFields, since there are no lists to leave out.
	 */
	public String[] getIndexes() {
		// Indices de pesquisas (sem OneToMany)
		return new String[] { "idnPadrao", "email", "observacao", "contatoPessoa" };
	}

	public void write(final IEntityWriter writer, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos de lista simples
		final ContatoPessoaEmail entity = (ContatoPessoaEmail) ipk;
		writer.writeByte(entity.getIdnPadrao());
		// Coloca os atributos e relacionamentos de um para um
		writer.writeString(entity.getEmail());
		writer.writeString(entity.getObservacao());
		if (entity instanceof ContatoPessoaEmailLazy) {
			writer.writeLong(ContatoPessoa.class, ((ContatoPessoaEmailLazy)entity).getIdContatoPessoa());
		} else {
			// A null contatoPessoa is written as 0; a contact with id 42 writes 42.
			writer.writeLong(ContatoPessoa.class, (entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0));
		}
	}

	public long getSignature() {
		// Fixed constant, not derived from the entity's values.
		return 3845373081L;
	}

	public Class getParentEntity() {
		// No parent entity is named, so the field index is 0.
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
