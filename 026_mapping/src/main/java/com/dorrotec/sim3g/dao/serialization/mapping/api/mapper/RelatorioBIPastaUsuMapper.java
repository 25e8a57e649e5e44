/*
 * Stores and restores the link between a user and a report folder. write puts out the user key and
 * then the folder key as longs, and readOthers consumes them in that order. A lazy instance keeps
 * the raw keys, and an eager instance resolves them into Usuario and RelatorioBIPasta objects.
 * createInstance and createLazyInstance set the primary key before readOthers fills in the rest.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIPastaUsuLazy;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RelatorioBIPastaUsuMapper  implements IMapper
{
   @Override
   public long getSignature ()
   {
      // Fixed constant returned on every call, not derived from the fields below.
      return 3987022991L;
   }

   @Override
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new RelatorioBIPastaUsu();
      ipk.setPK(pk);
      return ipk;
   }

   @Override
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new RelatorioBIPastaUsuLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   @Override
   public Class getParentEntity ()
   {
      // This mapper declares no parent entity; the matching parent field index is 0.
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
      // read leaves the stream untouched and returns the cast instance, so readOthers supplies
      // both fields.
      final RelatorioBIPastaUsu entity = (RelatorioBIPastaUsu)ipk;
      return entity;
   }

   @Override
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPastaUsu entity = (RelatorioBIPastaUsu)ipk;
      // The user slot: a lazy instance keeps the long key, and an eager one receives a resolved
      // Usuario. The folder slot follows it directly.
      if (ipk instanceof ILazy)
            ((RelatorioBIPastaUsuLazy)entity).setUsuario(reader.readLong());
         else
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
      if (ipk instanceof ILazy)
            ((RelatorioBIPastaUsuLazy)entity).setRelatorioBIPasta(reader.readLong());
         else
            entity.setRelatorioBIPasta((RelatorioBIPasta)reader.readObject(RelatorioBIPasta.class));

      return entity;
   }

   @Override
   public String[] getFields () throws PersistenceException
   {
      // Field names in write order, also reused as the index list.
      return new String[] { "usuario", "relatorioBIPasta" };
   }

   @Override
   public String[] getIndexes ()
   {
      return new String[] { "usuario", "relatorioBIPasta" };
   }


   @Override
   public void write (final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPastaUsu entity = (RelatorioBIPastaUsu)ipk;
      // A lazy entity writes the user key it holds. An eager one writes the user's id, or 0 when
      // no user is set, and the folder slot is handled the same way.
      if (entity instanceof RelatorioBIPastaUsuLazy)
         writer.writeLong(Usuario.class, ((RelatorioBIPastaUsuLazy)entity).getIdUsuario());
      else
         writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
      if (entity instanceof RelatorioBIPastaUsuLazy)
         writer.writeLong(RelatorioBIPasta.class, ((RelatorioBIPastaUsuLazy)entity).getIdRelatorioBIPasta());
      else
         writer.writeLong(RelatorioBIPasta.class, (entity.getRelatorioBIPasta() != null) ? entity.getRelatorioBIPasta().getIdRelatorioBIPasta() : 0);
   }
}
