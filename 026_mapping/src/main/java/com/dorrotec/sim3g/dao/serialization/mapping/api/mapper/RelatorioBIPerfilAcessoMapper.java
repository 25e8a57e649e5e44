/*
 * Stores and restores the link between an access profile and a report, as two long keys in a fixed
 * order. write emits the profile key and then the report key, and readOthers reads them back in
 * that order. On a lazy instance the keys are kept as read; on an eager one they are resolved into
 * PerfilAcesso and RelatorioBI objects. The factory methods create the entity with its primary key
 * already set, and readOthers completes it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIPerfilAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;

public class RelatorioBIPerfilAcessoMapper  implements IMapper
{
   @Override
   public long getSignature ()
   {
      // Fixed constant returned on every call; editing the fields does not change it.
      return 2413748992L;
   }

   @Override
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new RelatorioBIPerfilAcesso();
      ipk.setPK(pk);
      return ipk;
   }

   @Override
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new RelatorioBIPerfilAcessoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   @Override
   public Class getParentEntity ()
   {
      // No parent entity is declared; getParentFieldIndex returns 0 alongside it.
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
      // Casts and returns without consuming any stream data; the two references are read in
      // readOthers.
      final RelatorioBIPerfilAcesso entity = (RelatorioBIPerfilAcesso)ipk;
      return entity;
   }

   @Override
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPerfilAcesso entity = (RelatorioBIPerfilAcesso)ipk;
      // A lazy instance stores the raw profile key, and an eager one gets a full PerfilAcesso from
      // the reader. One slot is used either way, so the report slot follows in step.
      if (ipk instanceof ILazy)
            ((RelatorioBIPerfilAcessoLazy)entity).setPerfilAcesso(reader.readLong());
         else
            entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
      // The report reference uses RelatorioBI and its key, unlike the folder links in the mappers
      // above.
      if (ipk instanceof ILazy)
            ((RelatorioBIPerfilAcessoLazy)entity).setRelatorioBI(reader.readLong());
         else
            entity.setRelatorioBI((RelatorioBI)reader.readObject(RelatorioBI.class));

      return entity;
   }

   @Override
   public String[] getFields () throws PersistenceException
   {
      // Same order as write and readOthers; also returned as the indexes.
      return new String[] { "perfilAcesso", "relatorioBI" };
   }

   @Override
   public String[] getIndexes ()
   {
      return new String[] { "perfilAcesso", "relatorioBI" };
   }


   @Override
   public void write (final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPerfilAcesso entity = (RelatorioBIPerfilAcesso)ipk;
      // A missing profile on an eager entity is written as 0, so that writing never calls a method
      // on a null reference; the report slot uses the same rule.
      if (entity instanceof RelatorioBIPerfilAcessoLazy)
         writer.writeLong(PerfilAcesso.class, ((RelatorioBIPerfilAcessoLazy)entity).getIdPerfilAcesso());
      else
         writer.writeLong(PerfilAcesso.class, (entity.getPerfilAcesso() != null) ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
      if (entity instanceof RelatorioBIPerfilAcessoLazy)
         writer.writeLong(RelatorioBI.class, ((RelatorioBIPerfilAcessoLazy)entity).getIdRelatorioBI());
      else
         writer.writeLong(RelatorioBI.class, (entity.getRelatorioBI() != null) ? entity.getRelatorioBI().getIdRelatorioBI() : 0);
   }
}
