/*
 * Converts TipoImpacto entities to and from the persistence storage format. write emits descricao,
 * cor, sglTipoImpacto, the long ordem, the byte idnAtivo and then the TipoChamadoImpacto list,
 * passed with the field name "tipoImpacto". readOthers restores those six values in that same
 * order, while read restores none. getFields names the same six in that order, and getIndexes
 * repeats them without the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoImpactoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;

/**
 * Class file for TipoImpacto Entity
 *
 */
public class TipoImpactoMapper implements IMapper
{

	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoImpacto();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoImpactoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * Takes nothing from the reader and hands back the cast entity as is, so this call sets no
   * field.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoImpacto entity = (TipoImpacto)ipk;



    return entity;
  }

 
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoImpacto entity = (TipoImpacto)ipk;

	entity.setDescricao(reader.readString());

	entity.setCor(reader.readString());

	entity.setSglTipoImpacto(reader.readString());

	// This is the single long field; readLong here must stay matched to writeLong in write, and
	// getFields puts ordem at the same fourth position.
	entity.setOrdem(reader.readLong());

	entity.setIdnAtivo(reader.readByte());



	entity.setTipoChamadoImpactoList(reader.<TipoChamadoImpacto>readOneToManyList(ipk, TipoChamadoImpacto.class, "tipoImpacto"));

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"descricao",
		"cor",
		"sglTipoImpacto",
		"ordem",
		"idnAtivo",
		"tipoChamadoImpactoList"
    };
  }

  public String[] getIndexes()
  {
    return new String[]
    {
		"descricao",
		"cor",
		"sglTipoImpacto",
		"ordem",
		"idnAtivo"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoImpacto entity = (TipoImpacto)ipk;

	writer.writeString(entity.getDescricao());

	writer.writeString(entity.getCor());

	writer.writeString(entity.getSglTipoImpacto());

	writer.writeLong(entity.getOrdem());

	writer.writeByte(entity.getIdnAtivo());



	writer.<TipoChamadoImpacto>writeOneToManyList(ipk, entity.getTipoChamadoImpactoList(), TipoChamadoImpacto.class, "tipoImpacto");

  }

  public long getSignature()
  {
    return 596020582;
  }
  
  /**
   * No parent entity class is declared for this mapper, and getParentFieldIndex returns 0
   * alongside it.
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
