/*
 * Stores and restores the link between an access profile and a report folder through the entity
 * reader and writer. write emits the profile key and then the folder key as longs, and readOthers
 * reads the two slots back in the same order. A lazy instance keeps the raw keys, while an eager
 * instance has both resolved into PerfilAcesso and RelatorioBIPasta objects. The factory methods
 * set the primary key first, so the read methods only add the field values.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIPastaPerAceLazy;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;

public class RelatorioBIPastaPerAceMapper  implements IMapper
{
   @Override
   public long getSignature ()
   {
      // Fixed constant returned on every call; it does not change with the field list.
      return 1854667575L;
   }

   @Override
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new RelatorioBIPastaPerAce();
      ipk.setPK(pk);
      return ipk;
   }

   @Override
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new RelatorioBIPastaPerAceLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   @Override
   public Class getParentEntity ()
   {
      // No parent entity, so the parent field index of 0 below goes with this null.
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
      // Only casts; no stream data is read here, so the link's fields are left for readOthers.
      final RelatorioBIPastaPerAce entity = (RelatorioBIPastaPerAce)ipk;
      return entity;
   }

   @Override
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPastaPerAce entity = (RelatorioBIPastaPerAce)ipk;
      // A lazy instance stores the profile key as read; an eager one asks the reader for a full
      // PerfilAcesso. Either branch uses exactly one slot, so the folder read after it lines up.
      if (ipk instanceof ILazy)
            ((RelatorioBIPastaPerAceLazy)entity).setPerfilAcesso(reader.readLong());
         else
            entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
      if (ipk instanceof ILazy)
            ((RelatorioBIPastaPerAceLazy)entity).setRelatorioBIPasta(reader.readLong());
         else
            entity.setRelatorioBIPasta((RelatorioBIPasta)reader.readObject(RelatorioBIPasta.class));

      return entity;
   }

   @Override
   public String[] getFields () throws PersistenceException
   {
      // Same order as write; the same names double as the indexes.
      return new String[] { "perfilAcesso", "relatorioBIPasta" };
   }

   @Override
   public String[] getIndexes ()
   {
      return new String[] { "perfilAcesso", "relatorioBIPasta" };
   }


   @Override
   public void write (final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPastaPerAce entity = (RelatorioBIPastaPerAce)ipk;
      // An eager entity with no profile writes 0 in the first slot. For example, profile 7 linked
      // to folder 15 is written as 7 then 15, and a missing profile as 0 then 15.
      if (entity instanceof RelatorioBIPastaPerAceLazy)
         writer.writeLong(PerfilAcesso.class, ((RelatorioBIPastaPerAceLazy)entity).getIdPerfilAcesso());
      else
         writer.writeLong(PerfilAcesso.class, (entity.getPerfilAcesso() != null) ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
      if (entity instanceof RelatorioBIPastaPerAceLazy)
         writer.writeLong(RelatorioBIPasta.class, ((RelatorioBIPastaPerAceLazy)entity).getIdRelatorioBIPasta());
      else
         writer.writeLong(RelatorioBIPasta.class, (entity.getRelatorioBIPasta() != null) ? entity.getRelatorioBIPasta().getIdRelatorioBIPasta() : 0);
   }
}
