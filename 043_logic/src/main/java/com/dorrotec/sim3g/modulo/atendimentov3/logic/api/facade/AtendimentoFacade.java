/*
 * Runs one customer visit (an Atendimento) from start to finish and keeps its working state in
 * instance fields, so every call for a visit must go to the same object.
 * getDadosIniciaisAtendimento and getAtendimentoConfig load and cache the initial data and the
 * screen configuration. iniciarAtendimento creates and persists the visit. The gravar*, GPS and
 * image methods then change it through DAOs taken from DAOFactory, and finalizar checks dates and
 * justifications, stamps the end, and hands off to the route, price-survey and positivation
 * updates. Read-only lookups (products, credit limits, financial titles, blocks, headquarters GPS
 * points, orders, invoices) are built with query builders or passed to AtendimentoLogic,
 * JustificativaLogic, ContatosLogic and AgricolaAtendimentoLogic. Image edits wait in
 * atendimentoImagemGenericAggregate, and price-survey cards wait in listPesqPrecoTO, until a
 * gravaImagens* call or savePesquisaPrecoProduto writes them.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IAbastecimentoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoImagemDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaImgDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.dao.api.IPedidoSugestaoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPrecoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoValidadeDAO;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.enums.EQuandoAutenticar;
import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoContatoPessoaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoJustificativaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.NotaFiscalAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.PesquisaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.PesquisaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.ProdutoConcorrenteProdQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.ProdutoConcorrenteQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.ProdutoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IPesquisaProdutoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresVendaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaProdutoFiltroTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeDuplicadoException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.aggregate.Imagens.AtendimentoImagemGenericAggregate;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.AgricolaAtendimentoLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.AtendimentoLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.ContatosLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.JustificativaLogic;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.model.FinanceiroTituloEntityRepository;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.FinanceiroTituloQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.api.validacao.PontoGpsValidacaoLogica;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.IRotaAtendimentoService;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBuscaBloqueiosCustomizadosService;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.CriaPontoGpsAreaSedePorLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IAtualizarParceiroPositivacaoService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.query.OportunidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ClienteNaoProspectParaAtendimentoValidation;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.IPedidoService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query.PedidoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.query.PesquisaResultadoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.DateLargerValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class AtendimentoFacade implements IAtendimentoFacade {

    /**
     * Staging area for image edits that are not yet saved. getImagensPrioridade,
     * getImagensAcaoConcorrencia and getImagensRuptura all feed this one aggregate through
     * setListAtualizada, and all three gravaImagens* methods read it back. Load the kind of image
     * you are about to save before calling the matching save.
     */
    AtendimentoImagemGenericAggregate atendimentoImagemGenericAggregate = new AtendimentoImagemGenericAggregate();
    /**
     * Cached result of getDadosIniciaisAtendimento; null until that call. buscaContatosComboTO,
     * getSemaforo and buscarDadosIniciaisProdutos read the client or the locals from it, so they
     * depend on it being loaded first.
     */
    private DadosIniciaisAtendimentoTO dadosIniciais;
    /**
     * Screen configuration cached by getAtendimentoConfig. getUltimaNotaFiscal reads its
     * invoice-search flags directly, so the configuration has to be loaded before that method
     * runs.
     */
    private AtendimentoConfig configuracaoTelas;
    /**
     * The visit being worked on. It comes from the constructor or is created by
     * iniciarAtendimento. Most write methods change this object and persist it again.
     */
    private Atendimento atendimento;
    /**
     * Route-link values merged by putAllDadosVinculados. gravaRota falls back to them when the
     * route service returns no data of its own.
     */
    private HashMap<String, Long> dadosVinculados;
    /**
     * Cache of this visit's screen, priority-action and competitor-action images.
     * atualizaListaImagensDoAtendimento rebuilds it and getImagensDoAtendimento loads it lazily.
     */
    private List<ImagemTO> imagensAtendimento;
    private List<ImagemTO> imagensTempList;
    private List<ImagemTO> imagensPrioridade;
    private List<ImagemTO> imagensAcaoConcorrencia;
    private List<ImagemTO> imagensRuptura;
    /**
     * Combo cache of active products keyed by product id, showing the description only. It is
     * built on the first buscaComboTOListProdutos call and kept for the life of the instance.
     */
    private HashMap<Long, ComboTO> mapProdutos;
    /**
     * Same idea as mapProdutos, but labels are prefixed with the product code and the additional
     * code when these exist. Used by buscaComboTOListProdutosItens.
     */
    private HashMap<Long, ComboTO> mapProdutosItens;
    /**
     * Product summaries with their selectable units, built by atualizaProdutos and returned by
     * buscaProdutos until atualizaProdutos is called again.
     */
    private ArrayList<ProdutoResumoTO> produtosPromotor;
    private List<Local> locais;
    /**
     * Editable start and end data of the visit. finalizar takes the end date and hour from here.
     * It starts as an empty TO so it is never null, even on an instance built with the no-argument
     * constructor.
     */
    private DadosAtendimentoTO dadosAtendimentoTO = new DadosAtendimentoTO();
    /**
     * Moment of the latest iniciarAtendimento call. It is set even when the visit already exists
     * and nothing else is written.
     */
    private Date dataHoraInicioAtendimento;
    /**
     * Last product list returned by either buscarProdutos overload.
     */
    private List<ComboTO> produtos;
    private Identity<Usuario> idUsuarioLogado;
    /**
     * Price-survey cards being edited, one per product, each with its competitor cards.
     * getPesquisaPrecoCards and buscarProdutos reset it, limparProdutosPesquisaPrecoAnterior
     * resets it, and pesquisaPrecoProdutoFullWithImg appends to it.
     */
    private List<PesquisaPrecoProdutoTO> listPesqPrecoTO = new ArrayList<>();
    /**
     * Product ids of the current price-survey selection. While it is null, getPesquisaPrecoProduto
     * does not prune existing cards; once set, later calls drop cards whose product left the
     * selection.
     */
    private Set<Long> idsProdutosPesquisaPreco;
    /**
     * Ids of price-survey product rows the user asked to delete. They are only deleted when
     * savePesquisaPrecoProduto saves an existing survey; getPesquisaPrecoCards clears the queue.
     */
    private Set<Long> removerPesquisas;
    private Set<Long> idsProdutosSelecionados;

    /**
     * Title repository created by buscaTitulosFinanceiros. The four buscaTitulos* readers below
     * use it, so buscaTitulosFinanceiros must run before any of them.
     */
    private FinanceiroTituloEntityRepository financeiroRepo;

    /**
     * Leaves atendimento and idUsuarioLogado null, so an instance built this way can only serve
     * methods that read neither field.
     */
    public AtendimentoFacade() {
    }

    /**
     * Wraps the logged user id for later lookups. When a visit is given, dadosAtendimentoTO is
     * seeded from it; otherwise the empty TO created at the field is kept.
     */
    public AtendimentoFacade(Atendimento atendimento, long idUsuarioLogado) {
        this.atendimento = atendimento;
        this.idUsuarioLogado = Identity.createFrom(idUsuarioLogado);

        if (atendimento != null) {
            dadosAtendimentoTO = new DadosAtendimentoTO(atendimento);
        }
    }

    /**
     * Método inicial no processo de atendimento, deve ser chamado sempre por
     * primeiro.
     *
     * @throws Exception
     */
    @Override
    public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimento(long idCliente, long idUsuario, long idRota) throws Exception {
        // Loads the data only once per instance. After a first call for client 10, a later call
        // for client 20 still returns client 10's data.
        if (dadosIniciais == null) {
            // Passes the active screen configuration; getAtendimentoConfig returns null when
            // neither the profile nor the general default is active.
            dadosIniciais = AtendimentoLogic.buscaDadosIniciaisAtendimentoTO(idCliente, idUsuario, idRota, getAtendimentoConfig());
        }
        
        return dadosIniciais;
    }

    public DadosAtendimentoTO getDadosAtendimentoTO() {
        return dadosAtendimentoTO;
    }

    @Override
    public List<ComboTO> buscaContatosComboTO(long idLocal) throws Exception {
        // The partner id comes from the cached initial data, not from an argument, so
        // getDadosIniciaisAtendimento must already have run.
        return AtendimentoLogic.buscaContatosComboTO(idLocal, dadosIniciais.getCliente().getIdParceiro());
    }

    @Override
    public void iniciarAtendimento(long idLocal, long idParceiro, long idTipoAtendimento, List<ComboTO> contatos, List<ComboTO> outrosProfissionais, PontoGpsTO pontoGpsInicial, byte[] imgCertificacaoInicial)
            throws Exception {
        // The timestamp is taken before the existence check. It is refreshed even when the visit
        // already exists and the rest of the method is skipped.
        dataHoraInicioAtendimento = new Date();
        // A visit is only created when there is none or it has no key yet (PK 0). Otherwise the
        // contacts, professionals, GPS point and image passed in are ignored.
        if (atendimento == null || atendimento.getPK() == 0L) {
            IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
            // The user is loaded from the id given to the constructor. The same user is stored as
            // both the visit's user and its professional.
            Usuario user = (Usuario) new UsuarioQueryBuilder()
                    .idUsuario(idUsuarioLogado.longValue()).getUniqueResult(false, true, false);
            atendimento = new Atendimento();
            // The registration date and time are "now" from the utility classes. The start date
            // and hour come from dataHoraInicioAtendimento, with the hour written as HH:mm:ss.
            atendimento.setDataCadastro(DateUtil.newDate());
            atendimento.setHoraCadastro(TimeUtils.newTimeComSegundos());
            atendimento.setDataInicio(dataHoraInicioAtendimento);
            atendimento.setHoraInicio(TimeUtils.timeToString(dataHoraInicioAtendimento, "HH:mm:ss"));
            atendimento.setLocalAtendido((Local) new LocalQueryBuilder()
                    .local(idLocal).getUniqueResult(false, true, false));
            atendimento.setParceiroAtendido((Parceiro) new ClienteQueryBuilder()
                    .cliente(idParceiro).getUniqueResult(false, true, false));
            atendimento.setUsuario(user);
            atendimento.setUsuarioProfissional(user);
            atendimento.setTipoAtendimento((TipoAtendimento) new TipoAtendimentoQueryBuilder()
                    .tipoAtendimento(idTipoAtendimento).getUniqueResult(false, true, false));
            atendimento.setSglOrigemAtendimento("SIM3GAND");
            // Copies the start into the editable TO. The end hour starts as "00:00" while the end
            // date stays unset, and finalizar uses the unset end date to decide to stamp the
            // current time.
            dadosAtendimentoTO.setDataInicio(atendimento.getDataInicio());
            dadosAtendimentoTO.setHoraInicio(atendimento.getHoraInicio());
            dadosAtendimentoTO.setHoraFim("00:00");
            Identity<ClienteEntity> parceiroIdentity = Identity.createFrom(atendimento.getParceiroAtendido());
            // Checks that the client id is present and that the client passes the non-prospect
            // rule. This runs before any persist call, so the GPS point, visit, image and links
            // are only written after it returns.
            EntityValidatorTemplate val = new EmptyEntityValidator();
            val.get("idCliente").add(new NotNullValidator())
                    .add(new ClienteNaoProspectParaAtendimentoValidation())
                    .value(parceiroIdentity);
            val.isValid(null);
            // The GPS point is stored before the visit so the visit can reference the saved point.
            if (pontoGpsInicial != null) {
                IPontoGpsDao daoPontoGPS = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
                PontoGps pg = daoPontoGPS.persist(pontoGpsInicial.parseEntity());
                atendimento.setPontoGpsInicial(pg);
            }
            
            // Throws a WSException when the visit has no type or the type has key 0. It runs
            // before the visit is persisted.
            validarCamposObrigatorios(atendimento);
            
            
            // The visit is persisted before the certification image and the contact links, which
            // are attached to this atendimento object. gravarContatos and
            // gravarOutrosProfissionais query by its key.
            dao.persist(atendimento);
            if (imgCertificacaoInicial != null) {
                IAtendimentoImagemDAO daoImg = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
                AtendimentoImagem img = new AtendimentoImagem();
                img.setAtendimento(atendimento);
                img.setImagem(imgCertificacaoInicial);
                // Marks the image as the start-of-visit certification; finalizar sets the end flag
                // on its image instead.
                img.setIdnInicioAtendimento((byte) 1);
                daoImg.persist(img);
            }
            // Both calls replace existing links, but they return early on a null or empty list, so
            // an empty selection leaves the links untouched.
            gravarContatos(contatos);
            gravarOutrosProfissionais(outrosProfissionais);
        }
    }

    /**
     * Stores a start GPS point for a visit that already exists and persists the visit again. With
     * a null point, the visit is still persisted unchanged. Needs atendimento to be set.
     */
    @Override
    public void gravaPontoGpsInicial(PontoGpsTO pontoGpsInicial) throws Exception {
        IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        if (pontoGpsInicial != null) {
            IPontoGpsDao daoPontoGPS = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            PontoGps pg = daoPontoGPS.persist(pontoGpsInicial.parseEntity());
            atendimento.setPontoGpsInicial(pg);
        }
        dao.persist(atendimento);
    }

    /**
     * Same as gravaPontoGpsInicial, but fills the end slot of the visit.
     */
    @Override
    public void gravaPontoGpsFinal(PontoGpsTO pontoGpsFinal) throws Exception {
        IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        if (pontoGpsFinal != null) {
            IPontoGpsDao daoPontoGPS = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            PontoGps pg = daoPontoGPS.persist(pontoGpsFinal.parseEntity());
            atendimento.setPontoGpsFinal(pg);
        }
        dao.persist(atendimento);
    }

    /**
     * Same pattern for the general point slot; finalizar also writes this slot when the visit type
     * authenticates DURANTE.
     */
    @Override
    public void gravaPontoGps(PontoGpsTO pontoGps) throws Exception {
        IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        if (pontoGps != null) {
            IPontoGpsDao daoPontoGPS = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            PontoGps pg = daoPontoGPS.persist(pontoGps.parseEntity());
            atendimento.setPontoGps(pg);
        }
        dao.persist(atendimento);
    }

    /**
     * A null argument keeps the current type, but the visit is still validated and persisted. A
     * visit with no type therefore fails here with the WSException from validarCamposObrigatorios.
     */
    @Override
    public void gravaTipoAtendimento(ComboTO ta) throws Exception {
        IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        if (ta != null) {
            atendimento.setTipoAtendimento((TipoAtendimento) new TipoAtendimentoQueryBuilder().tipoAtendimento(ta.getIdLong()).getUniqueResult(false, true, false));
        }
        validarCamposObrigatorios(atendimento);
        dao.persist(atendimento);
    }

    /**
     * Writes an image with neither the start nor the end flag. It does so only when there are
     * bytes and the visit has a key; otherwise it returns quietly.
     */
    @Override
    public void gravaImagem(byte[] imgCertificacao) throws Exception {
        if (imgCertificacao != null && atendimento != null && atendimento.getPK() != 0L) {
            IAtendimentoImagemDAO daoImg = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
            AtendimentoImagem img = new AtendimentoImagem();
            img.setAtendimento(atendimento);
            img.setImagem(imgCertificacao);
            daoImg.persist(img);
        }
    }

    /**
     * Only stages the changed caption in the aggregate. Nothing reaches the database until a
     * gravaImagens* method runs.
     */
    @Override
    public void alteraLegendaImagem(ImagemTO imgTO) throws Exception {
        if (imgTO != null) {
            // Usado para manter as alteração até o usuário salvar o atendimendo
            atendimentoImagemGenericAggregate.adicionaImagem(imgTO);
        }
    }

    /**
     * Lists the contacts linked to the current visit as id/name combos. Needs a visit that is set
     * and persisted.
     */
    @Override
    public List<ComboTO> buscaContatosComboTO() throws Exception {
        ArrayList<ComboTO> list = new ArrayList<>(0);
        AtendimentoContatoPessoaQueryBuilder query = new AtendimentoContatoPessoaQueryBuilder();
        query.atendimento(atendimento.getPK());
        for (IPrimaryKey item : query.getLista()) {
            AtendimentoContatoPessoa acp = (AtendimentoContatoPessoa) item;
            ContatoPessoa cp = acp.getContatoPessoa();
            list.add(new ComboTO(cp.getPK(), cp.getNome()));
        }
        return list;
    }

    /**
     * Lists the other users linked to the current visit as id/name combos, the same way as
     * buscaContatosComboTO.
     */
    @Override
    public List<ComboTO> buscaOutrosProfissionaisComboTO() throws Exception {
        ArrayList<ComboTO> list = new ArrayList<>(0);
        AtendimentoUsuarioQueryBuilder query = new AtendimentoUsuarioQueryBuilder();
        query.atendimento(atendimento.getPK());
        for (IPrimaryKey item : query.getLista()) {
            AtendimentoUsuario acp = (AtendimentoUsuario) item;
            Usuario cp = acp.getUsuario();
            list.add(new ComboTO(cp.getPK(), cp.getNome()));
        }
        return list;
    }

    /**
     * Replaces the visit's contact links: every existing link is deleted, then one link is
     * inserted per combo. Example: links {A,B} and a call with [B,C] leave rows for B and C. A
     * null or empty list returns before deleting anything.
     */
    @Override
    public void gravarContatos(List<ComboTO> contatos) throws Exception {
        if (contatos != null && contatos.size() > 0) {
            IAtendimentoContatoPessoaDAO dao = (IAtendimentoContatoPessoaDAO) DAOFactory.getDao(AtendimentoContatoPessoa.class);
            AtendimentoContatoPessoaQueryBuilder query = new AtendimentoContatoPessoaQueryBuilder();
            query.atendimento(atendimento.getPK());
            for (IPrimaryKey item : query.getLista()) {
                dao.remove(item);
            }
            // Each contact is loaded by primary key through the generic DAO. The combo's id has to
            // be a ContatoPessoa key.
            for (ComboTO item : contatos) {
                AtendimentoContatoPessoa acp = new AtendimentoContatoPessoa();
                acp.setAtendimento(atendimento);
                acp.setContatoPessoa((ContatoPessoa) DAOFactory.getDao(ContatoPessoa.class).findByPk(item.getIdLong()));
                dao.persist(acp);
            }
        }
    }

    /**
     * Replaces the visit's extra-professional links in the same delete-then-insert way as
     * gravarContatos, loading each Usuario by the combo's id.
     */
    @Override
    public void gravarOutrosProfissionais(List<ComboTO> profissionais) throws Exception {
        if (profissionais != null && profissionais.size() > 0) {
            IAtendimentoUsuarioDAO dao = (IAtendimentoUsuarioDAO) DAOFactory.getDao(AtendimentoUsuario.class);
            AtendimentoUsuarioQueryBuilder query = new AtendimentoUsuarioQueryBuilder();
            query.atendimento(atendimento.getPK());
            for (IPrimaryKey item : query.getLista()) {
                dao.remove(item);
            }
            for (ComboTO item : profissionais) {
                AtendimentoUsuario au = new AtendimentoUsuario();
                au.setAtendimento(atendimento);
                au.setUsuario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(item.getIdLong()));
                dao.persist(au);
            }
        }
    }

    /**
     * Closes the visit. It first validates the client, local, type and date range, then enforces
     * the justification rules. After that it stamps the end, stores the GPS point and
     * certification image, and finally runs the route, price-survey and positivation steps, all of
     * which come after the visit is persisted.
     */
    @Override
    @ControleAcessoHorarioLaboral
    public void finalizar(PontoGpsTO pontoGps, byte[] imgCertificacao, long duracaoMilis)
            throws Exception {

        TipoAtendimento ta = atendimento.getTipoAtendimento();

        // validações do atendimento
        Identity<ClienteEntity> parceiroIdentity = Identity.createFrom(atendimento.getParceiroAtendido());
        // Validation keys: the client must be present and not a prospect, the local and the type
        // must be present, and the start date in the TO is checked against the TO's end date and
        // end hour.
        EntityValidatorTemplate val = new EmptyEntityValidator();
        val.get("idCliente").add(new NotNullValidator())
                .add(new ClienteNaoProspectParaAtendimentoValidation())
                .value(parceiroIdentity);
        val.get("local").add(new NotNullValidator()).value(atendimento.getLocalAtendido());
        val.get("tipoAtendimento").add(new NotNullValidator()).value(ta);
        val.get("dataFim").add(new NotNullValidator()).add(new DateLargerValidator().larger(dadosAtendimentoTO.getDataFim())
                .setTimeLarger(dadosAtendimentoTO.getHoraFim())).value(dadosAtendimentoTO.getDataInicio());
        val.isValid(null);

        // Counts justifications already recorded for this visit; both rules below use this count.
        AtendimentoJustificativaQueryBuilder query = new AtendimentoJustificativaQueryBuilder();

        query.atendimento(atendimento.getPK());
        int qtdJust = query.getCount();
        if (ta != null) {
            //só pode prosseguir se justificativa for preenchida.
            if ((ta.getIdnSolicitaJustificativa() == 1 && qtdJust == 0)) {
                throw new LogicException("standard.atendimentov3.justificativa.obrigatoria", ta.getDescricao());
            }
        }


        // Second rule: a type flagged IdnJustSemPedido needs a justification when no order is
        // linked. Example: such a type, no order and zero justifications throws; with one linked
        // order it proceeds.
        boolean temPedidoVinculado = false;
        if (atendimento != null) {
            temPedidoVinculado = isAtendimentoComPedidoVinculado(atendimento.getPK());
        }

        if (!temPedidoVinculado && ta != null && (ta.getIdnJustSemPedido() == 1) && qtdJust == 0) {
            throw new LogicException("standard.atendimentov3.justificativa.obrigatoria");
        }

        IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        // With no end date in the TO, the current date and hour are used. Otherwise the TO's end
        // date and hour are copied as they are, which lets the user set a different end.
        if (dadosAtendimentoTO.getDataFim() == null) {
            atendimento.setDataFim(new Date());
            atendimento.setHoraFim(TimeUtils.timeToString(new Date(), "HH:mm:ss"));
        } else {
            atendimento.setDataFim(dadosAtendimentoTO.getDataFim());
            atendimento.setHoraFim(dadosAtendimentoTO.getHoraFim());
        }
        // The duration comes from the caller; it is not computed from the start and end stamps.
        atendimento.setTempoAtendimento(duracaoMilis);

        if (pontoGps != null) {
            IPontoGpsDao daoPontoGPS = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            PontoGps pg = daoPontoGPS.persist(pontoGps.parseEntity());
            // Only one slot is written per call: the general point when the type authenticates
            // DURANTE, the end point otherwise (including when the type is null).
            if (ta != null && ta.getQuandoAutenticar() == EQuandoAutenticar.DURANTE.getId()) {
                atendimento.setPontoGps(pg);
            } else {
                atendimento.setPontoGpsFinal(pg);
            }
        }
        // Validation comes before persisting, so a visit without a valid type is not stored with
        // an end date.
        validarCamposObrigatorios(atendimento);
        
        dao.persist(atendimento);
        if (imgCertificacao != null) {
            IAtendimentoImagemDAO daoImg = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
            AtendimentoImagem img = new AtendimentoImagem();
            img.setAtendimento(atendimento);
            img.setImagem(imgCertificacao);
            img.setIdnFimAtendimento((byte) 1);
            daoImg.persist(img);
        }
        // These follow-up steps run after the visit is persisted. If one of them throws, the
        // stored visit keeps its end date.
        gravaRota();
        // Closes every price survey the logged user has for this client and local by stamping
        // their end date and time.
        gravarListaPesquisaPreco(atendimento.getParceiroAtendido().getIdParceiro(), atendimento.getLocalAtendido().getIdLocal());

        // The lookup passes false and the result is checked for null; when no positivation service
        // is available this step is skipped.
        IAtualizarParceiroPositivacaoService parceiroPosService = ServiceManager.get(IAtualizarParceiroPositivacaoService.class, false);
        if (parceiroPosService != null) {
            Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(atendimento.getUsuario());
            Identity<LocalAggregate> localIdentity = Identity.createFrom(atendimento.getLocalAtendido());
            Identity<?> atendimentoIdentity = Identity.createFrom(atendimento);
            parceiroPosService.atualizarParceiroPositivacaoPorAtendimento(parceiroIdentity, localIdentity, atendimentoIdentity, usuarioIdentity, atendimento.getDataCadastro());
        }
    }

    @Override
    public Atendimento getAtendimento() {
        return atendimento;
    }

    /**
     * Builds the GPS certification data for a local and visit type: the allowed distance, plus the
     * headquarters coordinates when the local's area has headquarters points. Returns null when
     * the local or the type is not found.
     */
    @Override
    public AtendimentoCertificacaoTO getAtendimentoCertificacaoTO(Long idLocal, Long idTipoAtendimento)
            throws Exception {
        Local local = (Local) new LocalQueryBuilder().local(idLocal).getUniqueResult(false, true, false);
        TipoAtendimento tipoAtendimento = (TipoAtendimento) new TipoAtendimentoQueryBuilder().tipoAtendimento(idTipoAtendimento).getUniqueResult(false, true, false);
        AtendimentoCertificacaoTO atendimentoCertificacaoTO = null;
        if (local != null) {
            LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
            List<PontoGps> pontos;
            if (localArea != null && localArea.getPontoGpsAreaSede() != null) {
                pontos = localArea.getPontoGpsAreaSede().getPontoGpsList();
            } else {
                pontos = null;
            }

            // Cases: headquarters points exist, so the TO gets the first point's latitude,
            // longitude and altitude with the flag true; no points, so the TO gets only the
            // distance with the flag false.
            if (tipoAtendimento != null) {
                if (pontos != null && pontos.size() != 0) {
                    // Only the first point of the headquarters area is used.
                    PontoGps sede = pontos.get(0);
                    if (sede != null) {
                        atendimentoCertificacaoTO = new AtendimentoCertificacaoTO(tipoAtendimento.getDistanciaPermitidaGps(), null, (sede != null), sede.getLatitude(), sede.getLongitude(), sede.getAltitude());
                    }
                } else {
                    atendimentoCertificacaoTO = new AtendimentoCertificacaoTO(tipoAtendimento.getDistanciaPermitidaGps(), null, false);
                }

            }

        }

        return atendimentoCertificacaoTO;
    }

    /**
     * Resolves the screen configuration: the user's profile configuration, or the general default
     * (idnPadraoGeral = 1) when the profile has none or it is inactive. The agricultural screen is
     * stripped when the agricultural module is missing. The object is cached even when inactive,
     * so later calls do not query again and keep returning null.
     */
    @Override
    public AtendimentoConfig getAtendimentoConfig() throws Exception {
        if (configuracaoTelas == null) {
            IQueryBuilder query1 = new QueryBuilder(PerfilAcesso.class);
            // The profile is read from the thread-local user, so this has to run on a thread where
            // Sim3gThreadLocal holds the user.
            query1.field("idPerfilAcesso", Sim3gThreadLocal.getUsuario().getPerfilAcesso().getPK());
            PerfilAcesso p = (PerfilAcesso) query1.getUniqueResult(false, true, false);
            configuracaoTelas = p.getAtendimentoConfig();
            if (configuracaoTelas == null || configuracaoTelas.getIdnAtivo() == 0) {
                IQueryBuilder query2 = new QueryBuilder(AtendimentoConfig.class);
                query2.fieldByObject("idnPadraoGeral", (byte) 1);
                configuracaoTelas = (AtendimentoConfig) query2.getUniqueResult(false, true, false);
            }

            if (configuracaoTelas != null) {
                // Changes the cached entity: the AGRICOLA token is cut out of the order string
                // with a plain replace, leaving the surrounding separators, and the agricultural
                // display flag is cleared.
                if (!verificaClienteAgricola() && configuracaoTelas.getOrdem().contains(EAtendimentoTelas.AGRICOLA.toString())) {
                    configuracaoTelas.setOrdem(configuracaoTelas.getOrdem().replace(EAtendimentoTelas.AGRICOLA.toString(), ""));
                    configuracaoTelas.setIdnExibeAgricola((byte) 0);
                }

            }

        }
        // Only an active configuration is returned; an inactive one stays cached but the caller
        // gets null.
        return (configuracaoTelas != null && configuracaoTelas.getIdnAtivo() == 1 ? configuracaoTelas : null);
    }

    /**
     * True when the active profiles include the agricultural module.
     */
    private boolean verificaClienteAgricola() {
        return Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.AGRICOLA);
    }

    /**
     * Sends the route-link data to the route service. It prefers the service's own data and falls
     * back to dadosVinculados. Nothing happens when the service is missing or both sources are
     * empty.
     */
    private void gravaRota() throws Exception {
        IRotaAtendimentoService rs = ServiceManager.get(IRotaAtendimentoService.class, false);
        if (rs != null) {
            HashMap dados = rs.getDados();
            if (dados == null) {
                dados = dadosVinculados;
            }
            if (dados != null && dados.size() > 0) {
                rs.gravaDados(dados,
                        atendimento.getPK(), atendimento.getDataInicio(), atendimento.getHoraInicio());
            }
        }
    }

    /**
     * Builds the traffic-light status for a local. The query is (this client OR no client) AND
     * (this local OR no local) AND, when a user is known, (this user OR no user), limited to
     * active block types. A null idLocal skips the query and yields the green "VE" status.
     */
    @Override
    public SemaforoTO getSemaforo(Long idLocal) throws RepositoryException {
        List<BloqueioTO> bloqueioTOList = new ArrayList<>();
        if(idLocal != null) {
            Identity<LocalAggregate> localIdentity = new Identity<>(idLocal);


            BloqueioQueryBuilder andClienteLocal = BloqueioQueryBuilder.and();
            BloqueioQueryBuilder orLocal = BloqueioQueryBuilder.or();
            orLocal.local(localIdentity);
            orLocal.localNull();

            // SE NAO TIVER INFORMACAO DE CLIENTE VALE PARA TODOS
            BloqueioQueryBuilder orcliente = BloqueioQueryBuilder.or();
            // The client key comes from the cached initial data, so getDadosIniciaisAtendimento
            // must have run first.
            orcliente.cliente(dadosIniciais.getCliente().getPK());
            orcliente.clienteNull();

            andClienteLocal.add(orcliente);
            andClienteLocal.add(orLocal);

            Usuario usuario = Sim3gThreadLocal.getUsuario();
            if (usuario != null) {
                andClienteLocal.addQuery(BloqueioQueryBuilder.or().usuario(usuario.getIdUsuario()).usuarioNull());
            }

            andClienteLocal.somenteTipoBloqueioAtivos(true);

            bloqueioTOList = (new BloqueioEntityRepository()).pesquisar(andClienteLocal);

            // Custom blocks from an optional service are added to the list. A WSException from it
            // is only logged, so the status is then based on the database blocks alone.
            IBuscaBloqueiosCustomizadosService buscaBloqueioService = ServiceManager.get(IBuscaBloqueiosCustomizadosService.class, false);
            if (buscaBloqueioService != null) {
                try {
                    bloqueioTOList.addAll(buscaBloqueioService.buscarBloqueiosCliente(dadosIniciais.getCliente().getPK(), idLocal));
                } catch (WSException e) {
                    Log.getLogger(this.getClass()).error("Erro ao buscar bloqueios customizados");
                }
            }

        }
        return getSemaforoTOByListBloqueio(bloqueioTOList);
    }

    /**
     * Retorna o Semaforo pela lista de bloqueios. A regra que decide qual semaforo retornar é:
     * Se houver na lista um semaforo VM, o retorno automaticamente será VM.
     * Se não houver VM mas houver AM o retorno será AM.
     * Se não houver AM e VM o retorno sera VE( sem nada na lista de bloqueios)
     *
     * @return SemaforoTO
     */
    private SemaforoTO getSemaforoTOByListBloqueio(List<BloqueioTO> bloqueioTOList) {
        // Worked example: ["AM","VM","AM"] gives "VM" at the second item and stops; ["AM"] gives
        // "AM"; an empty or null list gives "VE". The full list is returned with the status in
        // every case.
        String sglSemaforo = "VE";
        if (bloqueioTOList != null) {
            for (BloqueioTO bloqueioTO : bloqueioTOList) {
                String semaforo = bloqueioTO.getSglSemaforo();
                if (semaforo.equals("VM")){
                    sglSemaforo = semaforo;
                    break;
                }else if (semaforo.equals("AM") && !sglSemaforo.equals("VM")){
                    sglSemaforo = semaforo;
                }
            }
        }

        return new SemaforoTO(sglSemaforo, bloqueioTOList);
    }

    /**
     * Creates the map on first use; keys already present are overwritten by the new values.
     */
    @Override
    public void putAllDadosVinculados(HashMap<String, Long> dadosVinculados) {
        if (this.dadosVinculados == null) {
            this.dadosVinculados = new HashMap<>();
        }
        this.dadosVinculados.putAll(dadosVinculados);
    }

    /**
     * Only updates IDLOCAL when the map already has entries, so it does nothing before
     * putAllDadosVinculados has run.
     */
    @Override
    public void alterarLocalDadosVinculados(Long idLocal) {
        if (dadosVinculados != null && dadosVinculados.size() > 0) {
            dadosVinculados.put("IDLOCAL", idLocal);
        }
    }

    /**
     * Loads the visit by key and reports whether its order list is non-empty; the visit has to
     * exist for this to work.
     */
    @Override
    public boolean isAtendimentoComPedidoVinculado(Long idAtendimento) throws Exception {
        Atendimento att = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento);
        return (att.getPedidoList() != null && att.getPedidoList().size() > 0);
    }

    /**
     * Returns true as soon as one of the user's unfinished visits that started by now has a start
     * date-time before now, or a start hour earlier than the current hour. Returns false when none
     * qualify.
     */
    @Override
    public boolean isAtendimentosNaoFinalizados(long idUsuario) throws Exception {
        boolean temNaoFinalizado = true;
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
        Date dataAtualPesquisa = Calendar.getInstance().getTime();
        dataAtualPesquisa = DateUtil.corrigeHorario(dataAtualPesquisa);
        query.usuario(idUsuario);
        query.naoFinalizado();
        query.inicioLE(dataAtualPesquisa);
        List<Atendimento> atendimentos = query.getLista();
        for (Atendimento atendimento : atendimentos) {
            // Example: a visit started yesterday at 23:00 counts because its combined start is
            // before now; a visit today at 10:00:00 checked at 09:30 counts neither by date-time
            // nor by hour.
            LocalTime horaInicioAtendimento = DateTimeUtils.newHourWithSeconds(atendimento.getHoraInicio());
            LocalDateTime dataInicioAtendimento = DateTimeUtils.newDateTime(atendimento.getDataInicio());
            dataInicioAtendimento = DateTimeUtils.newDateTime(dataInicioAtendimento, horaInicioAtendimento);

            LocalDateTime dataAtual = DateTimeUtils.newDateTime();
            LocalTime horaAtual = DateTimeUtils.newHourWithSeconds(dataAtual);

            // data inicio atendimento menor que a data de agora
            // ou hora de agora maior que a hora inicio atendimento
            if (dataInicioAtendimento.isBefore(dataAtual) || horaAtual.isAfter(horaInicioAtendimento)) {
                // existe atendimentos não finalizados
                return temNaoFinalizado;
            }
        }
        // Reached only when no unfinished visit met the test above.
        temNaoFinalizado = false;
        return temNaoFinalizado;
    }

    @Override
    public List<LimiteCreditoConsultaTO> buscaLimitesCredito(long idLocal, long idUsuario, long idParceiro) throws Exception {
        return AtendimentoLogic.buscaLimitesCredito(idLocal, idUsuario, idParceiro);
    }

    @Override
    public List<Viagem> buscaViagens(long idLocal, long idUsuario, long idParceiro) throws Exception {
        return AtendimentoLogic.buscaViagens(idLocal, idUsuario, idParceiro);
    }

    @Override
    public List<LimiteCreditoMovimentoConsultaTO> buscaMovimentoLimiteCredito(long idLimiteCredito) throws Exception {
        return AtendimentoLogic.buscaMovimentoLimiteCredito(idLimiteCredito);
    }

    /**
     * Creates a fresh repository, clears its cache and loads the titles, passing the partner first
     * and the local second. The readers below filter this loaded set by title type.
     */
    @Override
    public void buscaTitulosFinanceiros(long local, long parceiro) throws Exception {
        financeiroRepo = new FinanceiroTituloEntityRepository();
        financeiroRepo.clearCacheTitulos();
        financeiroRepo.getTitulosFinanceiros(parceiro, local);
    }

    /**
     * Needs buscaTitulosFinanceiros to have run on this instance; it reads the overdue subset from
     * that repository.
     */
    @Override
    public FinanceiroTituloListaTO buscaTitulosVencidos() throws Exception {
        return financeiroRepo.getFinanceiroTitulos(FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_VENCIDOS.toString());
    }

    @Override
    public FinanceiroTituloListaTO buscaTitulosAVencer() throws Exception {
        return financeiroRepo.getFinanceiroTitulos(FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_A_VENCER.toString());
    }

    @Override
    public FinanceiroTituloListaTO buscaTitulosPagos() throws Exception {
        return financeiroRepo.getFinanceiroTitulos(FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_PAGOS.toString());
    }

    @Override
    public FinanceiroTituloListaTO buscaTitulosCredito() throws Exception {
        return financeiroRepo.getFinanceiroTitulos(FinanceiroTituloEntityRepository.ETipoTitulo.TITULOS_CREDITO.toString());
    }

    /**
     * Clears the image and thumbnail bytes on the caller's object before persisting, so only the
     * record itself is saved. Then it rebuilds the image cache from the current visit's id, not
     * from the id inside img.
     */
    @Override
    public AtendimentoImagem adicionaImgAtendimento(AtendimentoImagem img) throws Exception {
        new DAOFactory();
        IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);

        // imagem e miniatura não são gravadas junto com o registro
        img.setImagem(null);
        img.setMiniatura(null);
        AtendimentoImagem retorno = dao.persist(img);

        atualizaListaImagensDoAtendimento(atendimento.getIdAtendimento());

        return retorno;
    }

    /**
     * Replaces the cached image that has the same key, or appends it when no key matches. Does
     * nothing while the cache has not been loaded (null). Example: cache keys [5,7] and an image
     * with key 7 replace index 1.
     */
    @Override
    public void atualizaListaImagensAtendimento(ImagemTO imagem) {
        int position = -1;

        if (this.imagensAtendimento != null) {
            for (int i = 0; i < this.imagensAtendimento.size(); i++) {
                if (imagensAtendimento.get(i).getPk() == imagem.getPk()) {
                    position = i;
                    break;
                }
            }

            if (position > -1) {
                this.imagensAtendimento.set(position, imagem);
            } else {
                this.imagensAtendimento.add(imagem);
            }
        }
    }

    /**
     * Reloads the cache from the database first, so earlier changes kept only in memory are
     * dropped. It then copies the flag and caption onto the first cached image whose image id or
     * key matches, persists it, and stops.
     */
    @Override
    public void atualizaLegendaImagem(ImagemTO imagem) throws Exception {
        IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
        atualizaListaImagensDoAtendimento(getAtendimento().getIdAtendimento());
        for (ImagemTO to : this.imagensAtendimento) {
            // The match accepts either the image id or the record key of the incoming image, so
            // callers may send either kind of identifier.
            if (to.getIdImagemId().longValue() == imagem.getPk() || imagem.getPk() == to.getPk()) {
                to.setFlag(imagem.getFlag());
                to.setLegenda(imagem.getLegenda());
                dao.persist(to.parseEntity(this.atendimento));
                break;
            }
        }
    }

    /**
     * Persists a standalone Imagem and returns the saved entity.
     */
    @Override
    public Imagem adicionaImgImagem(Imagem img) throws Exception {
        new DAOFactory();
        IImagemDAO dao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        Imagem retorno = dao.persist(img);

        return retorno;
    }

    /**
     * Loads the cache on first use; later calls return it even if a different visit id is passed.
     */
    @Override
    public List<ImagemTO> getImagensDoAtendimento(Long idAtendimento) throws Exception {
        if (imagensAtendimento == null) {
            atualizaListaImagensDoAtendimento(idAtendimento);
        }
        return imagensAtendimento;
    }

    /**
     * Rebuilds the cache with this visit's images that carry at least one of the screen,
     * priority-action or competitor-action flags. The OR group is added to the visit filter, so
     * images with none of these flags, such as start and end certifications, are left out.
     */
    @Override
    public void atualizaListaImagensDoAtendimento(Long idAtendimento) throws Exception {
        imagensAtendimento = new ArrayList<>(0);

        IQueryBuilder query = new QueryBuilder(AtendimentoImagem.class);
        IQueryBuilder or = new QueryBuilder(AtendimentoImagem.class, IRestriction.OR);

        query.field("atendimento.idAtendimento", idAtendimento);

        or.fieldByObject("idnTelaImg", (byte) 1);
        or.fieldByObject("idnPrioridadeAcao", (byte) 1);
        or.fieldByObject("idnAcaoConcorrencia", (byte) 1);

        query.addQuery(or);

        List<AtendimentoImagem> list = query.getLista();
        for (AtendimentoImagem img : list) {
            imagensAtendimento.add(new ImagemTO(img));
        }

    }

    /**
     * Loads the visit's priority-action images and makes them the aggregate's working list, which
     * gravaImagensPrioridade later reads.
     */
    @Override
    public List<ImagemTO> getImagensPrioridade(Long idAtendimento) throws Exception {
        imagensPrioridade = new ArrayList<>(0);

        IQueryBuilder query = new QueryBuilder(AtendimentoImagem.class);

        query.field("atendimento.idAtendimento", idAtendimento);
        query.fieldByObject("idnPrioridadeAcao", (byte) 1);

        List<AtendimentoImagem> list = query.getLista();
        for (AtendimentoImagem img : list) {
            imagensPrioridade.add(new ImagemTO(img));
        }
        atendimentoImagemGenericAggregate.setListAtualizada(imagensPrioridade);
        return imagensPrioridade;
    }

    /**
     * Loads the visit's competitor-action images and makes them the aggregate's working list for
     * gravaImagensAcaoConcorrencia.
     */
    @Override
    public List<ImagemTO> getImagensAcaoConcorrencia(Long idAtendimento) throws Exception {
        imagensAcaoConcorrencia = new ArrayList<>(0);

        IQueryBuilder query = new QueryBuilder(AtendimentoImagem.class);

        query.field("atendimento.idAtendimento", idAtendimento);
        query.fieldByObject("idnAcaoConcorrencia", (byte) 1);

        List<AtendimentoImagem> list = query.getLista();
        for (AtendimentoImagem img : list) {
            imagensAcaoConcorrencia.add(new ImagemTO(img));
        }
        atendimentoImagemGenericAggregate.setListAtualizada(imagensAcaoConcorrencia);

        return imagensAcaoConcorrencia;
    }

    /**
     * Loads the images of one rupture record and makes them the aggregate's working list. Each TO
     * uses the row key both as its key and as its image id, and takes the rupture type from the
     * joined record.
     */
    @Override
    public List<ImagemTO> getImagensRuptura(Long idAtendimentoRuptura) throws Exception {
        imagensRuptura = new ArrayList<>(0);

        IQueryBuilder query = new QueryBuilder(AtendimentoRupturaImg.class);
        query.field("atendimentoRuptura.idAtendimentoRuptura", idAtendimentoRuptura);

        List<AtendimentoRupturaImg> list = query.getLista();
        for (AtendimentoRupturaImg img : list) {
            ImagemTO to = new ImagemTO();
            to.setPk(img.getPK());
            to.setIdImagemId(img.getPK());
            to.setIdAtenTipoRuptura(img.getAtendimentoRuptura().getTipoProdutoRuptura().getIdTipoProdutoRuptura());
            to.setImagem(img.getImagem());

            imagensRuptura.add(to);
        }
        atendimentoImagemGenericAggregate.setListAtualizada(imagensRuptura);

        return imagensRuptura;
    }

    /**
     * All four aggregate accessors return the same list, whatever kind of image was last loaded
     * into it.
     */
    @Override
    public List<ImagemTO> getListaImagensPrioridadeAtualizadas() throws Exception {
        return atendimentoImagemGenericAggregate.getListImagens();
    }

    @Override
    public List<ImagemTO> getListaImagensConcorrenciaAtualizadas() throws Exception {
        return atendimentoImagemGenericAggregate.getListImagens();
    }

    @Override
    public List<ImagemTO> getListaImagensRuptura() throws Exception {
        return atendimentoImagemGenericAggregate.getListImagens();
    }

    @Override
    public List<ImagemTO> getListaAtendimentoImagemGenericAggregate() throws Exception {
        return atendimentoImagemGenericAggregate.getListImagens();
    }

    /**
     * Applies the staged changes. Flag 0 entries are skipped. New entries (key 0) are inserted
     * unless flagged removed. Stored entries are deleted when flagged removed and saved again when
     * flagged edited. Inserts and edits set the priority-action flag and clear the image reference
     * before persisting.
     */
    @Override
    public void gravaImagensPrioridade() throws Exception {
        IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
        List<ImagemTO> imagens = atendimentoImagemGenericAggregate.getListImagens();
        for (ImagemTO img : imagens) {
            if (img.getFlag() != 0) {
                // A new entry that was added and then removed before saving has no row, so it is
                // simply skipped.
                if (img.getPk() == 0L) {
                    if (img.getFlag() != ImagemTO.FLAG_REMOVIDO) {
                        AtendimentoImagem entity = img.parseEntity(this.atendimento);
                        entity.setIdnPrioridadeAcao((byte) 1);
                        entity.setIdImagem(null);
                        dao.persist(entity);
                    }
                } else {
                    if (img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
                        AtendimentoImagem entity = img.parseEntity(this.atendimento);
                        dao.remove(entity);
                    } else if (img.getFlag() == ImagemTO.FLAG_EDITADO) {
                        AtendimentoImagem entity = img.parseEntity(this.atendimento);
                        entity.setIdnPrioridadeAcao((byte) 1);
                        entity.setIdImagem(null);
                        dao.persist(entity);
                    }
                }
            }
        }
    }

    /**
     * Same rules as gravaImagensPrioridade, but inserts and edits set the competitor-action flag
     * instead.
     */
    @Override
    public void gravaImagensAcaoConcorrencia() throws Exception {
        IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
        List<ImagemTO> imagens = atendimentoImagemGenericAggregate.getListImagens();
        for (ImagemTO img : imagens) {
            if (img.getFlag() != 0) {
                if (img.getPk() == 0L) {
                    if (img.getFlag() != ImagemTO.FLAG_REMOVIDO) {
                        AtendimentoImagem entity = img.parseEntity(this.atendimento);
                        entity.setIdnAcaoConcorrencia((byte) 1);
                        entity.setIdImagem(null);
                        dao.persist(entity);
                    }
                } else {
                    if (img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
                        AtendimentoImagem entity = img.parseEntity(this.atendimento);
                        dao.remove(entity);
                    } else if (img.getFlag() == ImagemTO.FLAG_EDITADO) {
                        AtendimentoImagem entity = img.parseEntity(this.atendimento);
                        entity.setIdnAcaoConcorrencia((byte) 1);
                        entity.setIdImagem(null);
                        dao.persist(entity);
                    }
                }
            }
        }
    }

    /**
     * Same add/remove/edit rules, written as rupture image rows. Inserts and edits are first
     * tagged with the given rupture type id.
     */
    @Override
    public void gravaImagensRuptura(long idAtendTipoRuptura) throws Exception {
        IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);

        List<ImagemTO> imagens = atendimentoImagemGenericAggregate.getListImagens();
        for (ImagemTO img : imagens) {
            if (img.getFlag() != 0) {
                if (img.getPk() == 0L) {
                    if (img.getFlag() != ImagemTO.FLAG_REMOVIDO) {
                        img.setIdAtenTipoRuptura(idAtendTipoRuptura);
                        AtendimentoRupturaImg entity = img.parseEntityRuptura(atendimento);
                        dao.persist(entity);
                    }
                } else {
                    if (img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
                        AtendimentoRupturaImg entity = img.parseEntityRuptura(this.atendimento);
                        dao.remove(entity);
                    } else if (img.getFlag() == ImagemTO.FLAG_EDITADO) {
                        img.setIdAtenTipoRuptura(idAtendTipoRuptura);
                        AtendimentoRupturaImg entity = img.parseEntityRuptura(this.atendimento);
                        dao.persist(entity);
                    }
                }
            }
        }
    }

    /**
     * Marks the given ids as removed in the aggregate, so the next gravaImagens* call deletes or
     * skips them.
     */
    @Override
    public void setFlagRemovido(Set<Long> idsRemovidos) {
        this.atendimentoImagemGenericAggregate.setFlagRemovidos(idsRemovidos);
    }

    /**
     * Rows are chosen by image id alone. idAtendimento is only used to rebuild the cache at the
     * end. For each row, the linked Imagem is deleted before the row itself.
     */
    @Override
    public void removerImagensAtendimento(Long idAtendimento, Set<Long> idsImagens) throws Exception {
        List<AtendimentoImagem> imagens = new QueryBuilder(AtendimentoImagem.class).in("idImagem", idsImagens).getLista();
        new DAOFactory();
        IAtendimentoImagemDAO daoaimg = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
        new DAOFactory();
        IImagemDAO daoimagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        for (AtendimentoImagem aimg : imagens) {
            if (aimg != null) {
                daoimagem.remove(aimg.getIdImagem());
            }
            daoaimg.remove(aimg);
        }

        atualizaListaImagensDoAtendimento(idAtendimento);
    }

    /**
     * Loads the locals on first use; later calls return that list even with other ids.
     */
    @Override
    public List<Local> getLocaisDoCliente(long idCliente, long idUsuario) throws DAOException {
        if (locais == null) {
            atualizaLocais(idCliente, idUsuario);
        }
        return locais;
    }

    /**
     * Sorts locals by description, using the key to break ties so that locals with the same name
     * keep a fixed order. Example: ("Loja", 9) and ("Loja", 4) sort as 4 then 9.
     */
    @Override
    public List<Local> atualizaLocais(long idCliente, long idUsuario) throws DAOException {
        locais = AtendimentoLogic.buscaLocaisCliente(idCliente, idUsuario);
        Collections.sort(locais, new Comparator<Local>() {

            @Override
            public int compare(Local o1, Local o2) {
                int indice = o1.getDescricao().compareTo(o2.getDescricao());
                if (indice == 0) {
                    indice = Long.compare(o1.getPK(), o2.getPK());
                }
                return indice;
            }
        });

        return locais;
    }

    @Override
    public ContadoresVendaTO buscaContadoresVenda(Date dataInicio, Date dataFim, Set<Long> idLocal, long idUsuario, long idParceiro) throws Exception {
        return AtendimentoLogic.buscaContadoresVenda(dataInicio, dataFim, idLocal, idUsuario, idParceiro);
    }

    /**
     * Reads the overdue-title alert switch from the parameter service, defaulting to false when it
     * is not set.
     */
    @Override
    public boolean buscaTitulosVencidoParametro() throws WSException {
        return ServiceManager.get(IGetParam.class).getBoolean("sim3gm.atendimento.idnExibeAlertaTituloVencido", false);
    }

    @Override
    public ContadoresAtendimentoTO buscaContadoresAtendimento(Date dataInicio, Date dataFim, Set<Long> idLocal, long idUsuario, long idParceiro) throws Exception {
        return AtendimentoLogic.buscaContadoresAtendimento(dataInicio, dataFim, idLocal, idUsuario, idParceiro);
    }

    @Override
    public PontoGpsTO getPontoSede(long idLocal) throws Exception {
        return (PontoGpsTO) AtendimentoLogic.getPontoSede(idLocal);
    }

    @Override
    public List<ComboTO> getTipoJustificativas() throws DAOException {
        return JustificativaLogic.buscarTiposJustificativas();
    }

    @Override
    public List<AtendimentoJustificativaTO> getDadosIniciaisJustificativas() throws DAOException {
        // Without a visit there are no saved justifications, so an empty list is returned.
        return (atendimento != null) ? JustificativaLogic.buscarJustificativasPorAtendimento(atendimento.getIdAtendimento()) : new ArrayList<AtendimentoJustificativaTO>();
    }

    /**
     * Justifications are written at once. The observation is only set on the in-memory visit and
     * reaches the database with the visit's next persist, for example in finalizar.
     */
    @Override
    public void gravarJustificativas(List<AtendimentoJustificativaTO> list, String observacao) throws Exception {
        JustificativaLogic.gravarJustificativas(list, observacao, atendimento.getIdAtendimento());
        atendimento.setObservacao(observacao);
    }

    @Override
    public List<ContatoTO> getDadosContatos(long idLocal, long idCliente) throws RepositoryException {

        return ContatosLogic.buscarDadosContato(idLocal, idCliente);
    }

    @Override
    public DadosIniciaisPesquisaListagemTO getPesquisas(long idCliente, long idLocal, long idUsuario) throws Exception {
        return AtendimentoLogic.getDadosIniciaisPesquisaListagemTO("0", idCliente, idLocal, true, idUsuario);
    }

    @Override
    public List<ImagemTO> getImagensTempList() {
        return imagensTempList;
    }

    @Override
    public void setImagensTempList(List<ImagemTO> imagensTempList) {

    }

    @Override
    public void definirLocalizacaoComoPontoSede(double latitude, double longitude, double altitude, long idLocal) throws Exception {
        AtendimentoLogic.definirPontoSede(latitude, longitude, altitude, idLocal);
    }

    /**
     * Returns the active priority actions linked to the logged user's access profile, sorted by
     * their order value ascending.
     */
    @Override
    public List<PrioridadeAcao> buscaPrioridadeAcao() throws Exception {
        Usuario user = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuarioLogado.longValue());
        QueryBuilder query = new QueryBuilder(PrioridadeAcaoPerfAcesso.class);
        query.field("perfilAcesso.idPerfilAcesso", user.getPerfilAcesso().getPK());
        List<PrioridadeAcaoPerfAcesso> prioridadePerfilList = query.getLista();
        List<PrioridadeAcao> retorno = new ArrayList<>();
        for (PrioridadeAcaoPerfAcesso pa : prioridadePerfilList) {
            PrioridadeAcao prioridadeAcao = pa.getPrioridadeAcao();
            if (prioridadeAcao.getIdnAtivo() == 1) {
                retorno.add(prioridadeAcao);
            }

        }
        Collections.sort(retorno, new Comparator<PrioridadeAcao>() {

            @Override
            public int compare(PrioridadeAcao o1, PrioridadeAcao o2) {
                return Long.compare(o1.getOrdem(), o2.getOrdem());
            }
        });

        return retorno;
    }

    /**
     * Lists the priority actions linked to a visit; a null visit gives an empty list.
     */
    @Override
    public List<AtendimentoPriAcao> buscaAtendimentoPriAcao(Atendimento atendimento) throws Exception {
        List lista;
        if (atendimento != null) {
            IQueryBuilder query = new QueryBuilder(AtendimentoPriAcao.class);
            query.field("atendimento.idAtendimento", atendimento.getPK());
            lista = query.getLista();
        } else {
            lista = new ArrayList<>(0);
        }
        return lista;
    }

    /**
     * Links a priority action to a visit with a new link row.
     */
    @Override
    public void adicionaPrioridadeAcao(Atendimento atendimento, PrioridadeAcao prioridadeAcao) throws Exception {
        AtendimentoPriAcao apa = new AtendimentoPriAcao();
        apa.setAtendimento(atendimento);
        apa.setPrioridadeAcao(prioridadeAcao);
        DAOFactory.getDao(AtendimentoPriAcao.class).persist(apa);
    }

    /**
     * Finds the single link row for this visit and priority action and deletes it.
     */
    @Override
    public void removePrioridadeAcao(Atendimento atendimento, PrioridadeAcao prioridadeAcao) throws Exception {
        IQueryBuilder query = new QueryBuilder(AtendimentoPriAcao.class);
        query.field("atendimento.idAtendimento", atendimento.getPK());
        query.field("prioridadeAcao.idPrioridadeAcao", prioridadeAcao.getPK());
        AtendimentoPriAcao apa = (AtendimentoPriAcao) query.getUniqueResult(false, true, false);
        DAOFactory.getDao(AtendimentoPriAcao.class).remove(apa);
    }

    /**
     * Returns the active competitor actions sorted by their order value ascending.
     */
    @Override
    public List<AcaoConcorrencia> buscaAcaoConcorrencia() throws Exception {
        IQueryBuilder query = new QueryBuilder(AcaoConcorrencia.class);
        query.somenteAtivos();
        List<AcaoConcorrencia> retorno = query.getLista();

        Collections.sort(retorno, new Comparator<AcaoConcorrencia>() {

            @Override
            public int compare(AcaoConcorrencia o1, AcaoConcorrencia o2) {
                return new Long(o1.getOrdem()).compareTo(new Long(o2.getOrdem()));
            }
        });
        return retorno;
    }

    /**
     * Lists the competitor-action links of a visit; a null visit gives an empty list.
     */
    @Override
    public List<AtendimentoAcaoCon> buscaAtendimentoAcaoCon(Atendimento atendimento) throws Exception {
        List lista;
        if (atendimento != null) {
            IQueryBuilder query = new QueryBuilder(AtendimentoAcaoCon.class);
            query.field("atendimento.idAtendimento", atendimento.getPK());
            lista = query.getLista();
        } else {
            lista = new ArrayList<>(0);
        }
        return lista;
    }

    /**
     * Links a competitor action to a visit with a new link row.
     */
    @Override
    public void adicionaAcaoConcorrencia(Atendimento atendimento, AcaoConcorrencia acaoConc) throws Exception {
        AtendimentoAcaoCon apa = new AtendimentoAcaoCon();
        apa.setAtendimento(atendimento);
        apa.setAcaoConcorrencia(acaoConc);
        DAOFactory.getDao(AtendimentoAcaoCon.class).persist(apa);
    }

    /**
     * Finds the single link row for this visit and competitor action and deletes it.
     */
    @Override
    public void removeAcaoConcorrencia(Atendimento atendimento, AcaoConcorrencia acaoConc) throws Exception {
        IQueryBuilder query = new QueryBuilder(AtendimentoAcaoCon.class);
        query.field("atendimento.idAtendimento", atendimento.getPK());
        query.field("acaoConcorrencia.idAcaoConcorrencia", acaoConc.getPK());
        AtendimentoAcaoCon apa = (AtendimentoAcaoCon) query.getUniqueResult(false, true, false);
        DAOFactory.getDao(AtendimentoAcaoCon.class).remove(apa);
    }

    @Override
    public String buscaCodigoProdutoPorId(Long idProduto) throws DAOException {
        Identity<ProdutoAggregate> prodIdentity = Identity.createFrom(idProduto);
        ProdutoQueryBuilder query = new ProdutoQueryBuilder();
        query.produto(prodIdentity);
        List<Produto> produtos = query.getLista();
        // Returns the first match's code, or an empty string when the product is not found.
        return produtos != null && !produtos.isEmpty() && produtos.get(0) != null ? produtos.get(0).getCodigo() : "";
    }

    /**
     * Builds the product summaries on first use; call atualizaProdutos to rebuild them.
     */
    @Override
    public ArrayList<ProdutoResumoTO> buscaProdutos() throws DAOException {
        if (produtosPromotor == null) {
            atualizaProdutos();
        }
        return produtosPromotor;
    }

    /**
     * Builds summaries for every active product: code, description, default unit and the units
     * offered through its packaging. The packaging is fetched in one query for all products. The
     * result is sorted by ProdutoResumoTO's natural order and cached in produtosPromotor.
     */
    public ArrayList<ProdutoResumoTO> atualizaProdutos() throws DAOException {
        produtosPromotor = new ArrayList<>(0);
        IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        List<Produto> produtos = dao.getListAtivos();

        Set<Long> idProdutos = dao.getIdSet(produtos);

        /**
         * Busca informações da embalagem para
         * saber unidade medida vinculada a embalagem
         */
        Map<Long, Map<Long, ProdutoEmbalagem>> embalagemMap = buscarEmbalagemMap(idProdutos);

        for (Produto prd : produtos) {
            UnidadeMedidaTO unidadeMedida = null;

            if (prd.getUnidadeMedidaPadrao() != null) {
                UnidadeMedida un = prd.getUnidadeMedidaPadrao();
                unidadeMedida = new UnidadeMedidaTO();
                unidadeMedida.setDescricao(un.getDescricao());
                unidadeMedida.setPk(un.getPK());
                unidadeMedida.setSglUnidadeMedida(un.getSglUnidadeMedida());
            }

            ProdutoResumoTO produtoResumoTO = new ProdutoResumoTO(prd.getPK(), prd.getCodigo(), prd.getDescricao(), unidadeMedida);

            // Units come from the packaging map, or from the product itself when the map has no
            // entry for it; see getUnidadeMedidaListTODoProduto.
            produtoResumoTO.setUnidadeMedidaList(getUnidadeMedidaListTODoProduto(prd, embalagemMap));

            produtosPromotor.add(produtoResumoTO);
        }

        Collections.sort(produtosPromotor);

        return produtosPromotor;
    }

    /**
     * Returns active products as combos, minus the ids in the exclusion set, sorted by
     * description. Filtering works on a copy, so the cache keeps every product. Example: cache
     * {1:"Arroz",2:"Feijão",3:"Açúcar"} and exclusion {2} give ["Arroz","Açúcar"], because
     * compareTo orders 'r' before 'ç'.
     */
    @Override
    public List buscaComboTOListProdutos(Set<Long> idsProdutos) throws DAOException {
        if (mapProdutos == null) {
            mapProdutos = new HashMap<>(0);
            ProdutoQueryBuilder query = new ProdutoQueryBuilder();
            query.somenteAtivos();
            List<Produto> list = query.getLista();
            for (Produto p : list) {
                ComboTO combo = new ComboTO(p.getPK(), p.getDescricao());
                combo.setHasIcon(false);
                mapProdutos.put(new Long(p.getPK()), combo);
            }
        }
        HashMap<Long, ComboTO> filtrados = new HashMap<>(mapProdutos);
        if (idsProdutos != null) {
            for (Long id : idsProdutos) {
                filtrados.remove(id);
            }
        }
        List<ComboTO> retorno = new ArrayList<>(filtrados.values());
        Collections.sort(retorno, new Comparator<ComboTO>() {

            @Override
            public int compare(ComboTO o1, ComboTO o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });
        return retorno;
    }

    /**
     * Same as buscaComboTOListProdutos, with labels built from code, additional code and
     * description.
     */
    @Override
    public List buscaComboTOListProdutosItens(Set<Long> idsProdutos) throws DAOException {
        if (mapProdutosItens == null) {
            mapProdutosItens = new HashMap<>(0);
            ProdutoQueryBuilder query = new ProdutoQueryBuilder();
            query.somenteAtivos();
            List<Produto> list = query.getLista();
            for (Produto p : list) {
                // Each code part is added with " - " only when it is not null. Example: code "10",
                // no additional code, description "Sabão" gives "10 - Sabão".
                String descricao = "";
                if (p.getCodigo() != null) {
                    descricao += p.getCodigo() + " - ";
                }
                if (p.getCodigoAdicional() != null) {
                    descricao += p.getCodigoAdicional() + " - ";
                }
                descricao += p.getDescricao();
                ComboTO combo = new ComboTO(p.getPK(), descricao);
                combo.setHasIcon(false);
                mapProdutosItens.put(new Long(p.getPK()), combo);
            }
        }
        HashMap<Long, ComboTO> filtrados = new HashMap<>(mapProdutosItens);
        if (idsProdutos != null) {
            for (Long id : idsProdutos) {
                filtrados.remove(id);
            }
        }
        List<ComboTO> retorno = new ArrayList<>(filtrados.values());
        Collections.sort(retorno, new Comparator<ComboTO>() {
            @Override
            public int compare(ComboTO o1, ComboTO o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });
        return retorno;
    }

    /**
     * Busca todas as ProdutoEmbalagem vinculadas a um produto e unidadeMedida
     *
     * @return Map<Produto, Map<UnidadeMedida , ProdutoEmbalagem>>
     * @throws DAOException
     */
    public Map<Long, Map<Long, ProdutoEmbalagem>> buscarEmbalagemMap(Set<Long> idProdutos) throws DAOException {

        // Maps product id to (unit id to packaging). It keeps only packaging whose Embalagem is
        // active and that is marked for display, and drops packaging without a unit. When two
        // packagings share a unit, the later one in the result wins. A null or empty id set
        // returns an empty map without querying.
        Map<Long, Map<Long, ProdutoEmbalagem>> mapEmbalagem = new HashMap<>();

        if (idProdutos == null || idProdutos.size() == 0) {

            return mapEmbalagem;
        }

        ProdutoEmbalagemQueryBuilder query = ProdutoEmbalagemQueryBuilder.and();
        query.produtos(idProdutos);

        List<ProdutoEmbalagem> produtoEmbalagemList = query.getLista();

        for (ProdutoEmbalagem pe : produtoEmbalagemList) {
            long idProduto = pe.getProduto().getIdProduto();

            Embalagem embalagem = pe.getEmbalagem();

            boolean ativo = embalagem.getIdnAtivo() == 1;

            boolean exibeEmbalagem = pe.getIdnExibeEmbalagem() == 1;

            if (ativo && exibeEmbalagem) {

                Map<Long, ProdutoEmbalagem> unidadeMedidaMap = mapEmbalagem.get(idProduto);

                // A new inner map is only stored in the outer map once a unit is found, so
                // products without qualifying packaging get no entry.
                if (unidadeMedidaMap == null) {
                    unidadeMedidaMap = new HashMap<>();
                }

                UnidadeMedida unidadeMedida = embalagem.getUnidadeMedida();

                if (unidadeMedida != null) {
                    unidadeMedidaMap.put(unidadeMedida.getIdUnidadeMedida(), pe);
                    mapEmbalagem.put(idProduto, unidadeMedidaMap);
                }

            }

        }

        return mapEmbalagem;
    }

    /**
     * Picks the unit source: the product's filtered map entry when there is one, otherwise the
     * product's own packaging list. That list is not filtered by active or display flags.
     */
    public List<UnidadeMedidaTO> getUnidadeMedidaListTODoProduto(Produto produto, Map<Long, Map<Long, ProdutoEmbalagem>> embalagemMap) {
        List<UnidadeMedidaTO> unidadeMedidaTOList = new ArrayList<>();
        List<ProdutoEmbalagem> produtoEmbalagemList;

        if (embalagemMap == null) {
            produtoEmbalagemList = produto.getProdutoEmbalagemList();

        } else {
            Map<Long, ProdutoEmbalagem> map = embalagemMap.get(produto.getIdProduto());
            if (map != null) {
                produtoEmbalagemList = new ArrayList<>(map.values());
            } else {
                produtoEmbalagemList = produto.getProdutoEmbalagemList();
            }
        }

        // With packaging, one unit is added per packaging. Without it, the sales unit is used,
        // then the default unit. Example: no packaging, no sales unit, default unit "UN" gives
        // ["UN"]; with no default unit either, the list is empty.
        if (produtoEmbalagemList != null && produtoEmbalagemList.size() != 0) {
            for (ProdutoEmbalagem produtoEmbalagem : produtoEmbalagemList) {
                UnidadeMedida unidadeMedida = produtoEmbalagem.getEmbalagem().getUnidadeMedida();
                unidadeMedidaTOList.add(getUnidadeMedidaTOFromUnidadeMedida(unidadeMedida));
            }
        } else {
            UnidadeMedida unidadeMedida = produto.getUnidadeMedidaVenda();
            if (unidadeMedida == null) {
                unidadeMedida = produto.getUnidadeMedidaPadrao();
                if (unidadeMedida == null) {
                    unidadeMedidaTOList = new ArrayList<>(0);
                    return unidadeMedidaTOList;
                }
            }
            unidadeMedidaTOList.add(getUnidadeMedidaTOFromUnidadeMedida(unidadeMedida));

        }
        return unidadeMedidaTOList;
    }

    /**
     * Copies a unit into a TO. The persisted flag mirrors the active flag, and the unit type combo
     * reuses the unit's own key as its id.
     */
    private UnidadeMedidaTO getUnidadeMedidaTOFromUnidadeMedida(UnidadeMedida unidadeMedida) {
        UnidadeMedidaTO to = new UnidadeMedidaTO();
        to.setCodigo(unidadeMedida.getCodigo());
        to.setDescricao(unidadeMedida.getDescricao());
        to.setDisponivelParaCota(unidadeMedida.getIdnDisponivelParaCota());
        to.setId(unidadeMedida.getIdUnidadeMedida());
        to.setIdnAtivo(unidadeMedida.getIdnAtivo());
        to.setIdnPersistido(unidadeMedida.getIdnAtivo() == 1);
        to.setPk(unidadeMedida.getPK());
        to.setSglTipoUnidadeMedida(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getSglTipoUnidadeMedida()));
        to.setSglUnidadeMedida(unidadeMedida.getSglUnidadeMedida());
        return to;
    }

    /**
     * Saves a validity record and writes the generated key back into the TO.
     */
    @Override
    public ProdutoValidadeTO addProdutoValidade(ProdutoValidadeTO to) throws Exception {
        IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
        // Only new records (id 0) get an alert date and a duplicate check; edits skip both.
        if (to.getIdProdutoValidade() == 0L) {
            // The alert date is today plus the warning days. Example: 5 days from today's date
            // gives the date five days later.
            Date dataValidade = DateUtil.add(DateUtil.newDate(), (int) to.getDiasAviso().longValue());
            to.setDataAviso(dataValidade);

            Parceiro parceiro = new Parceiro();
            parceiro.setPK(to.getIdParceiro());
            Local local = new Local();
            local.setPK(to.getIdLocal());
            Produto produto = new Produto();
            produto.setPK(to.getProduto().getIdLong());

            // A new record is rejected with ProdutoValidadeDuplicadoException when the same
            // partner, local and product already has a record whose validity date differs by zero.
            List<ProdutoValidade> lista = dao.busca(parceiro, local, produto);
            for (ProdutoValidade pv : lista) {
                if (DateUtil.calculaDiferencaEntreDatas(pv.getDataValidade(), to.getDataValidade()) == 0) {
                    throw new ProdutoValidadeDuplicadoException();
                }
            }
        }
        ProdutoValidade pv = to.toEntity();
        ProdutoValidade gravado = dao.persist(pv);
        to.setIdProdutoValidade(gravado.getPK());

        return to;
    }

    @Override
    public void removerProdutoValidade(ProdutoValidade produtoValidade) throws Exception {
        IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
        dao.remove(produtoValidade);
    }

    /**
     * Converts the partner's and local's validity records into TOs. Only the keys are set on the
     * lookup entities, and a null result gives an empty list.
     */
    @Override
    public List<ProdutoValidadeTO> getProdutoValidadeList(long idParceiro, long idLocal) throws DAOException {
        IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
        Parceiro parceiro = new Parceiro();
        parceiro.setPK(idParceiro);
        Local local = new Local();
        local.setPK(idLocal);
        List<ProdutoValidade> lista = dao.busca(parceiro, local);
        List<ProdutoValidadeTO> list;
        if (lista != null) {
            list = new ArrayList<>(lista.size());
            for (ProdutoValidade pv : lista) {
                ProdutoValidadeTO to = new ProdutoValidadeTO(pv.getIdProdutoValidade(), pv.getProduto().getDescricao(), pv.getProduto().getIdProduto(), pv.getParceiro().getIdParceiro(), pv.getLocal().getIdLocal(), pv.getProduto().getCodigo(), pv.getDataValidade(), pv.getDataPosicao(), pv.getQuantidade(), pv.getDiasAviso());
                list.add(to);
            }
        } else {
            list = new ArrayList<>(0);
        }
        return list;
    }

    /**
     * The default visit type is the profile's own type when it is active. Otherwise it is the
     * active type flagged as default; with neither, the result is null.
     */
    @Override
    public ComboTO buscaTipoAtendimentoPadrao() throws Exception {
        IQueryBuilder query = new QueryBuilder(PerfilAcesso.class);
        query.field("idPerfilAcesso", Sim3gThreadLocal.getUsuario().getPerfilAcesso().getPK());
        PerfilAcesso p = (PerfilAcesso) query.getUniqueResult(false, true, false);
        TipoAtendimento tipoAtendimentoPadrao = p.getTipoAtendimentoPadrao();
        ComboTO to;
        if (tipoAtendimentoPadrao != null && tipoAtendimentoPadrao.getIdnAtivo() == 1) {
            to = new ComboTO(tipoAtendimentoPadrao.getPK(), tipoAtendimentoPadrao.getDescricao());
        } else {
            TipoAtendimentoQueryBuilder queryTA = new TipoAtendimentoQueryBuilder();
            queryTA.somenteAtivos();
            queryTA.idnPadrao((byte) 1);
            TipoAtendimento ta = (TipoAtendimento) queryTA.getUniqueResult(false, true, false);
            to = (ta != null) ? new ComboTO(ta.getPK(), ta.getDescricao()) : null;
        }

        return to;
    }

    /**
     * Returns 0 when there is no visit or the visit has no type.
     */
    @Override
    public long getIdTipoAtendimento() {
        return (atendimento != null && atendimento.getTipoAtendimento() != null) ? atendimento.getTipoAtendimento().getIdTipoAtendimento() : 0;
    }

    @Override
    public TipoAtendimento getTipoAtendimento(Long idTipoAtendimento) throws DAOException {
        return (TipoAtendimento) new TipoAtendimentoQueryBuilder().tipoAtendimento(idTipoAtendimento).getUniqueResult(false, true, false);
    }

    /**
     * Deletes the visit through AtendimentoLogic only when it is saved and has no end date;
     * finished visits are kept.
     */
    @Override
    public void remover() throws Exception {
        // somente remove se ele nao possui data fim
        if (atendimento.getIdAtendimento() != 0L && atendimento.getDataFim() == null) {
            AtendimentoLogic.remove(atendimento.getPK());
        }
    }

    @Override
    public boolean buscarIsFiltrarCulturaPorUsuario() throws Exception {
        return AgricolaAtendimentoLogic.buscarIsFiltrarCulturaPorUsuario();
    }

    @Override
    public List<ComboTO> buscarSafras(boolean exibirSomenteVigentes, boolean exibirSelecione) throws Exception {
        return AgricolaAtendimentoLogic.buscarSafras(exibirSomenteVigentes, exibirSelecione);
    }

    @Override
    public List<ComboTO> buscarCulturas(Long idUsuario) throws Exception {
        return AgricolaAtendimentoLogic.buscarCulturas(idUsuario);
    }

    @Override
    public List<ProjetoAgricolaTO> buscarProjetosAgricola(Long idUsuario, String idCliente, String idLocal, Set<Long> idsCulturas, Set<Long> idsSafras, int tipoBusca, Date dataInicio, Date dataFim) throws Exception {
        return AgricolaAtendimentoLogic.buscarProjetosAgricola(idUsuario, idCliente, idLocal, idsCulturas, idsSafras, tipoBusca, dataInicio, dataFim);
    }

    /**
     * Returns the areas of one agricultural project.
     */
    @Override
    public List<ProjetoAgricolaArea> getAreasByProjetoAgricola(Long idProjetoAgricola) throws DAOException {
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(ProjetoAgricolaArea.class);
        query.field("projetoAgricola.idProjetoAgricola", idProjetoAgricola);
        return query.getLista();
    }

    /**
     * Deletes by key only; the entity carries nothing but the suggestion id.
     */
    @Override
    public void removePedidoSugestao(PedidoSugestaoTO to) throws DAOException, ValidationException {
        IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
        PedidoSugestao element = new PedidoSugestao();
        element.setIdPedidoSugestao(to.getIdPedidoSugestao());
        dao.remove(element);
    }

    /**
     * Deletes by key only; the entity carries nothing but the replenishment id.
     */
    @Override
    public void removeAbastecimentoProduto(AbastecimentoProdutoTO to) throws DAOException, ValidationException {
        IAbastecimentoProdutoDAO dao = (IAbastecimentoProdutoDAO) DAOFactory.getDao(AbastecimentoProduto.class);
        AbastecimentoProduto element = new AbastecimentoProduto();
        element.setIdAbastecimentoProduto(to.getIdAbastecimentoProduto());
        dao.remove(element);
    }

    /**
     * Saves an order suggestion tied to the current visit and writes the generated key back into
     * the TO. Local, partner, product and unit are stub entities that carry only their keys; the
     * unit is optional.
     */
    @Override
    public PedidoSugestaoTO addPedidoSugestao(PedidoSugestaoTO sugestao) throws Exception {
        IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
        PedidoSugestao element = new PedidoSugestao();
        element.setAtendimento(atendimento);
        element.setData(sugestao.getData());
        element.setIdPedidoSugestao(sugestao.getIdPedidoSugestao());
        Local l = new Local();
        l.setPK(sugestao.getIdLocal());
        element.setLocal(l);
        Parceiro p = new Parceiro();
        p.setPK(sugestao.getIdParceiro());
        element.setParceiro(p);
        Produto prod = new Produto();
        prod.setPK(sugestao.getProduto().getIdLong());
        element.setProduto(prod);
        element.setQuantidadeSugerida(sugestao.getQuantidade());
        if (sugestao.getUnidadeMedida() != null) {
            UnidadeMedida um = new UnidadeMedida();
            um.setPK(sugestao.getUnidadeMedida().getIdLong());
            element.setUnidadeMedida(um);
        }
        PedidoSugestao gravado = dao.persist(element);
        sugestao.setIdPedidoSugestao(gravado.getPK());
        return sugestao;
    }

    /**
     * Saves a replenishment record tied to the current visit, built the same way as
     * addPedidoSugestao, and writes the generated key back into the TO.
     */
    @Override
    public AbastecimentoProdutoTO addAbastecimentoProduto(AbastecimentoProdutoTO abastecimento) throws Exception {
        IAbastecimentoProdutoDAO dao = (IAbastecimentoProdutoDAO) DAOFactory.getDao(AbastecimentoProduto.class);
        AbastecimentoProduto element = new AbastecimentoProduto();
        element.setAtendimento(atendimento);
        element.setData(abastecimento.getData());
        element.setIdAbastecimentoProduto(abastecimento.getIdAbastecimentoProduto());
        Local l = new Local();
        l.setPK(abastecimento.getIdLocal());
        element.setLocal(l);
        Parceiro p = new Parceiro();
        p.setPK(abastecimento.getIdParceiro());
        element.setParceiro(p);
        Produto prod = new Produto();
        prod.setPK(abastecimento.getProduto().getIdLong());
        element.setProduto(prod);
        element.setQuantidadeAbastecimento(abastecimento.getQuantidade());
        if (abastecimento.getUnidadeMedida() != null) {
            UnidadeMedida um = new UnidadeMedida();
            um.setPK(abastecimento.getUnidadeMedida().getIdLong());
            element.setUnidadeMedida(um);
        }
        AbastecimentoProduto gravado = dao.persist(element);
        abastecimento.setIdAbastecimentoProduto(gravado.getPK());
        return abastecimento;
    }

    /**
     * Three chained queries: the local's area ids, then the GPS-area ids projected from those
     * areas' sub-areas, then the GPS points in those GPS areas.
     */
    @Override
    public List getPontosGpsFromSubAreasbyLocal(long idLocal) throws Exception {
        QueryBuilder laq = new QueryBuilder(LocalArea.class);
        laq.field("local.idLocal", idLocal);
        Set idsLocalArea = laq.getIds();
        LocalAreaSubAreaQueryBuilder lasaq = new LocalAreaSubAreaQueryBuilder();
        lasaq.localArea(idsLocalArea);
        lasaq.addProjection("pontoGpsArea");
        Set idsPontoGpsArea = lasaq.getIds();

        PontoGpsQueryBuilder pgq = new PontoGpsQueryBuilder();
        pgq.pontoGpsArea(idsPontoGpsArea);

        return pgq.getLista();
    }

    /**
     * The service is requested as required. Any exception, including one from the lookup, is
     * printed and the method returns null.
     */
    @Override
    public PedidoResumoTO getUltimoPedido(long idCliente, long idLocal) throws WSException {
        PedidoResumoTO ultimoPedido = null;
        try {
            IPedidoService service = ServiceManager.get(IPedidoService.class, true);
            ultimoPedido = service.getUltimoPedido(idCliente, idLocal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ultimoPedido;
    }

    /**
     * Filters by client and local only when the ids are non-zero. It loads all matching visits,
     * sorts them newest first by start date and then by start hour, and returns the first one, or
     * null when there are none.
     */
    @Override
    public AtendimentoResumoTO getUltimoAtendimento(long idCliente, long idLocal) throws WSException {
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();

        if (idCliente != 0) {
            query.cliente(idCliente);
        }
        if (idLocal != 0) {
            query.local(idLocal);
        }

        List<Atendimento> atendimentoList = query.getLista();

        Collections.sort(atendimentoList, new Comparator<Atendimento>() {

            @Override
            public int compare(Atendimento o1, Atendimento o2) {
                // The hour tie-break is a plain string comparison used only when both hours exist.
                // Zero-padded values such as "09:05:00" and "14:00:00" sort correctly.
                int compare = DateUtil.compareTo(o2.getDataInicio(), o1.getDataInicio());
                if (compare == 0) {
                    if (o2.getHoraInicio() != null && o1.getHoraInicio() != null) {
                        compare = o2.getHoraInicio().compareTo(o1.getHoraInicio());
                    }
                }
                return compare;
            }
        });

        return ModelUtil.listIsEmpty(atendimentoList) ? null : new AtendimentoResumoTO(atendimentoList.get(0));
    }

    /**
     * Same newest-first selection as getUltimoAtendimento, applied to orders by order date and
     * hour, with optional client, local and visit filters (0 skips a filter).
     */
    @Override
    public PedidoResumoTO getUltimoPedido(long idCliente, long idLocal, long idAtendimento) throws WSException {
        PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();

        if (idCliente != 0) {
            query.cliente(Identity.createFrom(idCliente));
        }
        if (idLocal != 0) {
            query.local(Identity.createFrom(idLocal));
        }
        if (idAtendimento != 0) {
            query.atendimento(Identity.createFrom(idAtendimento));
        }

        List<Pedido> pedidoList = query.getLista();

        Collections.sort(pedidoList, new Comparator<Pedido>() {

            @Override
            public int compare(Pedido o1, Pedido o2) {
                int compare = DateUtil.compareTo(o2.getDataPedido(), o1.getDataPedido());
                if (compare == 0) {
                    if (o2.getHoraPedido() != null && o1.getHoraPedido() != null) {
                        compare = o2.getHoraPedido().compareTo(o1.getHoraPedido());
                    }
                }
                return compare;
            }
        });

        return ModelUtil.listIsEmpty(pedidoList) ? null : new PedidoResumoTO(pedidoList.get(0));
    }

    /**
     * Returns the invoice with the latest emission date for the given client and local. When the
     * configuration asks for it, the search is also narrowed by the logged user, with or without
     * hierarchy. configuracaoTelas has to be loaded first.
     */
    @Override
    public NotaFiscalTO getUltimaNotaFiscal(long idCliente, long idLocal) throws WSException {
        NotaFiscalAtendimentoQueryBuilder query = new NotaFiscalAtendimentoQueryBuilder();
        boolean hierarquia = false;

        if (idCliente != 0) {
            query.parceiro(idCliente);
        }
        if (idLocal != 0) {
            query.local(idLocal);
        }

        if (configuracaoTelas.getIdnBuscaNfPorUsuHierarquia() == 1) {
            hierarquia = true;
        }

        // The user filter applies when either the per-user flag or the hierarchy flag is set; the
        // hierarchy flag is passed through to the query.
        if (configuracaoTelas.getIdnBuscaNfPorUsuario() == 1 || hierarquia) {
            query.usuario(idUsuarioLogado.longValue(), hierarquia);
        }

        List lista = new ArrayList();
        try {
            lista = DAOFactory.getDao(query.getQueryObject().getEntityClass()).execute(query.getQueryObject());
            NotaFiscal ultima = null;
            // A linear scan for the maximum emission date; on equal dates the earlier invoice in
            // the list is kept.
            if (lista.size() > 0) {
                ultima = (NotaFiscal) lista.get(0);
                for (Object item : lista) {
                    if (ultima.getDataEmissao().before(((NotaFiscal) item).getDataEmissao())) {
                        ultima = (NotaFiscal) item;
                    }
                }
            }

            return ultima != null ? new NotaFiscalTO(
                    ultima.getIdNotaFiscal(),
                    ultima.getNumeroNotaFiscal(),
                    ultima.getValorFaturado(),
                    ultima.getQuantidadeFaturada(),
                    ultima.getDataEmissao(),
                    ultima.getNotaFiscalProdutoList().size(),
                    ultima.getQuantidadeFaturada().intValue(),
                    ultima.getSerie(),
                    (ultima.getTipoNotaFiscal() != null) ? ultima.getTipoNotaFiscal().getDescricao() : "",
                    ultima.getParceiro().getNomeParceiro(),
                    ultima.getLocal().getDescricao()) : null;
        } catch (DAOException e) {
            // Database errors reach the caller as a RepositoryException.
            throw new RepositoryException(e);
        }
    }

    /**
     * Sets a new headquarters point for a local. It first tries to create the headquarters area.
     * When that throws IllegalStateException, the existing headquarters area of the local's first
     * area is updated instead. Any other exception is rethrown.
     */
    @Override
    public void alterarPontoSede(long idLocal, PontoGps pontoGps) throws Exception {
        // The key is reset so the point is treated as new.
        pontoGps.setIdPontoGps(0L);

        Local loc = (Local) DAOFactory.getDao(Local.class).findByPk(idLocal);
        try {
            CriaPontoGpsAreaSedePorLocal.criaPontoGpsSede(loc, pontoGps);
        } catch (Exception e) {
            if (e instanceof IllegalStateException) {
                // The point is validated with PontoGpsValidacaoLogica before it is written into
                // the existing area.
                new PontoGpsValidacaoLogica().isValid(pontoGps);

                LocalArea localArea = loc.getLocalAreaList().get(0);

                PontoGpsArea pontoGpsAreaSede = localArea.getPontoGpsAreaSede();

                IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
                IPontoGpsAreaDao pGPSAreaSedeDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);

                if (pontoGps.getIdPontoGps() == 0L) {
                    List lista = pontoGpsAreaSede.getPontoGpsList();

                    // When the area holds exactly one point, the new point takes over that point's
                    // key and replaces it in the list, the area's collection date is refreshed,
                    // and the area is saved. The point is then persisted in both cases.
                    if (lista.size() == 1) {
                        pontoGps.setPK(((IPrimaryKey) lista.get(0)).getPK());
                        pontoGpsAreaSede.setDataColeta(DateUtil.newDate());
                        pontoGps.setPontoGpsArea(pontoGpsAreaSede);
                        lista.clear();
                        lista.add(pontoGps);
                        pGPSAreaSedeDao.persist(pontoGpsAreaSede);
                    }

                    pontoGpsDao.persist(pontoGps);
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Deletes the point, detaches the headquarters area from the local's area and saves that area,
     * then deletes the headquarters area. It is detached before the delete so the local area no
     * longer refers to it.
     */
    @Override
    public void removePontoSede(long local, PontoGps pontoGps) throws Exception {
        Local loc = (Local) DAOFactory.getDao(Local.class).findByPk(local);
        PontoGpsArea pontoGpsAreaSede = null;

        IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

        pontoGpsDao.remove(pontoGps);
        if (loc != null) {
            LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(loc);
            pontoGpsAreaSede = localArea.getPontoGpsAreaSede();
            localArea.setPontoGpsAreaSede(null);

            ILocalAreaDAO localAreaDao = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class);
            localAreaDao.persist(localArea);
        }

        if (pontoGpsAreaSede != null) {
            IPontoGpsAreaDao pgaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
            pgaDao.remove(pontoGpsAreaSede);
        }
    }

    @Override
    public void adicionaImgAggregate(ImagemTO imgagemTO) {
        this.atendimentoImagemGenericAggregate.adicionaImagem(imgagemTO);
    }

    /**
     * Copies only the start date and hour from the TO into the visit, validates it and persists
     * it.
     */
    @Override
    public void updateDadosAtendimento(DadosAtendimentoTO dadosAtendimentoTO) throws Exception {
        this.atendimento.setDataInicio(dadosAtendimentoTO.getDataInicio());
        this.atendimento.setHoraInicio(dadosAtendimentoTO.getHoraInicio());
        IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        
        validarCamposObrigatorios(atendimento);
        
        dao.persist(this.atendimento);
    }

    /**
     * When the product-search service is present, its list for the logged user is returned
     * directly and the survey cards are left as they are. Otherwise it uses active
     * competitor-linked products outside idsNotIn, sorted case-insensitively, and clears the
     * survey cards. If that list is empty, it falls back to all active products outside idsNotIn.
     */
    @Override
    public List<ComboTO> buscarProdutos(Set<Long> idsNotIn) throws Exception {

        IPesquisaProdutoService pesquisaProdutoService = ServiceManager.get(IPesquisaProdutoService.class, false);

        if (pesquisaProdutoService != null) {

            produtos = pesquisaProdutoService.buscarProdutosPorCliente(this.idUsuarioLogado.longValue(), idsNotIn);

            return produtos;
        }

        ProdutoConcorrenteProdQueryBuilder queryProd = new ProdutoConcorrenteProdQueryBuilder();
        queryProd.somenteAtivos();
        queryProd.produto(idsNotIn);
        produtos = queryProd.getProdutos();
        if (produtos != null) {
            Collections.sort(produtos, new Comparator<ComboTO>() {
                @Override
                public int compare(ComboTO o1, ComboTO o2) {
                    return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
                }
            });
        }
        listPesqPrecoTO = new ArrayList<>();

        if (this.produtos == null || this.produtos.isEmpty()) {
            ProdutoQueryBuilder queryProdutos = ProdutoQueryBuilder.and();

            queryProdutos.produtosNotIn(idsNotIn);
            queryProdutos.somenteAtivos();
            produtos = queryProdutos.getComboList();
        }
        return produtos;
    }

    /**
     * Clears the survey cards and starts an empty product selection, so the next
     * getPesquisaPrecoProduto call does not prune.
     */
    @Override
    public void limparProdutosPesquisaPrecoAnterior() {
        listPesqPrecoTO = new ArrayList<>();
        this.idsProdutosPesquisaPreco = new HashSet<>();
    }

    /**
     * Looks up a product by barcode and returns it as a combo, or null when none matches.
     */
    @Override
    public ComboTO buscarProdutoPorCodigoDeBarra(String codigo) throws Exception {
        ProdutoQueryBuilder produtoQuery = new ProdutoQueryBuilder();
        produtoQuery.porCodBarras(codigo);
        IPrimaryKey produto = produtoQuery.getUniqueResult(false, true, false);
        return produto != null ? new ComboTO(produto.getPK(), ((IDescricao) produto).getDescricao()) : null;
    }

    /**
     * Fills the product search filters: active groups, and price tables valid today or without
     * validity (limited to the visit's local when known). It also adds the client's ten most
     * recent orders, past price surveys of the initial-data locals (newest first, labelled
     * dd/MM/yyyy), the manufacturers and the professionals in the logged user's hierarchy.
     */
    @Override
    public PesquisaProdutoFiltroTO buscarDadosIniciaisProdutos(long idUsuario) throws Exception {
        PesquisaProdutoFiltroTO filtroTO = new PesquisaProdutoFiltroTO();

        GrupoProdutoQueryBuilder gruposProdutosQuery = new GrupoProdutoQueryBuilder();
        gruposProdutosQuery.somenteAtivos();
        filtroTO.setGrupoProdutoList(ModelUtil.configureComboToList(gruposProdutosQuery.getComboList(), true, true));

        TabelaPrecoQueryBuilder tabelaPrecoQueryBuilder = TabelaPrecoQueryBuilder.and();
        if (this.atendimento != null && this.atendimento.getLocalAtendido() != null) {
            Identity<LocalAggregate> idLocal = Identity.createFrom(this.atendimento.getLocalAtendido().getPK());
            tabelaPrecoQueryBuilder.local(idLocal);
        }
        tabelaPrecoQueryBuilder.vigenciaOuSemVigencia(new Date());
        filtroTO.setTabelaPrecoList(ModelUtil.configureComboToList(tabelaPrecoQueryBuilder.getComboList(), true, true));

        PedidoAggregateQueryBuilder pedidoAggregateQueryBuilder = PedidoAggregateQueryBuilder.and();
        // The order list is only filled when the visit has a partner.
        if (this.atendimento != null && this.atendimento.getParceiroAtendido() != null) {
            Identity<ClienteEntity> idCliente = Identity.createFrom(this.atendimento.getParceiroAtendido());
            pedidoAggregateQueryBuilder.cliente(idCliente);
            pedidoAggregateQueryBuilder.setMaxResults(10);
            QueryOrder queryOrder = new QueryOrder("dataPedido", false);
            pedidoAggregateQueryBuilder.setOrder(queryOrder);
            List<Pedido> pedidos = pedidoAggregateQueryBuilder.getLista();
            List<ComboTO> comboPedidoList = new ArrayList<>();


            if (pedidos != null) {
                for (Pedido pedido : pedidos) {
                    comboPedidoList.add(new ComboTO(pedido.getIdPedido(), pedido.getNumeroPedido()));
                }
            }

            filtroTO.setUltimePedidoFaturadoList(ModelUtil.configureComboToList(comboPedidoList, true, true));
        }

        Set<Long> idsLocais = new HashSet<Long>(0);

        // The local ids come from the cached initial data, so getDadosIniciaisAtendimento must
        // have run.
        for (ComboTO to : (List<ComboTO>) (List) dadosIniciais.getLocalList()) {
            idsLocais.add(to.getIdLong());
        }

        PesquisaPrecoQueryBuilder pesquisaPrecoQueryBuilder = PesquisaPrecoQueryBuilder.and();
        pesquisaPrecoQueryBuilder.locais(idsLocais);
        QueryOrder queryOrder = new QueryOrder("data", false);
        pesquisaPrecoQueryBuilder.setOrder(queryOrder);
        List<PesquisaPreco> listaPesquisaPreco = pesquisaPrecoQueryBuilder.getLista();
        List<ComboTO> pesquisasPreco = new ArrayList<>();



        if (listaPesquisaPreco != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            for (PesquisaPreco pesquisaPreco : listaPesquisaPreco) {
                pesquisasPreco.add(new ComboTO(pesquisaPreco.getIdPesquisaPreco(), dateFormat.format(pesquisaPreco.getData())));
            }

            filtroTO.setUltimaContagemList(ModelUtil.configureComboToList(pesquisasPreco, true, true));
        }

        // Manufacturers come from the product-search service when it is available; otherwise they
        // are the active partners with partner type "FOR".
        IPesquisaProdutoService pesquisaProdutoService = ServiceManager.get(IPesquisaProdutoService.class, false);

        if (pesquisaProdutoService != null && ModelUtil.listIsEmpty(filtroTO.getFabricanteList())) {
            filtroTO.setFabricanteList(ModelUtil.configureComboToList(pesquisaProdutoService.buscarParceiroFornecedor(this.idUsuarioLogado.longValue()), true, true));
        } else {
            filtroTO.setFabricanteList(
                    ModelUtil.configureComboToList(ParceiroQueryBuilder.and().sglTipoParceiroAtivo("FOR").somenteAtivos().getComboList(), true, true));
        }

        UsuarioQueryBuilder usuarioQuery = new UsuarioQueryBuilder();
        usuarioQuery.hierarquia(this.idUsuarioLogado.longValue());
        filtroTO.setProfissionalList(ModelUtil.configureComboToList(usuarioQuery.getComboList(), true, true));

        return filtroTO;
    }

    /**
     * Builds one product query from the filter: active products, plus each criterion that is
     * given. Code and barcode are combined with OR. Ids are used only when non-zero, and text only
     * when non-empty. The result is sorted case-insensitively and clears the survey cards.
     */
    @Override
    public List<ComboTO> buscarProdutos(PesquisaProdutoFiltroTO dadosSelecionados) throws Exception {

        ProdutoQueryBuilder queryProdutos = new ProdutoQueryBuilder();
        queryProdutos.somenteAtivos();

        if (dadosSelecionados.getCodigo() != null && !dadosSelecionados.getCodigo().isEmpty()) {
            ProdutoQueryBuilder queryProdutosCodigo = ProdutoQueryBuilder.or();
            queryProdutosCodigo.codigo(dadosSelecionados.getCodigo(), true);
            queryProdutosCodigo.porCodBarras(dadosSelecionados.getCodigo());

            queryProdutos.add(queryProdutosCodigo);
        }

        if (dadosSelecionados.getDescricao() != null && !dadosSelecionados.getDescricao().isEmpty()) {
            queryProdutos.descricao(dadosSelecionados.getDescricao(), false);
        }

        if (dadosSelecionados.getGrupoProduto() != null && dadosSelecionados.getGrupoProduto().getIdLong() != 0) {
            queryProdutos.grupoProduto(dadosSelecionados.getGrupoProduto().getIdLong());
        }

        if (dadosSelecionados.getTabelaPreco() != null && dadosSelecionados.getTabelaPreco().getIdLong() != 0) {
            queryProdutos.tabelaPreco(dadosSelecionados.getTabelaPreco().getIdLong());
        }

        // Restricts to the products of the chosen order, read as a projection of its product ids.
        if (dadosSelecionados.getUltimoPedidoFaturado() != null && dadosSelecionados.getUltimoPedidoFaturado().getIdLong() != 0) {
            PedidoProdutoQueryBuilder pedidoQueryBuilder = new PedidoProdutoQueryBuilder();
            Identity<IPedidoAggregate> idPEdido = Identity.createFrom(dadosSelecionados.getUltimoPedidoFaturado().getId());
            pedidoQueryBuilder.pedido(idPEdido);
            pedidoQueryBuilder.addProjection("produto");
            Set<Long> idsProdutos = pedidoQueryBuilder.getIds();
            queryProdutos.produtos(idsProdutos);
        }

        // Restricts to the products of the chosen past price survey.
        if (dadosSelecionados.getUltimaContagem() != null && dadosSelecionados.getUltimaContagem().getIdLong() != 0) {
            PesquisaPrecoProdutoQueryBuilder pesquisaPrecoProdutoQueryBuilder = PesquisaPrecoProdutoQueryBuilder.and();
            pesquisaPrecoProdutoQueryBuilder.pesquisaPreco(dadosSelecionados.getUltimaContagem().getIdLong());
            pesquisaPrecoProdutoQueryBuilder.addProjection("produto");
            Set<Long> idsProdutos = pesquisaPrecoProdutoQueryBuilder.getIds();

            queryProdutos.produtos(idsProdutos);
        }

        // When the product-search service is present, its product ids for the logged user are
        // added as another restriction on the same query.
        IPesquisaProdutoService pesquisaProdutoService = ServiceManager.get(IPesquisaProdutoService.class, false);

        if (pesquisaProdutoService != null) {
            List<ComboTO> buscarProdutosPorCliente = pesquisaProdutoService.buscarProdutosPorCliente(this.idUsuarioLogado.longValue(), null);
            Set<Long> idsProdutos = new HashSet<Long>(0);
            for (ComboTO produtoCombo : buscarProdutosPorCliente) {
                idsProdutos.add(produtoCombo.getIdLong());
            }

            queryProdutos.produtos(idsProdutos);
        }

        if (dadosSelecionados.getFabricante() != null && dadosSelecionados.getFabricante().getIdLong() != 0) {
            queryProdutos.fabricante(dadosSelecionados.getFabricante().getIdLong());
        }

        if (dadosSelecionados.getProfissional() != null && dadosSelecionados.getProfissional().getIdLong() != 0) {
            queryProdutos.usuario(Identity.<UsuarioEntity>createFrom(dadosSelecionados.getProfissional().getIdLong()));
        }

        produtos = queryProdutos.getComboList();

        if (produtos != null) {
            Collections.sort(produtos, new Comparator<ComboTO>() {
                @Override
                public int compare(ComboTO o1, ComboTO o2) {
                    return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
                }
            });
        }

        listPesqPrecoTO = new ArrayList<>();

        return produtos;
    }

    /**
     * Returns the active competitor products of one product.
     */
    public List<ComboTO> buscarProdutosConcorrentes(long idProduto) throws Exception {

        ProdutoConcorrenteProdQueryBuilder queryProd = new ProdutoConcorrenteProdQueryBuilder();
        queryProd.somenteAtivos();
        queryProd.produto(idProduto);

        return queryProd.getProdutosConcorrente();
    }

    /**
     * When a visit exists, its client and local replace the arguments. Surveys are also filtered
     * by the logged user.
     */
    @Override
    public List<PesquisaPreco> buscaDadosPesquisaPreco(long idCliente, long idLocal) throws Exception {
        List<PesquisaPreco> lista = new ArrayList<>();

        if (atendimento != null) {
            idCliente = atendimento.getParceiroAtendido().getIdParceiro();
            idLocal = atendimento.getLocalAtendido().getIdLocal();
        }

        PesquisaPrecoQueryBuilder query = PesquisaPrecoQueryBuilder.and();
        query.user(idUsuarioLogado.longValue());
        query.cliente(idCliente);
        query.local(idLocal);
        return query.getLista();
    }

    /**
     * Saves a price-survey header.
     */
    private void gravarPesquisaPreco(PesquisaPreco pesquisaPreco) throws Exception {
        IPesquisaPrecoDAO dao = (IPesquisaPrecoDAO) DAOFactory.getDao(PesquisaPreco.class);
        dao.persist(pesquisaPreco);
    }

    private void gravarPesquisaPrecoProduto(PesquisaPrecoProduto pesquisaPreco) throws Exception {
        IPesquisaPrecoProdutoDAO dao = (IPesquisaPrecoProdutoDAO) DAOFactory.getDao(PesquisaPrecoProduto.class);
        dao.persist(pesquisaPreco);
    }

    /**
     * Deletes a survey header by key only.
     */
    private void removePesquisaPreco(long idPesquisaPreco) throws Exception {
        IPesquisaPrecoDAO dao = (IPesquisaPrecoDAO) DAOFactory.getDao(PesquisaPreco.class);
        PesquisaPreco entity = new PesquisaPreco();
        entity.setPK(idPesquisaPreco);
        dao.remove(entity);
    }

    /**
     * Deletes every product row of one survey; it is called before the header is removed.
     */
    private void removePesquisaPrecoProduto(long id) throws Exception {
        PesquisaPrecoProdutoQueryBuilder query = PesquisaPrecoProdutoQueryBuilder.and();
        query.pesquisaPreco(id);
        List<PesquisaPrecoProduto> registros = query.getLista();

        IPesquisaPrecoProdutoDAO dao = (IPesquisaPrecoProdutoDAO) DAOFactory.getDao(PesquisaPrecoProduto.class);

        for (PesquisaPrecoProduto entity : registros) {
            dao.remove(entity);
        }
    }

    private void removePesquisaPrecoProduto(PesquisaPrecoProduto entity) throws Exception {
        IPesquisaPrecoProdutoDAO dao = (IPesquisaPrecoProdutoDAO) DAOFactory.getDao(PesquisaPrecoProduto.class);
        dao.remove(entity);
    }

    /**
     * Altera a hora e data fim das pesquisas de preço do cliente e local
     *
     * @throws Exception
     */
    private void gravarListaPesquisaPreco(long idCliente, long idLocal) throws Exception {
        //seta hora e data fim para todas as pesquisas de preco

        List<PesquisaPreco> lista = buscaDadosPesquisaPreco(idCliente, idLocal);
        // One timestamp is used for the whole loop, so every survey closed here gets the same end
        // date and hour.
        Date data = new Date();

        for (PesquisaPreco pp : lista) {
            pp.setDataFim(data);
            pp.setHoraFim(TimeUtils.timeToString(data));

            gravarPesquisaPreco(pp);
        }

    }

    /**
     * Only queues the row id; savePesquisaPrecoProduto deletes it when it saves an existing
     * survey.
     */
    @Override
    public void removerPesquisaPrecoProduto(long id) {
        if (removerPesquisas == null) {
            removerPesquisas = new HashSet<>();
        }

        removerPesquisas.add(id);
    }

    /**
     * Rebuilds the cards of a saved survey and clears the removal queue. Each card and competitor
     * gets the stored key, price, stock and notes of its row. In view mode (isEdicao false), only
     * competitors with a stored row are kept; in edit mode all competitors stay, filled where
     * stored.
     */
    @Override
    public List<PesquisaPrecoProdutoTO> getPesquisaPrecoCards(long idPesquisaPreco, boolean isEdicao) throws Exception {
        listPesqPrecoTO = new ArrayList<>();
        removerPesquisas = new HashSet<Long>();

        PesquisaPrecoProdutoQueryBuilder ppQuery = PesquisaPrecoProdutoQueryBuilder.and();
        ppQuery.pesquisaPreco(idPesquisaPreco);
        // The distinct product ids of the survey drive which cards are built.
        Set<Long> ids = ppQuery.getIdsProduto();

        pesquisaPrecoProdutoFullWithImg(ids);

        for (PesquisaPrecoProdutoTO to : listPesqPrecoTO) {
            List<PesquisaPrecoProdutoTO> concorrentes = new ArrayList<PesquisaPrecoProdutoTO>();

            for (Long id : ids) {
                // The loop over ids only finds the card's own product, since every card was built
                // from this id set.
                if (to.getIdProduto() == id.longValue()) {
                    for (PesquisaPrecoProdutoTO concTO : to.getProdutosConcorrentes()) {
                        ppQuery = PesquisaPrecoProdutoQueryBuilder.and();
                        ppQuery.pesquisaPreco(idPesquisaPreco);
                        ppQuery.produto(id);
                        ppQuery.produtoConcorrente(concTO.getIdProdutoConcorrente());

                        PesquisaPrecoProduto entity = (PesquisaPrecoProduto) ppQuery.getUniqueResult(false, true, false);

                        if (entity != null) {
                            concTO.setIdPesquisaPrecoProduto(entity.getPK());
                            concTO.setValor(entity.getPreco());
                            concTO.setEstoque(entity.getEstoque());
                            concTO.setObservacoes(entity.getObservacao());
                            if (!isEdicao) {
                                concorrentes.add(concTO);
                            }
                        }
                    }
                }
            }

            // The product's own row is the one with no competitor.
            ppQuery = PesquisaPrecoProdutoQueryBuilder.and();
            ppQuery.pesquisaPreco(idPesquisaPreco);
            ppQuery.produto(to.getIdProduto());
            ppQuery.produtoConcorrenteNull();

            PesquisaPrecoProduto entity = (PesquisaPrecoProduto) ppQuery.getUniqueResult(false, true, false);

            if (entity != null) {
                to.setIdPesquisaPrecoProduto(entity.getPK());
                to.setValor(entity.getPreco());
                to.setEstoque(entity.getEstoque());
                to.setObservacoes(entity.getObservacao());
            }

            if (!isEdicao) {
                to.setProdutosConcorrentes(concorrentes);
            }
        }

        return listPesqPrecoTO;
    }

    private void ordenarPesquisaPrecoProduto(List<PesquisaPrecoProduto> lista) {
        Collections.sort(lista, new Comparator<PesquisaPrecoProduto>() {
            @Override
            public int compare(PesquisaPrecoProduto o1, PesquisaPrecoProduto o2) {
                return (o1.getProduto().getIdProduto() == o2.getProduto().getIdProduto())
                        ? (o1.getProdutoConcorrente() != null && o2.getProdutoConcorrente() != null)
                        ? Long.valueOf(o1.getProdutoConcorrente().getIdProdutoConcorrente()).compareTo(Long.valueOf(o2.getProdutoConcorrente().getIdProdutoConcorrente()))
                        : 1
                        : Long.valueOf(o1.getProduto().getIdProduto()).compareTo(Long.valueOf(o2.getProduto().getIdProduto()));
            }
        });
    }

    @Override
    public void atualizarValorPesquisaPreco(long idPesquisaPreco, BigDecimal valor, long idAtendimento,
            long idProduto, long idProdutoConcorrente) throws Exception {
    }

    @Override
    public boolean isRotaVigente(long idRota) throws DAOException {
        return AtendimentoLogic.isRotaVigente(idRota);
    }

    @Override
    public List<PesquisaTO> buscaPesquisaCliente(long idCliente, long idLocal) throws DAOException {
        PesquisaResultadoQueryBuilder pesqResult = new PesquisaResultadoQueryBuilder();
        return pesqResult.buscaPesquisasRealizadasPorCliente(idCliente, idLocal);
    }

    /**
     * Filters opportunities by client, and by local and user only when those ids are non-zero.
     */
    @Override
    public List<Oportunidade> buscaOportunidades(long idLocal, long idParceiro, long idUsuario) throws DAOException {
        OportunidadeQueryBuilder queryOportunidade = new OportunidadeQueryBuilder();

        queryOportunidade.cliente(idParceiro);
        if (idLocal != 0) {
            queryOportunidade.local(idLocal);
        }
        if (idUsuario != 0) {
            queryOportunidade.addQuery(buscaPermissoesUsuarioOportunidade(idUsuario));
        }

        return queryOportunidade.getLista();
    }

    /**
     * Builds an OR group that matches opportunities where the user is the responsible user, the
     * creator, or a listed participant.
     */
    private OportunidadeQueryBuilder buscaPermissoesUsuarioOportunidade(long idUsuario) {
        OportunidadeQueryBuilder queryOportunidadesUser = OportunidadeQueryBuilder.or();
        queryOportunidadesUser.getGroup().add(new Restriction(IRestriction.IN, "usuarioResponsavel.idUsuario", idUsuario));
        queryOportunidadesUser.getGroup().add(new Restriction(IRestriction.IN, "usuarioCadastro.idUsuario", idUsuario));
        queryOportunidadesUser.getGroup().add(new Restriction(IRestriction.IN, "oportunidadeUsuarioList.usuario.idUsuario", idUsuario));

        return queryOportunidadesUser;
    }

    /**
     * Adds cards for newly selected products. When a selection and cards already exist, cards
     * whose product is in neither selecionados nor alreadySelected are dropped first. Example:
     * cards {1,2}, selecionados {3}, alreadySelected {1} end with cards {1,3}.
     */
    @Override
    public List<PesquisaPrecoProdutoTO> getPesquisaPrecoProduto(Set<Long> selecionados, Set<Long> alreadySelected) throws DAOException {
        // New ids are the current selection minus those already shown.
        Set<Long> ids = new HashSet<>();
        ids.addAll(selecionados);
        ids.removeAll(alreadySelected);

        if (idsProdutosPesquisaPreco != null && !listPesqPrecoTO.isEmpty()) {
            // The field points at the caller's selecionados set, so the addAll below also adds
            // alreadySelected into the caller's set.
            idsProdutosPesquisaPreco = selecionados;
            idsProdutosPesquisaPreco.addAll(alreadySelected);

            List<PesquisaPrecoProdutoTO> listAux = new ArrayList<>();
            listAux.addAll(listPesqPrecoTO);

            for (PesquisaPrecoProdutoTO to : listAux) {
                if (!idsProdutosPesquisaPreco.contains(to.getIdProduto())) {
                    listPesqPrecoTO.remove(to);
                }
            }
        } else {
            // With no earlier selection or no cards, nothing is pruned and the selection is just
            // recorded.
            idsProdutosPesquisaPreco = selecionados;
        }

        pesquisaPrecoProdutoFullWithImg(ids);

        return listPesqPrecoTO;
    }

    /**
     * Appends one card per id with the product's name, code, sales unit, image and competitor
     * cards. It does not check for cards already in the list.
     */
    private void pesquisaPrecoProdutoFullWithImg(Set<Long> ids) throws DAOException {
        for (Long id : ids) {
            ProdutoImagemQueryBuilder query = new ProdutoImagemQueryBuilder();
            Produto produto;
            query.produto(id);
            // The product is taken from its image row when one exists, otherwise it is queried by
            // key.
            ProdutoImagem prodImg = (ProdutoImagem) query.getUniqueResult(false, true, false);

            if (prodImg != null) {
                produto = prodImg.getProduto();
            } else {
                IQueryBuilder queryProd = new QueryBuilder(Produto.class);
                queryProd.field("idProduto", id);
                produto = (Produto) queryProd.getUniqueResult(false, true, false);
            }

            // The image bytes are read from the same query object after the lookup above.
            byte[] img = query.getImagemProduto();

            PesquisaPrecoProdutoTO to = new PesquisaPrecoProdutoTO();
            to.setIdProduto(id);
            to.setImagemProduto(img);

            if (produto != null) {
                to.setNomeProduto(produto.getDescricao());
                to.setCodigo(produto.getCodigo());
                to.setUnidade(produto.getUnidadeMedidaVenda() != null ? produto.getUnidadeMedidaVenda().getSglUnidadeMedida() : "");
            }

            to.setProdutosConcorrentes(getProdutosConcorrentes(id));

            listPesqPrecoTO.add(to);
        }
    }

    /**
     * Competitor cards carry the main product's id plus the competitor id and name; price and
     * stock stay empty until a stored row fills them.
     */
    private List<PesquisaPrecoProdutoTO> getProdutosConcorrentes(Long id) throws DAOException {
        List<PesquisaPrecoProdutoTO> list = new ArrayList<>();

        ProdutoConcorrenteProdQueryBuilder query = new ProdutoConcorrenteProdQueryBuilder();
        query.produto(id.longValue());
        List<ComboTO> prodConcorrente = query.getProdutosConcorrente();

        for (ComboTO to : prodConcorrente) {
            PesquisaPrecoProdutoTO prodTO = new PesquisaPrecoProdutoTO();
            prodTO.setNomeProduto(to.getDescricao());
            prodTO.setIdProduto(id);
            prodTO.setIdProdutoConcorrente(to.getIdLong());

            list.add(prodTO);
        }

        return list;
    }

    /**
     * Saves survey cards. For a saved survey (id non-zero): no cards deletes the whole survey,
     * otherwise queued rows are deleted before the cards are written. A new survey gets a header
     * stamped now with the logged user and the visit's local and partner.
     */
    @Override
    public void savePesquisaPrecoProduto(List<PesquisaPrecoProdutoTO> registros, long idPesquisaPreco) throws Exception {
        PesquisaPreco pp = new PesquisaPreco();

        if (idPesquisaPreco != 0) {
            pp = (PesquisaPreco) PesquisaPrecoQueryBuilder.and().pesquisaPreco(idPesquisaPreco).getUniqueResult(false, true, false);

            // An empty card list for a saved survey removes its product rows and then its header.
            if (registros.isEmpty()) {
                removePesquisaPrecoProduto(idPesquisaPreco);
                removePesquisaPreco(idPesquisaPreco);
            } else {
                // The queue comes from removerPesquisaPrecoProduto and is reset by
                // getPesquisaPrecoCards; queued id 0 entries are skipped.
                for (Long id : removerPesquisas) {
                    PesquisaPrecoProduto entity = new PesquisaPrecoProduto();
                    entity.setPK(id);

                    if (id != 0) {
                        removePesquisaPrecoProduto(entity);
                    }
                }
            }
        } else {
            Date data = new Date();
            pp.setData(data);
            pp.setHora(TimeUtils.timeToString(data, "HH:mm:ss"));
            pp.setUsuario((Usuario) new UsuarioQueryBuilder().idUsuario(idUsuarioLogado.longValue()).getUniqueResult(false, true, false));
            pp.setAtendimento(atendimento);
            pp.setLocal(atendimento.getLocalAtendido());
            pp.setParceiro(atendimento.getParceiroAtendido());
        }

        for (PesquisaPrecoProdutoTO to : registros) {
            PesquisaPrecoProduto ppProd = new PesquisaPrecoProduto();

            // For a saved survey, the card's stored row is reused; when none exists, a new row is
            // created for the product and attached to the survey.
            if (idPesquisaPreco != 0) {
                ppProd = (PesquisaPrecoProduto) PesquisaPrecoProdutoQueryBuilder.and()
                        .pesquisaPrecoProduto(to.getIdPesquisaPrecoProduto()).getUniqueResult(false, true, false);

                if (ppProd == null) {
                    ppProd = new PesquisaPrecoProduto();

                    // The product is looked up through produtoPorCodigo with the card's product
                    // id.
                    ppProd.setProduto((Produto) new ProdutoQueryBuilder()
                            .produtoPorCodigo(to.getIdProduto()).getUniqueResult(false, true, false));

                    ppProd.setPesquisaPreco(pp);
                }
            } else {
                // For a new survey the header is persisted before each row so the row can
                // reference it; this repeats on every iteration.
                gravarPesquisaPreco(pp);

                ppProd.setProduto((Produto) new ProdutoQueryBuilder()
                        .produtoPorCodigo(to.getIdProduto()).getUniqueResult(false, true, false));

                ppProd.setPesquisaPreco(pp);
            }

            ppProd.setPreco(to.getValor());
            ppProd.setEstoque(to.getEstoque());
            ppProd.setObservacao(to.getObservacoes());

            gravarPesquisaPrecoProduto(ppProd);

            // A competitor row is written only when its price or stock differs from zero.
            // BigDecimal.equals also compares scale, so 0.00 is not equal to new BigDecimal(0) and
            // is saved.
            for (PesquisaPrecoProdutoTO toConc : to.getProdutosConcorrentes()) {
                if ((toConc.getValor() != null && !toConc.getValor().equals(new BigDecimal(0)))
                        || (toConc.getEstoque() != null && !toConc.getEstoque().equals(new BigDecimal(0)))) {
                    PesquisaPrecoProduto ppProdConcorrente = new PesquisaPrecoProduto();

                    // A stored competitor row is reused when both the survey and the row have
                    // keys; otherwise a new row is built with the product, the survey and, when
                    // non-zero, the competitor.
                    if (idPesquisaPreco != 0 && toConc.getIdPesquisaPrecoProduto() != 0) {
                        ppProdConcorrente = (PesquisaPrecoProduto) PesquisaPrecoProdutoQueryBuilder.and()
                                .pesquisaPrecoProduto(toConc.getIdPesquisaPrecoProduto()).getUniqueResult(false, true, false);
                    } else {
                        gravarPesquisaPreco(pp);

                        ppProdConcorrente.setProduto((Produto) new ProdutoQueryBuilder()
                                .produtoPorCodigo(toConc.getIdProduto()).getUniqueResult(false, true, false));

                        ppProdConcorrente.setPesquisaPreco(pp);

                        if (toConc.getIdProdutoConcorrente() != 0) {
                            ppProdConcorrente.setProdutoConcorrente((ProdutoConcorrente) new ProdutoConcorrenteQueryBuilder()
                                    .idProdutoConcorrente(toConc.getIdProdutoConcorrente()).getUniqueResult(false, true, false));
                        }
                    }

                    ppProdConcorrente.setPreco(toConc.getValor());
                    ppProdConcorrente.setEstoque(toConc.getEstoque());
                    ppProdConcorrente.setObservacao(toConc.getObservacoes());

                    gravarPesquisaPrecoProduto(ppProdConcorrente);
                }
            }
        }
    }

    /**
     * Returns the key of the first order dated today for this partner, local and user, or 0 when
     * there is none. DAOException is wrapped in a plain Exception.
     */
    @Override
    public Long buscarPedidoDoDia(long idParceiro, long idLocal, long idUsuario) throws Exception {
        try {
            Identity<ClienteEntity> cliente = Identity.createFrom(idParceiro);
            Identity<LocalAggregate> local = Identity.createFrom(idLocal);
            Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);

            List<Pedido> list = PedidoAggregateQueryBuilder.and().dataPedido(DateUtil.newDate()).usuario(usuario).local(local).cliente(cliente).getLista();
            return ModelUtil.listNotEmpty(list) ? list.get(0).getIdPedido() : 0L;

        } catch (DAOException e) {
            throw new Exception(e);
        }
    }

    /**
     * Retorna a mensagem de titulos vencidos do local ou, se não houver, do parceiro
     *
     * @throws Exception
     */
    @Override
    public String getTitulosVencidos(long idLocal, long idParceiro) throws Exception {
        String s;
        // Overdue titles of the local take precedence; the partner's overdue titles are only
        // checked when the local has none.
        List<FinanceiroTitulo> titulosPorLocal = FinanceiroTituloQueryBuilder.and().buscaVencidosPorLocal(idLocal).getLista();
        if (ModelUtil.listNotEmpty(titulosPorLocal)) {
            // The message gets the title count and the sum of the original values. Example: two
            // titles of 100.00 and 50.50 give count 2 and 150.50.
            BigDecimal valor = BigDecimal.ZERO;
            for (FinanceiroTitulo financeiroTitulo : titulosPorLocal) {
                valor = valor.add(financeiroTitulo.getValorOriginal());
            }
            s = AppMessages.get("msg.titulos.vencidos", titulosPorLocal.size(), AppMessages.getMoneyFormatted(valor.doubleValue()));
        } else {
            List<FinanceiroTitulo> titulosPorParceiro = FinanceiroTituloQueryBuilder.and().buscaVencidosPorParceiro(idParceiro).getLista();
            if (ModelUtil.listNotEmpty(titulosPorParceiro)) {
                BigDecimal valor = BigDecimal.ZERO;
                for (FinanceiroTitulo financeiroTitulo : titulosPorParceiro) {
                    valor = valor.add(financeiroTitulo.getValorOriginal());
                }
                s = AppMessages.get("msg.titulos.vencidos", titulosPorParceiro.size(), AppMessages.getMoneyFormatted(valor.doubleValue()));
            } else {
                // With no overdue titles at either level, an empty string is returned.
                s = "";
            }
        }
        return s;
    }

    /**
     * Builds credit-limit warnings for limits of the local OR the partner that are still valid
     * (end date on or after today) and have a negative available balance.
     */
    @Override
    public List<String> getAvisoLimiteCredito(long idLocal, long idParceiro) throws Exception {
        // The OR builder matches limits tied to either the local or the partner.
        List<LimiteCredito> limites = LimiteCreditoQueryBuilder.or().local(idLocal).parceiro(idParceiro).getLista();

        List<String> msgs = new ArrayList<>();
        Map<String, BigDecimal> mapMsgs = new HashMap<>();
        BigDecimal valorSemTipoLimite = BigDecimal.ZERO;

        if (ModelUtil.listNotEmpty(limites)) {
            for (LimiteCredito limite : limites) {
                Boolean isVigente = limite.getDataFimVigencia().compareTo(DateUtil.newDate()) >= 0;
                Boolean isNegativo = limite.getSaldoDisponivel().compareTo(BigDecimal.ZERO) < 0;
                if (isVigente && isNegativo) {
                    TipoLimiteCredito tipoLimiteCredito = limite.getTipoLimiteCredito();
                    if (tipoLimiteCredito != null) {
                        // Negative balances are summed per limit-type code. Limits without a type
                        // are summed into valorSemTipoLimite.
                        String key = tipoLimiteCredito.getSglTipoLimiteCredito();
                        BigDecimal oldVal = mapMsgs.get(key);
                        BigDecimal newVal;
                        if (oldVal != null) {
                            newVal = limite.getSaldoDisponivel().add(oldVal);
                        } else {
                            newVal = limite.getSaldoDisponivel();
                        }
                        mapMsgs.put(key, newVal);
                    } else {
                        valorSemTipoLimite = valorSemTipoLimite.add(limite.getSaldoDisponivel());
                    }
                }
            }
        }

        // The header line is added when anything is negative. It shows the count of every fetched
        // limit, not only the negative ones.
        if (mapMsgs.isEmpty() == false || DecimalUtils.diferenteDeZero(valorSemTipoLimite)) {
            msgs.add(AppMessages.get("atendimento.msg.limiteCredito", limites.size()));
        }

        // For each type code, one line is added per fetched limit with that code, showing the
        // type's description and the summed balance. Example: type codes CR -100 and CR -50 give
        // CR lines with -150.
        for (String key : mapMsgs.keySet()) {
            for (LimiteCredito limite : limites) {
                String chave = String.valueOf(limite.getPK());
                String descricao = "";
                if (limite.getTipoLimiteCredito() != null) {
                    chave = limite.getTipoLimiteCredito().getSglTipoLimiteCredito();
                    descricao = limite.getTipoLimiteCredito().getDescricao();
                }
                if (key.equals(chave)) {
                    msgs.add(AppMessages.get("atendimento.msg.limiteCredito.tipo", descricao, AppMessages.getMoneyFormatted(mapMsgs.get(key).doubleValue())));
                }
            }
        }

        // Untyped negative balances get one line under the default label.
        if (DecimalUtils.diferenteDeZero(valorSemTipoLimite)) {
            msgs.add(AppMessages.get("atendimento.msg.limiteCredito.tipo", AppMessages.get("atendimento.msg.limiteCredito.tipo.padrao"),
                    AppMessages.getMoneyFormatted(valorSemTipoLimite.doubleValue())));
        }

        return msgs;
    }

    /**
     * Retorna a quantidade de vencidos
     *
     * @throws DAOException
     */
    @Override
    public int getQuantidadeVencidos(long idCliente, long idLocal) throws DAOException {
        // Counts the partner's and local's validity records whose date is before today's
        // DateUtil.newDate().
        IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
        Parceiro parceiro = new Parceiro();
        parceiro.setPK(idCliente);
        Local local = new Local();
        local.setPK(idLocal);
        List<ProdutoValidade> lista = dao.busca(parceiro, local);
        int retorno = 0;
        if (lista != null) {
            for (ProdutoValidade pv : lista) {
                if (pv.getDataValidade().before(DateUtil.newDate())) {
                    retorno++;
                }
            }
        }
        return retorno;
    }

    /**
     * Retorna a quantidade de vencer.
     *
     * @throws DAOException
     */
    @Override
    public int getQuantidadeVencer(long idCliente, long idLocal) throws DAOException {
        // Counts records whose date is after or equal to today's DateUtil.newDate(); a record
        // dated exactly that value counts here and not as expired.
        IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
        Parceiro parceiro = new Parceiro();
        parceiro.setPK(idCliente);
        Local local = new Local();
        local.setPK(idLocal);
        List<ProdutoValidade> lista = dao.busca(parceiro, local);
        int retorno = 0;
        if (lista != null) {
            for (ProdutoValidade pv : lista) {
                if (pv.getDataValidade().after(DateUtil.newDate()) || pv.getDataValidade().equals(DateUtil.newDate())) {
                    retorno++;
                }
            }
        }
        return retorno;
    }

    /**
     * Grants access only when the profile has both the main client key and the add/edit local key.
     * The & operator evaluates both checks. A repository error is logged and the result is false.
     */
    @Override
    public boolean isUsuarioTemPermissaoAdicionarEditarLocal() {
        boolean permitido = false;
        try {
            UsuarioQueryBuilder query = new UsuarioQueryBuilder().idUsuario(this.idUsuarioLogado.longValue());
            UsuarioEntity usuario = new UsuarioEntityRepository().get(query);
            PerfilAcessoAggregateRepository perfilAcessoRepository = new PerfilAcessoAggregateRepository();
            PerfilAcessoAggregate perfil = perfilAcessoRepository.get(usuario.getAcesso().getPerfilAcesso());

            String chavePrincipal = "mobile.regra.acesso.cliente";
            String chaveAdicionarEditar = "mobile.regra.acesso.cliente.local.adicionareditar";
            boolean temPermissao = perfil.temPermissao(Arrays.asList(chavePrincipal));
            permitido = perfil.temPermissao(Arrays.asList(chaveAdicionarEditar)) & temPermissao;
        } catch (RepositoryException e) {
            Log.getLogger(this.getClass()).error("Erro ao recuperar perfil de acesso do usuario");
        }
        return permitido;
    }

    @Override
    public String buscarLocalObservacao(long idLocal) throws Exception {
        // Returns the local's observation, or an empty string when the local is missing or has no
        // observation.
        Local local = (Local) DAOFactory.getDao(Local.class).findByPk(idLocal);
        return (local != null && StringUtil.isNotEmpty(local.getObservacao())) ? local.getObservacao() : "";
    }

    @Override
    public List<LocalTO> buscaLocaisComFiltro(Long idParceiro) throws Exception {
        // Delegates to the client repository for the partner's filtered locals.
        return new ClienteEntityRepository().buscaLocaisTOComFiltro(idParceiro);
    }

    @Override
    public List<ContatoLocalTO> buscarContatos(Long idParceiro, LocalTO localTO) throws DAOException {
        // Lists the partner's contacts, limited to a local when localTO is given, with their
        // non-empty phones and e-mails. Each phone and e-mail is marked as default when its
        // IdnPadrao is 1.
        Identity<ClienteEntity> parceiro = Identity.createFrom(idParceiro);

        Long idLocal;
        if (localTO != null) {
            idLocal = localTO.getIdLocal();
        } else {
            idLocal = null;
        }

        List<ContatoPessoa> lista = ContatoQueryBuilder.and().cliente(parceiro).idLocal(idLocal).getLista();

        List<ContatoLocalTO> retorno = new ArrayList<>();
        if (ModelUtil.listNotEmpty(lista)) {
            for (ContatoPessoa contatoPessoa : lista) {
                List<ComboTO> telefones = new ArrayList<>();
                for (ContatoPessoaTelefone telefone : contatoPessoa.getContatoPessoaTelefoneList()) {
                    if (!StringUtil.isEmpty(telefone.getTelefone())) {
                        telefones.add(new ComboTO(telefone.getPK(), telefone.getTelefone(), (telefone.getIdnPadrao() == 1)));
                    }
                }

                List<ComboTO> emails = new ArrayList<>();
                for (ContatoPessoaEmail email : contatoPessoa.getContatoPessoaEmailList()) {
                    if (!StringUtil.isEmpty(email.getEmail())) {
                        emails.add(new ComboTO(email.getPK(), email.getEmail(), (email.getIdnPadrao() == 1)));
                    }
                }
                // The given localTO, which may be null, is passed unchanged into every contact TO.
                retorno.add(new ContatoLocalTO(Long.valueOf(contatoPessoa.getIdContatoPessoa()), localTO, contatoPessoa.getNome(), contatoPessoa.getCargo(), telefones, emails));
            }
        }
        return retorno;
    }

    /**
     * Returns the logged user's active locals of this partner that have local type code "PRU", as
     * combos with the list's standard options.
     */
    @Override
    public List<ComboTO> buscarLocalRural(Long idUsuario, Long idParceiro) throws Exception {
        LocalQueryBuilder query = new LocalQueryBuilder();

        query.usuario(idUsuario.longValue(), true);
        query.cliente(idParceiro);
        query.somenteAtivos();
        query.tipoLocal("PRU");

        return ModelUtil.configureComboToList(query.getComboList(), true, true);
    }

    /**
     * Reads the editable flag of the current visit's type; needs a visit that has a type.
     */
    @Override
    public boolean isTipoAtendimentoEditavel() {
        return atendimento.getTipoAtendimento().getIdnEditavel() == 1;
    }

    /**
     * The one required field checked: the visit must have a type with a non-zero key, otherwise a
     * WSException carrying the message keys is thrown.
     */
    public void validarCamposObrigatorios(Atendimento atendimento) throws Exception {
        TipoAtendimento tipoAtendimento = atendimento.getTipoAtendimento();
        if(tipoAtendimento == null || tipoAtendimento.getPK() == 0){
            throw new WSException("campo.obrigatorio", "cadastro.geral.tipoatendimento");
        }
    }
}
