/*
 * Serializes a PedidoColecao record as colecao, pedido and idnExportadoERP, in that order. read
 * consumes nothing and returns the entity untouched, so readOthers reads all three fields,
 * matching write, which emits them in one pass. Colecao and Pedido references are written as ids.
 * On read, the lazy variant keeps them as raw ids, and the full entity gets objects resolved by
 * the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoColecaoLazy;
import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoColecao;

public class PedidoColecaoMapper implements IMapper 
{	
	@Override
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk = new PedidoColecao();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		// This pairs with readOthers, which fills the lazy instance with ids only.
		ILazy iLazy = new PedidoColecaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoColecao entity = (PedidoColecao) ipk;

		// No field is read in this pass, and the whole record is left for readOthers.
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoColecao entity = (PedidoColecao) ipk;

		// Colecao comes first here, before Pedido, matching the order in write and getFields.
		if(ipk instanceof ILazy) {
			((PedidoColecaoLazy) entity).setColecao(reader.readLong());
		} else {
			entity.setColecao((Colecao) reader.readObject(Colecao.class));
		}
			
		if(ipk instanceof ILazy) {
			((PedidoColecaoLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}
			
		entity.setIdnExportadoERP(reader.readByte());
	
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException 
	{
		return new String[] {"colecao","pedido","idnExportadoERP"};
	}

	@Override
	public String[] getIndexes() 
	{
		// This index list is identical to getFields.
		return new String[] {"colecao","pedido","idnExportadoERP"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoColecao entity = (PedidoColecao) ipk;

		if(entity instanceof PedidoColecaoLazy) {
			writer.writeLong(Colecao.class,((PedidoColecaoLazy) entity).getIdColecao());
		} else {
			// A full entity without a Colecao writes 0 as its id, and the lazy variant writes
			// whatever id it holds.
			writer.writeLong(Colecao.class,entity.getColecao() != null ? entity.getColecao().getIdColecao() : 0);
		}
			
		if(entity instanceof PedidoColecaoLazy) {
			writer.writeLong(Pedido.class,((PedidoColecaoLazy) entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class,entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
		}
			
		// The flag goes last, after both reference ids, just as readOthers expects it.
		writer.writeByte(entity.getIdnExportadoERP());
	
	}
	
	public long getSignature() {
		return 3193813503L;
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
