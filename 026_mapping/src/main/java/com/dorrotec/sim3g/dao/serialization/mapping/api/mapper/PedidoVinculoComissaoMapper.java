/*
 * Stores PedidoVinculoComissao entities as ten values in getFields order: the idnPago byte,
 * percentualComissao, the sglComissao string, the Pedido, Local and Usuario ids, valorComissao,
 * valorBase, dataGeracao and dataPagamento. read consumes only the first value, and readOthers
 * continues with the remaining nine. Together they follow write's order only when read runs first
 * on the same reader. Lazy instances keep the three references as long ids, while full instances
 * get objects from the reader, with a missing one written as 0. Pedido is the parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoVinculoComissaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PedidoVinculoComissaoMapper implements IMapper {
	public  IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new PedidoVinculoComissao();

		ipk.setPK(pk);

		return ipk;
	}

	public  ILazy createLazyInstance(long pk){
		ILazy iLazy = new PedidoVinculoComissaoLazy();

		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoVinculoComissao entity = (PedidoVinculoComissao) ipk;


		// Only the first stored value, the idnPago byte, is read here; the remaining nine belong
		// to readOthers.
		entity.setIdnPago(reader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoVinculoComissao entity = (PedidoVinculoComissao) ipk;

		entity.setPercentualComissao(reader.readBigDecimal());
		entity.setSglComissao(reader.readString());
		// The three references are read in the same order that write uses: Pedido, Local, Usuario.
		// Each consumes one stored value whether the instance is lazy or not, which keeps the
		// amounts and dates after them aligned.
		if(ipk instanceof ILazy){
			((PedidoVinculoComissaoLazy)entity).setPedido(reader.readLong());
		}else {
			entity.setPedido((Pedido)reader.readObject(Pedido.class));
		}
		if(ipk instanceof ILazy){
			((PedidoVinculoComissaoLazy)entity).setLocal(reader.readLong());
		}else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy){
			((PedidoVinculoComissaoLazy)entity).setUsuario(reader.readLong());
		}else {
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}
		entity.setValorComissao(reader.readBigDecimal());
		entity.setValorBase(reader.readBigDecimal());
		entity.setDataGeracao(reader.readDate());
		entity.setDataPagamento(reader.readDate());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"idnPago","percentualComissao","sglComissao","pedido","local","usuario","valorComissao","valorBase","dataGeracao","dataPagamento"};
	}

	public String[] getIndexes() {
		return new String[]{"idnPago","percentualComissao","sglComissao","pedido","local","usuario","valorComissao","valorBase","dataGeracao","dataPagamento"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final long defaultId = 0;
		PedidoVinculoComissao entity = (PedidoVinculoComissao) ipk;

		// The order here defines the layout that both read methods rely on, so inserting or moving
		// a value shifts every later one.
		writer.writeByte(entity.getIdnPago());
		writer.writeBigDecimal(entity.getPercentualComissao());
		writer.writeString(entity.getSglComissao());
		if(entity instanceof PedidoVinculoComissaoLazy){
			writer.writeLong(Pedido.class,((PedidoVinculoComissaoLazy) entity).getIdPedido());
		}else{
			writer.writeLong(Pedido.class, entity.getPedido()!=null  ?  entity.getPedido().getIdPedido() : defaultId);
		}
		if(entity instanceof PedidoVinculoComissaoLazy){
			writer.writeLong(Local.class,((PedidoVinculoComissaoLazy) entity).getIdLocal());
		}else{
			// A null Local is written as 0, so the number of slots stays fixed.
			writer.writeLong(Local.class, entity.getLocal()!=null  ?  entity.getLocal().getIdLocal() : defaultId);
		}
		if(entity instanceof PedidoVinculoComissaoLazy){
			writer.writeLong(Usuario.class,((PedidoVinculoComissaoLazy) entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario()!=null  ?  entity.getUsuario().getIdUsuario() : defaultId);
		}
		// The two amounts and the two dates come last, mirroring the tail of readOthers.
		writer.writeBigDecimal(entity.getValorComissao());
		writer.writeBigDecimal(entity.getValorBase());
		writer.writeDate(entity.getDataGeracao());
		writer.writeDate(entity.getDataPagamento());
	}

	public long getSignature() {
		return 2963281616L;
	}
	public Class getParentEntity(){
		return Pedido.class;
	}
	public int getParentFieldIndex(){
		// This is the position of "pedido" in getFields, counting from 0: idnPago,
		// percentualComissao, sglComissao, pedido.
		return 3;
	}
}
