/*
 * Converts ChamadoAutoTexto entities to and from the entity storage format. write emits three
 * bytes, a string and a Usuario id, and readOthers reads them back in that order into an instance
 * made by createInstance or createLazyInstance. The Usuario reference is stored only as its id. A
 * lazy instance keeps the raw id, while a full instance gets a Usuario object resolved by the
 * reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoAutoTextoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAutoTexto;

/**
 * Maps ChamadoAutoTexto. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class ChamadoAutoTextoMapper implements IMapper {

	/**
	 * Makes an empty full entity with only its primary key set; readOthers then fills the
	 * remaining fields.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoAutoTexto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy variant: its Usuario reference is held as a long id instead of a loaded object, which
	 * readOthers and write both rely on.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoAutoTextoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAutoTexto entity = (ChamadoAutoTexto) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAutoTexto entity = (ChamadoAutoTexto) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnPublico(reader.readByte());
		entity.setIdnAssinatura(reader.readByte());
		entity.setDescricao(reader.readString());
		// Lazy instances take the raw id with readLong; full instances ask the reader to resolve a
		// Usuario object.
		if (ipk instanceof ILazy) {
			((ChamadoAutoTextoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"idnAtivo",
			"idnPublico",
			"idnAssinatura",
			"descricao",
			"usuario"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"idnAtivo",
			"idnPublico",
			"idnAssinatura",
			"descricao",
			"usuario"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAutoTexto entity = (ChamadoAutoTexto) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPublico());
		writer.writeByte(entity.getIdnAssinatura());
		writer.writeString(entity.getDescricao());
		if (entity instanceof ChamadoAutoTextoLazy) {
			writer.writeLong(Usuario.class, ((ChamadoAutoTextoLazy) entity).getIdUsuario());
		} else {
			// A missing Usuario is stored as id 0; for example, a texto whose getUsuario() returns
			// null writes 0 here.
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
	}

	public long getSignature() {
		return 223801621L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
