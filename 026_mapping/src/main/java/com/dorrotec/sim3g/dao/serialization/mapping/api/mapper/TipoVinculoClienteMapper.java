/*
 * Converts TipoVinculoCliente entities to and from the entity storage stream: a descricao string,
 * a sglTipoVinculoCliente string and the idnAtivo byte. write and readOthers handle them in that
 * order. read takes nothing, so readOthers gets the whole record. getFields and getIndexes name
 * the same three properties. createInstance and createLazyInstance both return objects that carry
 * only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoVinculoClienteLazy;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;

public class TipoVinculoClienteMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoVinculoCliente();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoVinculoClienteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoVinculoCliente entity = (TipoVinculoCliente) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoVinculoCliente entity = (TipoVinculoCliente) ipk;
		
		entity.setDescricao(reader.readString());
		entity.setSglTipoVinculoCliente(reader.readString());
		entity.setIdnAtivo((java.lang.Byte)reader.readByte());
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","sglTipoVinculoCliente","idnAtivo"};
	}
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","sglTipoVinculoCliente","idnAtivo"};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoVinculoCliente entity = (TipoVinculoCliente) ipk;
		
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoVinculoCliente());
		writer.writeByte(entity.getIdnAtivo());
	}

	@Override
	public long getSignature() {
		return 3020389569L;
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
