/*
 * Converts TipoLimiteCredito entities to and from the persistence storage format. write emits the
 * string codigo, then idnAtivo, descricao, sglTipoLimiteCredito, sglLogicaExceder and idnPadrao,
 * then the LimiteCredito list passed with the field name "tipoLimiteCredito", and last the string
 * codigoERP. read consumes only codigo and readOthers the remaining seven values, in the same
 * order, which getFields also follows. getIndexes holds every name except the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoLimiteCreditoLazy;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;

/**
 * Class file for TipoLimiteCredito Entity
 *
 */
public class TipoLimiteCreditoMapper implements IMapper
{

	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new TipoLimiteCredito();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy= new TipoLimiteCreditoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

  /**
   * Reads just codigo, the first value write emits; every other field is left for readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoLimiteCredito entity = (TipoLimiteCredito)ipk;

	entity.setCodigo(reader.readString());


    return entity;
  }

 
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
	TipoLimiteCredito entity = (TipoLimiteCredito)ipk;

	entity.setIdnAtivo(reader.readByte());

	entity.setDescricao(reader.readString());

	entity.setSglTipoLimiteCredito(reader.readString());

	entity.setSglLogicaExceder(reader.readString());

	entity.setIdnPadrao(reader.readByte());



	// The list sits between idnPadrao and codigoERP, so codigoERP must be read after it to line up
	// with write.
	entity.setLimiteCreditoList(reader.<LimiteCredito>readOneToManyList(ipk, LimiteCredito.class, "tipoLimiteCredito"));

	entity.setCodigoERP(reader.readString());

    return entity;
  }

  public String[] getFields() throws PersistenceException 
  {
    return new String[]
    {
		"codigo",
		"idnAtivo",
		"descricao",
		"sglTipoLimiteCredito",
		"sglLogicaExceder",
		"idnPadrao",
		"limiteCreditoList",
		"codigoERP"
    };
  }

  /**
   * codigoERP is indexed even though it comes after the list in the stored order.
   */
  public String[] getIndexes()
  {
    return new String[]
    {
		"codigo",
		"idnAtivo",
		"descricao",
		"sglTipoLimiteCredito",
		"sglLogicaExceder",
		"idnPadrao",
		"codigoERP"
    };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
	TipoLimiteCredito entity = (TipoLimiteCredito)ipk;

	writer.writeString(entity.getCodigo());

	writer.writeByte(entity.getIdnAtivo());

	writer.writeString(entity.getDescricao());

	writer.writeString(entity.getSglTipoLimiteCredito());

	writer.writeString(entity.getSglLogicaExceder());

	writer.writeByte(entity.getIdnPadrao());



	writer.<LimiteCredito>writeOneToManyList(ipk, entity.getLimiteCreditoList(), LimiteCredito.class, "tipoLimiteCredito");

	writer.writeString(entity.getCodigoERP());

  }

  public long getSignature()
  {
    // Exceeds Integer.MAX_VALUE (2147483647), so the literal needs the L suffix.
    return 3029022888L;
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
