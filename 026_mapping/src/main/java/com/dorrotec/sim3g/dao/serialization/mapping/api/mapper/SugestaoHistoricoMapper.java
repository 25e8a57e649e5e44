/*
 * Maps a SugestaoHistorico entity to and from the persistence layer's entity reader and writer.
 * createInstance and createLazyInstance build an object that holds only its key. write then
 * streams fourteen scalar values and a child list in a fixed order, and readOthers reads them back
 * in that same order. read is left empty, so readOthers does all of the field loading. getFields
 * and getIndexes describe the same fields by name.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoHistoricoLazy;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;

public class SugestaoHistoricoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long idEntity) {
        IPrimaryKey  obj;
        obj = new SugestaoHistorico ();
        obj.setPK (idEntity);
        return obj;
    }
    
    @Override
    public ILazy createLazyInstance(long idEntity) {
        ILazy obj;
        obj = new SugestaoHistoricoLazy ();
        obj.setPK (idEntity);
        return obj;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return(0);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        String[] lstF;
        // Names are listed in the order that write emits the values and readOthers consumes them,
        // with the child list in last place in all three.
        lstF = new String[] {"idnSugerirQtdeCompra","idnQtdeMedia","idnMaiorQtde","quantidadeProdutos","idnMaisVendidos","idnMaisVezesPedidos","idnDataPedido","idnDataFaturamento","idnAtualizarHistorico","idnAdicionaAutomatico","diasUltimosPedidos","quantidadeUltimosPedidos","dataAtualizacao","horaAtualizacao","sugestaoHistUsuarioList"};
        return lstF;
    }

    @Override
    public String[] getIndexes() {
        String[] lstF;
        // Holds the same names as getFields except sugestaoHistUsuarioList, so the one-to-many
        // list is the only field not offered as an index.
        lstF = new String[] {"idnSugerirQtdeCompra","idnQtdeMedia","idnMaiorQtde","quantidadeProdutos","idnMaisVendidos","idnMaisVezesPedidos","idnDataPedido","idnDataFaturamento","idnAtualizarHistorico","idnAdicionaAutomatico","diasUltimosPedidos","quantidadeUltimosPedidos","dataAtualizacao","horaAtualizacao"};
        return lstF;
    }

    @Override
    public long getSignature() {
        // The constant is below Integer.MAX_VALUE, so it needs no L suffix and is widened to long
        // on return.
        return(979301931);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        // Reads the byte, BigDecimal, date and string values in exactly the sequence write
        // produced them. If either method changes a type or the order, every later value is
        // decoded from the wrong position.
        SugestaoHistorico oTarget = (SugestaoHistorico) oObj;
        oTarget.setIdnSugerirQtdeCompra(oReader.readByte());
        oTarget.setIdnQtdeMedia(oReader.readByte());
        oTarget.setIdnMaiorQtde(oReader.readByte());
        oTarget.setQuantidadeProdutos(oReader.readBigDecimal());
        oTarget.setIdnMaisVendidos(oReader.readByte());
        oTarget.setIdnMaisVezesPedidos(oReader.readByte());
        oTarget.setIdnDataPedido(oReader.readByte());
        oTarget.setIdnDataFaturamento(oReader.readByte());
        oTarget.setIdnAtualizarHistorico(oReader.readByte());
        oTarget.setIdnAdicionaAutomatico(oReader.readByte());
        oTarget.setDiasUltimosPedidos(oReader.readBigDecimal());
        oTarget.setQuantidadeUltimosPedidos(oReader.readBigDecimal());
        oTarget.setDataAtualizacao(oReader.readDate());
        oTarget.setHoraAtualizacao(oReader.readString());
        // The child list is resolved through SugestaoHistUsuario's back-reference field named
        // sugestaoHistorico, with this object as owner. write passes the same class and field
        // name.
        oTarget.setSugestaoHistUsuarioList(oReader.readOneToManyList(oObj, SugestaoHistUsuario.class, "sugestaoHistorico"));
        return(oTarget);
    }

    @Override
    public IPrimaryKey read(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        // Reads nothing; all data for this entity arrives through readOthers.
        SugestaoHistorico oTarget = (SugestaoHistorico) oObj;
        return(oTarget);
    }

    @Override
    public void write(IEntityWriter oWriter, IPrimaryKey oObj) throws PersistenceException {
        SugestaoHistorico oTarget = (SugestaoHistorico) oObj;
        // Order written is three flags, a quantity, six flags, two decimals, a date, a time string
        // and then the child list.
        oWriter.writeByte(oTarget.getIdnSugerirQtdeCompra());
        oWriter.writeByte(oTarget.getIdnQtdeMedia());
        oWriter.writeByte(oTarget.getIdnMaiorQtde());
        oWriter.writeBigDecimal(oTarget.getQuantidadeProdutos());
        oWriter.writeByte(oTarget.getIdnMaisVendidos());
        oWriter.writeByte(oTarget.getIdnMaisVezesPedidos());
        oWriter.writeByte(oTarget.getIdnDataPedido());
        oWriter.writeByte(oTarget.getIdnDataFaturamento());
        oWriter.writeByte(oTarget.getIdnAtualizarHistorico());
        oWriter.writeByte(oTarget.getIdnAdicionaAutomatico());
        oWriter.writeBigDecimal(oTarget.getDiasUltimosPedidos());
        oWriter.writeBigDecimal(oTarget.getQuantidadeUltimosPedidos());
        oWriter.writeDate(oTarget.getDataAtualizacao());
        oWriter.writeString(oTarget.getHoraAtualizacao());
        // Written last, with the same owner, child class and back-reference name that readOthers
        // uses.
        oWriter.writeOneToManyList(oObj, oTarget.getSugestaoHistUsuarioList(), SugestaoHistUsuario.class, "sugestaoHistorico");
    }

}
