/*
 * Maps AgendaNotificacao, a child of Agenda, to and from a sequential record holding five scalar
 * values followed by the agenda reference. write and readOthers walk the same six slots in the
 * order getFields lists them. The lazy variant keeps the agenda id as a long instead of an Agenda
 * object. getParentEntity and getParentFieldIndex link the agenda field back to Agenda, which
 * lists these rows under the name "agenda".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaNotificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;

public class AgendaNotificacaoMapper implements IMapper {

	public AgendaNotificacaoMapper() {
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AgendaNotificacao();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AgendaNotificacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AgendaNotificacao entity = (AgendaNotificacao) ipk;

		// Nothing to read.
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AgendaNotificacao entity = (AgendaNotificacao) ipk;

		entity.setIdnNotificado(reader.readByte());
		entity.setSglTipoNotificacao(reader.readString());
		entity.setDestinatario(reader.readString());
		entity.setHoraNotificacao(reader.readString());
		entity.setDataNotificacao(reader.readDate());
		// Lazy instances keep only the Agenda id, while a full instance gets the owning Agenda
		// from readObject. write stores 0 in this slot when the agenda is null.
		if (ipk instanceof ILazy) {
			((AgendaNotificacaoLazy) entity).setAgenda(reader.readLong());
		} else {
			entity.setAgenda((Agenda) reader.readObject(Agenda.class));
		}

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"idnNotificado", "sglTipoNotificacao", "destinatario", "horaNotificacao", "dataNotificacao", "agenda"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"idnNotificado", "sglTipoNotificacao", "destinatario", "horaNotificacao", "dataNotificacao", "agenda"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		AgendaNotificacao entity = (AgendaNotificacao) ipk;

		writer.writeByte(entity.getIdnNotificado());
		writer.writeString(entity.getSglTipoNotificacao());
		writer.writeString(entity.getDestinatario());
		writer.writeString(entity.getHoraNotificacao());
		writer.writeDate(entity.getDataNotificacao());
		if (entity instanceof AgendaNotificacaoLazy) {
			writer.writeLong(Agenda.class, ((AgendaNotificacaoLazy) entity).getIdAgenda());
		} else {
			writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : 0);
		}
	}

	@Override
	public long getSignature() {
		return 317782800L;
	}

	@Override
	public Class getParentEntity() {
		return Agenda.class;
	}

	/**
	 * 5 is the zero-based position of "agenda" in getFields: idnNotificado is 0, the next three
	 * follow in order, dataNotificacao is 4, and agenda is 5. Reordering getFields means changing
	 * this value.
	 */
	@Override
	public int getParentFieldIndex() {
		return 5;
	}
}
