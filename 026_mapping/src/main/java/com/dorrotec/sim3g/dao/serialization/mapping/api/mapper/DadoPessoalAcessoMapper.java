/*
 * Maps DadoPessoalAcesso entities: an access date, a one-to-many list of DadoPessoalAcessoIds, a
 * Usuario reference and a horaAcesso string. write emits them in that order; read handles the date
 * and the list, readOthers the user and the string. The list is handed to the reader and writer
 * together with the DadoPessoalAcessoIds class and the field name dadoPessoalAcesso rather than
 * being encoded field by field here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DadoPessoalAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcessoIds;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Esta classe encapsula as operações de leitura e escrita para a entidade DadoPessoalAcesso.
 */
public class DadoPessoalAcessoMapper implements IMapper
{
  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(final long pk)
  {
    final DadoPessoalAcesso ipk = new DadoPessoalAcesso();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(final long pk)
  {
    final DadoPessoalAcessoLazy iLazy = new DadoPessoalAcessoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalAcesso entity = (DadoPessoalAcesso) ipk;
    
    entity.setDataAcesso(reader.readDate());

    // The child list is read with the owner entity and the field name dadoPessoalAcesso, which
    // must match the name DadoPessoalAcessoIdsMapper lists and the one write passes to
    // writeOneToManyList.
    entity.setDadoPessoalAcessoList(reader.readOneToManyList(ipk, DadoPessoalAcessoIds.class, "dadoPessoalAcesso"));
    
    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalAcesso entity = (DadoPessoalAcesso) ipk;

    if (ipk instanceof ILazy)
    {
      ((DadoPessoalAcessoLazy) entity).setUsuario(reader.readLong());
    }
    else
    {
      entity.setUsuario((Usuario) reader.readObject(Usuario.class));
    }

    entity.setHoraAcesso(reader.readString());

    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[] { "dataAcesso", "dadoPessoalAcessoList", "usuario", "horaAcesso" };
  }
  
  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
  {
    // Unlike getFields, this leaves out dadoPessoalAcessoList, so the child list is a stored field
    // but not one of the indexes.
    return new String[] { "dataAcesso", "usuario", "horaAcesso" };
  }

  /**
   * {@inheritDoc}
   */
  public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoPessoalAcesso entity = (DadoPessoalAcesso) ipk;
    
    writer.writeDate(entity.getDataAcesso());
    
    // The list goes between the date and the Usuario id, the same place read consumes it before
    // readOthers takes over.
    writer.writeOneToManyList(ipk, entity.getDadoPessoalAcessoList(), DadoPessoalAcessoIds.class, "dadoPessoalAcesso");
    
    if (entity instanceof DadoPessoalAcessoLazy)
    {
      writer.writeLong(Usuario.class, ((DadoPessoalAcessoLazy) entity).getIdUsuario());
    }
    else
    {
      // A null Usuario is written as 0L in the reference slot.
      writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
    }

    writer.writeString(entity.getHoraAcesso());    
  }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
  {
    return 1024828483L;
  }

  /**
   * {@inheritDoc}
   */
  public Class getParentEntity()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}
