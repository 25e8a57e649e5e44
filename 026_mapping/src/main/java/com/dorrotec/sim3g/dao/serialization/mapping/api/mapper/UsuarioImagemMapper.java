/*
 * Serializes UsuarioImagem entities. read takes the description string, and readOthers takes the
 * owning user, an order number and two byte arrays; write emits the same five values in that
 * order. Objects come from createInstance or createLazyInstance holding only their key. The lazy
 * kind keeps the user as a raw long id instead of a loaded Usuario.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;

public class UsuarioImagemMapper implements IMapper {


  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new UsuarioImagem();
    ipk.setPK(pk);
    return ipk;

  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new UsuarioImagemLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioImagem entity = (UsuarioImagem) ipk;

    entity.setDescricao(reader.readString());

    return entity;

  }


  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioImagem entity = (UsuarioImagem)ipk;


    // The user is the only reference. ordem, imagem and miniatura below are read the same way for
    // lazy and full objects.
    if (ipk instanceof ILazy) {
      ((UsuarioImagemLazy)entity).setUsuario(reader.readLong());
    } else {
      entity.setUsuario((Usuario)reader.readObject(Usuario.class));
    }

    entity.setOrdem(reader.readLong());

    // The two byte arrays are read back to back, so imagem must stay before miniatura both here
    // and in write.
    entity.setImagem(reader.readByteArray());

    entity.setMiniatura(reader.readByteArray());


    return entity;
  }

  public String[] getFields() throws PersistenceException {

    return new String[] { "descricao", "usuario", "ordem", "imagem", "miniatura",  };

  }

  public String[] getIndexes() {
    return new String[] { "descricao", "usuario", "ordem", "imagem", "miniatura",  };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    UsuarioImagem entity = (UsuarioImagem)ipk;

    writer.writeString(entity.getDescricao());

    if (entity instanceof UsuarioImagemLazy) {
      writer.writeLong(Usuario.class, ((UsuarioImagemLazy)entity).getIdUsuario());
    } else {
      // With no user attached the stored id is 0L, so a full entity with a null user writes the
      // same value as one whose user id is 0.
      writer.writeLong(Usuario.class, null != entity.getUsuario() ? entity.getUsuario().getIdUsuario() : 0L);
    }


    writer.writeLong(entity.getOrdem());
    writer.writeByteArray(entity.getImagem());
    writer.writeByteArray(entity.getMiniatura());

  }

  public long getSignature() {
    return 529743558L;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
