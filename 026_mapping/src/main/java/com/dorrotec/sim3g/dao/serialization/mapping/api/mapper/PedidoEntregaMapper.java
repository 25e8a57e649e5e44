/*
 * Converts PedidoEntrega delivery records to and from the storage format. A record has thirty
 * fields: fourteen references to other entities stored as long ids, and sixteen scalars made up of
 * three dates, four strings, three byte flags, five BigDecimals and one long. read decodes
 * nothing, so readOthers consumes all thirty fields in the order write emits them and getFields
 * lists them. Lazy instances carry references as ids, while full instances hold the referenced
 * objects. The record declares Pedido as its parent at field index 0, which is the "pedido" entry.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class PedidoEntregaMapper implements IMapper {
    
    /**
     * Builds a full entity holding only its key; readOthers later fills it with referenced objects
     * and scalars.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PedidoEntrega();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Builds the lazy form, which receives each reference as a bare id.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PedidoEntregaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the entity untouched because no field belongs to the read stage. A field moved here
     * would also have to lead write and getFields for the two read steps to stay aligned.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoEntrega entity = (PedidoEntrega) ipk;
		return entity;
	}
	
    /**
     * Reads fields strictly in write's order, and each reader call consumes the next value. For
     * example, dropping the tipoFrete block would make the pedidoProduto step read the tipoFrete
     * id, shifting every later field by one.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoEntrega entity = (PedidoEntrega) ipk;
        // A lazy instance stores the id from readLong, and a full instance gets the Pedido object
        // from readObject. The same pattern repeats for every reference below.
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setPedido(reader.readLong());
        } else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setTipoFrete(reader.readLong());
        } else {
			entity.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setPedidoProduto(reader.readLong());
        } else {
			entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setLocalEntrega(reader.readLong());
        } else {
			entity.setLocalEntrega((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setParceiroEntrega(reader.readLong());
        } else {
			entity.setParceiroEntrega((Parceiro) reader.readObject(Parceiro.class));
        }
        // parceiroTransportador follows parceiroEntrega and uses the same Parceiro class, so only
        // its position tells the two apart. The same holds for parceiroOperaLogistico and
        // parceiroRedespacho.
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setParceiroTransportador(reader.readLong());
        } else {
			entity.setParceiroTransportador((Parceiro) reader.readObject(Parceiro.class));
        }
        // pedidoEntregaCarga points to another PedidoEntrega, so readObject is given this mapper's
        // own entity class.
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setPedidoEntregaCarga(reader.readLong());
        } else {
			entity.setPedidoEntregaCarga((PedidoEntrega) reader.readObject(PedidoEntrega.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setParceiroOperaLogistico(reader.readLong());
        } else {
			entity.setParceiroOperaLogistico((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setPedidoProdutoGradeV2(reader.readLong());
        } else {
			entity.setPedidoProdutoGradeV2((PedidoProdutoGradeV2) reader.readObject(PedidoProdutoGradeV2.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setVeiculo(reader.readLong());
        } else {
			entity.setVeiculo((Veiculo) reader.readObject(Veiculo.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setCidade(reader.readLong());
        } else {
			entity.setCidade((Cidade) reader.readObject(Cidade.class));
        }
        // The scalar block starts here. Its dates, strings, bytes, BigDecimals and long are read
        // in exactly the sequence write uses.
        entity.setDataEntrega(reader.readDate());
        entity.setDataCarregamento(reader.readDate());
        entity.setSglTipoTransporte(reader.readString());
        entity.setIdnEntregaFutura(reader.readByte());
        entity.setQuantidade(reader.readBigDecimal());
        entity.setValorFrete(reader.readBigDecimal());
        entity.setObservacao(reader.readString());
        entity.setOrdem(reader.readLong());
        entity.setSglPedidoEntrega(reader.readString());
        entity.setQuantidadeItens(reader.readBigDecimal());
        entity.setValorDespesa(reader.readBigDecimal());
        entity.setNomeTransportador(reader.readString());
        entity.setDataColeta(reader.readDate());
        entity.setValorSeguro(reader.readBigDecimal());
        // parceiroRedespacho sits between scalar values rather than with the other references,
        // matching its slot in write and getFields.
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setParceiroRedespacho(reader.readLong());
        } else {
			entity.setParceiroRedespacho((Parceiro) reader.readObject(Parceiro.class));
        }
        entity.setIdnExportadoERP(reader.readByte());
        entity.setIdnPedidoEntregue(reader.readByte());
        // localOrigem and localDestino come last, after the two byte flags, and both use the Local
        // class like localEntrega.
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setLocalOrigem(reader.readLong());
        } else {
			entity.setLocalOrigem((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaLazy)entity).setLocalDestino(reader.readLong());
        } else {
			entity.setLocalDestino((Local) reader.readObject(Local.class));
        }
		return entity;
	}

	/**
	 * Names appear in write and readOthers order, so position 0, the index returned by
	 * getParentFieldIndex, is "pedido".
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"pedido"
			, "tipoFrete"
			, "pedidoProduto"
			, "localEntrega"
			, "parceiroEntrega"
			, "parceiroTransportador"
			, "pedidoEntregaCarga"
			, "parceiroOperaLogistico"
			, "pedidoProdutoGradeV2"
			, "veiculo"
			, "cidade"
			, "dataEntrega"
			, "dataCarregamento"
			, "sglTipoTransporte"
			, "idnEntregaFutura"
			, "quantidade"
			, "valorFrete"
			, "observacao"
			, "ordem"
			, "sglPedidoEntrega"
			, "quantidadeItens"
			, "valorDespesa"
			, "nomeTransportador"
			, "dataColeta"
			, "valorSeguro"
			, "parceiroRedespacho"
			, "idnExportadoERP"
			, "idnPedidoEntregue"
			, "localOrigem"
			, "localDestino"
		};
	}

	/**
	 * Repeats the thirty getFields names as a separate literal, so the two arrays must be edited
	 * together to stay equal.
	 */
	public String[] getIndexes() {
		return new String[] {
			"pedido"
			, "tipoFrete"
			, "pedidoProduto"
			, "localEntrega"
			, "parceiroEntrega"
			, "parceiroTransportador"
			, "pedidoEntregaCarga"
			, "parceiroOperaLogistico"
			, "pedidoProdutoGradeV2"
			, "veiculo"
			, "cidade"
			, "dataEntrega"
			, "dataCarregamento"
			, "sglTipoTransporte"
			, "idnEntregaFutura"
			, "quantidade"
			, "valorFrete"
			, "observacao"
			, "ordem"
			, "sglPedidoEntrega"
			, "quantidadeItens"
			, "valorDespesa"
			, "nomeTransportador"
			, "dataColeta"
			, "valorSeguro"
			, "parceiroRedespacho"
			, "idnExportadoERP"
			, "idnPedidoEntregue"
			, "localOrigem"
			, "localDestino"
		};
    }
    
	/**
	 * Every reference becomes a class-tagged long. A lazy entity supplies its stored id directly,
	 * and a full entity takes the id from the referenced object, or 0L when that object is null.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoEntrega entity = (PedidoEntrega) ipk;
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Pedido.class, ((PedidoEntregaLazy) entity).getIdPedido());
        } else {
			// For example, a delivery with no Pedido set writes (Pedido.class, 0L), keeping every
			// record at thirty values.
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(TipoFrete.class, ((PedidoEntregaLazy) entity).getIdTipoFrete());
        } else {
			writer.writeLong(TipoFrete.class, entity.getTipoFrete() != null ? entity.getTipoFrete().getIdTipoFrete() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(PedidoProduto.class, ((PedidoEntregaLazy) entity).getIdPedidoProduto());
        } else {
			writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Local.class, ((PedidoEntregaLazy) entity).getIdLocalEntrega());
        } else {
			writer.writeLong(Local.class, entity.getLocalEntrega() != null ? entity.getLocalEntrega().getIdLocal() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Parceiro.class, ((PedidoEntregaLazy) entity).getIdParceiroEntrega());
        } else {
			writer.writeLong(Parceiro.class, entity.getParceiroEntrega() != null ? entity.getParceiroEntrega().getIdParceiro() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Parceiro.class, ((PedidoEntregaLazy) entity).getIdParceiroTransportador());
        } else {
			writer.writeLong(Parceiro.class, entity.getParceiroTransportador() != null ? entity.getParceiroTransportador().getIdParceiro() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			// The carga id comes from getIdPedidoEntrega of the referenced PedidoEntrega, the same
			// getter pattern as any other reference.
			writer.writeLong(PedidoEntrega.class, ((PedidoEntregaLazy) entity).getIdPedidoEntregaCarga());
        } else {
			writer.writeLong(PedidoEntrega.class, entity.getPedidoEntregaCarga() != null ? entity.getPedidoEntregaCarga().getIdPedidoEntrega() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Parceiro.class, ((PedidoEntregaLazy) entity).getIdParceiroOperaLogistico());
        } else {
			writer.writeLong(Parceiro.class, entity.getParceiroOperaLogistico() != null ? entity.getParceiroOperaLogistico().getIdParceiro() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(PedidoProdutoGradeV2.class, ((PedidoEntregaLazy) entity).getIdPedidoProdutoGradeV2());
        } else {
			writer.writeLong(PedidoProdutoGradeV2.class, entity.getPedidoProdutoGradeV2() != null ? entity.getPedidoProdutoGradeV2().getIdPedidoProdutoGradeV2() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Veiculo.class, ((PedidoEntregaLazy) entity).getIdVeiculo());
        } else {
			writer.writeLong(Veiculo.class, entity.getVeiculo() != null ? entity.getVeiculo().getIdVeiculo() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Cidade.class, ((PedidoEntregaLazy) entity).getIdCidade());
        } else {
			writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0L);    
        }
		// Scalars are passed to the writer exactly as the getters return them, nulls included,
		// with no conversion here.
		writer.writeDate(entity.getDataEntrega());
		writer.writeDate(entity.getDataCarregamento());
		writer.writeString(entity.getSglTipoTransporte());
		writer.writeByte(entity.getIdnEntregaFutura());
		writer.writeBigDecimal(entity.getQuantidade());
		writer.writeBigDecimal(entity.getValorFrete());
		writer.writeString(entity.getObservacao());
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getSglPedidoEntrega());
		writer.writeBigDecimal(entity.getQuantidadeItens());
		writer.writeBigDecimal(entity.getValorDespesa());
		writer.writeString(entity.getNomeTransportador());
		writer.writeDate(entity.getDataColeta());
		writer.writeBigDecimal(entity.getValorSeguro());
		// Written between valorSeguro and the byte flags to match the slot readOthers reads.
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Parceiro.class, ((PedidoEntregaLazy) entity).getIdParceiroRedespacho());
        } else {
			writer.writeLong(Parceiro.class, entity.getParceiroRedespacho() != null ? entity.getParceiroRedespacho().getIdParceiro() : 0L);    
        }
		writer.writeByte(entity.getIdnExportadoERP());
		writer.writeByte(entity.getIdnPedidoEntregue());
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Local.class, ((PedidoEntregaLazy) entity).getIdLocalOrigem());
        } else {
			writer.writeLong(Local.class, entity.getLocalOrigem() != null ? entity.getLocalOrigem().getIdLocal() : 0L);    
        }
		if (entity instanceof PedidoEntregaLazy) {
			writer.writeLong(Local.class, ((PedidoEntregaLazy) entity).getIdLocalDestino());
        } else {
			writer.writeLong(Local.class, entity.getLocalDestino() != null ? entity.getLocalDestino().getIdLocal() : 0L);    
        }
	}

    /**
     * Returns a fixed constant; nothing here derives it from the field layout.
     */
    public long getSignature() {
		return 366279808L;
	}

    /**
     * Names Pedido as the parent; with index 0, that parent is the first field written and read.
     */
    public Class getParentEntity() {
        return Pedido.class;
    }
	
	public int getParentFieldIndex() {
        return 0;
    }
}
