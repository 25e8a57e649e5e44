/*
 * Stores TipoProducaoAgricola as four scalars plus the list of its TipoProdAgrVigencia records.
 * The order is the byte idnAtivo, the strings descricao and sglTipoProducaoAgricola, the
 * one-to-many list, then the long ordem. write and readOthers walk this sequence identically,
 * while read consumes nothing. The list is tied to this entity through the tipoProducaoAgricola
 * field of TipoProdAgrVigencia.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoProducaoAgricolaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class TipoProducaoAgricolaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoProducaoAgricola();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new TipoProducaoAgricolaLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoProducaoAgricola obj = (TipoProducaoAgricola)instance;
        return instance;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoProducaoAgricola obj = (TipoProducaoAgricola)instance;
        obj.setIdnAtivo(reader.readByte());
        obj.setDescricao(reader.readString());
        obj.setSglTipoProducaoAgricola(reader.readString());
        // The list is read through the owning instance and the back-reference field name
        // "tipoProducaoAgricola". That name must match the field TipoProdAgrVigenciaMapper
        // declares, or the children cannot be matched to this parent.
        obj.setTipoProdAgrVigenciaList(reader.readOneToManyList(instance, TipoProdAgrVigencia.class, "tipoProducaoAgricola"));
        // ordem follows the list because write emits it after writeOneToManyList.
        obj.setOrdem(reader.readLong());
        return instance;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // tipoProdAgrVigenciaList is included here because it occupies a slot in the read and
        // write sequence.
        return new String[]{"idnAtivo", "descricao", "sglTipoProducaoAgricola", "tipoProdAgrVigenciaList", "ordem"};
    }

    @Override
    public String[] getIndexes() {
        // This has the same names as getFields minus tipoProdAgrVigenciaList, so the child list is
        // a stored field but not an index.
        return new String[]{"idnAtivo", "descricao", "sglTipoProducaoAgricola", "ordem"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
        TipoProducaoAgricola obj = (TipoProducaoAgricola)instance;
        writer.writeByte(obj.getIdnAtivo());
        writer.writeString(obj.getDescricao());
        writer.writeString(obj.getSglTipoProducaoAgricola());
        // Passing instance and the back-reference name mirrors readOthers, so both sides refer to
        // the children by the same field.
        writer.writeOneToManyList(instance, obj.getTipoProdAgrVigenciaList(), TipoProdAgrVigencia.class, "tipoProducaoAgricola");
        writer.writeLong(obj.getOrdem());
    }

    @Override
    public long getSignature() {
        return 2173821495l;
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
