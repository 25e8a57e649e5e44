/*
 * Maps ParametroUsuario, which ties one Parametro to one Usuario with a string valor, to and from
 * a positional stream. All three fields are read in read, readOthers consumes nothing, and write
 * emits them in the same order: the parametro id, the usuario id, then valor. The references are
 * long ids: raw on lazy instances, resolved with readObject on full ones, and written as 0 when
 * null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParametroUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import java.util.ArrayList;

public class ParametroUsuarioMapper implements IMapper
{

  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ParametroUsuario();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ParametroUsuarioLazy();
    iLazy.setPK(pk);
    return iLazy;
  }
  
  /**
   * Both references come before valor, matching write and getFields. Changing the order on one
   * side only would pair values with the wrong setters.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParametroUsuario entity = (ParametroUsuario)ipk;
    if (ipk instanceof ILazy)
    {
      ((ParametroUsuarioLazy)entity).setParametro(reader.readLong());
    }
    else
    {
      entity.setParametro((Parametro)reader.readObject(Parametro.class));
    }
    if (ipk instanceof ILazy)
    {
      ((ParametroUsuarioLazy)entity).setUsuario(reader.readLong());
    }
    else
    {
      entity.setUsuario((Usuario)reader.readObject(Usuario.class));
    }
    entity.setValor(reader.readString());
    return entity;
  }
  
  /**
   * Returns the instance unchanged, because read has already taken every field of this record.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParametroUsuario entity = (ParametroUsuario)ipk;
    return entity;
  }
  
  public String[] getFields() throws PersistenceException
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("parametro");
    list.add("usuario");
    list.add("valor");
    return list.toArray(new String[list.size()]);
  }
  
  /**
   * Identical to getFields, so all three stored fields are indexed.
   */
  public String[] getIndexes()
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("parametro");
    list.add("usuario");
    list.add("valor");
    return list.toArray(new String[list.size()]);
  }
  
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ParametroUsuario entity = (ParametroUsuario)ipk;
    // A lazy instance writes its stored id. A full one writes getIdParametro of the referenced
    // Parametro, or 0 when none is set.
    if (entity instanceof ParametroUsuarioLazy)
    {
      writer.writeLong(Parametro.class, ((ParametroUsuarioLazy)entity).getIdParametro());
    }
    else
    {
      writer.writeLong(Parametro.class, entity.getParametro() != null ? entity.getParametro().getIdParametro() : 0);
    }
    // The usuario reference follows the same rule and comes before valor, as in read.
    if (entity instanceof ParametroUsuarioLazy)
    {
      writer.writeLong(Usuario.class, ((ParametroUsuarioLazy)entity).getIdUsuario());
    }
    else
    {
      writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
    }
    writer.writeString(entity.getValor());
  }
  
  public long getSignature()
  {
    return 3932976476L;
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
