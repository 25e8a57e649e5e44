/*
 * Maps ConversaMensagemAnexo entities to and from the persistence field stream. read takes the
 * file name and extension code. readOthers takes the ConversaMensagem reference (a key on lazy
 * instances, a loaded object otherwise), then dataCadastro and the raw byte content. write emits
 * these five values in that same order, with the byte array last and 0 for a missing message.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConversaMensagemAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagemAnexo;

public class ConversaMensagemAnexoMapper implements IMapper
{
    /**
     * Full entity with only its key set.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = new ConversaMensagemAnexo();
        ipk.setPK( pk );
        return ipk;
    }

    /**
     * Lazy subtype that keeps the message reference as a key.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy l = new ConversaMensagemAnexoLazy();
        l.setPK( pk );
        return l;
    }

    /**
     * The cast needs a ConversaMensagemAnexo. The two strings are read in the order write emits
     * them.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        ConversaMensagemAnexo entity = (ConversaMensagemAnexo) ipk;

        entity.setNomeArquivo( reader.readString() );
        entity.setSglExtensaoAnexo( reader.readString() );

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        ConversaMensagemAnexo entity = (ConversaMensagemAnexo) ipk;

        // A lazy instance gets the key from readLong, and a full one loads the message through
        // readObject.
        if ( ipk instanceof ILazy )  
            ((ConversaMensagemAnexoLazy)entity).setConversaMensagem( reader.readLong() );
        else
            entity.setConversaMensagem( (ConversaMensagem) reader.readObject( ConversaMensagem.class ) );

        entity.setDataCadastro( reader.readLong() );
        // The attachment bytes are the final value in the stream, after dataCadastro.
        entity.setAnexo( reader.readByteArray() );

        return entity;
    }

	public String[] getFields() throws PersistenceException
	{
	    String[] result = { 
	        "nomeArquivo",
	        "sglExtensaoAnexo",
	        "conversaMensagem",
	        "dataCadastro",
	        "anexo" };
	    return result;
	}

	public String[] getIndexes()
	{
	    String[] indexes = { 
	        "nomeArquivo", 
	        "sglExtensaoAnexo", 
	        "conversaMensagem", 
	        "dataCadastro", 
	        "anexo" };
		return indexes;
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
	    ConversaMensagemAnexo entity = (ConversaMensagemAnexo) ipk;

	    writer.writeString( entity.getNomeArquivo() );
	    writer.writeString( entity.getSglExtensaoAnexo() );
        // Writes the message key from the lazy field or from the loaded message, with 0 when none
        // is set.
        if ( entity instanceof ConversaMensagemAnexoLazy )
	        writer.writeLong( ConversaMensagem.class, ((ConversaMensagemAnexoLazy) entity).getIdConversaMensagem() );
	    else
	        writer.writeLong( ConversaMensagem.class, entity.getConversaMensagem() != null ? entity.getConversaMensagem().getIdConversaMensagem() : 0 );
	    writer.writeLong( entity.getDataCadastro() );
	    // The byte array goes last, matching readOthers.
	    writer.writeByteArray( entity.getAnexo() );
	}

	/**
	 * Fixed constant, not derived from the fields here.
	 */
	public long getSignature()
	{
	    return 3577647785L;
	}

	/**
	 * No parent entity is declared; getParentFieldIndex returns 0 alongside it.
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
