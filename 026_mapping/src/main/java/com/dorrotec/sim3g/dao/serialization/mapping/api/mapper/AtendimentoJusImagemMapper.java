/*
 * Serializes AtendimentoJusImagem entities. write emits the descricao string, the
 * AtendimentoJustificativa reference as an id, the ordem long, the image bytes and three
 * BigDecimal coordinates, and read followed by readOthers consumes them in that order. The
 * reference field name "atendimentoJustificativa" is also the name AtendimentoJustificativaMapper
 * passes when it loads and stores its list of these images.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoJusImagemLazy;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;

/**
 * Mapeamento de persistência da classe AtendimentoJusImagem
 */
public class AtendimentoJusImagemMapper implements IMapper
  {
  public AtendimentoJusImagemMapper()
    {
    }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
    {
    return 155322728L;
    }

  /**
   * {@inheritDoc}
   */
  public Class getParentEntity()
    {
    return null; // sem dependência
    }

  /**
   * {@inheritDoc}
   */
  public int getParentFieldIndex()
    {
    return 0; // não existe este campo na entidade logo não deve ser utilizado
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(long pk)
    {
    IPrimaryKey ipk = new AtendimentoJusImagem();
    ipk.setPK(pk);
    return ipk;
    }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(long pk)
    {
    ILazy iLazy = new AtendimentoJusImagemLazy();
    iLazy.setPK(pk);
    return iLazy;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    // Only descricao, the first value write emits, is read here, and readOthers continues from the
    // next value.
    AtendimentoJusImagem entity = (AtendimentoJusImagem) ipk;
    entity.setDescricao(reader.readString());
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoJusImagem entity = (AtendimentoJusImagem) ipk;
    // A lazy entity keeps the stored AtendimentoJustificativa id, and a full entity has the reader
    // resolve that id into the object.
    if (ipk instanceof ILazy)
      ((AtendimentoJusImagemLazy) entity).setAtendimentoJustificativa(reader.readLong());
    else
      entity.setAtendimentoJustificativa((AtendimentoJustificativa) reader.readObject(AtendimentoJustificativa.class));
    // write stores ordem with the writeLong overload that takes no class, unlike the reference id
    // before it, but both are read back with readLong.
    entity.setOrdem(reader.readLong());
    entity.setImagem(reader.readByteArray());
    entity.setLatitude(reader.readBigDecimal());
    entity.setLongitude(reader.readBigDecimal());
    entity.setAltitude(reader.readBigDecimal());
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
    {
    return new String[]{"descricao", "atendimentoJustificativa", "ordem", "imagem", "latitude", "longitude",
                        "altitude"};
    }

  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
    {
    // This is identical to getFields, so every field, including the reference, is indexed.
    return new String[]{"descricao", "atendimentoJustificativa", "ordem", "imagem", "latitude", "longitude",
                        "altitude"};
    }

  /**
   * {@inheritDoc}
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoJusImagem entity = (AtendimentoJusImagem) ipk;
    writer.writeString(entity.getDescricao());
    // A lazy entity writes its stored id. A null reference on a full entity is written as 0L, so
    // an image whose atendimentoJustificativa was never set is stored with id 0.
    if (entity instanceof AtendimentoJusImagemLazy)
      writer.writeLong(AtendimentoJustificativa.class, ((AtendimentoJusImagemLazy) entity).getIdAtendimentoJustificativa());
    else
      writer.writeLong(AtendimentoJustificativa.class, entity.getAtendimentoJustificativa() != null ? entity.getAtendimentoJustificativa().getIdAtendimentoJustificativa()
                                                       : 0L);
    // The values after the reference must keep the order readOthers reads them in: ordem, imagem,
    // then latitude, longitude and altitude.
    writer.writeLong(entity.getOrdem());
    writer.writeByteArray(entity.getImagem());
    writer.writeBigDecimal(entity.getLatitude());
    writer.writeBigDecimal(entity.getLongitude());
    writer.writeBigDecimal(entity.getAltitude());
    }
  }
