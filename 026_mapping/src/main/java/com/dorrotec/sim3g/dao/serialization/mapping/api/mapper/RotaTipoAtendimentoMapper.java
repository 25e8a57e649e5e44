/*
 * Maps RotaTipoAtendimento entities, which pair a rota with a tipoAtendimento and carry the
 * idnPadrao flag, to and from the persistence reader and writer. read takes the first stored
 * value, idnPadrao, and readOthers then takes the two references. Together they match the order
 * that write emits and that getFields lists. References are plain ids on lazy instances and
 * resolved objects on full ones, and a null reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RotaTipoAtendimentoLazy;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

public class RotaTipoAtendimentoMapper implements IMapper {

    public com.dorrotec.entity.api.IPrimaryKey createInstance(long pk) {
        
        com.dorrotec.entity.api.IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento();
        ipk.setPK(pk);
        return ipk;
    
    }

    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new RotaTipoAtendimentoLazy();
        iLazy.setPK(pk);
        return iLazy;
            
    }

    /**
     * Consumes exactly one byte, idnPadrao; readOthers continues the sequence with rota.
     */
    public com.dorrotec.entity.api.IPrimaryKey read(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final RotaTipoAtendimento entity = (RotaTipoAtendimento)ipk;
        
        entity.setIdnPadrao(reader.readByte());
        
        return entity;
        
    }

    public com.dorrotec.entity.api.IPrimaryKey readOthers(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final RotaTipoAtendimento entity = (RotaTipoAtendimento)ipk;
        
        // Lazy instances get only the stored id for rota and then for tipoAtendimento; otherwise
        // the reader resolves each object. A lazy instance that is not a RotaTipoAtendimentoLazy
        // makes the cast throw ClassCastException.
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaTipoAtendimentoLazy)entity).setRota(reader.readLong());
                        
        else
        
            entity.setRota((Rota)reader.readObject(com.dorrotec.sim3g.entity.api.model.Rota.class));
        
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaTipoAtendimentoLazy)entity).setTipoAtendimento(reader.readLong());
                        
        else
        
            entity.setTipoAtendimento((TipoAtendimento)reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoAtendimento.class));
        
        return entity;
        
    }

    public String[] getFields() throws PersistenceException {
    
        return new String[] {
            "idnPadrao",
            "rota",
            "tipoAtendimento"
        };
                
    }

    /**
     * Identical to getFields, so every field, including both references, is indexed.
     */
    public String[] getIndexes() {
    
        return new String[] {
            "idnPadrao",
            "rota",
            "tipoAtendimento"
        };
                
    }

    /**
     * The order here must stay byte, then rota, then tipoAtendimento, matching read followed by
     * readOthers.
     */
    public void write(IEntityWriter writer, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
            
        final RotaTipoAtendimento entity = (RotaTipoAtendimento)ipk;
        
        writer.writeByte(entity.getIdnPadrao());
        
        // A full entity with no rota set has 0 written in place of an id, while a lazy entity
        // writes whatever id it holds.
        if(entity instanceof RotaTipoAtendimentoLazy)
        
            writer.writeLong(Rota.class, ((RotaTipoAtendimentoLazy)entity).getIdRota());
        
        else
        
            writer.writeLong(Rota.class, entity.getRota() != null ? entity.getRota().getIdRota() : 0 );
    
        if(entity instanceof RotaTipoAtendimentoLazy)
        
            writer.writeLong(TipoAtendimento.class, ((RotaTipoAtendimentoLazy)entity).getIdTipoAtendimento());
        
        else
        
            writer.writeLong(TipoAtendimento.class, entity.getTipoAtendimento() != null ? entity.getTipoAtendimento().getIdTipoAtendimento() : 0 );
    
    }

    /**
     * The literal is above Integer.MAX_VALUE (2147483647), so it needs the L suffix to compile.
     */
    public long getSignature() {
    
        return 3681526640L;
    
    }

    /**
     * Reports no parent entity; the index 0 accompanies the null parent.
     */
    public Class getParentEntity() {
    
        return null;
    
    }

    public int getParentFieldIndex() {
    
        return 0;
    
    }
 
}
