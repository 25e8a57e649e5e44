/*
 * Converts ControleCotaTransfere entities to and from the storage streams. write and readOthers
 * share one slot order: a byte, two BigDecimals, a date, a string, then two ControleCota
 * references, origin before destination. Lazy instances carry the references as ids. Full
 * instances carry objects, and write reduces each one to its id, with 0 when the reference is
 * null. There is no one-to-many list, so getFields and getIndexes hold the same seven names.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleCotaTransfereLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;

public class ControleCotaTransfereMapper implements IMapper {



    @Override
    public IPrimaryKey createInstance(long pk) {
        // The key is set here and the remaining values come later from readOthers.
        IPrimaryKey ipk = new ControleCotaTransfere();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy lazy = new ControleCotaTransfereLazy();
        lazy.setPK(pk);
        return lazy;
    }

    @Override
    public long getSignature() {
        return 1510167184L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read. The passed instance is returned as is.
        final ControleCotaTransfere entity = (ControleCotaTransfere) ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final ControleCotaTransfere entity = (ControleCotaTransfere) ipk;
        // The order must match write: idnLiberado, quantidadePrevista, quantidadeEfetivada, data,
        // motivo, then the two references.
        entity.setIdnLiberado(reader.readByte());
        entity.setQuantidadePrevista(reader.readBigDecimal());
        entity.setQuantidadeEfetivada(reader.readBigDecimal());
        entity.setData(reader.readDate());
        entity.setMotivo(reader.readString());
        // Lazy instances keep only the id of each referenced entity
        if (ipk instanceof ILazy) {
            ((ControleCotaTransfereLazy) entity).setControleCotaOrigem(reader.readLong());
        } else {
            // Both references are of type ControleCota, so only their order tells origin from
            // destination. Reversing it on one side alone would swap them.
            entity.setControleCotaOrigem((ControleCota) reader.readObject(ControleCota.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaTransfereLazy) entity).setControleCotaDestino(reader.readLong());
        } else {
            entity.setControleCotaDestino((ControleCota) reader.readObject(ControleCota.class));
        }
        return entity;
	}

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"idnLiberado", "quantidadePrevista", "quantidadeEfetivada", "data", "motivo", "controleCotaOrigem", "controleCotaDestino"};
    }

    @Override
    public String[] getIndexes() {
        // Same seven names as getFields, so every field, both references included, is listed as
        // indexed.
        return new String[] {"idnLiberado", "quantidadePrevista", "quantidadeEfetivada", "data", "motivo", "controleCotaOrigem", "controleCotaDestino"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // A lazy instance must also be a ControleCotaTransfere for this cast to succeed.
        final ControleCotaTransfere entity = (ControleCotaTransfere) ipk;
        writer.writeByte(entity.getIdnLiberado());
        writer.writeBigDecimal(entity.getQuantidadePrevista());
        writer.writeBigDecimal(entity.getQuantidadeEfetivada());
        writer.writeDate(entity.getData());
        writer.writeString(entity.getMotivo());
        // References are stored by id; a missing reference is written as 0
        if (entity instanceof ControleCotaTransfereLazy) {
            writer.writeLong(ControleCota.class, ((ControleCotaTransfereLazy) entity).getIdControleCotaOrigem());
        } else {
            // Example: with a null origin, 0L is written. With an origin whose getIdControleCota()
            // is 7, then 7 is written.
            writer.writeLong(ControleCota.class, (entity.getControleCotaOrigem() != null)?entity.getControleCotaOrigem().getIdControleCota():0L);
        }

        if (entity instanceof ControleCotaTransfereLazy) {
            // Destination comes second, which readOthers relies on.
            writer.writeLong(ControleCota.class, ((ControleCotaTransfereLazy) entity).getIdControleCotaDestino());
        } else {
            writer.writeLong(ControleCota.class, (entity.getControleCotaDestino() != null)?entity.getControleCotaDestino().getIdControleCota():0L);
        }
	}

}
