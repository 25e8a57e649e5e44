/*
 * Serializes Evento records: seven scalar columns, then references to Local and Agenda stored as
 * ids, then three child collections of images and participants. write and readOthers walk the same
 * sequence, so reordering one without the other misreads every value that follows. Instances come
 * from createInstance or createLazyInstance with the key already set; a lazy instance holds the
 * Local and Agenda ids instead of loaded objects. The child lists are tied back to this record
 * through their "evento" field, which the image and participant mappers store as an Evento id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EventoLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.entity.api.model.Local;

public class EventoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Evento();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new EventoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only casts the instance; all columns are consumed by readOthers.
		Evento entity = (Evento) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Evento entity = (Evento) ipk;
		entity.setNomePromotorTerceiro(reader.readString());
		entity.setDescricaoLocal(reader.readString());
		entity.setRelatorioEvento(reader.readString());
		entity.setNumeroParticipantesClientes(reader.readLong());
		entity.setNumeroParticipantesTerceiros(reader.readLong());
		entity.setValorOrcamentoPrevisto(reader.readBigDecimal());
		entity.setValorOrcamentoRealizado(reader.readBigDecimal());
		// For lazy instances only the stored Local id is kept; the full path asks the reader to
		// resolve a Local object. The Agenda block below follows the same split.
		if (ipk instanceof ILazy) {
			((EventoLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((EventoLazy) entity).setAgenda(reader.readLong());
		} else {
			entity.setAgenda((Agenda) reader.readObject(Agenda.class));
		}
		// Each list is fetched by this entity's key, selecting children whose "evento" field
		// refers to it. The lists come after the scalar and reference columns, as they do in
		// write.
		entity.setEventoImagemList(reader.readOneToManyList(ipk, EventoImagem.class, "evento"));
		entity.setEventoParticipanteTercList(reader.readOneToManyList(ipk, EventoParticipanteTerc.class, "evento"));
		entity.setEventoParticipanteClienteList(reader.readOneToManyList(ipk, EventoParticipanteCliente.class, "evento"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// There are twelve names, one per value handled by write, in the same order.
		return new String[] { "nomePromotorTerceiro", "descricaoLocal", "relatorioEvento", "numeroParticipantesClientes", "numeroParticipantesTerceiros", "valorOrcamentoPrevisto", "valorOrcamentoRealizado", "localFilial", "agenda", "eventoImagemList", "eventoParticipanteTercList", "eventoParticipanteClienteList" };
	}

	@Override
	public String[] getIndexes() {
		// These are the same names minus the three child lists, so only the record's own columns
		// and references are returned here.
		return new String[] { "nomePromotorTerceiro", "descricaoLocal", "relatorioEvento", "numeroParticipantesClientes", "numeroParticipantesTerceiros", "valorOrcamentoPrevisto", "valorOrcamentoRealizado", "localFilial", "agenda" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Evento entity = (Evento) ipk;
		writer.writeString(entity.getNomePromotorTerceiro());
		writer.writeString(entity.getDescricaoLocal());
		writer.writeString(entity.getRelatorioEvento());
		writer.writeLong(entity.getNumeroParticipantesClientes());
		writer.writeLong(entity.getNumeroParticipantesTerceiros());
		writer.writeBigDecimal(entity.getValorOrcamentoPrevisto());
		writer.writeBigDecimal(entity.getValorOrcamentoRealizado());
		if (entity instanceof EventoLazy) {
			writer.writeLong(Local.class, ((EventoLazy) entity).getIdLocalFilial());
		} else {
			// A null Local is written as 0 instead of failing; a Local with id 12 is written as
			// 12. The Agenda block below follows the same rule.
			writer.writeLong(Local.class, ((entity.getLocalFilial() != null) ? entity.getLocalFilial().getIdLocal() : 0));
		}
		if (entity instanceof EventoLazy) {
			writer.writeLong(Agenda.class, ((EventoLazy) entity).getIdAgenda());
		} else {
			writer.writeLong(Agenda.class, ((entity.getAgenda() != null) ? entity.getAgenda().getIdAgenda() : 0));
		}
		// The children are handed to the writer with this key and the back-reference name
		// "evento", mirroring the three readOneToManyList calls in readOthers.
		writer.writeOneToManyList(ipk, entity.getEventoImagemList(), EventoImagem.class, "evento");
		writer.writeOneToManyList(ipk, entity.getEventoParticipanteTercList(), EventoParticipanteTerc.class, "evento");
		writer.writeOneToManyList(ipk, entity.getEventoParticipanteClienteList(), EventoParticipanteCliente.class, "evento");
	}

	@Override
	public long getSignature() {
		return 3131672337L;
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
