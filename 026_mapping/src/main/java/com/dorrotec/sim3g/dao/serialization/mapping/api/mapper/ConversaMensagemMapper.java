/*
 * Maps ConversaMensagem entities to and from the persistence field stream. read takes the message
 * text and type code. readOthers then takes three references, the generating user, the
 * conversation and a superior message of the same type, each as a key on lazy instances or a
 * loaded object otherwise, and finally dataCadastro. write emits the six values in that order,
 * which getFields also follows, and writes 0 for any null reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConversaMensagemLazy;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConversaMensagemMapper implements IMapper
{
    /**
     * Full ConversaMensagem with only its key set.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = new ConversaMensagem();
        ipk.setPK( pk );
        return ipk;
    }

    /**
     * Lazy subtype whose three references are later stored as bare keys.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy l = new ConversaMensagemLazy();
        l.setPK( pk );
        return l;
    }

    /**
     * The cast needs a ConversaMensagem. The two strings are read in the order write emits them.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        ConversaMensagem entity = (ConversaMensagem) ipk;

        entity.setMensagem( reader.readString() );
        entity.setSglTipoMensagem( reader.readString() );

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        ConversaMensagem entity = (ConversaMensagem) ipk;

        // The three references below follow one rule: a lazy instance stores the key from
        // readLong, and a full one stores the object from readObject.
        if ( ipk instanceof ILazy )  
            ((ConversaMensagemLazy)entity).setUsuarioGerador( reader.readLong() );
        else
            entity.setUsuarioGerador( (Usuario) reader.readObject( Usuario.class ) );

        if ( ipk instanceof ILazy )  
            ((ConversaMensagemLazy)entity).setConversa( reader.readLong() );
        else
            entity.setConversa( (Conversa) reader.readObject( Conversa.class ) );

        // The superior is another ConversaMensagem, so readObject is called with this same class.
        if ( ipk instanceof ILazy )  
            ((ConversaMensagemLazy)entity).setConversaMensagemSuperior( reader.readLong() );
        else
            entity.setConversaMensagemSuperior( (ConversaMensagem) reader.readObject( ConversaMensagem.class ) );

        // A plain long after the references, matching the last writeLong in write.
        entity.setDataCadastro( reader.readLong() );

        return entity;
    }

	public String[] getFields() throws PersistenceException
	{
	    // Positions match write: the references sit at 2, 3 and 4, and dataCadastro is last at 5.
	    String[] result = { 
	        "mensagem",
	        "sglTipoMensagem",
	        "usuarioGerador",
	        "conversa",
	        "conversaMensagemSuperior",
	        "dataCadastro" };
	    return result;
	}

	public String[] getIndexes()
	{
	    // Same names and order as getFields.
	    String[] indexes = { 
	        "mensagem", 
	        "sglTipoMensagem", 
	        "usuarioGerador", 
	        "conversa", 
	        "conversaMensagemSuperior", 
	        "dataCadastro" };
		return indexes;
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
	    ConversaMensagem entity = (ConversaMensagem) ipk;

	    writer.writeString( entity.getMensagem() );
	    writer.writeString( entity.getSglTipoMensagem() );
        // For a full entity with no user set, 0 is written. A lazy entity writes its stored key
        // unchanged.
        if ( entity instanceof ConversaMensagemLazy )
	        writer.writeLong( Usuario.class, ((ConversaMensagemLazy) entity).getIdUsuarioGerador() );
	    else
	        writer.writeLong( Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : 0 );
        if ( entity instanceof ConversaMensagemLazy )
	        writer.writeLong( Conversa.class, ((ConversaMensagemLazy) entity).getIdConversa() );
	    else
	        writer.writeLong( Conversa.class, entity.getConversa() != null ? entity.getConversa().getIdConversa() : 0 );
        // The superior message is keyed by its getIdConversaMensagem.
        if ( entity instanceof ConversaMensagemLazy )
	        writer.writeLong( ConversaMensagem.class, ((ConversaMensagemLazy) entity).getIdConversaMensagemSuperior() );
	    else
	        writer.writeLong( ConversaMensagem.class, entity.getConversaMensagemSuperior() != null ? entity.getConversaMensagemSuperior().getIdConversaMensagem() : 0 );
	    // dataCadastro uses the one-argument writeLong, unlike the references, which pass their
	    // class.
	    writer.writeLong( entity.getDataCadastro() );
	}

	public long getSignature()
	{
	    // Fixed constant, not derived from the fields here.
	    return 2354000622L;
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
