/*
 * Converts ChamadoUsuarioPermissao entities to and from the persistence stream through IMapper.
 * The two fields, usuarioPermitido and then grupoUsuario, are handled in the order getFields lists
 * them. read consumes nothing, so readOthers reads both fields, and write emits both in one pass.
 * Each reference is stored as a long id. A lazy instance keeps only that id, while a full instance
 * holds the referenced object resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoUsuarioPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoUsuarioPermissao;

public class ChamadoUsuarioPermissaoMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pPK) {
    IPrimaryKey ipk = new ChamadoUsuarioPermissao();
    ipk.setPK(pPK);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pPK) {
    ILazy il = new ChamadoUsuarioPermissaoLazy();
    il.setPK(pPK);
    return il;
  }

  @Override
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    ChamadoUsuarioPermissao entity = (ChamadoUsuarioPermissao) pPK;
    return entity;
  }

  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    ChamadoUsuarioPermissao entity = (ChamadoUsuarioPermissao) pPK;
    // A lazy instance takes the raw long through its own setter, while a full entity receives the
    // Usuario resolved by readObject. In both cases write stores the field as a long id.
    if (pPK instanceof ILazy) {
    ((ChamadoUsuarioPermissaoLazy) entity).setUsuarioPermitido(reader.readLong());
    } else {
    entity.setUsuarioPermitido((Usuario) reader.readObject(Usuario.class));
    }
    if (pPK instanceof ILazy) {
    ((ChamadoUsuarioPermissaoLazy) entity).setGrupoUsuario(reader.readLong());
    } else {
    entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
    }
    return entity;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    return new String[] {"usuarioPermitido", "grupoUsuario"};
  }

  @Override
  public String[] getIndexes() {
    return new String[] {"usuarioPermitido", "grupoUsuario"};
  }

  @Override
  public void write(IEntityWriter writer, IPrimaryKey pPK) throws PersistenceException {
    ChamadoUsuarioPermissao entity = (ChamadoUsuarioPermissao) pPK;
    if (entity instanceof ChamadoUsuarioPermissaoLazy) {
    writer.writeLong(Usuario.class, ((ChamadoUsuarioPermissaoLazy) entity).getIdUsuarioPermitido());
    } else {
    // A missing user is written as id 0. The (long) 0. cast turns the double literal into 0L, the
    // same value the int 0 in the grupoUsuario branch widens to.
    writer.writeLong(Usuario.class, (entity.getUsuarioPermitido() != null ? entity.getUsuarioPermitido().getIdUsuario() : (long) 0.));
    }
    if (entity instanceof ChamadoUsuarioPermissaoLazy) {
    writer.writeLong(GrupoUsuario.class, ((ChamadoUsuarioPermissaoLazy) entity).getIdGrupoUsuario());
    } else {
    writer.writeLong(GrupoUsuario.class, (entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0));
    }
  }

  @Override
  public long getSignature() {
    return 2164407942L;
  }

  @Override
  public Class getParentEntity() {
    // No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
    return null;
  }

  @Override
  public int getParentFieldIndex() {
    return 0;
  }
}
