/*
 * Converts ParceiroCadastroResultado records, which hold only two references, to and from the
 * storage stream. Both references are read in readOthers and written by write in the same order,
 * cadastroResultado then parceiro, as getFields lists them. Lazy objects carry bare ids, and eager
 * objects carry resolved objects, written as their ids, or 0 when null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroCadastroResultadoLazy;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroCadastroResultado;

@SuppressWarnings("rawtypes")
public class ParceiroCadastroResultadoMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroCadastroResultado();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroCadastroResultadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroCadastroResultado entity = (ParceiroCadastroResultado) (ipk);
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroCadastroResultado entity = (ParceiroCadastroResultado) (ipk);
		if (ipk instanceof ILazy) ((ParceiroCadastroResultadoLazy) entity).setCadastroResultado(reader.readLong());
		else entity.setCadastroResultado((CadastroResultado) (reader.readObject(CadastroResultado.class)));
		if (ipk instanceof ILazy) ((ParceiroCadastroResultadoLazy) entity).setParceiro(reader.readLong());
		else entity.setParceiro((Parceiro) (reader.readObject(Parceiro.class)));
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"cadastroResultado" ,
				"parceiro"
		};
	}
	
	@Override
	public String[] getIndexes() {
		return new String[] {
				"cadastroResultado" ,
				"parceiro"
		};
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroCadastroResultado entity = (ParceiroCadastroResultado) ipk;
		if (entity instanceof ParceiroCadastroResultadoLazy) writer.writeLong(CadastroResultado.class ,  ((ParceiroCadastroResultadoLazy) entity).getIdCadastroResultado());
		else writer.writeLong(CadastroResultado.class ,  entity.getCadastroResultado() != null ? entity.getCadastroResultado().getIdCadastroResultado() : 0);
		if (entity instanceof ParceiroCadastroResultadoLazy) writer.writeLong(Parceiro.class ,  ((ParceiroCadastroResultadoLazy) entity).getIdParceiro());
		else writer.writeLong(Parceiro.class ,  entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
	}
	
	@Override
	public long getSignature() {
		// The l suffix is required since the value is beyond the int range.
		return 2863757407l;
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
