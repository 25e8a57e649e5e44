/*
 * Converts AtividadeLog entities to and from the record format used by the persistence layer's
 * reader and writer. Instances come from createInstance or createLazyInstance with the primary key
 * already set. readOthers then fills the remaining fields and write emits them, both in the fixed
 * order that getFields lists. References to Atividade and Usuario are stored as long ids: a lazy
 * instance keeps just the id, while a full instance gets the related object from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtividadeLogLazy;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeLog;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AtividadeLogMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AtividadeLog();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AtividadeLogLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Sets no fields, because everything in the record is loaded by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AtividadeLog entity = (AtividadeLog) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AtividadeLog entity = (AtividadeLog) ipk;
		// A lazy instance takes the raw Atividade id from the stream instead of a loaded Atividade
		// object.
		if (ipk instanceof ILazy) {
			((AtividadeLogLazy) entity).setAtividade(reader.readLong());
		} else {
			entity.setAtividade((Atividade) reader.readObject(Atividade.class));
		}

		if (ipk instanceof ILazy) {
			((AtividadeLogLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		entity.setData(reader.readDate());
		entity.setHora(reader.readString());
		entity.setLogJson(reader.readByteArray());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "atividade", "usuario", "data", "hora", "logJson" };
	}

	public String[] getIndexes() {
		return new String[] { "atividade", "usuario", "data", "hora", "logJson" };
	}

	/**
	 * Writes atividade, usuario, data, hora and logJson in that order. readOthers must consume
	 * them in the same order, or every later field is read from the wrong position.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		AtividadeLog entity = (AtividadeLog) ipk;
		if (entity instanceof AtividadeLogLazy) {
			writer.writeLong(Atividade.class, ((AtividadeLogLazy) entity).getIdAtividade());
		} else {
			// A missing Atividade is written as id 0, so a null reference still fills its long
			// slot. For example, an entity with no Atividade and Usuario 7 writes 0 and then 7.
			writer.writeLong(Atividade.class, (entity.getAtividade() != null ? entity.getAtividade().getIdAtividade() : 0l));
		}

		if (entity instanceof AtividadeLogLazy) {
			writer.writeLong(Usuario.class, ((AtividadeLogLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l));
		}

		writer.writeDate(entity.getData());
		writer.writeString(entity.getHora());
		writer.writeByteArray(entity.getLogJson());

	}

	public long getSignature() {
		return 129713510l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
