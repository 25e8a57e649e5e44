/*
 * Serializes and deserializes a ContatoIdentificacao entity. read takes two one-to-one links, to
 * TipoIdentificacao and ContatoPessoa, plus the document string, and readOthers then takes the two
 * dates. Each link is stored as a long id: a lazy entity keeps the id and a full entity gets the
 * object the reader resolves. write emits the same five values in that order and writes 0 for a
 * missing link.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ContatoIdentificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class ContatoIdentificacaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		// Cria instancia da Entidade
		final IPrimaryKey ipk = new ContatoIdentificacao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy variant keeps the links as ids, which the ILazy checks in read depend on.
	 */
	public ILazy createLazyInstance(long pk) {
		// Cria instancia da Entidade Lazy
		final ILazy iLazy = new ContatoIdentificacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos e relacionamentos de um para um
		final ContatoIdentificacao entity = (ContatoIdentificacao) ipk;
		// Here the links themselves are read in read, before the document string, matching the
		// first three writes.
		if (ipk instanceof ILazy) {
			((ContatoIdentificacaoLazy)entity).setTipoIdentificacao(reader.readLong());
		} else {
			// For a full entity the reader turns the stored id into a TipoIdentificacao object.
			entity.setTipoIdentificacao((TipoIdentificacao) reader.readObject(TipoIdentificacao.class));
		}
		if (ipk instanceof ILazy) {
			((ContatoIdentificacaoLazy)entity).setContatoPessoa(reader.readLong());
		} else {
			// Same rule for the contact link: an object for a full entity, a raw id for the lazy
			// one.
			entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
		}
		entity.setDocumentoIdentificacao(reader.readString());
		return entity;
	}

	/**
	 * Reads the two dates that follow the document string in the stored sequence.
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos
		final ContatoIdentificacao entity = (ContatoIdentificacao) ipk;
		entity.setDataExpedicao(reader.readDate());
		entity.setDataVencimento(reader.readDate());
		return entity;
	}

	/**
	 * The index order matches the stored sequence: 0 is tipoIdentificacao, 1 is contatoPessoa, 2
	 * is documentoIdentificacao.
	 */
	public String[] getFields() throws PersistenceException {
		// Indices dos campos (incluindo relacionamentos)
		return new String[] { "tipoIdentificacao", "contatoPessoa", "documentoIdentificacao", "dataExpedicao", "dataVencimento" };
	}

	public String[] getIndexes() {
		// Indices de pesquisas (sem OneToMany)
		return new String[] { "tipoIdentificacao", "contatoPessoa", "documentoIdentificacao", "dataExpedicao", "dataVencimento" };
	}

	public void write(final IEntityWriter writer, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos e relacionamentos de um para um
		final ContatoIdentificacao entity = (ContatoIdentificacao) ipk;
		if (entity instanceof ContatoIdentificacaoLazy) {
			writer.writeLong(TipoIdentificacao.class, ((ContatoIdentificacaoLazy)entity).getIdTipoIdentificacao());
		} else {
			// A null tipoIdentificacao is written as 0; a type with id 3 writes 3.
			writer.writeLong(TipoIdentificacao.class, (entity.getTipoIdentificacao() != null ? entity.getTipoIdentificacao().getIdTipoIdentificacao() : 0));
		}
		if (entity instanceof ContatoIdentificacaoLazy) {
			writer.writeLong(ContatoPessoa.class, ((ContatoIdentificacaoLazy)entity).getIdContatoPessoa());
		} else {
			writer.writeLong(ContatoPessoa.class, (entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0));
		}
		// Written after both links to line up with read, followed by the two dates that readOthers
		// expects.
		writer.writeString(entity.getDocumentoIdentificacao());
		writer.writeDate(entity.getDataExpedicao());
		writer.writeDate(entity.getDataVencimento());
	}

	public long getSignature() {
		// Fixed constant with no dependence on the entity.
		return 4294796601L;
	}

	public Class getParentEntity() {
		// No parent entity; getParentFieldIndex returns 0 alongside it.
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
