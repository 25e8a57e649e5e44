/*
 * Maps TipoFreteAdicional entities to a storage record of three strings: descricao, codigo and
 * sglTipoFreteAdicional. read fills the first two and readOthers the third, so they must be called
 * in that order on one reader. getFields and getIndexes list the three names in write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoFreteAdicionalLazy;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;

public class TipoFreteAdicionalMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoFreteAdicional();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoFreteAdicionalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoFreteAdicional entity = (TipoFreteAdicional) ipk;
	    // Takes the first two strings of the record; descricao comes before codigo because write
	    // emits them in that order.
	    entity.setDescricao(reader.readString());
	    entity.setCodigo(reader.readString());

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    final TipoFreteAdicional entity = (TipoFreteAdicional) ipk;
	    // Reads the third and last string, which only works after read has consumed the first two.
	    entity.setSglTipoFreteAdicional(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "codigo", "sglTipoFreteAdicional" };
	}
	
	public String[] getIndexes() {
		return new String[] { "descricao", "codigo", "sglTipoFreteAdicional" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoFreteAdicional entity= (TipoFreteAdicional) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglTipoFreteAdicional());
	}

	@Override
	public long getSignature() {
		// 2819026999 is above Integer.MAX_VALUE, which is why the literal carries the L suffix.
		return 2819026999L;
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
