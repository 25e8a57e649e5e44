/*
 * Serializes the link between an Evento and a Parceiro client; the record holds nothing but the
 * two referenced ids, Evento first, then Parceiro. readOthers must read them in the order write
 * emits them. A lazy instance from createLazyInstance receives the raw ids, while a full instance
 * receives objects resolved by the reader. Its "evento" field is the back-reference EventoMapper
 * uses to gather its participant client list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EventoParticipanteClienteLazy;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class EventoParticipanteClienteMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new EventoParticipanteCliente();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new EventoParticipanteClienteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Returns the instance untouched; both references are read in readOthers.
		EventoParticipanteCliente entity = (EventoParticipanteCliente) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		EventoParticipanteCliente entity = (EventoParticipanteCliente) ipk;
		// The lazy path keeps the Evento id, so no Evento is loaded along with the participant;
		// the full path resolves the object.
		if (ipk instanceof ILazy) {
			((EventoParticipanteClienteLazy) entity).setEvento(reader.readLong());
		} else {
			entity.setEvento((Evento) reader.readObject(Evento.class));
		}
		// The same lazy or full split applies to the Parceiro reference, which must come second to
		// match write.
		if (ipk instanceof ILazy) {
			((EventoParticipanteClienteLazy) entity).setParceiroCliente(reader.readLong());
		} else {
			entity.setParceiroCliente((Parceiro) reader.readObject(Parceiro.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The order matches write and readOthers: evento before parceiroCliente.
		return new String[] { "evento", "parceiroCliente" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "evento", "parceiroCliente" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		EventoParticipanteCliente entity = (EventoParticipanteCliente) ipk;
		if (entity instanceof EventoParticipanteClienteLazy) {
			writer.writeLong(Evento.class, ((EventoParticipanteClienteLazy) entity).getIdEvento());
		} else {
			// A null reference is stored as 0 instead of failing. For example, Evento 5 with no
			// client yields 5 and then 0.
			writer.writeLong(Evento.class, ((entity.getEvento() != null) ? entity.getEvento().getIdEvento() : 0));
		}
		if (entity instanceof EventoParticipanteClienteLazy) {
			writer.writeLong(Parceiro.class, ((EventoParticipanteClienteLazy) entity).getIdParceiroCliente());
		} else {
			writer.writeLong(Parceiro.class, ((entity.getParceiroCliente() != null) ? entity.getParceiroCliente().getIdParceiro() : 0));
		}
	}

	@Override
	public long getSignature() {
		return 2983912890L;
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
