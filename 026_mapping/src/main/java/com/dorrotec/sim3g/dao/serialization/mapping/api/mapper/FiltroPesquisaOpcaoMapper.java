/*
 * Converts FiltroPesquisaOpcao entities to and from the persistence layer's sequential field
 * stream. The two create methods build either a full entity or its lazy variant, with only the
 * primary key set. read and then readOthers fill the instance by consuming values in the exact
 * sequence write emits them, so all three must change together. The FiltroPesquisa reference
 * travels as a long id: a lazy instance keeps the bare id, while a full instance gets the object
 * resolved through the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FiltroPesquisaOpcaoLazy;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;

@SuppressWarnings("all")
public class FiltroPesquisaOpcaoMapper implements IMapper {

    /**
     * Builds a full entity whose fields stay unset until read and readOthers run on it.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new FiltroPesquisaOpcao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FiltroPesquisaOpcaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes nothing from the reader, so every stored field is left to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FiltroPesquisaOpcao entity = (FiltroPesquisaOpcao) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FiltroPesquisaOpcao entity = (FiltroPesquisaOpcao) ipk;
        entity.setDescricao(reader.readString());
        entity.setValor(reader.readString());
        entity.setOrdem(reader.readLong());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        // An ILazy reaching here must be a FiltroPesquisaOpcaoLazy, or the cast throws
        // ClassCastException. It stores the raw long id instead of a resolved FiltroPesquisa.
        if (ipk instanceof ILazy) {
            ((FiltroPesquisaOpcaoLazy) entity).setFiltroPesquisa(reader.readLong());
        } else {
            entity.setFiltroPesquisa((FiltroPesquisa) reader.readObject(FiltroPesquisa.class));
        }
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        // Names follow the order in which write emits the values, from descricao through to the
        // trailing filtroPesquisa reference.
        return new String[]{"descricao", "valor", "ordem", "idnAtivo", "idnPadrao", "filtroPesquisa"};
    }

    public String[] getIndexes() {
        return new String[]{"descricao", "valor", "ordem", "idnAtivo", "idnPadrao", "filtroPesquisa"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        FiltroPesquisaOpcao entity = (FiltroPesquisaOpcao) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getValor());
        writer.writeLong(entity.getOrdem());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
        // A lazy instance writes back the id it was loaded with, without resolving the
        // FiltroPesquisa object.
        if (entity instanceof FiltroPesquisaOpcaoLazy) {
            writer.writeLong(FiltroPesquisa.class, ((FiltroPesquisaOpcaoLazy) entity).getIdFiltroPesquisa());
        } else {
            // A null FiltroPesquisa is written as id 0, so it still fills one long slot and the
            // stream stays aligned for readOthers.
            writer.writeLong(FiltroPesquisa.class, (entity.getFiltroPesquisa() != null) ? entity.getFiltroPesquisa().getIdFiltroPesquisa() : 0);
        }
    }

    public long getSignature() {
        return 2768631973L;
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
