/*
 * Maps the LinhaProduto join record, which ties a Linha to a Produto, to and from storage. read
 * returns the key-only object unchanged, and readOthers reads both references in write's order.
 * Lazy instances keep raw ids and eager ones hold resolved objects. LinhaMapper builds its
 * produtoList through this join with the field names "linha" and "produto".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LinhaProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class LinhaProdutoMapper implements IMapper  {
  public IPrimaryKey createInstance(final long pk) {
    IPrimaryKey ipk = new LinhaProduto();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(final long pk) {
    ILazy iLazy = new LinhaProdutoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaProduto entity = (LinhaProduto)ipk;
    return entity;
  }

  public IPrimaryKey readOthers(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaProduto entity = (LinhaProduto)ipk;
    // A lazy instance takes just the id; an eager one gets the Linha that readObject resolves.
    if (ipk instanceof ILazy)
      ((LinhaProdutoLazy)entity).setLinha(r.readLong());
    else 
      entity.setLinha((Linha)r.readObject(Linha.class));
    if (ipk instanceof ILazy)
      ((LinhaProdutoLazy)entity).setProduto(r.readLong());
    else 
      entity.setProduto((Produto)r.readObject(Produto.class));
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[] {
      "linha", 
      "produto"
    };
  }

  /**
   * These are the same two names as getFields, so both references are indexed.
   */
  public String[] getIndexes() {
    return new String[] {
      "linha",
      "produto"
    };
  }

  public void write(final IEntityWriter w, final IPrimaryKey ipk) throws PersistenceException {
    LinhaProduto entity = (LinhaProduto)ipk;
    if (entity instanceof LinhaProdutoLazy)
      w.writeLong(Linha.class, ((LinhaProdutoLazy)entity).getIdLinha());
    else
      w.writeLong(Linha.class, entity.getLinha() != null ? entity.getLinha().getIdLinha() : 0L);
    // A null Produto on an eager instance is written as 0L.
    if (entity instanceof LinhaProdutoLazy)
      w.writeLong(Produto.class, ((LinhaProdutoLazy)entity).getIdProduto());
    else
      w.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
  }
  
  public long getSignature() {
    return 3314122460L;
  }

  /**
   * No parent entity, which matches the parent field index of 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
