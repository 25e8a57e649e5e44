/*
 * Converts UsuarioTipoUsuario entities to and from the storage reader and writer. write emits one
 * byte for idnPadrao, then two long ids for tipoUsuario and usuario. read consumes the byte and
 * readOthers consumes the two ids in that same order. Each reference step checks the instance
 * kind: UsuarioTipoUsuarioLazy copies hold only ids, while full entities hold the loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioTipoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;

public class UsuarioTipoUsuarioMapper implements IMapper {

	public UsuarioTipoUsuarioMapper() {
	}
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new UsuarioTipoUsuario();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new UsuarioTipoUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		
		UsuarioTipoUsuario entity = (UsuarioTipoUsuario) ipk;
		
		// Only the scalar byte is read here, because it comes before the two ids in write. The
		// references are left for readOthers.
		entity.setIdnPadrao(reader.readByte());
			
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		UsuarioTipoUsuario entity = (UsuarioTipoUsuario) ipk;
		
		// A lazy instance keeps only the stored long id, and a full entity gets the referenced
		// object from reader.readObject.
		if(ipk instanceof ILazy) {
			((UsuarioTipoUsuarioLazy) entity).setTipoUsuario(reader.readLong());
		} else {
			entity.setTipoUsuario((TipoUsuario) reader.readObject(TipoUsuario.class));
		}
		if(ipk instanceof ILazy) {
			((UsuarioTipoUsuarioLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
	
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The names follow the order in which write emits the values, and getIndexes returns the
		// same list.
		return new String[]{"idnPadrao", "tipoUsuario", "usuario"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"idnPadrao", "tipoUsuario", "usuario"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		UsuarioTipoUsuario entity = (UsuarioTipoUsuario) ipk;
		
		writer.writeByte(entity.getIdnPadrao());
		
		if(entity instanceof UsuarioTipoUsuarioLazy) {
			writer.writeLong(TipoUsuario.class, ((UsuarioTipoUsuarioLazy)entity).getIdTipoUsuario());
		} else {
			// A missing tipoUsuario is written as id 0, so a later lazy read sets that id to 0.
			writer.writeLong(TipoUsuario.class, entity.getTipoUsuario() != null ? entity.getTipoUsuario().getIdTipoUsuario() : 0);
		}
		if(entity instanceof UsuarioTipoUsuarioLazy) {
			writer.writeLong(Usuario.class, ((UsuarioTipoUsuarioLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
	}
	
	@Override
	public long getSignature() {
		// Returns the same constant on every call; it is not derived from the field list.
		return 1814232210L;
	}
	
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
