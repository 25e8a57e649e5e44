/*
 * Converts LinhaUsuario entities to and from the persistence layer's entity stream. createInstance
 * and createLazyInstance build an object with only its key set, and readOthers fills it with the
 * two stored references, Usuario then Linha. write emits those references as long ids in that same
 * order, so readOthers and write must change together. A lazy instance (LinhaUsuarioLazy) carries
 * bare ids instead of resolved objects, and each method branches on that.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LinhaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LinhaUsuarioMapper implements IMapper {
    
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LinhaUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LinhaUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is consumed here; the cast only enforces the type. Every stored value is read in
        // readOthers.
        LinhaUsuario entity = (LinhaUsuario) ipk;
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LinhaUsuario entity = (LinhaUsuario) ipk;
        
        // A lazy instance keeps the raw Usuario id from the stream, while a full instance gets the
        // object resolved by readObject. Since the lazy object is cast from a LinhaUsuario,
        // LinhaUsuarioLazy must be a subtype of it.
        if (ipk instanceof ILazy) {
            ((LinhaUsuarioLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }
        // Linha is read second because write emits it second. Swapping the two blocks on only one
        // side would misread each id as the other type.
        if (ipk instanceof ILazy) {
            ((LinhaUsuarioLazy) entity).setLinha(reader.readLong());
        } else {
            entity.setLinha((Linha)reader.readObject(Linha.class));
        }
        
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The names run in the same order that readOthers and write process the values.
        return new String[] {"usuario", "linha", };
    }    

    @Override
    public String[] getIndexes() {
        return new String[] {"usuario", "linha", };
    }
    
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LinhaUsuario entity = (LinhaUsuario) ipk;
        
        if (entity instanceof LinhaUsuarioLazy) {
            writer.writeLong(Usuario.class, ((LinhaUsuarioLazy)entity).getIdUsuario());
        } else {
            // A missing Usuario is written as id 0, so a LinhaUsuario with no user stores 0 in
            // this slot. A lazy instance writes the id it already holds, without touching any
            // object.
            writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
        }
        if (entity instanceof LinhaUsuarioLazy) {
            writer.writeLong(Linha.class, ((LinhaUsuarioLazy)entity).getIdLinha());
        } else {
            writer.writeLong(Linha.class, (entity.getLinha() != null) ? entity.getLinha().getIdLinha() : 0);
        }
        
    }

    @Override
    public long getSignature() {
        return 2191144888l;
    }

    @Override
    public Class getParentEntity() {
        // There is no parent entity, and getParentFieldIndex returns 0 to go with that.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }


    
}
