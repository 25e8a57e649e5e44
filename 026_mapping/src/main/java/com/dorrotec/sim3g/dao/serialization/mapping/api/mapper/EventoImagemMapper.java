/*
 * Maps EventoImagem entities to and from the storage stream. write emits the description, the
 * order, the referenced Evento as a numeric id and the image bytes, and readOthers must consume
 * them in that same order. The framework builds an empty instance through createInstance or
 * createLazyInstance with the primary key already set, then fills it. A lazy instance keeps only
 * the Evento id, while a full one receives the Evento object resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EventoImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;

public class EventoImagemMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new EventoImagem();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new EventoImagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only casts the instance; every stored value is consumed later in readOthers.
		EventoImagem entity = (EventoImagem) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		EventoImagem entity = (EventoImagem) ipk;
		entity.setDescricao(reader.readString());
		entity.setOrdem(reader.readLong());
		// Lazy instances take the raw long id, so no Evento is loaded with the image; otherwise
		// the reader resolves the id into an Evento object.
		if (ipk instanceof ILazy) {
			((EventoImagemLazy) entity).setEvento(reader.readLong());
		} else {
			entity.setEvento((Evento) reader.readObject(Evento.class));
		}
		entity.setImagem(reader.readByteArray());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The names follow the order that write and readOthers use. "evento" is the back-reference
		// name EventoMapper passes when it loads and writes its image list.
		return new String[] { "descricao", "ordem", "evento", "imagem" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "descricao", "ordem", "evento", "imagem" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		EventoImagem entity = (EventoImagem) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeLong(entity.getOrdem());
		if (entity instanceof EventoImagemLazy) {
			writer.writeLong(Evento.class, ((EventoImagemLazy) entity).getIdEvento());
		} else {
			// A missing Evento is stored as id 0 instead of failing; an Evento with id 7 is stored
			// as 7.
			writer.writeLong(Evento.class, ((entity.getEvento() != null) ? entity.getEvento().getIdEvento() : 0));
		}
		writer.writeByteArray(entity.getImagem());
	}

	@Override
	public long getSignature() {
		return 432936916L;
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
