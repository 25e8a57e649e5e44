/*
 * Stores and restores a report's system entry: a position key string followed by a reference to a
 * RelatorioBI. write emits the string and then the report key as a long, and readOthers reads them
 * back in the same order. On a lazy instance the report key is kept raw; on an eager one it is
 * resolved into a RelatorioBI object. The factory methods set the primary key before readOthers
 * fills in these two values.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBISistemaLazy;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;

public class RelatorioBISistemaMapper  implements IMapper
{
   @Override
   public long getSignature ()
   {
      // Fixed constant returned on every call, independent of the fields.
      return 3538585404L;
   }

   @Override
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new RelatorioBISistema();
      ipk.setPK(pk);
      return ipk;
   }

   @Override
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new RelatorioBISistemaLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   @Override
   public Class getParentEntity ()
   {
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
      // No data is read here; readOthers fills in both values.
      final RelatorioBISistema entity = (RelatorioBISistema)ipk;
      return entity;
   }

   @Override
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBISistema entity = (RelatorioBISistema)ipk;
      // The string comes first because write emits it before the report key; swapping the two
      // would misread both.
      entity.setChavePosicao(reader.readString());
      // A lazy instance keeps the report key as read, and an eager one gets a resolved
      // RelatorioBI.
      if (ipk instanceof ILazy)
            ((RelatorioBISistemaLazy)entity).setRelatorioBI(reader.readLong());
         else
            entity.setRelatorioBI((RelatorioBI)reader.readObject(RelatorioBI.class));

      return entity;
   }

   @Override
   public String[] getFields () throws PersistenceException
   {
      // The position key and the report reference, in write order; both are indexed as well.
      return new String[] { "chavePosicao", "relatorioBI" };
   }

   @Override
   public String[] getIndexes ()
   {
      return new String[] { "chavePosicao", "relatorioBI" };
   }


   @Override
   public void write (final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBISistema entity = (RelatorioBISistema)ipk;
      writer.writeString(entity.getChavePosicao());
      // An eager entity with no report writes 0 after the position string, and a lazy one writes
      // the key it holds.
      if (entity instanceof RelatorioBISistemaLazy)
         writer.writeLong(RelatorioBI.class, ((RelatorioBISistemaLazy)entity).getIdRelatorioBI());
      else
         writer.writeLong(RelatorioBI.class, (entity.getRelatorioBI() != null) ? entity.getRelatorioBI().getIdRelatorioBI() : 0);
   }
}
