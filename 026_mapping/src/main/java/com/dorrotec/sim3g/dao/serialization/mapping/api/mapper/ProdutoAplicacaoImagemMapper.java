/*
 * Converts ProdutoAplicacaoImagem entities to and from a sequential stored form under the IMapper
 * contract. createInstance or createLazyInstance builds an empty entity that holds only its
 * primary key. read and readOthers then fill it from an IEntityReader, and write emits the same
 * fields in the same order through an IEntityWriter. The references to ProdutoAplicacao and Imagem
 * are stored as long ids. A full entity resolves them into objects on read, while a lazy one keeps
 * just the ids. getFields names the stored fields in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoAplicacaoImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

public class ProdutoAplicacaoImagemMapper
implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoAplicacaoImagem();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoAplicacaoImagemLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes nothing from the reader and returns the entity unchanged, so all eight stored
     * fields are read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAplicacaoImagem entity =
        (ProdutoAplicacaoImagem)ipk;
        return entity;
    }

    /**
     * Reads in exactly the order write emits: descricao, the ProdutoAplicacao id, latitude,
     * longitude, altitude, ordem, the image bytes, then the Imagem id. Adding or moving a field
     * here without the same change in write and getFields misaligns every later value.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAplicacaoImagem entity =
        (ProdutoAplicacaoImagem)ipk;
        entity.setDescricao(reader.readString());
        // A lazy instance receives the raw parent id, for example 42, while a full instance gets
        // the object returned by readObject. The cast requires any ILazy passed in to be a
        // ProdutoAplicacaoImagemLazy, which is what createLazyInstance produces.
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoImagemLazy)entity).setProdutoAplicacao(reader.readLong());
        } else {
            entity.setProdutoAplicacao((ProdutoAplicacao)reader.readObject(ProdutoAplicacao.class));
        }
        entity.setLatitude(reader.readBigDecimal());
        entity.setLongitude(reader.readBigDecimal());
        entity.setAltitude(reader.readBigDecimal());
        entity.setOrdem(reader.readLong());
        entity.setImagem(reader.readByteArray());
        if (ipk instanceof ILazy) {
            ((ProdutoAplicacaoImagemLazy)entity).setIdImagem(reader.readLong());
        } else {
            entity.setIdImagem((Imagem)reader.readObject(Imagem.class));
        }
        return entity;
    }

    public String[] getFields()
    throws PersistenceException {
        return new String[] {
            "descricao",
            "produtoAplicacao",
            "latitude",
            "longitude",
            "altitude",
            "ordem",
            "imagem",
            "idImagem"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "descricao",
            "produtoAplicacao",
            "latitude",
            "longitude",
            "altitude",
            "ordem",
            "imagem",
            "idImagem"
        };
    }

    /**
     * Writes each reference as an id tagged with its entity class. A lazy entity writes the id it
     * already holds. A full entity writes the referenced object's id, or 0L when the reference is
     * null.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)
    throws PersistenceException {
        ProdutoAplicacaoImagem entity =
        (ProdutoAplicacaoImagem)ipk;
        writer.writeString(entity.getDescricao());
        if (entity instanceof ProdutoAplicacaoImagemLazy) {
            writer.writeLong(ProdutoAplicacao.class, ((ProdutoAplicacaoImagemLazy)entity).getIdProdutoAplicacao());
        } else {
            writer.writeLong(ProdutoAplicacao.class, (entity.getProdutoAplicacao() != null ? entity.getProdutoAplicacao().getIdProdutoAplicacao() : 0L));
        }
        writer.writeBigDecimal(entity.getLatitude());
        writer.writeBigDecimal(entity.getLongitude());
        writer.writeBigDecimal(entity.getAltitude());
        writer.writeLong(entity.getOrdem());
        writer.writeByteArray(entity.getImagem());
        if (entity instanceof ProdutoAplicacaoImagemLazy) {
            writer.writeLong(Imagem.class, ((ProdutoAplicacaoImagemLazy)entity).getIdIdImagem());
        } else {
            writer.writeLong(Imagem.class, (entity.getIdImagem() != null ? entity.getIdImagem().getIdImagem() : 0L));
        }
    }

    /**
     * Fixed constant: nothing in this class derives it from the field list, so it does not change
     * by itself when fields are added or reordered.
     */
    public long getSignature() {
        return 3939502097L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
