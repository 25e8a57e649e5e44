/*
 * Serializes GrupoDocumento, which has idnAtivo, descricao and sglTipoUsoGrupoDocumento followed
 * by a one-to-many list of GrupoTipoDocumento. write emits them in that order. read takes
 * idnAtivo, and readOthers continues with the two strings and then the list on the same reader.
 * The lazy instance from createLazyInstance is a GrupoDocumentoLazy carrying only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoDocumentoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;

public class GrupoDocumentoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk;
        ipk = new GrupoDocumento();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy;
        iLazy = new GrupoDocumentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoDocumento entity = (GrupoDocumento) ipk;
        // Only the first value is read, so readOthers must start at descricao.
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoDocumento entity = (GrupoDocumento) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglTipoUsoGrupoDocumento(reader.readString());
        // The children are the GrupoTipoDocumento records whose grupoDocumento field points back
        // to this entity. write passes the same name.
        entity.setGrupoTipoDocumentoList(reader.readOneToManyList(ipk, GrupoTipoDocumento.class, "grupoDocumento"));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        String[] fields = new String[]{
            "idnAtivo",
            "descricao",
            "sglTipoUsoGrupoDocumento",
            "grupoTipoDocumentoList"
        };
        return fields;
    }

    @Override
    public String[] getIndexes() {
        // The child list from getFields is left out, so only the three scalar fields are indexed.
        String[] indexes = new String[]{
            "idnAtivo",
            "descricao",
            "sglTipoUsoGrupoDocumento"
        };
        return indexes;
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        GrupoDocumento entity = (GrupoDocumento) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoUsoGrupoDocumento());
        // The list is written last, matching its position at the end of readOthers.
        writer.writeOneToManyList(ipk, entity.getGrupoTipoDocumentoList(), GrupoTipoDocumento.class, "grupoDocumento");
    }

    @Override
    public long getSignature() {
        // Constant returned unchanged, not derived from the field list.
        return 2903981799L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is reported; the 0 from getParentFieldIndex goes with it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
