/*
 * Converts LocalTipoFrete entities to and from a stored record that holds each related entity as a
 * long id. createInstance and createLazyInstance build the empty object that a load fills, and the
 * type chosen there decides how readOthers fills it: a lazy object keeps only the ids, while a
 * full object gets resolved entities. read consumes nothing here, so readOthers reads the whole
 * record in the same order that write emits it and that getFields lists it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoFreteLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoFrete;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;

public class LocalTipoFreteMapper implements IMapper {
    /**
     * Builds the eager entity type, whose relations readOthers later fills with resolved objects
     * rather than bare ids.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalTipoFrete();
        ipk.setPK(pk);

        return ipk;
    }

    /**
     * Builds the lazy subtype. Passing it to readOthers makes every relation be read as a raw id
     * through readLong instead of being resolved.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LocalTipoFreteLazy();
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * Reads no fields for this entity and returns the same object it was given, leaving the full
     * record to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoFrete entity = (LocalTipoFrete) ipk;

        return entity;
    }

    /**
     * Fills the entity field by field in the fixed order local, tipoFrete, localFilial, segmento,
     * tabelaPreco, cidade, parceiro, idnPadrao. Swapping any two steps would misread every later
     * field, because write emits them in exactly this order.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoFrete entity = (LocalTipoFrete) ipk;

        // A lazy entity takes only the stored id, so no Local is loaded. The cast requires the
        // lazy object to be a LocalTipoFreteLazy.
        if (ipk instanceof ILazy) {
            ((LocalTipoFreteLazy) entity).setLocal(reader.readLong());
        } else {
            // On the eager path the reader turns the stored id into a Local object.
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoFreteLazy) entity).setTipoFrete(reader.readLong());
        } else {
            entity.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
        }

        // localFilial is also a Local and is stored the same way as local; only its position in
        // the record tells the two apart.
        if (ipk instanceof ILazy) {
            ((LocalTipoFreteLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoFreteLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoFreteLazy) entity).setTabelaPreco(reader.readLong());
        } else {
            entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoFreteLazy) entity).setCidade(reader.readLong());
        } else {
            entity.setCidade((Cidade) reader.readObject(Cidade.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoFreteLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        // idnPadrao is stored as a single byte with no id lookup, and it is the last value in the
        // record.
        entity.setIdnPadrao(reader.readByte());

        return entity;
    }

    /**
     * Names the stored values in record order. It must stay in step with readOthers and write when
     * a field is added or moved.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"local", "tipoFrete", "localFilial", "segmento", "tabelaPreco", "cidade", "parceiro", "idnPadrao"};
    }

    /**
     * Returns the same names as getFields, so every stored field is also listed as an index.
     */
    public String[] getIndexes() {
        return new String[]{"local", "tipoFrete", "localFilial", "segmento", "tabelaPreco", "cidade", "parceiro", "idnPadrao"};
    }

    /**
     * Writes seven relation ids followed by the idnPadrao byte, each id tagged with the entity
     * class it refers to.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoFrete entity = (LocalTipoFrete) ipk;

        // A lazy entity writes the id it holds as is. A full entity writes the related object's
        // id, or 0 when the relation is null, so an entity with no Local set stores 0 in this
        // slot.
        if (entity instanceof LocalTipoFreteLazy) {
            writer.writeLong(Local.class, ((LocalTipoFreteLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }

        if (entity instanceof LocalTipoFreteLazy) {
            writer.writeLong(TipoFrete.class, ((LocalTipoFreteLazy) entity).getIdTipoFrete());
        } else {
            writer.writeLong(TipoFrete.class, (entity.getTipoFrete() != null ? entity.getTipoFrete().getIdTipoFrete() : 0));
        }

        if (entity instanceof LocalTipoFreteLazy) {
            // localFilial is tagged with Local.class as well, because it refers to a Local.
            writer.writeLong(Local.class, ((LocalTipoFreteLazy) entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0));
        }

        if (entity instanceof LocalTipoFreteLazy) {
            writer.writeLong(Segmento.class, ((LocalTipoFreteLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0));
        }

        if (entity instanceof LocalTipoFreteLazy) {
            writer.writeLong(TabelaPreco.class, ((LocalTipoFreteLazy) entity).getIdTabelaPreco());
        } else {
            writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0));
        }

        if (entity instanceof LocalTipoFreteLazy) {
            writer.writeLong(Cidade.class, ((LocalTipoFreteLazy) entity).getIdCidade());
        } else {
            writer.writeLong(Cidade.class, (entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0));
        }

        if (entity instanceof LocalTipoFreteLazy) {
            writer.writeLong(Parceiro.class, ((LocalTipoFreteLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        }

        writer.writeByte(entity.getIdnPadrao());
    }

    /**
     * Returns a fixed number, and each mapper here returns a different one.
     */
    public long getSignature() {
        return 1688445595;
    }

    /**
     * Returns null, so no parent entity is declared; getParentFieldIndex goes with it and returns
     * 0.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
