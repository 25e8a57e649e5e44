/*
 * Converts a GrupoUsuHorLaboral, which holds an idnBloquearAcesso byte plus references to a
 * GrupoUsuario and a HorarioLaboral, to and from an entity stream. It also creates blank full or
 * lazy instances by key. read takes the byte and readOthers takes the two references, each stored
 * as one long id. A lazy instance keeps the id as a bare long, while a full instance resolves it
 * with readObject. Because there are no list fields, getIndexes repeats getFields in full.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoUsuHorLaboralLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

public class GrupoUsuHorLaboralMapper implements IMapper
{
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new GrupoUsuHorLaboral ();

      ipk.setPK (pk);
      return ipk;
   }
   
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new GrupoUsuHorLaboralLazy ();

      iLazy.setPK (pk);
      return iLazy;
   }
   
   public IPrimaryKey read (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoUsuHorLaboral entity = (GrupoUsuHorLaboral) ipk;

      // Only the byte is read here; the reader then stands at the grupoUsuario id.
      entity.setIdnBloquearAcesso (reader.readByte ());
      return entity;
   }
   
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoUsuHorLaboral entity = (GrupoUsuHorLaboral) ipk;

      // grupoUsuario must be read before horarioLaboral, matching the two writeLong calls in
      // write.
      if (ipk instanceof ILazy)
         ((GrupoUsuHorLaboralLazy) entity).setGrupoUsuario (reader.readLong ());
      else
         entity.setGrupoUsuario ((GrupoUsuario) reader.readObject (GrupoUsuario.class));
      if (ipk instanceof ILazy)
         ((GrupoUsuHorLaboralLazy) entity).setHorarioLaboral (reader.readLong ());
      else
         entity.setHorarioLaboral ((HorarioLaboral) reader.readObject (HorarioLaboral.class));
      return entity;
   }
   
   public String[] getFields ()
      throws PersistenceException
   {
      return new String[] { "idnBloquearAcesso", "grupoUsuario", "horarioLaboral" };
   }
   
   public String[] getIndexes ()
   {
      // These are the same three names as getFields, since the entity has no list to exclude.
      return new String[] { "idnBloquearAcesso", "grupoUsuario", "horarioLaboral" };
   }
   
   public void write (final IEntityWriter writer, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoUsuHorLaboral entity = (GrupoUsuHorLaboral) ipk;

      writer.writeByte (entity.getIdnBloquearAcesso ());
      // A lazy entity writes its stored id. A full entity writes the referenced id, or 0 when
      // grupoUsuario is null.
      if (entity instanceof GrupoUsuHorLaboralLazy)
         writer.writeLong (GrupoUsuario.class, ((GrupoUsuHorLaboralLazy) entity).getIdGrupoUsuario ());
      else
         writer.writeLong (GrupoUsuario.class, entity.getGrupoUsuario () != null ? entity.getGrupoUsuario ().getIdGrupoUsuario () : 0);
      // horarioLaboral follows the same rule, so a record with no HorarioLaboral is stored as 0.
      if (entity instanceof GrupoUsuHorLaboralLazy)
         writer.writeLong (HorarioLaboral.class, ((GrupoUsuHorLaboralLazy) entity).getIdHorarioLaboral ());
      else
         writer.writeLong (HorarioLaboral.class, entity.getHorarioLaboral () != null ? entity.getHorarioLaboral ().getIdHorarioLaboral () : 0);
   }
   
   public long getSignature ()
   {
      // The literal exceeds Integer.MAX_VALUE (2147483647), so the L suffix is required.
      return 2402610945L;
   }
   
   public Class getParentEntity ()
   {
      // No parent entity is declared, and the parent field index is 0 alongside it.
      return null;
   }
   
   public int getParentFieldIndex ()
   {
      return 0;
   }
}
