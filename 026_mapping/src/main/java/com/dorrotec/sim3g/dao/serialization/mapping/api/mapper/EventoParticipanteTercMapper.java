/*
 * Serializes the link between an Evento and a third-party contact, stored only as two referenced
 * ids: ContatoPessoa first, then Evento. write and readOthers handle the ids in that same order. A
 * lazy instance from createLazyInstance keeps the raw ids, while a full instance receives objects
 * resolved by the reader. Its "evento" field is the back-reference EventoMapper uses when it loads
 * and writes its third-party participant list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EventoParticipanteTercLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

public class EventoParticipanteTercMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new EventoParticipanteTerc();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new EventoParticipanteTercLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only casts the instance; both ids are consumed in readOthers.
		EventoParticipanteTerc entity = (EventoParticipanteTerc) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		EventoParticipanteTerc entity = (EventoParticipanteTerc) ipk;
		// Lazy instances keep the contact id unresolved; full instances receive the ContatoPessoa
		// object from the reader.
		if (ipk instanceof ILazy) {
			((EventoParticipanteTercLazy) entity).setContatoPessoa(reader.readLong());
		} else {
			entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
		}
		// The Evento reference is read second, matching write, with the same lazy or full split.
		if (ipk instanceof ILazy) {
			((EventoParticipanteTercLazy) entity).setEvento(reader.readLong());
		} else {
			entity.setEvento((Evento) reader.readObject(Evento.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The contact comes before evento here, unlike the client participant mapper, and write
		// and readOthers follow this order.
		return new String[] { "contatoPessoa", "evento" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "contatoPessoa", "evento" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		EventoParticipanteTerc entity = (EventoParticipanteTerc) ipk;
		if (entity instanceof EventoParticipanteTercLazy) {
			writer.writeLong(ContatoPessoa.class, ((EventoParticipanteTercLazy) entity).getIdContatoPessoa());
		} else {
			// A null contact is stored as 0; a contact with id 40 is stored as 40. The Evento
			// block below applies the same rule.
			writer.writeLong(ContatoPessoa.class, ((entity.getContatoPessoa() != null) ? entity.getContatoPessoa().getIdContatoPessoa() : 0));
		}
		if (entity instanceof EventoParticipanteTercLazy) {
			// On a lazy instance the stored id is written back directly, so an unloaded Evento
			// keeps its link.
			writer.writeLong(Evento.class, ((EventoParticipanteTercLazy) entity).getIdEvento());
		} else {
			writer.writeLong(Evento.class, ((entity.getEvento() != null) ? entity.getEvento().getIdEvento() : 0));
		}
	}

	@Override
	public long getSignature() {
		return 75783252L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
