/*
 * Converts TipoViagem entities to and from the entity storage stream as a descricao string
 * followed by the idnAtivo and idnPadrao bytes. Unlike a mapper whose read is empty, read here
 * consumes descricao and readOthers takes the two bytes. That split only works if read runs before
 * readOthers on the same reader. write emits all three in one pass, in the order the two read
 * methods consume them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoViagemLazy;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class TipoViagemMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoViagem();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoViagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoViagem entity = (TipoViagem) ipk;
		
		entity.setDescricao(reader.readString());
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoViagem entity = (TipoViagem) ipk;
		
		entity.setIdnAtivo((java.lang.Byte)reader.readByte());
		entity.setIdnPadrao((java.lang.Byte)reader.readByte());
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","idnAtivo","idnPadrao"};
	}
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","idnAtivo","idnPadrao"};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoViagem entity = (TipoViagem) ipk;
		
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
	}

	@Override
	public long getSignature() {
		return 3057360489L;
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
