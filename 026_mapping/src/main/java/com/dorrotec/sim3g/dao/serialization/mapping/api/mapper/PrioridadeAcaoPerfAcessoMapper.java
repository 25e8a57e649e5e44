/*
 * Serializes PrioridadeAcaoPerfAcesso, an entity holding two references, PrioridadeAcao and
 * PerfilAcesso, and no scalar fields. read restores both references and readOthers adds nothing,
 * while write emits the two reference ids in the same order. Each reference takes one of two
 * forms: a lazy instance built by createLazyInstance keeps just the long id, and a full instance
 * gets an object from reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PrioridadeAcaoPerfAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;

public class PrioridadeAcaoPerfAcessoMapper
  implements IMapper
{
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new PrioridadeAcaoPerfAcesso();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new PrioridadeAcaoPerfAcessoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * The reference fields are read here rather than in readOthers. The ILazy check picks between
   * storing the raw long id on the lazy subtype and loading the referenced object.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    PrioridadeAcaoPerfAcesso entity = (PrioridadeAcaoPerfAcesso)ipk;
    if ((ipk instanceof ILazy))
      ((PrioridadeAcaoPerfAcessoLazy)entity).setPrioridadeAcao(reader.readLong());
    else {
      entity.setPrioridadeAcao((PrioridadeAcao)reader.readObject(PrioridadeAcao.class));
    }

    if ((ipk instanceof ILazy))
      ((PrioridadeAcaoPerfAcessoLazy)entity).setPerfilAcesso(reader.readLong());
    else {
      entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
    }

    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    PrioridadeAcaoPerfAcesso entity = (PrioridadeAcaoPerfAcesso)ipk;

    return entity;
  }

  /**
   * The names follow the order in which read and write handle the references.
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[]{"prioridadeAcao", "perfilAcesso"};
  }

  public String[] getIndexes()
  {
    return new String[]{"prioridadeAcao", "perfilAcesso"};
  }

  /**
   * Writes each reference as a long tagged with its entity class. A lazy entity supplies its
   * stored id, and a full one with a null reference writes 0L, so a null PerfilAcesso becomes id
   * 0.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    PrioridadeAcaoPerfAcesso entity = (PrioridadeAcaoPerfAcesso)ipk;
    if ((entity instanceof PrioridadeAcaoPerfAcessoLazy))
      writer.writeLong(PrioridadeAcao.class, ((PrioridadeAcaoPerfAcessoLazy)entity).getIdPrioridadeAcao());
    else {
      writer.writeLong(PrioridadeAcao.class, entity.getPrioridadeAcao() != null ? entity.getPrioridadeAcao().getIdPrioridadeAcao() : 0L);
    }

    if ((entity instanceof PrioridadeAcaoPerfAcessoLazy))
      writer.writeLong(PerfilAcesso.class, ((PrioridadeAcaoPerfAcessoLazy)entity).getIdPerfilAcesso());
    else
      writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0L);
  }

  public long getSignature()
  {
    return 2954444417L;
  }

  public Class getParentEntity()
  {
    return null;
  }

  public int getParentFieldIndex()
  {
    return 0;
  }
}
