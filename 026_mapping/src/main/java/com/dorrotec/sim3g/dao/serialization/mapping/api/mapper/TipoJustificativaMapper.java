/*
 * Converts TipoJustificativa entities to and from the persistence storage format. write emits
 * idnAtivo, descricao, idnPadrao and sglNivelCriticidade, alternating byte and string, and then
 * the AtendimentoJustificativa list passed with the field name "tipoJustificativa". readOthers
 * reads those five values back in the same order, and read reads none. getIndexes holds the four
 * scalar names but not the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoJustificativaLazy;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

/**
 * Class file for TipoJustificativa Entity
 *
 */
public class TipoJustificativaMapper implements IMapper
{

	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoJustificativa();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoJustificativaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * Returns the cast entity without consuming any value; all stored fields come from readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativa entity = (TipoJustificativa)ipk;



    return entity;
  }

 
  /**
   * The byte, string, byte, string pattern here must match write step for step, since idnAtivo and
   * idnPadrao share one type and so do descricao and sglNivelCriticidade.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativa entity = (TipoJustificativa)ipk;

	entity.setIdnAtivo(reader.readByte());

	entity.setDescricao(reader.readString());

	entity.setIdnPadrao(reader.readByte());

	entity.setSglNivelCriticidade(reader.readString());



	// The list comes last, after every scalar, as it does in write and getFields.
	entity.setAtendimentoJustificativaList(reader.<AtendimentoJustificativa>readOneToManyList(ipk, AtendimentoJustificativa.class, "tipoJustificativa"));

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"idnAtivo",
		"descricao",
		"idnPadrao",
		"sglNivelCriticidade",
		"atendimentoJustificativaList"
    };
  }

  public String[] getIndexes()
  {
    return new String[]
    {
		"idnAtivo",
		"descricao",
		"idnPadrao",
		"sglNivelCriticidade"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoJustificativa entity = (TipoJustificativa)ipk;

	writer.writeByte(entity.getIdnAtivo());

	writer.writeString(entity.getDescricao());

	writer.writeByte(entity.getIdnPadrao());

	writer.writeString(entity.getSglNivelCriticidade());



	writer.<AtendimentoJustificativa>writeOneToManyList(ipk, entity.getAtendimentoJustificativaList(), AtendimentoJustificativa.class, "tipoJustificativa");

  }

  public long getSignature()
  {
    return 3424029802L;
  }
  
  /**
   * Declares no parent entity; the parent field index returned next to it is 0.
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
