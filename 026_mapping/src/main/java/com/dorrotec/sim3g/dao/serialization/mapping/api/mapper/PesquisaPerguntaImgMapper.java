/*
 * Converts PesquisaPerguntaImg entities to and from the sequential entity reader and writer. After
 * createInstance or createLazyInstance sets the key, readOthers reads the description, the image
 * bytes and the PesquisaPergunta reference in the order write emits them. The reference is stored
 * only as an id. getFields and getIndexes both list these three names in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPerguntaImgLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;

public class PesquisaPerguntaImgMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PesquisaPerguntaImg();
		ipk.setPK (pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PesquisaPerguntaImgLazy();
		iLazy.setPK (pk);
		return iLazy;
	}

	/**
	 * Returns the entity as passed. All values are read by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPerguntaImg entity = (PesquisaPerguntaImg)ipk;
		return entity;
	}

	/**
	 * The sequence must match write exactly, because each reader call takes the next stored value.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPerguntaImg entity = (PesquisaPerguntaImg)ipk;
		entity.setDescricao (reader.readString());
		// The image is kept as a raw byte array, written with writeByteArray in write.
		entity.setImagem (reader.readByteArray());
		// A lazy entity keeps only the question id. A full entity gets the object from readObject
		// for PesquisaPergunta.
		if (ipk instanceof ILazy) {
			((PesquisaPerguntaImgLazy)entity).setPesquisaPergunta (reader.readLong());
		} else {
			entity.setPesquisaPergunta ((PesquisaPergunta)reader.readObject(PesquisaPergunta.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"descricao", "imagem", "pesquisaPergunta"};
	}

	public String[] getIndexes() {
		return new String[] {"descricao", "imagem", "pesquisaPergunta"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPerguntaImg entity = (PesquisaPerguntaImg)ipk;
		writer.writeString (entity.getDescricao());
		writer.writeByteArray (entity.getImagem());
		if (entity instanceof PesquisaPerguntaImgLazy) {
			writer.writeLong (PesquisaPergunta.class, ((PesquisaPerguntaImgLazy)entity).getIdPesquisaPergunta());
		} else {
			// An image with no question is stored with id 0L.
			writer.writeLong (PesquisaPergunta.class, entity.getPesquisaPergunta()!=null ? entity.getPesquisaPergunta().getIdPesquisaPergunta() : 0L);
		}
	}

	public long getSignature() {
		return 3930719669L;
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
