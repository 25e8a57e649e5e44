/*
 * Converts BaseConheciAutorizado records to and from the storage writer and reader. Each record
 * holds two references, baseConhecimento and tipoUsuario, stored as ids. On reading, each
 * reference comes back as a bare id on a lazy instance from createLazyInstance, or as a full
 * object on a plain instance from createInstance. getIndexes lists both fields, and the parent
 * link goes to BaseConhecimento through the first of them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BaseConheciAutorizadoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAutorizado;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

/**
 * Maps BaseConheciAutorizado. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class BaseConheciAutorizadoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new BaseConheciAutorizado();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new BaseConheciAutorizadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConheciAutorizado entity = (BaseConheciAutorizado) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConheciAutorizado entity = (BaseConheciAutorizado) ipk;
		// Both branches consume the slot that write filled with writeLong. The lazy branch keeps
		// the raw id, and its cast requires the ILazy to be a BaseConheciAutorizadoLazy, as
		// createLazyInstance makes; any other ILazy raises ClassCastException.
		if (ipk instanceof ILazy) {
			((BaseConheciAutorizadoLazy) entity).setBaseConhecimento(reader.readLong());
		} else {
			entity.setBaseConhecimento((BaseConhecimento) reader.readObject(BaseConhecimento.class));
		}
		if (ipk instanceof ILazy) {
			((BaseConheciAutorizadoLazy) entity).setTipoUsuario(reader.readLong());
		} else {
			entity.setTipoUsuario((TipoUsuario) reader.readObject(TipoUsuario.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"baseConhecimento",
			"tipoUsuario"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"baseConhecimento",
			"tipoUsuario"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		BaseConheciAutorizado entity = (BaseConheciAutorizado) ipk;
		// A lazy entity writes the id it already holds, so the referenced object need not be
		// loaded to save it.
		if (entity instanceof BaseConheciAutorizadoLazy) {
			writer.writeLong(BaseConhecimento.class, ((BaseConheciAutorizadoLazy) entity).getIdBaseConhecimento());
		} else {
			// A missing reference is written as 0. With a BaseConhecimento whose id is 7, the slot
			// holds 7.
			writer.writeLong(BaseConhecimento.class, entity.getBaseConhecimento() != null ? entity.getBaseConhecimento().getIdBaseConhecimento() : 0);
		}
		if (entity instanceof BaseConheciAutorizadoLazy) {
			writer.writeLong(TipoUsuario.class, ((BaseConheciAutorizadoLazy) entity).getIdTipoUsuario());
		} else {
			writer.writeLong(TipoUsuario.class, entity.getTipoUsuario() != null ? entity.getTipoUsuario().getIdTipoUsuario() : 0);
		}
	}

	public long getSignature() {
		return 383028876L;
	}

	public Class getParentEntity() {
		return BaseConhecimento.class;
	}

	/**
	 * Index 0 points at "baseConhecimento" in getIndexes.
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
