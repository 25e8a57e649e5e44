/*
 * Maps CustoUsuario entities to and from the storage stream as six fields in a fixed order:
 * dataLancamento date, TipoCusto reference, BigDecimal valor, Local reference for localFilial,
 * idnAtivo byte and Usuario reference. write emits them in that order and readOthers consumes them
 * in the same order, while read consumes nothing, so both sides must change together. Each
 * reference has two paths: a lazy instance from createLazyInstance holds only the raw long id,
 * whereas a full instance gets the related object from readObject on reading and is reduced to
 * that object's id on writing. getFields and getIndexes list the same six names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CustoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoCusto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Esta classe encapsula as operações de leitura e escrita para a entidade CustoUsuario.
 */
public class CustoUsuarioMapper implements IMapper
{
  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(final long pk)
  {
    // The new entity carries only its primary key; every other field keeps its default until
    // something sets it.
    final CustoUsuario ipk = new CustoUsuario();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(final long pk)
  {
    final CustoUsuarioLazy iLazy = new CustoUsuarioLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    // No field is consumed here; all six stored values are read by readOthers, so the reader
    // position is left untouched.
    final CustoUsuario entity = (CustoUsuario) ipk;
    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final CustoUsuario entity = (CustoUsuario) ipk;
    
    entity.setDataLancamento(reader.readDate());

    // A lazy instance keeps just the stored TipoCusto id, so no related object is loaded; the cast
    // relies on lazy instances being CustoUsuarioLazy, as createLazyInstance builds them.
    if (ipk instanceof ILazy)
    {
      ((CustoUsuarioLazy) entity).setTipoCusto(reader.readLong());
    }
    else
    {
      entity.setTipoCusto((TipoCusto) reader.readObject(TipoCusto.class));
    }
    

    entity.setValor(reader.readBigDecimal());


    if (ipk instanceof ILazy)
    {
      ((CustoUsuarioLazy) entity).setLocalFilial(reader.readLong());
    }
    else
    {
      entity.setLocalFilial((Local) reader.readObject(Local.class));
    }
    

    entity.setIdnAtivo(reader.readByte());


    if (ipk instanceof ILazy)
    {
      ((CustoUsuarioLazy) entity).setUsuario(reader.readLong());
    }
    else
    {
      entity.setUsuario((Usuario) reader.readObject(Usuario.class));
    }
    

    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
  {
    // Names follow the stream order used by write and readOthers, so reordering them without
    // reordering those methods would mislabel the stored values.
    return new String[] { "dataLancamento", "tipoCusto", "valor", "localFilial", "idnAtivo", "usuario" };
  }
  
  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
  {
    return new String[] { "dataLancamento", "tipoCusto", "valor", "localFilial", "idnAtivo", "usuario" };
  }

  /**
   * {@inheritDoc}
   */
  public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
  {
    final CustoUsuario entity = (CustoUsuario) ipk;    
    

    writer.writeDate(entity.getDataLancamento());

    // A lazy entity writes back the id it was read with, e.g. one read with TipoCusto id 42 writes
    // 42 again without resolving the object.
    if (entity instanceof CustoUsuarioLazy)
    {
      writer.writeLong(TipoCusto.class, ((CustoUsuarioLazy) entity).getIdTipoCusto());
    }
    else
    {
      // A missing TipoCusto is stored as 0L, and that 0 occupies the same slot readOthers later
      // reads as the TipoCusto reference.
      writer.writeLong(TipoCusto.class, entity.getTipoCusto() != null ? entity.getTipoCusto().getIdTipoCusto() : 0L);
    }

    writer.writeBigDecimal(entity.getValor());

    if (entity instanceof CustoUsuarioLazy)
    {
      writer.writeLong(Local.class, ((CustoUsuarioLazy) entity).getIdLocalFilial());
    }
    else
    {
      writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
    }

    writer.writeByte(entity.getIdnAtivo());

    if (entity instanceof CustoUsuarioLazy)
    {
      writer.writeLong(Usuario.class, ((CustoUsuarioLazy) entity).getIdUsuario());
    }
    else
    {
      writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
    }

  }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
  {
    return 1216039528L;
  }

  /**
   * {@inheritDoc}
   */
  public Class getParentEntity() 
  {
    // No parent entity is declared, and getParentFieldIndex returns 0 alongside this absence.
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
