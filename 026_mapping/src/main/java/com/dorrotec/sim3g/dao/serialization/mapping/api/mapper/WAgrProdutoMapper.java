/*
 * Converts WAgrProduto entities to and from the storage stream as six fields in a fixed order:
 * produto, produtoReceituario, percentualRefugio, idnInterno, cultura and marca. Four of them are
 * references written as long ids, and the other two are a BigDecimal and a byte. readOthers
 * consumes the fields in the order write produces them, so moving or adding a field means changing
 * write, readOthers, getFields and getIndexes together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;

public class WAgrProdutoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WAgrProduto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new WAgrProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Left empty because all six fields are read in readOthers.
        final WAgrProduto entity = (WAgrProduto) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WAgrProduto entity = (WAgrProduto) ipk;
        // Each reference is filled as a bare long id on a lazy instance, or as a whole object from
        // readObject on an eager one.
        if (ipk instanceof ILazy) {
            ((WAgrProdutoLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto)reader.readObject(Produto.class ));
        }
        if (ipk instanceof ILazy) {
            ((WAgrProdutoLazy) entity).setProdutoReceituario(reader.readLong());
        } else {
            entity.setProdutoReceituario((ProdutoReceituario)reader.readObject(ProdutoReceituario.class ));
        }
        // The two plain values sit between the second and third references, matching the
        // writeBigDecimal and writeByte calls in write.
        entity.setPercentualRefugio(reader.readBigDecimal());
        entity.setIdnInterno(reader.readByte());
        if (ipk instanceof ILazy) {
            ((WAgrProdutoLazy) entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura)reader.readObject(Cultura.class ));
        }
        if (ipk instanceof ILazy) {
            ((WAgrProdutoLazy) entity).setMarca(reader.readLong());
        } else {
            entity.setMarca((Marca)reader.readObject(Marca.class ));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Positions here follow the stream order used by write and readOthers; for example, index
        // 3 is idnInterno, the byte.
        return new String[]{"produto", "produtoReceituario", "percentualRefugio", "idnInterno", "cultura", "marca"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"produto", "produtoReceituario", "percentualRefugio", "idnInterno", "cultura", "marca"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WAgrProduto entity = (WAgrProduto) ipk;
        // Lazy entities write the id they hold. Eager ones write the referenced object's id, or 0
        // when the reference is null.
        if (entity instanceof WAgrProdutoLazy) {
             writer.writeLong(Produto.class,((WAgrProdutoLazy)entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, entity.getProduto() == null ? 0 : entity.getProduto().getIdProduto());
        }
        if (entity instanceof WAgrProdutoLazy) {
             writer.writeLong(ProdutoReceituario.class,((WAgrProdutoLazy)entity).getIdProdutoReceituario());
        } else {
            writer.writeLong(ProdutoReceituario.class, entity.getProdutoReceituario() == null ? 0 : entity.getProdutoReceituario().getIdProdutoReceituario());
        }
        // Written between the two reference pairs, in the same place readOthers reads them back.
        writer.writeBigDecimal(entity.getPercentualRefugio());
        writer.writeByte(entity.getIdnInterno());
        if (entity instanceof WAgrProdutoLazy) {
             writer.writeLong(Cultura.class,((WAgrProdutoLazy)entity).getIdCultura());
        } else {
            writer.writeLong(Cultura.class, entity.getCultura() == null ? 0 : entity.getCultura().getIdCultura());
        }
        if (entity instanceof WAgrProdutoLazy) {
             writer.writeLong(Marca.class,((WAgrProdutoLazy)entity).getIdMarca());
        } else {
            writer.writeLong(Marca.class, entity.getMarca() == null ? 0 : entity.getMarca().getIdMarca());
        }

    }

    @Override
    public long getSignature() {
        return 579384902L;
    }

    @Override
    public Class getParentEntity() {
          // This entity has no parent, so the parent field index is 0.
          return null;
    }

    @Override
    public int getParentFieldIndex() {
          return 0;
    }


}
