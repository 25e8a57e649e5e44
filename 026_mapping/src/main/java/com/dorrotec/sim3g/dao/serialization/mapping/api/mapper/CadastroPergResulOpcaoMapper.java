/*
 * Converts CadastroPergResulOpcao entities, each referring to one CadastroPergResposta and one
 * CadastroPergResultado, to and from the persistence framework's sequential entity stream. A
 * record holds just two reference ids: the response first, then the result. readOthers must
 * consume them in the order write produces them. A lazy instance keeps the ids as plain longs,
 * while a full instance gets the referenced entities from readObject. The two parent mappers fill
 * their child lists with these records through the field names cadastroPergResposta and
 * cadastroPergResultado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CadastroPergResulOpcaoLazy;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResposta;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResultado;

/**
 * CadastroPergResulOpcaoMapper
 */

public class CadastroPergResulOpcaoMapper implements IMapper {

	/**
	 * Create an Instance of CadastroPergResulOpcao
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CadastroPergResulOpcao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Create a Lazy Instance of CadastroPergResulOpcao
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CadastroPergResulOpcaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Read method for CadastroPergResulOpcao
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing is consumed here; both references are read in readOthers.
		CadastroPergResulOpcao entity = (CadastroPergResulOpcao) ipk;
		return entity;
	}

	/**
	 * Read of others fields of CadastroPergResulOpcao
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergResulOpcao entity = (CadastroPergResulOpcao) ipk;
		// Each reference read runs its own lazy test, but both test the same instance, so a lazy
		// instance takes the id branch both times.
		if (ipk instanceof ILazy)
			((CadastroPergResulOpcaoLazy) entity).setCadastroPergResposta(reader.readLong());
		else
			entity.setCadastroPergResposta((CadastroPergResposta) reader.readObject(CadastroPergResposta.class));
		if (ipk instanceof ILazy)
			((CadastroPergResulOpcaoLazy) entity).setCadastroPergResultado(reader.readLong());
		else
			entity.setCadastroPergResultado((CadastroPergResultado) reader.readObject(CadastroPergResultado.class));
		return entity;
	}

	/**
	 * @return String array with fields
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {

			"cadastroPergResposta", "cadastroPergResultado"
		};
	}

	/**
	 * @return String array with field indexes
	 */
	public String[] getIndexes() {
		// Both references are indexed, so the index list equals the field list here.
		return new String[] {

			"cadastroPergResposta", "cadastroPergResultado"
		};
	}

	/**
	 * Write method for CadastroPergResulOpcao
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergResulOpcao entity = (CadastroPergResulOpcao) ipk;

		// A full entity with a null CadastroPergResposta is written as id 0; one with id 12 is
		// written as 12.
		if (entity instanceof CadastroPergResulOpcaoLazy)
			writer.writeLong(CadastroPergResposta.class, ((CadastroPergResulOpcaoLazy) entity).getIdCadastroPergResposta());
		else
			writer.writeLong(CadastroPergResposta.class,
				(entity.getCadastroPergResposta() != null ? entity.getCadastroPergResposta()
					.getIdCadastroPergResposta() : 0));
		// Written after the response id, matching the second read in readOthers.
		if (entity instanceof CadastroPergResulOpcaoLazy)
			writer.writeLong(CadastroPergResultado.class, ((CadastroPergResulOpcaoLazy) entity).getIdCadastroPergResultado());
		else
			writer.writeLong(CadastroPergResultado.class,
				(entity.getCadastroPergResultado() != null ? entity.getCadastroPergResultado()
					.getIdCadastroPergResultado() : 0));
	}

	/**
	 * @return CadastroPergResulOpcao signature
	 */
	public long getSignature() {
		return 1222758374L;
	}

	/**
	 * @return CadastroPergResulOpcao parent entity
	 */
	public Class getParentEntity() {
		// No parent entity is declared; the field index below stays 0.
		return null;
	}

	/**
	 * @return CadastroPergResulOpcao parent entity field index
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
