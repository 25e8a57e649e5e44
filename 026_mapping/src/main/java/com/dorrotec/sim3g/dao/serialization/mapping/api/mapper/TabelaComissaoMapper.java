/*
 * Reads and writes TabelaComissao. read takes three scalars. readOthers then takes the
 * sglTipoTabela string, two vigency dates and a one-to-many list of LocalTabelaComissao, in the
 * same order write emits them. Children are loaded and saved with "tabelaComissao" as the field
 * name. getIndexes repeats getFields without the child list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaComissaoLazy;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaComissao;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;

public class TabelaComissaoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TabelaComissao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TabelaComissaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads descricao, codigo and idnAtivo in write's order; readOthers must follow to consume the
     * rest.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TabelaComissao entity = (TabelaComissao) ipk;
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    /**
     * Continues right after idnAtivo; the child list comes last because write emits it last.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TabelaComissao entity = (TabelaComissao) ipk;
        entity.setSglTipoTabela(reader.readString());
        entity.setDataInicioVigencia(reader.readDate());
        entity.setDataFimVigencia(reader.readDate());
        // Passes this entity as owner and "tabelaComissao" as the child's field name, mirroring
        // writeOneToManyList in write.
        entity.setLocalTabelaComissaoList(reader.readOneToManyList(ipk, LocalTabelaComissao.class, "tabelaComissao"));
        return entity;
    }

    /**
     * Returns the same constant on every call, independent of getFields.
     */
    public long getSignature() {
        return 790986450L;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] { "descricao", "codigo", "idnAtivo", "sglTipoTabela", "dataInicioVigencia", "dataFimVigencia", "localTabelaComissaoList" };
    }

    public String[] getIndexes() {
        return new String[] { "descricao", "codigo", "idnAtivo", "sglTipoTabela", "dataInicioVigencia", "dataFimVigencia" };
    }

    /**
     * This order defines the layout both read methods depend on; a new field needs matching
     * changes in read or readOthers and in getFields.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TabelaComissao entity = (TabelaComissao) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getSglTipoTabela());
        writer.writeDate(entity.getDataInicioVigencia());
        writer.writeDate(entity.getDataFimVigencia());
        writer.writeOneToManyList(ipk, entity.getLocalTabelaComissaoList(), LocalTabelaComissao.class, "tabelaComissao");
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
