/*
 * Converts TipoMaterialNotaFiscal entities to and from entity streams as two strings, descricao
 * and sglTipoMaterialNF, followed by one idnAtivo byte. write emits them in that order and
 * readOthers reads them back the same way, while read only casts. The record has no references or
 * lists, so readOthers and write have no lazy branch.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoMaterialNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.TipoMaterialNotaFiscal;

public class TipoMaterialNotaFiscalMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoMaterialNotaFiscal();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoMaterialNotaFiscalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMaterialNotaFiscal entity = (TipoMaterialNotaFiscal)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMaterialNotaFiscal entity = (TipoMaterialNotaFiscal)ipk;

        // The two strings are adjacent, so swapping these calls would not fail at runtime but
        // would exchange descricao and sglTipoMaterialNF.
        entity.setDescricao(reader.readString());
        entity.setSglTipoMaterialNF(reader.readString());
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
            "descricao",
            "sglTipoMaterialNF",
            "idnAtivo",
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "descricao",
	        "sglTipoMaterialNF",
	        "idnAtivo",
        };
    }

    /**
     * Must stay in the same order as readOthers and getFields: string, string, byte.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoMaterialNotaFiscal entity = (TipoMaterialNotaFiscal)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoMaterialNF());
        writer.writeByte(entity.getIdnAtivo());
    }

    public long getSignature() {
        return 983454709L;
    }

    /**
     * Returning null with field index 0 reports that TipoMaterialNotaFiscal has no parent entity.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
