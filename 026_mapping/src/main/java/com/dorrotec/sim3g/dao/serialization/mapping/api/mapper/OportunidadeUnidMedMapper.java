/*
 * Maps OportunidadeUnidMed, a record made only of two references, an Oportunidade and a
 * UnidadeMedida, stored as long ids. read therefore consumes nothing, and readOthers reads both
 * ids in the order write emits them. Lazy instances keep the ids themselves, while full instances
 * receive the objects the reader resolves. Both getFields and getIndexes list the two references
 * in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUnidMedLazy;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUnidMed;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class OportunidadeUnidMedMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new OportunidadeUnidMed();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new OportunidadeUnidMedLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * There are no scalar slots, so the entity is returned untouched and the reader position does
    * not move.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeUnidMed entity = (OportunidadeUnidMed) ipk;
      return entity;
   }

   /**
    * Reads oportunidade before unidadeMedida, matching write. An ILazy argument must be an
    * OportunidadeUnidMedLazy for the cast to succeed.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeUnidMed entity = (OportunidadeUnidMed) ipk;
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUnidMedLazy) entity).setOportunidade(reader.readLong());
      } else {
         entity.setOportunidade((Oportunidade) reader.readObject(Oportunidade.class));
      }
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUnidMedLazy) entity).setUnidadeMedida(reader.readLong());
      } else {
         // In the full path the reader turns the id slot into a UnidadeMedida object.
         entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
      }
      return entity;
   }

   public String[] getFields() throws PersistenceException {
      return new String[] {
         "oportunidade",
         "unidadeMedida"
      };
   }

   public String[] getIndexes() {
      return new String[] {
         "oportunidade",
         "unidadeMedida"
      };
   }

   /**
    * Emits exactly two longs. The lazy variant writes its stored ids, and the full variant takes
    * each id from the referenced object.
    */
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeUnidMed entity = (OportunidadeUnidMed) ipk;
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUnidMedLazy) {
         writer.writeLong(Oportunidade.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUnidMedLazy) entity).getIdOportunidade());
      } else {
         writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0L);
      }
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUnidMedLazy) {
         writer.writeLong(UnidadeMedida.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUnidMedLazy) entity).getIdUnidadeMedida());
      } else {
         // A null unidadeMedida is written as 0L; one whose getIdUnidadeMedida returns 3 is
         // written as 3.
         writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0L);
      }
   }

   /**
    * The L suffix is required because this constant is larger than Integer.MAX_VALUE (2147483647).
    */
   public long getSignature() {
      return 3874475535L;
   }

   /**
    * No parent entity, so getParentFieldIndex returns 0.
    */
   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }
}
