/*
 * Converts WsConfigColunaGrid records to and from the storage stream, five fields in the order
 * idnAtivo, usuario, wsConfigPedidoProduto, largura, ordem. read takes only the leading byte and
 * readOthers the remaining four, so both are needed, in that order, to decode one record. The
 * usuario and wsConfigPedidoProduto references are stored as long ids, and lazy instances keep
 * those ids rather than loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigColunaGridLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigColunaGrid;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;

@SuppressWarnings("all")
public class WsConfigColunaGridMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsConfigColunaGrid();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy instances make readOthers store the usuario and wsConfigPedidoProduto ids directly
     * instead of resolving them.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new WsConfigColunaGridLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only the idnAtivo byte, which write emits first; everything after it is left for
     * readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigColunaGrid entity = (WsConfigColunaGrid) ipk;
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    /**
     * Reads usuario, wsConfigPedidoProduto, largura and ordem. The reader must already be past the
     * idnAtivo byte consumed by read.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigColunaGrid entity = (WsConfigColunaGrid) ipk;
        if (ipk instanceof ILazy) {
            ((WsConfigColunaGridLazy) entity).setUsuario(reader.readLong());} else {
            entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(Usuario.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigColunaGridLazy) entity).setWsConfigPedidoProduto(reader.readLong());} else {
            entity.setWsConfigPedidoProduto((com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto) reader.readObject(WsConfigPedidoProduto.class));}
        // largura and ordem are plain values, a BigDecimal and a long, so they have no lazy
        // branch.
        entity.setLargura(reader.readBigDecimal());
        entity.setOrdem(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Same order as the values write emits.
        return new String[] { "idnAtivo", "usuario", "wsConfigPedidoProduto", "largura", "ordem" };
    }

    @Override
    public String[] getIndexes() {
        return new String[] { "idnAtivo", "usuario", "wsConfigPedidoProduto", "largura", "ordem"};
    }

    
    /**
     * Mirrors read followed by readOthers. For example, a full instance with no usuario writes 0
     * as its Usuario id, and a lazy one writes the id it holds.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsConfigColunaGrid entity = (WsConfigColunaGrid) ipk;
        writer.writeByte(entity.getIdnAtivo());
        if (entity instanceof WsConfigColunaGridLazy) {
            writer.writeLong(Usuario.class, ((WsConfigColunaGridLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }
        if (entity instanceof WsConfigColunaGridLazy) {
            writer.writeLong(WsConfigPedidoProduto.class, ((WsConfigColunaGridLazy) entity).getIdWsConfigPedidoProduto());
        } else {
            writer.writeLong(WsConfigPedidoProduto.class, entity.getWsConfigPedidoProduto() != null ? entity.getWsConfigPedidoProduto().getIdWsConfigPedidoProduto() : 0);
        }
        // Written without a class tag, unlike the two reference ids above, and read back with
        // readBigDecimal and readLong in this order.
        writer.writeBigDecimal(entity.getLargura());
        writer.writeLong(entity.getOrdem());
    }

    /**
     * Returns a constant not derived from anything in this class.
     */
    @Override
    public long getSignature() {
        return 1864944563l;
    }

    /**
     * Returns null, so this entity reports no parent; getParentFieldIndex returns 0 to go with it.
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
