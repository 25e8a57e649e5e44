/*
 * Maps MetricaComparativa entities: a byte flag, two references to PlanejamentoMetrica, and two
 * strings. write and readOthers use this one order, which getFields and getIndexes repeat. Each
 * reference is stored as a long key tagged with PlanejamentoMetrica. It is read back as a bare key
 * on a lazy instance or as an object through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;

public class MetricaComparativaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.MetricaComparativa();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaComparativaLazy();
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
		return 2772691768L;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaComparativa entity = (com.dorrotec.sim3g.entity.api.model.MetricaComparativa) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaComparativa entity = (com.dorrotec.sim3g.entity.api.model.MetricaComparativa) ipk;
		// The byte comes first in the stream, matching the writeByte call at the start of write.
		entity.setIdnComparacao(reader.readByte());
		// Both references have the same target class, so only their order tells them apart.
		// planejamentoMetricaOri is read first and planejamentoMetricaDes second, just as write
		// emits them. Any ILazy here must be a MetricaComparativaLazy.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaComparativaLazy)entity).setPlanejamentoMetricaOri(reader.readLong());
		}
		else {
			entity.setPlanejamentoMetricaOri((com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class)));
		}
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaComparativaLazy)entity).setPlanejamentoMetricaDes(reader.readLong());
		}
		else {
			entity.setPlanejamentoMetricaDes((com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class)));
		}
		// These two strings are read after both references. If this order differed from write,
		// descricaoMetricaDestino and cor would receive each other's value.
		entity.setDescricaoMetricaDestino(reader.readString());
		entity.setCor(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"idnComparacao","planejamentoMetricaOri","planejamentoMetricaDes","descricaoMetricaDestino","cor"};
	}

	@Override
	public String[] getIndexes() {
		return new java.lang.String[] {"idnComparacao", "planejamentoMetricaOri", "planejamentoMetricaDes", "descricaoMetricaDestino", "cor"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetricaComparativa entity = (com.dorrotec.sim3g.entity.api.model.MetricaComparativa) ipk;
		//campo idnComparacao
		writer.writeByte(entity.getIdnComparacao());
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaComparativaLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaComparativaLazy)entity).getIdPlanejamentoMetricaOri());
		}
		else {
			// The key comes from getIdPlanejamentoMetrica on the attached object, or is 0 when
			// none is set. For example, a comparison saved with no planejamentoMetricaOri writes 0
			// under the PlanejamentoMetrica class.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class, entity.getPlanejamentoMetricaOri() != null ? entity.getPlanejamentoMetricaOri().getIdPlanejamentoMetrica() : 0);
		}
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaComparativaLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaComparativaLazy)entity).getIdPlanejamentoMetricaDes());
		}
		else {
			// The second reference follows the same rule and the same class tag, so its position
			// alone marks it as planejamentoMetricaDes.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class, entity.getPlanejamentoMetricaDes() != null ? entity.getPlanejamentoMetricaDes().getIdPlanejamentoMetrica() : 0);
		}
		//campo descricaoMetricaDestino
		writer.writeString(entity.getDescricaoMetricaDestino());
		//campo cor
		writer.writeString(entity.getCor());
	}
}
