/*
 * Serializes ParceiroImagem entities as a description string, a partner id and a byte-array image,
 * in that order. The factory methods create full or lazy objects with only the key set. read adds
 * nothing, readOthers reads all three values, and write emits them in the same sequence. Lazy
 * objects keep the partner as a long id, while full objects receive the partner entity from the
 * reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroImagemLazy;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;

/**
 * Implementação do mapeamento de leitura e escrita da entidade ParceiroImagem.
 */
public class ParceiroImagemMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ParceiroImagem();
        ipk.setPK(pk);

        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {

        ILazy iLazy = new ParceiroImagemLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        // The object is returned untouched, because every stored value is read in readOthers.
        ParceiroImagem entity = (ParceiroImagem) ipk;

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        ParceiroImagem entity = (ParceiroImagem) ipk;

        // The description string comes first in the stream, so it must be read before the partner
        // id and the image.
        entity.setDescricao(reader.readString());
        if (ipk instanceof ILazy) {
        	((ParceiroImagemLazy) entity).setParceiro(reader.readLong());
        } else {
        	entity.setParceiro(reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        }

        // The image bytes come last, after the partner reference, mirroring the order in write.
        entity.setImagem(reader.readByteArray());

        return entity;

    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The field names follow the stream order.
        return new String[]{
                "descricao",
                "parceiro",
                "imagem"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[]{
                "descricao",
                "parceiro",
                "imagem"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {

        //na melhor das hipoteses o cast vai dar certo
        ParceiroImagem entity = (ParceiroImagem) ipk;

        writer.writeString(entity.getDescricao());
        // A lazy entity writes the partner id it holds; a full one writes its partner's id, or 0
        // if no partner is set.
        if (entity instanceof ParceiroImagemLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((ParceiroImagemLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        }

        // The image is written last, so readOthers finds it after the partner id.
        writer.writeByteArray(entity.getImagem());

    }

    @Override
    public long getSignature() {
        return 3967944841L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
