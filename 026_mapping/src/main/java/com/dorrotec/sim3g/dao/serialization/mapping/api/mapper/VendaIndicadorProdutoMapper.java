/*
 * Maps VendaIndicadorProduto records to and from the entity stream, using the same create, read,
 * readOthers and write cycle. Here read does consume data: it takes the produto reference, which
 * is the first value write emits. For the stream positions to line up, read must therefore run
 * before readOthers. readOthers then takes two longs, five bytes, a date, three BigDecimals and
 * six references (Pedido, Usuario, Parceiro, Local, Tamanho, Cor). getFields names all 18 values
 * in exactly that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VendaIndicadorProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.VendaIndicadorProduto;

/**
 * Serializes {@link VendaIndicadorProduto} entities. Fields are read and written in the order given by getFields().
 */
public class VendaIndicadorProdutoMapper implements IMapper
{
	/**
	 * Returns a fixed literal rather than a value derived from the field list.
	 */
	public long getSignature()
	{
		return 3754918840l;
	}
	
	/**
	 * There is no parent entity: this returns null, and getParentFieldIndex returns 0 to match.
	 */
	public Class getParentEntity()
	{
		return null;
	}

	public int getParentFieldIndex()
	{
		return 0;
	}
	
	/**
	 * Builds a full VendaIndicadorProduto that carries only its key; read and readOthers fill the
	 * rest.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new VendaIndicadorProduto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy variant; the later instanceof checks send it down the id-only branches for
	 * all seven references.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new VendaIndicadorProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		VendaIndicadorProduto entity = (VendaIndicadorProduto) ipk;

		// A lazy instance keeps only the Produto id; a full instance gets the object from
		// readObject. Because this value comes first in the stream, skipping read would leave
		// readOthers starting at the wrong position.
		if (ipk instanceof ILazy)
		{
			((VendaIndicadorProdutoLazy) entity).setProduto(reader.readLong());
		}
		else
		{
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}

		return entity;		
	}
	
	/**
	 * Reads the remaining fields; lazy instances only receive the ids of the referenced entities.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		VendaIndicadorProduto entity = (VendaIndicadorProduto) ipk;

		// From qtdeItemSugerido onward this order must match write. The five idn* flags are single
		// bytes on both sides, so changing the type of any one of them would misalign every value
		// read after it.
		entity.setQtdeItemSugerido(reader.readLong());
		entity.setQtdeItemSugeridoVendido(reader.readLong());
		entity.setIdnOferta(reader.readByte());
		entity.setIdnLancamento(reader.readByte());
		entity.setIdnSugestao(reader.readByte());
		entity.setIdnSugestaoHistorico(reader.readByte());
		entity.setIdnVendido(reader.readByte());
		entity.setDataPedido(reader.readDate());
		entity.setDescontoOferta(reader.readBigDecimal());
		entity.setValorDesempVenda(reader.readBigDecimal());
		entity.setPercentualDesempVenda(reader.readBigDecimal());

		// The references are handled as in read: lazy instances receive ids through
		// VendaIndicadorProdutoLazy, and full ones receive objects from readObject. There are six
		// in a row, in write's order.
		if (ipk instanceof ILazy)
		{
			((VendaIndicadorProdutoLazy) ipk).setPedido(reader.readLong());
		}
		else
		{
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorProdutoLazy) ipk).setUsuario(reader.readLong());
		}
		else
		{
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorProdutoLazy) ipk).setParceiro(reader.readLong());
		}
		else
		{
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorProdutoLazy) ipk).setLocal(reader.readLong());
		}
		else
		{
			entity.setLocal((Local) reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorProdutoLazy) ipk).setTamanho(reader.readLong());
		}
		else
		{
			entity.setTamanho((Tamanho) reader.readObject(Tamanho.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorProdutoLazy) ipk).setCor(reader.readLong());
		}
		else
		{
			entity.setCor((Cor) reader.readObject(Cor.class));
		}

		return entity;		
	}
	
	/**
	 * 18 names in stream order. produto comes first because read takes it before readOthers
	 * handles the rest.
	 */
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[]{	"produto",
								"qtdeItemSugerido",
								"qtdeItemSugeridoVendido",
								"idnOferta",
								"idnLancamento",
								"idnSugestao",
								"idnSugestaoHistorico",
								"idnVendido",
								"dataPedido",
								"descontoOferta",
								"valorDesempVenda",
								"percentualDesempVenda",
								"pedido",
								"usuario",
								"parceiro",
								"local",
								"tamanho",
								"cor"};
	}
	
	/**
	 * Returns the same 18 names, in the same order, as getFields.
	 */
	@Override
	public String[] getIndexes()
	{
		return new String[]{	"produto",
								"qtdeItemSugerido",
								"qtdeItemSugeridoVendido",
								"idnOferta",
								"idnLancamento",
								"idnSugestao",
								"idnSugestaoHistorico",
								"idnVendido",
								"dataPedido",
								"descontoOferta",
								"valorDesempVenda",
								"percentualDesempVenda",
								"pedido",
								"usuario",
								"parceiro",
								"local",
								"tamanho",
								"cor"};
	}
	
	/**
	 * Writes all fields; referenced entities are stored by id, 0 when absent.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		VendaIndicadorProduto entity = (VendaIndicadorProduto) ipk;

		// produto is written first so that read, which runs before readOthers, finds it at the
		// start of the record.
		if (entity instanceof VendaIndicadorProdutoLazy)
		{
			writer.writeLong(Produto.class, ((VendaIndicadorProdutoLazy) entity).getIdProduto());
		}
		else
		{
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0l);
		}

		// The scalars follow in the order readOthers reads them: two longs, five bytes, a date,
		// then three BigDecimals.
		writer.writeLong(entity.getQtdeItemSugerido());
		writer.writeLong(entity.getQtdeItemSugeridoVendido());
		writer.writeByte(entity.getIdnOferta());
		writer.writeByte(entity.getIdnLancamento());
		writer.writeByte(entity.getIdnSugestao());
		writer.writeByte(entity.getIdnSugestaoHistorico());
		writer.writeByte(entity.getIdnVendido());
		writer.writeDate(entity.getDataPedido());
		writer.writeBigDecimal(entity.getDescontoOferta());
		writer.writeBigDecimal(entity.getValorDesempVenda());
		writer.writeBigDecimal(entity.getPercentualDesempVenda());

		// Each reference branches on the concrete lazy type. A lazy instance writes the id it
		// holds; a full one takes the id from the referenced object, or writes 0l when the
		// reference is null.
		if (entity instanceof VendaIndicadorProdutoLazy)
		{
			writer.writeLong(Pedido.class, ((VendaIndicadorProdutoLazy) entity).getIdPedido());
		}
		else
		{
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0l);
		}

		if (entity instanceof VendaIndicadorProdutoLazy)
		{
			writer.writeLong(Usuario.class, ((VendaIndicadorProdutoLazy) entity).getIdUsuario());
		}
		else
		{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l);
		}

		if (entity instanceof VendaIndicadorProdutoLazy)
		{
			writer.writeLong(Parceiro.class, ((VendaIndicadorProdutoLazy) entity).getIdParceiro());
		}
		else
		{
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0l);
		}

		if (entity instanceof VendaIndicadorProdutoLazy)
		{
			writer.writeLong(Local.class, ((VendaIndicadorProdutoLazy) entity).getIdLocal());
		}
		else
		{
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0l);
		}

		if (entity instanceof VendaIndicadorProdutoLazy)
		{
			writer.writeLong(Tamanho.class, ((VendaIndicadorProdutoLazy) entity).getIdTamanho());
		}
		else
		{
			writer.writeLong(Tamanho.class, entity.getTamanho() != null ? entity.getTamanho().getIdTamanho() : 0l);
		}

		if (entity instanceof VendaIndicadorProdutoLazy)
		{
			writer.writeLong(Cor.class, ((VendaIndicadorProdutoLazy) entity).getIdCor());
		}
		else
		{
			writer.writeLong(Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0l);
		}
	}
}
