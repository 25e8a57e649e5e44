/*
 * Converts the link between a Usuario and a HorarioLaboral to and from the persistence stream.
 * createInstance or createLazyInstance builds an empty object that holds only the primary key.
 * read then fills the one byte flag, and readOthers fills the two references, in the order write
 * emits them: flag, user, schedule. A lazy object carries each reference as a bare long id. A full
 * object gets each reference resolved through readObject when read, and reduced to its id when
 * written.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioHorarioLaboralLazy;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;

public class UsuarioHorarioLaboralMapper implements IMapper {


  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new UsuarioHorarioLaboral();
    ipk.setPK(pk);
    return ipk;

  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new UsuarioHorarioLaboralLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    // The cast throws ClassCastException if the caller passes a key object of any other entity
    // type.
    UsuarioHorarioLaboral entity = (UsuarioHorarioLaboral) ipk;

    entity.setIdnBloquearAcesso(reader.readByte());

    return entity;

  }


  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    UsuarioHorarioLaboral entity = (UsuarioHorarioLaboral)ipk;


    // The ILazy test picks the branch. The lazy cast then needs the object from
    // createLazyInstance, which is both a UsuarioHorarioLaboral and a UsuarioHorarioLaboralLazy.
    if (ipk instanceof ILazy) {
      ((UsuarioHorarioLaboralLazy)entity).setUsuario(reader.readLong());
    } else {
      entity.setUsuario((Usuario)reader.readObject(Usuario.class));
    }


    if (ipk instanceof ILazy) {
      ((UsuarioHorarioLaboralLazy)entity).setHorarioLaboral(reader.readLong());
    } else {
      entity.setHorarioLaboral((HorarioLaboral)reader.readObject(HorarioLaboral.class));
    }


    return entity;
  }

  public String[] getFields() throws PersistenceException {

    // The names follow the stream order used by write. Reordering them here without also
    // reordering write, read and readOthers puts them out of step.
    return new String[] { "idnBloquearAcesso", "usuario", "horarioLaboral",  };

  }

  public String[] getIndexes() {
    return new String[] { "idnBloquearAcesso", "usuario", "horarioLaboral",  };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    UsuarioHorarioLaboral entity = (UsuarioHorarioLaboral)ipk;

    writer.writeByte(entity.getIdnBloquearAcesso());

    if (entity instanceof UsuarioHorarioLaboralLazy) {
      writer.writeLong(Usuario.class, ((UsuarioHorarioLaboralLazy)entity).getIdUsuario());
    } else {
      // A missing user is stored as id 0L; an eager entity whose user has id 15 writes 15.
      writer.writeLong(Usuario.class, null != entity.getUsuario() ? entity.getUsuario().getIdUsuario() : 0L);
    }


    if (entity instanceof UsuarioHorarioLaboralLazy) {
      writer.writeLong(HorarioLaboral.class, ((UsuarioHorarioLaboralLazy)entity).getIdHorarioLaboral());
    } else {
      writer.writeLong(HorarioLaboral.class, null != entity.getHorarioLaboral() ? entity.getHorarioLaboral().getIdHorarioLaboral() : 0L);
    }

  }

  public long getSignature() {
    return 360314694L;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
