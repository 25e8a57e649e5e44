/*
 * Maps MetricaAtendimento entities: three many-to-one references (to PlanejamentoMetrica,
 * TipoMascaraAtendimento and MetricaAtendTotal), then start and end dates, then a one-to-many list
 * of MetricaAtendTipo children. write and readOthers handle these in that exact order. Each
 * reference is stored as a long key per target class. On read it comes back as a bare key on a
 * lazy instance or as an object through readObject. The child list is passed along with this
 * parent instance and the child field name metricaAtendimento.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;

public class MetricaAtendimentoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.MetricaAtendimento();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy();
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
		return 37021040;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendimento entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendimento) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendimento entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendimento) ipk;
		// Each lazy branch relies on any ILazy here being a MetricaAtendimentoLazy, or the cast
		// throws.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy)entity).setPlanejamentoMetrica(reader.readLong());
		}
		else {
			entity.setPlanejamentoMetrica((com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class)));
		}
		// TipoMascaraAtendimento is the second reference in the stream, read after
		// PlanejamentoMetrica because write emits it there.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy)entity).setTipoMascaraAtendimento(reader.readLong());
		}
		else {
			entity.setTipoMascaraAtendimento((com.dorrotec.sim3g.entity.api.model.TipoMascaraAtendimento) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoMascaraAtendimento.class)));
		}
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy)entity).setMetricaAtendTotal(reader.readLong());
		}
		else {
			entity.setMetricaAtendTotal((com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal.class)));
		}
		// The dates follow the three references because write emits them after the
		// MetricaAtendTotal key.
		entity.setDataInicio(reader.readDate());
		entity.setDataFim(reader.readDate());
		// The child list is read last, after every scalar and reference value. The reader gets
		// this instance, the child class and the name of the child's back-reference field.
		entity.setMetricaAtendTipoList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo.class, "metricaAtendimento"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"planejamentoMetrica","tipoMascaraAtendimento","metricaAtendTotal","dataInicio","dataFim","metricaAtendTipoList"};
	}

	@Override
	public String[] getIndexes() {
		// This list leaves out metricaAtendTipoList, so it returns the five scalar and reference
		// fields while getFields lists all six.
		return new java.lang.String[] {"planejamentoMetrica", "tipoMascaraAtendimento", "metricaAtendTotal", "dataInicio", "dataFim"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendimento entity = (com.dorrotec.sim3g.entity.api.model.MetricaAtendimento) ipk;
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy)entity).getIdPlanejamentoMetrica());
		}
		else {
			// A null reference is written as 0 so that the slot is always present for readOthers.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class, entity.getPlanejamentoMetrica() != null ? entity.getPlanejamentoMetrica().getIdPlanejamentoMetrica() : 0);
		}
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoMascaraAtendimento.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy)entity).getIdTipoMascaraAtendimento());
		}
		else {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.TipoMascaraAtendimento.class, entity.getTipoMascaraAtendimento() != null ? entity.getTipoMascaraAtendimento().getIdTipoMascaraAtendimento() : 0);
		}
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaAtendimentoLazy)entity).getIdMetricaAtendTotal());
		}
		else {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal.class, entity.getMetricaAtendTotal() != null ? entity.getMetricaAtendTotal().getIdMetricaAtendTotal() : 0);
		}
		//campo dataInicio
		writer.writeDate(entity.getDataInicio());
		//campo dataFim
		writer.writeDate(entity.getDataFim());
		//onetomanylist
		writer.writeOneToManyList(ipk, entity.getMetricaAtendTipoList(), com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo.class, "metricaAtendimento");
	}
}
