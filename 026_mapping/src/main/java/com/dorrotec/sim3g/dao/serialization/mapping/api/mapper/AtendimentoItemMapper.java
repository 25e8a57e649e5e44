/*
 * Serializes AtendimentoItem entities. write emits the Atendimento, Produto and
 * TipoJustificativaItem references as ids, then the idnGeraGarantia byte and the observacao
 * string, and readOthers consumes the same sequence. Every field is read in readOthers, and read
 * only casts. A lazy instance keeps the raw reference ids, while a full instance has each id
 * resolved into its object through the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoItemLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;

/**
 * Mapeamento de persistência da classe AtendimentoItem
 */
public class AtendimentoItemMapper implements IMapper
  {
  public AtendimentoItemMapper()
    {
    }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
    {
    return 255699838L;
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
    // This matches "atendimento" being the first entry of getFields.
    return 0; // índice do campo "atendimento"
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(long pk)
    {
    IPrimaryKey ipk = new AtendimentoItem();
    ipk.setPK(pk);
    return ipk;
    }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(long pk)
    {
    ILazy iLazy = new AtendimentoItemLazy();
    iLazy.setPK(pk);
    return iLazy;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    // Nothing is read here because the stream starts with the Atendimento reference, which
    // readOthers handles, so the reader position is left untouched.
    AtendimentoItem entity = (AtendimentoItem) ipk;
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoItem entity = (AtendimentoItem) ipk;
    // Each of the three references follows the same pattern: a lazy entity stores the raw long id,
    // and a full entity receives the object the reader resolves from that id.
    if (ipk instanceof ILazy)
      ((AtendimentoItemLazy) entity).setAtendimento(reader.readLong());
    else
      entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
    if (ipk instanceof ILazy)
      ((AtendimentoItemLazy) entity).setProduto(reader.readLong());
    else
      entity.setProduto((Produto) reader.readObject(Produto.class));
    if (ipk instanceof ILazy)
      ((AtendimentoItemLazy) entity).setTipoJustificativaItem(reader.readLong());
    else
      entity.setTipoJustificativaItem((TipoJustificativaItem) reader.readObject(TipoJustificativaItem.class));
    // The two scalar fields come after the references, mirroring the end of write.
    entity.setIdnGeraGarantia(reader.readByte());
    entity.setObservacao(reader.readString());
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
    {
    return new String[]{"atendimento", "produto", "tipoJustificativaItem", "idnGeraGarantia", "observacao"};
    }

  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
    {
    // All five fields, including the three references, are indexed.
    return new String[]{"atendimento", "produto", "tipoJustificativaItem", "idnGeraGarantia", "observacao"};
    }

  /**
   * {@inheritDoc}
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoItem entity = (AtendimentoItem) ipk;
    // The write order must stay aligned with readOthers. A lazy entity writes its stored id
    // unchanged, and a null reference on a full entity is written as 0L. For example, an item with
    // no Produto set stores 0 in that slot.
    if (entity instanceof AtendimentoItemLazy)
      writer.writeLong(Atendimento.class, ((AtendimentoItemLazy) entity).getIdAtendimento());
    else
      writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0L);
    if (entity instanceof AtendimentoItemLazy)
      writer.writeLong(Produto.class, ((AtendimentoItemLazy) entity).getIdProduto());
    else
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
    if (entity instanceof AtendimentoItemLazy)
      writer.writeLong(TipoJustificativaItem.class, ((AtendimentoItemLazy) entity).getIdTipoJustificativaItem());
    else
      writer.writeLong(TipoJustificativaItem.class, entity.getTipoJustificativaItem() != null ? entity.getTipoJustificativaItem().getIdTipoJustificativaItem() : 0L);
    writer.writeByte(entity.getIdnGeraGarantia());
    writer.writeString(entity.getObservacao());
    }
  }
