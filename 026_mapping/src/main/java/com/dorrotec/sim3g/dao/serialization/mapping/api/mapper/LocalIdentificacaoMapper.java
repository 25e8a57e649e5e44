/*
 * Converts LocalIdentificacao entities to and from the storage reader and writer streams. read
 * consumes the tipoIdentificacao and local references and then documentoIdentificacao. readOthers
 * takes the remaining byte and the two dates. write emits all six fields in that same order. A
 * lazy entity keeps its references as long ids, while a full entity holds objects, and a null
 * object is written as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalIdentificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class LocalIdentificacaoMapper implements IMapper {

    /**
     * Full entity with only the key set; no stream data is read.
     */
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk = new LocalIdentificacao();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy variant, whose references read will fill with ids instead of objects.
     */
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy = new LocalIdentificacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalIdentificacao entity = (LocalIdentificacao) ipk;

        // An ILazy instance receives the raw id. The cast assumes the lazy object is a
        // LocalIdentificacaoLazy.
        if (ipk instanceof ILazy) {
            ((LocalIdentificacaoLazy) entity).setTipoIdentificacao(reader.readLong());
        } else {
            entity.setTipoIdentificacao((TipoIdentificacao) reader.readObject(TipoIdentificacao.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalIdentificacaoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        // Read here, after both references, because write places it directly after them.
        entity.setDocumentoIdentificacao(reader.readString());
        return entity;
    }

    /**
     * Continues where read stopped, so it has to be called after read on the same reader.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalIdentificacao entity = (LocalIdentificacao) ipk;

        entity.setIdnExportadoERP(reader.readByte());
        entity.setDataExpedicao(reader.readDate());
        entity.setDataVencimento(reader.readDate());
        return entity;
    }

    /**
     * Same names and order as the stream that write produces; getIndexes returns the same list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"tipoIdentificacao", "local", "documentoIdentificacao", "idnExportadoERP", 
        		"dataExpedicao", "dataVencimento"};
    }

    public String[] getIndexes() {
        return new String[]{"tipoIdentificacao", "local", "documentoIdentificacao", "idnExportadoERP", 
        		"dataExpedicao", "dataVencimento"};
    }

    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        LocalIdentificacao entity = (LocalIdentificacao) ipk;

        if (entity instanceof LocalIdentificacaoLazy) {
            writer.writeLong(TipoIdentificacao.class, ((LocalIdentificacaoLazy) entity).getIdTipoIdentificacao());
        } else {
            // A full entity without tipoIdentificacao writes 0 under TipoIdentificacao.class.
            writer.writeLong(TipoIdentificacao.class, (entity.getTipoIdentificacao() != null ? entity.getTipoIdentificacao().getIdTipoIdentificacao() : 0));
        }
        // idDefault is assigned 0 only on the non-lazy path, and it is the id written when local
        // is null.
        long idDefault;
        if (entity instanceof LocalIdentificacaoLazy) {
            writer.writeLong(Local.class, ((LocalIdentificacaoLazy) entity).getIdLocal());
        } else {
            idDefault = 0;
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : idDefault));
        }
        // The plain values follow with no null checks, so the writer decides how nulls are stored.
        writer.writeString(entity.getDocumentoIdentificacao());
        writer.writeByte(entity.getIdnExportadoERP());
        writer.writeDate(entity.getDataExpedicao());
        writer.writeDate(entity.getDataVencimento());
    }

    /**
     * Returns a fixed constant that is the same for every entity.
     */
    public long getSignature() {
        return 1741806654l;
    }

    /**
     * No parent entity is declared; the 0 index below goes with it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
