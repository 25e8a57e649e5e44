/*
 * Maps RelatorioBIIcone, which holds icon bytes and the list of RelatorioBI records that point to
 * it through their relatorioBIIcone field. read consumes nothing, so readOthers reads the bytes
 * and then the list, in the same order write emits them. No single-entity references exist here,
 * so lazy and full instances take the same path.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIIconeLazy;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;

public class RelatorioBIIconeMapper implements IMapper
{
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new RelatorioBIIcone();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new RelatorioBIIconeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Reads nothing and leaves both values for readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBIIcone entity = (RelatorioBIIcone) ipk;
		
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBIIcone entity = (RelatorioBIIcone) ipk;
		
		entity.setIcone(reader.readByteArray());
		
		// The list is the inverse of the relatorioBIIcone reference on RelatorioBI, so it names
		// that field on the RelatorioBI side.
		entity.setRelatorioBIList(reader.readOneToManyList(ipk, RelatorioBI.class, "relatorioBIIcone"));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		String[] fields = {
			"icone",
			"relatorioBIList"
		};
		
		return fields;
	}
	
	/**
	 * Only icone is indexed; the collection is left out.
	 */
	@Override
	public String[] getIndexes()
	{
		String[] indexes = {
			"icone"
		};
		
		return indexes;
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBIIcone entity = (RelatorioBIIcone) ipk;
		
		writer.writeByteArray(entity.getIcone());
		
		// The class and the field name must match the readOneToManyList call so the list can be
		// rebuilt from the same link.
		writer.writeOneToManyList(ipk, entity.getRelatorioBIList(), RelatorioBI.class, "relatorioBIIcone");
	}
	
	@Override
	public long getSignature()
	{
		return 1950705752l;
	}
	
	@Override
	public Class getParentEntity() 
	{
		return null;
	}
	
	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
