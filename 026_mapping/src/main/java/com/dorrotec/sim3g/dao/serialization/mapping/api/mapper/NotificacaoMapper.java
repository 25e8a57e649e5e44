/*
 * Converts Notificacao entities to and from the persistence layer's sequential reader and writer.
 * write emits seven values in one fixed order. read consumes the first two (sglOrigem, data) and
 * readOthers the remaining five, so the two must run in that order on the same reader to stay
 * aligned. The NotificacaoPeriodo and Usuario references travel as long ids. A lazy instance keeps
 * just the id, while a full instance gets the related object from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NotificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Notificacao;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class NotificacaoMapper implements IMapper {

	/**
	 * Builds an empty full entity carrying only its primary key, which read and readOthers then
	 * fill from the stream.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Notificacao();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new NotificacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Notificacao entity = (Notificacao) ipk;
		entity.setSglOrigem(reader.readString());
		entity.setData(reader.readDate());
		return entity;
	}

	/**
	 * Picks up right after the date consumed by read, so the first value here is the
	 * NotificacaoPeriodo reference.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Notificacao entity = (Notificacao) ipk;

		// The test is on ILazy but the cast is to NotificacaoLazy, so any lazy instance handed in
		// must be a NotificacaoLazy. Either branch consumes the same slot that write fills with
		// the NotificacaoPeriodo id.
		if(ipk instanceof ILazy)
			((NotificacaoLazy) entity).setNotificacaoPeriodo(reader.readLong());
		else		
			entity.setNotificacaoPeriodo((NotificacaoPeriodo) reader.readObject(NotificacaoPeriodo.class));

		entity.setIdOrigem(reader.readLong());

		if(ipk instanceof ILazy)
			((NotificacaoLazy) entity).setUsuario(reader.readLong());
		else		
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));

		entity.setTitulo(reader.readString());
		entity.setHora(reader.readString());
		return entity;
	}

	/**
	 * The names follow stream order, and getIndexes returns the same seven names.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "sglOrigem", "data", "notificacaoPeriodo", "idOrigem", "usuario", "titulo", "hora" };
	}
	
	public String[] getIndexes(){
		return new String[] { "sglOrigem", "data", "notificacaoPeriodo", "idOrigem", "usuario", "titulo", "hora" };
	}

	/**
	 * Writes in exactly the order read then readOthers consume. A null reference on a full entity
	 * becomes 0L; for example, a Notificacao with no Usuario writes 0 as its fifth value.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Notificacao entity = (Notificacao) ipk;
		writer.writeString(entity.getSglOrigem());
		writer.writeDate(entity.getData());
		if (entity instanceof NotificacaoLazy)
			writer.writeLong(NotificacaoPeriodo.class, ((NotificacaoLazy)entity).getIdNotificacaoPeriodo());
		else
			writer.writeLong(NotificacaoPeriodo.class, entity.getNotificacaoPeriodo() != null ? entity.getNotificacaoPeriodo().getIdNotificacaoPeriodo() : 0L);
		writer.writeLong(entity.getIdOrigem());
		if (entity instanceof NotificacaoLazy)
			writer.writeLong(Usuario.class, ((NotificacaoLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
		writer.writeString(entity.getTitulo());
		writer.writeString(entity.getHora());
	}

	public long getSignature() {
		return 2911855980L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
