/*
 * Reads and writes OperacaoUF entities as a fixed sequence of thirteen values for the persistence
 * layer. An instance created with only its primary key is filled by readOthers, and write emits
 * the same sequence. Ten plain values come first: two dates, six BigDecimal amounts and
 * quantities, and the strings codigo and descricao. Three references follow, to UnidadeFederativa,
 * Segmento and Operacao. These references are stored as long ids on lazy instances and as resolved
 * objects on full ones, and getFields names all thirteen positions in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoUFLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

/**
 * Mapper de serialização
 */
public class OperacaoUFMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  @Override
  public IPrimaryKey createInstance(long pk)
  {
    // Sets only the key; readOthers assigns the thirteen remaining values.
    IPrimaryKey ipk = new OperacaoUF();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  @Override
  public ILazy createLazyInstance(long pk)
  {
    // OperacaoUFLazy is an ILazy, so readOthers gives it reference ids rather than objects.
    ILazy iLazy = new OperacaoUFLazy();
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
    // No data is consumed here; a non-OperacaoUF argument fails this cast with ClassCastException.
    OperacaoUF entity = (OperacaoUF) ipk;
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

    OperacaoUF entity = (OperacaoUF) ipk;

    // The stream starts with the two validity dates, start before end.
    entity.setDataInicioVigencia(reader.readDate());

    entity.setDataFimVigencia(reader.readDate());

    // Four BigDecimal values follow in the order percentualBaseCalculo, valorMinimo, valorMaximo,
    // valor; being the same type, a reordering would misassign them silently.
    entity.setPercentualBaseCalculo(reader.readBigDecimal());

    entity.setValorMinimo(reader.readBigDecimal());

    entity.setValorMaximo(reader.readBigDecimal());

    entity.setValor(reader.readBigDecimal());

    // codigo is read before descricao; both are strings, so their order must match write exactly.
    entity.setCodigo(reader.readString());

    entity.setDescricao(reader.readString());

    // The quantity bounds are the last plain values before the references.
    entity.setQuantidadeMinima(reader.readBigDecimal());

    entity.setQuantidadeMaxima(reader.readBigDecimal());

    // Lazy instances store only the UnidadeFederativa id, and full instances receive the object
    // resolved by the reader; segmento and operacao follow the same rule.
    if (ipk instanceof ILazy)
    {
      ((OperacaoUFLazy)entity).setUnidadeFederativa(reader.readLong());
    }
    else
    {
      entity.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
    }

    if (ipk instanceof ILazy)
    {
      ((OperacaoUFLazy)entity).setSegmento(reader.readLong());
    }
    else
    {
      entity.setSegmento((Segmento) reader.readObject(Segmento.class));
    }

    if (ipk instanceof ILazy)
    {
      ((OperacaoUFLazy)entity).setOperacao(reader.readLong());
    }
    else
    {
      entity.setOperacao((Operacao) reader.readObject(Operacao.class));
    }

    // The same instance is returned with all thirteen values assigned.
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
    // Positions follow the stream: dataInicioVigencia at index 0 through operacao at index 12.
    return new String[]
    { "dataInicioVigencia", "dataFimVigencia", "percentualBaseCalculo", "valorMinimo", "valorMaximo", "valor", "codigo", "descricao", "quantidadeMinima", "quantidadeMaxima", "unidadeFederativa", "segmento", "operacao" };
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  @Override
  public String[] getIndexes()
  {
    // Same list as getFields, so every field is also an index; a new array is created each call.
    return new String[]
    { "dataInicioVigencia", "dataFimVigencia", "percentualBaseCalculo", "valorMinimo", "valorMaximo", "valor", "codigo", "descricao", "quantidadeMinima", "quantidadeMaxima", "unidadeFederativa", "segmento", "operacao" };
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

    // The write sequence must match readOthers value for value, since nothing names the fields in
    // the stream.
    OperacaoUF entity = (OperacaoUF) ipk;

    writer.writeDate(entity.getDataInicioVigencia());

    writer.writeDate(entity.getDataFimVigencia());

    writer.writeBigDecimal(entity.getPercentualBaseCalculo());

    writer.writeBigDecimal(entity.getValorMinimo());

    writer.writeBigDecimal(entity.getValorMaximo());

    writer.writeBigDecimal(entity.getValor());

    writer.writeString(entity.getCodigo());

    writer.writeString(entity.getDescricao());

    writer.writeBigDecimal(entity.getQuantidadeMinima());

    writer.writeBigDecimal(entity.getQuantidadeMaxima());

    // A lazy instance writes its stored id directly, without a UnidadeFederativa object.
    if (entity instanceof OperacaoUFLazy)
    {
      writer.writeLong(UnidadeFederativa.class, ((OperacaoUFLazy)entity).getIdUnidadeFederativa());
    }
    else
    {
      // A null UnidadeFederativa writes 0; otherwise its getIdUnidadeFederativa value is written.
      writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0);
    }

    if (entity instanceof OperacaoUFLazy)
    {
      writer.writeLong(Segmento.class, ((OperacaoUFLazy)entity).getIdSegmento());
    }
    else
    {
      writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
    }

    if (entity instanceof OperacaoUFLazy)
    {
      writer.writeLong(Operacao.class, ((OperacaoUFLazy)entity).getIdOperacao());
    }
    else
    {
      // Operacao is the thirteenth and last value, matching the final read in readOthers.
      writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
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
    // The L suffix is needed because 3812162189 is larger than Integer.MAX_VALUE; the value
    // differs from the other three mappers' signatures.
    return 3812162189L;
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
    // Constant 0, paired with the null parent entity.
    return 0;
  }

}
