/*
 * Converts WAliPedidoProduto entities to and from the storage stream as six fields:
 * quantidadeUnidadePadrao, dataFabricacao, percentualValidade, the produtoEmbalagem and
 * pedidoProduto references, and dataValidade. write and readOthers walk that list in the same
 * order, with each reference stored as a long id. Lazy instances keep just the id, while eager
 * ones are given the loaded object. PedidoProduto is reported as the parent entity, found through
 * the pedidoProduto field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAliPedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;

public class WAliPedidoProdutoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WAliPedidoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new WAliPedidoProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Only casts here, because every field is read in readOthers.
        final WAliPedidoProduto entity = (WAliPedidoProduto) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WAliPedidoProduto entity = (WAliPedidoProduto) ipk;
        entity.setQuantidadeUnidadePadrao(reader.readBigDecimal());
        // Values are read in the order write produces them, so the two dates sit on either side of
        // the reference pair and must not be swapped with the BigDecimals.
        entity.setDataFabricacao(reader.readDate());
        entity.setPercentualValidade(reader.readBigDecimal());
        // A lazy instance receives only the ProdutoEmbalagem id, while an eager one gets the
        // object from readObject.
        if (ipk instanceof ILazy) {
            ((WAliPedidoProdutoLazy) entity).setProdutoEmbalagem(reader.readLong());
        } else {
            entity.setProdutoEmbalagem((ProdutoEmbalagem)reader.readObject(ProdutoEmbalagem.class ));
        }
        if (ipk instanceof ILazy) {
            ((WAliPedidoProdutoLazy) entity).setPedidoProduto(reader.readLong());
        } else {
            entity.setPedidoProduto((PedidoProduto)reader.readObject(PedidoProduto.class ));
        }
        entity.setDataValidade(reader.readDate());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"quantidadeUnidadePadrao", "dataFabricacao", "percentualValidade", "produtoEmbalagem", "pedidoProduto", "dataValidade"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"quantidadeUnidadePadrao", "dataFabricacao", "percentualValidade", "produtoEmbalagem", "pedidoProduto", "dataValidade"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WAliPedidoProduto entity = (WAliPedidoProduto) ipk;
        writer.writeBigDecimal(entity.getQuantidadeUnidadePadrao());
        writer.writeDate(entity.getDataFabricacao());
        writer.writeBigDecimal(entity.getPercentualValidade());
        if (entity instanceof WAliPedidoProdutoLazy) {
             writer.writeLong(ProdutoEmbalagem.class,((WAliPedidoProdutoLazy)entity).getIdProdutoEmbalagem());
        } else {
            // When the eager entity has no ProdutoEmbalagem, the id written is 0, and the same
            // rule applies to PedidoProduto below.
            writer.writeLong(ProdutoEmbalagem.class, entity.getProdutoEmbalagem() == null ? 0 : entity.getProdutoEmbalagem().getIdProdutoEmbalagem());
        }
        if (entity instanceof WAliPedidoProdutoLazy) {
             writer.writeLong(PedidoProduto.class,((WAliPedidoProdutoLazy)entity).getIdPedidoProduto());
        } else {
            writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() == null ? 0 : entity.getPedidoProduto().getIdPedidoProduto());
        }
        // The second date closes the record, matching the last readDate in readOthers.
        writer.writeDate(entity.getDataValidade());

    }

    @Override
    public long getSignature() {
        return 3586466611L;
    }

    @Override
    public Class getParentEntity() {
          // The parent field index 4 counts from zero in getFields: quantidadeUnidadePadrao 0,
          // dataFabricacao 1, percentualValidade 2, produtoEmbalagem 3, pedidoProduto 4.
          return PedidoProduto.class;
    }

    @Override
    public int getParentFieldIndex() {
          return 4;
    }


}
