/*
 * Converts a WsConfigCampo entity to and from the entity stream one field at a time.
 * createInstance and createLazyInstance build an empty full or lazy object that carries only its
 * key. read consumes the values that write emits first, up to campo, and readOthers consumes the
 * rest, so the order in write, read plus readOthers, and getFields must stay the same. A lazy
 * instance keeps each reference as a bare long id, while a full instance receives the referenced
 * object from the reader. On write both forms reduce a reference to its id, with 0 written when it
 * is missing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoVinculo;

/**
 * Stateless, so one instance can serve every WsConfigCampo read or write; all state lives in the
 * entity passed in.
 */
public class WsConfigCampoMapper implements IMapper {

    /**
     * Creates a non-lazy entity that has only its key set; every other field stays at its default
     * until read and readOthers fill it.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsConfigCampo();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * read and write cast the lazy variant to WsConfigCampo, and it stores each reference as an id
     * rather than as a loaded object.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new WsConfigCampoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast assumes ipk was created by this mapper's createInstance or createLazyInstance;
        // any other type throws ClassCastException here.
        WsConfigCampo entity = (WsConfigCampo)ipk;

        // A lazy instance reads only the referenced id with readLong, and a full instance gets an
        // Entidade from readObject; both consume the slot that write fills with
        // writeLong(Entidade.class, ...).
        if (ipk instanceof ILazy){
            ((WsConfigCampoLazy)entity).setEntidade(reader.readLong());
        }else{
            entity.setEntidade((Entidade)reader.readObject(Entidade.class));
        }

        if (ipk instanceof ILazy){
            ((WsConfigCampoLazy)entity).setTipoDado(reader.readLong());
        }else{
            entity.setTipoDado((TipoDado)reader.readObject(TipoDado.class));
        }

        // Each idn flag is a single byte matching a writeByte in write. Values are matched by
        // position only, so reordering two adjacent byte reads without changing write would
        // silently swap their values.
        entity.setIdnDinamico(reader.readByte());

        entity.setDescricao(reader.readString());

        entity.setIdnChavePrimaria(reader.readByte());

        entity.setIdnObrigatorio(reader.readByte());

        entity.setIdnPermiteVisualizar(reader.readByte());

        entity.setIdnPermiteCadastrar(reader.readByte());

        entity.setIdnPermiteEditar(reader.readByte());

        entity.setIdnAtivo(reader.readByte());

        entity.setIdnExpressao(reader.readByte());

        entity.setIdnExibeRelatorio(reader.readByte());

        entity.setIdnOpcaoFixa(reader.readByte());

        entity.setIdnExibeAndCard(reader.readByte());

        entity.setIdnExibeAndNegociacao(reader.readByte());

        entity.setIdnExibeAndCarrinho(reader.readByte());

        entity.setIdnExibeWebGrid(reader.readByte());

        entity.setSglIdentificador(reader.readString());

        entity.setNomeTabela(reader.readString());

        // campo is the last value read here; readOthers continues with campoTipo, which write
        // emits right after campo.
        if (ipk instanceof ILazy){
            ((WsConfigCampoLazy)entity).setCampo(reader.readLong());
        }else{
            entity.setCampo((Campo)reader.readObject(Campo.class));
        }

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Continues the stream exactly where read stopped, so it must run on the same reader after
        // read.
        WsConfigCampo entity = (WsConfigCampo)ipk;

        if (ipk instanceof ILazy){
            ((WsConfigCampoLazy)entity).setCampoTipo(reader.readLong());
        }else{
            entity.setCampoTipo((CampoTipo)reader.readObject(CampoTipo.class));
        }

        entity.setObservacao(reader.readString());

        entity.setMascara(reader.readString());

        // The four bounds use readBigDecimal(true), while the two precision fields use
        // readBigDecimal(); each call keeps its own position in the stream.
        entity.setTamanhoMin(reader.readBigDecimal(true));

        entity.setTamanhoMax(reader.readBigDecimal(true));

        entity.setValorMin(reader.readBigDecimal(true));

        entity.setValorMax(reader.readBigDecimal(true));

        entity.setPrecisaMilhar(reader.readBigDecimal());

        entity.setPrecisaoDecimal(reader.readBigDecimal());

        if (ipk instanceof ILazy){
            ((WsConfigCampoLazy)entity).setUsuarioCadastro(reader.readLong());
        }else{
            entity.setUsuarioCadastro((Usuario)reader.readObject(Usuario.class));
        }

        entity.setDataCadastro(reader.readDate());

        entity.setValorPadrao(reader.readString());

        entity.setExpressao(reader.readString());

        entity.setSglTabela(reader.readString());

        entity.setSglEntidade(reader.readString());

        // ordem is a plain long, written with writeLong and no class argument, unlike the
        // reference ids above.
        entity.setOrdem(reader.readLong());

        // Each child list is read with this entity and the child field name "wsConfigCampo";
        // WsConfigCampoOpcaoFixoMapper reads its parent reference under that same name.
        entity.setWsConfigCampoOpcaoFixoList(reader.readOneToManyList(ipk, WsConfigCampoOpcaoFixo.class, "wsConfigCampo"));

        entity.setPedidoCabecalhoCampoList(reader.readOneToManyList(ipk, PedidoCabecalhoCampo.class, "wsConfigCampo"));

        entity.setPedidoResumoCampoCampoList(reader.readOneToManyList(ipk, PedidoResumoCampo.class, "wsConfigCampo"));

        entity.setPedidoEntregaCampoCampoList(reader.readOneToManyList(ipk, PedidoEntregaCampo.class, "wsConfigCampo"));

        entity.setPedidoComplementoCampoCampoList(reader.readOneToManyList(ipk, PedidoComplementoCampo.class, "wsConfigCampo"));

        entity.setConfigCampoVinculoList(reader.readOneToManyList(ipk, WsConfigCampoVinculo.class, "wsConfigCampo"));

        return entity;
    }

    /**
     * No parent entity is declared here, and getParentFieldIndex returns 0 to match.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Lists all 42 values in the same order that write emits them, including the six
        // one-to-many lists at the end.
        return new String[]{"entidade","tipoDado","idnDinamico","descricao","idnChavePrimaria","idnObrigatorio","idnPermiteVisualizar","idnPermiteCadastrar","idnPermiteEditar","idnAtivo","idnExpressao","idnExibeRelatorio","idnOpcaoFixa","idnExibeAndCard","idnExibeAndNegociacao","idnExibeAndCarrinho","idnExibeWebGrid","sglIdentificador","nomeTabela","campo","campoTipo","observacao","mascara","tamanhoMin","tamanhoMax","valorMin","valorMax","precisaMilhar","precisaoDecimal","usuarioCadastro","dataCadastro","valorPadrao","expressao","sglTabela","sglEntidade","ordem","wsConfigCampoOpcaoFixoList","pedidoCabecalhoCampoList","pedidoResumoCampoCampoList","pedidoEntregaCampoCampoList","pedidoComplementoCampoCampoList","configCampoVinculoList"};
    }

    @Override
    public String[] getIndexes() {
        // Uses the same 36 leading names as getFields and leaves out the six child lists, so only
        // scalar and reference fields are indexed.
        return new String[]{"entidade","tipoDado","idnDinamico","descricao","idnChavePrimaria","idnObrigatorio","idnPermiteVisualizar","idnPermiteCadastrar","idnPermiteEditar","idnAtivo","idnExpressao","idnExibeRelatorio","idnOpcaoFixa","idnExibeAndCard","idnExibeAndNegociacao","idnExibeAndCarrinho","idnExibeWebGrid","sglIdentificador","nomeTabela","campo","campoTipo","observacao","mascara","tamanhoMin","tamanhoMax","valorMin","valorMax","precisaMilhar","precisaoDecimal","usuarioCadastro","dataCadastro","valorPadrao","expressao","sglTabela","sglEntidade","ordem"};
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public long getSignature() {
        return 2335691383L;
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // The write order must match read followed by readOthers value for value, or every later
        // field is read from the wrong slot.
        WsConfigCampo entity = (WsConfigCampo)ipk;

        // A lazy instance writes the id it already holds, with no object access. A full instance
        // writes the referenced object's id, or 0L when the reference is null: a null entidade
        // stores 0, which a lazy read then holds as id 0.
        if (entity instanceof WsConfigCampoLazy){
            writer.writeLong(Entidade.class, ((WsConfigCampoLazy)entity).getIdEntidade());
        }else{
            writer.writeLong(Entidade.class, entity.getEntidade() != null ? entity.getEntidade().getIdEntidade() : 0L);
        }

        if (entity instanceof WsConfigCampoLazy){
            writer.writeLong(TipoDado.class, ((WsConfigCampoLazy)entity).getIdTipoDado());
        }else{
            writer.writeLong(TipoDado.class, entity.getTipoDado() != null ? entity.getTipoDado().getIdTipoDado() : 0L);
        }

        // Flags go out as bytes in the same order in which read sets them.
        writer.writeByte(entity.getIdnDinamico());

        writer.writeString(entity.getDescricao());

        writer.writeByte(entity.getIdnChavePrimaria());

        writer.writeByte(entity.getIdnObrigatorio());

        writer.writeByte(entity.getIdnPermiteVisualizar());

        writer.writeByte(entity.getIdnPermiteCadastrar());

        writer.writeByte(entity.getIdnPermiteEditar());

        writer.writeByte(entity.getIdnAtivo());

        writer.writeByte(entity.getIdnExpressao());

        writer.writeByte(entity.getIdnExibeRelatorio());

        writer.writeByte(entity.getIdnOpcaoFixa());

        writer.writeByte(entity.getIdnExibeAndCard());

        writer.writeByte(entity.getIdnExibeAndNegociacao());

        writer.writeByte(entity.getIdnExibeAndCarrinho());

        writer.writeByte(entity.getIdnExibeWebGrid());

        writer.writeString(entity.getSglIdentificador());

        writer.writeString(entity.getNomeTabela());

        // campo closes the part that read consumes; campoTipo, written next, opens readOthers.
        if (entity instanceof WsConfigCampoLazy){
            writer.writeLong(Campo.class, ((WsConfigCampoLazy)entity).getIdCampo());
        }else{
            writer.writeLong(Campo.class, entity.getCampo() != null ? entity.getCampo().getIdCampo() : 0L);
        }

        if (entity instanceof WsConfigCampoLazy){
            writer.writeLong(CampoTipo.class, ((WsConfigCampoLazy)entity).getIdCampoTipo());
        }else{
            writer.writeLong(CampoTipo.class, entity.getCampoTipo() != null ? entity.getCampoTipo().getIdCampoTipo() : 0L);
        }

        writer.writeString(entity.getObservacao());

        writer.writeString(entity.getMascara());

        writer.writeBigDecimal(entity.getTamanhoMin());

        writer.writeBigDecimal(entity.getTamanhoMax());

        writer.writeBigDecimal(entity.getValorMin());

        writer.writeBigDecimal(entity.getValorMax());

        writer.writeBigDecimal(entity.getPrecisaMilhar());

        writer.writeBigDecimal(entity.getPrecisaoDecimal());

        // usuarioCadastro follows the same rule as the other references: the held id when lazy,
        // otherwise the Usuario's id or 0L.
        if (entity instanceof WsConfigCampoLazy){
            writer.writeLong(Usuario.class, ((WsConfigCampoLazy)entity).getIdUsuarioCadastro());
        }else{
            writer.writeLong(Usuario.class, entity.getUsuarioCadastro() != null ? entity.getUsuarioCadastro().getIdUsuario() : 0L);
        }

        writer.writeDate(entity.getDataCadastro());

        writer.writeString(entity.getValorPadrao());

        writer.writeString(entity.getExpressao());

        writer.writeString(entity.getSglTabela());

        writer.writeString(entity.getSglEntidade());

        // ordem is the last scalar value; the six child lists follow in the same order and under
        // the same "wsConfigCampo" name that readOthers uses.
        writer.writeLong(entity.getOrdem());

        writer.writeOneToManyList(ipk, entity.getWsConfigCampoOpcaoFixoList(), WsConfigCampoOpcaoFixo.class, "wsConfigCampo");

        writer.writeOneToManyList(ipk, entity.getPedidoCabecalhoCampoList(), PedidoCabecalhoCampo.class, "wsConfigCampo");

        writer.writeOneToManyList(ipk, entity.getPedidoResumoCampoCampoList(), PedidoResumoCampo.class, "wsConfigCampo");

        writer.writeOneToManyList(ipk, entity.getPedidoEntregaCampoCampoList(), PedidoEntregaCampo.class, "wsConfigCampo");

        writer.writeOneToManyList(ipk, entity.getPedidoComplementoCampoCampoList(), PedidoComplementoCampo.class, "wsConfigCampo");

        writer.writeOneToManyList(ipk, entity.getConfigCampoVinculoList(), WsConfigCampoVinculo.class, "wsConfigCampo");

    }

}
