/*
 * Converts TipoIrrigacao entities to and from the persistence storage format. The entity has four
 * scalar values and no lists: the byte idnAtivo followed by the strings descricao, codigo and
 * sglTipoIrrigacao. write emits them in that order, readOthers reads them back in the same order,
 * and read leaves them all untouched. getFields and getIndexes both list the same four names.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoIrrigacaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;

/**
 * Class file for TipoIrrigacao Entity
 *
 */
public class TipoIrrigacaoMapper implements IMapper
{

	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoIrrigacao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoIrrigacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * Consumes no values; the entity keeps whatever it held before the call.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoIrrigacao entity = (TipoIrrigacao)ipk;



    return entity;
  }

 
  /**
   * Reads one byte then three strings, the exact types and order that write uses; swapping two
   * readString calls would put the descricao, codigo and sglTipoIrrigacao values into the wrong
   * fields.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoIrrigacao entity = (TipoIrrigacao)ipk;

	entity.setIdnAtivo(reader.readByte());

	entity.setDescricao(reader.readString());

	entity.setCodigo(reader.readString());

	entity.setSglTipoIrrigacao(reader.readString());

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"idnAtivo",
		"descricao",
		"codigo",
		"sglTipoIrrigacao"
    };
  }

  public String[] getIndexes()
  {
    return new String[]
    {
		"idnAtivo",
		"descricao",
		"codigo",
		"sglTipoIrrigacao"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoIrrigacao entity = (TipoIrrigacao)ipk;

	writer.writeByte(entity.getIdnAtivo());

	writer.writeString(entity.getDescricao());

	writer.writeString(entity.getCodigo());

	writer.writeString(entity.getSglTipoIrrigacao());

  }

  public long getSignature()
  {
    // The literal is above Integer.MAX_VALUE (2147483647), so it needs the L suffix to compile as
    // a long.
    return 3239770426L;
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
