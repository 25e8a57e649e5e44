/*
 * Converts FiltroPesquisaTipoDado entities to and from the persistence layer's field stream. The
 * create methods build a full or lazy instance that holds only the key. write emits descricao and
 * then sglTipoDado as strings, readOthers reads them back in that same order, and read consumes
 * nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FiltroPesquisaTipoDadoLazy;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;

@SuppressWarnings("all")
public class FiltroPesquisaTipoDadoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new FiltroPesquisaTipoDado();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FiltroPesquisaTipoDadoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the entity untouched, leaving both stored fields to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FiltroPesquisaTipoDado entity = (FiltroPesquisaTipoDado) ipk;
        return entity;
    }

    /**
     * The two strings must be read in the order write emits them. Because both are strings,
     * swapping them would put the description into sglTipoDado and the reverse without any error.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FiltroPesquisaTipoDado entity = (FiltroPesquisaTipoDado) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglTipoDado(reader.readString());
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao", "sglTipoDado"};
    }

    /**
     * Returns a new array equal to the one from getFields, so every stored field is also listed as
     * an index.
     */
    public String[] getIndexes() {
        return new String[]{"descricao", "sglTipoDado"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        FiltroPesquisaTipoDado entity = (FiltroPesquisaTipoDado) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoDado());
    }

    public long getSignature() {
        return 928811738L;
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
