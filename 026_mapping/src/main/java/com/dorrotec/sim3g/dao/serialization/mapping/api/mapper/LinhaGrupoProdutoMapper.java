/*
 * Maps the LinhaGrupoProduto join record, which pairs a Linha with a GrupoProduto, to and from
 * storage. read returns the key-only object unchanged, and readOthers reads the two references in
 * the same order write emits them. Lazy instances store raw ids and eager ones hold resolved
 * objects. LinhaMapper reads and writes its grupoProdutoList through this join, using the field
 * names "linha" and "grupoProduto".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LinhaGrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaGrupoProduto;

public class LinhaGrupoProdutoMapper implements IMapper  {
  public IPrimaryKey createInstance(final long pk) {
    IPrimaryKey ipk = new LinhaGrupoProduto();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(final long pk) {
    ILazy iLazy = new LinhaGrupoProdutoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaGrupoProduto entity = (LinhaGrupoProduto)ipk;
    return entity;
  }

  public IPrimaryKey readOthers(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaGrupoProduto entity = (LinhaGrupoProduto)ipk;
    // A lazy instance receives only the stored id, while an eager one gets the Linha that
    // readObject resolves.
    if (ipk instanceof ILazy)
      ((LinhaGrupoProdutoLazy)entity).setLinha(r.readLong());
    else 
      entity.setLinha((Linha)r.readObject(Linha.class));
    if (ipk instanceof ILazy)
      ((LinhaGrupoProdutoLazy)entity).setGrupoProduto(r.readLong());
    else 
      entity.setGrupoProduto((GrupoProduto)r.readObject(GrupoProduto.class));
    return entity;
  }

  /**
   * These names are the join fields that LinhaMapper passes as "linha" and "grupoProduto", so
   * renaming them here breaks that list.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] {
      "linha", 
      "grupoProduto"
    };
  }

  public String[] getIndexes() {
    return new String[] {
      "linha",
      "grupoProduto"
    };
  }

  public void write(final IEntityWriter w, final IPrimaryKey ipk) throws PersistenceException {
    LinhaGrupoProduto entity = (LinhaGrupoProduto)ipk;
    // An eager instance with no Linha writes 0L instead of failing on the null reference.
    if (entity instanceof LinhaGrupoProdutoLazy)
      w.writeLong(Linha.class, ((LinhaGrupoProdutoLazy)entity).getIdLinha());
    else
      w.writeLong(Linha.class, entity.getLinha() != null ? entity.getLinha().getIdLinha() : 0L);
    if (entity instanceof LinhaGrupoProdutoLazy)
      w.writeLong(GrupoProduto.class, ((LinhaGrupoProdutoLazy)entity).getIdGrupoProduto());
    else
      w.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);
  }
  
  public long getSignature() {
    return 2632428603L;
  }

  /**
   * No parent entity, with a matching parent field index of 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
