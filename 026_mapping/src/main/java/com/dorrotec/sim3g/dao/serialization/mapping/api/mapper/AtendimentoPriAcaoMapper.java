/*
 * Converts AtendimentoPriAcao, which holds just two many-to-one references, to and from the
 * persistence layer's positional record format. read reads nothing, and readOthers reads
 * atendimento then prioridadeAcao, the order in which write emits them and getFields names them. A
 * lazy AtendimentoPriAcaoLazy keeps bare ids, while a full instance holds the objects readObject
 * returns, and a null reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoPriAcaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;

/**
 * Has no fields; all state lives in the entity passed to each method.
 */
public class AtendimentoPriAcaoMapper implements IMapper
{
   /** @see com.dorrotec.persistence.api.IMapper#createInstance(long) */
   @Override
   public IPrimaryKey createInstance( long pk )
   {
      IPrimaryKey ipk = new AtendimentoPriAcao();
      ipk.setPK( pk );
      return ipk;
   }

   /** @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long) */
   @Override
   public ILazy createLazyInstance( long pk )
   {
      ILazy iLazy = new AtendimentoPriAcaoLazy();
      iLazy.setPK( pk );
      return iLazy;
   }

   /** @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey) */
   @Override
   public IPrimaryKey read( IEntityReader reader,
                            IPrimaryKey entity ) throws PersistenceException
   {
      // Nothing is read from the reader here, because every field of this entity is handled by
      // readOthers.
      AtendimentoPriAcao entityData = (AtendimentoPriAcao) entity;
      return entityData;
   }

   /** @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey) */
   @Override
   public IPrimaryKey readOthers( IEntityReader reader,
                                  IPrimaryKey entity ) throws PersistenceException
   {
      // As in the branches below, an ILazy here must be an AtendimentoPriAcaoLazy, or the cast
      // throws ClassCastException.
      AtendimentoPriAcao entityData = (AtendimentoPriAcao) entity;
      //ManyToOne relationship attributes initialization
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoPriAcaoLazy) entityData ).setAtendimento( reader.readLong() );
      }
      else
      {
         entityData.setAtendimento( (Atendimento) reader.readObject( Atendimento.class ) );
      }
      if ( entity instanceof ILazy )
      {
         ( (AtendimentoPriAcaoLazy) entityData ).setPrioridadeAcao( reader.readLong() );
      }
      else
      {
         entityData.setPrioridadeAcao( (PrioridadeAcao) reader.readObject( PrioridadeAcao.class ) );
      }
      return entityData;
   }

   /** @see com.dorrotec.persistence.api.IMapper#getFields() */
   @Override
   public String[] getFields() throws PersistenceException
   {
      // The same two names, in the same order write uses; getIndexes returns an identical list.
      return new String[]{ "atendimento", "prioridadeAcao" };
   }

   /** @see com.dorrotec.persistence.api.IMapper#getIndexes() */
   @Override
   public String[] getIndexes()
   {
      return new String[]{ "atendimento", "prioridadeAcao" };
   }

   /** @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey) */
   @Override
   public void write( IEntityWriter writer,
                      IPrimaryKey entity ) throws PersistenceException
   {
      // Writes both references in the order readOthers reads them; a lazy instance writes its
      // stored ids, and a full one takes each id from the referenced object.
      AtendimentoPriAcao entityData = (AtendimentoPriAcao) entity;
      // Written for a null reference; for example, a full instance with no PrioridadeAcao writes 0
      // as that id.
      final long DEFAULT_ID = 0;
      if ( entityData instanceof AtendimentoPriAcaoLazy )
      {
         writer.writeLong( Atendimento.class, ( (AtendimentoPriAcaoLazy) entityData ).getIdAtendimento() );
      }
      else
      {
         writer.writeLong( Atendimento.class, entityData.getAtendimento() != null ? entityData.getAtendimento().getIdAtendimento() : DEFAULT_ID );
      }
      if ( entityData instanceof AtendimentoPriAcaoLazy )
      {
         writer.writeLong( PrioridadeAcao.class, ( (AtendimentoPriAcaoLazy) entityData ).getIdPrioridadeAcao() );
      }
      else
      {
         writer.writeLong( PrioridadeAcao.class, entityData.getPrioridadeAcao() != null ? entityData.getPrioridadeAcao().getIdPrioridadeAcao() : DEFAULT_ID );
      }
   }

   /** @see com.dorrotec.persistence.api.IMapper#getSignature() */
   @Override
   public long getSignature()
   {
      // A fixed constant, not derived from the field list.
      return 3826642335L;
   }

   /** @see com.dorrotec.persistence.api.IMapper#getParentEntity()
    * This entity depends on Atendimento, so it'll return this class */
   @Override
   public Class getParentEntity()
   {
      return Atendimento.class;
   }

   /** @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
    * This entity depends on Atendimento field so the index is going to be 0 */
   @Override
   public int getParentFieldIndex()
   {
      return 0;
   }
}
