/*
 * Maps ProdutividadeItem entities through the persistence reader and writer. It stores five
 * reference ids in this order: produtividade, produtividadeMetrica, usuario, parceiro and local.
 * Two strings, valor and sglPeriodo, come after them. write emits all seven in that sequence. read
 * consumes the five references and readOthers the two strings, so the split between the passes and
 * their order must match write and the positions in getFields. For each reference, a lazy instance
 * stores the raw long id, while a full instance receives an object from readObject for that
 * reference's class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutividadeItemLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ProdutividadeItemMapper implements IMapper {

    /**
     * Full entity carrying only its key; read and readOthers fill the remaining fields.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutividadeItem();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy entity keyed by pk; its five references are kept as ids.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutividadeItemLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Reads the five reference slots in the order write wrote them; swapping any two blocks
        // would assign each id to the wrong relation.
        ProdutividadeItem entity = (ProdutividadeItem) ipk;
        // Lazy branch: the produtividade id is taken as a plain long, with no object lookup.
        if (ipk instanceof ILazy) {
            ((ProdutividadeItemLazy) entity).setProdutividade(reader.readLong());
        } else {
            entity.setProdutividade((Produtividade) reader.readObject(Produtividade.class));
        }
        // Second slot is produtividadeMetrica, read as a long for lazy targets or as an object
        // otherwise.
        if (ipk instanceof ILazy) {
            ((ProdutividadeItemLazy) entity).setProdutividadeMetrica(reader.readLong());
        } else {
            entity.setProdutividadeMetrica((ProdutividadeMetrica) reader.readObject(ProdutividadeMetrica.class));
        }
        // Third slot is usuario, read as an id or as a Usuario object depending on the instance
        // type.
        if (ipk instanceof ILazy) {
            ((ProdutividadeItemLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // Fourth slot is parceiro, read the same way as the slots before it.
        if (ipk instanceof ILazy) {
            ((ProdutividadeItemLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        // Fifth and last reference slot is local; after it the reader is positioned at the string
        // fields that readOthers reads.
        if (ipk instanceof ILazy) {
            ((ProdutividadeItemLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Reads the two trailing strings, valor before sglPeriodo, which is the order write emits
        // them after the ids.
        ProdutividadeItem entity = (ProdutividadeItem) ipk;
        entity.setValor(reader.readString());
        entity.setSglPeriodo(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Seven names in serialized order: the five references, then valor and sglPeriodo.
        return new String[]{"produtividade", "produtividadeMetrica", "usuario", "parceiro", "local", "valor", "sglPeriodo"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"produtividade", "produtividadeMetrica", "usuario", "parceiro", "local", "valor", "sglPeriodo"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdutividadeItem entity = (ProdutividadeItem) ipk;
        // Each reference is written as a long tagged with its class; a lazy entity supplies its
        // stored id, and a full entity supplies the referenced object's id, or 0L when that
        // reference is null.
        if (entity instanceof ProdutividadeItemLazy) {
            writer.writeLong(Produtividade.class, ((ProdutividadeItemLazy) entity).getIdProdutividade());
        } else {
            writer.writeLong(Produtividade.class, (entity.getProdutividade() != null ? entity.getProdutividade().getIdProdutividade() : 0L));
        }
        if (entity instanceof ProdutividadeItemLazy) {
            writer.writeLong(ProdutividadeMetrica.class, ((ProdutividadeItemLazy) entity).getIdProdutividadeMetrica());
        } else {
            writer.writeLong(ProdutividadeMetrica.class, (entity.getProdutividadeMetrica() != null ? entity.getProdutividadeMetrica().getIdProdutividadeMetrica() : 0L));
        }
        if (entity instanceof ProdutividadeItemLazy) {
            writer.writeLong(Usuario.class, ((ProdutividadeItemLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L));
        }
        if (entity instanceof ProdutividadeItemLazy) {
            writer.writeLong(Parceiro.class, ((ProdutividadeItemLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L));
        }
        if (entity instanceof ProdutividadeItemLazy) {
            writer.writeLong(Local.class, ((ProdutividadeItemLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L));
        }
        // The strings follow the five ids, matching what readOthers reads after read has consumed
        // the references.
        writer.writeString(entity.getValor());
        writer.writeString(entity.getSglPeriodo());
    }

    @Override
    public long getSignature() {
        // Constant signature returned as is.
        return 3926403834L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity, and index 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
