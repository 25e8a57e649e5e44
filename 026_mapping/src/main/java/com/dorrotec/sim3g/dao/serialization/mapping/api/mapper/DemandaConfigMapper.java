/*
 * Maps DemandaConfig entities to and from the entity stream. write emits the idnAtivo byte, the
 * ids of demandaTipo and cultura, then the visitaDemandaConfigList children. read takes the byte
 * and readOthers takes the rest, in that order. DemandaConfigLazy instances keep the two
 * references as bare ids, so readOthers and write switch between id and loaded object for each
 * reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemandaConfigLazy;
import com.dorrotec.sim3g.entity.api.model.DemandaConfig;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.VisitaDemandaConfig;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class DemandaConfigMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new DemandaConfig();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new DemandaConfigLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		DemandaConfig entity = (DemandaConfig) ipk;
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		DemandaConfig entity = (DemandaConfig) ipk;
		// The lazy path stores only the DemandaTipo id; an eager instance gets the whole object
		// from the reader.
		if(ipk instanceof ILazy) {
			((DemandaConfigLazy)entity).setDemandaTipo(reader.readLong());
		} else {
			entity.setDemandaTipo((DemandaTipo) reader.readObject(DemandaTipo.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaConfigLazy)entity).setCultura(reader.readLong());
		} else {
			entity.setCultura((Cultura) reader.readObject(Cultura.class));
		}
		// The child list is tied back through the child's "demandaConfig" field, the same name
		// write passes below; it is read for lazy and eager instances alike.
		entity.setVisitaDemandaConfigList((java.util.List<VisitaDemandaConfig>) reader.readOneToManyList(ipk, VisitaDemandaConfig.class, "demandaConfig"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "demandaTipo", "cultura", "visitaDemandaConfigList" };
	}

	@Override
	public String[] getIndexes() {
		// Unlike getFields, this leaves out the child list, so only the byte and the two
		// references are returned.
		return new String[] { "idnAtivo", "demandaTipo", "cultura" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		DemandaConfig entity = (DemandaConfig) ipk;
		writer.writeByte(entity.getIdnAtivo());
		if(entity instanceof DemandaConfigLazy) {
			writer.writeLong(DemandaTipo.class, ((DemandaConfigLazy) entity).getIdDemandaTipo());
		} else {
			// A missing DemandaTipo is written as 0l instead of dereferencing null.
			writer.writeLong(DemandaTipo.class, entity.getDemandaTipo() != null ? entity.getDemandaTipo().getIdDemandaTipo() : 0l);
		}
		if(entity instanceof DemandaConfigLazy) {
			writer.writeLong(Cultura.class, ((DemandaConfigLazy) entity).getIdCultura());
		} else {
			writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0l);
		}
		// Children are written after the scalar and reference fields, the position readOthers
		// reads them from.
		writer.writeOneToManyList(ipk, entity.getVisitaDemandaConfigList(), VisitaDemandaConfig.class, "demandaConfig");
	}

	@Override
	public long getSignature() {
		return 2001272376l;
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
