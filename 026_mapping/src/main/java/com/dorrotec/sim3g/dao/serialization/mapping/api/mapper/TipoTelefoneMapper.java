/*
 * Converts TipoTelefone entities to and from the entity storage stream. write emits descricao and
 * codigo as strings, then the three flag bytes idnAtivo, idnPadrao and idnDisponivelCadastro.
 * readOthers reads them back in that same order onto an instance that createInstance built with
 * only its key set. read consumes nothing, and the mapper reports no parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoTelefoneLazy;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;

public class TipoTelefoneMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoTelefone();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoTelefoneLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoTelefone entity = (TipoTelefone) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoTelefone entity = (TipoTelefone) ipk;
		
		entity.setDescricao(reader.readString());
		entity.setCodigo(reader.readString());
		entity.setIdnAtivo((java.lang.Byte) reader.readByte());
		entity.setIdnPadrao((java.lang.Byte) reader.readByte());
		entity.setIdnDisponivelCadastro((java.lang.Byte) reader.readByte());
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","codigo","idnAtivo","idnPadrao","idnDisponivelCadastro"};
	}
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","codigo","idnAtivo","idnPadrao","idnDisponivelCadastro"};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoTelefone entity = (TipoTelefone) ipk;
		
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnDisponivelCadastro());
	}

	@Override
	public long getSignature() {
		return 2934617823L;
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
