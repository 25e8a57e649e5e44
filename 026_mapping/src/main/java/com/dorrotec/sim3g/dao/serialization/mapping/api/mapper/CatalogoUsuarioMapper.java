/*
 * Reads and writes CatalogoUsuario entities, which link one Catalogo to one Usuario. As in the
 * other mappers, it creates full or lazy instances, leaves read empty and fills both references in
 * readOthers, where lazy instances hold bare ids. Unlike CatalogoPermissaoMapper, write passes the
 * related objects of a full entity to writer.writeObject instead of writing their ids with a 0
 * default.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CatalogoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CatalogoUsuarioMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CatalogoUsuario();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CatalogoUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CatalogoUsuario entity = (CatalogoUsuario)ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CatalogoUsuario entity = (CatalogoUsuario)ipk;
		// Catalogo is read before Usuario, the same order write uses; swapping either side alone
		// would misassign them.
		if(ipk instanceof ILazy)
			((CatalogoUsuarioLazy) entity).setCatalogo(reader.readLong());
		else{
			entity.setCatalogo((Catalogo)reader.readObject(Catalogo.class));
		}

		if(ipk instanceof ILazy)
			((CatalogoUsuarioLazy) entity).setUsuario(reader.readLong());
		else{
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		// Order matches the read and write sequence: catalogo first, then usuario.
		return new String[] {"catalogo", "usuario"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"catalogo", "usuario"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		CatalogoUsuario entity = (CatalogoUsuario)ipk;
		// A lazy entity writes its stored id with the class tag; a full one passes the referenced
		// object to writeObject with no null check here.
		if(entity instanceof CatalogoUsuarioLazy)
			writer.writeLong(Catalogo.class, ((CatalogoUsuarioLazy) entity).getIdCatalogo());
		else{
			writer.writeObject(entity.getCatalogo());
		}
		if(entity instanceof CatalogoUsuarioLazy)
			writer.writeLong(Usuario.class, ((CatalogoUsuarioLazy) entity).getIdUsuario());
		else{
			writer.writeObject(entity.getUsuario());
		}
	}

	public long getSignature() {
		return 3341507175L;
	}
	
	/**
	 * No parent entity is declared: getParentEntity returns null and this index is 0.
	 */
	@Override
	public int getParentFieldIndex() {
	return 0;
	}

	@Override
	public Class getParentEntity() {
	return null;
	}

}
