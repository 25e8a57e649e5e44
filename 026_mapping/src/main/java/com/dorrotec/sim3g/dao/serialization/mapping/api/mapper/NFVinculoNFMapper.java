/*
 * Converts NFVinculoNF records, which link an outgoing and an incoming NotaFiscal, to and from the
 * entity stream. read takes nothing, and readOthers fills notaFiscalSaida and then
 * notaFiscalEntrada, as ids on a lazy instance or as NotaFiscal objects on a full one. Both
 * references have the same target class, so only their position in the stream tells them apart.
 * write, getFields and getIndexes all keep saida before entrada.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NFVinculoNFLazy;
import com.dorrotec.sim3g.entity.api.model.NFVinculoNF;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

public class NFVinculoNFMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new NFVinculoNF();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new NFVinculoNFLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * No values are consumed here; both references are read in readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        NFVinculoNF entity = (NFVinculoNF) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        NFVinculoNF entity = (NFVinculoNF) ipk;

        // The first stored NotaFiscal is the outgoing one; a lazy instance keeps its id and a full
        // one gets the resolved object.
        if (ipk instanceof ILazy)
            ((NFVinculoNFLazy)entity).setNotaFiscalSaida(reader.readLong());
        else
            entity.setNotaFiscalSaida(reader.readObject(NotaFiscal.class));

        // The second stored NotaFiscal is the incoming one and is handled the same way.
        if (ipk instanceof ILazy)
            ((NFVinculoNFLazy)entity).setNotaFiscalEntrada(reader.readLong());
        else
            entity.setNotaFiscalEntrada(reader.readObject(NotaFiscal.class));

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "notaFiscalSaida",
            "notaFiscalEntrada"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
            "notaFiscalSaida",
            "notaFiscalEntrada"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        NFVinculoNF entity = (NFVinculoNF) ipk;

        // Both writes tag the value with NotaFiscal.class, so swapping these two blocks would
        // silently swap saida and entrada on the next read. A missing note on a full entity is
        // written as 0.
        if (entity instanceof NFVinculoNFLazy)
            writer.writeLong(NotaFiscal.class, ((NFVinculoNFLazy)entity).getIdNotaFiscalSaida());
        else
            writer.writeLong(NotaFiscal.class, entity.getNotaFiscalSaida() != null ? entity.getNotaFiscalSaida().getIdNotaFiscal() : 0);

        if (entity instanceof NFVinculoNFLazy)
            writer.writeLong(NotaFiscal.class, ((NFVinculoNFLazy)entity).getIdNotaFiscalEntrada());
        else
            writer.writeLong(NotaFiscal.class, entity.getNotaFiscalEntrada() != null ? entity.getNotaFiscalEntrada().getIdNotaFiscal() : 0);
    }

    @Override
    public long getSignature() {
        return 2693082970L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
