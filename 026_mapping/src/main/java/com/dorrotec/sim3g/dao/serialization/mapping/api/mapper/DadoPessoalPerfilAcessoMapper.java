/*
 * Maps DadoPessoalPerfilAcesso entities, which hold two references, a PerfilAcesso and a
 * ConfigDadoPessoal. write emits both ids in that order and readOthers reads them back in the same
 * order, while read consumes nothing. For each reference a lazy instance keeps only the stored
 * long id, whereas a full instance resolves the object through readObject on reading and falls
 * back to 0L for null on writing. Both names appear in getFields and getIndexes in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DadoPessoalPerfilAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

/**
 * Esta classe encapsula as operações de leitura e escrita para a entidade DadoPessoalPerfilAcesso.
 */
public class DadoPessoalPerfilAcessoMapper implements IMapper
{
  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(final long pk)
  {
    final DadoPessoalPerfilAcesso ipk = new DadoPessoalPerfilAcesso();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(final long pk)
  {
    final DadoPessoalPerfilAcessoLazy iLazy = new DadoPessoalPerfilAcessoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    // Nothing is read here; both references are taken by readOthers, so the reader position is
    // left for it.
    final DadoPessoalPerfilAcesso entity = (DadoPessoalPerfilAcesso) ipk;
    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalPerfilAcesso entity = (DadoPessoalPerfilAcesso) ipk;

    if (ipk instanceof ILazy)
    {
      ((DadoPessoalPerfilAcessoLazy) entity).setPerfilAcesso(reader.readLong());
    }
    else
    {
      entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
    }
    

    // The ConfigDadoPessoal id must be read after the PerfilAcesso id because write emits them in
    // that order.
    if (ipk instanceof ILazy)
    {
      ((DadoPessoalPerfilAcessoLazy) entity).setConfigDadoPessoal(reader.readLong());
    }
    else
    {
      entity.setConfigDadoPessoal((ConfigDadoPessoal) reader.readObject(ConfigDadoPessoal.class));
    }
    
    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[] { "perfilAcesso", "configDadoPessoal" };
  }
  
  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
  {
    return new String[] { "perfilAcesso", "configDadoPessoal" };
  }

  /**
   * {@inheritDoc}
   */
  public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalPerfilAcesso entity = (DadoPessoalPerfilAcesso) ipk;
    
    if (entity instanceof DadoPessoalPerfilAcessoLazy)
    {
      // Lazy entities write back the ids they hold, e.g. one read with PerfilAcesso id 7 writes 7
      // again without loading the PerfilAcesso.
      writer.writeLong(PerfilAcesso.class, ((DadoPessoalPerfilAcessoLazy) entity).getIdPerfilAcesso());
    }
    else
    {
      writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0L);
    }
    

    if (entity instanceof DadoPessoalPerfilAcessoLazy)
    {
      writer.writeLong(ConfigDadoPessoal.class, ((DadoPessoalPerfilAcessoLazy) entity).getIdConfigDadoPessoal());
    }
    else
    {
      // A null ConfigDadoPessoal becomes 0L, the same fallback the PerfilAcesso slot uses.
      writer.writeLong(ConfigDadoPessoal.class, entity.getConfigDadoPessoal() != null ? entity.getConfigDadoPessoal().getIdConfigDadoPessoal() : 0L);
    }
    
  }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
  {
    return 966272454L;
  }

  /**
   * {@inheritDoc}
   */
  public Class getParentEntity()
  {
    // No parent entity is declared; getParentFieldIndex returns 0 alongside it.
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
