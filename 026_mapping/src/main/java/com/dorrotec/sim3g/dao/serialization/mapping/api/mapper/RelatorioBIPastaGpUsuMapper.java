/*
 * Stores and restores the link between a user group and a report folder through the entity reader
 * and writer. Each side of the link is saved as one long key. write puts out the group key and
 * then the folder key, and readOthers must take them back in that same order. On a lazy instance
 * the raw keys are kept as read; on an eager one both sides are resolved into full objects.
 * createInstance and createLazyInstance build the empty entity with its key already set, and the
 * read methods then fill it in.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIPastaGpUsuLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;

public class RelatorioBIPastaGpUsuMapper  implements IMapper
{
   @Override
   public long getSignature ()
   {
      // Fixed constant returned on every call; it is not computed from the fields, so changing the
      // field layout leaves it unchanged.
      return 612177439L;
   }

   @Override
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new RelatorioBIPastaGpUsu();
      ipk.setPK(pk);
      return ipk;
   }

   @Override
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new RelatorioBIPastaGpUsuLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   @Override
   public Class getParentEntity ()
   {
      // No parent entity is declared, and getParentFieldIndex returns 0 to go with this null.
      return null;
   }

   @Override
   public int getParentFieldIndex ()
   {
      return 0;
   }

   @Override
   public IPrimaryKey read (final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
   {
      // read only casts and returns the instance without taking anything from the stream, so every
      // stored value is filled in by readOthers.
      final RelatorioBIPastaGpUsu entity = (RelatorioBIPastaGpUsu)ipk;
      return entity;
   }

   @Override
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPastaGpUsu entity = (RelatorioBIPastaGpUsu)ipk;
      // A lazy instance keeps only the group key as read, while an eager one gets a resolved
      // GrupoUsuario. Both branches take the same slot, so the folder read that follows stays
      // aligned with what write produced.
      if (ipk instanceof ILazy)
            ((RelatorioBIPastaGpUsuLazy)entity).setGrupoUsuario(reader.readLong());
         else
            entity.setGrupoUsuario((GrupoUsuario)reader.readObject(GrupoUsuario.class));
      if (ipk instanceof ILazy)
            ((RelatorioBIPastaGpUsuLazy)entity).setRelatorioBIPasta(reader.readLong());
         else
            entity.setRelatorioBIPasta((RelatorioBIPasta)reader.readObject(RelatorioBIPasta.class));

      return entity;
   }

   @Override
   public String[] getFields () throws PersistenceException
   {
      // Listed in the same order that write and readOthers use; the same two names are returned as
      // the index list.
      return new String[] { "grupoUsuario", "relatorioBIPasta" };
   }

   @Override
   public String[] getIndexes ()
   {
      return new String[] { "grupoUsuario", "relatorioBIPasta" };
   }


   @Override
   public void write (final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPastaGpUsu entity = (RelatorioBIPastaGpUsu)ipk;
      // A lazy entity writes the key it already holds. An eager one writes the referenced group's
      // id, or 0 when no group is set, so a link with no group to folder 42 is written as 0
      // followed by 42.
      if (entity instanceof RelatorioBIPastaGpUsuLazy)
         writer.writeLong(GrupoUsuario.class, ((RelatorioBIPastaGpUsuLazy)entity).getIdGrupoUsuario());
      else
         writer.writeLong(GrupoUsuario.class, (entity.getGrupoUsuario() != null) ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0);
      if (entity instanceof RelatorioBIPastaGpUsuLazy)
         writer.writeLong(RelatorioBIPasta.class, ((RelatorioBIPastaGpUsuLazy)entity).getIdRelatorioBIPasta());
      else
         writer.writeLong(RelatorioBIPasta.class, (entity.getRelatorioBIPasta() != null) ? entity.getRelatorioBIPasta().getIdRelatorioBIPasta() : 0);
   }
}
