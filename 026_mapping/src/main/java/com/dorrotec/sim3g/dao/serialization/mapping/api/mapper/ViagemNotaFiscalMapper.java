/*
 * Maps ViagemNotaFiscal records to and from the sequential record format: numeroNota, the parent
 * Viagem as a long id, then three dates. read takes numeroNota and readOthers the remaining four
 * values, mirroring both write and the order in getFields. The "viagem" field here is the name
 * ViagemMapper passes when it reads and writes its list of these records, which ties each record
 * to its owning Viagem.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;

public class ViagemNotaFiscalMapper implements IMapper {
    
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ViagemNotaFiscal();
        ipk.setPK(pk);
        return ipk;
    }

    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new ViagemNotaFiscalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }    
    
    /**
     * Reads only numeroNota, the first value written, and readOthers must follow on the same
     * reader to pick up the other four values.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ViagemNotaFiscal entity = (ViagemNotaFiscal) ipk;
        entity.setNumeroNota(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ViagemNotaFiscal entity = (ViagemNotaFiscal) ipk;


        // A lazy instance keeps the Viagem id, while a full instance gets the object from
        // readObject; the three dates then follow in write order: emissao, vencimento,
        // recebimento.
        if (ipk instanceof ILazy) {
          ((ViagemNotaFiscalLazy) entity).setViagem(reader.readLong());
        } else {
            entity.setViagem((Viagem) reader.readObject(Viagem.class));
        }
        entity.setDataEmissao(reader.readDate());
        entity.setDataVencimento(reader.readDate());
        entity.setDataRecebimento(reader.readDate());
        return entity;
    }

    /**
     * Five names in storage order; for example, index 1 is viagem, the long written right after
     * numeroNota.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"numeroNota", "viagem", "dataEmissao", "dataVencimento", "dataRecebimento"};
    }

    /**
     * Every field is indexed, including the viagem reference, so this list matches getFields.
     */
    public String[] getIndexes() {
        return new String[]{"numeroNota", "viagem", "dataEmissao", "dataVencimento", "dataRecebimento"};
    }         
    
    /**
     * Emits numeroNota, the Viagem id and the three dates in the same sequence that read and
     * readOthers consume.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ViagemNotaFiscal entity = (ViagemNotaFiscal) ipk;
        writer.writeString(entity.getNumeroNota());

        // A full instance with no Viagem writes 0 in place of the id, and a lazy instance writes
        // the id it holds.
        if (entity instanceof ViagemNotaFiscalLazy) {
            writer.writeLong(Viagem.class, ((ViagemNotaFiscalLazy)entity).getIdViagem());
        } else {
            writer.writeLong(Viagem.class, entity.getViagem()!= null ? entity.getViagem().getIdViagem() : 0);
        }
        writer.writeDate(entity.getDataEmissao());
        writer.writeDate(entity.getDataVencimento());
        writer.writeDate(entity.getDataRecebimento());
    }

    /**
     * Fixed constant reported for this mapper, with nothing in the class computing it.
     */
    public long getSignature() {
        return 1641360708l;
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
