/*
 * Maps ProdutoCompendiProduto, which pairs a ProdutoCompendio with a Produto and carries codigoERP
 * and wsVersao, to and from a sequential stream. write emits the compendium id, the product id,
 * codigoERP and wsVersao. read consumes nothing, and readOthers consumes those four values in the
 * same order. Lazy instances keep the two references as ids, while full instances get objects from
 * reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoCompendiProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendiProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

public class ProdutoCompendiProdutoMapper implements IMapper {

  public ProdutoCompendiProdutoMapper() {
  }

  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new ProdutoCompendiProduto();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Produces the lazy variant, whose setters take raw ids in readOthers.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new ProdutoCompendiProdutoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Returns the entity as passed and leaves the stream position for readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompendiProduto entity = (ProdutoCompendiProduto) ipk;
    return entity;
  }

  /**
   * Reads the four slots written by write. For ILazy targets the two references are stored as ids
   * through the ProdutoCompendiProdutoLazy setters; otherwise they are resolved by class.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompendiProduto entity = (ProdutoCompendiProduto) ipk;
    if (ipk instanceof ILazy) {
      ((ProdutoCompendiProdutoLazy) entity).setProdutoCompendio(reader.readLong());
    } else {
      entity.setProdutoCompendio((ProdutoCompendio) reader.readObject(ProdutoCompendio.class));
    }
    if (ipk instanceof ILazy) {
      ((ProdutoCompendiProdutoLazy) entity).setProduto(reader.readLong());
    } else {
      entity.setProduto((Produto) reader.readObject(Produto.class));
    }
    entity.setCodigoERP(reader.readString());
    entity.setWsVersao(reader.readLong());
    return entity;
  }

  /**
   * Field names in stream order; getIndexes lists the same names and must change together with
   * this array.
   */
  public String[] getFields() throws PersistenceException {
    return new String[]{
              "produtoCompendio",
              "produto",
              "codigoERP",
              "wsVersao"
    };
  }

  public String[] getIndexes() {
    return new String[]{
              "produtoCompendio",
              "produto",
              "codigoERP",
              "wsVersao"
    };
  }

  /**
   * The two ids come first, followed by codigoERP and wsVersao. A full entity with a null produto
   * or compendium writes 0 in that slot.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompendiProduto entity = (ProdutoCompendiProduto) ipk;
    if (entity instanceof ProdutoCompendiProdutoLazy) {
      writer.writeLong(ProdutoCompendio.class, ((ProdutoCompendiProdutoLazy) entity).getIdProdutoCompendio());
    } else {
      writer.writeLong(ProdutoCompendio.class, entity.getProdutoCompendio() != null ? entity.getProdutoCompendio().getIdProdutoCompendio() : 0);
    }
    if (entity instanceof ProdutoCompendiProdutoLazy) {
      writer.writeLong(Produto.class, ((ProdutoCompendiProdutoLazy) entity).getIdProduto());
    } else {
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
    }
    writer.writeString(entity.getCodigoERP());
    writer.writeLong(entity.getWsVersao());
  }

  /**
   * A fixed literal returned as this mapper's signature.
   */
  public long getSignature() {
    return 759385586L;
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
