/*
 * Converts a GrupoTipoDocumento to and from an entity reader and writer stream, and creates blank
 * full or lazy instances by primary key. read handles idnAtivo only. readOthers then reads the
 * TipoDocumento and GrupoDocumento references and the ControleDocumento list, in the order write
 * uses and getFields lists. Each reference is stored as a single long. A lazy instance keeps that
 * long as a bare id, while a full instance resolves it to an object with readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoTipoDocumentoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

public class GrupoTipoDocumentoMapper implements IMapper
{
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new GrupoTipoDocumento ();

      ipk.setPK (pk);
      return ipk;
   }
   
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new GrupoTipoDocumentoLazy ();

      iLazy.setPK (pk);
      return iLazy;
   }
   
   public IPrimaryKey read (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoTipoDocumento entity = (GrupoTipoDocumento) ipk;

      // idnAtivo is the only field taken in this step; the reader then stands at the tipoDocumento
      // id for readOthers.
      entity.setIdnAtivo (reader.readByte ());
      return entity;
   }
   
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoTipoDocumento entity = (GrupoTipoDocumento) ipk;

      // The two references are read one after another, tipoDocumento first and then
      // grupoDocumento, because the reader is positional. Swapping them would assign each id to
      // the wrong relation.
      if (ipk instanceof ILazy)
         ((GrupoTipoDocumentoLazy) entity).setTipoDocumento (reader.readLong ());
      else
         entity.setTipoDocumento ((TipoDocumento) reader.readObject (TipoDocumento.class));
      if (ipk instanceof ILazy)
         ((GrupoTipoDocumentoLazy) entity).setGrupoDocumento (reader.readLong ());
      else
         entity.setGrupoDocumento ((GrupoDocumento) reader.readObject (GrupoDocumento.class));
      // The list comes last, with this entity as owner and "grupoTipoDocumento" as the child field
      // name.
      entity.setControleDocumentoList (reader.readOneToManyList (ipk, ControleDocumento.class, "grupoTipoDocumento"));
      return entity;
   }
   
   public String[] getFields ()
      throws PersistenceException
   {
      return new String[] { "idnAtivo", "tipoDocumento", "grupoDocumento", "controleDocumentoList" };
   }
   
   public String[] getIndexes ()
   {
      // controleDocumentoList is the only field left out of the indexes.
      return new String[] { "idnAtivo", "tipoDocumento", "grupoDocumento" };
   }
   
   public void write (final IEntityWriter writer, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoTipoDocumento entity = (GrupoTipoDocumento) ipk;

      writer.writeByte (entity.getIdnAtivo ());
      // A lazy entity writes its stored id directly. A full entity writes the referenced id, or 0
      // when the reference is null, so a record with no TipoDocumento stores 0.
      if (entity instanceof GrupoTipoDocumentoLazy)
         writer.writeLong (TipoDocumento.class, ((GrupoTipoDocumentoLazy) entity).getIdTipoDocumento ());
      else
         writer.writeLong (TipoDocumento.class, entity.getTipoDocumento () != null ? entity.getTipoDocumento ().getIdTipoDocumento () : 0);
      // The same rule applies to grupoDocumento, and it is written after tipoDocumento to match
      // the reading order.
      if (entity instanceof GrupoTipoDocumentoLazy)
         writer.writeLong (GrupoDocumento.class, ((GrupoTipoDocumentoLazy) entity).getIdGrupoDocumento ());
      else
         writer.writeLong (GrupoDocumento.class, entity.getGrupoDocumento () != null ? entity.getGrupoDocumento ().getIdGrupoDocumento () : 0);
      // The ControleDocumento list is written after both ids, where readOthers expects it.
      writer.writeOneToManyList (ipk, entity.getControleDocumentoList (), ControleDocumento.class, "grupoTipoDocumento");
   }
   
   public long getSignature ()
   {
      // The literal exceeds Integer.MAX_VALUE (2147483647), so the L suffix is required for it to
      // compile.
      return 2960101861L;
   }
   
   public Class getParentEntity ()
   {
      return null;
   }
   
   public int getParentFieldIndex ()
   {
      return 0;
   }
}
