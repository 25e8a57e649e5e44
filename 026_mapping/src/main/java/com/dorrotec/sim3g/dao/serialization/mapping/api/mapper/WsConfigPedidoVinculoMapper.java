/*
 * Serializes WsConfigPedidoVinculo entities through the persistence reader and writer. read fills
 * only the WsConfigPedidoNivel reference, and readOthers fills the other eight fields; together
 * they follow the order that write uses and getFields lists. A lazy instance holds the
 * WsConfigPedidoNivel reference as a long id, and a full instance holds it as a loaded object. The
 * WsConfigPedidoTipoFiltro children are read and written as a one-to-many list tied back through
 * their wsConfigPedidoVinculo field, which is the field that WsConfigPedidoTipoFiltroMapper
 * serializes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;

public class WsConfigPedidoVinculoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WsConfigPedidoVinculo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy ilazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoVinculoLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigPedidoVinculo entity = (WsConfigPedidoVinculo) ipk;

        // Lazy instances take the raw id with readLong, and full instances resolve the referenced
        // WsConfigPedidoNivel with readObject. This is the only field read here, so readOthers
        // starts at nomeEntidade.
        if (ipk instanceof ILazy) {
            ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoVinculoLazy) entity).setWsConfigPedidoNivel(reader
                    .readLong());
        } else {
            entity.setWsConfigPedidoNivel((WsConfigPedidoNivel) reader.readObject(WsConfigPedidoNivel.class));
        }

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigPedidoVinculo entity = (WsConfigPedidoVinculo) ipk;

        // The order must mirror write from nomeEntidade on: three strings, two bytes, a string,
        // then the long ordem. Swapping two entries of the same type would still read without
        // error but would put the values in the wrong fields.
        entity.setNomeEntidade(reader.readString());
        entity.setNomeEntidadeVinculo(reader.readString());
        entity.setRestrictionType(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnNotIn(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setOrdem(reader.readLong());
        // wsConfigPedidoVinculo is the back-reference field listed in
        // WsConfigPedidoTipoFiltroMapper.getFields, and write passes the same name.
        entity.setWsConfigPedidoTipoFiltroList(reader.readOneToManyList(ipk, WsConfigPedidoTipoFiltro.class, "wsConfigPedidoVinculo"));

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] { "wsConfigPedidoNivel", "nomeEntidade", "nomeEntidadeVinculo", "restrictionType", "idnAtivo", "idnNotIn",
                "descricao", "ordem", "wsConfigPedidoTipoFiltroList" };
    }

    @Override
    public String[] getIndexes() {
        // Every field except the one-to-many list wsConfigPedidoTipoFiltroList is indexed.
        return new String[] { "wsConfigPedidoNivel", "nomeEntidade", "nomeEntidadeVinculo", "restrictionType", "idnAtivo", "idnNotIn",
                "descricao", "ordem" };
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigPedidoVinculo entity = (WsConfigPedidoVinculo) ipk;
        // A lazy instance writes whatever WsConfigPedidoNivel id it carries. A full instance
        // writes the referenced entity's id, or 0L when the reference is null.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoVinculoLazy) {
            writer.writeLong(WsConfigPedidoNivel.class,
                    ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoVinculoLazy) entity).getIdWsConfigPedidoNivel());
        } else {
            writer.writeLong(
                    WsConfigPedidoNivel.class,
                    (entity.getWsConfigPedidoNivel() != null ? entity.getWsConfigPedidoNivel().getIdWsConfigPedidoNivel() : 0L));
        }

        writer.writeString(entity.getNomeEntidade());
        writer.writeString(entity.getNomeEntidadeVinculo());
        writer.writeString(entity.getRestrictionType());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnNotIn());
        writer.writeString(entity.getDescricao());
        writer.writeLong(entity.getOrdem());
        writer.writeOneToManyList(ipk, entity.getWsConfigPedidoTipoFiltroList(), WsConfigPedidoTipoFiltro.class, "wsConfigPedidoVinculo");
    }

    @Override
    public long getSignature() {
        return 3208740681L;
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
