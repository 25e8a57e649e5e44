/*
 * Converts WsConfigCampoOpcaoFixo, a valor and descricao pair that belongs to one WsConfigCampo,
 * to and from the entity stream. read consumes nothing and returns the entity unchanged, so
 * readOthers takes all three values in write's order: the parent reference, then the two strings.
 * The parent is kept as a raw id on a lazy instance and fetched through readObject otherwise. The
 * field name "wsConfigCampo" is the same one WsConfigCampoMapper passes for its list of options.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigCampoOpcaoFixoLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;

public class WsConfigCampoOpcaoFixoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsConfigCampoOpcaoFixo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new WsConfigCampoOpcaoFixoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Reads nothing from the reader, so the whole entity is filled by readOthers.
        WsConfigCampoOpcaoFixo entity = (WsConfigCampoOpcaoFixo)ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigCampoOpcaoFixo entity = (WsConfigCampoOpcaoFixo)ipk;

        // A lazy instance keeps only the parent id; a full instance gets a WsConfigCampo object
        // for the same slot.
        if (ipk instanceof ILazy){
            ((WsConfigCampoOpcaoFixoLazy)entity).setWsConfigCampo(reader.readLong());
        }else{
            entity.setWsConfigCampo((WsConfigCampo)reader.readObject(WsConfigCampo.class));
        }

        entity.setValor(reader.readString());

        entity.setDescricao(reader.readString());

        return entity;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The names follow write's order; getIndexes lists the same three.
        return new String[]{"wsConfigCampo","valor","descricao"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"wsConfigCampo","valor","descricao"};
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public long getSignature() {
        return 3052225045L;
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsConfigCampoOpcaoFixo entity = (WsConfigCampoOpcaoFixo)ipk;

        // A null parent writes 0L, so readOthers later sees id 0 for it.
        if (entity instanceof WsConfigCampoOpcaoFixoLazy){
            writer.writeLong(WsConfigCampo.class, ((WsConfigCampoOpcaoFixoLazy)entity).getIdWsConfigCampo());
        }else{
            writer.writeLong(WsConfigCampo.class, entity.getWsConfigCampo() != null ? entity.getWsConfigCampo().getIdWsConfigCampo() : 0L);
        }

        writer.writeString(entity.getValor());

        writer.writeString(entity.getDescricao());

    }

}
