/*
 * Converts AgendaImagem records to and from the entity stream. write emits descricao, the imagem
 * bytes, the Agenda id and ordem, and readOthers reads them back in that order, which getFields
 * also lists. read only casts the instance. createLazyInstance yields an AgendaImagemLazy, whose
 * Agenda stays a bare id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;

public class AgendaImagemMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AgendaImagem();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AgendaImagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaImagem entity = (AgendaImagem) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaImagem entity = (AgendaImagem) ipk;
		entity.setDescricao(reader.readString());
		entity.setImagem(reader.readByteArray());
		// A lazy instance keeps the Agenda as a long id, while a full one gets the object from
		// readObject.
		if (ipk instanceof ILazy)
			((AgendaImagemLazy) entity).setAgenda(reader.readLong());
		else
			entity.setAgenda((Agenda) reader.readObject(Agenda.class));
		entity.setOrdem(reader.readLong());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "imagem", "agenda", "ordem" };
	}

	/**
	 * Uses the same names in the same order as getFields.
	 */
	public String[] getIndexes() {
		return new String[] { "descricao", "imagem", "agenda", "ordem" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaImagem entity = (AgendaImagem) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByteArray(entity.getImagem());
		if (entity instanceof AgendaImagemLazy) {
			writer.writeLong(Agenda.class, ((AgendaImagemLazy) entity)
					.getIdAgenda());
		} else {
			// A missing Agenda is written as 0L, so reading it back into a lazy instance gives
			// Agenda id 0.
			writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity
					.getAgenda().getIdAgenda() : 0L);
		}
		writer.writeLong(entity.getOrdem());
	}

	public long getSignature() {
		return 546507317L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
