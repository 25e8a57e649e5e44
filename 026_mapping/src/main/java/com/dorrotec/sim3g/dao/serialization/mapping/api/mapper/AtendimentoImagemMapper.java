/*
 * Serializes AtendimentoImagem entities to and from entity storage. write emits five byte flags,
 * the Atendimento and Imagem references as ids, two byte arrays, three BigDecimal coordinates and
 * the legenda string, and read followed by readOthers consumes them in that same order. A lazy
 * instance keeps the reference ids as plain longs, while a full instance has them resolved into
 * objects through the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.Imagem;

/**
 * Mapeamento de persistência da classe AtendimentoImagem
 */
public class AtendimentoImagemMapper implements IMapper
  {
  public AtendimentoImagemMapper()
    {
    }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
    {
    return 2009198595L;
    }

  /**
   * {@inheritDoc}
   */
  public Class getParentEntity()
    {
    return Atendimento.class;
    }

  /**
   * {@inheritDoc}
   */
  public int getParentFieldIndex()
    {
    // This value must match the position in getFields: idnPrioridadeAcao through idnTelaImg take
    // slots 0 to 4, so "atendimento" is at 5.
    return 5; // índice do campo "atendimento"
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(long pk)
    {
    // Builds the full variant, whose references readOthers resolves into Atendimento and Imagem
    // objects.
    IPrimaryKey ipk = new AtendimentoImagem();
    ipk.setPK(pk);
    return ipk;
    }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(long pk)
    {
    // readOthers and write detect this lazy variant with instanceof and then handle references as
    // bare ids instead of objects.
    ILazy iLazy = new AtendimentoImagemLazy();
    iLazy.setPK(pk);
    return iLazy;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    // Reads only the five leading byte flags, in the order write emits them. readOthers continues
    // from where this leaves the reader, so neither method can be reordered apart from write.
    AtendimentoImagem entity = (AtendimentoImagem) ipk;
    entity.setIdnPrioridadeAcao(reader.readByte());
    entity.setIdnAcaoConcorrencia(reader.readByte());
    entity.setIdnFimAtendimento(reader.readByte());
    entity.setIdnInicioAtendimento(reader.readByte());
    entity.setIdnTelaImg(reader.readByte());
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoImagem entity = (AtendimentoImagem) ipk;
    // A lazy entity gets the raw stored id, and a full entity has the reader resolve that id into
    // an Atendimento.
    if (ipk instanceof ILazy)
      ((AtendimentoImagemLazy) entity).setAtendimento(reader.readLong());
    else
      entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
    if (ipk instanceof ILazy)
      ((AtendimentoImagemLazy) entity).setIdImagem(reader.readLong());
    else
      entity.setIdImagem((Imagem) reader.readObject(Imagem.class));
    // After the two references come the imagem and miniatura byte arrays, then latitude, longitude
    // and altitude, with legenda last, the same as in write.
    entity.setImagem(reader.readByteArray());
    entity.setMiniatura(reader.readByteArray());
    entity.setLatitude(reader.readBigDecimal());
    entity.setLongitude(reader.readBigDecimal());
    entity.setAltitude(reader.readBigDecimal());
    entity.setLegenda(reader.readString());
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
    {
    return new String[]{"idnPrioridadeAcao", "idnAcaoConcorrencia", "idnFimAtendimento", "idnInicioAtendimento",
                        "idnTelaImg", "atendimento", "idImagem", "imagem", "miniatura", "latitude", "longitude", "altitude",
                        "legenda"};
    }

  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
    {
    // Every field is indexed: the same thirteen names in the same order as getFields.
    return new String[]{"idnPrioridadeAcao", "idnAcaoConcorrencia", "idnFimAtendimento", "idnInicioAtendimento",
                        "idnTelaImg", "atendimento", "idImagem", "imagem", "miniatura", "latitude", "longitude", "altitude",
                        "legenda"};
    }

  /**
   * {@inheritDoc}
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoImagem entity = (AtendimentoImagem) ipk;
    writer.writeByte(entity.getIdnPrioridadeAcao());
    writer.writeByte(entity.getIdnAcaoConcorrencia());
    writer.writeByte(entity.getIdnFimAtendimento());
    writer.writeByte(entity.getIdnInicioAtendimento());
    writer.writeByte(entity.getIdnTelaImg());
    // A lazy entity writes its stored id directly. Otherwise the id of the referenced Atendimento
    // is written, or 0L when the reference is null. For example, an image with no Atendimento set
    // is stored with id 0.
    if (entity instanceof AtendimentoImagemLazy)
      writer.writeLong(Atendimento.class, ((AtendimentoImagemLazy) entity).getIdAtendimento());
    else
      writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0L);
    // The Imagem reference follows the same rule, so a null idImagem on a full entity is written
    // as 0L.
    if (entity instanceof AtendimentoImagemLazy)
      writer.writeLong(Imagem.class, ((AtendimentoImagemLazy) entity).getIdIdImagem());
    else
      writer.writeLong(Imagem.class, entity.getIdImagem() != null ? entity.getIdImagem().getIdImagem() : 0L);
    writer.writeByteArray(entity.getImagem());
    writer.writeByteArray(entity.getMiniatura());
    writer.writeBigDecimal(entity.getLatitude());
    writer.writeBigDecimal(entity.getLongitude());
    writer.writeBigDecimal(entity.getAltitude());
    writer.writeString(entity.getLegenda());
    }
  }
