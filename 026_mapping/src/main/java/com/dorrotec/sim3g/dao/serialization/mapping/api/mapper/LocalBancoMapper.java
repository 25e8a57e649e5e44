/*
 * Maps LocalBanco records to and from the persistence stream. write emits the local, banco and
 * parceiro references as long ids and then the idnPadrao byte, and readOthers reads them back in
 * that same order, while read returns the record unchanged. Each reference has one of two forms: a
 * LocalBancoLazy keeps only the raw id, and a full LocalBanco gets the object resolved through
 * readObject. createInstance and createLazyInstance supply the keyed, empty records that
 * readOthers then fills.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalBancoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalBanco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class LocalBancoMapper implements IMapper
{

// --------------------------- CONSTRUCTORS ---------------------------

    public LocalBancoMapper()
    {
    }

// --------------------- GETTER / SETTER METHODS ---------------------

    public String[] getFields() throws PersistenceException
    {
        // Returns a copy, so a caller that edits the array cannot change the shared static list
        // that later calls return.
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
        // PARENT is null, so this mapper reports no parent entity, and getParentFieldIndex returns
        // 0 alongside it.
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
        // Only the key is set here; every other property keeps its default until readOthers fills
        // it from the stream.
        final IPrimaryKey ref = new LocalBanco();
        ref.setPK(key);
        return ref;
    }

    public ILazy createLazyInstance(long key)
    {
        // readOthers and write later recognise this record through instanceof checks and make it
        // store and emit raw ids instead of objects.
        final ILazy lazy = new LocalBancoLazy();
        lazy.setPK(key);
        return lazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ref) throws PersistenceException
    {
        // This method reads nothing from the stream, so the record comes back exactly as it was
        // passed in.
        final LocalBanco entity = (LocalBanco) ref;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ref) throws PersistenceException
    {
        // For a lazy ref, each branch below reads the reference as a bare long id; such a ref must
        // be a LocalBancoLazy, or the cast throws ClassCastException.
        final LocalBanco entity = (LocalBanco) ref;
        /*LOCAL*/
        if (ref instanceof ILazy)
        {
            ((LocalBancoLazy) entity).setLocal(reader.readLong());
        } else
        {
            // A full record gets the reference resolved through the reader, so these reads must
            // keep the order that write uses.
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        /*BANCO*/
        if (ref instanceof ILazy)
        {
            ((LocalBancoLazy) entity).setBanco(reader.readLong());
        } else
        {
            // banco is typed as Local too, so both this read and its write use Local.class.
            entity.setBanco((Local) reader.readObject(Local.class));
        }

        /*PARCEIRO*/
        if (ref instanceof ILazy)
        {
            ((LocalBancoLazy) entity).setParceiro(reader.readLong());
        } else
        {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        /*IDN_PADRAO*/
        entity.setIdnPadrao(reader.readByte());
        // By this point all four properties in FIELDS have been consumed.
        return entity;
    }

    public void write(IEntityWriter writer, IPrimaryKey ref) throws PersistenceException
    {
        final LocalBanco entity = (LocalBanco) ref;
        /*LOCAL*/
        if (entity instanceof LocalBancoLazy)
        {
            // A lazy record already holds the id, so it is written without loading the referenced
            // Local.
            writer.writeLong(Local.class, ((LocalBancoLazy) entity).getIdLocal());
        } else
        {
            // A missing reference is written as id 0: a Local whose getIdLocal() is 42 writes 42,
            // and a null one writes 0.
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }

        /*BANCO*/
        if (entity instanceof LocalBancoLazy)
        {
            writer.writeLong(Local.class, ((LocalBancoLazy) entity).getIdBanco());
        } else
        {
            writer.writeLong(Local.class, entity.getBanco() != null ? entity.getBanco().getIdLocal() : 0);
        }

        /*PARCEIRO*/
        if (entity instanceof LocalBancoLazy)
        {
            writer.writeLong(Parceiro.class, ((LocalBancoLazy) entity).getIdParceiro());
        } else
        {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }

        /*IDN_PADRAO*/
        writer.writeByte(entity.getIdnPadrao());
    }

// ----------------------------- CONSTANTS -----------------------------

    private static final long SIGNATURE = 2942971792L;

    private static final Class PARENT = null;

    private static final int PARENT_FIELD_INDEX = 0;

    /**
     * Property names in the order that write emits them; INDEXES repeats the same four names.
     */
    private static final String[] FIELDS = new String[]{
            "local", "banco", "parceiro", "idnPadrao"
    };

    private static final String[] INDEXES = new String[]{
            "local", "banco", "parceiro", "idnPadrao"
    };

}
