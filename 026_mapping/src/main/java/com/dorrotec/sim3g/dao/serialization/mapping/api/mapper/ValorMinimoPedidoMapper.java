/*
 * Converts ValorMinimoPedido entities to and from the positional storage streams, one field at a
 * time. read takes the first seven stored values and readOthers takes the last three, so a full
 * load calls read and then readOthers on the same reader. write emits all ten values in that
 * combined order, which getFields and getIndexes also list. The four references (GrupoProduto,
 * UnidadeFederativa, TipoFrete, CondicaoPagamento) are stored as long ids: a lazy instance keeps
 * only the id, while a plain instance gets the referenced object resolved through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ValorMinimoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;

public class ValorMinimoPedidoMapper implements IMapper
{
	/**
	 * Builds a fully materialized entity with only its primary key set; read and readOthers fill
	 * in the other fields later.
	 */
	public IPrimaryKey createInstance(long pPK)
	{
		IPrimaryKey lIPK = new ValorMinimoPedido();
		lIPK.setPK(pPK);

		return lIPK;
	}

	/**
	 * The lazy variant holds reference ids instead of referenced objects, and that decides which
	 * branches read and write take for it.
	 */
	public ILazy createLazyInstance(long pPK)
	{
		ILazy lILazy = new ValorMinimoPedidoLazy();
		lILazy.setPK(pPK);

		return lILazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		ValorMinimoPedido entity = (ValorMinimoPedido) object;

		// A lazy object receives the raw long id, so the GrupoProduto is not loaded now. Both
		// branches take one stored value from the reader, which keeps the positions of the
		// following fields aligned.
		if (object instanceof ILazy)
		{
			((ValorMinimoPedidoLazy) entity).setGrupoProduto(reader.readLong());
		}
		else
		{
			entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
		}

		if (object instanceof ILazy)
		{
			((ValorMinimoPedidoLazy) entity).setUnidadeFederativa(reader.readLong());
		}
		else
		{
			entity.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
		}

		// Reads must follow the order that write uses, because the reader is positional. Swapping
		// two reads would, for example, put the valorMinimo decimal into quantidadeMinima.
		entity.setQuantidadeMinima(reader.readBigDecimal());

		if (object instanceof ILazy)
		{
			((ValorMinimoPedidoLazy) entity).setTipoFrete(reader.readLong());
		}
		else
		{
			entity.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
		}

		entity.setValorMinimo(reader.readBigDecimal());

		if (object instanceof ILazy)
		{
			((ValorMinimoPedidoLazy) entity).setCondicaoPagamento(reader.readLong());
		}
		else
		{
			entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
		}

		entity.setIdnAtivo(reader.readByte());

		return entity;
	}
	
	/**
	 * Reads the three trailing fields that write emits after idnAtivo. It assumes read has already
	 * taken the first seven values from this reader.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		ValorMinimoPedido entity = (ValorMinimoPedido) object;

		entity.setDescricao(reader.readString());
		entity.setInicioVigencia(reader.readDate());
		entity.setFimVigencia(reader.readDate());

		return entity;
	}	

	/**
	 * Names follow the serialized order: the read fields first, then the readOthers fields.
	 */
	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{ "grupoProduto", "unidadeFederativa", "quantidadeMinima", "tipoFrete", "valorMinimo", "condicaoPagamento", "idnAtivo", "descricao", "inicioVigencia",
				"fimVigencia" };
	}

	public String[] getIndexes()
	{
		return new String[]
		{ "grupoProduto", "unidadeFederativa", "quantidadeMinima", "tipoFrete", "valorMinimo", "condicaoPagamento", "idnAtivo", "descricao", "inicioVigencia",
				"fimVigencia" };
	}

	public void write(IEntityWriter writer, IPrimaryKey object) throws PersistenceException
	{
		ValorMinimoPedido entity = (ValorMinimoPedido) object;

		// A lazy entity writes its stored id directly, while a plain one takes the id from the
		// referenced object.
		if (entity instanceof ValorMinimoPedidoLazy)
		{
			writer.writeLong(GrupoProduto.class, ((ValorMinimoPedidoLazy) entity).getIdGrupoProduto());
		}
		else
		{
			// A null GrupoProduto is written as id 0. The other three references use 0 in the same
			// way.
			writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);
		}

		if (entity instanceof ValorMinimoPedidoLazy)
		{
			writer.writeLong(UnidadeFederativa.class, ((ValorMinimoPedidoLazy) entity).getIdUnidadeFederativa());
		}
		else
		{
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0);
		}

		writer.writeBigDecimal(entity.getQuantidadeMinima());

		if (entity instanceof ValorMinimoPedidoLazy)
		{
			writer.writeLong(TipoFrete.class, ((ValorMinimoPedidoLazy) entity).getIdTipoFrete());
		}
		else
		{
			writer.writeLong(TipoFrete.class, entity.getTipoFrete() != null ? entity.getTipoFrete().getIdTipoFrete() : 0);
		}

		writer.writeBigDecimal(entity.getValorMinimo());

		if (entity instanceof ValorMinimoPedidoLazy)
		{
			writer.writeLong(CondicaoPagamento.class, ((ValorMinimoPedidoLazy) entity).getIdCondicaoPagamento());
		}
		else
		{
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);
		}

		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeDate(entity.getInicioVigencia());
		writer.writeDate(entity.getFimVigencia());
	}

	public long getSignature()
	{
		return 3914548809L;
	}

	/**
	 * No parent entity is declared, and the parent field index is left at 0 to match.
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
