/*
 * Maps DadoPessoalAcessoIds entities, each tying an entidade string and an idEntidade number to
 * one DadoPessoalAcesso. write emits the string, the plain long and then the DadoPessoalAcesso id;
 * read consumes the string and readOthers the two longs in that order. The field name
 * dadoPessoalAcesso is the one DadoPessoalAcessoMapper passes to readOneToManyList and
 * writeOneToManyList when it reads and writes its list of these entities.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DadoPessoalAcessoIdsLazy;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcessoIds;

/**
 * Esta classe encapsula as operações de leitura e escrita para a entidade DadoPessoalAcessoIds.
 */
public class DadoPessoalAcessoIdsMapper implements IMapper
{
  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(final long pk)
  {
    final DadoPessoalAcessoIds ipk = new DadoPessoalAcessoIds();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(final long pk)
  {
    final DadoPessoalAcessoIdsLazy iLazy = new DadoPessoalAcessoIdsLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalAcessoIds entity = (DadoPessoalAcessoIds) ipk;

    // Only the entidade string is read here, since write puts it first; idEntidade and the
    // reference follow in readOthers.
    entity.setEntidade(reader.readString());

    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalAcessoIds entity = (DadoPessoalAcessoIds) ipk;

    // idEntidade is a bare long, not a reference, so it is read with readLong in both lazy and
    // full modes.
    entity.setIdEntidade(reader.readLong());

    if (ipk instanceof ILazy)
    {
      ((DadoPessoalAcessoIdsLazy) entity).setDadoPessoalAcesso(reader.readLong());
    }
    else
    {
      entity.setDadoPessoalAcesso((DadoPessoalAcesso) reader.readObject(DadoPessoalAcesso.class));
    }
    
    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[] { "entidade", "idEntidade", "dadoPessoalAcesso" };
  }
  
  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
  {
    return new String[] { "entidade", "idEntidade", "dadoPessoalAcesso" };
  }

  /**
   * {@inheritDoc}
   */
  public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalAcessoIds entity = (DadoPessoalAcessoIds) ipk;
    
    writer.writeString(entity.getEntidade());

    // Written without a class argument, unlike the reference write below, which names
    // DadoPessoalAcesso as its target.
    writer.writeLong(entity.getIdEntidade());

    if (entity instanceof DadoPessoalAcessoIdsLazy)
    {
      writer.writeLong(DadoPessoalAcesso.class, ((DadoPessoalAcessoIdsLazy) entity).getIdDadoPessoalAcesso());
    }
    else
    {
      // A missing DadoPessoalAcesso is written as 0L in the reference slot.
      writer.writeLong(DadoPessoalAcesso.class, entity.getDadoPessoalAcesso() != null ? entity.getDadoPessoalAcesso().getIdDadoPessoalAcesso() : 0L);
    }

  }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
  {
    return 1755105183L;
  }

  /**
   * {@inheritDoc}
   */
  public Class getParentEntity() 
  {
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}
