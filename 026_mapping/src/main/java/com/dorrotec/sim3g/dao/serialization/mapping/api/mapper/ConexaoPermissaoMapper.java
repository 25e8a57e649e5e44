/*
 * Maps a ConexaoPermissao entity to and from storage, where the entity carries no fields besides
 * its primary key. createInstance and createLazyInstance build an eager or a lazy object that
 * holds only the given key. read, readOthers and write use neither the reader nor the writer,
 * which matches the empty field and index lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConexaoPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.ConexaoPermissao;

public class ConexaoPermissaoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ConexaoPermissao (); 
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = null;
		iLazy = new ConexaoPermissaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		ConexaoPermissao entity = (ConexaoPermissao)ipk; 
		return entity;
	}		

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		ConexaoPermissao entity = (ConexaoPermissao)ipk;

		return entity;
	}

	@Override
	public long getSignature() {
		// Fixed constant returned as is; nothing is computed from the entity.
		return 1825361338;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The array is empty, so no field names are declared for this entity, and none are
		// declared for indexes below.
		String[] fields = { 
		};
		return fields;
	}

	@Override
	public String[] getIndexes() {
		String[] indexes = { 
		};
		return indexes;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		ConexaoPermissao permissao = (ConexaoPermissao)ipk;

	}
}
