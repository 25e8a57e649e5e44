/*
 * Converts TipoLancamento entities to and from the persistence storage format. It stores two
 * strings, descricao and sglTipoAprovacao, followed by the byte idnAtivo. write emits that
 * sequence, readOthers reads it back in the same order, and read reads nothing. getFields and
 * getIndexes name the same three fields in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoLancamentoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoLancamento;

/**
 * Class file for TipoLancamento Entity
 *
 */
public class TipoLancamentoMapper implements IMapper
{

	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoLancamento();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoLancamentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * Consumes nothing from the reader and returns the cast entity unchanged.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoLancamento entity = (TipoLancamento)ipk;



    return entity;
  }

 
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoLancamento entity = (TipoLancamento)ipk;

	// descricao and sglTipoAprovacao are both strings, so only their order keeps them from
	// swapping, and it must follow write.
	entity.setDescricao(reader.readString());

	entity.setSglTipoAprovacao(reader.readString());

	entity.setIdnAtivo(reader.readByte());

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"descricao",
		"sglTipoAprovacao",
		"idnAtivo"
    };
  }

  public String[] getIndexes()
  {
    return new String[]
    {
		"descricao",
		"sglTipoAprovacao",
		"idnAtivo"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoLancamento entity = (TipoLancamento)ipk;

	writer.writeString(entity.getDescricao());

	writer.writeString(entity.getSglTipoAprovacao());

	writer.writeByte(entity.getIdnAtivo());

  }

  public long getSignature()
  {
    return 2120947935;
  }
  
  /**
   * No parent entity class is given here, and getParentFieldIndex returns 0 with it.
   */
  public Class getParentEntity()
  {
    return null;
  }
  
  public int getParentFieldIndex()
  {
    return 0;
  }
}
