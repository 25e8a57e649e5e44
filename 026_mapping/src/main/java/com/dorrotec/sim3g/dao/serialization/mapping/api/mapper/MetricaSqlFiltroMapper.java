/*
 * Stores MetricaSqlFiltro as two strings, nomeParametro and instrucaoWhere, then two flag bytes,
 * then references to PlanejamentoEntModelo and MetricaSql. The persistence layer gets an empty
 * keyed instance from createInstance or createLazyInstance and fills it through read and
 * readOthers. It persists the instance through write, which emits the fields in the order
 * readOthers consumes them. References travel as long ids: the lazy type holds them raw, and the
 * full type gets loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaSqlFiltroLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaSql;
import com.dorrotec.sim3g.entity.api.model.MetricaSqlFiltro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;

/**
 * Maps MetricaSqlFiltro. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class MetricaSqlFiltroMapper implements IMapper {

	/**
	 * Full instance whose references readOthers loads as objects.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new MetricaSqlFiltro();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy instance that will keep only the two reference ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new MetricaSqlFiltroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		MetricaSqlFiltro entity = (MetricaSqlFiltro) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		MetricaSqlFiltro entity = (MetricaSqlFiltro) ipk;
		entity.setNomeParametro(reader.readString());
		entity.setInstrucaoWhere(reader.readString());
		// idnObrigatorio precedes idnAtivo here and in write; swapping one without the other would
		// silently exchange the two flags, since both are bytes.
		entity.setIdnObrigatorio(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		// Lazy entities receive the raw PlanejamentoEntModelo id; others get the object from
		// readObject.
		if (ipk instanceof ILazy) {
			((MetricaSqlFiltroLazy) entity).setPlanejamentoEntModelo(reader.readLong());
		} else {
			entity.setPlanejamentoEntModelo((PlanejamentoEntModelo) reader.readObject(PlanejamentoEntModelo.class));
		}
		if (ipk instanceof ILazy) {
			((MetricaSqlFiltroLazy) entity).setMetricaSql(reader.readLong());
		} else {
			entity.setMetricaSql((MetricaSql) reader.readObject(MetricaSql.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"nomeParametro",
			"instrucaoWhere",
			"idnObrigatorio",
			"idnAtivo",
			"planejamentoEntModelo",
			"metricaSql"
		};
	}

	/**
	 * Lists the same fields as getFields, in the same order.
	 */
	public String[] getIndexes() {
		return new String[] {
			"nomeParametro",
			"instrucaoWhere",
			"idnObrigatorio",
			"idnAtivo",
			"planejamentoEntModelo",
			"metricaSql"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		MetricaSqlFiltro entity = (MetricaSqlFiltro) ipk;
		writer.writeString(entity.getNomeParametro());
		writer.writeString(entity.getInstrucaoWhere());
		writer.writeByte(entity.getIdnObrigatorio());
		writer.writeByte(entity.getIdnAtivo());
		// Either branch writes exactly one long for this reference, keeping positions aligned with
		// readOthers.
		if (entity instanceof MetricaSqlFiltroLazy) {
			writer.writeLong(PlanejamentoEntModelo.class, ((MetricaSqlFiltroLazy) entity).getIdPlanejamentoEntModelo());
		} else {
			// A missing PlanejamentoEntModelo writes 0, and one with id 7 writes 7.
			writer.writeLong(PlanejamentoEntModelo.class, entity.getPlanejamentoEntModelo() != null ? entity.getPlanejamentoEntModelo().getIdPlanejamentoEntModelo() : 0);
		}
		if (entity instanceof MetricaSqlFiltroLazy) {
			writer.writeLong(MetricaSql.class, ((MetricaSqlFiltroLazy) entity).getIdMetricaSql());
		} else {
			writer.writeLong(MetricaSql.class, entity.getMetricaSql() != null ? entity.getMetricaSql().getIdMetricaSql() : 0);
		}
	}

	/**
	 * Fixed value returned as a long literal, since it exceeds the int range.
	 */
	public long getSignature() {
		return 3711665096L;
	}

	/**
	 * Returns null: the type is stored without a parent entity.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
