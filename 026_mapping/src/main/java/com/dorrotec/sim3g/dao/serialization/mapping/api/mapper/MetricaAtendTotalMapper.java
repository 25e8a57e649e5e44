/*
 * Maps MetricaAtendTotal entities: two strings, two bytes and a many-to-one reference to
 * TipoTotal. write emits them in that order, and readOthers reads them back in the same order,
 * which the field and index lists also follow. The TipoTotal reference is kept as a bare key on a
 * lazy instance or resolved to an object for a full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;

public class MetricaAtendTotalMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTotalLazy();
		iLazy.setPK(pk);
		return iLazy;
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
	public long getSignature() {
		return 1495003302;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal) ipk;
		entity.setDescricao(reader.readString());
		entity.setCampoEntidade(reader.readString());
		// The two flags are read with readByte to match writeByte in write. Reading a wider type
		// would shift the TipoTotal key that follows.
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnPadrao(reader.readByte());
		// Any ILazy passed here must be a MetricaAtendTotalLazy for the cast to succeed.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTotalLazy)entity).setTipoTotal(reader.readLong());
		}
		else {
			entity.setTipoTotal((com.dorrotec.sim3g.entity.api.model.TipoTotal) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoTotal.class)));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"descricao","campoEntidade","idnAtivo","idnPadrao","tipoTotal"};
	}

	@Override
	public String[] getIndexes() {
		return new java.lang.String[] {"descricao", "campoEntidade", "idnAtivo", "idnPadrao", "tipoTotal"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal) ipk;
		//campo descricao
		writer.writeString(entity.getDescricao());
		//campo campoEntidade
		writer.writeString(entity.getCampoEntidade());
		//campo idnAtivo
		writer.writeByte(entity.getIdnAtivo());
		//campo idnPadrao
		writer.writeByte(entity.getIdnPadrao());
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTotalLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoTotal.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTotalLazy)entity).getIdTipoTotal());
		}
		else {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoTotal.class, entity.getTipoTotal() != null ? entity.getTipoTotal().getIdTipoTotal() : 0);
		}
	}
}
