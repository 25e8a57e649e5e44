/*
 * Serializes OperacaoTipoPedido entities field by field for the persistence layer. createInstance
 * or createLazyInstance yields an object holding only its key. readOthers then fills twelve values
 * from the reader, and write emits the same twelve in identical order. The first eight are plain
 * values: a string, two dates and five BigDecimal amounts and quantities. The last four are
 * references to TipoPedido, Operacao, Local and Embalagem. Lazy instances carry those references
 * as long ids, while full instances carry the objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

/**
 * Mapper de serialização
 */
public class OperacaoTipoPedidoMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  @Override
  public IPrimaryKey createInstance(long pk)
  {
    // Only the primary key is set; every other field is assigned later by readOthers.
    IPrimaryKey ipk = new OperacaoTipoPedido();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  @Override
  public ILazy createLazyInstance(long pk)
  {
    // Because OperacaoTipoPedidoLazy is an ILazy, readOthers will give it reference ids instead of
    // resolved objects.
    ILazy iLazy = new OperacaoTipoPedidoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence
   * .impl.storage.entity.reader.IEntityReader,
   * com.dorrotec.entity.api.IPrimaryKey)
   */
  @Override
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
      throws PersistenceException
  {
    // Nothing is read from the stream here; the cast only checks the type, throwing
    // ClassCastException for anything other than an OperacaoTipoPedido.
    OperacaoTipoPedido entity = (OperacaoTipoPedido) ipk;
    return entity;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.
   * persistence.impl.storage.entity.reader.IEntityReader,
   * com.dorrotec.entity.api.IPrimaryKey)
   */
  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
      throws PersistenceException
  {

    OperacaoTipoPedido entity = (OperacaoTipoPedido) ipk;

    // descricao is the first value in the stream and must stay first in write as well.
    entity.setDescricao(reader.readString());

    entity.setDataInicioVigencia(reader.readDate());

    entity.setDataFimVigencia(reader.readDate());

    // Five BigDecimal values follow in the order valorMinimo, valorMaximo, valor,
    // quantidadeMinima, quantidadeMaxima; they share a type, so a reordering would swap values
    // without any error.
    entity.setValorMinimo(reader.readBigDecimal());

    entity.setValorMaximo(reader.readBigDecimal());

    entity.setValor(reader.readBigDecimal());

    entity.setQuantidadeMinima(reader.readBigDecimal());

    entity.setQuantidadeMaxima(reader.readBigDecimal());

    // Lazy instances receive the TipoPedido id directly, and full instances get the object
    // resolved by the reader; operacao, localFilial and embalagem follow the same pattern.
    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoPedidoLazy)entity).setTipoPedido(reader.readLong());
    }
    else
    {
      entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
    }

    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoPedidoLazy)entity).setOperacao(reader.readLong());
    }
    else
    {
      entity.setOperacao((Operacao) reader.readObject(Operacao.class));
    }

    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoPedidoLazy)entity).setLocalFilial(reader.readLong());
    }
    else
    {
      // The localFilial field holds a Local, so the reader is asked for Local.class rather than a
      // filial-specific type.
      entity.setLocalFilial((Local) reader.readObject(Local.class));
    }

    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoPedidoLazy)entity).setEmbalagem(reader.readLong());
    }
    else
    {
      entity.setEmbalagem((Embalagem) reader.readObject(Embalagem.class));
    }

    // The same instance passed in is returned after all twelve values have been assigned.
    return entity;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorrotec.persistence.api.IMapper#getFields()
   */
  @Override
  public String[] getFields() throws PersistenceException
  {
    // Order matches readOthers and write: descricao at index 0 through embalagem at index 11.
    return new String[]
    { "descricao", "dataInicioVigencia", "dataFimVigencia", "valorMinimo", "valorMaximo", "valor", "quantidadeMinima", "quantidadeMaxima", "tipoPedido", "operacao", "localFilial", "embalagem" };
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  @Override
  public String[] getIndexes()
  {
    // Identical to getFields, so every field is also declared as an index; a new array is built
    // per call.
    return new String[]
    { "descricao", "dataInicioVigencia", "dataFimVigencia", "valorMinimo", "valorMaximo", "valor", "quantidadeMinima", "quantidadeMaxima", "tipoPedido", "operacao", "localFilial", "embalagem" };
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence
   * .impl.storage.entity.writer.IEntityWriter,
   * com.dorrotec.entity.api.IPrimaryKey)
   */
  @Override
  public void write(IEntityWriter writer, IPrimaryKey ipk)
      throws PersistenceException
  {

    // Write order must mirror readOthers exactly, since values are stored without names.
    OperacaoTipoPedido entity = (OperacaoTipoPedido) ipk;

    writer.writeString(entity.getDescricao());

    writer.writeDate(entity.getDataInicioVigencia());

    writer.writeDate(entity.getDataFimVigencia());

    writer.writeBigDecimal(entity.getValorMinimo());

    writer.writeBigDecimal(entity.getValorMaximo());

    writer.writeBigDecimal(entity.getValor());

    writer.writeBigDecimal(entity.getQuantidadeMinima());

    writer.writeBigDecimal(entity.getQuantidadeMaxima());

    // A lazy instance writes its stored id as is, without touching a TipoPedido object.
    if (entity instanceof OperacaoTipoPedidoLazy)
    {
      writer.writeLong(TipoPedido.class, ((OperacaoTipoPedidoLazy)entity).getIdTipoPedido());
    }
    else
    {
      // A missing TipoPedido writes 0; otherwise its getIdTipoPedido value is written.
      writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);
    }

    if (entity instanceof OperacaoTipoPedidoLazy)
    {
      writer.writeLong(Operacao.class, ((OperacaoTipoPedidoLazy)entity).getIdOperacao());
    }
    else
    {
      writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
    }

    if (entity instanceof OperacaoTipoPedidoLazy)
    {
      writer.writeLong(Local.class, ((OperacaoTipoPedidoLazy)entity).getIdLocalFilial());
    }
    else
    {
      // For localFilial the id comes from Local.getIdLocal, and a null Local writes 0.
      writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
    }

    if (entity instanceof OperacaoTipoPedidoLazy)
    {
      writer.writeLong(Embalagem.class, ((OperacaoTipoPedidoLazy)entity).getIdEmbalagem());
    }
    else
    {
      // Embalagem is the twelfth and last value, matching the final read in readOthers.
      writer.writeLong(Embalagem.class, entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  @Override
  public long getSignature()
  {
    // The L suffix is required because 4018725506 exceeds Integer.MAX_VALUE (2147483647); the
    // constant differs from the other three mappers' signatures.
    return 4018725506L;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
   */
  @Override
  public Class getParentEntity()
  {
    // No parent entity class is reported.
    return null;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
   */
  @Override
  public int getParentFieldIndex()
  {
    // Fixed 0, paired with the null parent entity.
    return 0;
  }

}
