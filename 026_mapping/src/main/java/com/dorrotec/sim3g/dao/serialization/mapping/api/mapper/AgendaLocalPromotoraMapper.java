/*
 * Converts AgendaLocalPromotora records, which hold only two references, to and from the entity
 * stream. write emits the Agenda id and then the Local id, and readOthers reads them back in that
 * order, matching getFields and getIndexes. A lazy instance from createLazyInstance keeps both as
 * long ids, while a full instance from createInstance receives the objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaLocalPromotoraLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLocalPromotora;
import com.dorrotec.sim3g.entity.api.model.Local;

public class AgendaLocalPromotoraMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AgendaLocalPromotora();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AgendaLocalPromotoraLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Does no reading; readOthers consumes both ids.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaLocalPromotora entity = (AgendaLocalPromotora) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaLocalPromotora entity = (AgendaLocalPromotora) ipk;
		// Agenda must be read before Local because write emits them in that order.
		if (ipk instanceof ILazy)
			((AgendaLocalPromotoraLazy) entity).setAgenda(reader.readLong());
		else
			entity.setAgenda((Agenda) reader.readObject(Agenda.class));
		if (ipk instanceof ILazy)
			((AgendaLocalPromotoraLazy) entity).setLocal(reader.readLong());
		else
			entity.setLocal((Local) reader.readObject(Local.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "agenda", "local" };
	}

	public String[] getIndexes() {
		return new String[] { "agenda", "local" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// This value stands in for a missing Local; a missing Agenda is written as a literal 0L,
		// so either null is stored as 0.
		long animalIdDefault = 0L;
		AgendaLocalPromotora entity = (AgendaLocalPromotora) ipk;
		// Lazy instances pass their stored ids straight through. A full instance with Agenda id 7
		// and no Local writes 7 and then 0.
		if (entity instanceof AgendaLocalPromotoraLazy) {
			writer.writeLong(Agenda.class, ((AgendaLocalPromotoraLazy) entity)
					.getIdAgenda());
		} else {
			writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity
					.getAgenda().getIdAgenda() : 0L);
		}
		if (entity instanceof AgendaLocalPromotoraLazy) {
			writer.writeLong(Local.class, ((AgendaLocalPromotoraLazy) entity)
					.getIdLocal());
		} else {
			writer.writeLong(Local.class,
					entity.getLocal() != null ? entity.getLocal().getIdLocal()
							: animalIdDefault);
		}
	}

	public long getSignature() {
		return 3548775944L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
