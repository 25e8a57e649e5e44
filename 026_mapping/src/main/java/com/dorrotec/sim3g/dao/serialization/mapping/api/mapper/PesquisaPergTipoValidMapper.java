/*
 * Converts PesquisaPergTipoValid entities to and from the sequential entity reader and writer.
 * After createInstance or createLazyInstance sets the key, readOthers reads three values in the
 * order write emits them: the PesquisaPergunta reference as an id, the validation type string and
 * ordem. getFields and getIndexes list the same three names in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPergTipoValidLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public class PesquisaPergTipoValidMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PesquisaPergTipoValid();
		ipk.setPK (pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PesquisaPergTipoValidLazy();
		iLazy.setPK (pk);
		return iLazy;
	}

	/**
	 * Returns the entity without reading anything. The values are filled by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergTipoValid entity = (PesquisaPergTipoValid)ipk;
		return entity;
	}

	/**
	 * Reads must follow the same order as write, since the reader takes values by position.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergTipoValid entity = (PesquisaPergTipoValid)ipk;
		// A lazy entity stores only the question id. A full entity loads the PesquisaPergunta
		// object, and both consume the same slot.
		if (ipk instanceof ILazy) {
			((PesquisaPergTipoValidLazy)entity).setPesquisaPergunta (reader.readLong());
		} else {
			entity.setPesquisaPergunta ((PesquisaPergunta)reader.readObject(PesquisaPergunta.class));
		}
		entity.setSglTipoValidacao (reader.readString());
		entity.setOrdem (reader.readLong());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"pesquisaPergunta", "sglTipoValidacao", "ordem"};
	}

	public String[] getIndexes() {
		return new String[] {"pesquisaPergunta", "sglTipoValidacao", "ordem"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergTipoValid entity = (PesquisaPergTipoValid)ipk;
		if (entity instanceof PesquisaPergTipoValidLazy) {
			writer.writeLong (PesquisaPergunta.class, ((PesquisaPergTipoValidLazy)entity).getIdPesquisaPergunta());
		} else {
			// A missing question is written as 0L. A lazy read then returns 0 as the id.
			writer.writeLong (PesquisaPergunta.class, entity.getPesquisaPergunta()!=null ? entity.getPesquisaPergunta().getIdPesquisaPergunta() : 0L);
		}
		writer.writeString (entity.getSglTipoValidacao());
		writer.writeLong (entity.getOrdem());
	}

	public long getSignature() {
		return 2456012229L;
	}

	/**
	 * There is no parent entity, so the field index below is 0.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
