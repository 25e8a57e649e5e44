/*
 * Converts DashboardTelaInicial records, which link one Dashboard to one PerfilAcesso, to and from
 * the sequential reader and writer. Both links are stored as long ids. read has nothing to
 * consume, so readOthers reads both ids in the order write emits them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DashboardTelaInicialLazy;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class DashboardTelaInicialMapper implements com.dorrotec.persistence.api.IMapper{

	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new DashboardTelaInicial();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new DashboardTelaInicialLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Nothing is stored ahead of the two references, so the instance is returned unchanged.
	 */
	public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardTelaInicial entity = (DashboardTelaInicial)ipk;
		return entity;
	}

	/**
	 * Reads the Dashboard slot first and the PerfilAcesso slot second, matching write. A lazy
	 * instance keeps the ids, and a full one gets the entities that readObject returns.
	 */
	public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardTelaInicial entity = (DashboardTelaInicial)ipk;
			if(ipk instanceof ILazy)
				((DashboardTelaInicialLazy)entity).setDashboard(reader.readLong());
			else
				entity.setDashboard((Dashboard)reader.readObject(com.dorrotec.sim3g.entity.api.model.Dashboard.class));
			if(ipk instanceof ILazy)
				((DashboardTelaInicialLazy)entity).setPerfilAcesso(reader.readLong());
			else
				entity.setPerfilAcesso((PerfilAcesso)reader.readObject(com.dorrotec.sim3g.entity.api.model.PerfilAcesso.class));
		return entity;
	}
	
	public String[] getFields() throws PersistenceException{
		return new String[]{
			"dashboard",
			"perfilAcesso"
		};
	}
	
	/**
	 * Lists the same two fields, in the same order, as getFields.
	 */
	public String[] getIndexes(){
		return new String[]{
			"dashboard",
			"perfilAcesso"
		};
	}
	
	/**
	 * Writes each reference as an id: the lazy instance's stored id, otherwise the linked entity's
	 * id, or 0 when the link is null.
	 */
	public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException{
		DashboardTelaInicial entity = (DashboardTelaInicial)ipk;
			if(entity instanceof DashboardTelaInicialLazy)
				writer.writeLong(Dashboard.class,((DashboardTelaInicialLazy)entity).getIdDashboard());
			else
				writer.writeLong(Dashboard.class,entity.getDashboard()!=null?entity.getDashboard().getIdDashboard():0l);
			if(entity instanceof DashboardTelaInicialLazy)
				writer.writeLong(PerfilAcesso.class,((DashboardTelaInicialLazy)entity).getIdPerfilAcesso());
			else
				writer.writeLong(PerfilAcesso.class,entity.getPerfilAcesso()!=null?entity.getPerfilAcesso().getIdPerfilAcesso():0l);
	}
		
	public long getSignature(){
		return 23946705l;
	}
	
	public Class getParentEntity(){
		return null;
	}
	
	public int getParentFieldIndex(){
		return 0;
	}
}
