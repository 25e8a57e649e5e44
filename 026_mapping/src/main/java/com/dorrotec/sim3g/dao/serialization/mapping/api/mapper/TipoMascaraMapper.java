/*
 * Converts TipoMascara entities to and from entity streams as a flat record: one descricao string
 * followed by six flag bytes. write emits them and readOthers reads them back in the same order,
 * while read only casts and returns the object. No references or lists are stored, so neither
 * readOthers nor write branches on lazy versus full objects. createLazyInstance still builds a
 * TipoMascaraLazy keyed by pk.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoMascaraLazy;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;

public class TipoMascaraMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoMascara();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoMascaraLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascara entity = (TipoMascara)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascara entity = (TipoMascara)ipk;

        // The setter order mirrors write exactly; since all six flags are read as bytes, a reorder
        // would not fail but would silently swap flag values.
        entity.setDescricao(reader.readString());
        entity.setIdnData(reader.readByte());
        entity.setIdnUnidadeMedida(reader.readByte());
        entity.setIdnIndexador(reader.readByte());
        entity.setIdnTexto(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());

        return entity;
    }

    /**
     * The names follow the write order, and getIndexes returns the same seven names in the same
     * order.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "descricao",
            "idnData",
            "idnUnidadeMedida",
            "idnIndexador",
            "idnTexto",
            "idnAtivo",
            "idnPadrao",
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "descricao",
	        "idnData",
	        "idnUnidadeMedida",
	        "idnIndexador",
	        "idnTexto",
	        "idnAtivo",
	        "idnPadrao",
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoMascara entity = (TipoMascara)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnData());
        writer.writeByte(entity.getIdnUnidadeMedida());
        writer.writeByte(entity.getIdnIndexador());
        writer.writeByte(entity.getIdnTexto());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
    }

    public long getSignature() {
        return 3878799020L;
    }

    /**
     * Returning null with index 0 reports that TipoMascara has no parent entity.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
