/*
 * Converts TipoJustificativaPonto entities to and from the persistence storage format. Three
 * scalar values are stored: the string descricao and then two bytes, idnAtivo and idnExportadoErp.
 * write emits them in that order and readOthers reads them back the same way, while read reads
 * nothing. getFields and getIndexes both repeat that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoJustificativaPontoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;

/**
 * Class file for TipoJustificativaPonto Entity
 *
 */
public class TipoJustificativaPontoMapper implements IMapper
{

	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoJustificativaPonto();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoJustificativaPontoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * No values are taken here; the entity returns with whatever it held on entry.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativaPonto entity = (TipoJustificativaPonto)ipk;



    return entity;
  }

 
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativaPonto entity = (TipoJustificativaPonto)ipk;

	entity.setDescricao(reader.readString());

	// idnAtivo and idnExportadoErp are both single bytes, so only their order tells them apart,
	// and it must match write.
	entity.setIdnAtivo(reader.readByte());

	entity.setIdnExportadoErp(reader.readByte());

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"descricao",
		"idnAtivo",
		"idnExportadoErp"
    };
  }

  public String[] getIndexes()
  {
    return new String[]
    {
		"descricao",
		"idnAtivo",
		"idnExportadoErp"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativaPonto entity = (TipoJustificativaPonto)ipk;

	writer.writeString(entity.getDescricao());

	writer.writeByte(entity.getIdnAtivo());

	writer.writeByte(entity.getIdnExportadoErp());

  }

  public long getSignature()
  {
    // Returns this fixed constant on every call; it is small enough to be an int literal widened
    // to long.
    return 491451922;
  }
  
  public Class getParentEntity()
  {
    return null;
  }
  
  public int getParentFieldIndex()
  {
    return 0;
  }
}
