/*
 * Converts ViagemVinculo entities, four references to viagem, parceiro, contatoPessoa and local,
 * to and from serialized slots. read consumes nothing and readOthers reads the four references in
 * exactly the order write emits them, so those two methods and getFields must change together.
 * Lazy instances carry each reference as a bare id instead of a loaded object, and each reference
 * step branches on that.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;

/**
 * <p>Title: ViagemVinculoMapper</p>
 *
 * <p>Description: Mapeamento de serializacao para a entidade {@link ViagemVinculo}.</p>
 *
 */
@SuppressWarnings("unchecked")
public class ViagemVinculoMapper implements IMapper {

    public IPrimaryKey createInstance( long pk ) {
        IPrimaryKey ipk = new ViagemVinculo();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Returns the lazy variant, whose references are ids; readOthers checks for ILazy and write
     * for ViagemVinculoLazy to pick the id branches.
     */
    public ILazy createLazyInstance( long pk ) {
        ILazy iLazy = new ViagemVinculoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing, because no scalar field precedes the references; the caller's instance comes
     * back unchanged.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        ViagemVinculo entity = (ViagemVinculo) ipk;

        return entity;
    }

    /**
     * Reads viagem, parceiro, contatoPessoa and local in that order; reordering here without the
     * same change in write puts each id on the wrong reference.
     */
    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        ViagemVinculo entity = (ViagemVinculo) ipk;

        // Lazy instances keep the Viagem id as a long, while full instances get the object from
        // readObject. The cast to ViagemVinculoLazy means any ILazy passed here must be the one
        // createLazyInstance builds.
        if ( ipk instanceof ILazy ) {
            ((ViagemVinculoLazy) entity).setViagem( reader.readLong() );
        } else {
            entity.setViagem( (Viagem) reader.readObject( Viagem.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((ViagemVinculoLazy) entity).setParceiro( reader.readLong() );
        } else {
            entity.setParceiro( (Parceiro) reader.readObject( Parceiro.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((ViagemVinculoLazy) entity).setContatoPessoa( reader.readLong() );
        } else {
            entity.setContatoPessoa( (ContatoPessoa) reader.readObject( ContatoPessoa.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((ViagemVinculoLazy) entity).setLocal( reader.readLong() );
        } else {
            entity.setLocal( (Local) reader.readObject( Local.class ) );
        }

        return entity;
    }

    /**
     * Serialization order of the four references; a new array is built per call, so callers may
     * modify it.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "viagem",
            "parceiro",
            "contatoPessoa",
            "local"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "viagem",
            "parceiro",
            "contatoPessoa",
            "local"
        };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
        ViagemVinculo entity = (ViagemVinculo) ipk;

        // Each reference is written as an id tagged with its class. A lazy entity writes the
        // stored id; otherwise the referenced entity's id is written, or 0 when the reference is
        // null, so an unset Parceiro or Local is stored as 0.
        if ( entity instanceof ViagemVinculoLazy ) {
            writer.writeLong( Viagem.class, ((ViagemVinculoLazy) entity).getIdViagem() );
        } else {
            writer.writeLong( Viagem.class, entity.getViagem() != null ? entity.getViagem().getIdViagem() : 0 );
        }
        if ( entity instanceof ViagemVinculoLazy ) {
            writer.writeLong( Parceiro.class, ((ViagemVinculoLazy) entity).getIdParceiro() );
        } else {
            writer.writeLong( Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0 );
        }
        if ( entity instanceof ViagemVinculoLazy ) {
            writer.writeLong( ContatoPessoa.class, ((ViagemVinculoLazy) entity).getIdContatoPessoa() );
        } else {
            writer.writeLong( ContatoPessoa.class, entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0 );
        }
        if ( entity instanceof ViagemVinculoLazy ) {
            writer.writeLong( Local.class, ((ViagemVinculoLazy) entity).getIdLocal() );
        } else {
            writer.writeLong( Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0 );
        }
    }

    public long getSignature() {
        // Constant returned on each call; 3094110509 exceeds 2147483647, the int maximum, hence
        // the l suffix.
        return 3094110509l;
    }

    /**
     * Returns null for the parent type, with 0 from getParentFieldIndex.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
