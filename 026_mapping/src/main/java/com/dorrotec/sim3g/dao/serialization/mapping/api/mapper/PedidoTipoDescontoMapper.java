/*
 * Converts PedidoTipoDesconto entities to and from the storage stream as three values: the
 * TipoDesconto id, the Pedido id and the percentual. createInstance and createLazyInstance build
 * the empty object, and read then fills it. read consumes all three values in the same order that
 * write emits them, so readOthers has nothing left to take. Lazy instances keep the two references
 * as raw long ids, while full instances get the referenced objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoTipoDescontoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;

public class PedidoTipoDescontoMapper implements IMapper {
	public  IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new PedidoTipoDesconto();

		ipk.setPK(pk);

		return ipk;
	}

	public  ILazy createLazyInstance(long pk){
		ILazy iLazy = new PedidoTipoDescontoLazy();

		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoTipoDesconto entity = (PedidoTipoDesconto) ipk;

		// A lazy instance stores only the long id, while a full one gets a TipoDesconto object
		// from readObject. Either branch consumes one stored value, so the Pedido read that
		// follows stays aligned.
		if(ipk instanceof ILazy){
			((PedidoTipoDescontoLazy)entity).setTipoDesconto(reader.readLong());
		}else {
			entity.setTipoDesconto((TipoDesconto)reader.readObject(TipoDesconto.class));
		}
		if(ipk instanceof ILazy){
			((PedidoTipoDescontoLazy)entity).setPedido(reader.readLong());
			}else {
				entity.setPedido((Pedido)reader.readObject(Pedido.class));
			}
		entity.setPercentual(reader.readBigDecimal());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoTipoDesconto entity = (PedidoTipoDesconto) ipk;

			return entity;
	}

	public String[] getFields() throws PersistenceException {
		// The order matches the order in which write emits the values and read consumes them.
		return new String[]{"tipoDesconto","pedido","percentual"};
	}

	public String[] getIndexes() {
		return new String[]{"tipoDesconto","pedido","percentual"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final long defaultId = 0;
		PedidoTipoDesconto entity = (PedidoTipoDesconto) ipk;

		if(entity instanceof PedidoTipoDescontoLazy){
			writer.writeLong(TipoDesconto.class,((PedidoTipoDescontoLazy) entity).getIdTipoDesconto());
		}else{
			// A missing TipoDesconto is stored as id 0 (defaultId), so the slot still holds a long
			// and percentual keeps its position.
			writer.writeLong(TipoDesconto.class, entity.getTipoDesconto()!=null  ?  entity.getTipoDesconto().getIdTipoDesconto() : defaultId);
		}
		if(entity instanceof PedidoTipoDescontoLazy){
			writer.writeLong(Pedido.class,((PedidoTipoDescontoLazy) entity).getIdPedido());
		}else{
			writer.writeLong(Pedido.class, entity.getPedido()!=null  ?  entity.getPedido().getIdPedido() : defaultId);
		}
		writer.writeBigDecimal(entity.getPercentual());
	}

	public long getSignature() {
		return 3611807037L;
	}
	public Class getParentEntity(){
		// Null means there is no parent entity, and the index returned below goes with that.
		return null;
	}
	public int getParentFieldIndex(){
		return 0;
	}
}
