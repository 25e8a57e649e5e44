/*
 * Maps LocalEmail records to and from the persistence stream, and splits the reading between two
 * methods. write emits the idnPadrao and idnExportadoErp bytes, then the email and observacao
 * strings, the local, parceiro and tipoEmail references as long ids, and finally the codigoERP and
 * observacaoIntegracao strings. read consumes the two leading bytes, and readOthers continues from
 * the email string, so read has to run first for the two to line up. A LocalEmailLazy keeps bare
 * ids for the three references, and a full record gets them resolved through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalEmailLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;

public class LocalEmailMapper implements IMapper
{

// --------------------------- CONSTRUCTORS ---------------------------

    public LocalEmailMapper()
    {
    }

// --------------------- GETTER / SETTER METHODS ---------------------

    public String[] getFields() throws PersistenceException
    {
        // Returns a copy, so callers cannot change the shared static array.
        return FIELDS.clone();
    }

    public String[] getIndexes()
    {
        return INDEXES.clone();
    }

    public long getSignature()
    {
        return SIGNATURE;
    }

    public Class getParentEntity()
    {
        // PARENT is null, so no parent entity is reported and the parent field index stays 0.
        return PARENT;
    }

    public int getParentFieldIndex()
    {
        return PARENT_FIELD_INDEX;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface IMapper ---------------------

    public IPrimaryKey createInstance(long key)
    {
        // Only the key is set; read and readOthers fill the nine properties afterwards.
        final LocalEmail ref = new LocalEmail();
        ref.setPK(key);
        return ref;
    }

    public ILazy createLazyInstance(long key)
    {
        // The lazy instance leads readOthers and write to store and emit raw reference ids.
        final LocalEmailLazy lazy = new LocalEmailLazy();
        lazy.setPK(key);
        return lazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ref) throws PersistenceException
    {
        // This method reads the two flag bytes that write emits first; they must be read in this
        // order, since both are bytes and a swap would go unnoticed.
        final LocalEmail entity = (LocalEmail) ref;
        /*IDN_PADRAO*/
        entity.setIdnPadrao(reader.readByte());

        /*IDN_EXPORTADO_ERP*/
        entity.setIdnExportadoErp(reader.readByte());


        // Leaves the stream positioned at the email string, where readOthers begins.
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ref) throws PersistenceException
    {
        // This method assumes read has already consumed idnPadrao and idnExportadoErp; otherwise
        // the first readString would start on those bytes.
        final LocalEmail entity = (LocalEmail) ref;
        /*EMAIL*/
        entity.setEmail(reader.readString());

        /*OBSERVACAO*/
        entity.setObservacao(reader.readString());

        /*LOCAL*/
        if (ref instanceof ILazy)
        {
            ((LocalEmailLazy) entity).setLocal(reader.readLong());
        } else
        {
            // In the lazy branch the ref must be a LocalEmailLazy, because each lazy branch casts
            // to that type before storing the id.
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        /*PARCEIRO*/
        if (ref instanceof ILazy)
        {
            ((LocalEmailLazy) entity).setParceiro(reader.readLong());
        } else
        {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        /*TIPO_EMAIL*/
        if (ref instanceof ILazy)
        {
            ((LocalEmailLazy) entity).setTipoEmail(reader.readLong());
        } else
        {
            // After tipoEmail come the two trailing strings, codigoERP and observacaoIntegracao,
            // matching the end of write.
            entity.setTipoEmail((TipoEmail) reader.readObject(TipoEmail.class));
        }

        /*CODIGO_ERP*/
        entity.setCodigoERP(reader.readString());

        /*OBSERVACAO_INTEGR*/
        entity.setObservacaoIntegracao(reader.readString());

        // Seven properties read here plus the two from read give the nine names in FIELDS.
        return entity;
    }

    public void write(IEntityWriter writer, IPrimaryKey ref) throws PersistenceException
    {
        // Everything is written in one pass, in the combined order of read followed by readOthers.
        final LocalEmail entity = (LocalEmail) ref;
        /*IDN_PADRAO*/
        writer.writeByte(entity.getIdnPadrao());

        /*IDN_EXPORTADO_ERP*/
        writer.writeByte(entity.getIdnExportadoErp());

        /*EMAIL*/
        writer.writeString(entity.getEmail());

        /*OBSERVACAO*/
        writer.writeString(entity.getObservacao());

        /*LOCAL*/
        if (entity instanceof LocalEmailLazy)
        {
            // A lazy record writes its stored id without loading the Local object.
            writer.writeLong(Local.class, ((LocalEmailLazy) entity).getIdLocal());
        } else
        {
            // A null reference is written as 0; for example, a Local with id 3 writes 3.
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }

        /*PARCEIRO*/
        if (entity instanceof LocalEmailLazy)
        {
            writer.writeLong(Parceiro.class, ((LocalEmailLazy) entity).getIdParceiro());
        } else
        {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }

        /*TIPO_EMAIL*/
        if (entity instanceof LocalEmailLazy)
        {
            writer.writeLong(TipoEmail.class, ((LocalEmailLazy) entity).getIdTipoEmail());
        } else
        {
            // The tipoEmail id is the last reference; the two strings after it close the record.
            writer.writeLong(TipoEmail.class, entity.getTipoEmail() != null ? entity.getTipoEmail().getIdTipoEmail() : 0);
        }

        /*CODIGO_ERP*/
        writer.writeString(entity.getCodigoERP());

        /*OBSERVACAO_INTEGRACAO*/
        writer.writeString(entity.getObservacaoIntegracao());
    }

// ----------------------------- CONSTANTS -----------------------------

    private static final long SIGNATURE = 4160864561L;

    private static final Class PARENT = null;

    private static final int PARENT_FIELD_INDEX = 0;

    /**
     * Names in stream order, with the two bytes first; INDEXES repeats the same nine names.
     */
    private static final String[] FIELDS = new String[]{
            "idnPadrao", "idnExportadoErp", "email", "observacao",
            "local", "parceiro", "tipoEmail", "codigoERP",
            "observacaoIntegracao"
    };

    private static final String[] INDEXES = new String[]{
            "idnPadrao", "idnExportadoErp", "email", "observacao",
            "local", "parceiro", "tipoEmail", "codigoERP",
            "observacaoIntegracao"
    };

}
