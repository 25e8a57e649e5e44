/*
 * Converts DescontoProduto entities to and from a sequential entity stream. write emits two
 * BigDecimals, a Produto id, a Desconto id and a string. read takes the first two of these, and
 * readOthers must then take the rest in the same order. Lazy instances hold the reference ids
 * directly, while full instances are given the referenced objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DescontoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class DescontoProdutoMapper
  implements IMapper
{
  /**
   * Returns a full entity with only its primary key set, ready to be filled by read and
   * readOthers.
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new DescontoProduto();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Returns the lazy variant with its primary key set; its Produto and Desconto setters accept
   * ids.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new DescontoProdutoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads only the minimum and maximum quantity bounds; everything after them belongs to
   * readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DescontoProduto entity = (DescontoProduto)ipk;

    entity.setFaixaQuantidadeMinima(reader.readBigDecimal());
    entity.setFaixaQuantidadeMaxima(reader.readBigDecimal());
    return entity;
  }

  /**
   * Each reference is taken as a bare long when the entity is ILazy, and through readObject
   * otherwise. The string codigoERP comes last, after both references.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DescontoProduto entity = (DescontoProduto)ipk;

    if ((ipk instanceof ILazy)) ((DescontoProdutoLazy)entity).setProduto(reader.readLong()); else {
      entity.setProduto((Produto)reader.readObject(Produto.class));
    }
    if ((ipk instanceof ILazy)) ((DescontoProdutoLazy)entity).setDesconto(reader.readLong()); else {
      entity.setDesconto((Desconto)reader.readObject(Desconto.class));
    }

    entity.setCodigoERP(reader.readString());
    return entity;
  }

  /**
   * Names the fields in the order write stores them; any reordering there must be reflected here.
   */
  public String[] getFields()
    throws PersistenceException
  {
    return new String[] { "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "produto", "desconto", "codigoERP" };
  }

  /**
   * Returns the same names as getFields, so every field is also treated as an index.
   */
  public String[] getIndexes()
  {
    return new String[]{ "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "produto", "desconto", "codigoERP" };
  }

  /**
   * A full entity with a null Produto or Desconto writes 0L in that slot. For example, a missing
   * Produto gives the sequence min, max, 0, Desconto id, codigoERP.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    DescontoProduto entity = (DescontoProduto)ipk;

    writer.writeBigDecimal(entity.getFaixaQuantidadeMinima());
    writer.writeBigDecimal(entity.getFaixaQuantidadeMaxima());

    if ((entity instanceof DescontoProdutoLazy)) writer.writeLong(Produto.class, ((DescontoProdutoLazy)entity).getIdProduto()); else
      writer.writeLong(Produto.class, entity.getProduto() == null ? 0L : entity.getProduto().getIdProduto());

    if ((entity instanceof DescontoProdutoLazy)) writer.writeLong(Desconto.class, ((DescontoProdutoLazy)entity).getIdDesconto()); else {
      writer.writeLong(Desconto.class, entity.getDesconto() == null ? 0L : entity.getDesconto().getIdDesconto());
    }

    writer.writeString(entity.getCodigoERP());
  }

  /**
   * Returns a fixed constant that is distinct from the other mappers shown.
   */
  public long getSignature()
  {
    return 873507773L;
  }

  /**
   * Returns null, so there is no parent entity; the parent field index is correspondingly 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
