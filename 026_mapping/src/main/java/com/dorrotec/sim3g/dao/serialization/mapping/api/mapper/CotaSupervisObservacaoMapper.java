/*
 * Converts CotaSupervisObservacao entities to and from the storage stream: a date, an observation
 * string and one reference to a ControleCotaSupervisor. readOthers and write handle the same three
 * values in the same order. On write the reference always goes out as an id, taken directly from a
 * lazy instance or from the loaded object of a full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CotaSupervisObservacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.CotaSupervisObservacao;

public class CotaSupervisObservacaoMapper implements IMapper {
	
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CotaSupervisObservacao();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CotaSupervisObservacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Reads nothing here; the date, the text and the reference are all consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CotaSupervisObservacao entity = (CotaSupervisObservacao) ipk;
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CotaSupervisObservacao entity = (CotaSupervisObservacao) ipk;
		entity.setData(reader.readDate());
		entity.setObservacao(reader.readString());
		// A lazy instance keeps only the supervisor-control id, and a full instance receives the
		// object returned by readObject.
		if (ipk instanceof ILazy) {
			((CotaSupervisObservacaoLazy) entity).setControleCotaSupervisor(reader.readLong());
		}
		else {
			entity.setControleCotaSupervisor((ControleCotaSupervisor) reader.readObject(ControleCotaSupervisor.class));
		}
		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] { "data", "observacao", "controleCotaSupervisor" };
	}

	/**
	 * Lists the same three names as getFields, so every stored value is also listed as an index.
	 */
	public String[] getIndexes() {
		return new String[] { "data", "observacao", "controleCotaSupervisor" };
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CotaSupervisObservacao entity = (CotaSupervisObservacao) ipk;
		writer.writeDate(entity.getData());
		writer.writeString(entity.getObservacao());
		if (entity instanceof CotaSupervisObservacaoLazy) {
			writer.writeLong(ControleCotaSupervisor.class, ((CotaSupervisObservacaoLazy) entity).getIdControleCotaSupervisor());
		}
		else {
			// A full instance with no ControleCotaSupervisor writes id 0, so a null reference is
			// stored as 0 and raises no exception. When a reference is set, its
			// getIdControleCotaSupervisor value is written.
			writer.writeLong(ControleCotaSupervisor.class, entity.getControleCotaSupervisor() != null ? entity.getControleCotaSupervisor().getIdControleCotaSupervisor() : 0);
		}
	}
	
	public long getSignature() {
		return 3194498010l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
