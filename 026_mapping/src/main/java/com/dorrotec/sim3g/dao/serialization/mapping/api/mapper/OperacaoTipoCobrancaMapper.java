/*
 * Converts OperacaoTipoCobranca entities to and from a sequential field stream under the IMapper
 * contract. An instance is first created with only its primary key, by createInstance or
 * createLazyInstance. read then just casts it, and readOthers fills the nine fields one after
 * another. write emits the same nine values in the same sequence, so readOthers, write and
 * getFields must stay aligned position by position. The Operacao, TipoCobranca and Segmento
 * references are kept as ids on lazy instances and as objects on full ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoTipoCobrancaLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

/**
 * Mapper de Serialização da entidade {@link OperacaoTipoCobranca}
 */
public class OperacaoTipoCobrancaMapper implements IMapper
{

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  @Override
  public IPrimaryKey createInstance(long pk)
  {
    // Only the primary key is set here; readOthers assigns the remaining fields.
    IPrimaryKey ipk = new OperacaoTipoCobranca();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  @Override
  public ILazy createLazyInstance(long pk)
  {
    // OperacaoTipoCobrancaLazy is an ILazy, so readOthers will store its references as long ids
    // rather than resolved objects.
    ILazy iLazy = new OperacaoTipoCobrancaLazy();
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
    // No fields are consumed here, so the reader position is left for readOthers; any other entity
    // type fails this cast with ClassCastException.
    OperacaoTipoCobranca entity = (OperacaoTipoCobranca) ipk;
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

    OperacaoTipoCobranca entity = (OperacaoTipoCobranca) ipk;
    // A lazy instance keeps just the referenced id, while a full instance lets the reader resolve
    // the Operacao object; the same split repeats for tipoCobranca and segmento.
    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoCobrancaLazy)entity).setOperacao(reader.readLong());
    }
    else
    {
      entity.setOperacao((Operacao) reader.readObject(Operacao.class));
    }

    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoCobrancaLazy)entity).setTipoCobranca(reader.readLong());
    }
    else
    {
      entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));
    }

    // The four BigDecimal values come in the order valor, percentualBaseCalculo, valorMinimo,
    // valorMaximo; since they share a type, swapping two reads here or in write would silently
    // exchange amounts instead of failing.
    entity.setValor(reader.readBigDecimal());

    entity.setPercentualBaseCalculo(reader.readBigDecimal());

    entity.setValorMinimo(reader.readBigDecimal());

    entity.setValorMaximo(reader.readBigDecimal());

    // Start date precedes end date, matching the two writeDate calls in write.
    entity.setDataInicioVigencia(reader.readDate());

    entity.setDataFimVigencia(reader.readDate());

    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoCobrancaLazy)entity).setSegmento(reader.readLong());
    }
    else
    {
      entity.setSegmento((Segmento) reader.readObject(Segmento.class));
    }

    // The same object that was passed in is returned, now populated.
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
    // Positions match the read and write sequence: index 0 is operacao and index 8 is segmento.
    return new String[]
    { "operacao", "tipoCobranca", "valor", "percentualBaseCalculo", "valorMinimo", "valorMaximo", "dataInicioVigencia", "dataFimVigencia", "segmento" };
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  @Override
  public String[] getIndexes()
  {
    // Every field from getFields is also returned as an index, in the same order; a new array is
    // built on each call.
    return new String[]
    { "operacao", "tipoCobranca", "valor", "percentualBaseCalculo", "valorMinimo", "valorMaximo", "dataInicioVigencia", "dataFimVigencia", "segmento" };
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

    // Values must be written in exactly the order readOthers consumes them.
    OperacaoTipoCobranca entity = (OperacaoTipoCobranca) ipk;

    if (entity instanceof OperacaoTipoCobrancaLazy)
    {
      // The lazy instance already holds the id, so no Operacao object is needed.
      writer.writeLong(Operacao.class, ((OperacaoTipoCobrancaLazy)entity).getIdOperacao());
    }
    else
    {
      // A full instance with no Operacao writes 0; one whose Operacao has id 42 writes 42.
      writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
    }

    if (entity instanceof OperacaoTipoCobrancaLazy)
    {
      writer.writeLong(TipoCobranca.class, ((OperacaoTipoCobrancaLazy)entity).getIdTipoCobranca());
    }
    else
    {
      writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0);
    }

    writer.writeBigDecimal(entity.getValor());

    writer.writeBigDecimal(entity.getPercentualBaseCalculo());

    writer.writeBigDecimal(entity.getValorMinimo());

    writer.writeBigDecimal(entity.getValorMaximo());

    writer.writeDate(entity.getDataInicioVigencia());

    writer.writeDate(entity.getDataFimVigencia());

    if (entity instanceof OperacaoTipoCobrancaLazy)
    {
      // Segmento comes last, after the two dates, in both write and readOthers.
      writer.writeLong(Segmento.class, ((OperacaoTipoCobrancaLazy)entity).getIdSegmento());
    }
    else
    {
      // The same null-to-0 rule applies as for operacao and tipoCobranca.
      writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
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
    // Fixed constant; it differs from the signatures returned by OperacaoTipoPedidoMapper,
    // OperacaoTipoProdutoMapper and OperacaoUFMapper.
    return 958939487L;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
   */
  @Override
  public Class getParentEntity()
  {
    // No parent entity class is reported for this entity.
    return null;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
   */
  @Override
  public int getParentFieldIndex()
  {
    // Constant 0, paired with the null parent entity above.
    return 0;
  }

}
