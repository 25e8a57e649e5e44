/*
 * Converts a ReferenciaPagamento entity to and from the record format. It has no references to
 * other entities, so no branch depends on whether the instance is lazy. write emits nine text and
 * flag values and then the BigDecimal valor. read consumes those nine and readOthers only valor,
 * so write, the two read methods and getFields must stay in step.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ReferenciaPagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;

public class ReferenciaPagamentoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ReferenciaPagamento();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // A lazy variant is still produced, but read, readOthers and write handle it exactly like
        // a full instance, since none of them checks the type.
        ILazy iLazy = new ReferenciaPagamentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ReferenciaPagamento entity = (ReferenciaPagamento) ipk;
        // Strings and flag bytes come in the order write emits them: two strings, two bytes, then
        // five strings. Reading a byte where a string was stored would misalign every later value.
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        entity.setAgencia(reader.readString());
        entity.setNomeBanco(reader.readString());
        entity.setConta(reader.readString());
        entity.setTelefone(reader.readString());
        entity.setCodigoERP(reader.readString());

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ReferenciaPagamento entity = (ReferenciaPagamento) ipk;
        // The amount is the single value after the nine that read consumes, and the last one
        // written.
        entity.setValor(reader.readBigDecimal());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao", "codigo", "idnAtivo", "idnPadrao", "agencia", "nomeBanco", "conta", "telefone", "codigoERP", "valor"};
    }

    @Override
    public String[] getIndexes() {
        // All ten fields, valor included, appear in both getFields and getIndexes.
        return new String[]{"descricao", "codigo", "idnAtivo", "idnPadrao", "agencia", "nomeBanco", "conta", "telefone", "codigoERP", "valor"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ReferenciaPagamento entity = (ReferenciaPagamento) ipk;
        writer.writeString((entity).getDescricao());
        writer.writeString((entity).getCodigo());
        // idnAtivo and idnPadrao are stored as single bytes, between the codigo and agencia
        // strings.
        writer.writeByte((entity).getIdnAtivo());
        writer.writeByte((entity).getIdnPadrao());
        writer.writeString((entity).getAgencia());
        writer.writeString((entity).getNomeBanco());
        writer.writeString((entity).getConta());
        writer.writeString((entity).getTelefone());
        writer.writeString((entity).getCodigoERP());
        // Written last so that readOthers finds it right after the nine values read consumes.
        writer.writeBigDecimal((entity).getValor());
    }

    @Override
    public long getSignature() {
        return 589230964L;
    }

    @Override
    public Class getParentEntity(){
        return null;
    }

    @Override
        public int getParentFieldIndex(){
            return 0;
        }
}
