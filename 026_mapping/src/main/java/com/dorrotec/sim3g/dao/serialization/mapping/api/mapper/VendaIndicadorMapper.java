/*
 * Maps a VendaIndicador record to and from the persistence layer's entity stream. createInstance
 * or createLazyInstance first builds an object that holds only its primary key. read and
 * readOthers then fill it from an IEntityReader, and write emits the same values through an
 * IEntityWriter. The stream has 37 values in a fixed order: one date, 28 BigDecimals, four
 * references (Pedido, Usuario, Parceiro, Local), then four more BigDecimals. readOthers, write and
 * the name list from getFields must all keep that order. References are stored as long ids and
 * come back either as bare ids or as full objects, depending on whether the instance is lazy.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VendaIndicadorLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.VendaIndicador;

/**
 * Serializes {@link VendaIndicador} entities. Fields are read and written in the order given by getFields().
 */
public class VendaIndicadorMapper implements IMapper
{
	/**
	 * Returns a fixed literal rather than a value computed from getFields, so editing the field
	 * layout does not change it.
	 */
	public long getSignature()
	{
		return 2505491819l;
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
	 * Builds a fully materialised VendaIndicador that carries only its key; every other field
	 * keeps its default until readOthers fills it.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new VendaIndicador();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy variant with the same key; readOthers and write detect it by type and then
	 * treat the four references as bare ids instead of objects.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new VendaIndicadorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Takes nothing from the reader and returns the same instance, so the first stored value
	 * (dataPedido) is still waiting for readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		VendaIndicador entity = (VendaIndicador) ipk;

		return entity;		
	}
	
	/**
	 * Reads the remaining fields; lazy instances only receive the ids of the referenced entities.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// Unlike read, this consumes the whole record: 29 leading values, four references, then
		// four trailing values, 37 in total.
		VendaIndicador entity = (VendaIndicador) ipk;

		// The reader calls carry no field name, so each one takes the next value in sequence and
		// this order must match write exactly; for example, swapping the qtdeProdHistorico and
		// qtdeProdHistVendido lines here would silently swap those two fields after a round trip.
		entity.setDataPedido(reader.readDate());
		entity.setQtdeProdHistorico(reader.readBigDecimal());
		entity.setQtdeProdHistVendido(reader.readBigDecimal());
		entity.setQtdeProdSugCadastrado(reader.readBigDecimal());
		entity.setQtdeProdSugCadVendido(reader.readBigDecimal());
		entity.setQtdeProdVendidoPedido(reader.readBigDecimal());
		entity.setPercProdSugVendPedido(reader.readBigDecimal());
		entity.setPercProdLancVendPedido(reader.readBigDecimal());
		entity.setPercProdOfertVendPedido(reader.readBigDecimal());
		entity.setTotalProdutoSugerido(reader.readBigDecimal());
		entity.setTotalProdSugVendido(reader.readBigDecimal());
		entity.setTotalItemSugerido(reader.readBigDecimal());
		entity.setTotalItemSugVendido(reader.readBigDecimal());
		entity.setPercProdSugVendido(reader.readBigDecimal());
		entity.setPercItemSugVendido(reader.readBigDecimal());
		entity.setTotalProdLancamento(reader.readBigDecimal());
		entity.setTotalProdLancVendido(reader.readBigDecimal());
		entity.setTotalItemLancVendido(reader.readBigDecimal());
		entity.setTotalProdOferta(reader.readBigDecimal());
		entity.setTotalProdOferVendido(reader.readBigDecimal());
		entity.setTotalItemOferVendido(reader.readBigDecimal());
		entity.setValorDesempVdaLancamento(reader.readBigDecimal());
		entity.setPercDesempVdaLancamento(reader.readBigDecimal());
		entity.setVlrDesempVdaOferta(reader.readBigDecimal());
		entity.setPercDesempVdaOferta(reader.readBigDecimal());
		entity.setVlrDesempVdaSugestao(reader.readBigDecimal());
		entity.setPercDesempVdaSugestao(reader.readBigDecimal());
		entity.setPercProdHistVendido(reader.readBigDecimal());
		entity.setPercProdSugCadVendido(reader.readBigDecimal());

		// A lazy instance keeps only the long id, set on VendaIndicadorLazy; otherwise readObject
		// supplies a Pedido object. The same choice is made for Usuario, Parceiro and Local, in
		// the order write emits them.
		if (ipk instanceof ILazy)
		{
			((VendaIndicadorLazy) entity).setPedido(reader.readLong());
		}
		else
		{
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorLazy) entity).setUsuario(reader.readLong());
		}
		else
		{
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorLazy) entity).setParceiro(reader.readLong());
		}
		else
		{
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}

		if (ipk instanceof ILazy)
		{
			((VendaIndicadorLazy) entity).setLocal(reader.readLong());
		}
		else
		{
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		
		// These four values sit after the references in the stream, matching the tail of getFields
		// and of write.
		entity.setPercItemSugVendPedido(reader.readBigDecimal());
		entity.setPercItemLancVendPedido(reader.readBigDecimal());
		entity.setPercItemOferVendPedido(reader.readBigDecimal());
		entity.setQtdItemVendidoPedido(reader.readBigDecimal());

		return entity;		
	}
	
	/**
	 * Names in stream order: position n names the n-th value read by readOthers and written by
	 * write, so "pedido" at position 30 lines up with the first reference read.
	 */
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[]{	"dataPedido",
								"qtdeProdHistorico",
								"qtdeProdHistVendido",
								"qtdeProdSugCadastrado",
								"qtdeProdSugCadVendido",
								"qtdeProdVendidoPedido",
								"percProdSugVendPedido",
								"percProdLancVendPedido",
								"percProdOfertVendPedido",
								"totalProdutoSugerido",
								"totalProdSugVendido",
								"totalItemSugerido",
								"totalItemSugVendido",
								"percProdSugVendido",
								"percItemSugVendido",
								"totalProdLancamento",
								"totalProdLancVendido",
								"totalItemLancVendido",
								"totalProdOferta",
								"totalProdOferVendido",
								"totalItemOferVendido",
								"valorDesempVdaLancamento",
								"percDesempVdaLancamento",
								"vlrDesempVdaOferta",
								"percDesempVdaOferta",
								"vlrDesempVdaSugestao",
								"percDesempVdaSugestao",
								"percProdHistVendido",
								"percProdSugCadVendido",
								"pedido",
								"usuario",
								"parceiro",
								"local",
								"percItemSugVendPedido",
								"percItemLancVendPedido",
								"percItemOferVendPedido",
								"qtdItemVendidoPedido"};
	}
	
	/**
	 * Returns the same 37 names, in the same order, as getFields.
	 */
	@Override
	public String[] getIndexes()
	{
		return new String[]{	"dataPedido",
								"qtdeProdHistorico",
								"qtdeProdHistVendido",
								"qtdeProdSugCadastrado",
								"qtdeProdSugCadVendido",
								"qtdeProdVendidoPedido",
								"percProdSugVendPedido",
								"percProdLancVendPedido",
								"percProdOfertVendPedido",
								"totalProdutoSugerido",
								"totalProdSugVendido",
								"totalItemSugerido",
								"totalItemSugVendido",
								"percProdSugVendido",
								"percItemSugVendido",
								"totalProdLancamento",
								"totalProdLancVendido",
								"totalItemLancVendido",
								"totalProdOferta",
								"totalProdOferVendido",
								"totalItemOferVendido",
								"valorDesempVdaLancamento",
								"percDesempVdaLancamento",
								"vlrDesempVdaOferta",
								"percDesempVdaOferta",
								"vlrDesempVdaSugestao",
								"percDesempVdaSugestao",
								"percProdHistVendido",
								"percProdSugCadVendido",
								"pedido",
								"usuario",
								"parceiro",
								"local",
								"percItemSugVendPedido",
								"percItemLancVendPedido",
								"percItemOferVendPedido",
								"qtdItemVendidoPedido"};
	}
	
	/**
	 * Writes all fields; referenced entities are stored by id, 0 when absent.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		// Values are emitted in getFields order; readOthers depends on this sequence to put each
		// value back into the right field.
		VendaIndicador entity = (VendaIndicador) ipk;

		writer.writeDate(entity.getDataPedido());
		writer.writeBigDecimal(entity.getQtdeProdHistorico());
		writer.writeBigDecimal(entity.getQtdeProdHistVendido());
		writer.writeBigDecimal(entity.getQtdeProdSugCadastrado());
		writer.writeBigDecimal(entity.getQtdeProdSugCadVendido());
		writer.writeBigDecimal(entity.getQtdeProdVendidoPedido());
		writer.writeBigDecimal(entity.getPercProdSugVendPedido());
		writer.writeBigDecimal(entity.getPercProdLancVendPedido());
		writer.writeBigDecimal(entity.getPercProdOfertVendPedido());
		writer.writeBigDecimal(entity.getTotalProdutoSugerido());
		writer.writeBigDecimal(entity.getTotalProdSugVendido());
		writer.writeBigDecimal(entity.getTotalItemSugerido());
		writer.writeBigDecimal(entity.getTotalItemSugVendido());
		writer.writeBigDecimal(entity.getPercProdSugVendido());
		writer.writeBigDecimal(entity.getPercItemSugVendido());
		writer.writeBigDecimal(entity.getTotalProdLancamento());
		writer.writeBigDecimal(entity.getTotalProdLancVendido());
		writer.writeBigDecimal(entity.getTotalItemLancVendido());
		writer.writeBigDecimal(entity.getTotalProdOferta());
		writer.writeBigDecimal(entity.getTotalProdOferVendido());
		writer.writeBigDecimal(entity.getTotalItemOferVendido());
		writer.writeBigDecimal(entity.getValorDesempVdaLancamento());
		writer.writeBigDecimal(entity.getPercDesempVdaLancamento());
		writer.writeBigDecimal(entity.getVlrDesempVdaOferta());
		writer.writeBigDecimal(entity.getPercDesempVdaOferta());
		writer.writeBigDecimal(entity.getVlrDesempVdaSugestao());
		writer.writeBigDecimal(entity.getPercDesempVdaSugestao());
		writer.writeBigDecimal(entity.getPercProdHistVendido());
		writer.writeBigDecimal(entity.getPercProdSugCadVendido());

		// The test uses the concrete VendaIndicadorLazy type, so only instances built by
		// createLazyInstance take the stored-id branch. Each writeLong passes the referenced class
		// together with the id.
		if (entity instanceof VendaIndicadorLazy)
		{
			writer.writeLong(Pedido.class, ((VendaIndicadorLazy) entity).getIdPedido());
		}
		else
		{
			// For a full instance the id is taken from the referenced object, so a Pedido attached
			// to this entity is stored as its getIdPedido value.
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0l);
		}

		if (entity instanceof VendaIndicadorLazy)
		{
			writer.writeLong(Usuario.class, ((VendaIndicadorLazy) entity).getIdUsuario());
		}
		else
		{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l);
		}

		if (entity instanceof VendaIndicadorLazy)
		{
			writer.writeLong(Parceiro.class, ((VendaIndicadorLazy) entity).getIdParceiro());
		}
		else
		{
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0l);
		}

		if (entity instanceof VendaIndicadorLazy)
		{
			writer.writeLong(Local.class, ((VendaIndicadorLazy) entity).getIdLocal());
		}
		else
		{
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		// The trailing values follow the four references, mirroring the last four reads in
		// readOthers.
		writer.writeBigDecimal(entity.getPercItemSugVendPedido());
		writer.writeBigDecimal(entity.getPercItemLancVendPedido());
		writer.writeBigDecimal(entity.getPercItemOferVendPedido());
		writer.writeBigDecimal(entity.getQtdItemVendidoPedido());
	}
}
