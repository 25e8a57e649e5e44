/*
 * Converts PedidoImposto tax records to and from the storage format. A record holds eight
 * BigDecimal amounts, four references stored as long ids and an update date. read decodes the
 * eight amounts and readOthers decodes the remaining five fields, so together they match write
 * only when read runs first. Lazy instances keep references as ids, while full instances receive
 * objects from readObject. Pedido is declared as the parent at field index 8, the first field
 * handled by readOthers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoImpostoLazy;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

public class PedidoImpostoMapper implements IMapper {
    
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PedidoImposto();
        ipk.setPK(pk);
        return ipk;
    }
    
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PedidoImpostoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes the eight amounts that write emits first, in the same order; reordering any line
     * here without changing write would swap values between fields.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoImposto entity = (PedidoImposto) ipk;
        entity.setValorPartida(reader.readBigDecimal());
        entity.setValorBaseCalculo(reader.readBigDecimal());
        entity.setValorBaseCalculoReducao(reader.readBigDecimal());
        entity.setValorImposto(reader.readBigDecimal());
        entity.setValorImpostoOrigem(reader.readBigDecimal());
        entity.setValorImpostoFrete(reader.readBigDecimal());
        entity.setValorSubstituicao(reader.readBigDecimal());
        entity.setValorReducao(reader.readBigDecimal());
		return entity;
	}
	
    /**
     * Continues where read stopped, with four references followed by dataAtualizacao.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoImposto entity = (PedidoImposto) ipk;
        // A lazy instance keeps the id from readLong, and a full instance gets the referenced
        // object from readObject.
        if (ipk instanceof ILazy) {
			((PedidoImpostoLazy)entity).setPedido(reader.readLong());
        } else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoImpostoLazy)entity).setPedidoProduto(reader.readLong());
        } else {
			entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoImpostoLazy)entity).setImposto(reader.readLong());
        } else {
			entity.setImposto((Imposto) reader.readObject(Imposto.class));
        }
        // impostoReducao is a second Imposto reference directly after imposto, so only its
        // position separates the two.
        if (ipk instanceof ILazy) {
			((PedidoImpostoLazy)entity).setImpostoReducao(reader.readLong());
        } else {
			entity.setImpostoReducao((Imposto) reader.readObject(Imposto.class));
        }
        // dataAtualizacao is the last value write emits, so this read finishes the record.
        entity.setDataAtualizacao(reader.readDate());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"valorPartida"
			, "valorBaseCalculo"
			, "valorBaseCalculoReducao"
			, "valorImposto"
			, "valorImpostoOrigem"
			, "valorImpostoFrete"
			, "valorSubstituicao"
			, "valorReducao"
			, "pedido"
			, "pedidoProduto"
			, "imposto"
			, "impostoReducao"
			, "dataAtualizacao"
		};
	}

	/**
	 * Same thirteen names and order as getFields, kept as an independent literal.
	 */
	public String[] getIndexes() {
		return new String[] {
			"valorPartida"
			, "valorBaseCalculo"
			, "valorBaseCalculoReducao"
			, "valorImposto"
			, "valorImpostoOrigem"
			, "valorImpostoFrete"
			, "valorSubstituicao"
			, "valorReducao"
			, "pedido"
			, "pedidoProduto"
			, "imposto"
			, "impostoReducao"
			, "dataAtualizacao"
		};
    }
    
	/**
	 * Writes the thirteen fields in getFields order: first the amounts, then the four class-tagged
	 * ids, then the date.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoImposto entity = (PedidoImposto) ipk;
		writer.writeBigDecimal(entity.getValorPartida());
		writer.writeBigDecimal(entity.getValorBaseCalculo());
		writer.writeBigDecimal(entity.getValorBaseCalculoReducao());
		writer.writeBigDecimal(entity.getValorImposto());
		writer.writeBigDecimal(entity.getValorImpostoOrigem());
		writer.writeBigDecimal(entity.getValorImpostoFrete());
		writer.writeBigDecimal(entity.getValorSubstituicao());
		writer.writeBigDecimal(entity.getValorReducao());
		if (entity instanceof PedidoImpostoLazy) {
			writer.writeLong(Pedido.class, ((PedidoImpostoLazy) entity).getIdPedido());
        } else {
			// A null Pedido becomes 0L, so the record keeps all thirteen values.
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L);    
        }
		if (entity instanceof PedidoImpostoLazy) {
			writer.writeLong(PedidoProduto.class, ((PedidoImpostoLazy) entity).getIdPedidoProduto());
        } else {
			writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0L);    
        }
		if (entity instanceof PedidoImpostoLazy) {
			writer.writeLong(Imposto.class, ((PedidoImpostoLazy) entity).getIdImposto());
        } else {
			writer.writeLong(Imposto.class, entity.getImposto() != null ? entity.getImposto().getIdImposto() : 0L);    
        }
		if (entity instanceof PedidoImpostoLazy) {
			writer.writeLong(Imposto.class, ((PedidoImpostoLazy) entity).getIdImpostoReducao());
        } else {
			// The reducao id also comes from getIdImposto because both fields reference Imposto.
			writer.writeLong(Imposto.class, entity.getImpostoReducao() != null ? entity.getImpostoReducao().getIdImposto() : 0L);    
        }
		writer.writeDate(entity.getDataAtualizacao());
	}

    /**
     * Returns a fixed constant that is not computed from the fields here.
     */
    public long getSignature() {
		return 1302762104L;
	}

    public Class getParentEntity() {
        return Pedido.class;
    }
	
	/**
	 * Counting from zero in getFields, entries 0 to 7 are the amounts, so 8 is "pedido", the field
	 * that holds the Pedido parent reference.
	 */
	public int getParentFieldIndex() {
        return 8;
    }
}
