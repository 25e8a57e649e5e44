/*
 * Maps a PedidoClassificacao record onto the entity reader and writer in a fixed field order:
 * pedido, tipoClassificacaoPedido, classificacaoPedido, codigoERP, wsVersao. read handles the
 * three references and readOthers the two scalars, while write emits all five in one pass, so read
 * must come before readOthers on the same stream. The lazy variant keeps each reference as a raw
 * long id, and the full entity holds an object resolved by the reader. On write, a full entity
 * with a null reference yields id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoClassificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoClassificacao;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;

public class PedidoClassificacaoMapper implements IMapper 
{	
	@Override
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk = new PedidoClassificacao();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new PedidoClassificacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoClassificacao entity = (PedidoClassificacao) ipk;

		// All three blocks branch the same way: a lazy instance stores the id from readLong, and a
		// full one stores what readObject returns for the given class.
		if(ipk instanceof ILazy) {
			((PedidoClassificacaoLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}
			
		if(ipk instanceof ILazy) {
			((PedidoClassificacaoLazy) entity).setTipoClassificacaoPedido(reader.readLong());
		} else {
			entity.setTipoClassificacaoPedido((TipoClassificacaoPedido) reader.readObject(TipoClassificacaoPedido.class));
		}
			
		if(ipk instanceof ILazy) {
			((PedidoClassificacaoLazy) entity).setClassificacaoPedido(reader.readLong());
		} else {
			entity.setClassificacaoPedido((ClassificacaoPedido) reader.readObject(ClassificacaoPedido.class));
		}
			
		
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoClassificacao entity = (PedidoClassificacao) ipk;
			
		// This pass runs only after read has consumed the three reference slots, and the string
		// and then the long follow in that order.
		entity.setCodigoERP(reader.readString());
			
		entity.setWsVersao(reader.readLong());
			

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException 
	{
		// The order matches write, read and readOthers, so a change to one must be made to all of
		// them.
		return new String[] {"pedido","tipoClassificacaoPedido","classificacaoPedido","codigoERP","wsVersao"};
	}

	@Override
	public String[] getIndexes() 
	{
		return new String[] {"pedido","tipoClassificacaoPedido","classificacaoPedido","codigoERP","wsVersao"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoClassificacao entity = (PedidoClassificacao) ipk;

		// The lazy class exposes the stored id directly, so no referenced object is needed to
		// write it.
		if(entity instanceof PedidoClassificacaoLazy) {
			writer.writeLong(Pedido.class,((PedidoClassificacaoLazy) entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class,entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
		}
			
		if(entity instanceof PedidoClassificacaoLazy) {
			writer.writeLong(TipoClassificacaoPedido.class,((PedidoClassificacaoLazy) entity).getIdTipoClassificacaoPedido());
		} else {
			// For example, a full entity with no TipoClassificacaoPedido set writes 0 here.
			writer.writeLong(TipoClassificacaoPedido.class,entity.getTipoClassificacaoPedido() != null ? entity.getTipoClassificacaoPedido().getIdTipoClassificacaoPedido() : 0);
		}
			
		if(entity instanceof PedidoClassificacaoLazy) {
			writer.writeLong(ClassificacaoPedido.class,((PedidoClassificacaoLazy) entity).getIdClassificacaoPedido());
		} else {
			writer.writeLong(ClassificacaoPedido.class,entity.getClassificacaoPedido() != null ? entity.getClassificacaoPedido().getIdClassificacaoPedido() : 0);
		}
			
		writer.writeString(entity.getCodigoERP());
		writer.writeLong(entity.getWsVersao());
	
	}
	
	public long getSignature() {
		return 3675938217L;
	}
	@Override
	public Class getParentEntity() 
	{
		return null;
	}

	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
