/*
 * Maps the link between a Usuario and a Local to the stream as one byte flag followed by five
 * references: TipoVinculoCliente, Local, Usuario, Segmento and Parceiro. read handles only the
 * flag and readOthers handles the five references, both consuming values in the order write
 * produces them. Objects start from createInstance or createLazyInstance carrying just the primary
 * key. For lazy objects each reference is a long id set directly on UsuarioLocalLazy. For full
 * ones readObject yields the referenced entity, and write turns it back into its id, or into 0L
 * when it is absent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

public class UsuarioLocalMapper implements IMapper {


  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new UsuarioLocal();
    ipk.setPK(pk);
    return ipk;

  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new UsuarioLocalLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioLocal entity = (UsuarioLocal) ipk;

    // Only this byte is read here and the references are left for readOthers. Because the byte
    // precedes the references in the stream, read has to run before readOthers.
    entity.setIdnUsuarioResponsavel(reader.readByte());

    return entity;

  }


  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioLocal entity = (UsuarioLocal)ipk;


    // All five blocks test the same ILazy condition. A lazy object passed in must be a
    // UsuarioLocalLazy, or the cast throws ClassCastException.
    if (ipk instanceof ILazy) {
      ((UsuarioLocalLazy)entity).setTipoVinculoCliente(reader.readLong());
    } else {
      entity.setTipoVinculoCliente((TipoVinculoCliente)reader.readObject(TipoVinculoCliente.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioLocalLazy)entity).setLocal(reader.readLong());
    } else {
      entity.setLocal((Local)reader.readObject(Local.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioLocalLazy)entity).setUsuario(reader.readLong());
    } else {
      entity.setUsuario((Usuario)reader.readObject(Usuario.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioLocalLazy)entity).setSegmento(reader.readLong());
    } else {
      entity.setSegmento((Segmento)reader.readObject(Segmento.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioLocalLazy)entity).setParceiro(reader.readLong());
    } else {
      entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
    }


    return entity;
  }

  public String[] getFields() throws PersistenceException {

    // Six names, one per value written, listed in the same order as the stream.
    return new String[] { "idnUsuarioResponsavel", "tipoVinculoCliente", "local", "usuario", "segmento", "parceiro",  };

  }

  public String[] getIndexes() {
    return new String[] { "idnUsuarioResponsavel", "tipoVinculoCliente", "local", "usuario", "segmento", "parceiro",  };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    UsuarioLocal entity = (UsuarioLocal)ipk;

    writer.writeByte(entity.getIdnUsuarioResponsavel());

    // write tests for the UsuarioLocalLazy class while readOthers tests for ILazy. Both checks
    // pick the same branch for the objects createLazyInstance makes.
    if (entity instanceof UsuarioLocalLazy) {
      writer.writeLong(TipoVinculoCliente.class, ((UsuarioLocalLazy)entity).getIdTipoVinculoCliente());
    } else {
      // A null TipoVinculoCliente is written as 0L; one with id 3 is written as 3.
      writer.writeLong(TipoVinculoCliente.class, null != entity.getTipoVinculoCliente() ? entity.getTipoVinculoCliente().getIdTipoVinculoCliente() : 0L);
    }


    if (entity instanceof UsuarioLocalLazy) {
      writer.writeLong(Local.class, ((UsuarioLocalLazy)entity).getIdLocal());
    } else {
      writer.writeLong(Local.class, null != entity.getLocal() ? entity.getLocal().getIdLocal() : 0L);
    }


    if (entity instanceof UsuarioLocalLazy) {
      writer.writeLong(Usuario.class, ((UsuarioLocalLazy)entity).getIdUsuario());
    } else {
      writer.writeLong(Usuario.class, null != entity.getUsuario() ? entity.getUsuario().getIdUsuario() : 0L);
    }


    if (entity instanceof UsuarioLocalLazy) {
      writer.writeLong(Segmento.class, ((UsuarioLocalLazy)entity).getIdSegmento());
    } else {
      writer.writeLong(Segmento.class, null != entity.getSegmento() ? entity.getSegmento().getIdSegmento() : 0L);
    }


    if (entity instanceof UsuarioLocalLazy) {
      writer.writeLong(Parceiro.class, ((UsuarioLocalLazy)entity).getIdParceiro());
    } else {
      writer.writeLong(Parceiro.class, null != entity.getParceiro() ? entity.getParceiro().getIdParceiro() : 0L);
    }

  }

  public long getSignature() {
    return 3102810616L;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
