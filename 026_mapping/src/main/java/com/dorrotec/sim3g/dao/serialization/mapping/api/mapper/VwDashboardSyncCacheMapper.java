/*
 * Serializes VwDashboardSyncCache records as one reference to a DashboardViewIndicador, followed
 * by the long ordem and the string dadosIndicador. read consumes nothing, and readOthers takes all
 * three values in the order write emits them. getFields and getIndexes both list the three names
 * in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VwDashboardSyncCacheLazy;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;

public class VwDashboardSyncCacheMapper implements IMapper{

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new VwDashboardSyncCache();
		ipk.setPK(pk);
		return ipk;
	}


	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new VwDashboardSyncCacheLazy();
		iLazy.setPK(pk);
		return iLazy;
	}


	public IPrimaryKey read(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VwDashboardSyncCache vwDashboardSyncCache = (VwDashboardSyncCache)ipk;
		return vwDashboardSyncCache;

	}


	public IPrimaryKey readOthers(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VwDashboardSyncCache vwDashboardSyncCache = (VwDashboardSyncCache)ipk;

		// A lazy instance keeps the indicator's id as read; a full one gets the object that
		// readObject returns for DashboardViewIndicador.
		if(ipk instanceof ILazy)
			((VwDashboardSyncCacheLazy)vwDashboardSyncCache).setDashboardViewIndicador(r.readLong());
		else
			vwDashboardSyncCache.setDashboardViewIndicador((DashboardViewIndicador)r.readObject(DashboardViewIndicador.class));

		vwDashboardSyncCache.setOrdem(r.readLong());

		vwDashboardSyncCache.setDadosIndicador(r.readString());

		return vwDashboardSyncCache;
	}


	public String[] getFields() throws PersistenceException {

		return new String[] {

	              "dashboardViewIndicador",
	              "ordem",
	              "dadosIndicador"
				             };
	}

	public String[] getIndexes() {

		return new String[] {

			  	  "dashboardViewIndicador",
			  	  "ordem",
			  	  "dadosIndicador"

		};
	}

	public void write(IEntityWriter wr, IPrimaryKey ipk)
			throws PersistenceException {

		VwDashboardSyncCache vwDashboardSyncCache = (VwDashboardSyncCache)ipk;

		// The reference is written as the class plus a long id: the lazy object's stored id,
		// otherwise the indicator's own id, or 0 when no indicator is set, so a full record
		// without one writes DashboardViewIndicador.class with 0.
		if(vwDashboardSyncCache instanceof VwDashboardSyncCacheLazy)
			wr.writeLong(DashboardViewIndicador.class, ((VwDashboardSyncCacheLazy)vwDashboardSyncCache).getIdDashboardViewIndicador());
		else
			wr.writeLong(DashboardViewIndicador.class, (vwDashboardSyncCache.getDashboardViewIndicador()!= null ? vwDashboardSyncCache.getDashboardViewIndicador().getIdDashboardViewIndicador() : 0));

		// ordem and dadosIndicador follow the reference, in the order readOthers expects.
		wr.writeLong(vwDashboardSyncCache.getOrdem());

		wr.writeString(vwDashboardSyncCache.getDadosIndicador());

	}

	public long getSignature() {

		return 1623507048L;
	}

	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
