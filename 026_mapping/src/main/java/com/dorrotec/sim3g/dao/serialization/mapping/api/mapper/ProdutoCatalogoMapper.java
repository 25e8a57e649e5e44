/*
 * Maps a ProdutoCatalogo entity, which the code treats as a pair of references to a Produto and a
 * Catalogo, to and from a sequential stream. write emits the two ids in that order. read consumes
 * nothing, and readOthers reads both values: as raw ids for lazy instances, or as resolved objects
 * otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoCatalogoLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;

public class ProdutoCatalogoMapper implements IMapper {

  public ProdutoCatalogoMapper() {
  }

  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new ProdutoCatalogo();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Produces the lazy variant, which readOthers fills with ids instead of objects.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new ProdutoCatalogoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Consumes nothing from the reader and returns the entity unchanged; all stored data is read in
   * readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCatalogo entity = (ProdutoCatalogo) ipk;
    return entity;
  }

  /**
   * Reads produto, then catalogo, matching the order used by write. An ILazy target is cast to
   * ProdutoCatalogoLazy and receives bare ids.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCatalogo entity = (ProdutoCatalogo) ipk;
    if (ipk instanceof ILazy) {
      ((ProdutoCatalogoLazy) entity).setProduto(reader.readLong());
    } else {
      entity.setProduto((Produto) reader.readObject(Produto.class));
    }
    if (ipk instanceof ILazy) {
      ((ProdutoCatalogoLazy) entity).setCatalogo(reader.readLong());
    } else {
      entity.setCatalogo((Catalogo) reader.readObject(Catalogo.class));
    }
    return entity;
  }

  /**
   * Names in stream order; getIndexes repeats the same list and must stay in step with it.
   */
  public String[] getFields() throws PersistenceException {
    return new String[]{
              "produto",
              "catalogo"
    };
  }

  public String[] getIndexes() {
    return new String[]{
              "produto",
              "catalogo"
    };
  }

  /**
   * A lazy entity writes the id it already holds. A full entity with a null produto or catalogo
   * writes 0 in that slot instead of dereferencing it.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCatalogo entity = (ProdutoCatalogo) ipk;
    if (entity instanceof ProdutoCatalogoLazy) {
      writer.writeLong(Produto.class, ((ProdutoCatalogoLazy) entity).getIdProduto());
    } else {
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
    }
    if (entity instanceof ProdutoCatalogoLazy) {
      writer.writeLong(Catalogo.class, ((ProdutoCatalogoLazy) entity).getIdCatalogo());
    } else {
      writer.writeLong(Catalogo.class, entity.getCatalogo() != null ? entity.getCatalogo().getIdCatalogo() : 0);
    }
  }

  /**
   * A fixed literal returned as this mapper's signature.
   */
  public long getSignature() {
    return 2275737038L;
  }

  /**
   * Returns null, so this mapping reports no parent entity class.
   */
  public Class getParentEntity() {
    return null;
  }

  /**
   * Returns 0, to go with the null parent.
   */
  public int getParentFieldIndex() {
    return 0;
  }

}
