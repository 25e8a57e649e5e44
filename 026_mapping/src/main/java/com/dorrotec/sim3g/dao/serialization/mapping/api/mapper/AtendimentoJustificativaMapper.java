/*
 * Serializes AtendimentoJustificativa entities. write emits the observacao string and the
 * Atendimento and TipoJustificativa references as ids, then hands the AtendimentoJusImagem list to
 * the writer as a one-to-many relation. readOthers reads the same sequence, and read consumes
 * nothing. Both sides name the list by the children's "atendimentoJustificativa" field, which
 * AtendimentoJusImagemMapper writes as the id of its owner.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoJustificativaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

/**
 * Mapeamento de persistência da classe AtendimentoJustificativa
 */
public class AtendimentoJustificativaMapper implements IMapper
  {
  public AtendimentoJustificativaMapper()
    {
    }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
    {
    return 2672085924L;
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
    // getFields has observacao at 0, so "atendimento" sits at 1.
    return 1; // índice do campo "atendimento"
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(long pk)
    {
    IPrimaryKey ipk = new AtendimentoJustificativa();
    ipk.setPK(pk);
    return ipk;
    }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(long pk)
    {
    ILazy iLazy = new AtendimentoJustificativaLazy();
    iLazy.setPK(pk);
    return iLazy;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoJustificativa entity = (AtendimentoJustificativa) ipk;
    // Returns the entity untouched, which leaves the stream at observacao for readOthers.
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoJustificativa entity = (AtendimentoJustificativa) ipk;
    entity.setObservacao(reader.readString());
    // Lazy entities keep raw ids for both references, and full entities get objects resolved by
    // the reader.
    if (ipk instanceof ILazy)
      ((AtendimentoJustificativaLazy) entity).setAtendimento(reader.readLong());
    else
      entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
    if (ipk instanceof ILazy)
      ((AtendimentoJustificativaLazy) entity).setTipoJustificativa(reader.readLong());
    else
      entity.setTipoJustificativa((TipoJustificativa) reader.readObject(TipoJustificativa.class));
    // The list comes from the reader through this entity and the child field name, not from an
    // inline value, matching writeOneToManyList in write.
    entity.setAtendimentoJusImagemList(reader.readOneToManyList(ipk, AtendimentoJusImagem.class, "atendimentoJustificativa"));
    return entity;
    }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
    {
    // The one-to-many list is listed as a field even though write stores it through
    // writeOneToManyList rather than as an inline value.
    return new String[]{"observacao", "atendimento", "tipoJustificativa", "atendimentoJusImagemList"};
    }

  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
    {
    // The one-to-many list appears in getFields but not here, so only the three inline values are
    // indexed.
    return new String[]{"observacao", "atendimento", "tipoJustificativa"};
    }

  /**
   * {@inheritDoc}
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
    AtendimentoJustificativa entity = (AtendimentoJustificativa) ipk;
    writer.writeString(entity.getObservacao());
    // For a full entity, a null Atendimento is written as 0L, for example a justificativa not yet
    // linked to any Atendimento.
    if (entity instanceof AtendimentoJustificativaLazy)
      writer.writeLong(Atendimento.class, ((AtendimentoJustificativaLazy) entity).getIdAtendimento());
    else
      writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0L);
    // A null TipoJustificativa on a full entity is also written as 0L, and a lazy entity writes
    // its stored id unchanged.
    if (entity instanceof AtendimentoJustificativaLazy)
      writer.writeLong(TipoJustificativa.class, ((AtendimentoJustificativaLazy) entity).getIdTipoJustificativa());
    else
      writer.writeLong(TipoJustificativa.class, entity.getTipoJustificativa() != null ? entity.getTipoJustificativa().getIdTipoJustificativa() : 0L);
    // The child list goes last and uses the same entity and field name that readOthers passes to
    // readOneToManyList.
    writer.writeOneToManyList(ipk, entity.getAtendimentoJusImagemList(), AtendimentoJusImagem.class, "atendimentoJustificativa");
    }
  }
