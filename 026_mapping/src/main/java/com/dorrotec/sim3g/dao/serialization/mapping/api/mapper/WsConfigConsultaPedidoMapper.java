/*
 * Converts WsConfigConsultaPedido records to and from the storage stream. The layout is three flag
 * bytes followed by chave, label, linha and coluna. read handles the bytes and readOthers the
 * rest, so decoding a record takes read and then readOthers on one reader. The fields are plain
 * values with no references, so lazy and full instances are filled the same way.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigConsultaPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;

@SuppressWarnings("all")
public class WsConfigConsultaPedidoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsConfigConsultaPedido();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new WsConfigConsultaPedidoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads idnExibirColuna, idnExibirFiltro and idnVisivel as single bytes in the same order
     * write emits them.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigConsultaPedido entity = (WsConfigConsultaPedido) ipk;
        entity.setIdnExibirColuna(reader.readByte());
        entity.setIdnExibirFiltro(reader.readByte());
        entity.setIdnVisivel(reader.readByte());
        return entity;
    }

    /**
     * Continues after the three bytes with two strings and two longs. Unlike
     * WsConfigConsNotaFiscal there is no contexto string, so label follows chave directly.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigConsultaPedido entity = (WsConfigConsultaPedido) ipk;
        entity.setChave(reader.readString());
        entity.setLabel(reader.readString());
        entity.setLinha(reader.readLong());
        entity.setColuna(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Seven names, listed in stream order.
        return new String[] { "idnExibirColuna", "idnExibirFiltro", "idnVisivel", "chave", "label", "linha", "coluna" };
    }

    @Override
    public String[] getIndexes() {
        return new String[] { "idnExibirColuna", "idnExibirFiltro", "idnVisivel", "chave", "label", "linha", "coluna"};
    }

    
    /**
     * Mirrors read followed by readOthers. Reordering a line here without the matching reader
     * change would shift every later value.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsConfigConsultaPedido entity = (WsConfigConsultaPedido) ipk;
        writer.writeByte(entity.getIdnExibirColuna());
        writer.writeByte(entity.getIdnExibirFiltro());
        writer.writeByte(entity.getIdnVisivel());
        writer.writeString(entity.getChave());
        writer.writeString(entity.getLabel());
        writer.writeLong(entity.getLinha());
        writer.writeLong(entity.getColuna());
    }

    /**
     * Returns a constant not computed from the fields.
     */
    @Override
    public long getSignature() {
        return 2403932463l;
    }

    /**
     * Returns null, so no parent entity; getParentFieldIndex returns 0 with it.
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
