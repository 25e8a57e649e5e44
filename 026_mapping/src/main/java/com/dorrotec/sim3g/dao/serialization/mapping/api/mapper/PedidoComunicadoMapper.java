/*
 * Maps a PedidoComunicado record onto the entity reader and writer: a Pedido reference, two dates,
 * a byte flag and twenty BigDecimal amounts ending in valorTotal. read consumes nothing, so
 * readOthers reads all twenty-four fields in the exact order that write emits them and getFields
 * lists them. The Pedido reference is written as an id. On read, the lazy variant keeps that raw
 * id while the full entity receives the object the reader resolves. Unlike the other mappers
 * shown, which return null, this one names Pedido as its parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoComunicadoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoComunicado;

public class PedidoComunicadoMapper implements IMapper 
{	
	@Override
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk = new PedidoComunicado();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new PedidoComunicadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoComunicado entity = (PedidoComunicado) ipk;

		// Nothing is read here, and every field is left to readOthers.
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoComunicado entity = (PedidoComunicado) ipk;

		// The reference is read first, before the dates, because write puts it first.
		if(ipk instanceof ILazy) {
			((PedidoComunicadoLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}
			
		// Two dates follow the reference, dataIncicioVigencia before dataFimVigencia.
		entity.setDataIncicioVigencia(reader.readDate());
			
		entity.setDataFimVigencia(reader.readDate());
			
		entity.setIdnPossuiContrato(reader.readByte());
			
		// From here twenty BigDecimal values are read in sequence. Swapping any two here but not
		// in write would load each amount into the wrong field without error, since they all share
		// one type.
		entity.setAbateFaturamento(reader.readBigDecimal());
			
		entity.setCrescimento(reader.readBigDecimal());
			
		entity.setFornecimento(reader.readBigDecimal());
			
		entity.setPaletizacao(reader.readBigDecimal());
			
		entity.setPagamentoFifo(reader.readBigDecimal());
			
		entity.setIntroducaoProdutos(reader.readBigDecimal());
			
		entity.setInauguracao(reader.readBigDecimal());
			
		entity.setAniversario(reader.readBigDecimal());
			
		entity.setAcaoPreco(reader.readBigDecimal());
			
		entity.setBrinde(reader.readBigDecimal());
			
		entity.setEncarte(reader.readBigDecimal());
			
		entity.setDegustacao(reader.readBigDecimal());
			
		entity.setPontoExtra(reader.readBigDecimal());
			
		entity.setAcaoDivulgacao(reader.readBigDecimal());
			
		entity.setAtualizacaoTabelaPreco(reader.readBigDecimal());
			
		entity.setPagamentoTroca(reader.readBigDecimal());
			
		entity.setPagamentoDevolucao(reader.readBigDecimal());
			
		entity.setPagamentoFalta(reader.readBigDecimal());
			
		entity.setOutros(reader.readBigDecimal());
			
		// valorTotal is read as stored, and nothing here checks it against the other amounts.
		entity.setValorTotal(reader.readBigDecimal());
	
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException 
	{
		// There are twenty-four names, in the read and write order, and getIndexes repeats the
		// same list.
		return new String[] {"pedido","dataIncicioVigencia","dataFimVigencia","idnPossuiContrato","abateFaturamento","crescimento","fornecimento","paletizacao","pagamentoFifo","introducaoProdutos","inauguracao","aniversario","acaoPreco","brinde","encarte","degustacao","pontoExtra","acaoDivulgacao","atualizacaoTabelaPreco","pagamentoTroca","pagamentoDevolucao","pagamentoFalta","outros","valorTotal"};
	}

	@Override
	public String[] getIndexes() 
	{
		return new String[] {"pedido","dataIncicioVigencia","dataFimVigencia","idnPossuiContrato","abateFaturamento","crescimento","fornecimento","paletizacao","pagamentoFifo","introducaoProdutos","inauguracao","aniversario","acaoPreco","brinde","encarte","degustacao","pontoExtra","acaoDivulgacao","atualizacaoTabelaPreco","pagamentoTroca","pagamentoDevolucao","pagamentoFalta","outros","valorTotal"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoComunicado entity = (PedidoComunicado) ipk;

		if(entity instanceof PedidoComunicadoLazy) {
			writer.writeLong(Pedido.class,((PedidoComunicadoLazy) entity).getIdPedido());
		} else {
			// A full entity without a Pedido writes id 0.
			writer.writeLong(Pedido.class,entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
		}
			
		writer.writeDate(entity.getDataIncicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeByte(entity.getIdnPossuiContrato());
		// The BigDecimal order below must match readOthers line for line.
		writer.writeBigDecimal(entity.getAbateFaturamento());
		writer.writeBigDecimal(entity.getCrescimento());
		writer.writeBigDecimal(entity.getFornecimento());
		writer.writeBigDecimal(entity.getPaletizacao());
		writer.writeBigDecimal(entity.getPagamentoFifo());
		writer.writeBigDecimal(entity.getIntroducaoProdutos());
		writer.writeBigDecimal(entity.getInauguracao());
		writer.writeBigDecimal(entity.getAniversario());
		writer.writeBigDecimal(entity.getAcaoPreco());
		writer.writeBigDecimal(entity.getBrinde());
		writer.writeBigDecimal(entity.getEncarte());
		writer.writeBigDecimal(entity.getDegustacao());
		writer.writeBigDecimal(entity.getPontoExtra());
		writer.writeBigDecimal(entity.getAcaoDivulgacao());
		writer.writeBigDecimal(entity.getAtualizacaoTabelaPreco());
		writer.writeBigDecimal(entity.getPagamentoTroca());
		writer.writeBigDecimal(entity.getPagamentoDevolucao());
		writer.writeBigDecimal(entity.getPagamentoFalta());
		writer.writeBigDecimal(entity.getOutros());
		writer.writeBigDecimal(entity.getValorTotal());
	
	}
	
	public long getSignature() {
		// This is a fixed value returned for this mapper, and it differs from those of the other
		// mappers shown.
		return 2476711982L;
	}
	@Override
	public Class getParentEntity() 
	{
		// Pedido is declared the parent, and the index returned below is 0, which is where
		// "pedido" sits in getFields.
		return Pedido.class;
	}

	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
