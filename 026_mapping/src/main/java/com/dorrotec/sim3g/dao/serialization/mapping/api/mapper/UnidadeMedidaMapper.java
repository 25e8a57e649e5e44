/*
 * Maps a UnidadeMedida to and from storage as two flag bytes, four strings and three one-to-many
 * lists. read consumes nothing, so readOthers reads all nine values, in the order write emits them
 * and getFields names them. The entity holds no single-object references, so readOthers fills full
 * instances from createInstance and lazy ones from createLazyInstance the same way.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UnidadeMedidaLazy;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class UnidadeMedidaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new UnidadeMedida();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new UnidadeMedidaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the instance unchanged without reading anything, because every value is read by
     * readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UnidadeMedida entity = (UnidadeMedida) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UnidadeMedida entity = (UnidadeMedida) ipk;
        // Both flags are single bytes, matching the two writeByte calls at the start of write.
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnDisponivelParaCota(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setSglUnidadeMedida(reader.readString());
        entity.setSglTipoUnidadeMedida(reader.readString());
        // The two ConversaoUnidadeMedida lists share a child type and differ only in the string
        // argument. That string must match the one write uses for the same list.
        entity.setConversaoUnidadeMedidaOrigemList(reader.readOneToManyList(ipk, ConversaoUnidadeMedida.class, "unidadeMedidaOrigem"));
        entity.setConversaoUnidadeMedidaDestinoList(reader.readOneToManyList(ipk, ConversaoUnidadeMedida.class, "unidadeMedidaDestino"));
        entity.setEmbalagemList(reader.readOneToManyList(ipk, Embalagem.class, "unidadeMedida"));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"idnAtivo", "idnDisponivelParaCota", "descricao", "codigo", "sglUnidadeMedida", "sglTipoUnidadeMedida", "conversaoUnidadeMedidaOrigemList", "conversaoUnidadeMedidaDestinoList", "embalagemList"};
    }

    @Override
    public String[] getIndexes() {
        // The three lists are left out of the indexes, while the two flags and four strings are
        // all indexed.
        return new String[]{"idnAtivo", "idnDisponivelParaCota", "descricao", "codigo", "sglUnidadeMedida", "sglTipoUnidadeMedida"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        UnidadeMedida entity = (UnidadeMedida) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnDisponivelParaCota());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getSglUnidadeMedida());
        writer.writeString(entity.getSglTipoUnidadeMedida());
        // Lists are written after all scalars, in the same order and with the same strings as
        // readOthers uses to read them.
        writer.writeOneToManyList(ipk, entity.getConversaoUnidadeMedidaOrigemList(), ConversaoUnidadeMedida.class, "unidadeMedidaOrigem");
        writer.writeOneToManyList(ipk, entity.getConversaoUnidadeMedidaDestinoList(), ConversaoUnidadeMedida.class, "unidadeMedidaDestino");
        writer.writeOneToManyList(ipk, entity.getEmbalagemList(), Embalagem.class, "unidadeMedida");
    }

    @Override
    public long getSignature() {
        return 2896935064l;
    }

    /**
     * No parent entity is declared, and getParentFieldIndex returns 0 alongside this null.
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
