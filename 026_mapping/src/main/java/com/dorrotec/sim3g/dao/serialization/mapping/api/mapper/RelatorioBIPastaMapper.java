/*
 * Stores and restores a report folder: its name, its creation date, the reference to its parent
 * folder and five one-to-many child lists. write puts out the name, the date, the parent key and
 * then each list, and readOthers reads them back in exactly that order, so these two methods and
 * getFields must always change together. A lazy folder keeps its parent as a raw long key, while
 * an eager one receives a resolved RelatorioBIPasta. For each child list, the reader and writer
 * receive the owning folder and the name of the field on the child class that points back to it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIPastaLazy;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;

public class RelatorioBIPastaMapper  implements IMapper
{
   @Override
   public long getSignature ()
   {
      // Fixed constant returned on every call, independent of the eight fields listed below.
      return 732641245L;
   }

   @Override
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new RelatorioBIPasta();
      ipk.setPK(pk);
      return ipk;
   }

   @Override
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new RelatorioBIPastaLazy();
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
      // Nothing is consumed here; the entity comes back exactly as createInstance or
      // createLazyInstance built it, and readOthers does all of the field reading.
      final RelatorioBIPasta entity = (RelatorioBIPasta)ipk;
      return entity;
   }

   @Override
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPasta entity = (RelatorioBIPasta)ipk;
      // The name and the date are read first because write puts them out first; reading them in
      // any other order would misalign every slot that follows.
      entity.setNome(reader.readString());
      entity.setDataCriacao(reader.readDate());
      // The parent folder slot: a lazy folder keeps the long key, and an eager folder resolves it
      // to a RelatorioBIPasta object.
      if (ipk instanceof ILazy)
            ((RelatorioBIPastaLazy)entity).setRelatorioBIPastaSuperior(reader.readLong());
         else
            entity.setRelatorioBIPastaSuperior((RelatorioBIPasta)reader.readObject(RelatorioBIPasta.class));
      // Subfolders are found through their relatorioBIPastaSuperior field, while the other four
      // lists use relatorioBIPasta. Each back-reference name must match a field in the child's
      // mapper; RelatorioBIPastaGpUsuMapper, for example, lists relatorioBIPasta.
      entity.setRelatorioBIPastaList((List<RelatorioBIPasta>)reader.readOneToManyList(ipk, RelatorioBIPasta.class, "relatorioBIPastaSuperior"));
      entity.setRelatorioBIList((List<RelatorioBI>)reader.readOneToManyList(ipk, RelatorioBI.class, "relatorioBIPasta"));
      entity.setRelatorioBIPastaPerAceList((List<RelatorioBIPastaPerAce>)reader.readOneToManyList(ipk, RelatorioBIPastaPerAce.class, "relatorioBIPasta"));
      entity.setRelatorioBIPastaGpUsuList((List<RelatorioBIPastaGpUsu>)reader.readOneToManyList(ipk, RelatorioBIPastaGpUsu.class, "relatorioBIPasta"));
      entity.setRelatorioBIPastaUsuList((List<RelatorioBIPastaUsu>)reader.readOneToManyList(ipk, RelatorioBIPastaUsu.class, "relatorioBIPasta"));

      return entity;
   }

   @Override
   public String[] getFields () throws PersistenceException
   {
      // Eight names in write order: three stored values followed by the five child lists.
      return new String[] { "nome", "dataCriacao", "relatorioBIPastaSuperior", "relatorioBIPastaList", "relatorioBIList", "relatorioBIPastaPerAceList", "relatorioBIPastaGpUsuList", "relatorioBIPastaUsuList" };
   }

   @Override
   public String[] getIndexes ()
   {
      // Only the name, the date and the parent reference are indexed; none of the child lists are.
      return new String[] { "nome", "dataCriacao", "relatorioBIPastaSuperior" };
   }


   @Override
   public void write (final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
   {
      final RelatorioBIPasta entity = (RelatorioBIPasta)ipk;
      writer.writeString(entity.getNome());
      writer.writeDate(entity.getDataCriacao());
      // A lazy folder writes its stored parent key. An eager one writes the parent's id, or 0 when
      // the folder has no parent.
      if (entity instanceof RelatorioBIPastaLazy)
         writer.writeLong(RelatorioBIPasta.class, ((RelatorioBIPastaLazy)entity).getIdRelatorioBIPastaSuperior());
      else
         writer.writeLong(RelatorioBIPasta.class, (entity.getRelatorioBIPastaSuperior() != null) ? entity.getRelatorioBIPastaSuperior().getIdRelatorioBIPasta() : 0);
      // The lists come after the parent key and in the order readOthers reads them. Each call
      // passes ipk as the owner together with the child's back-reference field name.
      writer.writeOneToManyList(ipk, entity.getRelatorioBIPastaList(), RelatorioBIPasta.class, "relatorioBIPastaSuperior");
      writer.writeOneToManyList(ipk, entity.getRelatorioBIList(), RelatorioBI.class, "relatorioBIPasta");
      writer.writeOneToManyList(ipk, entity.getRelatorioBIPastaPerAceList(), RelatorioBIPastaPerAce.class, "relatorioBIPasta");
      writer.writeOneToManyList(ipk, entity.getRelatorioBIPastaGpUsuList(), RelatorioBIPastaGpUsu.class, "relatorioBIPasta");
      writer.writeOneToManyList(ipk, entity.getRelatorioBIPastaUsuList(), RelatorioBIPastaUsu.class, "relatorioBIPasta");
   }
}
