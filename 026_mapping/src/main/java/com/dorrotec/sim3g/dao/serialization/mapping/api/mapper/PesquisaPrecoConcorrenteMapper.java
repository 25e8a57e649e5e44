/*
 * Serializes PesquisaPrecoConcorrente entities, which hold scalar values plus four single
 * references: produto, parceiro, usuario and regiao. write emits seven values in getFields order;
 * read consumes the first two, produto and observacao, and readOthers the next five. Each
 * reference is stored as a long id tagged with its target class. Lazy instances keep those ids,
 * and full instances have the reader return the referenced objects. getIndexes matches getFields
 * exactly, as no list field exists to leave out.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPrecoConcorrenteLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PesquisaPrecoConcorrenteMapper implements IMapper
{
	public IPrimaryKey createInstance( long pk )
	{
		IPrimaryKey ipk = new PesquisaPrecoConcorrente();

		ipk.setPK( pk );

		return ipk;
	}

	public ILazy createLazyInstance( long pk )
	{
		ILazy iLazy = new PesquisaPrecoConcorrenteLazy();

		iLazy.setPK( pk );

		return iLazy;
	}

	/**
	 * Reads produto and then observacao. readOthers depends on exactly these two values being
	 * taken before it starts at parceiro.
	 */
	public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPrecoConcorrente entity = (PesquisaPrecoConcorrente) ipk;

		if ( ipk instanceof ILazy )
			((PesquisaPrecoConcorrenteLazy) entity).setProduto( reader.readLong() );
		else
			entity.setProduto( (Produto) reader.readObject( Produto.class ) );

		entity.setObservacao( reader.readString() );

		return entity;
	}

	public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPrecoConcorrente entity = (PesquisaPrecoConcorrente) ipk;

		// The same lazy-or-full choice is made for each of the three references in turn. A lazy
		// instance must be a PesquisaPrecoConcorrenteLazy, or the cast fails.
		if ( ipk instanceof ILazy )
			((PesquisaPrecoConcorrenteLazy) entity).setParceiro( reader.readLong() );
		else
			entity.setParceiro( (Parceiro) reader.readObject( Parceiro.class ) );

		if ( ipk instanceof ILazy )
			((PesquisaPrecoConcorrenteLazy) entity).setUsuario( reader.readLong() );
		else
			entity.setUsuario( (Usuario) reader.readObject( Usuario.class ) );

		if ( ipk instanceof ILazy )
			((PesquisaPrecoConcorrenteLazy) entity).setRegiao( reader.readLong() );
		else
			entity.setRegiao( (Regiao) reader.readObject( Regiao.class ) );

		// valor and data come last, matching the final two writes.
		entity.setValor( reader.readBigDecimal() );

		entity.setData( reader.readDate() );

		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		return new String[] 
		{ 
			"produto", "observacao", "parceiro", "usuario", "regiao", 
			"valor", "data" 
		};
	}

	public String[] getIndexes()
	{
		return new String[] 
		{ 
			"produto", "observacao", "parceiro", "usuario", "regiao", 
			"valor", "data" 
		};
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPrecoConcorrente entity = (PesquisaPrecoConcorrente) ipk;

		// Each reference slot gets the lazy id or, for a full entity, the referenced object's id,
		// with 0L for a null reference. For example, a full entity with no usuario writes 0L in
		// the fourth slot.
		if ( entity instanceof PesquisaPrecoConcorrenteLazy )
			writer.writeLong( Produto.class, ((PesquisaPrecoConcorrenteLazy) entity).getIdProduto() );
		else
			writer.writeLong( Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L );

		writer.writeString( entity.getObservacao() );

		if ( entity instanceof PesquisaPrecoConcorrenteLazy )
			writer.writeLong( Parceiro.class, ((PesquisaPrecoConcorrenteLazy) entity).getIdParceiro() );
		else
			writer.writeLong( Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L );

		if ( entity instanceof PesquisaPrecoConcorrenteLazy )
			writer.writeLong( Usuario.class, ((PesquisaPrecoConcorrenteLazy) entity).getIdUsuario() );
		else
			writer.writeLong( Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L );

		if ( entity instanceof PesquisaPrecoConcorrenteLazy )
			writer.writeLong( Regiao.class, ((PesquisaPrecoConcorrenteLazy) entity).getIdRegiao() );
		else
			writer.writeLong( Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0L );

		writer.writeBigDecimal( entity.getValor() );

		writer.writeDate( entity.getData() );
	}

	public long getSignature()
	{
		return 71930227L;
	}

	/**
	 * Returns no parent type; the index 0 from getParentFieldIndex goes with that null.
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
