/*
 * Maps IndicadorUsuarioPermissao entities, which hold only two references, Indicador and Usuario.
 * Each reference is stored as a long id in that order. read consumes nothing; readOthers reads
 * both ids, either keeping the raw ids on a lazy instance or resolving the objects through
 * readObject, and write emits the ids in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorUsuarioPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class IndicadorUsuarioPermissaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IndicadorUsuarioPermissao ipk = new IndicadorUsuarioPermissao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		IndicadorUsuarioPermissaoLazy iLazy = new IndicadorUsuarioPermissaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No fields are read at this stage; both references are consumed in readOthers.
		IndicadorUsuarioPermissao entity = (IndicadorUsuarioPermissao)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		IndicadorUsuarioPermissao entity = (IndicadorUsuarioPermissao)ipk;
		// Indicador must be read before Usuario because write emits them in that order. The lazy
		// branch casts to IndicadorUsuarioPermissaoLazy, so any ILazy passed here must be that
		// class.
		if(ipk instanceof ILazy) {
			((IndicadorUsuarioPermissaoLazy)entity).setIndicador(reader.readLong());
		} else {
			entity.setIndicador((Indicador) reader.readObject(Indicador.class));
		}
		// Repeats the same type test, so both references always take the same branch for a given
		// entity.
		if(ipk instanceof ILazy) {
			((IndicadorUsuarioPermissaoLazy)entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] { "indicador", "usuario" };
	}

	public String[] getIndexes() {
		// Both references are indexed, in the same order as getFields.
		return new String[] { "indicador", "usuario" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		IndicadorUsuarioPermissao entity = (IndicadorUsuarioPermissao)ipk;
		if(entity instanceof IndicadorUsuarioPermissaoLazy) {
			writer.writeLong(Indicador.class, ((IndicadorUsuarioPermissaoLazy)entity).getIdIndicador());
		} else {
			// A null Indicador is written as id 0; an attached one with id 7 writes 7.
			writer.writeLong(Indicador.class,  entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0);
		}
		if(entity instanceof IndicadorUsuarioPermissaoLazy) {
			writer.writeLong(Usuario.class, ((IndicadorUsuarioPermissaoLazy)entity).getIdUsuario());
		} else {
			// The same zero rule applies to a missing Usuario.
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}

	}

	public long getSignature() {
		// A literal above the int range, so the long suffix is required.
		return 4117196254l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
