/*
 * Converts AgendaLembrete records to and from the entity stream. write emits tempo,
 * descricaoTempo, horaLembrete, dataLembrete, the Agenda id, the idnEmail and idnMensagem bytes,
 * and the Usuario id. readOthers must read them in that order, which getFields and getIndexes
 * repeat. Lazy instances from createLazyInstance hold Agenda and Usuario as long ids, while full
 * instances from createInstance receive the objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaLembreteLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AgendaLembreteMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AgendaLembrete();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AgendaLembreteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Returns the instance unchanged without reading anything; readOthers does all the reading.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaLembrete entity = (AgendaLembrete) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaLembrete entity = (AgendaLembrete) ipk;
		// The three string reads must keep the order used by write, because values are matched by
		// position and a swap would silently exchange tempo, descricaoTempo and horaLembrete.
		entity.setTempo(reader.readString());
		entity.setDescricaoTempo(reader.readString());
		entity.setHoraLembrete(reader.readString());
		entity.setDataLembrete(reader.readDate());
		if (ipk instanceof ILazy)
			((AgendaLembreteLazy) entity).setAgenda(reader.readLong());
		else
			entity.setAgenda((Agenda) reader.readObject(Agenda.class));
		entity.setIdnEmail(reader.readByte());
		entity.setIdnMensagem(reader.readByte());
		// Usuario comes after the two flag bytes; an instance implementing ILazy reads only its
		// id.
		if (ipk instanceof ILazy)
			((AgendaLembreteLazy) entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "tempo", "descricaoTempo", "horaLembrete",
				"dataLembrete", "agenda", "idnEmail", "idnMensagem", "usuario" };
	}

	public String[] getIndexes() {
		return new String[] { "tempo", "descricaoTempo", "horaLembrete",
				"dataLembrete", "agenda", "idnEmail", "idnMensagem", "usuario" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// This id is written when Usuario is null; the Agenda branch writes a literal 0L, which
		// has the same effect.
		long animalIdDefault = 0L;
		AgendaLembrete entity = (AgendaLembrete) ipk;
		writer.writeString(entity.getTempo());
		writer.writeString(entity.getDescricaoTempo());
		writer.writeString(entity.getHoraLembrete());
		writer.writeDate(entity.getDataLembrete());
		if (entity instanceof AgendaLembreteLazy) {
			writer.writeLong(Agenda.class, ((AgendaLembreteLazy) entity)
					.getIdAgenda());
		} else {
			writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity
					.getAgenda().getIdAgenda() : 0L);
		}
		writer.writeByte(entity.getIdnEmail());
		writer.writeByte(entity.getIdnMensagem());
		// A lazy entity writes its stored Usuario id, while a full entity with no Usuario writes
		// 0.
		if (entity instanceof AgendaLembreteLazy) {
			writer.writeLong(Usuario.class, ((AgendaLembreteLazy) entity)
					.getIdUsuario());
		} else {
			writer.writeLong(Usuario.class,
					entity.getUsuario() != null ? entity.getUsuario()
							.getIdUsuario() : animalIdDefault);
		}
	}

	public long getSignature() {
		return 286349251L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
