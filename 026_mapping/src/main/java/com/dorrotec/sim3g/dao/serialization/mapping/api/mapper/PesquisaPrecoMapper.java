/*
 * Serializes PesquisaPreco entities as thirteen values in getFields order; read takes the first
 * three and readOthers the remaining ten. Those first three include the only one-to-many list,
 * pesquisaPrecoProdutoList, so read already handles the PesquisaPrecoProduto list along with
 * produto and produtoConcorrente. Six fields are single references (produto, produtoConcorrente,
 * atendimento, usuario, local, parceiro) stored as long ids. Lazy instances keep the ids, and full
 * instances receive objects resolved by the reader. Dates and times are kept separately: data and
 * dataFim are Dates, while hora and horaFim are Strings.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPrecoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PesquisaPrecoMapper implements IMapper
{
	public IPrimaryKey createInstance( long pk )
	{
		IPrimaryKey ipk = new PesquisaPreco();

		ipk.setPK( pk );

		return ipk;
	}

	public ILazy createLazyInstance( long pk )
	{
		ILazy iLazy = new PesquisaPrecoLazy();

		iLazy.setPK( pk );

		return iLazy;
	}

	/**
	 * Consumes produto, produtoConcorrente and the list in write's order. The list sits between
	 * the references and descricao, so readOthers must start at descricao.
	 */
	public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPreco entity = (PesquisaPreco) ipk;

		if ( ipk instanceof ILazy )
			((PesquisaPrecoLazy) entity).setProduto( reader.readLong() );
		else
			entity.setProduto( (Produto) reader.readObject( Produto.class ) );

		if ( ipk instanceof ILazy )
			((PesquisaPrecoLazy) entity).setProdutoConcorrente( reader.readLong() );
		else
			entity.setProdutoConcorrente( (ProdutoConcorrente) reader.readObject( ProdutoConcorrente.class ) );

		// pesquisaPreco is the back-reference name passed to both the reader and the writer for
		// the PesquisaPrecoProduto children.
		entity.setPesquisaPrecoProdutoList( reader.readOneToManyList( ipk, PesquisaPrecoProduto.class, "pesquisaPreco" ) );

		return entity;
	}

	/**
	 * Reads the ten values that follow the list. Four of them are references, each handled with
	 * the same lazy-id or resolved-object choice as in read, and a lazy instance must be a
	 * PesquisaPrecoLazy for the casts to succeed.
	 */
	public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPreco entity = (PesquisaPreco) ipk;

		entity.setDescricao( reader.readString() );

		entity.setValor( reader.readBigDecimal() );

		if ( ipk instanceof ILazy )
			((PesquisaPrecoLazy) entity).setAtendimento( reader.readLong() );
		else
			entity.setAtendimento( (Atendimento) reader.readObject( Atendimento.class ) );

		// The order here is dataFim, horaFim, data, hora, exactly as write emits them; each Date
		// is followed by its String time.
		entity.setDataFim( reader.readDate() );

		entity.setHoraFim( reader.readString() );

		entity.setData( reader.readDate() );

		entity.setHora( reader.readString() );

		if ( ipk instanceof ILazy )
			((PesquisaPrecoLazy) entity).setUsuario( reader.readLong() );
		else
			entity.setUsuario( (Usuario) reader.readObject( Usuario.class ) );

		if ( ipk instanceof ILazy )
			((PesquisaPrecoLazy) entity).setLocal( reader.readLong() );
		else
			entity.setLocal( (Local) reader.readObject( Local.class ) );

		if ( ipk instanceof ILazy )
			((PesquisaPrecoLazy) entity).setParceiro( reader.readLong() );
		else
			entity.setParceiro( (Parceiro) reader.readObject( Parceiro.class ) );

		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		return new String[] 
		{ 
			"produto", "produtoConcorrente", "pesquisaPrecoProdutoList", "descricao", "valor", 
			"atendimento", "dataFim", "horaFim", "data", "hora", 
			"usuario", "local", "parceiro" 
		};
	}

	/**
	 * Twelve names: getFields without pesquisaPrecoProdutoList, so the list is the only stored
	 * field that is not indexed.
	 */
	public String[] getIndexes()
	{
		return new String[] 
		{ 
			"produto", "produtoConcorrente", "descricao", "valor", "atendimento", 
			"dataFim", "horaFim", "data", "hora", "usuario", 
			"local", "parceiro" 
		};
	}

	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
		PesquisaPreco entity = (PesquisaPreco) ipk;

		// A null reference on a full entity writes 0L, which keeps every later value in place. For
		// example, with no produtoConcorrente the second slot is 0 and the list still comes third.
		if ( entity instanceof PesquisaPrecoLazy )
			writer.writeLong( Produto.class, ((PesquisaPrecoLazy) entity).getIdProduto() );
		else
			writer.writeLong( Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L );

		if ( entity instanceof PesquisaPrecoLazy )
			writer.writeLong( ProdutoConcorrente.class, ((PesquisaPrecoLazy) entity).getIdProdutoConcorrente() );
		else
			writer.writeLong( ProdutoConcorrente.class, entity.getProdutoConcorrente() != null ? entity.getProdutoConcorrente().getIdProdutoConcorrente() : 0L );

		// The list is written third, between the references and descricao, which is why read, not
		// readOthers, reads it back.
		writer.writeOneToManyList( ipk, entity.getPesquisaPrecoProdutoList(), PesquisaPrecoProduto.class, "pesquisaPreco" );

		writer.writeString( entity.getDescricao() );

		writer.writeBigDecimal( entity.getValor() );

		if ( entity instanceof PesquisaPrecoLazy )
			writer.writeLong( Atendimento.class, ((PesquisaPrecoLazy) entity).getIdAtendimento() );
		else
			writer.writeLong( Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0L );

		writer.writeDate( entity.getDataFim() );

		writer.writeString( entity.getHoraFim() );

		writer.writeDate( entity.getData() );

		writer.writeString( entity.getHora() );

		if ( entity instanceof PesquisaPrecoLazy )
			writer.writeLong( Usuario.class, ((PesquisaPrecoLazy) entity).getIdUsuario() );
		else
			writer.writeLong( Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L );

		if ( entity instanceof PesquisaPrecoLazy )
			writer.writeLong( Local.class, ((PesquisaPrecoLazy) entity).getIdLocal() );
		else
			writer.writeLong( Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L );

		if ( entity instanceof PesquisaPrecoLazy )
			writer.writeLong( Parceiro.class, ((PesquisaPrecoLazy) entity).getIdParceiro() );
		else
			writer.writeLong( Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L );
	}

	public long getSignature()
	{
		return 2875196503L;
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
