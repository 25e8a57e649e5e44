/*
 * Maps SafraCultura, the join record linking one safra to one cultura, to and from the persistence
 * reader and writer. SafraMapper reads and writes its culturaList through this type using the
 * names "safra" and "cultura", which are the same field names listed here. read consumes nothing,
 * readOthers reads safra then cultura, and write emits them in that order. Lazy instances carry
 * ids and full instances carry resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SafraCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;

public class SafraCulturaMapper implements IMapper {

    public com.dorrotec.entity.api.IPrimaryKey createInstance(long pk) {
        
        com.dorrotec.entity.api.IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura();
        ipk.setPK(pk);
        return ipk;
    
    }

    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new SafraCulturaLazy();
        iLazy.setPK(pk);
        return iLazy;
            
    }

    /**
     * No values precede the references, so the entity is returned as is.
     */
    public com.dorrotec.entity.api.IPrimaryKey read(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final SafraCultura entity = (SafraCultura)ipk;
        
        return entity;
        
    }

    public com.dorrotec.entity.api.IPrimaryKey readOthers(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final SafraCultura entity = (SafraCultura)ipk;
        
        // Any ILazy passed here must be a SafraCulturaLazy for the cast to succeed; it then stores
        // only the long id.
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((SafraCulturaLazy)entity).setSafra(reader.readLong());
                        
        else
        
            entity.setSafra((Safra)reader.readObject(com.dorrotec.sim3g.entity.api.model.agricola.Safra.class));
        
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((SafraCulturaLazy)entity).setCultura(reader.readLong());
                        
        else
        
            entity.setCultura((Cultura)reader.readObject(com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class));
        
        return entity;
        
    }

    /**
     * The order matches readOthers and write: safra first, then cultura.
     */
    public String[] getFields() throws PersistenceException {
    
        return new String[] {
            "safra",
            "cultura"
        };
                
    }

    public String[] getIndexes() {
    
        return new String[] {
            "safra",
            "cultura"
        };
                
    }

    /**
     * For full entities a missing safra or cultura is written as 0. For example, a SafraCultura
     * with cultura unset stores 0 in the second slot.
     */
    public void write(IEntityWriter writer, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
            
        final SafraCultura entity = (SafraCultura)ipk;
        
        if(entity instanceof SafraCulturaLazy)
        
            writer.writeLong(Safra.class, ((SafraCulturaLazy)entity).getIdSafra());
        
        else
        
            writer.writeLong(Safra.class, entity.getSafra() != null ? entity.getSafra().getIdSafra() : 0 );
    
        if(entity instanceof SafraCulturaLazy)
        
            writer.writeLong(Cultura.class, ((SafraCulturaLazy)entity).getIdCultura());
        
        else
        
            writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0 );
    
    }

    /**
     * 3840269771 is past Integer.MAX_VALUE, so the literal needs the L suffix.
     */
    public long getSignature() {
    
        return 3840269771L;
    
    }

    /**
     * Returns no parent, and the index 0 goes with it.
     */
    public Class getParentEntity() {
    
        return null;
    
    }

    public int getParentFieldIndex() {
    
        return 0;
    
    }
 
}
