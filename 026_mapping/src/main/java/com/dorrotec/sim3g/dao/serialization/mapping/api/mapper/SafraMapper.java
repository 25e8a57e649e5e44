/*
 * Maps Safra entities to and from the persistence reader and writer. read takes the five leading
 * scalar values, descricao through idnSafraEncerrada. readOthers takes the rest: dataEncerramento,
 * ordem, the cultura list and tipoSafra. write emits all nine in that combined order, which
 * getFields also follows. The cultura list is many-to-many and is stored through SafraCultura rows
 * under the field names "safra" and "cultura", the fields that SafraCulturaMapper maps.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SafraLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;

public class SafraMapper implements IMapper {

    public com.dorrotec.entity.api.IPrimaryKey createInstance(long pk) {
        
        com.dorrotec.entity.api.IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.agricola.Safra();
        ipk.setPK(pk);
        return ipk;
    
    }

    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new SafraLazy();
        iLazy.setPK(pk);
        return iLazy;
            
    }

    /**
     * Reads in the same order as the first five writes; readOthers continues the sequence with
     * dataEncerramento.
     */
    public com.dorrotec.entity.api.IPrimaryKey read(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final Safra entity = (Safra)ipk;
        
        entity.setDescricao(reader.readString());
        entity.setDataInicio(reader.readDate());
        entity.setDataFim(reader.readDate());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnSafraEncerrada(reader.readByte());
        
        return entity;
        
    }

    public com.dorrotec.entity.api.IPrimaryKey readOthers(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final Safra entity = (Safra)ipk;
        
        entity.setDataEncerramento(reader.readDate());
        entity.setOrdem(reader.readLong());
        // Resolves Cultura objects through SafraCultura, with the names "safra" and "cultura" in
        // the same roles that write gives them.
        entity.setCulturaList(reader.<Cultura>readManyToManyList(ipk,com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class,com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura.class,"safra","cultura"));
        
        // Lazy instances keep only the tipoSafra id, and the cast requires the instance to be a
        // SafraLazy.
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((SafraLazy)entity).setTipoSafra(reader.readLong());
                        
        else
        
            entity.setTipoSafra((TipoSafra)reader.readObject(com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra.class));
        
        return entity;
        
    }

    public String[] getFields() throws PersistenceException {
    
        return new String[] {
            "descricao",
            "dataInicio",
            "dataFim",
            "idnAtivo",
            "idnSafraEncerrada",
            "dataEncerramento",
            "ordem",
            "culturaList",
            "tipoSafra"
        };
                
    }

    /**
     * Holds the same names as getFields minus culturaList, for eight entries.
     */
    public String[] getIndexes() {
    
        return new String[] {
            "descricao",
            "dataInicio",
            "dataFim",
            "idnAtivo",
            "idnSafraEncerrada",
            "dataEncerramento",
            "ordem",
            "tipoSafra"
        };
                
    }

    /**
     * Writes nine values in the order that read and then readOthers consume them.
     */
    public void write(IEntityWriter writer, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
            
        final Safra entity = (Safra)ipk;
        
        writer.writeString(entity.getDescricao());
        writer.writeDate(entity.getDataInicio());
        writer.writeDate(entity.getDataFim());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnSafraEncerrada());
        writer.writeDate(entity.getDataEncerramento());
        writer.writeLong(entity.getOrdem());
        // The argument order differs from the reader call: the join class comes before "safra" and
        // Cultura comes after it. The pairing of names to classes is still the same.
        writer.writeManyToManyList(ipk, entity.getCulturaList(), SafraCultura.class, "safra", Cultura.class, "cultura");
        
        // A null tipoSafra on a full entity is written as 0.
        if(entity instanceof SafraLazy)
        
            writer.writeLong(TipoSafra.class, ((SafraLazy)entity).getIdTipoSafra());
        
        else
        
            writer.writeLong(TipoSafra.class, entity.getTipoSafra() != null ? entity.getTipoSafra().getIdTipoSafra() : 0 );
    
    }

    /**
     * 3498482433 exceeds Integer.MAX_VALUE, so the L suffix is required.
     */
    public long getSignature() {
    
        return 3498482433L;
    
    }

    /**
     * Reports no parent entity, with field index 0.
     */
    public Class getParentEntity() {
    
        return null;
    
    }

    public int getParentFieldIndex() {
    
        return 0;
    
    }
 
}
