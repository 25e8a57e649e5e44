/*
 * Maps a Regra entity that forms a tree: regraSuperior points to a parent Regra, and regraList
 * holds the children found through that same field. read takes only chave, while readOthers takes
 * the parent reference and then the two collections, in the order write emits them. Access
 * profiles are linked many-to-many through PerfilAcessoRegra records.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RegraLazy;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;

public class RegraMapper implements IMapper
{
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new Regra();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new RegraLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Regra entity = (Regra) ipk;
		
		entity.setChave(reader.readString());
		
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Regra entity = (Regra) ipk;
		
		// A lazy instance keeps the parent's id, and a full instance gets a resolved Regra. write
		// stores 0 when there is no parent, as for a root rule.
		if (ipk instanceof ILazy)
			((RegraLazy) entity).setRegraSuperior(reader.readLong());
		else
			entity.setRegraSuperior((Regra) 
				(reader.readObject(Regra.class)));
		
		// The argument order differs from writeManyToManyList: here the target class comes before
		// the join class, while write passes the join class first, followed by its field name.
		entity.setPerfilAcessoList(reader.readManyToManyList(ipk, PerfilAcesso.class, PerfilAcessoRegra.class, "regra", "perfilAcesso"));
		
		// Children are the Regra records whose regraSuperior field points at this key, which makes
		// this the inverse side of the reference read above.
		entity.setRegraList(reader.readOneToManyList(ipk, Regra.class, "regraSuperior"));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		String[] fields = {
			"chave",
			"regraSuperior",
			"perfilAcessoList",
			"regraList"
		};
		
		return fields;
	}
	
	/**
	 * Only chave and regraSuperior are indexed; the two collections in getFields are not.
	 */
	@Override
	public String[] getIndexes()
	{
		String[] indexes = {
			"chave",
			"regraSuperior"
		};
		
		return indexes;
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		Regra entity = (Regra) ipk;
		
		writer.writeString(entity.getChave());
		
		if (entity instanceof RegraLazy)
			writer.writeLong(Regra.class, 
				((RegraLazy) entity).getIdRegraSuperior());
		else
			writer.writeLong(Regra.class, 
				(entity.getRegraSuperior() != null? entity.getRegraSuperior().getIdRegra(): 0));
		
		// The join class and the two field names must match those passed to readManyToManyList, or
		// links written here will not be found when read back.
		writer.writeManyToManyList(ipk, entity.getPerfilAcessoList(), PerfilAcessoRegra.class, "regra", PerfilAcesso.class, "perfilAcesso");
		
		writer.writeOneToManyList(ipk, entity.getRegraList(), Regra.class, "regraSuperior");
	}
	
	@Override
	public long getSignature()
	{
		return 4285996023l;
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
