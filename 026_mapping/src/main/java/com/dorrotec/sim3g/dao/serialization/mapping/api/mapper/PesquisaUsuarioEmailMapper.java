/*
 * Converts a PesquisaUsuarioEmail entity to and from the sequential value stream of an
 * IEntityReader and IEntityWriter. The entity has only four fields, all of them references written
 * as long ids in a fixed order. read consumes nothing, so readOthers takes all four values in
 * write's order. A lazy instance keeps each raw id, while a full instance receives the object
 * returned by readObject, and an absent reference is written as 0L.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaUsuarioEmailLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

public class PesquisaUsuarioEmailMapper implements IMapper
{
    /**
     * Creates an empty full entity that holds only the given primary key; readOthers fills in its
     * references.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = ( IPrimaryKey ) new PesquisaUsuarioEmail();
        ipk.setPK( pk );
        return ipk;
    }
    
    /**
     * Creates the lazy variant, whose setters accept long ids, so reading it leaves related
     * entities unobtained.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy iLazy = ( ILazy ) new PesquisaUsuarioEmailLazy();
        iLazy.setPK( pk );
        return iLazy;
    }
    
    /**
     * Consumes no stream values, because the entity has no non-reference fields; the whole stream
     * is left for readOthers.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaUsuarioEmail entity = ( PesquisaUsuarioEmail ) ipk;
        
        return entity;
    }
    
    /**
     * Reads the four references in write's order: pesquisaEmail, usuarioEmail, localEmail,
     * contatoPessoaEmail. Reading them in any other order would give each id to the wrong field.
     */
    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaUsuarioEmail entity = ( PesquisaUsuarioEmail ) ipk;
        
        // The ILazy test, repeated for each slot, chooses between storing the raw long id and
        // storing the object returned by readObject.
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaUsuarioEmailLazy ) entity ).setPesquisaEmail( reader.readLong() );
        }
        else
        {
            entity.setPesquisaEmail( ( PesquisaEmail ) reader.readObject( PesquisaEmail.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaUsuarioEmailLazy ) entity ).setUsuarioEmail( reader.readLong() );
        }
        else
        {
            entity.setUsuarioEmail( ( UsuarioEmail ) reader.readObject( UsuarioEmail.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaUsuarioEmailLazy ) entity ).setLocalEmail( reader.readLong() );
        }
        else
        {
            entity.setLocalEmail( ( LocalEmail ) reader.readObject( LocalEmail.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaUsuarioEmailLazy ) entity ).setContatoPessoaEmail( reader.readLong() );
        }
        else
        {
            entity.setContatoPessoaEmail( ( ContatoPessoaEmail ) reader.readObject( ContatoPessoaEmail.class ) );
        }
        
        return entity;
    }
    
    /**
     * Lists the names in stream order; this order must match readOthers and write.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]
        {
            "pesquisaEmail", "usuarioEmail", "localEmail", "contatoPessoaEmail"
        };
    }
    
    public String[] getIndexes()
    {
        return new String[]
        {
            "pesquisaEmail", "usuarioEmail", "localEmail", "contatoPessoaEmail"
        };
    }
    
    /**
     * Writes the four reference ids in the order readOthers reads them back.
     */
    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaUsuarioEmail entity = ( PesquisaUsuarioEmail ) ipk;
        
        // A lazy entity writes its stored id directly; a full entity writes the object's id.
        if ( entity instanceof PesquisaUsuarioEmailLazy )
        {
            writer.writeLong( PesquisaEmail.class, ( ( PesquisaUsuarioEmailLazy ) entity ).getIdPesquisaEmail() );
        }
        else
        {
            // A missing pesquisaEmail is written as id 0L; for example, an entity whose
            // getPesquisaEmail() returns null stores 0 in the first slot.
            writer.writeLong( PesquisaEmail.class,
                    entity.getPesquisaEmail() != null ? entity.getPesquisaEmail().getIdPesquisaEmail() : 0L );
        }
        
        if ( entity instanceof PesquisaUsuarioEmailLazy )
        {
            writer.writeLong( UsuarioEmail.class, ( ( PesquisaUsuarioEmailLazy ) entity ).getIdUsuarioEmail() );
        }
        else
        {
            writer.writeLong( UsuarioEmail.class,
                    entity.getUsuarioEmail() != null ? entity.getUsuarioEmail().getIdUsuarioEmail() : 0L );
        }
        
        if ( entity instanceof PesquisaUsuarioEmailLazy )
        {
            writer.writeLong( LocalEmail.class, ( ( PesquisaUsuarioEmailLazy ) entity ).getIdLocalEmail() );
        }
        else
        {
            writer.writeLong( LocalEmail.class,
                    entity.getLocalEmail() != null ? entity.getLocalEmail().getIdLocalEmail() : 0L );
        }
        
        // The last slot follows the same null-to-0L rule, so all four values are always written
        // even when every reference is absent.
        if ( entity instanceof PesquisaUsuarioEmailLazy )
        {
            writer.writeLong( ContatoPessoaEmail.class, ( ( PesquisaUsuarioEmailLazy ) entity )
                    .getIdContatoPessoaEmail() );
        }
        else
        {
            writer.writeLong( ContatoPessoaEmail.class,
                    entity.getContatoPessoaEmail() != null ? entity.getContatoPessoaEmail().getIdContatoPessoaEmail()
                            : 0L );
        }
    }
    
    public long getSignature()
    {
        return 2002998573;
    }
    
    /**
     * Declares no parent entity; getParentFieldIndex returns 0 to match.
     */
    public Class getParentEntity()
    {
        return null;
    }
    
    public int getParentFieldIndex()
    {
        return 0;
    }
}
