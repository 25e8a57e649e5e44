/*
 * Maps ProdutividadePermissao entities, which join a Produtividade and a Usuario, to and from the
 * entity reader and writer. write emits the produtividade id and then the usuario id. read
 * consumes both in that order, and readOthers reads nothing, which is the reverse of the split
 * used by the ProdLanca mappers. Lazy instances hold the two ids as longs, and full instances
 * receive objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutividadePermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ProdutividadePermissaoMapper implements IMapper {

    /**
     * Full entity with only the key set; read fills both references.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutividadePermissao();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy entity keyed by pk, holding both references as ids.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutividadePermissaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Both reference slots are read in this first pass, produtividade before usuario, matching
        // the order write uses.
        ProdutividadePermissao entity = (ProdutividadePermissao) ipk;
        // Lazy target: the produtividade slot is read as a raw long id.
        if (ipk instanceof ILazy) {
            ((ProdutividadePermissaoLazy) entity).setProdutividade(reader.readLong());
        } else {
            entity.setProdutividade((Produtividade) reader.readObject(Produtividade.class));
        }
        // Second slot: usuario, as an id for lazy targets or as a Usuario object otherwise.
        if (ipk instanceof ILazy) {
            ((ProdutividadePermissaoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Every stored value has already been read by read, so this pass only casts and returns.
        ProdutividadePermissao entity = (ProdutividadePermissao) ipk;
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"produtividade", "usuario"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"produtividade", "usuario"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdutividadePermissao entity = (ProdutividadePermissao) ipk;
        // A lazy entity writes its stored ids; a full entity writes each referenced object's id,
        // or 0L when that reference is null.
        if (entity instanceof ProdutividadePermissaoLazy) {
            writer.writeLong(Produtividade.class, ((ProdutividadePermissaoLazy) entity).getIdProdutividade());
        } else {
            writer.writeLong(Produtividade.class, (entity.getProdutividade() != null ? entity.getProdutividade().getIdProdutividade() : 0L));
        }
        if (entity instanceof ProdutividadePermissaoLazy) {
            writer.writeLong(Usuario.class, ((ProdutividadePermissaoLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L));
        }
    }

    @Override
    public long getSignature() {
        // Constant signature returned as is.
        return 1917391444L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity; getParentFieldIndex returns 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
