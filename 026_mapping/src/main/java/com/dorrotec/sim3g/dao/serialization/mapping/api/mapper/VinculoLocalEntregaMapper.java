/*
 * Converts VinculoLocalEntrega entities, which link two Local references, localEntrega and local,
 * to and from serialized slots. read consumes nothing and readOthers reads both references in
 * write's order. Both slots carry the Local class tag, so only their position tells them apart,
 * and the order in getFields, readOthers and write must stay identical.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VinculoLocalEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.VinculoLocalEntrega;

/**
 * <p>Title: VinculoLocalEntregaMapper</p>
 *
 * <p>Description: Mapeamento de serializacao para a entidade {@link VinculoLocalEntrega}.</p>
 *
 */
@SuppressWarnings("unchecked")
public class VinculoLocalEntregaMapper implements IMapper {

    public IPrimaryKey createInstance( long pk ) {
        IPrimaryKey ipk = new VinculoLocalEntrega();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance( long pk ) {
        ILazy iLazy = new VinculoLocalEntregaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        VinculoLocalEntrega entity = (VinculoLocalEntrega) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        VinculoLocalEntrega entity = (VinculoLocalEntrega) ipk;

        // Lazy instances keep the localEntrega id as a long; otherwise readObject supplies a
        // Local. The ILazy test is followed by a cast to VinculoLocalEntregaLazy, so a lazy
        // argument must come from createLazyInstance.
        if ( ipk instanceof ILazy ) {
            ((VinculoLocalEntregaLazy) entity).setLocalEntrega( reader.readLong() );
        } else {
            entity.setLocalEntrega( (Local) reader.readObject( Local.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((VinculoLocalEntregaLazy) entity).setLocal( reader.readLong() );
        } else {
            entity.setLocal( (Local) reader.readObject( Local.class ) );
        }

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
            "localEntrega",
            "local"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "localEntrega",
            "local"
        };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
        VinculoLocalEntrega entity = (VinculoLocalEntrega) ipk;

        // The lazy variant stores localEntrega's id separately, through getIdLocalEntrega. A
        // loaded localEntrega is a Local and yields its id through getIdLocal, and a null
        // reference writes 0.
        if ( entity instanceof VinculoLocalEntregaLazy ) {
            writer.writeLong( Local.class, ((VinculoLocalEntregaLazy) entity).getIdLocalEntrega() );
        } else {
            writer.writeLong( Local.class, entity.getLocalEntrega() != null ? entity.getLocalEntrega().getIdLocal() : 0 );
        }
        if ( entity instanceof VinculoLocalEntregaLazy ) {
            writer.writeLong( Local.class, ((VinculoLocalEntregaLazy) entity).getIdLocal() );
        } else {
            writer.writeLong( Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0 );
        }
    }

    public long getSignature() {
        // Constant returned on each call; it fits in an int, and the l suffix only makes the
        // literal a long.
        return 21660844l;
    }

    /**
     * Local is the parent type, paired with the slot that getParentFieldIndex selects.
     */
    public Class getParentEntity() {
        return Local.class;
    }

    /**
     * 1 selects local, the second name in getFields (localEntrega 0, local 1), not localEntrega,
     * though both are Local references.
     */
    public int getParentFieldIndex() {
        return 1;
    }

}
