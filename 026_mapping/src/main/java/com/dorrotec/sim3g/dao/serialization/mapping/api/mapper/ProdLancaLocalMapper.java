/*
 * Serializes ProdLancaLocal, an entity made of a Produto reference and a Local reference.
 * createInstance and createLazyInstance set only the key, then readOthers restores both
 * references, Produto first, and write emits them in that same order. Whether a reference is kept
 * as a raw long id or as a loaded object depends on whether the entity is the lazy subtype.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdLancaLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocal;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaLocalMapper
  implements IMapper
{
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ProdLancaLocal();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ProdLancaLocalLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaLocal entity = (ProdLancaLocal)ipk;

    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaLocal entity = (ProdLancaLocal)ipk;
    // For an ILazy entity, the long read is stored as the Produto id without loading the Produto
    // itself.
    if ((ipk instanceof ILazy))
      ((ProdLancaLocalLazy)entity).setProduto(reader.readLong());
    else {
      entity.setProduto((Produto)reader.readObject(Produto.class));
    }

    if ((ipk instanceof ILazy))
      ((ProdLancaLocalLazy)entity).setLocal(reader.readLong());
    else {
      entity.setLocal((Local)reader.readObject(Local.class));
    }

    return entity;
  }

  public String[] getFields() throws PersistenceException
  {
    return new String[]{"produto", "local"};
  }

  public String[] getIndexes()
  {
    return new String[]{"produto", "local"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaLocal entity = (ProdLancaLocal)ipk;
    // Each branch writes exactly one long per reference, so the stream keeps the same shape for
    // lazy and full entities. A null Produto on a full entity becomes 0L.
    if ((entity instanceof ProdLancaLocalLazy))
      writer.writeLong(Produto.class, ((ProdLancaLocalLazy)entity).getIdProduto());
    else {
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
    }

    if ((entity instanceof ProdLancaLocalLazy))
      writer.writeLong(Local.class, ((ProdLancaLocalLazy)entity).getIdLocal());
    else
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L);
  }

  public long getSignature()
  {
    return 2881338960L;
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
