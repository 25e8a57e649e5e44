/*
 * Stores TipoProduto as the byte idnAtivo, the strings descricao and sglTipoProduto, and a
 * reference to a parent TipoProduto. It is followed by a many-to-many list of Produto joined
 * through ProdutoTipoProduto. write and readOthers handle these in the same order, while read
 * consumes nothing. The superior reference points to the same entity type, so it is resolved
 * through this mapper's own type. A lazy instance keeps only its id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class TipoProdutoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new TipoProdutoLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoProduto obj = (TipoProduto)instance;
        return instance;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoProduto obj = (TipoProduto)instance;
        obj.setIdnAtivo(reader.readByte());
        obj.setDescricao(reader.readString());
        obj.setSglTipoProduto(reader.readString());
        // A lazy instance stores the superior's id. A full one gets the TipoProduto object
        // resolved, which is another instance of this same type.
        if (instance instanceof ILazy) {
            ((TipoProdutoLazy)obj).setTipoProdutoSuperior(reader.readLong());
        } else {
            obj.setTipoProdutoSuperior((TipoProduto)reader.readObject(TipoProduto.class));
        }
        // The join entity ProdutoTipoProduto links the two sides: "tipoProduto" is its field
        // pointing here and "produto" is its field pointing at each Produto.
        obj.setProdutoList(reader.readManyToManyList(instance, Produto.class, ProdutoTipoProduto.class, "tipoProduto", "produto"));
        return instance;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // produtoList appears here because it holds a position in the stream.
        return new String[]{"idnAtivo", "descricao", "sglTipoProduto", "tipoProdutoSuperior", "produtoList"};
    }

    @Override
    public String[] getIndexes() {
        // This is the same as getFields without produtoList, so the many-to-many list is not
        // indexed.
        return new String[]{"idnAtivo", "descricao", "sglTipoProduto", "tipoProdutoSuperior"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
        TipoProduto obj = (TipoProduto)instance;
        writer.writeByte(obj.getIdnAtivo());
        writer.writeString(obj.getDescricao());
        writer.writeString(obj.getSglTipoProduto());
        if (instance instanceof TipoProdutoLazy) {
            writer.writeLong(TipoProduto.class, ((TipoProdutoLazy)obj).getIdTipoProdutoSuperior());
        } else {
            // A top-level TipoProduto with no superior is written as id 0.
            writer.writeLong(TipoProduto.class, obj.getTipoProdutoSuperior() != null ? obj.getTipoProdutoSuperior().getIdTipoProduto() : 0l);
        }
        // The argument order differs from readManyToManyList: the join class and its "tipoProduto"
        // field come before Produto.class and "produto". Both calls must keep naming the same pair
        // of join fields.
        writer.writeManyToManyList(instance, obj.getProdutoList(), ProdutoTipoProduto.class, "tipoProduto", Produto.class, "produto");
    }

    @Override
    public long getSignature() {
        return 3372216133l;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        // This is 0, together with the null parent entity above.
        return 0;
    }

}
