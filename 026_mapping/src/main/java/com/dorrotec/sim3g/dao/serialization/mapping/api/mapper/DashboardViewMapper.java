/*
 * Converts DashboardView records to and from the sequential reader and writer. read fills two
 * child lists, the DashboardViewIndicador and DashboardViewPermissao entries whose 'dashboardView'
 * field points here. readOthers then reads the layout numbers, the owning Dashboard as an id, a
 * description and a flag. write emits these in the same combined order, which getFields also
 * follows.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DashboardViewLazy;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;

public class DashboardViewMapper implements com.dorrotec.persistence.api.IMapper{

	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new DashboardView();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new DashboardViewLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Only child lists come first in the record, each keyed by the children's 'dashboardView'
	 * field.
	 */
	public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardView entity = (DashboardView)ipk;
			entity.setDashboardViewIndicadorList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador.class, "dashboardView"));
			entity.setDashboardViewPermissaoList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao.class, "dashboardView"));
		return entity;
	}

	/**
	 * Continues where read stopped: numeroLinhas, numeroColunas and ordem as longs, then the
	 * Dashboard slot.
	 */
	public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardView entity = (DashboardView)ipk;
			entity.setNumeroLinhas(reader.readLong());
			entity.setNumeroColunas(reader.readLong());
			entity.setOrdem(reader.readLong());
			// A lazy instance keeps the Dashboard id, and a full one gets the entity that
			// readObject returns for that slot.
			if(ipk instanceof ILazy)
				((DashboardViewLazy)entity).setDashboard(reader.readLong());
			else
				entity.setDashboard((Dashboard)reader.readObject(com.dorrotec.sim3g.entity.api.model.Dashboard.class));
			entity.setDescricao(reader.readString());
			entity.setIdnExibirFiltros(reader.readByte());
		return entity;
	}
	
	public String[] getFields() throws PersistenceException{
		return new String[]{
			"dashboardViewIndicadorList",
			"dashboardViewPermissaoList",
			"numeroLinhas",
			"numeroColunas",
			"ordem",
			"dashboard",
			"descricao",
			"idnExibirFiltros"
		};
	}
	
	/**
	 * getFields without the two child lists.
	 */
	public String[] getIndexes(){
		return new String[]{
			"numeroLinhas",
			"numeroColunas",
			"ordem",
			"dashboard",
			"descricao",
			"idnExibirFiltros"
		};
	}
	
	/**
	 * The order of these calls defines the record layout that read and readOthers consume.
	 */
	public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException{
		DashboardView entity = (DashboardView)ipk;
			writer.writeOneToManyList(ipk, entity.getDashboardViewIndicadorList(), com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador.class, "dashboardView");
			writer.writeOneToManyList(ipk, entity.getDashboardViewPermissaoList(), com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao.class, "dashboardView");
			writer.writeLong(entity.getNumeroLinhas());
			writer.writeLong(entity.getNumeroColunas());
			writer.writeLong(entity.getOrdem());
			// A view with no Dashboard is written as id 0, and a lazy view writes the id it holds.
			if(entity instanceof DashboardViewLazy)
				writer.writeLong(Dashboard.class,((DashboardViewLazy)entity).getIdDashboard());
			else
				writer.writeLong(Dashboard.class,entity.getDashboard()!=null?entity.getDashboard().getIdDashboard():0l);
			writer.writeString(entity.getDescricao());
			writer.writeByte(entity.getIdnExibirFiltros());
	}
		
	public long getSignature(){
		return 1913433195l;
	}
	
	public Class getParentEntity(){
		return null;
	}
	
	public int getParentFieldIndex(){
		return 0;
	}
}
