/*
 * Maps a WsConfigPedidoTipoFiltro entity to and from the persistence reader and writer.
 * createInstance builds an empty entity for a pk, and createLazyInstance builds the lazy variant.
 * read fills idnAtivo, and readOthers fills the remaining fields, in the same order that write
 * emits them and getFields names them. The WsConfigPedidoVinculo reference is kept as a bare id on
 * the lazy variant and as a loaded object otherwise. The WsConfigPedidoFiltro children travel as a
 * one-to-many list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;

public class WsConfigPedidoTipoFiltroMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WsConfigPedidoTipoFiltro();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy ilazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoTipoFiltroLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigPedidoTipoFiltro entity = (WsConfigPedidoTipoFiltro) ipk;

        // This byte is the first value in the record and the only one read here, so readOthers has
        // to start at the wsConfigPedidoVinculo slot.
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigPedidoTipoFiltro entity = (WsConfigPedidoTipoFiltro) ipk;

        // A lazy instance keeps only the referenced WsConfigPedidoVinculo id, taken with readLong.
        // A full entity gets the object from readObject. Both branches consume the slot that write
        // fills with writeLong(WsConfigPedidoVinculo.class, id).
        if (ipk instanceof ILazy) {
            ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoTipoFiltroLazy) entity).setWsConfigPedidoVinculo(reader
                    .readLong());
        } else {
            entity.setWsConfigPedidoVinculo((WsConfigPedidoVinculo) reader.readObject(WsConfigPedidoVinculo.class));
        }
        entity.setDescricao(reader.readString());
        entity.setRestrictionType(reader.readString());
        entity.setOrdem(reader.readLong());
        // The string names the back-reference field on WsConfigPedidoFiltro and must match the
        // name passed to writeOneToManyList in write.
        entity.setWsConfigPedidoFiltroList(reader.readOneToManyList(ipk, WsConfigPedidoFiltro.class, "wsConfigPedidoTipoFiltro"));

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // This order matches the combined read-then-readOthers order and the write order, so
        // adding or moving a field means changing all three together.
        return new String[] { "idnAtivo", "wsConfigPedidoVinculo", "descricao", "restrictionType", "ordem", "wsConfigPedidoFiltroList" };
    }

    @Override
    public String[] getIndexes() {
        // These are the same names as getFields minus wsConfigPedidoFiltroList, so the one-to-many
        // list is the only field left out of the indexes.
        return new String[] { "idnAtivo", "wsConfigPedidoVinculo", "descricao", "restrictionType", "ordem" };
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigPedidoTipoFiltro entity = (WsConfigPedidoTipoFiltro) ipk;

        writer.writeByte(entity.getIdnAtivo());
        // A lazy instance writes the id it already carries without loading anything. Otherwise the
        // loaded reference supplies its id, and a missing reference is written as 0L; for example,
        // an entity with no WsConfigPedidoVinculo stores 0 in this slot.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoTipoFiltroLazy) {
            writer.writeLong(WsConfigPedidoVinculo.class,
                    ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoTipoFiltroLazy) entity).getIdWsConfigPedidoVinculo());
        } else {
            writer.writeLong(WsConfigPedidoVinculo.class,
                    (entity.getWsConfigPedidoVinculo() != null ? entity.getWsConfigPedidoVinculo().getIdWsConfigPedidoVinculo()
                            : 0L));
        }
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getRestrictionType());
        writer.writeLong(entity.getOrdem());
        writer.writeOneToManyList(ipk, entity.getWsConfigPedidoFiltroList(), WsConfigPedidoFiltro.class, "wsConfigPedidoTipoFiltro");
    }

    @Override
    public long getSignature() {
        return 3790296854L;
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
