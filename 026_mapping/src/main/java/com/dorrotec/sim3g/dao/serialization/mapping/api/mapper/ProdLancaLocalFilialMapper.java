/*
 * Serializes ProdLancaLocalFilial, which links a Produto to a Local stored in the field
 * localFilial, with no scalar fields. After createInstance or createLazyInstance builds a keyed
 * shell, read leaves it as is, and readOthers restores the Produto reference and then the Local
 * one. write emits the same two ids in the same order, each as a long tagged with its entity
 * class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdLancaLocalFilialLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocalFilial;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaLocalFilialMapper
  implements IMapper
{
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ProdLancaLocalFilial();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ProdLancaLocalFilialLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaLocalFilial entity = (ProdLancaLocalFilial)ipk;

    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaLocalFilial entity = (ProdLancaLocalFilial)ipk;
    if ((ipk instanceof ILazy))
      ((ProdLancaLocalFilialLazy)entity).setProduto(reader.readLong());
    else {
      entity.setProduto((Produto)reader.readObject(Produto.class));
    }

    // The field is named localFilial but the referenced type is Local, so readObject is called
    // with Local.class. A lazy entity stores only the long id through setLocalFilial.
    if ((ipk instanceof ILazy))
      ((ProdLancaLocalFilialLazy)entity).setLocalFilial(reader.readLong());
    else {
      entity.setLocalFilial((Local)reader.readObject(Local.class));
    }

    return entity;
  }

  /**
   * The names appear in the order that readOthers and write process the references.
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[]{"produto", "localFilial"};
  }

  public String[] getIndexes()
  {
    return new String[]{"produto", "localFilial"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ProdLancaLocalFilial entity = (ProdLancaLocalFilial)ipk;
    if ((entity instanceof ProdLancaLocalFilialLazy))
      writer.writeLong(Produto.class, ((ProdLancaLocalFilialLazy)entity).getIdProduto());
    else {
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
    }

    // A lazy entity writes its stored id. A full one writes getIdLocal of the referenced Local, or
    // 0L when localFilial is null.
    if ((entity instanceof ProdLancaLocalFilialLazy))
      writer.writeLong(Local.class, ((ProdLancaLocalFilialLazy)entity).getIdLocalFilial());
    else
      writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
  }

  public long getSignature()
  {
    return 2834115386L;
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
