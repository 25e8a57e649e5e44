/*
 * Maps ProjetoAgrAreaImg records, which hold two entity references and an image byte array, to and
 * from a field stream. readOthers consumes values in the same order write produces them: the area
 * id, then the project id, then the bytes. Lazy instances keep references as raw ids, while full
 * instances get loaded objects from the reader. Unlike the other mappers here, it names no parent
 * entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaImgLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgrAreaImgMapper implements IMapper
{

   public IPrimaryKey createInstance(long pk)
   {
      IPrimaryKey ipk = new ProjetoAgrAreaImg();
      ipk.setPK(pk);
      return ipk;
   }

   /**
    * Returns the lazy subtype, whose readOthers path stores plain ids for both references.
    */
   public ILazy createLazyInstance(long pk)
   {
      ILazy iLazy = new ProjetoAgrAreaImgLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Returns the object untouched; readOthers reads its stored fields.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaImg entity = (ProjetoAgrAreaImg) ipk;

      return entity;
   }

   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaImg entity = (ProjetoAgrAreaImg) ipk;

      // Lazy objects store the bare long id; full objects have the reader resolve it to a
      // ProjetoAgricolaArea.
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaImgLazy) entity).setProjetoAgricolaArea(reader.readLong());
      else
         entity.setProjetoAgricolaArea((ProjetoAgricolaArea) reader.readObject(ProjetoAgricolaArea.class));
      // The same lazy-or-resolved choice applies to the ProjetoAgricola reference, which comes
      // second in the stream.
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaImgLazy) entity).setProjetoAgricola(reader.readLong());
      else
         entity.setProjetoAgricola((ProjetoAgricola) reader.readObject(ProjetoAgricola.class));
      // The image comes last in the stream, after both reference ids, matching write.
      entity.setImagem(reader.readByteArray());

      return entity;
   }

   public String[] getFields() throws PersistenceException
   {
      // Listed in the same order that readOthers and write use.
      return new String[] {"projetoAgricolaArea" , "projetoAgricola" , "imagem"};
   }

   public String[] getIndexes()
   {
      return new String[] {"projetoAgricolaArea" , "projetoAgricola" , "imagem"};
   }

   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaImg entity = (ProjetoAgrAreaImg) ipk;

      if (entity instanceof ProjetoAgrAreaImgLazy) {
         writer.writeLong(ProjetoAgricolaArea.class, ((ProjetoAgrAreaImgLazy) entity).getIdProjetoAgricolaArea());
      } else {
         // A missing area is written as id 0L.
         writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0L);
      }
      if (entity instanceof ProjetoAgrAreaImgLazy) {
         writer.writeLong(ProjetoAgricola.class, ((ProjetoAgrAreaImgLazy) entity).getIdProjetoAgricola());
      } else {
         // A missing project is likewise written as 0L, which keeps the stream length fixed.
         writer.writeLong(ProjetoAgricola.class, entity.getProjetoAgricola() != null ? entity.getProjetoAgricola().getIdProjetoAgricola() : 0L);
      }
      // Written last so readOthers can read it after the two longs.
      writer.writeByteArray(entity.getImagem());
   }

   public long getSignature()
   {
      return 3952438936L;
   }

   public Class getParentEntity()
   {
      // Returns null, and getParentFieldIndex returns 0; no field of this record is named as a
      // parent link.
      return null;
   }

   public int getParentFieldIndex()
   {
      return 0;
   }

}
