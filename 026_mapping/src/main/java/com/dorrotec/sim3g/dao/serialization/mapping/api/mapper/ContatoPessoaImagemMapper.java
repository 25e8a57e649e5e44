/*
 * Serializes and deserializes a ContatoPessoaImagem entity made of a link to ContatoPessoa and an
 * image byte array. read consumes nothing, so readOthers reads the link and then the bytes, in the
 * order write emits them. The link is a long id, kept raw on a lazy entity and resolved to an
 * object on a full one, and a missing link is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ContatoPessoaImagemLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;

public class ContatoPessoaImagemMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		// Cria instancia da Entidade
		final IPrimaryKey ipk = new ContatoPessoaImagem();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		// Cria instancia da Entidade Lazy
		final ILazy iLazy = new ContatoPessoaImagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing, so the reader stays at the ContatoPessoa link for readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Nenhum atributo de lista simples
		final ContatoPessoaImagem entity = (ContatoPessoaImagem) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos e relacionamentos de um para um
		final ContatoPessoaImagem entity = (ContatoPessoaImagem) ipk;
		if (ipk instanceof ILazy) {
			((ContatoPessoaImagemLazy)entity).setContatoPessoa(reader.readLong());
		} else {
			// A full entity gets the ContatoPessoa object that the reader resolves from the stored
			// id.
			entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
		}
		// The image bytes follow the link, matching the position of writeByteArray in write.
		entity.setImagem(reader.readByteArray());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// Indices dos campos (incluindo relacionamentos)
		return new String[] { "contatoPessoa", "imagem" };
	}

	/**
	 * Same as getFields, with the imagem bytes included.
	 */
	public String[] getIndexes() {
		// Indices de pesquisas (sem OneToMany)
		return new String[] { "contatoPessoa", "imagem" };
	}

	public void write(final IEntityWriter writer, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos e relacionamentos de um para um
		final ContatoPessoaImagem entity = (ContatoPessoaImagem) ipk;
		if (entity instanceof ContatoPessoaImagemLazy) {
			writer.writeLong(ContatoPessoa.class, ((ContatoPessoaImagemLazy)entity).getIdContatoPessoa());
		} else {
			// A null contatoPessoa is written as 0; a contact with id 7 writes 7.
			writer.writeLong(ContatoPessoa.class, (entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0));
		}
		writer.writeByteArray(entity.getImagem());
	}

	public long getSignature() {
		// Fixed constant, independent of the image or the link.
		return 3479280042L;
	}

	public Class getParentEntity() {
		// No parent entity; getParentFieldIndex returns 0 to match.
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
