/*
 * Maps Controle entities between objects and the persistence field stream. read takes the active
 * flag, the code and three descriptions. readOthers then takes the Funcionalidade and Tela
 * references, as keys on lazy instances or as loaded objects otherwise. write emits all seven
 * values in the order getFields lists them, writes 0 for a null reference, and the entity declares
 * no parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleLazy;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Tela;

public class ControleMapper implements IMapper
{
    /**
     * Returns a full Controle that holds only its key until read and readOthers run.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = new Controle();
        ipk.setPK( pk );
        return ipk;
    }

    /**
     * Lazy subtype whose references are later stored as bare keys.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy l = new ControleLazy();
        l.setPK( pk );
        return l;
    }

    /**
     * Reads the scalar part in stream order. The cast throws ClassCastException for anything that
     * is not a Controle.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        Controle entity = (Controle) ipk;

        entity.setIdnAtivo( reader.readByte() );
        entity.setCodigo( reader.readString() );
        entity.setDescricao1( reader.readString() );
        entity.setDescricao2( reader.readString() );
        entity.setDescricao3( reader.readString() );

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        Controle entity = (Controle) ipk;

        // The lazy path keeps just the key from readLong, and the full path loads the object
        // through readObject; tela below follows the same rule.
        if ( ipk instanceof ILazy )  
            ((ControleLazy)entity).setFuncionalidade( reader.readLong() );
        else
            entity.setFuncionalidade( (Funcionalidade) reader.readObject( Funcionalidade.class ) );

        if ( ipk instanceof ILazy )  
            ((ControleLazy)entity).setTela( reader.readLong() );
        else
            entity.setTela( (Tela) reader.readObject( Tela.class ) );

        return entity;
    }

	/**
	 * Positions here line up with write: funcionalidade is 5 and tela is 6.
	 */
	public String[] getFields() throws PersistenceException
	{
	    String[] result = { 
	        "idnAtivo",
	        "codigo",
	        "descricao1",
	        "descricao2",
	        "descricao3",
	        "funcionalidade",
	        "tela" };
	    return result;
	}

	/**
	 * Same names and order as getFields.
	 */
	public String[] getIndexes()
	{
	    String[] indexes = { 
	        "idnAtivo", 
	        "codigo", 
	        "descricao1", 
	        "descricao2", 
	        "descricao3", 
	        "funcionalidade", 
	        "tela" };
		return indexes;
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
	    Controle entity = (Controle) ipk;

	    writer.writeByte( entity.getIdnAtivo() );
	    writer.writeString( entity.getCodigo() );
	    writer.writeString( entity.getDescricao1() );
	    writer.writeString( entity.getDescricao2() );
	    writer.writeString( entity.getDescricao3() );
        // A lazy entity writes its stored key. A full one writes getIdFuncionalidade, or 0 when no
        // Funcionalidade is set; tela follows the same pattern.
        if ( entity instanceof ControleLazy )
	        writer.writeLong( Funcionalidade.class, ((ControleLazy) entity).getIdFuncionalidade() );
	    else
	        writer.writeLong( Funcionalidade.class, entity.getFuncionalidade() != null ? entity.getFuncionalidade().getIdFuncionalidade() : 0 );
        if ( entity instanceof ControleLazy )
	        writer.writeLong( Tela.class, ((ControleLazy) entity).getIdTela() );
	    else
	        writer.writeLong( Tela.class, entity.getTela() != null ? entity.getTela().getIdTela() : 0 );
	}

	/**
	 * Fixed constant. Nothing here derives it from the field list.
	 */
	public long getSignature()
	{
	    return 3405016658L;
	}

	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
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
