/*
 * Converts DashboardViewFiltroDado records to and from the sequential reader and writer. A record
 * holds a byte-array filtroJson, references to a Usuario and a DashboardViewIndicador stored as
 * long ids, and a flag byte. read consumes nothing, so readOthers reads all four values in exactly
 * the order write emits them. A lazy instance keeps the raw ids, while a full one receives the
 * entities that readObject returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DashboardViewFiltroDadoLazy;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DashboardViewFiltroDadoMapper implements com.dorrotec.persistence.api.IMapper{

	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new DashboardViewFiltroDado();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new DashboardViewFiltroDadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * No values precede readOthers' data, so this returns the instance untouched.
	 */
	public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardViewFiltroDado entity = (DashboardViewFiltroDado)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException{
		DashboardViewFiltroDado entity = (DashboardViewFiltroDado)ipk;
			// The filter payload is kept as raw bytes; nothing here parses it.
			entity.setFiltroJson(reader.readByteArray());
			if(ipk instanceof ILazy)
				((DashboardViewFiltroDadoLazy)entity).setUsuario(reader.readLong());
			else
				entity.setUsuario((Usuario)reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
			if(ipk instanceof ILazy)
				((DashboardViewFiltroDadoLazy)entity).setDashboardViewIndicador(reader.readLong());
			else
				entity.setDashboardViewIndicador((DashboardViewIndicador)reader.readObject(com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador.class));
			// The flag byte comes last in the record, after both reference ids, matching write.
			entity.setIdnFiltroVisao(reader.readByte());
		return entity;
	}
	
	public String[] getFields() throws PersistenceException{
		return new String[]{
			"filtroJson",
			"usuario",
			"dashboardViewIndicador",
			"idnFiltroVisao"
		};
	}
	
	/**
	 * Same four names and order as getFields.
	 */
	public String[] getIndexes(){
		return new String[]{
			"filtroJson",
			"usuario",
			"dashboardViewIndicador",
			"idnFiltroVisao"
		};
	}
	
	/**
	 * Emits the values in readOthers' order. A null Usuario or DashboardViewIndicador is written
	 * as id 0, and a lazy instance writes the ids it already holds.
	 */
	public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException{
		DashboardViewFiltroDado entity = (DashboardViewFiltroDado)ipk;
			writer.writeByteArray(entity.getFiltroJson());
			if(entity instanceof DashboardViewFiltroDadoLazy)
				writer.writeLong(Usuario.class,((DashboardViewFiltroDadoLazy)entity).getIdUsuario());
			else
				writer.writeLong(Usuario.class,entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0l);
			if(entity instanceof DashboardViewFiltroDadoLazy)
				writer.writeLong(DashboardViewIndicador.class,((DashboardViewFiltroDadoLazy)entity).getIdDashboardViewIndicador());
			else
				writer.writeLong(DashboardViewIndicador.class,entity.getDashboardViewIndicador()!=null?entity.getDashboardViewIndicador().getIdDashboardViewIndicador():0l);
			writer.writeByte(entity.getIdnFiltroVisao());
	}
		
	public long getSignature(){
		return 4038691643l;
	}
	
	public Class getParentEntity(){
		return null;
	}
	
	public int getParentFieldIndex(){
		return 0;
	}
}
