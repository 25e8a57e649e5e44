/*
 * Converts WsConfigConsNotaFiscal records to and from the storage stream, in the order write uses:
 * three flag bytes, three strings (chave, contexto, label), then two longs (linha, coluna). read
 * consumes the three bytes and readOthers the rest, so both run in that order on the same reader
 * for one record. No field is a reference, so the lazy instance reads exactly like the full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigConsNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;

@SuppressWarnings("all")
public class WsConfigConsNotaFiscalMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsConfigConsNotaFiscal();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * The lazy instance is still filled field by field in read and readOthers; there are no
     * references here for it to hold as ids.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new WsConfigConsNotaFiscalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads the three flag bytes: idnExibirColuna, idnExibirFiltro and idnVisivel, in that order,
     * matching the start of write.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigConsNotaFiscal entity = (WsConfigConsNotaFiscal) ipk;
        entity.setIdnExibirColuna(reader.readByte());
        entity.setIdnExibirFiltro(reader.readByte());
        entity.setIdnVisivel(reader.readByte());
        return entity;
    }

    /**
     * Picks up right after the three bytes. contexto sits between chave and label, which
     * distinguishes this layout from WsConfigConsultaPedido.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigConsNotaFiscal entity = (WsConfigConsNotaFiscal) ipk;
        entity.setChave(reader.readString());
        entity.setContexto(reader.readString());
        entity.setLabel(reader.readString());
        entity.setLinha(reader.readLong());
        entity.setColuna(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Names listed in the same order write emits the values.
        return new String[] { "idnExibirColuna", "idnExibirFiltro", "idnVisivel", "chave", "contexto", "label", "linha", "coluna" };
    }

    @Override
    public String[] getIndexes() {
        return new String[] { "idnExibirColuna", "idnExibirFiltro", "idnVisivel", "chave", "contexto", "label", "linha", "coluna"};
    }

    
    /**
     * Writes exactly the sequence read and then readOthers consume, three bytes, three strings and
     * two longs, so any field added here must be read at the same position.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsConfigConsNotaFiscal entity = (WsConfigConsNotaFiscal) ipk;
        writer.writeByte(entity.getIdnExibirColuna());
        writer.writeByte(entity.getIdnExibirFiltro());
        writer.writeByte(entity.getIdnVisivel());
        writer.writeString(entity.getChave());
        writer.writeString(entity.getContexto());
        writer.writeString(entity.getLabel());
        writer.writeLong(entity.getLinha());
        writer.writeLong(entity.getColuna());
    }

    /**
     * Returns a constant; nothing in this class derives it.
     */
    @Override
    public long getSignature() {
        return 2234816583l;
    }

    /**
     * Returns null, meaning no parent; getParentFieldIndex returns 0 to go with it.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    
}
