/*
 * Serializes Mix entities: two dates, three strings, five one-to-many child lists and the Segmento
 * reference. write emits them in that order and readOthers reads them back the same way, while
 * read consumes nothing. Each child list is paired with its class and the name "mix", which the
 * MixLocal and MixProduto mappers in this package also list as a field. A MixLazy holds the
 * Segmento as an id, and a full Mix gets it from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MixLazy;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.MixTipologia;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class MixMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Mix();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Returns a MixLazy with only the key set; readOthers then fills it and stores the Segmento as
     * an id.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MixLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Mix entity = (Mix) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Mix entity = (Mix) ipk;
        // Dates and strings come first, in exactly the order write emits them.
        entity.setDataInicioVigencia(reader.readDate());
        entity.setDataFimVigencia(reader.readDate());
        entity.setDescricao(reader.readString());
        entity.setSigla(reader.readString());
        entity.setCodigoERP(reader.readString());
        // Children are read after the scalars and before the Segmento id, as in write; the order
        // of the five lists must match write's five calls.
        entity.setMixProdutoList(reader.readOneToManyList(ipk, MixProduto.class, "mix"));
        entity.setMixLocalList(reader.readOneToManyList(ipk, MixLocal.class, "mix"));
        entity.setMixUsuarioList(reader.readOneToManyList(ipk, MixUsuario.class, "mix"));
        entity.setMixPremiacaoList(reader.readOneToManyList(ipk, MixPremiacao.class, "mix"));
        entity.setMixTipologiaList(reader.readOneToManyList(ipk, MixTipologia.class, "mix"));
        // An ILazy here must be a MixLazy for the cast to succeed.
        if (ipk instanceof ILazy) {
            ((MixLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        return entity;
    }

    /**
     * Names are in the same order as the values written, child lists included.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{
                    "dataInicioVigencia", "dataFimVigencia", "descricao", "sigla",
                    "codigoERP", "mixProdutoList", "mixLocalList", "mixUsuarioList",
                    "mixPremiacaoList", "mixTipologiaList", "segmento"
                };
    }

    /**
     * The five child lists are left out; only the scalar fields and segmento are indexed.
     */
    public String[] getIndexes() {
        return new String[]{
                    "dataInicioVigencia","dataFimVigencia","descricao","sigla",
                    "codigoERP","segmento"
                };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Mix entity = (Mix) ipk;
        writer.writeDate(entity.getDataInicioVigencia());
        writer.writeDate(entity.getDataFimVigencia());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSigla());
        writer.writeString(entity.getCodigoERP());
        writer.writeOneToManyList(ipk, entity.getMixProdutoList(), MixProduto.class, "mix");
        writer.writeOneToManyList(ipk, entity.getMixLocalList(), MixLocal.class, "mix");
        writer.writeOneToManyList(ipk, entity.getMixUsuarioList(), MixUsuario.class, "mix");
        writer.writeOneToManyList(ipk, entity.getMixPremiacaoList(), MixPremiacao.class, "mix");
        writer.writeOneToManyList(ipk, entity.getMixTipologiaList(), MixTipologia.class, "mix");
        if (entity instanceof MixLazy) {
            writer.writeLong(Segmento.class, ((MixLazy) entity).getIdSegmento());
        } else {
            // A Mix without a Segmento is written with id 0.
            writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0l));
        }
    }

    public long getSignature() {
        return 4187197877L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
