/*
 * Serializes ProdLancaGrupoParc, which holds two references, a Produto and a GrupoParceiro, and no
 * scalar fields. read returns the entity untouched, and readOthers restores both references in the
 * order write emits them. createLazyInstance produces a lazy subtype that stores referenced ids as
 * longs. readOthers and write test for that subtype to decide whether to handle a raw id or a full
 * object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdLancaGrupoParcLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdLancaGrupoParc;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaGrupoParcMapper
  implements IMapper
{
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ProdLancaGrupoParc();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ProdLancaGrupoParcLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaGrupoParc entity = (ProdLancaGrupoParc)ipk;

    return entity;
  }

  /**
   * Produto is read before GrupoParceiro, and write keeps the same order. Swapping one side alone
   * would load each id as the other entity type.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaGrupoParc entity = (ProdLancaGrupoParc)ipk;
    if ((ipk instanceof ILazy))
      ((ProdLancaGrupoParcLazy)entity).setProduto(reader.readLong());
    else {
      entity.setProduto((Produto)reader.readObject(Produto.class));
    }

    if ((ipk instanceof ILazy))
      ((ProdLancaGrupoParcLazy)entity).setGrupoParceiro(reader.readLong());
    else {
      entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
    }

    return entity;
  }

  /**
   * The field names are listed in stream order.
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[]{"produto", "grupoParceiro"};
  }

  public String[] getIndexes()
  {
    return new String[]{"produto", "grupoParceiro"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaGrupoParc entity = (ProdLancaGrupoParc)ipk;
    // This lazy check uses the concrete ProdLancaGrupoParcLazy class, while readOthers checks the
    // ILazy interface.
    if ((entity instanceof ProdLancaGrupoParcLazy))
      writer.writeLong(Produto.class, ((ProdLancaGrupoParcLazy)entity).getIdProduto());
    else {
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
    }

    // Each reference is written as a long with its entity class. A full entity with a null
    // GrupoParceiro writes 0L instead of failing.
    if ((entity instanceof ProdLancaGrupoParcLazy))
      writer.writeLong(GrupoParceiro.class, ((ProdLancaGrupoParcLazy)entity).getIdGrupoParceiro());
    else
      writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0L);
  }

  public long getSignature()
  {
    return 300438798L;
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
