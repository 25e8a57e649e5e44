/*
 * Serializes DescontoGrupoProduto entities to and from a sequential entity stream. write emits
 * five fields in one fixed order, and read followed by readOthers consumes them in that same
 * order, so the three methods must stay aligned. The GrupoProduto and Desconto references are
 * stored as long ids. A lazy instance keeps only those ids, while a full instance receives the
 * objects from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DescontoGrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

public class DescontoGrupoProdutoMapper
  implements IMapper
{
  /**
   * Builds an empty full entity that carries only its primary key; read and readOthers fill in the
   * remaining fields later.
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new DescontoGrupoProduto();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Builds the lazy variant of the entity, whose reference setters take raw long ids instead of
   * loaded objects.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new DescontoGrupoProdutoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Consumes only the two quantity-range BigDecimals. readOthers must be called next on the same
   * reader, because write puts the remaining fields directly after these two.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DescontoGrupoProduto entity = (DescontoGrupoProduto)ipk;

    entity.setFaixaQuantidadeMinima(reader.readBigDecimal());
    entity.setFaixaQuantidadeMaxima(reader.readBigDecimal());
    return entity;
  }

  /**
   * The ILazy test chooses how each reference slot is read: a lazy entity stores the bare long id,
   * and a full entity gets the referenced object through readObject.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DescontoGrupoProduto entity = (DescontoGrupoProduto)ipk;

    if ((ipk instanceof ILazy)) ((DescontoGrupoProdutoLazy)entity).setGrupoProduto(reader.readLong()); else {
      entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
    }

    if ((ipk instanceof ILazy)) ((DescontoGrupoProdutoLazy)entity).setDesconto(reader.readLong()); else {
      entity.setDesconto((Desconto)reader.readObject(Desconto.class));
    }

    entity.setCodigoERP(reader.readString());
    return entity;
  }

  /**
   * Lists the five fields in the same order that write emits them.
   */
  public String[] getFields()
    throws PersistenceException
  {
    return new String[] { "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "grupoProduto", "desconto", "codigoERP" };
  }

  /**
   * Returns the same five names as getFields, so every stored field is also listed as an index.
   */
  public String[] getIndexes()
  {
    return new String[]{ "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "grupoProduto", "desconto", "codigoERP" };
  }

  /**
   * On a full entity, a null GrupoProduto or Desconto is written as id 0L. For example, an entity
   * with no Desconto set writes min, max, group id, 0, codigoERP. A lazy entity writes the ids it
   * already holds.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    DescontoGrupoProduto entity = (DescontoGrupoProduto)ipk;

    writer.writeBigDecimal(entity.getFaixaQuantidadeMinima());
    writer.writeBigDecimal(entity.getFaixaQuantidadeMaxima());

    if ((entity instanceof DescontoGrupoProdutoLazy)) writer.writeLong(GrupoProduto.class, ((DescontoGrupoProdutoLazy)entity).getIdGrupoProduto()); else
      writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() == null ? 0L : entity.getGrupoProduto().getIdGrupoProduto());

    if ((entity instanceof DescontoGrupoProdutoLazy)) writer.writeLong(Desconto.class, ((DescontoGrupoProdutoLazy)entity).getIdDesconto()); else {
      writer.writeLong(Desconto.class, entity.getDesconto() == null ? 0L : entity.getDesconto().getIdDesconto());
    }

    writer.writeString(entity.getCodigoERP());
  }

  /**
   * Returns a fixed constant, and each mapper shown here returns a different one.
   */
  public long getSignature()
  {
    return 355464428L;
  }

  /**
   * Returns null, and getParentFieldIndex returns 0 to match.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
