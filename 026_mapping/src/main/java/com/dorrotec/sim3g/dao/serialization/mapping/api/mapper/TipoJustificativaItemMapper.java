/*
 * Converts TipoJustificativaItem entities to and from the persistence storage format. Only two
 * values are stored: the string descricao followed by the byte idnAtivo. write emits them in that
 * order, readOthers reads them back in the same order, and read reads nothing. getFields and
 * getIndexes both name those two fields in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoJustificativaItemLazy;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;

/**
 * Class file for TipoJustificativaItem Entity
 *
 */
public class TipoJustificativaItemMapper implements IMapper
{

	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoJustificativaItem();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoJustificativaItemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * Leaves the entity as given, with no values taken from the reader.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativaItem entity = (TipoJustificativaItem)ipk;



    return entity;
  }

 
  /**
   * Order matters here: descricao is read as a string before idnAtivo is read as a byte, mirroring
   * write.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativaItem entity = (TipoJustificativaItem)ipk;

	entity.setDescricao(reader.readString());

	entity.setIdnAtivo(reader.readByte());

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"descricao",
		"idnAtivo"
    };
  }

  public String[] getIndexes()
  {
    return new String[]
    {
		"descricao",
		"idnAtivo"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativaItem entity = (TipoJustificativaItem)ipk;

	writer.writeString(entity.getDescricao());

	writer.writeByte(entity.getIdnAtivo());

  }

  public long getSignature()
  {
    // Too large for an int literal (above 2147483647), so the L suffix makes it a long constant.
    return 2427867579L;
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
