/*
 * Converts a Local entity to and from the entity reader and writer streams, field by field, in one
 * fixed order. `read` fills the first group of fields, up to textoPesquisa, and `readOthers` picks
 * up the rest from idnSuframa onward. `write` emits the whole sequence in one pass, and
 * `getFields` names the fields in that same order. Single references are handled two ways. A lazy
 * instance, made by `createLazyInstance`, keeps only the referenced id as a long. A full instance
 * holds the referenced object and writes that object's id. Collections are not written inline;
 * they go through one-to-many or many-to-many calls named by a link entity class and its field
 * names.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaFilial;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalBanco;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalPositivacao;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.LocalTipoFrete;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.LocalTipoRelUsuario;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.VinculoLocalEntrega;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;

/**
 * Holds no fields, so every method works only from its arguments and the calls it makes on the
 * reader or writer.
 */
public class LocalMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the primary key is set here; every other field stays at its default until `read`
        // and `readOthers` fill it from the stream.
        IPrimaryKey ipk = new Local();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // The lazy variant stores single references as raw ids, so the branches in `read`,
        // `readOthers` and `write` take their id-only path for it.
        ILazy iLazy = new LocalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast assumes the caller passes an instance made by this mapper; any other type
        // throws ClassCastException before anything is read.
        Local entity = ((Local) ipk);
        // Each reader call consumes the next value in the stream, so this sequence must match the
        // first part of `write` step for step. Swapping two lines here, or adding a field in one
        // method only, shifts every later value onto the wrong setter.
        entity.setIdnAtivo(reader.readByte());
        entity.setNumeroMatricula(reader.readString());
        entity.setCnpj(reader.readString());
        entity.setDescricao(reader.readString());
        entity.setLogradouro(reader.readString());
        entity.setNumeroLogradouro(reader.readString());
        entity.setDocumentoIdentificacao(reader.readString());
        entity.setObservacao(reader.readString());
        // A lazy instance reads just a long id for the reference. A full instance asks the reader
        // for a TipoIdentificacao object. On the write side this slot is always written as a long
        // id, whichever kind of instance is written.
        if (ipk instanceof ILazy) {
            ((LocalLazy) entity).setTipoIdentificacao(reader.readLong());
        } else {
            entity.setTipoIdentificacao((TipoIdentificacao) reader.readObject(TipoIdentificacao.class));
        }
        // Same lazy-or-object split as above, this time for the Cidade reference.
        if (ipk instanceof ILazy) {
            ((LocalLazy) entity).setCidade(reader.readLong());
        } else {
            entity.setCidade((Cidade) reader.readObject(Cidade.class));
        }
        // Same split for the fiscal UnidadeFederativa reference; the id getter used when writing
        // is getIdUnidadeFederativa.
        if (ipk instanceof ILazy) {
            ((LocalLazy) entity).setUnidadeFederativaFiscal(reader.readLong());
        } else {
            entity.setUnidadeFederativaFiscal((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        }
        entity.setIdnFaturamentoParcial(reader.readByte());
        // A one-to-many list is found by the link class and the name of the field in that class
        // that points back to this Local. LocalFilial is read twice: first the rows whose "local"
        // field is this entity, then, on the next line, the rows whose "filial" field is.
        entity.setLocFilialList(reader.readOneToManyList(ipk, LocalFilial.class, "local"));
        entity.setFilLocalList(reader.readOneToManyList(ipk, LocalFilial.class, "filial"));
        // ImpostoProdutoUF rows are matched on their "localFilial" field rather than "local".
        entity.setImpostoProdutoUFList(reader.readOneToManyList(ipk, ImpostoProdutoUF.class, "localFilial"));
        // The many-to-many arguments are target class, link class, the link field that points to
        // this Local, and the link field that points to the target. Here Parceiro objects are
        // reached through ParceiroLocal rows, matched on "local" and then "parceiro".
        entity.setParceiroList(reader.readManyToManyList(ipk, Parceiro.class, ParceiroLocal.class, "local", "parceiro"));
        entity.setLocalRegiaoList(reader.readOneToManyList(ipk, LocalRegiao.class, "local"));
        entity.setRotaLocalList(reader.readOneToManyList(ipk, RotaLocal.class, "local"));
        // ParceiroLocal is read both here, as its own link rows, and indirectly above through
        // parceiroList; the two lists are stored separately.
        entity.setParceiroLocalList(reader.readOneToManyList(ipk, ParceiroLocal.class, "local"));
        entity.setTipoPedidoList(reader.readManyToManyList(ipk, TipoPedido.class, LocalTipoPedido.class, "local", "tipoPedido"));
        entity.setLocalTransportadorList(reader.readOneToManyList(ipk, LocalTransportador.class, "local"));
        // LocalTransportador is read from both sides, once matched on "local" and once on
        // "transportador", so one Local can show up on either end of the link.
        entity.setTransportadorLocalList(reader.readOneToManyList(ipk, LocalTransportador.class, "transportador"));
        // textoPesquisa is the last value `read` takes. `readOthers` must start at the next value,
        // idnSuframa, which is also where the same point falls in `write`.
        entity.setTextoPesquisa(reader.readString());
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // `readOthers` continues from the stream position where `read` stopped, so it only lines
        // up if `read` ran first on the same reader.
        Local entity = ((Local) ipk);
        entity.setIdnSuframa(reader.readByte());
        entity.setIdnIPI(reader.readByte());
        entity.setIdnRequerDataEntrega(reader.readByte());
        entity.setIdnRequerNumeroPedidoCliente(reader.readByte());
        entity.setBairro(reader.readString());
        entity.setCep(reader.readString());
        entity.setInscricaoEstadual(reader.readString());
        entity.setInscricaoMunicipal(reader.readString());
        // The two dates are read in the same order `write` emits them: registration date first,
        // then last update.
        entity.setDataCadastro(reader.readDate());
        entity.setDataUltimaAtualizacao(reader.readDate());
        // These four decimals are read with the argument true. precoBase and capacidadeBomba
        // further down use the no-argument form, and `write` uses the same `writeBigDecimal` call
        // for all six.
        entity.setDiasLimiteCondPagamento(reader.readBigDecimal(true));
        entity.setValorMinimoPedido(reader.readBigDecimal(true));
        entity.setPercentualContrato(reader.readBigDecimal(true));
        entity.setLimiteSugerido(reader.readBigDecimal(true));
        // The WAgrLocal reference follows the same lazy-id-or-object split as the references in
        // `read`.
        if (ipk instanceof ILazy) {
            ((LocalLazy) entity).setWAgrLocal(reader.readLong());
        } else {
            entity.setWAgrLocal((WAgrLocal) reader.readObject(WAgrLocal.class));
        }
        // Local links to other Local rows through VinculoLocalEntrega. This list takes the rows
        // whose "local" is this entity and returns their "localEntrega" side.
        entity.setLocalEntregaList(reader.readManyToManyList(ipk, Local.class, VinculoLocalEntrega.class, "local", "localEntrega"));
        // This is the reverse direction over the same link class: rows where this entity is
        // "localEntrega", returning their "local" side. Together the two lines show the delivery
        // link from both ends.
        entity.setLocalRemetenteEntregaList(reader.readManyToManyList(ipk, Local.class, VinculoLocalEntrega.class, "localEntrega", "local"));
        entity.setUsuarioLocalList(reader.readOneToManyList(ipk, UsuarioLocal.class, "local"));
        entity.setLocalTipoRelUsuarioList(reader.readOneToManyList(ipk, LocalTipoRelUsuario.class, "local"));
        // Linha is reached through LinhaFilial, with this entity matched on the "localFilial"
        // field.
        entity.setLinhaList(reader.readManyToManyList(ipk, Linha.class, LinhaFilial.class, "localFilial", "linha"));
        entity.setUsuarioFilialList(reader.readOneToManyList(ipk, UsuarioFilial.class, "localFilial"));
        entity.setLocalTipoLocalList(reader.readOneToManyList(ipk, LocalTipoLocal.class, "local"));
        entity.setLocalTipologiaList(reader.readOneToManyList(ipk, LocalTipologia.class, "local"));
        entity.setLocalSegmentoList(reader.readOneToManyList(ipk, LocalSegmento.class, "local"));
        // LocalVinculoLocal rows are matched on "localCliente", not "local".
        entity.setLocalVinculoLocalList(reader.readOneToManyList(ipk, LocalVinculoLocal.class, "localCliente"));
        entity.setBemPatrimonialList(reader.readOneToManyList(ipk, BemPatrimonial.class, "local"));
        entity.setEstoqueList(reader.readOneToManyList(ipk, Estoque.class, "localFilial"));
        entity.setContatoPessoaList(reader.readOneToManyList(ipk, ContatoPessoa.class, "local"));
        entity.setProjetoAgricolaList(reader.readOneToManyList(ipk, ProjetoAgricola.class, "local"));
        entity.setBloqueioList(reader.readOneToManyList(ipk, Bloqueio.class, "local"));
        // mixList holds Mix objects reached through MixLocal. The next line separately reads the
        // MixLocal link rows themselves.
        entity.setMixList(reader.readManyToManyList(ipk, Mix.class, MixLocal.class, "local", "mix"));
        entity.setMixLocalList(reader.readOneToManyList(ipk, MixLocal.class, "local"));
        // Atendimento rows belong to this entity through their "localAtendido" field.
        entity.setLocalAtendimentoList(reader.readOneToManyList(ipk, Atendimento.class, "localAtendido"));
        entity.setLocalTabelaPrecoList(reader.readOneToManyList(ipk, LocalTabelaPreco.class, "local"));
        entity.setLocalTipoCobrancaList(reader.readOneToManyList(ipk, LocalTipoCobranca.class, "local"));
        entity.setLocalCondicaoPagamentoList(reader.readOneToManyList(ipk, LocalCondicaoPagamento.class, "local"));
        entity.setControleCotaList(reader.readOneToManyList(ipk, ControleCota.class, "localFilial"));
        // Comissao is read twice: here the rows whose "localFilial" is this entity, and on the
        // next line the rows whose "local" is this entity.
        entity.setComissaoList(reader.readOneToManyList(ipk, Comissao.class, "localFilial"));
        entity.setComissaoLocalList(reader.readOneToManyList(ipk, Comissao.class, "local"));
        // CotacaoIndexador rows are matched on their "filial" field.
        entity.setCotacaoIndexadorList(reader.readOneToManyList(ipk, CotacaoIndexador.class, "filial"));
        entity.setWaliTabelaPrecoProdutoList(reader.readOneToManyList(ipk, WAliTabelaPrecoProduto.class, "local"));
        entity.setControleFlexList(reader.readOneToManyList(ipk, ControleFlex.class, "local"));
        entity.setNotaFiscalList(reader.readOneToManyList(ipk, NotaFiscal.class, "local"));
        entity.setControleDocumentoList(reader.readOneToManyList(ipk, ControleDocumento.class, "local"));
        entity.setLocalIdentificacaoList(reader.readOneToManyList(ipk, LocalIdentificacao.class, "local"));
        entity.setObservacaoIntegracao(reader.readString());
        entity.setIdnExportadoERP(reader.readByte());
        entity.setCaixaPostal(reader.readString());
        entity.setComplemento(reader.readString());
        entity.setLimiteCreditoList(reader.readOneToManyList(ipk, LimiteCredito.class, "local"));
        entity.setLocalAreaList(reader.readOneToManyList(ipk, LocalArea.class, "local"));
        entity.setOperacaoProdutoUFList(reader.readOneToManyList(ipk, OperacaoProdutoUF.class, "localFilial"));
        entity.setLocalBancoList(reader.readOneToManyList(ipk, LocalBanco.class, "local"));
        // LocalBanco is read from both ends: the line above matches "local", and this line matches
        // "banco", so this entity can appear as either side of the link.
        entity.setBancoLocalList(reader.readOneToManyList(ipk, LocalBanco.class, "banco"));
        entity.setLocalEmailList(reader.readOneToManyList(ipk, LocalEmail.class, "local"));
        entity.setLocalTelefoneList(reader.readOneToManyList(ipk, LocalTelefone.class, "local"));
        entity.setLocalPositivacaoList(reader.readOneToManyList(ipk, LocalPositivacao.class, "local"));
        entity.setLocalReferenciaList(reader.readOneToManyList(ipk, LocalReferencia.class, "local"));
        // usuarioGerador uses the same lazy-id-or-object split; the full path reads a Usuario
        // object.
        if (ipk instanceof ILazy) {
            ((LocalLazy) entity).setUsuarioGerador(reader.readLong());
        } else {
            entity.setUsuarioGerador((Usuario) reader.readObject(Usuario.class));
        }
        // precoBase and capacidadeBomba use the no-argument `readBigDecimal`, unlike the four
        // decimals read earlier in this method.
        entity.setPrecoBase(reader.readBigDecimal());
        entity.setCapacidadeBomba(reader.readBigDecimal());
        entity.setLocalTipoFreteList(reader.readOneToManyList(ipk, LocalTipoFrete.class, "local"));
        // codigoERP is the last value read for a Local, and `write` emits it last as well.
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The names follow exactly the order of `read` and then `readOthers`, from idnAtivo to
        // textoPesquisa and then from idnSuframa to codigoERP. "WAgrLocal" keeps the
        // capitalisation of its accessor. A new array is built on every call.
        return new String[]{"idnAtivo", "numeroMatricula", "cnpj", "descricao", "logradouro", "numeroLogradouro", 
                "documentoIdentificacao", "observacao", "tipoIdentificacao", "cidade", "unidadeFederativaFiscal", 
                "idnFaturamentoParcial", "locFilialList", "filLocalList", "impostoProdutoUFList", "parceiroList", 
                "localRegiaoList", "rotaLocalList", "parceiroLocalList", "tipoPedidoList", "localTransportadorList", 
                "transportadorLocalList", "textoPesquisa", "idnSuframa", "idnIPI", "idnRequerDataEntrega", 
                "idnRequerNumeroPedidoCliente", "bairro", "cep", "inscricaoEstadual", "inscricaoMunicipal", 
                "dataCadastro", "dataUltimaAtualizacao", "diasLimiteCondPagamento", "valorMinimoPedido", 
                "percentualContrato", "limiteSugerido", "WAgrLocal", "localEntregaList", "localRemetenteEntregaList", 
                "usuarioLocalList", "localTipoRelUsuarioList", "linhaList", "usuarioFilialList", "localTipoLocalList", 
                "localTipologiaList", "localSegmentoList", "localVinculoLocalList", "bemPatrimonialList", "estoqueList", 
                "contatoPessoaList", "projetoAgricolaList", "bloqueioList", "mixList", "mixLocalList", "localAtendimentoList", 
                "localTabelaPrecoList", "localTipoCobrancaList", "localCondicaoPagamentoList", "controleCotaList", 
                "comissaoList", "comissaoLocalList", "cotacaoIndexadorList", "waliTabelaPrecoProdutoList", "controleFlexList", 
                "notaFiscalList", "controleDocumentoList", "localIdentificacaoList", "observacaoIntegracao", "idnExportadoERP", 
                "caixaPostal", "complemento", "limiteCreditoList", "localAreaList", "operacaoProdutoUFList", "localBancoList", 
                "bancoLocalList", "localEmailList", "localTelefoneList", "localPositivacaoList", "localReferenciaList", "usuarioGerador", 
                "precoBase", "capacidadeBomba", "localTipoFreteList", "codigoERP"};
    }

    @Override
    public String[] getIndexes() {
        // Only scalar fields and single references are listed here; every name ending in List is
        // left out. The remaining names keep their relative order from `getFields`.
        return new String[]{"idnAtivo", "numeroMatricula", "cnpj", "descricao", "logradouro", "numeroLogradouro", 
                "documentoIdentificacao", "observacao", "tipoIdentificacao", "cidade", "unidadeFederativaFiscal", 
                "idnFaturamentoParcial", "textoPesquisa", "idnSuframa", "idnIPI", "idnRequerDataEntrega", 
                "idnRequerNumeroPedidoCliente", "bairro", "cep", "inscricaoEstadual", "inscricaoMunicipal", 
                "dataCadastro", "dataUltimaAtualizacao", "diasLimiteCondPagamento", "valorMinimoPedido", 
                "percentualContrato", "limiteSugerido", "WAgrLocal", "observacaoIntegracao", "idnExportadoERP", 
                "caixaPostal", "complemento", "usuarioGerador", "precoBase", "capacidadeBomba", "codigoERP"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Written in place of a reference id when a full (non-lazy) entity has that reference set
        // to null.
        final long defaultId = 0L;
        // Like `read`, this assumes a Local instance. The branches below test for the lazy
        // subclass to decide whether the id comes from a stored field or from the referenced
        // object.
        Local entity = ((Local) ipk);
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getNumeroMatricula());
        writer.writeString(entity.getCnpj());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getLogradouro());
        writer.writeString(entity.getNumeroLogradouro());
        writer.writeString(entity.getDocumentoIdentificacao());
        writer.writeString(entity.getObservacao());
        // A lazy instance writes its stored id directly, so nothing is loaded to save a reference.
        if (entity instanceof LocalLazy) {
            writer.writeLong(TipoIdentificacao.class, ((LocalLazy) entity).getIdTipoIdentificacao());
        } else {
            // For a full entity, the referenced object's id is written, or 0 if the reference is
            // null. For example, a TipoIdentificacao with id 12 writes 12, and a null one writes
            // 0.
            writer.writeLong(TipoIdentificacao.class, entity.getTipoIdentificacao() != null ? entity.getTipoIdentificacao().getIdTipoIdentificacao() : defaultId);
        }
        if (entity instanceof LocalLazy) {
            writer.writeLong(Cidade.class, ((LocalLazy) entity).getIdCidade());
        } else {
            // Same rule for Cidade: a null city writes defaultId (0), otherwise the result of
            // getIdCidade.
            writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : defaultId);
        }
        if (entity instanceof LocalLazy) {
            writer.writeLong(UnidadeFederativa.class, ((LocalLazy) entity).getIdUnidadeFederativaFiscal());
        } else {
            writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativaFiscal() != null ? entity.getUnidadeFederativaFiscal().getIdUnidadeFederativa() : defaultId);
        }
        writer.writeByte(entity.getIdnFaturamentoParcial());
        // Each list call is placed so the sequence of writes matches the reads in `read` and
        // `readOthers`, passing the same link class and back-reference field name.
        writer.writeOneToManyList(ipk, entity.getLocFilialList(), LocalFilial.class, "local");
        writer.writeOneToManyList(ipk, entity.getFilLocalList(), LocalFilial.class, "filial");
        writer.writeOneToManyList(ipk, entity.getImpostoProdutoUFList(), ImpostoProdutoUF.class, "localFilial");
        // The writer takes its many-to-many arguments in a different order from the reader: the
        // list, then the link class, the link field for this Local, then the target class and its
        // link field. Check this order when adding a new many-to-many field.
        writer.writeManyToManyList(ipk, entity.getParceiroList(), ParceiroLocal.class, "local", Parceiro.class, "parceiro");
        writer.writeOneToManyList(ipk, entity.getLocalRegiaoList(), LocalRegiao.class, "local");
        writer.writeOneToManyList(ipk, entity.getRotaLocalList(), RotaLocal.class, "local");
        writer.writeOneToManyList(ipk, entity.getParceiroLocalList(), ParceiroLocal.class, "local");
        writer.writeManyToManyList(ipk, entity.getTipoPedidoList(), LocalTipoPedido.class, "local", TipoPedido.class, "tipoPedido");
        writer.writeOneToManyList(ipk, entity.getLocalTransportadorList(), LocalTransportador.class, "local");
        writer.writeOneToManyList(ipk, entity.getTransportadorLocalList(), LocalTransportador.class, "transportador");
        // textoPesquisa closes the part that `read` consumes. `write` does not split its output,
        // so the values from idnSuframa onward follow straight after it.
        writer.writeString(entity.getTextoPesquisa());
        writer.writeByte(entity.getIdnSuframa());
        writer.writeByte(entity.getIdnIPI());
        writer.writeByte(entity.getIdnRequerDataEntrega());
        writer.writeByte(entity.getIdnRequerNumeroPedidoCliente());
        writer.writeString(entity.getBairro());
        writer.writeString(entity.getCep());
        writer.writeString(entity.getInscricaoEstadual());
        writer.writeString(entity.getInscricaoMunicipal());
        writer.writeDate(entity.getDataCadastro());
        writer.writeDate(entity.getDataUltimaAtualizacao());
        // All four decimals are written through the same call, in the order `readOthers` reads
        // them.
        writer.writeBigDecimal(entity.getDiasLimiteCondPagamento());
        writer.writeBigDecimal(entity.getValorMinimoPedido());
        writer.writeBigDecimal(entity.getPercentualContrato());
        writer.writeBigDecimal(entity.getLimiteSugerido());
        // WAgrLocal follows the same pattern: a stored id for a lazy instance, otherwise
        // getIdWAgrLocal of the referenced object, or 0 when it is null.
        if (entity instanceof LocalLazy) {
            writer.writeLong(WAgrLocal.class, ((LocalLazy) entity).getIdWAgrLocal());
        } else {
            writer.writeLong(WAgrLocal.class, entity.getWAgrLocal() != null ? entity.getWAgrLocal().getIdWAgrLocal() : defaultId);
        }
        // Both directions of the VinculoLocalEntrega link are written, with the owner and target
        // field names swapped on the next line to match the two reads.
        writer.writeManyToManyList(ipk, entity.getLocalEntregaList(), VinculoLocalEntrega.class, "local", Local.class, "localEntrega");
        writer.writeManyToManyList(ipk, entity.getLocalRemetenteEntregaList(), VinculoLocalEntrega.class, "localEntrega", Local.class, "local");
        writer.writeOneToManyList(ipk, entity.getUsuarioLocalList(), UsuarioLocal.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalTipoRelUsuarioList(), LocalTipoRelUsuario.class, "local");
        writer.writeManyToManyList(ipk, entity.getLinhaList(), LinhaFilial.class, "localFilial", Linha.class, "linha");
        writer.writeOneToManyList(ipk, entity.getUsuarioFilialList(), UsuarioFilial.class, "localFilial");
        writer.writeOneToManyList(ipk, entity.getLocalTipoLocalList(), LocalTipoLocal.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalTipologiaList(), LocalTipologia.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalSegmentoList(), LocalSegmento.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalVinculoLocalList(), LocalVinculoLocal.class, "localCliente");
        writer.writeOneToManyList(ipk, entity.getBemPatrimonialList(), BemPatrimonial.class, "local");
        writer.writeOneToManyList(ipk, entity.getEstoqueList(), Estoque.class, "localFilial");
        writer.writeOneToManyList(ipk, entity.getContatoPessoaList(), ContatoPessoa.class, "local");
        writer.writeOneToManyList(ipk, entity.getProjetoAgricolaList(), ProjetoAgricola.class, "local");
        writer.writeOneToManyList(ipk, entity.getBloqueioList(), Bloqueio.class, "local");
        // mixList goes through MixLocal as a many-to-many, while mixLocalList on the next line
        // writes the link rows as a one-to-many. Both entries must stay in this order.
        writer.writeManyToManyList(ipk, entity.getMixList(), MixLocal.class, "local", Mix.class, "mix");
        writer.writeOneToManyList(ipk, entity.getMixLocalList(), MixLocal.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalAtendimentoList(), Atendimento.class, "localAtendido");
        writer.writeOneToManyList(ipk, entity.getLocalTabelaPrecoList(), LocalTabelaPreco.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalTipoCobrancaList(), LocalTipoCobranca.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalCondicaoPagamentoList(), LocalCondicaoPagamento.class, "local");
        writer.writeOneToManyList(ipk, entity.getControleCotaList(), ControleCota.class, "localFilial");
        writer.writeOneToManyList(ipk, entity.getComissaoList(), Comissao.class, "localFilial");
        writer.writeOneToManyList(ipk, entity.getComissaoLocalList(), Comissao.class, "local");
        writer.writeOneToManyList(ipk, entity.getCotacaoIndexadorList(), CotacaoIndexador.class, "filial");
        writer.writeOneToManyList(ipk, entity.getWaliTabelaPrecoProdutoList(), WAliTabelaPrecoProduto.class, "local");
        writer.writeOneToManyList(ipk, entity.getControleFlexList(), ControleFlex.class, "local");
        writer.writeOneToManyList(ipk, entity.getNotaFiscalList(), NotaFiscal.class, "local");
        writer.writeOneToManyList(ipk, entity.getControleDocumentoList(), ControleDocumento.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalIdentificacaoList(), LocalIdentificacao.class, "local");
        writer.writeString(entity.getObservacaoIntegracao());
        writer.writeByte(entity.getIdnExportadoERP());
        writer.writeString(entity.getCaixaPostal());
        writer.writeString(entity.getComplemento());
        writer.writeOneToManyList(ipk, entity.getLimiteCreditoList(), LimiteCredito.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalAreaList(), LocalArea.class, "local");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoUFList(), OperacaoProdutoUF.class, "localFilial");
        writer.writeOneToManyList(ipk, entity.getLocalBancoList(), LocalBanco.class, "local");
        // LocalBanco is written from its "banco" side after its "local" side, mirroring the read
        // order.
        writer.writeOneToManyList(ipk, entity.getBancoLocalList(), LocalBanco.class, "banco");
        writer.writeOneToManyList(ipk, entity.getLocalEmailList(), LocalEmail.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalTelefoneList(), LocalTelefone.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalPositivacaoList(), LocalPositivacao.class, "local");
        writer.writeOneToManyList(ipk, entity.getLocalReferenciaList(), LocalReferencia.class, "local");
        // usuarioGerador writes the stored id for a lazy instance, otherwise getIdUsuario of the
        // referenced user, or 0 when it is null.
        if (entity instanceof LocalLazy) {
            writer.writeLong(Usuario.class, ((LocalLazy) entity).getIdUsuarioGerador());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : defaultId);
        }
        writer.writeBigDecimal(entity.getPrecoBase());
        writer.writeBigDecimal(entity.getCapacidadeBomba());
        writer.writeOneToManyList(ipk, entity.getLocalTipoFreteList(), LocalTipoFrete.class, "local");
        // codigoERP must remain the final write, because `readOthers` reads it last.
        writer.writeString(entity.getCodigoERP());
    }

    @Override
    public long getSignature() {
        // Returns a fixed constant. Nothing in this class derives it from the field list, so
        // reordering or adding fields does not change it on its own.
        return 326512707;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity class is reported for Local.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        // Returns 0 alongside the null parent entity above.
        return 0;
    }
}
