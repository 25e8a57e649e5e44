/*
 * Stores a CatalogoGrupoUsuario as two references, catalogo and then grupoUsuario. Both are
 * handled in readOthers, and read leaves the stream untouched. A CatalogoGrupoUsuarioLazy reads
 * each reference as a long and writes its stored id tagged with the referenced class. A full
 * entity loads the referenced objects and passes them whole to writeObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CatalogoGrupoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;

public class CatalogoGrupoUsuarioMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new CatalogoGrupoUsuario();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new CatalogoGrupoUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing, which leaves the entire record for readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CatalogoGrupoUsuario entity = (CatalogoGrupoUsuario) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CatalogoGrupoUsuario entity = (CatalogoGrupoUsuario) ipk;
		// Any ILazy reaching this point is cast to CatalogoGrupoUsuarioLazy, so it must be that
		// class.
		if (ipk instanceof ILazy) {
			((CatalogoGrupoUsuarioLazy) entity).setCatalogo(reader.readLong());
		} else {
			entity.setCatalogo((Catalogo) reader.readObject(Catalogo.class));
		}
		if (ipk instanceof ILazy) {
			((CatalogoGrupoUsuarioLazy) entity).setGrupoUsuario(reader.readLong());
		} else {
			entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
		}
		return entity;
	}

	/**
	 * catalogo is the field name CatalogoMapper passes when it reads and writes its
	 * catalogoGrupoUsuarioList.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {	"catalogo",
								"grupoUsuario" };
	}

	public String[] getIndexes() {
		return new String[] { "catalogo",
								"grupoUsuario" };
	}

	/**
	 * Writes catalogo before grupoUsuario, the order in which readOthers consumes them.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CatalogoGrupoUsuario entity = (CatalogoGrupoUsuario) ipk;
		if (entity instanceof CatalogoGrupoUsuarioLazy) {
			writer.writeLong(Catalogo.class, ((CatalogoGrupoUsuarioLazy) entity).getIdCatalogo());
		} else {
			// A full entity passes the referenced Catalogo object to writeObject instead of
			// extracting its id here.
			writer.writeObject(entity.getCatalogo());
		}
		if (entity instanceof CatalogoGrupoUsuarioLazy) {
			writer.writeLong(GrupoUsuario.class, ((CatalogoGrupoUsuarioLazy) entity).getIdGrupoUsuario());
		} else {
			writer.writeObject(entity.getGrupoUsuario());
		}
	}

	public long getSignature() {
		return 3934610867L;
	}
	
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
