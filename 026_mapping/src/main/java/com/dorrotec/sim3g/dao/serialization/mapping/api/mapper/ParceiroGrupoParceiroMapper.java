/*
 * Serializes ParceiroGrupoParceiro entities to and from an entity stream as one byte flag followed
 * by two reference ids: the group, then the partner. createInstance and createLazyInstance build
 * an empty full or lazy object that holds only the key. read fills in the byte and readOthers
 * fills in the two references, so together they consume what write emits, in the same order. Lazy
 * objects keep the references as raw long ids, while full objects hold loaded entities. Parceiro
 * is declared as the parent entity, reached through the third field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroGrupoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;

/**
 * Implementação do mapeamento de leitura e escrita da entidade ParceiroGrupoParceiro.
 */
public class ParceiroGrupoParceiroMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set here; every other field stays at its default until read and
        // readOthers run.
        IPrimaryKey ipk = new ParceiroGrupoParceiro();
        ipk.setPK(pk);

        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {

        ILazy iLazy = new ParceiroGrupoParceiroLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        ParceiroGrupoParceiro entity = (ParceiroGrupoParceiro) ipk;

        // The byte flag is the first value write emits, so it has to be consumed before readOthers
        // reads the two ids.
        entity.setIdnPadrao(reader.readByte());

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        ParceiroGrupoParceiro entity = (ParceiroGrupoParceiro) ipk;

        // A lazy instance stores just the long id, while a full instance receives the
        // GrupoParceiro object returned by the reader for that type.
        if (ipk instanceof ILazy) {
        	((ParceiroGrupoParceiroLazy) entity).setGrupoParceiro(reader.readLong());
        } else {
        	entity.setGrupoParceiro(reader.readObject(com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class));
        }

        // The partner comes after the group, mirroring the order in write.
        if (ipk instanceof ILazy) {
        	((ParceiroGrupoParceiroLazy) entity).setParceiro(reader.readLong());
        } else {
        	entity.setParceiro(reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        }

        return entity;

    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The names follow the order of the values in the stream: idnPadrao, grupoParceiro,
        // parceiro.
        return new String[]{
                "idnPadrao",
        		"grupoParceiro",
        		"parceiro"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[]{
                "idnPadrao",
        		"grupoParceiro",
        		"parceiro"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {

        //na melhor das hipoteses o cast vai dar certo
        ParceiroGrupoParceiro entity = (ParceiroGrupoParceiro) ipk;

        writer.writeByte(entity.getIdnPadrao());

        // Lazy entities write their cached id directly. Full entities take the id from the
        // referenced object, and a missing reference is written as 0, so a null group becomes the
        // long 0.
        if (entity instanceof ParceiroGrupoParceiroLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class, ((ParceiroGrupoParceiroLazy)entity).getIdGrupoParceiro());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class, (entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0));
        }
        if (entity instanceof ParceiroGrupoParceiroLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((ParceiroGrupoParceiroLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        }

    }

    @Override
    public long getSignature() {
        return 4240407915L;
    }

    @Override
    public Class getParentEntity() {
        return com.dorrotec.sim3g.entity.api.model.Parceiro.class;
    }

    @Override
    public int getParentFieldIndex() {
        // This is the position in getFields, where 0 is idnPadrao, 1 is grupoParceiro and 2 is
        // parceiro, so it points at the field matching the Parceiro class from getParentEntity.
        return 2;
    }

}
