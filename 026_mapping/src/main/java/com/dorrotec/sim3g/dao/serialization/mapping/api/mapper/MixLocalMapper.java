/*
 * Serializes MixLocal records, which join a Mix, a Local and a Parceiro and carry an ERP code.
 * write emits the three reference ids followed by codigoERP, and readOthers reads the same four
 * values in the same order; read consumes nothing. Each reference gets the same split: a
 * MixLocalLazy keeps bare ids from readLong, and a full MixLocal gets objects from readObject. The
 * reader calls take no field name, so the two methods must change together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MixLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class MixLocalMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MixLocal();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MixLocalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixLocal entity = (MixLocal) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixLocal entity = (MixLocal) ipk;
        // Each of the three references repeats the ILazy test; an ILazy that is not a MixLocalLazy
        // would fail the cast.
        if (ipk instanceof ILazy) {
            ((MixLocalLazy) entity).setMix(reader.readLong());
        } else {            
            entity.setMix((Mix) reader.readObject(Mix.class));

        }
        if (ipk instanceof ILazy) {
            ((MixLocalLazy) entity).setLocal(reader.readLong());
        } else {            
            entity.setLocal((Local) reader.readObject(Local.class));

        }
        if (ipk instanceof ILazy) {
            ((MixLocalLazy) entity).setParceiro(reader.readLong());
        } else {            
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));            
        }
        // codigoERP comes after all three references, matching its position in write.
        entity.setCodigoERP(reader.readString());

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
                    "mix", "local", "parceiro", "codigoERP"
                };
    }

    /**
     * Every stored field, including all three references, is indexed.
     */
    public String[] getIndexes() {
        return new String[]{
                    "mix","local","parceiro","codigoERP"
                };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MixLocal entity = (MixLocal) ipk;
        // In each block a lazy instance writes its stored id directly. A full one writes the
        // referenced object's id, or 0 when the reference is null, so a MixLocal without a
        // Parceiro writes 0 in the third slot.
        if (entity instanceof MixLocalLazy) {
            writer.writeLong(Mix.class, ((MixLocalLazy) entity).getIdMix());
        } else {
            writer.writeLong(Mix.class, (entity.getMix() != null ? entity.getMix().getIdMix() : 0l));
        }
        if (entity instanceof MixLocalLazy) {
            writer.writeLong(Local.class, ((MixLocalLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0l));
        }
        if (entity instanceof MixLocalLazy) {
            writer.writeLong(Parceiro.class, ((MixLocalLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0l));
        }
        writer.writeString(entity.getCodigoERP());
    }

    public long getSignature() {
        return 836862996L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
