/*
 * Converts DemTipVisita entities to and from the persistence layer's entity stream. Each entity
 * has two scalar fields and four references to other entities. write emits the byte
 * idnObrigatorio, the BigDecimal dias, then one long id each for demTipConfig, visitaTipo,
 * entidade and segmentacao. read consumes the first two values and readOthers the four ids, so the
 * same order must hold on both sides. createInstance gives a fully loaded entity, and
 * createLazyInstance gives a DemTipVisitaLazy that keeps references as bare ids; readOthers and
 * write branch on that difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemTipVisitaLazy;
import com.dorrotec.sim3g.entity.api.model.DemTipConfig;
import com.dorrotec.sim3g.entity.api.model.DemTipVisita;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;

public class DemTipVisitaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		// Only the primary key is set here; every other field keeps its default until read and
		// readOthers fill it.
		IPrimaryKey ipk = new DemTipVisita();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new DemTipVisitaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		DemTipVisita entity = (DemTipVisita) ipk;
		// Values must be read in the order write emits them: the byte first, then the BigDecimal.
		entity.setIdnObrigatorio(reader.readByte());
		entity.setDias(reader.readBigDecimal());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		DemTipVisita entity = (DemTipVisita) ipk;
		// For a lazy instance only the stored id is read and kept, so no DemTipConfig object is
		// built; the cast expects the DemTipVisitaLazy that createLazyInstance makes.
		if(ipk instanceof ILazy) {
			((DemTipVisitaLazy)entity).setDemTipConfig(reader.readLong());
		} else {
			entity.setDemTipConfig((DemTipConfig) reader.readObject(DemTipConfig.class));
		}
		if(ipk instanceof ILazy) {
			((DemTipVisitaLazy)entity).setVisitaTipo(reader.readLong());
		} else {
			entity.setVisitaTipo((VisitaTipo) reader.readObject(VisitaTipo.class));
		}
		if(ipk instanceof ILazy) {
			((DemTipVisitaLazy)entity).setEntidade(reader.readLong());
		} else {
			entity.setEntidade((Entidade) reader.readObject(Entidade.class));
		}
		if(ipk instanceof ILazy) {
			((DemTipVisitaLazy)entity).setSegmentacao(reader.readLong());
		} else {
			entity.setSegmentacao((Segmentacao) reader.readObject(Segmentacao.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Names are in the same order as the values write emits.
		return new String[] { "idnObrigatorio", "dias", "demTipConfig", "visitaTipo", "entidade", "segmentacao" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "idnObrigatorio", "dias", "demTipConfig", "visitaTipo", "entidade", "segmentacao" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		DemTipVisita entity = (DemTipVisita) ipk;
		writer.writeByte(entity.getIdnObrigatorio());
		writer.writeBigDecimal(entity.getDias());
		if(entity instanceof DemTipVisitaLazy) {
			writer.writeLong(DemTipConfig.class, ((DemTipVisitaLazy) entity).getIdDemTipConfig());
		} else {
			// A null reference is written as 0l. For example, an entity with no DemTipConfig
			// stores 0, while one whose config has id 12 stores 12.
			writer.writeLong(DemTipConfig.class, entity.getDemTipConfig() != null ? entity.getDemTipConfig().getIdDemTipConfig() : 0l);
		}
		if(entity instanceof DemTipVisitaLazy) {
			writer.writeLong(VisitaTipo.class, ((DemTipVisitaLazy) entity).getIdVisitaTipo());
		} else {
			writer.writeLong(VisitaTipo.class, entity.getVisitaTipo() != null ? entity.getVisitaTipo().getIdVisitaTipo() : 0l);
		}
		if(entity instanceof DemTipVisitaLazy) {
			writer.writeLong(Entidade.class, ((DemTipVisitaLazy) entity).getIdEntidade());
		} else {
			writer.writeLong(Entidade.class, entity.getEntidade() != null ? entity.getEntidade().getIdEntidade() : 0l);
		}
		if(entity instanceof DemTipVisitaLazy) {
			writer.writeLong(Segmentacao.class, ((DemTipVisitaLazy) entity).getIdSegmentacao());
		} else {
			writer.writeLong(Segmentacao.class, entity.getSegmentacao() != null ? entity.getSegmentacao().getIdSegmentacao() : 0l);
		}
	}

	@Override
	public long getSignature() {
		return 2127061771l;
	}

	@Override
	public Class getParentEntity() {
		// Together with index 0 from getParentFieldIndex, null reports no parent entity for this
		// mapper.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
