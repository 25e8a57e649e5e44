/*
 * Maps LocalCadastroResultado records to and from the persistence stream as two long ids,
 * cadastroResultado and then local. write emits both ids in that order, readOthers reads them back
 * in the same order, and read returns the record unchanged. A LocalCadastroResultadoLazy keeps the
 * bare ids, while a full record gets each referenced object resolved through readObject.
 * createInstance and createLazyInstance provide the keyed, empty records that readOthers fills.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalCadastroResultadoLazy;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCadastroResultado;

public class LocalCadastroResultadoMapper implements IMapper
{

// --------------------------- CONSTRUCTORS ---------------------------

    public LocalCadastroResultadoMapper()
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
        // Null here means this mapper reports no parent entity, and the parent field index stays
        // 0.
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
        // Only the primary key is set; both references stay unset until readOthers runs.
        final IPrimaryKey ref = new LocalCadastroResultado();
        ref.setPK(key);
        return ref;
    }

    public ILazy createLazyInstance(long key)
    {
        // The lazy variant is what makes readOthers and write work with raw ids instead of
        // resolved objects.
        final ILazy lazy = new LocalCadastroResultadoLazy();
        lazy.setPK(key);
        return lazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ref) throws PersistenceException
    {
        // This method reads nothing from the stream; both properties are read in readOthers.
        final LocalCadastroResultado entity = (LocalCadastroResultado) ref;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ref) throws PersistenceException
    {
        // A lazy ref must be a LocalCadastroResultadoLazy, because each lazy branch below casts to
        // that type before storing the id.
        final LocalCadastroResultado entity = (LocalCadastroResultado) ref;
        /*ID_CADASTRO_RESULTADO*/
        if (ref instanceof ILazy)
        {
            ((LocalCadastroResultadoLazy) entity).setCadastroResultado(reader.readLong());
        } else
        {
            // The cadastroResultado id comes first in the stream, so this read must stay ahead of
            // the local read to match write.
            entity.setCadastroResultado((CadastroResultado) reader.readObject(CadastroResultado.class));
        }

        /*ID_LOCAL*/
        if (ref instanceof ILazy)
        {
            ((LocalCadastroResultadoLazy) entity).setLocal(reader.readLong());
        } else
        {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        // Two properties consumed, matching the two names in FIELDS.
        return entity;
    }

    public void write(IEntityWriter writer, IPrimaryKey ref) throws PersistenceException
    {
        final LocalCadastroResultado entity = (LocalCadastroResultado) ref;
        /*CADASTRO_RESULTADO*/
        if (entity instanceof LocalCadastroResultadoLazy)
        {
            // A lazy record writes its stored id directly, without loading the CadastroResultado
            // object.
            writer.writeLong(CadastroResultado.class, ((LocalCadastroResultadoLazy) entity).getIdCadastroResultado());
        } else
        {
            // A null reference is written as 0; for example, a CadastroResultado whose id is 7
            // writes 7.
            writer.writeLong(CadastroResultado.class, entity.getCadastroResultado() != null ?
                    entity.getCadastroResultado().getIdCadastroResultado() : 0);
        }

        /*LOCAL*/
        if (entity instanceof LocalCadastroResultadoLazy)
        {
            writer.writeLong(Local.class, ((LocalCadastroResultadoLazy) entity).getIdLocal());
        } else
        {
            // The local id is written second, which is the order readOthers reads it in.
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
    }

// ----------------------------- CONSTANTS -----------------------------

    private static final long SIGNATURE = 4092418789L;

    private static final Class PARENT = null;

    private static final int PARENT_FIELD_INDEX = 0;

    /**
     * Names in stream order; INDEXES holds the same two names.
     */
    private static final String[] FIELDS = new String[]{
            "cadastroResultado", "local"
    };

    private static final String[] INDEXES = new String[]{
            "cadastroResultado", "local"
    };

}
