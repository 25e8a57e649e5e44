/*
 * Serializes MixProduto records, which tie a Produto to a Mix and carry a quantity, a discount
 * percentage and an ERP code. write emits the Mix id, the Produto id, the two BigDecimals and
 * codigoERP, and readOthers reads the same five values in that order; read consumes nothing. Here
 * the BigDecimals come after the references, whereas in MixPremiacaoMapper read takes them first.
 * A MixProdutoLazy keeps both references as ids, and a full MixProduto receives objects from
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MixProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class MixProdutoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MixProduto();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MixProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixProduto entity = (MixProduto) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixProduto entity = (MixProduto) ipk;
        // An ILazy that reaches this point must be a MixProdutoLazy, or the cast fails.
        if (ipk instanceof ILazy) {
            ((MixProdutoLazy) entity).setMix(reader.readLong());
        } else {            
            entity.setMix((Mix) reader.readObject(Mix.class));
            
        }
        if (ipk instanceof ILazy) {
            ((MixProdutoLazy) entity).setProduto(reader.readLong());
        } else {            
            entity.setProduto((Produto) reader.readObject(Produto.class));            
        }
        // The numeric fields follow both references, matching write's order.
        entity.setQuantidade(reader.readBigDecimal());
        entity.setPercentualDesconto(reader.readBigDecimal());
        entity.setCodigoERP(reader.readString());

        return entity;
    }

    /**
     * Names are in the same order as the values in the stream.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{
                    "mix", "produto", "quantidade", "percentualDesconto", "codigoERP"
                };
    }

    public String[] getIndexes() {
        return new String[]{
                    "mix","produto","quantidade","percentualDesconto","codigoERP"
                };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MixProduto entity = (MixProduto) ipk;
        // A lazy instance writes its stored ids directly. A full MixProduto writes the referenced
        // ids, or 0 for a missing one, so a row without a Produto writes the Mix id and then 0.
        if (entity instanceof MixProdutoLazy) {
            writer.writeLong(Mix.class, ((MixProdutoLazy) entity).getIdMix());
        } else {
            writer.writeLong(Mix.class, (entity.getMix() != null ? entity.getMix().getIdMix() : 0l));
        }
        if (entity instanceof MixProdutoLazy) {
            writer.writeLong(Produto.class, ((MixProdutoLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0l));
        }
        writer.writeBigDecimal(entity.getQuantidade());
        writer.writeBigDecimal(entity.getPercentualDesconto());
        writer.writeString(entity.getCodigoERP());
    }

    public long getSignature() {
        return 381188186L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
