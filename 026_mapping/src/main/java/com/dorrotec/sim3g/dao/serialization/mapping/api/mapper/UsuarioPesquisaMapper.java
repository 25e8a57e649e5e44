/*
 * Serializes UsuarioPesquisa, which holds four references and no scalar fields: Pesquisa, Usuario,
 * GrupoUsuario and PerfilAcesso. read only casts and returns, so readOthers consumes all four
 * references in the order write emits them. Each object begins from createInstance or
 * createLazyInstance with just its primary key. Lazy objects receive raw long ids, and full ones
 * receive entities resolved through readObject. On output a missing reference becomes 0L.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioPesquisaLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;

public class UsuarioPesquisaMapper implements IMapper {


  /**
   * The returned full object has only its key set; its references stay unset until readOthers
   * fills them.
   */
  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new UsuarioPesquisa();
    ipk.setPK(pk);
    return ipk;

  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new UsuarioPesquisaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * read makes no call on the reader, so the reader stays at the first reference for readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioPesquisa entity = (UsuarioPesquisa) ipk;


    return entity;

  }


  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioPesquisa entity = (UsuarioPesquisa)ipk;


    // Each block decides by ILazy, and the lazy branch casts to UsuarioPesquisaLazy, so only lazy
    // objects of that class pass the cast.
    if (ipk instanceof ILazy) {
      ((UsuarioPesquisaLazy)entity).setPesquisa(reader.readLong());
    } else {
      entity.setPesquisa((Pesquisa)reader.readObject(Pesquisa.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioPesquisaLazy)entity).setUsuario(reader.readLong());
    } else {
      entity.setUsuario((Usuario)reader.readObject(Usuario.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioPesquisaLazy)entity).setGrupoUsuario(reader.readLong());
    } else {
      entity.setGrupoUsuario((GrupoUsuario)reader.readObject(GrupoUsuario.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioPesquisaLazy)entity).setPerfilAcesso(reader.readLong());
    } else {
      entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
    }


    return entity;
  }

  public String[] getFields() throws PersistenceException {

    // The order matches the four values in the stream, so write, readOthers and this list must
    // change together.
    return new String[] { "pesquisa", "usuario", "grupoUsuario", "perfilAcesso",  };

  }

  public String[] getIndexes() {
    return new String[] { "pesquisa", "usuario", "grupoUsuario", "perfilAcesso",  };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    UsuarioPesquisa entity = (UsuarioPesquisa)ipk;


    // Lazy objects write the id they hold without loading the Pesquisa, so a lazy entity that is
    // read and written again keeps its ids as read.
    if (entity instanceof UsuarioPesquisaLazy) {
      writer.writeLong(Pesquisa.class, ((UsuarioPesquisaLazy)entity).getIdPesquisa());
    } else {
      writer.writeLong(Pesquisa.class, null != entity.getPesquisa() ? entity.getPesquisa().getIdPesquisa() : 0L);
    }


    if (entity instanceof UsuarioPesquisaLazy) {
      writer.writeLong(Usuario.class, ((UsuarioPesquisaLazy)entity).getIdUsuario());
    } else {
      writer.writeLong(Usuario.class, null != entity.getUsuario() ? entity.getUsuario().getIdUsuario() : 0L);
    }


    if (entity instanceof UsuarioPesquisaLazy) {
      writer.writeLong(GrupoUsuario.class, ((UsuarioPesquisaLazy)entity).getIdGrupoUsuario());
    } else {
      // With grupoUsuario null the value 0L is written; with a group of id 9 the value 9 is
      // written.
      writer.writeLong(GrupoUsuario.class, null != entity.getGrupoUsuario() ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0L);
    }


    if (entity instanceof UsuarioPesquisaLazy) {
      writer.writeLong(PerfilAcesso.class, ((UsuarioPesquisaLazy)entity).getIdPerfilAcesso());
    } else {
      writer.writeLong(PerfilAcesso.class, null != entity.getPerfilAcesso() ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0L);
    }

  }

  public long getSignature() {
    return 1724816580L;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
