/*
 * Converts ProdutoConcorrenteProd records to and from the persistence stream; each record holds a
 * Produto reference, a ProdutoConcorrente reference and an idnAtivo flag. write emits the two
 * reference ids and then the flag. read consumes the two references and readOthers consumes the
 * flag, so read has to run first for the values to line up. Lazy instances keep the ids as longs,
 * while full instances resolve them through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoConcorrenteProdLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;

public class ProdutoConcorrenteProdMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoConcorrenteProd();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoConcorrenteProdLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoConcorrenteProd entity = (ProdutoConcorrenteProd)ipk;
        // Lazy instances store the raw id through the lazy setter; full instances receive the
        // loaded Produto object.
        if (ipk instanceof ILazy) {
            ((ProdutoConcorrenteProdLazy)entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        // Read second, because write emits the ProdutoConcorrente id right after the Produto id.
        if (ipk instanceof ILazy) {
            ((ProdutoConcorrenteProdLazy)entity).setProdutoConcorrente(reader.readLong());
        } else {
            entity.setProdutoConcorrente((ProdutoConcorrente) reader.readObject(ProdutoConcorrente.class));
        }
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoConcorrenteProd entity = (ProdutoConcorrenteProd)ipk;
        // The flag is the third value written, so it is read only after read has consumed both
        // reference ids.
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Same order as write and as the read/readOthers split: produto, produtoConcorrente,
        // idnAtivo. getIndexes lists the same three names.
        return new String[] {"produto", "produtoConcorrente", "idnAtivo" };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {"produto", "produtoConcorrente", "idnAtivo"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdutoConcorrenteProd entity = (ProdutoConcorrenteProd)ipk;
        // A lazy instance writes the id it holds. A full instance writes its Produto's id, or 0L
        // when none is set: a Produto with id 15 stores 15, and a missing one stores 0.
        if (entity instanceof ProdutoConcorrenteProdLazy) {
            writer.writeLong(Produto.class,((ProdutoConcorrenteProdLazy)entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class,entity.getProduto()!= null ? entity.getProduto().getIdProduto() : 0L);
        }
        if (entity instanceof ProdutoConcorrenteProdLazy) {
            writer.writeLong(ProdutoConcorrente.class,((ProdutoConcorrenteProdLazy)entity).getIdProdutoConcorrente());
        } else {
            writer.writeLong(ProdutoConcorrente.class,entity.getProdutoConcorrente()!= null ? entity.getProdutoConcorrente().getIdProdutoConcorrente() : 0L);
        }
        // Written after both references so that readOthers, running after read, finds it next.
        writer.writeByte(entity.getIdnAtivo());
    }

    @Override
    public long getSignature() {
        // Fixed constant returned as is; it is not computed from the field list.
        return 2486191874L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is declared, and getParentFieldIndex returns 0 with it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
