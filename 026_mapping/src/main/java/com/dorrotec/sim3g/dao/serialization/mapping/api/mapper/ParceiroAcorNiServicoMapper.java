/*
 * Maps ParceiroAcorNiServico, a pairing of an AcordoNivelServico with a Parceiro, to and from a
 * positional stream of two long ids. read leaves the instance untouched, and readOthers reads both
 * ids in the order that write emits them. Lazy instances keep the raw ids, while full instances
 * resolve them through readObject. A missing reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroAcorNiServicoLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.entity.api.model.chamado.ParceiroAcorNiServico;
import java.util.ArrayList;

public class ParceiroAcorNiServicoMapper implements IMapper
{

  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ParceiroAcorNiServico();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ParceiroAcorNiServicoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }
  
  /**
   * No fields are read in this pass; both references belong to readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParceiroAcorNiServico entity = (ParceiroAcorNiServico)ipk;
    return entity;
  }
  
  /**
   * acordoNivelServico is read before parceiro, matching write and getFields. Swapping either side
   * alone would attach each id to the wrong reference.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParceiroAcorNiServico entity = (ParceiroAcorNiServico)ipk;
    if (ipk instanceof ILazy)
    {
      ((ParceiroAcorNiServicoLazy)entity).setAcordoNivelServico(reader.readLong());
    }
    else
    {
      entity.setAcordoNivelServico((AcordoNivelServico)reader.readObject(AcordoNivelServico.class));
    }
    if (ipk instanceof ILazy)
    {
      ((ParceiroAcorNiServicoLazy)entity).setParceiro(reader.readLong());
    }
    else
    {
      entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
    }
    return entity;
  }
  
  public String[] getFields() throws PersistenceException
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("acordoNivelServico");
    list.add("parceiro");
    return list.toArray(new String[list.size()]);
  }
  
  /**
   * Identical to getFields, so both references are indexed.
   */
  public String[] getIndexes()
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("acordoNivelServico");
    list.add("parceiro");
    return list.toArray(new String[list.size()]);
  }
  
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ParceiroAcorNiServico entity = (ParceiroAcorNiServico)ipk;
    // A null reference writes 0. For example, a pairing with no Parceiro set writes its
    // AcordoNivelServico id followed by 0.
    if (entity instanceof ParceiroAcorNiServicoLazy)
    {
      writer.writeLong(AcordoNivelServico.class, ((ParceiroAcorNiServicoLazy)entity).getIdAcordoNivelServico());
    }
    else
    {
      writer.writeLong(AcordoNivelServico.class, entity.getAcordoNivelServico() != null ? entity.getAcordoNivelServico().getIdAcordoNivelServico() : 0);
    }
    if (entity instanceof ParceiroAcorNiServicoLazy)
    {
      writer.writeLong(Parceiro.class, ((ParceiroAcorNiServicoLazy)entity).getIdParceiro());
    }
    else
    {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
    }
  }
  
  public long getSignature()
  {
    return 2956249404L;
  }
  
  /**
   * Declares no parent entity, unlike ParceiroAnexoMapper, which names Parceiro.
   */
  public Class getParentEntity()
  {
    return null;
  }
  
  public int getParentFieldIndex()
  {
    return 0;
  }
}
