/*
 * Maps Conversa entities to and from the persistence field stream. read takes the title, the
 * origin code and the approval key. readOthers takes the generating user, as a key on lazy
 * instances or a loaded Usuario otherwise, then dataCadastro and idOrigem as plain longs. write
 * emits the six values in that same order, with 0 for a missing user.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConversaLazy;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConversaMapper implements IMapper
{
    /**
     * Full Conversa with only its key set.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = new Conversa();
        ipk.setPK( pk );
        return ipk;
    }

    /**
     * Lazy subtype that will hold the user reference as a key.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy l = new ConversaLazy();
        l.setPK( pk );
        return l;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        Conversa entity = (Conversa) ipk;

        entity.setTitulo( reader.readString() );
        entity.setSglOrigem( reader.readString() );
        entity.setChaveAprovacao( reader.readString() );

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        Conversa entity = (Conversa) ipk;

        // usuarioGerador is the only reference: a lazy instance receives its key, and a full one
        // receives the Usuario object.
        if ( ipk instanceof ILazy )  
            ((ConversaLazy)entity).setUsuarioGerador( reader.readLong() );
        else
            entity.setUsuarioGerador( (Usuario) reader.readObject( Usuario.class ) );

        // dataCadastro and idOrigem are raw longs rather than references, so no object is loaded
        // for them.
        entity.setDataCadastro( reader.readLong() );
        entity.setIdOrigem( reader.readLong() );

        return entity;
    }

	public String[] getFields() throws PersistenceException
	{
	    String[] result = { 
	        "titulo",
	        "sglOrigem",
	        "chaveAprovacao",
	        "usuarioGerador",
	        "dataCadastro",
	        "idOrigem" };
	    return result;
	}

	public String[] getIndexes()
	{
	    String[] indexes = { 
	        "titulo", 
	        "sglOrigem", 
	        "chaveAprovacao", 
	        "usuarioGerador", 
	        "dataCadastro", 
	        "idOrigem" };
		return indexes;
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
	    Conversa entity = (Conversa) ipk;

	    writer.writeString( entity.getTitulo() );
	    writer.writeString( entity.getSglOrigem() );
	    writer.writeString( entity.getChaveAprovacao() );
        // A lazy entity writes its stored key. A full one writes getIdUsuario, or 0 when no user
        // is set.
        if ( entity instanceof ConversaLazy )
	        writer.writeLong( Usuario.class, ((ConversaLazy) entity).getIdUsuarioGerador() );
	    else
	        writer.writeLong( Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : 0 );
	    // The plain numbers use the one-argument writeLong, unlike the reference above, which
	    // passes its class.
	    writer.writeLong( entity.getDataCadastro() );
	    writer.writeLong( entity.getIdOrigem() );
	}

	/**
	 * Fixed constant, not derived from the fields here.
	 */
	public long getSignature()
	{
	    return 500848146L;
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
