/*
 * Maps ProdLancaUsuario entities to and from the entity reader and writer, storing a produto
 * reference and then a usuario reference as long ids. write puts both ids first and last in that
 * order, read consumes nothing, and readOthers reads the two slots back in the same sequence. Lazy
 * instances receive bare ids, while full instances receive objects through readObject, so the
 * reading and writing branches must agree slot by slot with getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdLancaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.ProdLancaUsuario;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ProdLancaUsuarioMapper implements IMapper {

    /**
     * Creates the full entity with only its key set; its references come from readOthers.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdLancaUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Creates the lazy form keyed by pk, whose references are held as ids.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdLancaUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The first pass has no fields to read for this entity and hands back the same instance.
        ProdLancaUsuario entity = (ProdLancaUsuario) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdLancaUsuario entity = (ProdLancaUsuario) ipk;
        // The lazy check is made separately for each slot, but each check gives the same result
        // for one ipk, so one entity reads either ids throughout or objects throughout.
        if (ipk instanceof ILazy) {
            ((ProdLancaUsuarioLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdLancaUsuarioLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"produto", "usuario"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"produto", "usuario"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdLancaUsuario entity = (ProdLancaUsuario) ipk;
        // For a full entity, a null usuario or produto is written as 0L; for example, a full
        // entity with produto set and usuario null writes the produto's id and then 0.
        if (entity instanceof ProdLancaUsuarioLazy) {
            writer.writeLong(Produto.class, ((ProdLancaUsuarioLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L));
        }
        if (entity instanceof ProdLancaUsuarioLazy) {
            writer.writeLong(Usuario.class, ((ProdLancaUsuarioLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L));
        }
    }

    @Override
    public long getSignature() {
        // Constant signature for this mapper, returned as is.
        return 1118806436L;
    }

    @Override
    public Class getParentEntity() {
        // This mapper names no parent entity, and the parent field index is 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
