/*
 * Maps MetricaAtendTipo, a link entity that holds only two many-to-one references: one to
 * TipoAtendimento and one to MetricaAtendimento. write emits each reference as a long key tagged
 * with its target class, and readOthers consumes them in that same order. A lazy instance keeps
 * just the two keys, while a full instance has both targets resolved by readObject.
 * MetricaAtendimentoMapper reads and writes lists of these entities through the field name
 * metricaAtendimento, which this mapper lists second.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;

public class MetricaAtendTipoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTipoLazy();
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
		return 3250601161L;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No data is read here; the cast only checks the type of the instance.
		com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo) ipk;
		// On the lazy path the instance must be a MetricaAtendTipoLazy. Only the TipoAtendimento
		// key is stored, and the object itself stays unloaded.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTipoLazy)entity).setTipoAtendimento(reader.readLong());
		}
		else {
			entity.setTipoAtendimento((com.dorrotec.sim3g.entity.api.model.TipoAtendimento) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoAtendimento.class)));
		}
		// The MetricaAtendimento reference comes second in the stream because write emits it
		// second. Swapping these blocks would give each field the other's key.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTipoLazy)entity).setMetricaAtendimento(reader.readLong());
		}
		else {
			entity.setMetricaAtendimento((com.dorrotec.sim3g.entity.api.model.MetricaAtendimento) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.MetricaAtendimento.class)));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"tipoAtendimento","metricaAtendimento"};
	}

	@Override
	public String[] getIndexes() {
		return new java.lang.String[] {"tipoAtendimento", "metricaAtendimento"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo) ipk;
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTipoLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoAtendimento.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTipoLazy)entity).getIdTipoAtendimento());
		}
		else {
			// A missing TipoAtendimento is written as 0, so a record saved without one still fills
			// the same slot in the stream.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoAtendimento.class, entity.getTipoAtendimento() != null ? entity.getTipoAtendimento().getIdTipoAtendimento() : 0);
		}
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTipoLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.MetricaAtendimento.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendTipoLazy)entity).getIdMetricaAtendimento());
		}
		else {
			// The key comes from getIdMetricaAtendimento on the attached object, or is 0 when none
			// is set. This is the back-reference that the parent's one-to-many list is keyed on by
			// name.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.MetricaAtendimento.class, entity.getMetricaAtendimento() != null ? entity.getMetricaAtendimento().getIdMetricaAtendimento() : 0);
		}
	}
}
