/*
 * Converts ProdutoAreaVenda entities to and from a sequential stored form under the IMapper
 * contract. All three stored fields are references, to a Local, a Produto and a Parceiro, kept as
 * long ids. readOthers reads them back as objects for a full instance or as ids for a lazy one.
 * write emits them in the same order, which getFields and getIndexes also list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoAreaVendaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoAreaVenda;

public class ProdutoAreaVendaMapper
implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoAreaVenda();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoAreaVendaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes nothing from the reader, so all three fields are read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAreaVenda entity =
        (ProdutoAreaVenda)ipk;
        return entity;
    }

    /**
     * Order must stay localFilial, produto, empresa to match write. A lazy instance, which the
     * cast requires to be a ProdutoAreaVendaLazy, takes raw ids; a full one takes objects from
     * readObject.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAreaVenda entity =
        (ProdutoAreaVenda)ipk;
        if (ipk instanceof ILazy) {
            ((ProdutoAreaVendaLazy)entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local)reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAreaVendaLazy)entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto)reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoAreaVendaLazy)entity).setEmpresa(reader.readLong());
        } else {
            entity.setEmpresa((Parceiro)reader.readObject(Parceiro.class));
        }
        return entity;
    }

    public String[] getFields()
    throws PersistenceException {
        return new String[] {
            "localFilial",
            "produto",
            "empresa"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "localFilial",
            "produto",
            "empresa"
        };
    }

    /**
     * The field names differ from the types. localFilial writes the Local's getIdLocal under
     * Local.class, and empresa writes the Parceiro's getIdParceiro under Parceiro.class. A null
     * reference on a full entity writes 0L, while a lazy entity writes its stored id.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAreaVenda entity =
        (ProdutoAreaVenda)ipk;
        if (entity instanceof ProdutoAreaVendaLazy) {
            writer.writeLong(Local.class, ((ProdutoAreaVendaLazy)entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L));
        }
        if (entity instanceof ProdutoAreaVendaLazy) {
            writer.writeLong(Produto.class, ((ProdutoAreaVendaLazy)entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L));
        }
        if (entity instanceof ProdutoAreaVendaLazy) {
            writer.writeLong(Parceiro.class, ((ProdutoAreaVendaLazy)entity).getIdEmpresa());
        } else {
            writer.writeLong(Parceiro.class, (entity.getEmpresa() != null ? entity.getEmpresa().getIdParceiro() : 0L));
        }
    }

    /**
     * Fixed constant that nothing here derives from the field list, so it stays the same if fields
     * change.
     */
    public long getSignature() {
        return 2713914751L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
