/*
 * Serializes GrupoCondPagto entities field by field. write emits codigo, descricao, idnAtivo, the
 * LocalCondicaoPagamento child list and codigoERP in that order. read takes the first two, and
 * readOthers takes the rest in sequence on the same reader. The child list is handled through the
 * reader and writer, which receive this entity and a back-reference field name rather than having
 * this class store children inline.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoCondPagtoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;

public class GrupoCondPagtoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk;
        ipk = new GrupoCondPagto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy;
        iLazy = new GrupoCondPagtoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoCondPagto entity = (GrupoCondPagto) ipk;
        // Values are consumed by position, so these two reads must mirror the first two writes
        // exactly.
        entity.setCodigo(reader.readString());
        entity.setDescricao(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoCondPagto entity = (GrupoCondPagto) ipk;
        entity.setIdnAtivo(reader.readByte());
        // The string names the field on each LocalCondicaoPagamento that points back to this
        // group, and it must match the name write passes.
        entity.setLocalCondicaoPagamentoList(reader.readOneToManyList(ipk, LocalCondicaoPagamento.class, "grupoCondPagto"));
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        String[] fields = new String[]{
            "codigo",
            "descricao",
            "idnAtivo",
            "localCondicaoPagamentoList",
            "codigoERP"
        };
        return fields;
    }

    @Override
    public String[] getIndexes() {
        // Holds the same names as getFields except localCondicaoPagamentoList, so the one-to-many
        // collection is stored but not indexed.
        String[] indexes = new String[]{
            "codigo",
            "descricao",
            "idnAtivo",
            "codigoERP"
        };
        return indexes;
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        GrupoCondPagto entity = (GrupoCondPagto) ipk;
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeOneToManyList(ipk, entity.getLocalCondicaoPagamentoList(), LocalCondicaoPagamento.class, "grupoCondPagto");
        // Written after the child list, which is why readOthers reads codigoERP only after the
        // list.
        writer.writeString(entity.getCodigoERP());
    }

    @Override
    public long getSignature() {
        return 123341923L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is reported, and getParentFieldIndex returns 0 alongside it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
