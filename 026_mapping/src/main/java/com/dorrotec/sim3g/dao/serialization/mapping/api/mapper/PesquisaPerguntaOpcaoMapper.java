/*
 * Serializes PesquisaPerguntaOpcao entities, which refer to a PesquisaPergunta through their
 * pesquisaPergunta field. write emits seven values in getFields order. read consumes none of them,
 * so readOthers takes all seven, starting with descricao. The parent question is stored as its
 * long id: lazy instances keep that id, and full instances have the reader resolve a
 * PesquisaPergunta object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPerguntaOpcaoLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;

public class PesquisaPerguntaOpcaoMapper implements IMapper
{
	public IPrimaryKey createInstance( long pk )
	{
		IPrimaryKey ipk = new PesquisaPerguntaOpcao();

		ipk.setPK( pk );

		return ipk;
	}

	public ILazy createLazyInstance( long pk )
	{
		ILazy iLazy = new PesquisaPerguntaOpcaoLazy();

		iLazy.setPK( pk );

		return iLazy;
	}

	/**
	 * Casts and returns the entity without consuming any value, which leaves the whole stream for
	 * readOthers.
	 */
	public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPerguntaOpcao entity = (PesquisaPerguntaOpcao) ipk;

		return entity;
	}

	public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPerguntaOpcao entity = (PesquisaPerguntaOpcao) ipk;

		entity.setDescricao( reader.readString() );

		// A lazy instance must be a PesquisaPerguntaOpcaoLazy for this cast to succeed. It keeps
		// the parent's id, while a full instance gets a resolved PesquisaPergunta.
		if ( ipk instanceof ILazy )
			((PesquisaPerguntaOpcaoLazy) entity).setPesquisaPergunta( reader.readLong() );
		else
			entity.setPesquisaPergunta( (PesquisaPergunta) reader.readObject( PesquisaPergunta.class ) );

		entity.setPosicaoLinha( reader.readLong() );

		entity.setPosicaoColuna( reader.readLong() );

		entity.setPularParaPergunta( reader.readLong() );

		entity.setOrdem( reader.readLong() );

		// The list comes last, under the back-reference name pesquisaPerguntaOpcao, with the same
		// name and position that write uses.
		entity.setPesqPergResultOpcList( reader.readOneToManyList( ipk, PesquisaPergResulOpcao.class, "pesquisaPerguntaOpcao" ) );

		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		return new String[] 
		{ 
			"descricao", "pesquisaPergunta", "posicaoLinha", "posicaoColuna", "pularParaPergunta", 
			"ordem", "pesqPergResultOpcList" 
		};
	}

	/**
	 * Six names: getFields without pesqPergResultOpcList, the only list field.
	 */
	public String[] getIndexes()
	{
		return new String[] 
		{ 
			"descricao", "pesquisaPergunta", "posicaoLinha", "posicaoColuna", "pularParaPergunta", 
			"ordem" 
		};
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPerguntaOpcao entity = (PesquisaPerguntaOpcao) ipk;

		writer.writeString( entity.getDescricao() );

		// A null parent writes 0L, so the id slot is never skipped and posicaoLinha still lands in
		// the third position.
		if ( entity instanceof PesquisaPerguntaOpcaoLazy )
			writer.writeLong( PesquisaPergunta.class, ((PesquisaPerguntaOpcaoLazy) entity).getIdPesquisaPergunta() );
		else
			writer.writeLong( PesquisaPergunta.class, entity.getPesquisaPergunta() != null ? entity.getPesquisaPergunta().getIdPesquisaPergunta() : 0L );

		writer.writeLong( entity.getPosicaoLinha() );

		writer.writeLong( entity.getPosicaoColuna() );

		writer.writeLong( entity.getPularParaPergunta() );

		writer.writeLong( entity.getOrdem() );

		writer.writeOneToManyList( ipk, entity.getPesqPergResultOpcList(), PesquisaPergResulOpcao.class, "pesquisaPerguntaOpcao" );
	}

	public long getSignature()
	{
		return 4225941407L;
	}

	public Class getParentEntity()
	{
		return null;
	}

	public int getParentFieldIndex()
	{
		return 0;
	}
}
