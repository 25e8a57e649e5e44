/*
 * Serializes GrupoDocumentoEntidade, which holds two references, one to a WsConfigEntidade and one
 * to a GrupoDocumento, each stored in the stream as a long id. read consumes nothing, so
 * readOthers takes all data in write order: WSConfigEntidade first, then grupoDocumento. The lazy
 * variant keeps both references as raw ids, and write uses those ids directly instead of following
 * loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoDocumentoEntidadeLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumentoEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;

public class GrupoDocumentoEntidadeMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk;
        ipk = new GrupoDocumentoEntidade();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy;
        iLazy = new GrupoDocumentoEntidadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read, so the reader still points at the first reference when readOthers runs.
        GrupoDocumentoEntidade entity = (GrupoDocumentoEntidade) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoDocumentoEntidade entity = (GrupoDocumentoEntidade) ipk;
        // A lazy target stores only the WsConfigEntidade id, and any ILazy here must be a
        // GrupoDocumentoEntidadeLazy or the cast fails. A full entity receives the resolved
        // object.
        if (ipk instanceof ILazy) {
            ((GrupoDocumentoEntidadeLazy) entity).setWSConfigEntidade(reader.readLong());
        } else {
            entity.setWSConfigEntidade((WsConfigEntidade) reader.readObject(WsConfigEntidade.class));
        }
        // This test uses the same instance as the previous one, so both references are read in the
        // same mode.
        if (ipk instanceof ILazy) {
            ((GrupoDocumentoEntidadeLazy) entity).setGrupoDocumento(reader.readLong());
        } else {
            entity.setGrupoDocumento((GrupoDocumento) reader.readObject(GrupoDocumento.class));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Names are used as they stand, including the upper-case WSConfigEntidade, and follow
        // stream order.
        String[] fields = new String[]{
            "WSConfigEntidade",
            "grupoDocumento"
        };
        return fields;
    }

    @Override
    public String[] getIndexes() {
        String[] indexes = new String[]{
            "WSConfigEntidade",
            "grupoDocumento"
        };
        return indexes;
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        GrupoDocumentoEntidade entity = (GrupoDocumentoEntidade) ipk;
        if (entity instanceof GrupoDocumentoEntidadeLazy) {
            // A lazy entity writes its stored id without resolving the referenced object.
            writer.writeLong(WsConfigEntidade.class, ((GrupoDocumentoEntidadeLazy) entity).getIdWSConfigEntidade());
        } else {
            // A missing configuration reference writes 0L. For example, an entity with both
            // references null produces two 0L values.
            writer.writeLong(
                    WsConfigEntidade.class, (entity.getWSConfigEntidade()
                            != null ? entity.getWSConfigEntidade().getIdWsConfigEntidade() : 0L));
        }
        // The second reference is written after the first, matching the read order in readOthers.
        if (entity instanceof GrupoDocumentoEntidadeLazy) {
            writer.writeLong(GrupoDocumento.class, ((GrupoDocumentoEntidadeLazy) entity).getIdGrupoDocumento());
        } else {
            writer.writeLong(
                    GrupoDocumento.class, (entity.getGrupoDocumento()
                            != null ? entity.getGrupoDocumento().getIdGrupoDocumento() : 0L));
        }
    }

    @Override
    public long getSignature() {
        // Fixed value returned as-is on every call.
        return 1758030542L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is reported, paired with the 0 from getParentFieldIndex.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
