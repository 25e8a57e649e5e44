/*
 * Maps RotaUsuario entities, each linking one usuario to one rota, to and from the persistence
 * reader and writer. read consumes nothing, readOthers reads usuario then rota, and write emits
 * them in that same order. Unlike the other mappers here, it reports Rota as its parent entity and
 * points at the rota field by its position in getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RotaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RotaUsuarioMapper implements IMapper {

    public com.dorrotec.entity.api.IPrimaryKey createInstance(long pk) {
        
        com.dorrotec.entity.api.IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.RotaUsuario();
        ipk.setPK(pk);
        return ipk;
    
    }

    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new RotaUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
            
    }

    /**
     * No values are stored ahead of the references, so this only returns the entity.
     */
    public com.dorrotec.entity.api.IPrimaryKey read(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final RotaUsuario entity = (RotaUsuario)ipk;
        
        return entity;
        
    }

    public com.dorrotec.entity.api.IPrimaryKey readOthers(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final RotaUsuario entity = (RotaUsuario)ipk;
        
        // Lazy instances get raw ids and full ones get objects resolved by the reader. usuario
        // must be read before rota to match write.
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaUsuarioLazy)entity).setUsuario(reader.readLong());
                        
        else
        
            entity.setUsuario((Usuario)reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
        
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaUsuarioLazy)entity).setRota(reader.readLong());
                        
        else
        
            entity.setRota((Rota)reader.readObject(com.dorrotec.sim3g.entity.api.model.Rota.class));
        
        return entity;
        
    }

    public String[] getFields() throws PersistenceException {
    
        return new String[] {
            "usuario",
            "rota"
        };
                
    }

    /**
     * Both fields are indexed, in the same list as getFields.
     */
    public String[] getIndexes() {
    
        return new String[] {
            "usuario",
            "rota"
        };
                
    }

    /**
     * A null usuario or rota on a full entity is written as id 0.
     */
    public void write(IEntityWriter writer, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
            
        final RotaUsuario entity = (RotaUsuario)ipk;
        
        if(entity instanceof RotaUsuarioLazy)
        
            writer.writeLong(Usuario.class, ((RotaUsuarioLazy)entity).getIdUsuario());
        
        else
        
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0 );
    
        if(entity instanceof RotaUsuarioLazy)
        
            writer.writeLong(Rota.class, ((RotaUsuarioLazy)entity).getIdRota());
        
        else
        
            writer.writeLong(Rota.class, entity.getRota() != null ? entity.getRota().getIdRota() : 0 );
    
    }

    /**
     * 2792663512 exceeds Integer.MAX_VALUE, which is why the literal needs the L suffix.
     */
    public long getSignature() {
    
        return 2792663512L;
    
    }

    /**
     * Names Rota as the parent; the index returned below selects the field that refers to it.
     */
    public Class getParentEntity() {
    
        return Rota.class;
    
    }

    /**
     * Index 1 is "rota" in getFields, counting from 0 with "usuario" at 0. Reordering those names
     * would require changing this value.
     */
    public int getParentFieldIndex() {
    
        return 1;
    
    }
 
}
