/*
 * Serializes ProdLancaParceiro, which ties a Produto to a Parceiro and has no scalar fields. read
 * returns the entity as given, and readOthers reads the two references in the order write produced
 * them. A lazy instance from createLazyInstance stores each reference as a long id, while a full
 * instance receives objects from reader.readObject, and write mirrors that split when emitting
 * ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdLancaParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ProdLancaParceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaParceiroMapper
  implements IMapper
{
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ProdLancaParceiro();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ProdLancaParceiroLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaParceiro entity = (ProdLancaParceiro)ipk;

    return entity;
  }

  /**
   * Produto comes before Parceiro, and this order must stay in step with write and with the field
   * names in getFields.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaParceiro entity = (ProdLancaParceiro)ipk;
    // The ILazy test decides whether the long read is kept as the Produto id or replaced by
    // loading the Produto.
    if ((ipk instanceof ILazy))
      ((ProdLancaParceiroLazy)entity).setProduto(reader.readLong());
    else {
      entity.setProduto((Produto)reader.readObject(Produto.class));
    }

    if ((ipk instanceof ILazy))
      ((ProdLancaParceiroLazy)entity).setParceiro(reader.readLong());
    else {
      entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
    }

    return entity;
  }

  public String[] getFields() throws PersistenceException
  {
    return new String[]{"produto", "parceiro"};
  }

  public String[] getIndexes()
  {
    return new String[]{"produto", "parceiro"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaParceiro entity = (ProdLancaParceiro)ipk;
    if ((entity instanceof ProdLancaParceiroLazy))
      writer.writeLong(Produto.class, ((ProdLancaParceiroLazy)entity).getIdProduto());
    else {
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
    }

    // A full entity with no Parceiro writes 0L. For example, a Produto with id 12 and no Parceiro
    // produces the ids 12 and 0.
    if ((entity instanceof ProdLancaParceiroLazy))
      writer.writeLong(Parceiro.class, ((ProdLancaParceiroLazy)entity).getIdParceiro());
    else
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
  }

  public long getSignature()
  {
    return 1833058440L;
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
