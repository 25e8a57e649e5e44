/*
 * Maps PesquisaEmail entities to and from the storage stream through the IMapper contract.
 * createInstance and createLazyInstance each build an empty full or lazy entity that holds only
 * its key. readOthers then fills that entity from the reader, and write emits the same values in
 * the same order. The single PesqDestinatarios reference is stored as a long id. The two
 * collections are one-to-many lists tied back to this entity through the "pesquisaEmail" field of
 * the child types.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaEmailLazy;
import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;

@SuppressWarnings({
"PMD.SwitchStmtsShouldHaveDefault",
"PMD.NonThreadSafe",
"PMD.CommentSize"
})
public class PesquisaEmailMapper implements IMapper {

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(
		final long pk) {
		final PesquisaEmail ipk = new PesquisaEmail();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(
		final long pk) {
		final com.dorrotec.persistence.api.lazy.ILazy iLazy =
			new PesquisaEmailLazy();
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
		// Consumes nothing from the reader and hands the entity back as passed in; every stored
		// value is loaded in readOthers.
		final PesquisaEmail entity = (PesquisaEmail) ipk;
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(
		final com.dorrotec.persistence.impl.storage.entity.reader.
		IEntityReader reader,
		final IPrimaryKey ipk) throws PersistenceException {
		// Values are read by position with no field names, so this sequence must stay in step with
		// write and with getFields; moving one call shifts every value after it.
		final PesquisaEmail entity = (PesquisaEmail) ipk;
		entity.setDestinatarios(reader.readByteArray());
		// A lazy instance keeps just the referenced id as a long, while a full instance gets the
		// PesqDestinatarios object resolved by the reader.
		if (ipk instanceof ILazy) {
			((PesquisaEmailLazy) entity).setPesqDestinatarios(reader.
				readLong());
		}
		else {
			entity.setPesqDestinatarios((PesqDestinatarios) reader.readObject(
				PesqDestinatarios.class));
		}
		entity.setAssunto(reader.readString());
		entity.setTexto(reader.readByteArray());
		// Both lists are rebuilt from the children that point back at ipk through their
		// "pesquisaEmail" field, in the same slots write uses for them.
		entity.setPesquisaList(reader.readOneToManyList(ipk, Pesquisa.class,
			"pesquisaEmail"));
		entity.setPesquisaUsuarioEmailList(reader.readOneToManyList(
			ipk,
			PesquisaUsuarioEmail.class,
			"pesquisaEmail"));
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"destinatarios", "pesqDestinatarios", "assunto", "texto", "pesquisaList", "pesquisaUsuarioEmailList"
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		// Same names as getFields minus the two list fields, so the collections are left out of
		// this array.
		return new String[] {
			"destinatarios", "pesqDestinatarios", "assunto", "texto"
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(
		final com.dorrotec.persistence.impl.storage.entity.writer.
		IEntityWriter writer,
		final IPrimaryKey ipk) throws PersistenceException {
		final PesquisaEmail entity = (PesquisaEmail) ipk;
		writer.writeByteArray(entity.getDestinatarios());
		// The lazy type already holds the raw id, so it is written without touching a
		// PesqDestinatarios object.
		if (entity instanceof PesquisaEmailLazy) {
			writer.writeLong(
				PesqDestinatarios.class,
				((PesquisaEmailLazy) entity).getIdPesqDestinatarios());
		}
		else {
			// A missing reference is stored as id 0: a null PesqDestinatarios writes 0, a set one
			// writes its getIdPesqDestinatarios().
			writer.writeLong(
				PesqDestinatarios.class,
				(entity.getPesqDestinatarios() != null) ? entity.
				getPesqDestinatarios().getIdPesqDestinatarios() : 0);
		}
		writer.writeString(entity.getAssunto());
		writer.writeByteArray(entity.getTexto());
		// Lists go last, matching their position in readOthers.
		writer.writeOneToManyList(
			ipk,
			entity.getPesquisaList(),
			Pesquisa.class,
			"pesquisaEmail");
		writer.writeOneToManyList(
			ipk,
			entity.getPesquisaUsuarioEmailList(),
			PesquisaUsuarioEmail.class,
			"pesquisaEmail");
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 2679822356L;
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
