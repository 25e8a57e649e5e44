/*
 * Converts UsuarioVeiculo entities, which carry no scalar fields and only two references. write
 * emits the usuario id and then the veiculo id as longs, and readOthers consumes them in that
 * order. read only casts and returns the instance, since nothing comes before the references. Lazy
 * copies keep the raw ids, and full entities get the referenced objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioVeiculoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class UsuarioVeiculoMapper implements IMapper {

	public UsuarioVeiculoMapper() {
	}
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new UsuarioVeiculo();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new UsuarioVeiculoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		
		// No values are consumed here; readOthers reads the whole record.
		UsuarioVeiculo entity = (UsuarioVeiculo) ipk;
		
			
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		UsuarioVeiculo entity = (UsuarioVeiculo) ipk;
		
		// Usuario is read first to match the order used by write. Swapping these two blocks would
		// give each field the other one's id.
		if(ipk instanceof ILazy) {
			((UsuarioVeiculoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy) {
			((UsuarioVeiculoLazy) entity).setVeiculo(reader.readLong());
		} else {
			entity.setVeiculo((Veiculo) reader.readObject(Veiculo.class));
		}
	
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"usuario", "veiculo"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"usuario", "veiculo"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		UsuarioVeiculo entity = (UsuarioVeiculo) ipk;
		
		
		if(entity instanceof UsuarioVeiculoLazy) {
			writer.writeLong(Usuario.class, ((UsuarioVeiculoLazy)entity).getIdUsuario());
		} else {
			// A lazy instance writes the id it holds. A full one writes the id of the referenced
			// Usuario, or 0 when there is none.
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if(entity instanceof UsuarioVeiculoLazy) {
			writer.writeLong(Veiculo.class, ((UsuarioVeiculoLazy)entity).getIdVeiculo());
		} else {
			writer.writeLong(Veiculo.class, entity.getVeiculo() != null ? entity.getVeiculo().getIdVeiculo() : 0);
		}
	}
	
	@Override
	public long getSignature() {
		// Returns the same constant on every call; it is not derived from the field list.
		return 1035519119L;
	}
	
	@Override
	public Class getParentEntity() {
		// This mapper reports a null parent entity, and getParentFieldIndex returns 0.
		return null;
	}
	
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
