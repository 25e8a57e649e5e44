/*
 * Converts CadastroPergResposta entities to and from the persistence framework's sequential entity
 * stream. The stream order is the descricao string, then the linked CadastroPergunta id, then the
 * child CadastroPergResulOpcao list. read and readOthers fill an instance built by createInstance
 * or createLazyInstance, and write emits the same values in that order. getFields names the values
 * in stream order, and getIndexes lists them in the same order without the child list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CadastroPergRespostaLazy;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResposta;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;

/**
 * CadastroPergRespostaMapper
 */

public class CadastroPergRespostaMapper implements IMapper {

	/**
	 * Create an Instance of CadastroPergResposta
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CadastroPergResposta();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Create a Lazy Instance of CadastroPergResposta
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CadastroPergRespostaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Read method for CadastroPergResposta
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing is consumed from the reader here; it only casts, so every stored value is
		// restored by readOthers.
		CadastroPergResposta entity = (CadastroPergResposta) ipk;
		return entity;
	}

	/**
	 * Read of others fields of CadastroPergResposta
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergResposta entity = (CadastroPergResposta) ipk;
		// The reader calls take no field name, so values come back by position and must follow
		// write's order: string, reference id, child list.
		entity.setDescricao(reader.readString());
		// A lazy instance keeps only the referenced CadastroPergunta id, while a full instance
		// receives the object that readObject returns.
		if (ipk instanceof ILazy)
			((CadastroPergRespostaLazy) entity).setCadastroPergunta(reader.readLong());
		else
			entity.setCadastroPergunta((CadastroPergunta) reader.readObject(CadastroPergunta.class));
		// Children are found through their cadastroPergResposta field, the name
		// CadastroPergResulOpcaoMapper lists among its own fields.
		entity.setCadastroPergResulOpcaoList(reader.readOneToManyList(ipk, CadastroPergResulOpcao.class, "cadastroPergResposta"));
		return entity;
	}

	/**
	 * @return String array with fields
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {

			"descricao", "cadastroPergunta", "cadastroPergResulOpcaoList"
		};
	}

	/**
	 * @return String array with field indexes
	 */
	public String[] getIndexes() {
		// The child list is left out of the indexes, which hold only the string and the reference.
		return new String[] {

			"descricao", "cadastroPergunta"
		};
	}

	/**
	 * Write method for CadastroPergResposta
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergResposta entity = (CadastroPergResposta) ipk;

		writer.writeString(entity.getDescricao());
		// A lazy entity writes the id it holds; a full entity with a null CadastroPergunta writes
		// 0, and one with id 7 writes 7.
		if (entity instanceof CadastroPergRespostaLazy)
			writer.writeLong(CadastroPergunta.class, ((CadastroPergRespostaLazy) entity).getIdCadastroPergunta());
		else
			writer.writeLong(CadastroPergunta.class, (entity.getCadastroPergunta() != null ? entity.getCadastroPergunta()
				.getIdCadastroPergunta() : 0));
		writer.writeOneToManyList(ipk, entity.getCadastroPergResulOpcaoList(), CadastroPergResulOpcao.class,
			"cadastroPergResposta");
	}

	/**
	 * @return CadastroPergResposta signature
	 */
	public long getSignature() {
		return 3841550505L;
	}

	/**
	 * @return CadastroPergResposta parent entity
	 */
	public Class getParentEntity() {
		// No parent entity is declared, and the parent field index below is 0 to match.
		return null;
	}

	/**
	 * @return CadastroPergResposta parent entity field index
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
