/*
 * Converts a GrupoTamanho to and from an entity reader and writer stream, and creates blank full
 * or lazy instances by primary key. read consumes nothing, so readOthers reads all three fields,
 * descricao, tamanhoList and idnAtivo. It reads them in the same order that write emits them and
 * getFields lists them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoTamanhoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

public class GrupoTamanhoMapper implements IMapper
{
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new GrupoTamanho ();

      ipk.setPK (pk);
      return ipk;
   }
   
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new GrupoTamanhoLazy ();

      iLazy.setPK (pk);
      return iLazy;
   }
   
   public IPrimaryKey read (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoTamanho entity = (GrupoTamanho) ipk;

      // The entity comes back untouched; no reader method is called in this step, so every stored
      // field is left for readOthers.
      return entity;
   }
   
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoTamanho entity = (GrupoTamanho) ipk;

      entity.setDescricao (reader.readString ());
      // The list sits by position between descricao and idnAtivo, and is read with this entity as
      // owner and "grupoTamanho" as the child field name.
      entity.setTamanhoList (reader.readOneToManyList (ipk, Tamanho.class, "grupoTamanho"));
      entity.setIdnAtivo (reader.readByte ());
      return entity;
   }
   
   public String[] getFields ()
      throws PersistenceException
   {
      return new String[] { "descricao", "tamanhoList", "idnAtivo" };
   }
   
   public String[] getIndexes ()
   {
      // tamanhoList is the only field left out of the indexes.
      return new String[] { "descricao", "idnAtivo" };
   }
   
   public void write (final IEntityWriter writer, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoTamanho entity = (GrupoTamanho) ipk;

      writer.writeString (entity.getDescricao ());
      writer.writeOneToManyList (ipk, entity.getTamanhoList (), Tamanho.class, "grupoTamanho");
      writer.writeByte (entity.getIdnAtivo ());
   }
   
   public long getSignature ()
   {
      // This is a fixed constant within int range, so it needs no L suffix.
      return 1142114060;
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
