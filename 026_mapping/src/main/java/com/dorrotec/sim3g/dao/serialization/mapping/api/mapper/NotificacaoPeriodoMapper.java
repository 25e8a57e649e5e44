/*
 * Serializes NotificacaoPeriodo as three values: the sglPeriodo string, the valor BigDecimal and
 * the idnPadrao byte. write emits them in that order, and readOthers reads them back in the same
 * order. read consumes nothing, so all the data arrives during the readOthers step. The entity
 * holds no references to other entities and declares no parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NotificacaoPeriodoLazy;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;

public class NotificacaoPeriodoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new NotificacaoPeriodo();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new NotificacaoPeriodoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing, which leaves the reader positioned at sglPeriodo for readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		NotificacaoPeriodo entity = (NotificacaoPeriodo) ipk;
		return entity;
	}

	/**
	 * Must read in the order write wrote: string, BigDecimal, byte. Reordering either side shifts
	 * every later value into the wrong setter.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		NotificacaoPeriodo entity = (NotificacaoPeriodo) ipk;
		entity.setSglPeriodo(reader.readString());
		entity.setValor(reader.readBigDecimal());
		entity.setIdnPadrao(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "sglPeriodo", "valor", "idnPadrao" };
	}
	
	public String[] getIndexes(){
		return new String[] { "sglPeriodo", "valor", "idnPadrao" };
	}

	/**
	 * Writes no reference ids, so unlike the other mappers there is no null-to-0L substitution
	 * here.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		NotificacaoPeriodo entity = (NotificacaoPeriodo) ipk;
		writer.writeString(entity.getSglPeriodo());
		writer.writeBigDecimal(entity.getValor());
		writer.writeByte(entity.getIdnPadrao());
	}

	public long getSignature() {
		return 3991478604L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
