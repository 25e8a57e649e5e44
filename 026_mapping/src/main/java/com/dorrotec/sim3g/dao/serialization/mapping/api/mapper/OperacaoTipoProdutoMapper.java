/*
 * Maps OperacaoTipoProduto entities to and from an ordered stream of eight values for the
 * persistence layer. An instance built with just its key is populated by readOthers, while write
 * produces the matching stream. The stream opens with three references, to Operacao and twice to
 * TipoProduto, then two dates and three BigDecimal amounts. Both TipoProduto references use the
 * same class, so they are told apart only by position. Lazy instances hold reference ids as longs,
 * and full instances hold resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoTipoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

/**
 * Mapper de Serialização da entidade {@link OperacaoTipoProduto}
 */
public class OperacaoTipoProdutoMapper implements IMapper
{

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  @Override
  public IPrimaryKey createInstance(long pk)
  {
    // Just the primary key is assigned; readOthers supplies the other eight values.
    IPrimaryKey ipk = new OperacaoTipoProduto();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  @Override
  public ILazy createLazyInstance(long pk)
  {
    // Since OperacaoTipoProdutoLazy implements ILazy, readOthers will store its references as ids.
    ILazy iLazy = new OperacaoTipoProdutoLazy();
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
    // The reader is not advanced here; the cast fails with ClassCastException if ipk is not an
    // OperacaoTipoProduto.
    OperacaoTipoProduto entity = (OperacaoTipoProduto) ipk;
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

    OperacaoTipoProduto entity = (OperacaoTipoProduto) ipk;
    // Lazy instances take the raw id and full instances take the resolved Operacao; both
    // TipoProduto references below are handled the same way.
    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoProdutoLazy)entity).setOperacao(reader.readLong());
    }
    else
    {
      entity.setOperacao((Operacao) reader.readObject(Operacao.class));
    }

    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoProdutoLazy)entity).setTipoProduto(reader.readLong());
    }
    else
    {
      entity.setTipoProduto((TipoProduto) reader.readObject(TipoProduto.class));
    }

    // This second TipoProduto read fills tipoProdutoVinculado; swapping it with the previous read
    // would exchange the two links without any type error.
    if (ipk instanceof ILazy)
    {
      ((OperacaoTipoProdutoLazy)entity).setTipoProdutoVinculado(reader.readLong());
    }
    else
    {
      entity.setTipoProdutoVinculado((TipoProduto) reader.readObject(TipoProduto.class));
    }

    // Dates follow the three references: start first, then end.
    entity.setDataInicioVigencia(reader.readDate());

    entity.setDataFimVigencia(reader.readDate());

    // Amounts come in the order valor, valorMinimo, valorMaximo, mirroring the last three writes.
    entity.setValor(reader.readBigDecimal());

    entity.setValorMinimo(reader.readBigDecimal());

    entity.setValorMaximo(reader.readBigDecimal());

    // The caller's instance is returned, now fully populated.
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
    // Positions match the stream: operacao at 0, tipoProduto at 1, tipoProdutoVinculado at 2, and
    // valorMaximo at 7.
    return new String[]
    { "operacao", "tipoProduto", "tipoProdutoVinculado", "dataInicioVigencia", "dataFimVigencia", "valor", "valorMinimo", "valorMaximo" };
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  @Override
  public String[] getIndexes()
  {
    // Every field is declared as an index, in the same order as getFields; each call returns a new
    // array.
    return new String[]
    { "operacao", "tipoProduto", "tipoProdutoVinculado", "dataInicioVigencia", "dataFimVigencia", "valor", "valorMinimo", "valorMaximo" };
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

    // Values are written without names, so this order must stay identical to readOthers.
    OperacaoTipoProduto entity = (OperacaoTipoProduto) ipk;

    if (entity instanceof OperacaoTipoProdutoLazy)
    {
      // A lazy instance already holds the id, so it is written directly.
      writer.writeLong(Operacao.class, ((OperacaoTipoProdutoLazy)entity).getIdOperacao());
    }
    else
    {
      // A full instance without an Operacao writes 0; with one whose id is 7, writes 7.
      writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
    }

    if (entity instanceof OperacaoTipoProdutoLazy)
    {
      writer.writeLong(TipoProduto.class, ((OperacaoTipoProdutoLazy)entity).getIdTipoProduto());
    }
    else
    {
      writer.writeLong(TipoProduto.class, entity.getTipoProduto() != null ? entity.getTipoProduto().getIdTipoProduto() : 0);
    }

    if (entity instanceof OperacaoTipoProdutoLazy)
    {
      // Both links are written under TipoProduto.class; only their position distinguishes
      // tipoProduto from tipoProdutoVinculado.
      writer.writeLong(TipoProduto.class, ((OperacaoTipoProdutoLazy)entity).getIdTipoProdutoVinculado());
    }
    else
    {
      // The linked product's id also comes from getIdTipoProduto, and a null link writes 0.
      writer.writeLong(TipoProduto.class, entity.getTipoProdutoVinculado() != null ? entity.getTipoProdutoVinculado().getIdTipoProduto() : 0);
    }

    writer.writeDate(entity.getDataInicioVigencia());

    writer.writeDate(entity.getDataFimVigencia());

    // The three amounts close the stream in the order readOthers expects.
    writer.writeBigDecimal(entity.getValor());

    writer.writeBigDecimal(entity.getValorMinimo());

    writer.writeBigDecimal(entity.getValorMaximo());

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  @Override
  public long getSignature()
  {
    // Fixed constant, distinct from the signatures of the other three mappers.
    return 685654269L;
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
