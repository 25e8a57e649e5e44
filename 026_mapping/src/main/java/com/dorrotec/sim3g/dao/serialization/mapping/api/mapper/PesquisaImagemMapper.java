/*
 * Maps PesquisaImagem entities to and from the storage stream via IMapper: a description string,
 * an image byte array, a long ordem and one PesquisaPergResultado reference. Instances start empty
 * with their key, are filled by readOthers and are serialized by write in the same field order.
 * The reference is stored as a long id. A lazy instance reads and writes that raw id, while a full
 * one reads the resolved object and writes its id, or 0 when it is null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaImagemLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;

@SuppressWarnings({
"PMD.SwitchStmtsShouldHaveDefault",
"PMD.NonThreadSafe",
"PMD.CommentSize"
})
public class PesquisaImagemMapper implements IMapper {

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(
		final long pk) {
		final PesquisaImagem ipk = new PesquisaImagem();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(
		final long pk) {
		final com.dorrotec.persistence.api.lazy.ILazy iLazy =
			new PesquisaImagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(
		final com.dorrotec.persistence.impl.storage.entity.reader.
		IEntityReader reader,
		final IPrimaryKey ipk) throws PersistenceException {
		// Reads nothing; all fields come from readOthers.
		final PesquisaImagem entity = (PesquisaImagem) ipk;
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(
		final com.dorrotec.persistence.impl.storage.entity.reader.
		IEntityReader reader,
		final IPrimaryKey ipk) throws PersistenceException {
		// The order descricao, imagem, ordem, then the reference must match write exactly, since
		// the reader has no field names to align on.
		final PesquisaImagem entity = (PesquisaImagem) ipk;
		entity.setDescricao(reader.readString());
		entity.setImagem(reader.readByteArray());
		entity.setOrdem(reader.readLong());
		// Lazy instances take the long id directly; full instances get a PesquisaPergResultado
		// object from readObject.
		if (ipk instanceof ILazy) {
			((PesquisaImagemLazy) entity).setPesquisaPergResultado(reader.
				readLong());
		}
		else {
			entity.setPesquisaPergResultado((PesquisaPergResultado) reader.
				readObject(PesquisaPergResultado.class));
		}
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao", "imagem", "ordem", "pesquisaPergResultado"
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		// Identical to getFields, as this entity has no collection fields to leave out.
		return new String[] {
			"descricao", "imagem", "ordem", "pesquisaPergResultado"
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(
		final com.dorrotec.persistence.impl.storage.entity.writer.
		IEntityWriter writer,
		final IPrimaryKey ipk) throws PersistenceException {
		final PesquisaImagem entity = (PesquisaImagem) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByteArray(entity.getImagem());
		writer.writeLong(entity.getOrdem());
		// The lazy type writes its stored id without resolving the referenced object.
		if (entity instanceof PesquisaImagemLazy) {
			writer.writeLong(
				PesquisaPergResultado.class,
				((PesquisaImagemLazy) entity).getIdPesquisaPergResultado());
		}
		else {
			// A null reference is written as 0 in place of an id.
			writer.writeLong(
				PesquisaPergResultado.class,
				(entity.getPesquisaPergResultado() != null) ? entity.
				getPesquisaPergResultado().getIdPesquisaPergResultado() : 0);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 2263764227L;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getParentEntity() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
