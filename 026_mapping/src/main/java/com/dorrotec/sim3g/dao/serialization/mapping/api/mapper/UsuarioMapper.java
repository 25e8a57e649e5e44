/*
 * Converts a Usuario entity to and from the persistence layer's field stream and describes the
 * stored field layout. getFields lists every field in stream order; read consumes the first block
 * of that order, up to documentoIdentificacao, and readOthers the rest, from nome to valorMinimo,
 * while write emits both blocks in one unbroken sequence. Each single-entity reference takes one
 * of two forms: a UsuarioLazy carries only the referenced id as a long, while a full Usuario
 * carries the resolved object. Because the format carries no field names, read, readOthers, write
 * and getFields must all keep the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoPedido;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

/**
 * Stateless mapper for Usuario; one instance can serve any number of entities because every method
 * works only on its arguments.
 */
public class UsuarioMapper implements IMapper {

    /**
     * Builds an empty, fully materialised Usuario that carries only the given primary key, ready
     * for read and readOthers to fill.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Usuario();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy form of the entity; a UsuarioLazy is still a Usuario (read casts it so), but
     * its references are later filled with bare ids instead of loaded objects.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new UsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Fills the first block of fields on ipk from the reader and returns the same object. Every
     * read call here must match the type and position of the write call for the same field;
     * swapping two reads of the same type fails silently and puts values in the wrong fields.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast throws ClassCastException if ipk is not a Usuario, so callers must pass an
        // instance made by createInstance or createLazyInstance.
        Usuario entity = (Usuario) ipk;
        entity.setLogin(reader.readString());
        entity.setSenha(reader.readString());
        // For a lazy entity the stream value is read as a long and kept as the referenced id; no
        // Departamento is loaded. The ILazy test is cast to UsuarioLazy, so a lazy ipk must come
        // from createLazyInstance.
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setDepartamentoUsuario(reader.readLong());
        }
        else {
            // For a full entity the reader resolves the reference to a Departamento object; write
            // stores the same slot as a long id, with 0 when there was no reference.
            entity.setDepartamentoUsuario((Departamento) reader.readObject(Departamento.class));
        }
        // The idn fields go through readByte and writeByte, so they hold one byte, not a boolean.
        entity.setIdnAtivo(reader.readByte());
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setTipoIdentificacao(reader.readLong());
        }
        else {
            entity.setTipoIdentificacao((TipoIdentificacao) reader.readObject(TipoIdentificacao.class));
        }
        // The date is read between the tipoIdentificacao and usuarioAnonimizacao references,
        // matching where write puts writeDate.
        entity.setDataAnonimizacao(reader.readDate());
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setUsuarioAnonimizacao(reader.readLong());
        }
        else {
            // This reference points back to Usuario itself, so the eager branch can load a second
            // user while this one is still being read.
            entity.setUsuarioAnonimizacao((Usuario) reader.readObject(Usuario.class));
        }
        // Each one-to-many collection is rebuilt from ipk, the child type and a field name; for
        // MensagemDestinatario that name is usuarioDestinatario, not usuario, so the string must
        // match the one write passes for the same list.
        entity.setMensagemDestinatarioList(reader.readOneToManyList(ipk, MensagemDestinatario.class, "usuarioDestinatario"));
        // UsuarioHierarquia is read twice: here with usuarioSuperior, and later in readOthers as
        // usuarioSuperiorList with usuario. The two lists are told apart only by that field name.
        entity.setUsuarioHierarquiaList(reader.readOneToManyList(ipk, UsuarioHierarquia.class, "usuarioSuperior"));
        entity.setUsuarioImagemList(reader.readOneToManyList(ipk, UsuarioImagem.class, "usuario"));
        entity.setUsuarioFilialList(reader.readOneToManyList(ipk, UsuarioFilial.class, "usuario"));
        entity.setAtendimentoList(reader.readOneToManyList(ipk, Atendimento.class, "usuario"));
        entity.setIndicadorUsuarioPermissaoList(reader.readOneToManyList(ipk, IndicadorUsuarioPermissao.class, "usuario"));
        entity.setDashboardViewPermissaoList(reader.readOneToManyList(ipk, DashboardViewPermissao.class, "usuario"));
        // documentoIdentificacao closes this block; the next field in getFields and in write is
        // nome, which readOthers reads first.
        entity.setDocumentoIdentificacao(reader.readString());
        return entity;
    }

    /**
     * Fills the remaining fields, from nome to valorMinimo, on the same Usuario and returns it. It
     * uses the same lazy/eager choice per reference as read, and its order must match the second
     * half of write.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Usuario entity = (Usuario) ipk;
        // nome is the first field after documentoIdentificacao in getFields, which is where this
        // block begins.
        entity.setNome(reader.readString());
        entity.setDepartamento(reader.readString());
        entity.setEmail(reader.readString());
        entity.setTelefone(reader.readString());
        entity.setTelefoneMovel(reader.readString());
        entity.setSenhaBackup(reader.readString());
        entity.setDataCadastroSenha(reader.readDate());
        entity.setDataCadastro(reader.readDate());
        entity.setDataVencimentoSenha(reader.readDate());
        entity.setDataNascimento(reader.readDate());
        entity.setDataExpiracaoSenha(reader.readDate());
        entity.setFax(reader.readString());
        entity.setEndereco(reader.readString());
        entity.setCep(reader.readString());
        // cidade follows the same split as in read: a lazy entity keeps a long id, a full one
        // loads the Cidade object. Cidade is also the target of the many-to-many cidadeList
        // further down, a separate field.
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setCidade(reader.readLong());
        }
        else {
            entity.setCidade((Cidade) reader.readObject(Cidade.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setIdioma(reader.readLong());
        }
        else {
            entity.setIdioma((Idioma) reader.readObject(Idioma.class));
        }
        // bairro sits between the idioma and mensagemUsuarioAssinatura references in both this
        // method and write; keep it there.
        entity.setBairro(reader.readString());
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setMensagemUsuarioAssinatura(reader.readLong());
        }
        else {
            entity.setMensagemUsuarioAssinatura((MensagemUsuarioAssinatura) reader.readObject(MensagemUsuarioAssinatura.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setPerfilAcesso(reader.readLong());
        }
        else {
            entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setSolicitante(reader.readLong());
        }
        else {
            entity.setSolicitante((Solicitante) reader.readObject(Solicitante.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setParceiroVinculo(reader.readLong());
        }
        else {
            entity.setParceiroVinculo((Parceiro) reader.readObject(Parceiro.class));
        }
        entity.setLogradouro(reader.readString());
        entity.setNumeroLogradouro(reader.readString());
        entity.setCaixaPostal(reader.readString());
        entity.setComplemento(reader.readString());
        entity.setFusoHorario(reader.readString());
        entity.setIdnExigeAlfanumerico(reader.readByte());
        // Both password settings are read as longs, matching writeLong in write.
        entity.setTamanhoSenhaMinimo(reader.readLong());
        entity.setTempoExpiracaoSenha(reader.readLong());
        // Here the lazy setter takes the long id, but write reads it back through
        // getIdWsUsuarioSenha, and the eager branch keys on getIdWSUsuarioSenha of the loaded
        // object.
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((UsuarioLazy) entity).setWsUsuarioSenha(reader.readLong());
        }
        else {
            entity.setWsUsuarioSenha((WSUsuarioSenha) reader.readObject(WSUsuarioSenha.class));
        }
        entity.setContaOutlook(reader.readString());
        entity.setIntegracaoOutlook(reader.readDate());
        entity.setIdnPermitirIntegracao(reader.readByte());
        entity.setHoraAnonimizacao(reader.readString());
        // Mensagem is linked through usuarioRemetente, unlike MensagemDestinatario in read, which
        // uses usuarioDestinatario.
        entity.setMensagemList(reader.readOneToManyList(ipk, Mensagem.class, "usuarioRemetente"));
        // Many-to-many reads take the target class first, then the join class, then the owner
        // field and the target field. Here both ends are Usuario, joined through
        // MensagemUsuarioPermissao from usuario to usuarioPermitido.
        entity.setMensagemUsuarioPermissaoList(reader.readManyToManyList(ipk, Usuario.class, MensagemUsuarioPermissao.class, "usuario", "usuarioPermitido"));
        // Same child type as usuarioHierarquiaList in read, but keyed by usuario instead of
        // usuarioSuperior.
        entity.setUsuarioSuperiorList(reader.readOneToManyList(ipk, UsuarioHierarquia.class, "usuario"));
        entity.setVeiculoList(reader.readManyToManyList(ipk, Veiculo.class, UsuarioVeiculo.class, "usuario", "veiculo"));
        entity.setTipoPedidoList(reader.readManyToManyList(ipk, TipoPedido.class, UsuarioTipoPedido.class, "usuario", "tipoPedido"));
        entity.setPedidoAprovacaoList(reader.readOneToManyList(ipk, PedidoAprovacao.class, "usuarioAprovador"));
        entity.setPedidoAutorizacaoList(reader.readOneToManyList(ipk, PedidoAutorizacao.class, "usuarioAutorizador"));
        // UsuarioTipoUsuario serves twice: as the join type that yields TipoUsuario objects here,
        // and on the next line as a one-to-many list of the join rows themselves.
        entity.setTipoUsuarioList(reader.readManyToManyList(ipk, TipoUsuario.class, UsuarioTipoUsuario.class, "usuario", "tipoUsuario"));
        entity.setUsuarioTipoUsuarioList(reader.readOneToManyList(ipk, UsuarioTipoUsuario.class, "usuario"));
        entity.setAgendaList(reader.readManyToManyList(ipk, Agenda.class, AgendaUsuario.class, "usuario", "agenda"));
        entity.setParametroUsuarioList(reader.readOneToManyList(ipk, ParametroUsuario.class, "usuario"));
        entity.setUsuarioLocalList(reader.readOneToManyList(ipk, UsuarioLocal.class, "usuario"));
        entity.setViagemList(reader.readOneToManyList(ipk, Viagem.class, "usuarioProfissional"));
        // Pesquisa appears in three lists: through the UsuarioPesquisa join here, and directly
        // through usuario and usuarioAprovacao on the next two lines.
        entity.setPesquisaVinculadaList(reader.readManyToManyList(ipk, Pesquisa.class, UsuarioPesquisa.class, "usuario", "pesquisa"));
        entity.setPesquisaList(reader.readOneToManyList(ipk, Pesquisa.class, "usuario"));
        entity.setPesquisaAprovadaList(reader.readOneToManyList(ipk, Pesquisa.class, "usuarioAprovacao"));
        entity.setLinhaList(reader.readManyToManyList(ipk, Linha.class, LinhaUsuario.class, "usuario", "linha"));
        entity.setCidadeList(reader.readManyToManyList(ipk, Cidade.class, UsuarioCidade.class, "usuario", "cidade"));
        // LocalTabelaPreco is both the join type for this TabelaPreco list and, two lines down,
        // the child type of localTabelaPrecoList.
        entity.setTabelaPrecoList(reader.readManyToManyList(ipk, TabelaPreco.class, LocalTabelaPreco.class, "usuario", "tabelaPreco"));
        entity.setTabelaPrecoProdutoList(reader.readOneToManyList(ipk, TabelaPrecoProduto.class, "usuario"));
        entity.setLocalTabelaPrecoList(reader.readOneToManyList(ipk, LocalTabelaPreco.class, "usuario"));
        entity.setLocalCondicaoPagamentoList(reader.readOneToManyList(ipk, LocalCondicaoPagamento.class, "usuario"));
        entity.setOperacaoUsuarioList(reader.readOneToManyList(ipk, OperacaoUsuario.class, "usuario"));
        entity.setControleFlexList(reader.readOneToManyList(ipk, ControleFlex.class, "usuario"));
        entity.setBloqueioList(reader.readOneToManyList(ipk, Bloqueio.class, "usuario"));
        entity.setLimiteCreditoList(reader.readOneToManyList(ipk, LimiteCredito.class, "usuario"));
        entity.setMixList(reader.readManyToManyList(ipk, Mix.class, MixUsuario.class, "usuario", "mix"));
        entity.setItemConfiguracaoList(reader.readOneToManyList(ipk, ItemConfiguracao.class, "usuario"));
        entity.setUsuarioEmailList(reader.readOneToManyList(ipk, UsuarioEmail.class, "usuario"));
        entity.setUsuarioTelefoneList(reader.readOneToManyList(ipk, UsuarioTelefone.class, "usuario"));
        entity.setUsuarioHorarioLaboralList(reader.readOneToManyList(ipk, UsuarioHorarioLaboral.class, "usuario"));
        entity.setPontoGpsList(reader.readOneToManyList(ipk, PontoGps.class, "usuario"));
        entity.setDispositivoList(reader.readOneToManyList(ipk, Dispositivo.class, "usuario"));
        entity.setRelatorioBIUsuarioList(reader.readOneToManyList(ipk, RelatorioBIUsuario.class, "usuario"));
        entity.setRelatorioBIPastaUsuList(reader.readOneToManyList(ipk, RelatorioBIPastaUsu.class, "usuario"));
        entity.setGrupoUsuarioList(reader.readOneToManyList(ipk, UsuarioGrupoUsuario.class, "usuario"));
        // idnHabilitarLDAP and valorMinimo are the last two fields in getFields and in write, so
        // they end the stream.
        entity.setIdnHabilitarLDAP(reader.readByte());
        entity.setValorMinimo(reader.readBigDecimal());
        return entity;
    }

    /**
     * Returns the field names in exact stream order, read block first and readOthers block second;
     * adding a field means adding it here, in read or readOthers, and in write, all at the same
     * position.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        // The boundary between read and readOthers falls between documentoIdentificacao and nome,
        // so a name's position in this array tells which method reads it.
        return new String[]{"login", "senha", "departamentoUsuario", "idnAtivo", "tipoIdentificacao", "dataAnonimizacao", "usuarioAnonimizacao", "mensagemDestinatarioList", "usuarioHierarquiaList", "usuarioImagemList", "usuarioFilialList", "atendimentoList", "indicadorUsuarioPermissaoList", "dashboardViewPermissaoList", "documentoIdentificacao", "nome", "departamento", "email", "telefone", "telefoneMovel", "senhaBackup", "dataCadastroSenha", "dataCadastro", "dataVencimentoSenha", "dataNascimento", "dataExpiracaoSenha", "fax", "endereco", "cep", "cidade", "idioma", "bairro", "mensagemUsuarioAssinatura", "perfilAcesso", "solicitante", "parceiroVinculo", "logradouro", "numeroLogradouro", "caixaPostal", "complemento", "fusoHorario", "idnExigeAlfanumerico", "tamanhoSenhaMinimo", "tempoExpiracaoSenha", "wsUsuarioSenha", "contaOutlook", "integracaoOutlook", "idnPermitirIntegracao", "horaAnonimizacao", "mensagemList", "mensagemUsuarioPermissaoList", "usuarioSuperiorList", "veiculoList", "tipoPedidoList", "pedidoAprovacaoList", "pedidoAutorizacaoList", "tipoUsuarioList", "usuarioTipoUsuarioList", "agendaList", "parametroUsuarioList", "usuarioLocalList", "viagemList", "pesquisaVinculadaList", "pesquisaList", "pesquisaAprovadaList", "linhaList", "cidadeList", "tabelaPrecoList", "tabelaPrecoProdutoList", "localTabelaPrecoList", "localCondicaoPagamentoList", "operacaoUsuarioList", "controleFlexList", "bloqueioList", "limiteCreditoList", "mixList", "itemConfiguracaoList", "usuarioEmailList", "usuarioTelefoneList", "usuarioHorarioLaboralList", "pontoGpsList", "dispositivoList", "relatorioBIUsuarioList", "relatorioBIPastaUsuList", "grupoUsuarioList", "idnHabilitarLDAP", "valorMinimo"};
    }

    /**
     * Returns the getFields names with every list-valued field removed and the rest kept in the
     * same relative order, so only scalar and single-reference fields are listed.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"login", "senha", "departamentoUsuario", "idnAtivo", "tipoIdentificacao", "dataAnonimizacao", "usuarioAnonimizacao", "documentoIdentificacao", "nome", "departamento", "email", "telefone", "telefoneMovel", "senhaBackup", "dataCadastroSenha", "dataCadastro", "dataVencimentoSenha", "dataNascimento", "dataExpiracaoSenha", "fax", "endereco", "cep", "cidade", "idioma", "bairro", "mensagemUsuarioAssinatura", "perfilAcesso", "solicitante", "parceiroVinculo", "logradouro", "numeroLogradouro", "caixaPostal", "complemento", "fusoHorario", "idnExigeAlfanumerico", "tamanhoSenhaMinimo", "tempoExpiracaoSenha", "wsUsuarioSenha", "contaOutlook", "integracaoOutlook", "idnPermitirIntegracao", "horaAnonimizacao", "idnHabilitarLDAP", "valorMinimo"};
    }

    /**
     * Writes every field of the entity in getFields order, covering in one pass what read and
     * readOthers consume in two. References are written as long ids tagged with the referenced
     * class, and collections are handed to the writer together with ipk as owner.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Id written for an absent reference in the non-lazy branches; a null reference and an id
        // of 0 therefore look the same in the stream.
        long idPadrao = 0L;
        Usuario entity = (Usuario) ipk;
        writer.writeString(entity.getLogin());
        writer.writeString(entity.getSenha());
        // A lazy entity already holds the referenced id, so it is written directly without
        // touching a Departamento object; this keeps the id even when the related entity was never
        // loaded.
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(Departamento.class, ((UsuarioLazy) entity).getIdDepartamentoUsuario());
        } else {
            // For a full entity the id comes from the loaded object, or idPadrao when there is
            // none: a user with no departamentoUsuario writes Departamento.class with 0, while one
            // whose department has id 7 writes 7.
            writer.writeLong(Departamento.class, entity.getDepartamentoUsuario() != null ? entity.getDepartamentoUsuario().getIdDepartamento() : idPadrao);
        }
        writer.writeByte(entity.getIdnAtivo());
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(TipoIdentificacao.class, ((UsuarioLazy) entity).getIdTipoIdentificacao());
        } else {
            writer.writeLong(TipoIdentificacao.class, entity.getTipoIdentificacao() != null ? entity.getTipoIdentificacao().getIdTipoIdentificacao() : idPadrao);
        }
        writer.writeDate(entity.getDataAnonimizacao());
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(Usuario.class, ((UsuarioLazy) entity).getIdUsuarioAnonimizacao());
        } else {
            // The self-reference is written by the other user's getIdUsuario, so only the id is
            // stored and that user's fields are not written here.
            writer.writeLong(Usuario.class, entity.getUsuarioAnonimizacao() != null ? entity.getUsuarioAnonimizacao().getIdUsuario() : idPadrao);
        }
        // One-to-many lists take ipk, the list, the child class and the same field name that read
        // passes; a mismatch would read the collection back under a different relation.
        writer.writeOneToManyList(ipk, entity.getMensagemDestinatarioList(), MensagemDestinatario.class, "usuarioDestinatario");
        writer.writeOneToManyList(ipk, entity.getUsuarioHierarquiaList(), UsuarioHierarquia.class, "usuarioSuperior");
        writer.writeOneToManyList(ipk, entity.getUsuarioImagemList(), UsuarioImagem.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getUsuarioFilialList(), UsuarioFilial.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getAtendimentoList(), Atendimento.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getIndicadorUsuarioPermissaoList(), IndicadorUsuarioPermissao.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getDashboardViewPermissaoList(), DashboardViewPermissao.class, "usuario");
        // documentoIdentificacao ends the block that read consumes; nome, written next, is where
        // readOthers starts.
        writer.writeString(entity.getDocumentoIdentificacao());
        writer.writeString(entity.getNome());
        writer.writeString(entity.getDepartamento());
        writer.writeString(entity.getEmail());
        writer.writeString(entity.getTelefone());
        writer.writeString(entity.getTelefoneMovel());
        writer.writeString(entity.getSenhaBackup());
        writer.writeDate(entity.getDataCadastroSenha());
        writer.writeDate(entity.getDataCadastro());
        writer.writeDate(entity.getDataVencimentoSenha());
        writer.writeDate(entity.getDataNascimento());
        writer.writeDate(entity.getDataExpiracaoSenha());
        writer.writeString(entity.getFax());
        writer.writeString(entity.getEndereco());
        writer.writeString(entity.getCep());
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(Cidade.class, ((UsuarioLazy) entity).getIdCidade());
        } else {
            // Same rule as the other references: a null cidade writes 0 under Cidade.class.
            writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : idPadrao);
        }
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(Idioma.class, ((UsuarioLazy) entity).getIdIdioma());
        } else {
            writer.writeLong(Idioma.class, entity.getIdioma() != null ? entity.getIdioma().getIdIdioma() : idPadrao);
        }
        writer.writeString(entity.getBairro());
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(MensagemUsuarioAssinatura.class, ((UsuarioLazy) entity).getIdMensagemUsuarioAssinatura());
        } else {
            writer.writeLong(MensagemUsuarioAssinatura.class, entity.getMensagemUsuarioAssinatura() != null ? entity.getMensagemUsuarioAssinatura().getIdMensagemUsuarioAssinatura() : idPadrao);
        }
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(PerfilAcesso.class, ((UsuarioLazy) entity).getIdPerfilAcesso());
        } else {
            writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : idPadrao);
        }
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(Solicitante.class, ((UsuarioLazy) entity).getIdSolicitante());
        } else {
            writer.writeLong(Solicitante.class, entity.getSolicitante() != null ? entity.getSolicitante().getIdSolicitante() : idPadrao);
        }
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(Parceiro.class, ((UsuarioLazy) entity).getIdParceiroVinculo());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiroVinculo() != null ? entity.getParceiroVinculo().getIdParceiro() : idPadrao);
        }
        writer.writeString(entity.getLogradouro());
        writer.writeString(entity.getNumeroLogradouro());
        writer.writeString(entity.getCaixaPostal());
        writer.writeString(entity.getComplemento());
        writer.writeString(entity.getFusoHorario());
        writer.writeByte(entity.getIdnExigeAlfanumerico());
        writer.writeLong(entity.getTamanhoSenhaMinimo());
        writer.writeLong(entity.getTempoExpiracaoSenha());
        if (entity instanceof UsuarioLazy) {
            writer.writeLong(WSUsuarioSenha.class, ((UsuarioLazy) entity).getIdWsUsuarioSenha());
        } else {
            // The loaded object exposes its id as getIdWSUsuarioSenha, while the lazy branch above
            // uses getIdWsUsuarioSenha.
            writer.writeLong(WSUsuarioSenha.class, entity.getWsUsuarioSenha() != null ? entity.getWsUsuarioSenha().getIdWSUsuarioSenha() : idPadrao);
        }
        writer.writeString(entity.getContaOutlook());
        writer.writeDate(entity.getIntegracaoOutlook());
        writer.writeByte(entity.getIdnPermitirIntegracao());
        writer.writeString(entity.getHoraAnonimizacao());
        writer.writeOneToManyList(ipk, entity.getMensagemList(), Mensagem.class, "usuarioRemetente");
        // writeManyToManyList takes its arguments in a different order from readManyToManyList:
        // list, join class, owner field, target class, target field. The join class comes before
        // the target class here but after it in readOthers.
        writer.writeManyToManyList(ipk, entity.getMensagemUsuarioPermissaoList(), MensagemUsuarioPermissao.class, "usuario", Usuario.class, "usuarioPermitido");
        writer.writeOneToManyList(ipk, entity.getUsuarioSuperiorList(), UsuarioHierarquia.class, "usuario");
        writer.writeManyToManyList(ipk, entity.getVeiculoList(), UsuarioVeiculo.class, "usuario", Veiculo.class, "veiculo");
        writer.writeManyToManyList(ipk, entity.getTipoPedidoList(), UsuarioTipoPedido.class, "usuario", TipoPedido.class, "tipoPedido");
        writer.writeOneToManyList(ipk, entity.getPedidoAprovacaoList(), PedidoAprovacao.class, "usuarioAprovador");
        writer.writeOneToManyList(ipk, entity.getPedidoAutorizacaoList(), PedidoAutorizacao.class, "usuarioAutorizador");
        writer.writeManyToManyList(ipk, entity.getTipoUsuarioList(), UsuarioTipoUsuario.class, "usuario", TipoUsuario.class, "tipoUsuario");
        // Writes the UsuarioTipoUsuario rows as a plain child list, separately from the
        // many-to-many tipoUsuarioList written on the previous line.
        writer.writeOneToManyList(ipk, entity.getUsuarioTipoUsuarioList(), UsuarioTipoUsuario.class, "usuario");
        writer.writeManyToManyList(ipk, entity.getAgendaList(), AgendaUsuario.class, "usuario", Agenda.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getParametroUsuarioList(), ParametroUsuario.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getUsuarioLocalList(), UsuarioLocal.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getViagemList(), Viagem.class, "usuarioProfissional");
        writer.writeManyToManyList(ipk, entity.getPesquisaVinculadaList(), UsuarioPesquisa.class, "usuario", Pesquisa.class, "pesquisa");
        writer.writeOneToManyList(ipk, entity.getPesquisaList(), Pesquisa.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getPesquisaAprovadaList(), Pesquisa.class, "usuarioAprovacao");
        writer.writeManyToManyList(ipk, entity.getLinhaList(), LinhaUsuario.class, "usuario", Linha.class, "linha");
        writer.writeManyToManyList(ipk, entity.getCidadeList(), UsuarioCidade.class, "usuario", Cidade.class, "cidade");
        writer.writeManyToManyList(ipk, entity.getTabelaPrecoList(), LocalTabelaPreco.class, "usuario", TabelaPreco.class, "tabelaPreco");
        writer.writeOneToManyList(ipk, entity.getTabelaPrecoProdutoList(), TabelaPrecoProduto.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getLocalTabelaPrecoList(), LocalTabelaPreco.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getLocalCondicaoPagamentoList(), LocalCondicaoPagamento.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getOperacaoUsuarioList(), OperacaoUsuario.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getControleFlexList(), ControleFlex.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getBloqueioList(), Bloqueio.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getLimiteCreditoList(), LimiteCredito.class, "usuario");
        writer.writeManyToManyList(ipk, entity.getMixList(), MixUsuario.class, "usuario", Mix.class, "mix");
        writer.writeOneToManyList(ipk, entity.getItemConfiguracaoList(), ItemConfiguracao.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getUsuarioEmailList(), UsuarioEmail.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getUsuarioTelefoneList(), UsuarioTelefone.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getUsuarioHorarioLaboralList(), UsuarioHorarioLaboral.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getPontoGpsList(), PontoGps.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getDispositivoList(), Dispositivo.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getRelatorioBIUsuarioList(), RelatorioBIUsuario.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getRelatorioBIPastaUsuList(), RelatorioBIPastaUsu.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getGrupoUsuarioList(), UsuarioGrupoUsuario.class, "usuario");
        // These two writes close the stream in the same order readOthers reads them: the flag
        // byte, then the BigDecimal.
        writer.writeByte(entity.getIdnHabilitarLDAP());
        writer.writeBigDecimal(entity.getValorMinimo());
    }

    /**
     * Returns a fixed constant; nothing in this class recomputes it when getFields or the
     * read/write order changes.
     */
    @Override
    public long getSignature() {
        return 219352289;
    }

    /**
     * Returns null, so this mapper names no parent entity for Usuario.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    /**
     * Returns 0 alongside the null parent from getParentEntity.
     */
    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
