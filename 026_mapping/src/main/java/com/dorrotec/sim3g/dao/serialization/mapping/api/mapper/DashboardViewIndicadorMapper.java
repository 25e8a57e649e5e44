/*
 * Converts DashboardViewIndicador records to and from the sequential reader and writer. read takes
 * two drill-down flag bytes and the list of Dashboards whose 'dashboardViewIndicador' field points
 * here. readOthers then takes position and size as four longs, followed by three references stored
 * as long ids, one of them to another DashboardViewIndicador. write emits everything in that same
 * combined order, and getFields names the fields in that order too.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DashboardViewIndicadorLazy;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.Indicador;

public class DashboardViewIndicadorMapper implements com.dorrotec.persistence.api.IMapper{

	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new DashboardViewIndicador();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new DashboardViewIndicadorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Must consume exactly the leading values that write emits, because readOthers continues from
	 * where this stops.
	 */
	public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardViewIndicador entity = (DashboardViewIndicador)ipk;
			entity.setIdnDrillDown(reader.readByte());
			entity.setIdnDrillDownVisao(reader.readByte());
			// Child Dashboards are matched by their 'dashboardViewIndicador' field, the same
			// reference that DashboardMapper writes as an id.
			entity.setDashboardList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.Dashboard.class, "dashboardViewIndicador"));
		return entity;
	}

	/**
	 * The four geometry longs must stay in posicaoX, posicaoY, tamanhoX, tamanhoY order to line up
	 * with write.
	 */
	public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardViewIndicador entity = (DashboardViewIndicador)ipk;
			entity.setPosicaoX(reader.readLong());
			entity.setPosicaoY(reader.readLong());
			entity.setTamanhoX(reader.readLong());
			entity.setTamanhoY(reader.readLong());
			if(ipk instanceof ILazy)
				((DashboardViewIndicadorLazy)entity).setDashboardView(reader.readLong());
			else
				entity.setDashboardView((DashboardView)reader.readObject(com.dorrotec.sim3g.entity.api.model.DashboardView.class));
			if(ipk instanceof ILazy)
				((DashboardViewIndicadorLazy)entity).setIndicador(reader.readLong());
			else
				entity.setIndicador((Indicador)reader.readObject(com.dorrotec.sim3g.entity.api.model.Indicador.class));
			// The superior reference points to this same entity type, so a full load asks
			// readObject for another DashboardViewIndicador.
			if(ipk instanceof ILazy)
				((DashboardViewIndicadorLazy)entity).setDashboardViewIndSuperior(reader.readLong());
			else
				entity.setDashboardViewIndSuperior((DashboardViewIndicador)reader.readObject(com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador.class));
		return entity;
	}
	
	public String[] getFields() throws PersistenceException{
		return new String[]{
			"idnDrillDown",
			"idnDrillDownVisao",
            "dashboardList",
            "posicaoX",
            "posicaoY",
            "tamanhoX",
            "tamanhoY",
            "dashboardView",
            "indicador",
            "dashboardViewIndSuperior"
		};
	}
	
	/**
	 * All of getFields except dashboardList, the only one-to-many field here.
	 */
	public String[] getIndexes(){
		return new String[]{
			"idnDrillDown",
			"idnDrillDownVisao",
			"posicaoX",
            "posicaoY",
            "tamanhoX",
            "tamanhoY",
            "dashboardView",
            "indicador",
            "dashboardViewIndSuperior"
		};
	}
	
	/**
	 * Writes read's values, then readOthers' values. Each reference becomes the lazy id, the
	 * target's id, or 0 when it is null.
	 */
	public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException{
		DashboardViewIndicador entity = (DashboardViewIndicador)ipk;
			writer.writeByte(entity.getIdnDrillDown());
			writer.writeByte(entity.getIdnDrillDownVisao());
			// Uses the same owner and back-reference field name that read passes to
			// readOneToManyList.
			writer.writeOneToManyList(ipk, entity.getDashboardList(), com.dorrotec.sim3g.entity.api.model.Dashboard.class, "dashboardViewIndicador");
			writer.writeLong(entity.getPosicaoX());
            writer.writeLong(entity.getPosicaoY());
            writer.writeLong(entity.getTamanhoX());
            writer.writeLong(entity.getTamanhoY());
            if(entity instanceof DashboardViewIndicadorLazy)
				writer.writeLong(DashboardView.class,((DashboardViewIndicadorLazy)entity).getIdDashboardView());
			else
				writer.writeLong(DashboardView.class,entity.getDashboardView()!=null?entity.getDashboardView().getIdDashboardView():0l);
			if(entity instanceof DashboardViewIndicadorLazy)
				writer.writeLong(Indicador.class,((DashboardViewIndicadorLazy)entity).getIdIndicador());
			else
				writer.writeLong(Indicador.class,entity.getIndicador()!=null?entity.getIndicador().getIdIndicador():0l);
			// An indicator with no superior is written as id 0.
			if(entity instanceof DashboardViewIndicadorLazy)
				writer.writeLong(DashboardViewIndicador.class,((DashboardViewIndicadorLazy)entity).getIdDashboardViewIndSuperior());
			else
				writer.writeLong(DashboardViewIndicador.class,entity.getDashboardViewIndSuperior()!=null?entity.getDashboardViewIndSuperior().getIdDashboardViewIndicador():0l);
	}
		
	public long getSignature(){
		return 3348072685l;
	}
	
	public Class getParentEntity(){
		return null;
	}
	
	public int getParentFieldIndex(){
		return 0;
	}
}
