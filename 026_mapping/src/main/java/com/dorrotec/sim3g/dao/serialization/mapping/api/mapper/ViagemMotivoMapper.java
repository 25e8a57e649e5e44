/*
 * Maps ViagemMotivo link records to and from the sequential record format as two long ids, one for
 * a Viagem and one for a Motivo. read consumes nothing, so readOthers reads both ids in the order
 * write emits them and getFields lists them. Instances from createLazyInstance keep the raw ids,
 * while full instances get Viagem and Motivo objects resolved through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemMotivoLazy;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;

public class ViagemMotivoMapper implements IMapper {
    
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ViagemMotivo();
        ipk.setPK(pk);
        return ipk;
    }

    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new ViagemMotivoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }    
    
    /**
     * This entity has no leading fields, so read returns the cast instance unchanged and leaves
     * the whole record to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ViagemMotivo entity = (ViagemMotivo) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ViagemMotivo entity = (ViagemMotivo) ipk;


        // viagem comes first, matching the first write. A lazy instance stores the id, while a
        // full instance receives the resolved Viagem.
        if (ipk instanceof ILazy) {
          ((ViagemMotivoLazy) entity).setViagem(reader.readLong());
        } else {
            entity.setViagem((Viagem) reader.readObject(Viagem.class));
        }


        // motivo is the second and last value, so a full instance gets its Motivo only after the
        // Viagem slot has been consumed.
        if (ipk instanceof ILazy) {
          ((ViagemMotivoLazy) entity).setMotivo(reader.readLong());
        } else {
            entity.setMotivo((Motivo) reader.readObject(Motivo.class));
        }
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"viagem", "motivo"};
    }

    /**
     * Both fields are indexed, so this list matches getFields entry for entry.
     */
    public String[] getIndexes() {
        return new String[]{"viagem", "motivo"};
    }         
    
    /**
     * Writes two ids, viagem then motivo. On a full instance a null reference is written as 0,
     * while a lazy instance writes whatever id it holds.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ViagemMotivo entity = (ViagemMotivo) ipk;

        if (entity instanceof ViagemMotivoLazy) {
            writer.writeLong(Viagem.class, ((ViagemMotivoLazy)entity).getIdViagem());
        } else {
            writer.writeLong(Viagem.class, entity.getViagem()!= null ? entity.getViagem().getIdViagem() : 0);
        }

        if (entity instanceof ViagemMotivoLazy) {
            writer.writeLong(Motivo.class, ((ViagemMotivoLazy)entity).getIdMotivo());
        } else {
            writer.writeLong(Motivo.class, entity.getMotivo()!= null ? entity.getMotivo().getIdMotivo() : 0);
        }
    }

    /**
     * Fixed constant reported for this mapper, with nothing in the class computing it.
     */
    public long getSignature() {
        return 3028491863l;
    }
    
    /**
     * No parent entity is declared, and the parent field index is returned as 0 alongside it.
     */
    public Class getParentEntity() {
        return null;
    }
    
    public int getParentFieldIndex() {
        return 0;
    }
}
