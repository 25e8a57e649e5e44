/*
 * Converts PesquisaPergResposta entities to and from the persistence layer's sequential entity
 * reader and writer. createInstance or createLazyInstance first builds an empty entity that holds
 * only its key. readOthers then fills the remaining values, and write emits them in the same
 * order: descricao, ordem, the PesquisaPergunta reference as an id, then the
 * PesquisaPergResulOpcao children linked back through their pesquisaPergResposta field. getFields
 * names those four values in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPergRespostaLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public class PesquisaPergRespostaMapper implements IMapper {

	/**
	 * Builds the full entity type with only its key set. readOthers fills the rest later.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PesquisaPergResposta();
		ipk.setPK (pk);
		return ipk;
	}

	/**
	 * Builds the lazy variant, whose references hold plain ids instead of loaded objects.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PesquisaPergRespostaLazy();
		iLazy.setPK (pk);
		return iLazy;
	}

	/**
	 * Reads nothing from the reader. The entity comes back unchanged, so every stored value has to
	 * be filled by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResposta entity = (PesquisaPergResposta)ipk;
		return entity;
	}

	/**
	 * The reader calls carry no field names, so this sequence must match the order in write and
	 * getFields exactly.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResposta entity = (PesquisaPergResposta)ipk;
		entity.setDescricao (reader.readString());
		entity.setOrdem (reader.readLong());
		// A lazy entity keeps only the stored question id. A full entity receives the object from
		// readObject. Either branch consumes the same slot that write fills with writeLong.
		if (ipk instanceof ILazy) {
			((PesquisaPergRespostaLazy)entity).setPesquisaPergunta (reader.readLong());
		} else {
			entity.setPesquisaPergunta ((PesquisaPergunta)reader.readObject(PesquisaPergunta.class));
		}
		entity.setPesquisaPergResulOpcaoList (reader.readOneToManyList(ipk, PesquisaPergResulOpcao.class, "pesquisaPergResposta"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"descricao", "ordem", "pesquisaPergunta","pesquisaPergResulOpcaoList"};
	}

	public String[] getIndexes() {
		// Same names as getFields, minus the one-to-many list.
		return new String[] {"descricao", "ordem", "pesquisaPergunta"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResposta entity = (PesquisaPergResposta)ipk;
		writer.writeString (entity.getDescricao());
		writer.writeLong (entity.getOrdem());
		if (entity instanceof PesquisaPergRespostaLazy) {
			writer.writeLong (PesquisaPergunta.class, ((PesquisaPergRespostaLazy)entity).getIdPesquisaPergunta());
		} else {
			// A missing question is stored as id 0L.
			writer.writeLong (PesquisaPergunta.class, entity.getPesquisaPergunta()!=null ? entity.getPesquisaPergunta().getIdPesquisaPergunta() : 0L);
		}
		writer.writeOneToManyList (ipk, entity.getPesquisaPergResulOpcaoList(), PesquisaPergResulOpcao.class, "pesquisaPergResposta");
	}

	public long getSignature() {
		return 2653208802L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
