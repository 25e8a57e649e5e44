/*
 * Maps DemandaProdConcorr, a record of two references: a Demanda and a ProdutoConcorrente. write
 * emits their two ids in that order. read consumes nothing, and readOthers reads both, either as
 * raw ids into a DemandaProdConcorrLazy or as loaded objects for an eager instance. Its "demanda"
 * field is the back-reference DemandaMapper names when it reads and writes demandaProdConcorrList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemandaProdConcorrLazy;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaProdConcorr;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;

public class DemandaProdConcorrMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new DemandaProdConcorr();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new DemandaProdConcorrLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// There are no scalar fields, so read leaves everything to readOthers.
		DemandaProdConcorr entity = (DemandaProdConcorr) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		DemandaProdConcorr entity = (DemandaProdConcorr) ipk;
		// The Demanda reference must be read before ProdutoConcorrente, the order write uses.
		if(ipk instanceof ILazy) {
			((DemandaProdConcorrLazy)entity).setDemanda(reader.readLong());
		} else {
			entity.setDemanda((Demanda) reader.readObject(Demanda.class));
		}
		if(ipk instanceof ILazy) {
			((DemandaProdConcorrLazy)entity).setProdutoConcorrente(reader.readLong());
		} else {
			entity.setProdutoConcorrente((ProdutoConcorrente) reader.readObject(ProdutoConcorrente.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "demanda", "produtoConcorrente" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "demanda", "produtoConcorrente" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		DemandaProdConcorr entity = (DemandaProdConcorr) ipk;
		if(entity instanceof DemandaProdConcorrLazy) {
			writer.writeLong(Demanda.class, ((DemandaProdConcorrLazy) entity).getIdDemanda());
		} else {
			// An absent Demanda is written as 0l; a Demanda with id 40 is written as 40.
			writer.writeLong(Demanda.class, entity.getDemanda() != null ? entity.getDemanda().getIdDemanda(): 0l);
		}
		if(entity instanceof DemandaProdConcorrLazy) {
			// For a lazy instance the stored id is written, so no ProdutoConcorrente has to be
			// loaded.
			writer.writeLong(ProdutoConcorrente.class, ((DemandaProdConcorrLazy) entity).getIdProdutoConcorrente());
		} else {
			writer.writeLong(ProdutoConcorrente.class, entity.getProdutoConcorrente() != null ? entity.getProdutoConcorrente().getIdProdutoConcorrente(): 0l);
		}
	}

	@Override
	public long getSignature() {
		return 2339267219l;
	}

	@Override
	public Class getParentEntity() {
		// null with field index 0 reports no parent entity.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
