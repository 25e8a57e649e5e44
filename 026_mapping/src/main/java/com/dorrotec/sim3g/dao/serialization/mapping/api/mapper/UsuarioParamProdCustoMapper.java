/*
 * Serializes the link between a Usuario and a ParametroProdutivCusto, an entity made only of two
 * references. read has no scalar fields to consume and returns its argument after the cast, so
 * readOthers handles all the stream data: the ParametroProdutivCusto reference first, then the
 * Usuario. write emits them in that same order. Each is a long id taken either from the lazy
 * object or from the loaded entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioParamProdCustoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;

public class UsuarioParamProdCustoMapper implements IMapper {


  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new UsuarioParamProdCusto();
    ipk.setPK(pk);
    return ipk;

  }

  /**
   * The returned lazy object starts with only its key. readOthers later gives it the two reference
   * ids without loading the entities.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new UsuarioParamProdCustoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    // The cast still runs, so passing a key object of another type fails here even though nothing
    // is read.
    UsuarioParamProdCusto entity = (UsuarioParamProdCusto) ipk;


    return entity;

  }


  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioParamProdCusto entity = (UsuarioParamProdCusto)ipk;


    // Reading the parameter before the user matches write. Swapping the order on one side alone
    // would store each id in the other field.
    if (ipk instanceof ILazy) {
      ((UsuarioParamProdCustoLazy)entity).setParametroProdutivCusto(reader.readLong());
    } else {
      entity.setParametroProdutivCusto((ParametroProdutivCusto)reader.readObject(ParametroProdutivCusto.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioParamProdCustoLazy)entity).setUsuario(reader.readLong());
    } else {
      entity.setUsuario((Usuario)reader.readObject(Usuario.class));
    }


    return entity;
  }

  public String[] getFields() throws PersistenceException {

    // Two names, matching the two references in stream order.
    return new String[] { "parametroProdutivCusto", "usuario",  };

  }

  public String[] getIndexes() {
    return new String[] { "parametroProdutivCusto", "usuario",  };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    UsuarioParamProdCusto entity = (UsuarioParamProdCusto)ipk;


    if (entity instanceof UsuarioParamProdCustoLazy) {
      writer.writeLong(ParametroProdutivCusto.class, ((UsuarioParamProdCustoLazy)entity).getIdParametroProdutivCusto());
    } else {
      // A null ParametroProdutivCusto becomes 0L; one whose id is 12 is written as 12.
      writer.writeLong(ParametroProdutivCusto.class, null != entity.getParametroProdutivCusto() ? entity.getParametroProdutivCusto().getIdParametroProdutivCusto() : 0L);
    }


    if (entity instanceof UsuarioParamProdCustoLazy) {
      writer.writeLong(Usuario.class, ((UsuarioParamProdCustoLazy)entity).getIdUsuario());
    } else {
      writer.writeLong(Usuario.class, null != entity.getUsuario() ? entity.getUsuario().getIdUsuario() : 0L);
    }


  }

  public long getSignature() {
    return 2036510646L;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
