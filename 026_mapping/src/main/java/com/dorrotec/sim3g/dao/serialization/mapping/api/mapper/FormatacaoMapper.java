/*
 * Converts Formatacao entities to and from the persistence layer's reader and writer streams under
 * the IMapper contract. write emits every field in one fixed sequence. Reading splits that
 * sequence: read takes the idnVisivel byte, then readOthers takes the strings, the long and the
 * catalogo reference, so the two must run in that order on the same reader. The catalogo reference
 * is stored as a long key tagged with Catalogo.class. Lazy instances from createLazyInstance keep
 * that raw key, while plain ones from createInstance receive a loaded Catalogo.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FormatacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;

public class FormatacaoMapper implements IMapper {

    /**
     * Builds a non-lazy entity carrying only its key, so readOthers later fills catalogo with a
     * loaded object rather than a bare number.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Formatacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FormatacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Formatacao entity = (Formatacao) ipk;
        entity.setIdnVisivel(reader.readByte());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        Formatacao entity = (Formatacao) ipk;
        entity.setFonte(reader.readString());
        entity.setCor(reader.readString());
        entity.setTamanho(reader.readLong());
        entity.setSglEstilo(reader.readString());
        entity.setChave(reader.readString());

        // A lazy instance keeps the raw key instead of loading a Catalogo, so reading it does not
        // pull in the related record.
        if (ipk instanceof ILazy) {
            // Field: catalogo
            ((FormatacaoLazy) entity).setCatalogo(reader.readLong());
        } else {
            entity.setCatalogo((Catalogo) reader.readObject(Catalogo.class));
        }

        return entity;
    }

    /**
     * Names follow the exact order in which write emits the values, with idnVisivel first and
     * catalogo last.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "idnVisivel", "fonte", "cor", "tamanho", "sglEstilo", "chave",
                "catalogo" };
    }

    public String[] getIndexes() {
        return new String[] { "idnVisivel", "fonte", "cor", "tamanho", "sglEstilo", "chave",
                "catalogo" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Formatacao entity = (Formatacao) ipk;
        writer.writeByte(entity.getIdnVisivel());
        writer.writeString(entity.getFonte());
        writer.writeString(entity.getCor());
        writer.writeLong(entity.getTamanho());
        writer.writeString(entity.getSglEstilo());
        writer.writeString(entity.getChave());
        // A missing catalogo is written as key 0, so an entity without a Catalogo stores 0. A lazy
        // entity holding key 42 stores 42 without touching any Catalogo object.
        if (entity instanceof FormatacaoLazy) {
            // Field: catalogo
            writer.writeLong(Catalogo.class, ((FormatacaoLazy) entity).getIdCatalogo());
        } else {
            writer.writeLong(Catalogo.class,
                    entity.getCatalogo() != null ? entity.getCatalogo().getIdCatalogo() : 0);
        }
    }

    public long getSignature() {
        return 156431640L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
