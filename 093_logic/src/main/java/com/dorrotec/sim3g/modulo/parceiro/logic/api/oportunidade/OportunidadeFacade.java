/*
 * Server-side logic for sales opportunities: it lists and searches them, saves them with optional
 * approval requests, moves them between stages, and handles their contacts, products, attachments,
 * timeline, pipeline board and funnel. Most results are pushed to one of three event-delegator
 * listeners (opportunity, contact, product) rather than returned. Row edits go into three
 * SlickGridComponent instances and are written when a save method passes them to a SlickGrid DAO.
 * The idOportunidade field is shared state: methods such as getOportunidadeTO, add, gravar,
 * changeEtapa, getOportunidadeProdutos and getListTimeline set it, and the event, e-mail,
 * attachment and product helpers read it, so one of those must run first. A stage change writes a
 * history event, a stage-time record and a notification e-mail, and approval status codes are
 * folded into one code with RP over CA over PD over AP.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaHora;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IEtapaDAO;
import com.dorrotec.sim3g.dao.api.ILeadDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAnexoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeComentarioDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeContatoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeHistoricoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeDAO;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeEtapaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESituacaoEtapa;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.EtapaPipelineTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.FunilTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.IOportunidadeContatoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.IOportunidadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.IOportunidadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.IOportunidadeProdutoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeContatoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeEtapaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeHistoricoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeProdutoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeTimelineTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OpotunidadePipelineTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo.OportunidadeAnexoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo.OportunidadeAnexoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo.OportunidadeAnexoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo.query.OportunidadeAnexoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexocad.OportunidadeAnexoCadEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexocad.OportunidadeAnexoCadEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecomentario.OportunidadeComentarioEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecomentario.OportunidadeComentarioEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecomentario.OportunidadeComentarioEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico.OportunidadeHistoricoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico.OportunidadeHistoricoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico.OportunidadeHistoricoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidadeetapa.query.TipoOportunidadeEtapaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeProdutoValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance serves one logged-in user, whose id is fixed at construction and is stamped on
 * history events, product rows and default responsible users. Most queries push their results to a
 * listener instead of returning them, so callers read the listener side.
 */
public class OportunidadeFacade implements IOportunidadeFacade {

   /**
    * Shared repository used for event, stage-history, e-mail, lost-status and removal work;
    * getOportunidadeTO, getListEtapas and gravar build their own repository instead.
    */
   private final OportunidadeEntityRepository   REPOSITORY           = new OportunidadeEntityRepository();
   private Long                                 idUsuarioLogado;
   /**
    * Current opportunity, used by the event, e-mail, attachment and product helpers that take no
    * id argument. It stays null until a method that sets it has run.
    */
   private Long                                 idOportunidade;
   private Long                                 idCliente360;
   private IOportunidadeListener                listener;
   private IOportunidadeContatoListener         listenerContato;
   /**
    * Files set by setFileList and consumed by gravarAnexos, which replaces the list with a new
    * empty one once all of them are saved.
    */
   private List<File>                           fileList             = new ArrayList<File>(0);
   private SlickGridComponent<OportunidadeTO>   slickGrid;
   private SlickGridComponent<OportunidadeContatoTO>   slickGridContato;
   /**
    * Result of the last getTOList call; it is overwritten on each search, and its list is replaced
    * with the sorted copy.
    */
   private SearchReturn                         sr;
   /**
    * Raw DAO list from the last getTOList call, kept after that method returns.
    */
   List<OportunidadeTO>                         listOportunidadeTo;
   /**
    * Stored and returned only through its getter and setter; no other method here reads it.
    */
   private boolean                              filtrar360Menu;
   private SlickGridComponent<OportunidadeProdutoTO> slickGridOportunidadeProduto;
   private IOportunidadeProdutoListener         listenerOportunidadeProduto;

   /**
    * Creates the three listener delegators and the three grid components up front, so the
    * delegator getters and grid methods work right after construction.
    */
   public OportunidadeFacade(Long idUsuarioLogado) {
      this.idUsuarioLogado = idUsuarioLogado;
      listener = EventDelegatorFactory.createEventDelegator(IOportunidadeListener.class);
      listenerContato = EventDelegatorFactory.createEventDelegator(IOportunidadeContatoListener.class);
      slickGrid = new SlickGridComponent<OportunidadeTO>(Oportunidade.class, OportunidadeTO.class);
      slickGridContato = new SlickGridComponent<OportunidadeContatoTO>(OportunidadeContato.class, OportunidadeContatoTO.class);
      slickGridOportunidadeProduto = new SlickGridComponent<OportunidadeProdutoTO>(OportunidadeProduto.class, OportunidadeProdutoTO.class);
      listenerOportunidadeProduto = EventDelegatorFactory.createEventDelegator(IOportunidadeProdutoListener.class);
   }

   @Override
   public EventDelegatorFactory.IEventDelegator<IOportunidadeListener> getEventDelegator() {
      // The cast relies on the object from EventDelegatorFactory.createEventDelegator also
      // implementing IEventDelegator; the contact and product getters rely on the same.
      return (EventDelegatorFactory.IEventDelegator<IOportunidadeListener>) listener;
   }

   @Override
   public EventDelegatorFactory.IEventDelegator<IOportunidadeContatoListener> getContatoEventDelegator() {
      return (EventDelegatorFactory.IEventDelegator<IOportunidadeContatoListener>) listenerContato;
   }

   /**
    * Besides returning the TO, this makes the given id the current opportunity. Because add calls
    * it, add also switches the current opportunity to the edited row.
    */
   @Override
   public OportunidadeTO getOportunidadeTO(Long idOportunidade) throws DAOException, RepositoryException {
      setIdOportunidade(idOportunidade);
      OportunidadeEntityRepository repository = new OportunidadeEntityRepository();
      OportunidadeTO to = repository.getOportunidadeTO(idOportunidade);
      return to;
   }

   /**
    * Quick single-value search. Client, type, stage and lead each become a one-element array, or
    * null when they are null or 0, and the first 25 rows from offset 0 are fetched. Unlike the
    * array overload, it also loads the results into slickGrid before telling the listener about
    * items and count.
    */
   @Override
   public void getList(long idUsuarioLogado, Long idCliente, Long tipoOportunidade, Long etapa, Long lead, Date inicio,
         Date fim) throws Exception {
      // Parse para transformar em array em caso de um valor apenas
      Long[] clientes;
      // Example: idCliente 0 gives clientes null, and idCliente 42 gives {42}; the lead argument
      // gets the same treatment inline below.
      if (idCliente == null || idCliente == 0) {
         clientes = null;
      } else {
         clientes = new Long[] { idCliente };
      }

      Long[] tiposOportunidades;
      if (tipoOportunidade == null || tipoOportunidade == 0) {
         tiposOportunidades = null;
      } else {
         tiposOportunidades = new Long[] { tipoOportunidade };
      }

      Long[] etapas;
      if (etapa == null || etapa == 0) {
         etapas = null;
      } else {
         etapas = new Long[] { etapa };
      }

      SearchReturn sr = getTOList(idUsuarioLogado, null, clientes, null,
            null, tiposOportunidades, etapas, (lead == null || lead == 0) ? null : new Long[] { lead }, inicio, fim,
            null, 0, 25);

      this.slickGrid.addItens(sr.getList());
      listener.atualizaItems(sr.getList());
      listener.atualizaCount(sr.getCount().intValue());
   }

   /**
    * Full search with array filters and caller-supplied paging; it only notifies the listener and
    * does not load the rows into slickGrid.
    */
   public void getList(long idUsuarioLogado, String termo, Long[] parceiros, Long[] locais,
         Long[] profissionaisResponsaveis, Long[] tiposOportunidade, Long[] etapas, Long[] leads, Date dataInicioPrevista,
         Date dataFimPrevista, Byte[] idnPerdida, int first, int rowsPg) throws Exception {

      SearchReturn sr = getTOList(idUsuarioLogado, termo, parceiros, locais, profissionaisResponsaveis,
         tiposOportunidade, etapas, leads, dataInicioPrevista, dataFimPrevista, idnPerdida, first, rowsPg);

      listener.atualizaItems(sr.getList());
      listener.atualizaCount(sr.getCount().intValue());
   }

   /**
    * Runs the DAO search, sets a display label for each lead, attaches an approval code to every
    * row and sorts the page newest first. The total count from the DAO is kept as it is; only the
    * list inside sr is replaced.
    */
   private SearchReturn getTOList(long idUsuarioLogado, String termo, Long[] parceiros, Long[] locais,
         Long[] profissionaisResponsaveis, Long[] tiposOportunidade, Long[] etapas, Long[] leads, Date dataInicioPrevista,
         Date dataFimPrevista, Byte[] idnPerdida, int first, int rowsPg) throws Exception {

      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);
      // Stores the result in the sr field as well, so the last search stays reachable after the
      // call.
      sr = dao.getList(idUsuarioLogado, termo, parceiros, locais, profissionaisResponsaveis,
          tiposOportunidade, etapas, leads, dataInicioPrevista, dataFimPrevista, idnPerdida, first,
          rowsPg, OportunidadeTO.class);
      listOportunidadeTo = sr.getList();
      List<OportunidadeTO> oportunidadeLeadToList = new ArrayList<OportunidadeTO>(0);
      List<OportunidadeTO> oportunidadeList = new ArrayList<OportunidadeTO>(0);
      List<Long> ids = new ArrayList<Long>();
      // Lead label preference is the person name, then the trade name, then the corporate name.
      // When all three are null or empty, the lead ComboTO is left as the DAO returned it.
      for (OportunidadeTO to : listOportunidadeTo) {
         if (to.getLeadNome() != null && !to.getLeadNome().isEmpty()) {
            to.setLead(new ComboTO(to.getLead().getId(), to.getLeadNome()));
         } else if (to.getLeadNomeFantasia() != null && !to.getLeadNomeFantasia().isEmpty()) {
            to.setLead(new ComboTO(to.getLead().getId(), to.getLeadNomeFantasia()));
         } else if (to.getLeadRazaoSocial() != null && !to.getLeadRazaoSocial().isEmpty()) {
            to.setLead(new ComboTO(to.getLead().getId(), to.getLeadRazaoSocial()));
         }
         ids.add(to.getIdOportunidade());
         oportunidadeLeadToList.add(to);
      }
      // Approvals for the whole page come from one query keyed by opportunity id, rather than one
      // query per row.
      Map<Long, List<String>> aprovacoes = dao.getOportunidadeAprovacaoList(ids);
      for (OportunidadeTO to : oportunidadeLeadToList) {
         // Every item is copied into the returned list. A null approval map leaves the approval
         // state empty.
         verificaAprovacao(to, aprovacoes != null ? aprovacoes.get(to.getIdOportunidade()) : null);
         oportunidadeList.add(to);
      }
      // Descending order: a later registration date comes first, and on the same date the larger
      // hour string comes first. For example, two rows dated the same day with hours 09:15 and
      // 14:30 end up as 14:30, then 09:15.
      Collections.sort(oportunidadeList, new Comparator<OportunidadeTO>() {
         @Override
         public int compare(OportunidadeTO o1, OportunidadeTO o2) {
            Date fd1 = o1.getDataCadastro();
            Date fd2 = o2.getDataCadastro();
            int sComp = fd1.compareTo(fd2);
            if (sComp != 0) {
               return sComp*-1;
            } else {
               String fh1 = o1.getHoraCadastro();
               String fh2 = o2.getHoraCadastro();
               // Hours are compared as text, so the order matches clock order only when both
               // strings use the same zero-padded format.
               return fh1.compareTo(fh2)*-1;
            }
         }
      });
      sr.setList(oportunidadeList);
      return sr;
   }

   /**
    * Sets the row's approval code from the list of approval status codes found for it.
    */
   private void verificaAprovacao(OportunidadeTO to, List<String> aprovacoes) {
      String situacao = validarSGLAprovacoes(aprovacoes);
      to.setSglSituacaoAprovacao(situacao);
   }

   /**
    * Folds the approval status codes of one opportunity into a single code, with priority RP, then
    * CA, then PD, otherwise AP. Examples: [AP, PD] gives PD, [PD, CA] gives CA, [CA, RP] gives RP,
    * and [AP] or codes outside these three give AP. A null or empty list gives an empty string.
    * The list search, the approval checks in gravar and getOportunidadeAprovacao all use this
    * mapping.
    */
   private String validarSGLAprovacoes(List<String> aprovacoes) {
      boolean isReprovada = false;
      boolean isPendente = false;
      boolean isCancelada = false;
      String situacao = "AP";
      if (ModelUtil.listNotEmpty(aprovacoes)) {
         for (String aprovacao : aprovacoes) {
            if (aprovacao.equals("RP")) {
               isReprovada = true;
            }
            if (aprovacao.equals("CA")) {
                isCancelada = true;
            } else if (aprovacao.equals("PD")) {
               isPendente = true;
            }
         }
      } else {
         // No approvals at all is reported as an empty string, which callers can tell apart from
         // AP.
         situacao = "";
      }

      if (isReprovada) {
         situacao = "RP";
      } else if (isCancelada) {
          situacao = "CA";
      } else if (isPendente) {
         situacao = "PD";
      } 
      return situacao;
   }

   /**
    * Merges comments, history entries and attachment uploads into one timeline. Comments are
    * tagged comentario, and attachments are tagged upload with a translated description; history
    * rows keep whatever situation code the DAO returns.
    */
   @Override
   public List<OportunidadeTimelineTO> getListTimeline(Long idOportunidade, int first, int rowsPg) throws Exception {
      IOportunidadeComentarioDAO daoComentario = DAOFactory.getDao(OportunidadeComentario.class);
      IOportunidadeHistoricoDAO daoHistorico = DAOFactory.getDao(OportunidadeHistorico.class);
      IOportunidadeAnexoDAO daoAnexo = DAOFactory.getDao(OportunidadeAnexo.class);

      List<OportunidadeTimelineTO> list = new ArrayList<OportunidadeTimelineTO>(0);

      // A null or 0 id falls back to the current opportunity; any other id becomes the current
      // one.
      if (idOportunidade == null || idOportunidade == 0) {
         idOportunidade = getIdOportunidade();
      } else {
         this.setIdOportunidade(idOportunidade);
      }

      List<OportunidadeTimelineTO> comentarios = daoComentario.getListComentario(idOportunidade,
              OportunidadeTimelineTO.class);
      for (OportunidadeTimelineTO to : comentarios) {
         to.setSglSituacao("comentario");
      }
      list.addAll(comentarios);

      List<OportunidadeTimelineTO> historicos = daoHistorico.getListHistorico(idOportunidade,
              OportunidadeTimelineTO.class);
      list.addAll(historicos);

      List<OportunidadeTimelineTO> anexos = daoAnexo.getListAnexo(idOportunidade, OportunidadeTimelineTO.class);
      for (OportunidadeTimelineTO to : anexos) {
         to.setDescricao(AppMessages.get("standard.cliente.anexo.adicionado", to.getDescricao()));
         to.setSglSituacao("upload");
      }
      list.addAll(anexos);

      // Two sorts run in a row. Collections.sort is stable, so after sorting by hour and then by
      // date, entries are ordered by date and entries sharing a date keep their hour order.
      // Swapping the two sorts would make hour the main key.
      Collections.sort(list, new ComparaHora(new IRetornaString() {
         @Override
         public String getString(Object objeto) {
            OportunidadeTimelineTO to = (OportunidadeTimelineTO) objeto;
            return to.getHora();
         }
      }, true));

      Collections.sort(list, new ComparaDatas(new IRetornaDate() {
         @Override
         public Date getDate(Object objeto) {
            OportunidadeTimelineTO to = (OportunidadeTimelineTO) objeto;
            return to.getData();
         }
      }, true));

      return list;
   }

   /**
    * Returns the stages of the opportunity type starting from the order of the given stage, with
    * the time already spent in each stage filled in from the repository. An unknown type and stage
    * pair gives an empty list instead of an error.
    */
   @Override
   public List<OportunidadeEtapaTO> getListEtapas(Long idOportunidade, Long idTipoOportunidade, Long idEtapa)
         throws Exception {
      List<OportunidadeEtapaTO> listByTipoOportunidade;
      long ordem = etapaOrdem(idTipoOportunidade, idEtapa);
      // etapaOrdem returns -1 when the type and stage pair does not exist, which selects the
      // empty-list branch.
      if (ordem >= 0) {
         ITipoOportunidadeEtapaDAO dao = DAOFactory.getDao(TipoOportunidadeEtapa.class);
         listByTipoOportunidade = dao
               .getListByTipoOportunidade(idTipoOportunidade, ordem, OportunidadeEtapaTO.class);
         OportunidadeEntityRepository repository = new OportunidadeEntityRepository();
         Map<Long, Long> tempoEtapa = repository.getTempoEtapa(idOportunidade);
         for (OportunidadeEtapaTO to : listByTipoOportunidade) {
            if (tempoEtapa.containsKey(to.getId())) {
               // The repository times are multiplied by 60 and 1000, so minutes are converted to
               // milliseconds for formatting; for example, 90 becomes 5,400,000. Stages missing
               // from the map keep their tempoEtapa unset.
               String formatTime = DateUtil.formatTime(false, tempoEtapa.get(to.getId()) * 60 * 1000);
               to.setTempoEtapa(formatTime);
            }
         }
         // Sorted by the natural ordering of OportunidadeEtapaTO, after the times are set.
         Collections.sort(listByTipoOportunidade);
      } else {
         listByTipoOportunidade = new ArrayList<OportunidadeEtapaTO>(0);
      }
      return listByTipoOportunidade;
   }

   /**
    * Looks up the link between type and stage and returns its order, or -1 when there is no link.
    */
   private long etapaOrdem(Long idTipoOportunidade, Long idEtapa) throws Exception {
      TipoOportunidadeEtapaQueryBuilder query = new TipoOportunidadeEtapaQueryBuilder();
      query.tipoOportunidade(idTipoOportunidade).etapa(idEtapa);
      TipoOportunidadeEtapa toe = query.getUniqueResult(false, true, false);
      return toe != null ? toe.getOrdem() : -1;
   }

   /**
    * Fills defaults, runs the opportunity business validation and, for a new opportunity, assigns
    * the first stage of its type. The registering-professional default is set before isValid, so
    * validation sees a value there.
    */
   private void validarDadosObrigatorios(OportunidadeTO to) throws ValidationException, WSException {
      if (to.getProfissionalCadastro() == null) {
         to.setProfissionalCadastro(new ComboTO(idUsuarioLogado, null));
      }
      new OportunidadeValidacaoLogica().isValid(to);

      // Runs after validation, so a type with no stages is reported only for input that passed the
      // other checks.
      updateEtapaFromOportunidade(to);
   }

   /**
    * Saves a new or edited opportunity, then pushes its stages, history events and reloaded TO to
    * the listener and makes it the current opportunity. The order is fixed: defaults and
    * validation, optional approval request, TO to entity, stage-change event against the stored
    * record, persistence, serialization.
    */
   @Override
   public void gravar(OportunidadeTO to) throws Exception {
      validarDadosObrigatorios(to);

      OportunidadeEntityRepository repository = new OportunidadeEntityRepository();
      OportunidadeEntity ent = new OportunidadeEntityFactory().createNew();
      
      OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent = null;
      IGetParam param = ServiceManager.get(IGetParam.class);
      // The approval flow is switched on by the boolean parameter sim3gm.oportunidade.aprovacao,
      // which defaults to false; when it is off, no approval is checked or created.
      boolean paramOportunidadeAprovacao = param.getBoolean("sim3gm.oportunidade.aprovacao", false);
      if (paramOportunidadeAprovacao) {
         oportunidadeAprovacaoComponent = gerarAprovacaoOportunidade(to);
      }
         
      ent.toEntity(to);
      // Called before repository.add, so findByPk still returns the stored stage and a stage
      // change can be detected and logged.
      generateEventEtapa(ent);
      
      if (paramOportunidadeAprovacao) {
         repository.add(ent, oportunidadeAprovacaoComponent);
      } else {
         repository.add(ent);
      }

      // Serialization reads back through the entity's key, so it must come after add.
      serializeAll(ent);
   }

   /**
    * Stages and events are sent first, then the reloaded TO; the current opportunity is set last,
    * after the listener calls.
    */
   private void serializeAll(OportunidadeEntity ent) throws Exception {
      serializeEtapas(ent);
      serializeEvents(ent);
      serializeTO(ent.getPk());
      setIdOportunidade(ent.getPk());
   }

   /**
    * Decides whether saving an existing opportunity needs a new approval request; a null id never
    * gets one. An existing one gets an OPORTUNIDADE_ETAPA request when
    * validarPermiteGerarNovaAprovacao allows it. Otherwise the save is refused with the
    * pending-approval message when the current approvals are non-empty and summarise to something
    * other than AP. In every other case the save proceeds without a request.
    */
   private OportunidadeAprovacaoComponent gerarAprovacaoOportunidade(OportunidadeTO to) throws WSException {
      OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent = null;

      if (to.getIdOportunidade() != null) {

         if (validarPermiteGerarNovaAprovacao(to)) {
            oportunidadeAprovacaoComponent = OportunidadeAprovacaoComponent.createNew();

            OportunidadeAprovacaoVO vo = OportunidadeAprovacaoVO.createNew("OPORTUNIDADE_ETAPA");

            oportunidadeAprovacaoComponent.alterar(vo);
         } else if (validarAprovacaoOportunidade(idOportunidade)) {
            throw new WSException(AppMessages.get("standard.oportunidade.msg.oportunidade.pendente.aprovacao"));
         }
      }
      return oportunidadeAprovacaoComponent;
   }

   /**
    * True when no approvals exist for the opportunity. When the DAO returns no map at all, the
    * answer depends on the total value instead: a zero total allows a new request, and any other
    * total does not.
    */
   private boolean validarPermiteGerarNovaAprovacao(OportunidadeTO to) throws DAOException {
      Long idOportunidade = to.getIdOportunidade();
      BigDecimal valorTotal = to.getValorTotal();
      Map<Long, List<String>> oportunidadeAprovacaoMap = buscarAprovacoesOportunidade(idOportunidade);
      boolean listIsEmpty;
      if (oportunidadeAprovacaoMap != null) {
         List<String> aprovacoesList = oportunidadeAprovacaoMap.get(idOportunidade);
         listIsEmpty = ModelUtil.listIsEmpty(aprovacoesList);
      } else {
         listIsEmpty = DecimalUtils.igualZero(valorTotal);
      }
      return listIsEmpty;
   }

   /**
    * True only when the opportunity has at least one approval and their combined code is RP, CA or
    * PD; a missing map or an empty list gives false.
    */
   private boolean validarAprovacaoOportunidade(Long idOportunidade) throws DAOException {
      boolean resultado = false;
      Map<Long, List<String>> oportunidadeAprovacaoMap = buscarAprovacoesOportunidade(idOportunidade);

      if (oportunidadeAprovacaoMap != null) {
         List<String> aprovacoesList = oportunidadeAprovacaoMap.get(idOportunidade);
         if (ModelUtil.listNotEmpty(aprovacoesList)) {
            String sglAprovacaoAtualOportunidade = validarSGLAprovacoes(aprovacoesList);
            if ("AP".compareTo(sglAprovacaoAtualOportunidade) != 0) {
               resultado = true;
            }
         }
      }
      return resultado;
   }

   /**
    * Takes a primitive long, so a Long argument is unboxed and must not be null. Reuses the batch
    * approval query with a one-element id list.
    */
   private Map<Long, List<String>> buscarAprovacoesOportunidade(long idOportunidade) throws DAOException {
      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);
      List<Long> ids = new ArrayList<Long>();
      ids.add(idOportunidade);
      Map<Long, List<String>> oportunidadeAprovacaoMap = dao.getOportunidadeAprovacaoList(ids);
      return oportunidadeAprovacaoMap;
   }

   /**
    * Uses the shared repository to reload the full TO before sending it.
    */
   private void serializeTO(long pk) throws Exception {
      listener.serializeTO(REPOSITORY.getOportunidadeTO(pk));
   }

   private void serializeEvents(OportunidadeEntity ent) throws Exception {
      List<OportunidadeHistoricoTO> list = getEvents(ent.getPk());
      listener.serializeEvents(list);
   }

   private void serializeEtapas(OportunidadeEntity ent) throws Exception {
      List<OportunidadeEtapaTO> list = getListEtapas(ent.getPk(),
            ent.getTipoOportunidade().longValue(), ent.getEtapa().longValue());
      listener.serializeEtapaList(list);
   }

   /**
    * For a new opportunity (id null or 0), the stage is forced to the first stage of its type,
    * whatever the caller sent; an existing opportunity keeps its stage. A repository result of 0
    * means the type has no stages, and the save is aborted.
    */
   private void updateEtapaFromOportunidade(OportunidadeTO to) throws WSException {
      if (to.getIdOportunidade() == null || to.getIdOportunidade() == 0) {
         long idEtapa = REPOSITORY.buscaIdPrimeiraEtapa(to.getTipoOportunidade().getIdLong());
         if (idEtapa == 0) {
            throw new WSException(AppMessages.get("msg.nao.possui.etapa.oportunidade"));
         }
         to.setEtapa(new ComboTO(idEtapa, ""));
      }
   }

   /**
    * Compares the stored stage with the one about to be saved and records the stage change when
    * they differ. A null beforeEdit skips the event.
    */
   private void generateEventEtapa(OportunidadeEntity ent) throws Exception {
      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);
      Oportunidade beforeEdit = (Oportunidade) dao.findByPk(ent.getPk());
      if (beforeEdit != null && beforeEdit.getEtapa().getPK() != ent.getEtapa().longValue()) {
         generateEventEtapa(beforeEdit, beforeEdit.getEtapa(), ent.getEtapa().longValue());
      }
   }

   /**
    * Records a stage move: an INFO history event carrying the destination stage's description, a
    * stage-time history entry, and a notification e-mail whose condition depends on whether the
    * destination is the type's last stage.
    */
   private void generateEventEtapa(Oportunidade oportunidade, Etapa etapaOrigem, long idEtapaDestino) throws Exception {
      String descricao = AppMessages.get("standard.cliente.oportunidade.etapa.atualizada",
            REPOSITORY.getDescricaoEtapa(idEtapaDestino));
      // The event is attached to the origin stage, so it appears under the stage being left.
      generateEvent(false, etapaOrigem.getIdEtapa(), descricao, ESglTipoEvento.INFO);
      generateEtapaHistorico(oportunidade, idEtapaDestino, etapaOrigem);

      // Moving into the last stage sends the finished-opportunity e-mail; any other move sends the
      // stage-updated one.
      long idUltimaEtapa = REPOSITORY.buscaIdUltimaEtapa(oportunidade.getTipoOportunidade().getIdTipoOportunidade());
      if (idEtapaDestino == idUltimaEtapa) {
         gerarEmail(ECondicaoEnvio.OPORTUNIDADE_FINALIZADA.getSigla());
      } else {
         gerarEmail(ECondicaoEnvio.ETAPA_ATUALIZADA.getSigla());
      }

   }

   /**
    * Adds a comment to the current opportunity's history and sends the comment e-mail; an empty
    * comment does nothing.
    */
   @Override
   public void generateEventComment(String comment) throws Exception {
      if (!StringUtil.isEmpty(comment)) {
         generateEvent(false, comment, ESglTipoEvento.COMMENT);
         gerarEmail(ECondicaoEnvio.COMENTARIO_ADICIONADO.getSigla());
      }
   }

   /**
    * Records a contact event for the current opportunity, appending the names of the given
    * contacts on a new line, and sends the contact e-mail. With a null or empty contact list, the
    * description is recorded as given.
    */
   @Override
   public void generateEventContact(String descricao, List<Long> contatos) throws Exception {
      if (contatos != null && !contatos.isEmpty()) {
         IContatoPessoaDAO contatoDAO = DAOFactory.getDao(ContatoPessoa.class);
         List<String> nomeContatos = contatoDAO.getNomeContatoById(contatos);
         String contatosDescricao = AppMessages.get("cliente.contatos") + ": " 
            + org.apache.commons.lang3.StringUtils.join(nomeContatos, ", ");
         // Keeps the combined text near 4000 characters by trimming the contacts part, cutting
         // diff plus one characters from its end. Example: a 300-character contact line with a
         // 3800-character description gives a diff of 100, and the contact line is cut to 199
         // characters.
         int totalChars = contatosDescricao.length() + descricao.length();
         if (totalChars > 4000) {
            int diff = totalChars - 4000;
            contatosDescricao = contatosDescricao.substring(0, contatosDescricao.length() - diff - 1);
         }
         descricao += "\n" + contatosDescricao;
      }
      generateEvent(false, descricao, ESglTipoEvento.CONTACT);
      gerarEmail(ECondicaoEnvio.CONTATO_REALIZADO.getSigla());
   }

   /**
    * Builds one ATTACHMENT event listing every saved file with its size, then sends the attachment
    * e-mail.
    */
   private void generateEventAttachment(List<OportunidadeAnexoEntity> anexoList) throws Exception {
      List<String> descricaoList = new ArrayList<String>(0);
      for (OportunidadeAnexoEntity anexo : anexoList) {
         // Size uses integer division by 1024, so 2500 bytes shows as 2KB and anything under 1024
         // bytes shows as 0KB.
         String descricao = anexo.getNomeArquivo() + " (" + (anexo.getArquivo().length / 1024) + "KB)";
         descricaoList.add(descricao);
      }
      String descricao = org.apache.commons.lang3.StringUtils.join(descricaoList, ", ");
      // Cuts the joined list to its first 4000 characters before the header is added, so the final
      // message can be slightly longer than 4000.
      if (descricao.length() > 4000) {
         int diff = descricao.length() - 4000;
         descricao = descricao.substring(0, descricao.length() - diff);
      }
      String mensagem = "Anexo(s) adicionado(s):\r\n" + descricao;
      generateEvent(false, mensagem, ESglTipoEvento.ATTACHMENT);
      gerarEmail(ECondicaoEnvio.ANEXO_ADICIONADO.getSigla());
   }

   private void generateEventAttachmentRemoved(OportunidadeAnexoEntity anexo) throws Exception {
      String descricao = AppMessages.get("standard.cliente.oportunidade.anexo.removido", anexo.getNomeArquivo());
      generateEvent(false, descricao, ESglTipoEvento.ATTACHMENT);
   }

   /**
    * Loads the current opportunity so the event is recorded under the stage it is in now.
    */
   private void generateEvent(boolean isNew, String descricao, ESglTipoEvento tipoEvento) throws Exception {
      OportunidadeEntity ent = REPOSITORY.getByPk(idOportunidade);
      generateEvent(isNew, ent.getEtapa().longValue(), descricao, tipoEvento);
   }

   /**
    * Writes the history row through the shared repository, using the current opportunity and the
    * logged user, and pushes it to the listener right away.
    */
   private void generateEvent(boolean isNew, long idEtapa, String descricao, ESglTipoEvento tipoEvento)
         throws Exception {
      OportunidadeHistorico event = REPOSITORY.generateEvent(isNew, idOportunidade, idEtapa, idUsuarioLogado,
            descricao, tipoEvento);
      listener.serializeEvent(new OportunidadeHistoricoTO(event));
   }

   /**
    * Stores a stage-history row for the move and sends the listener the updated time for the stage
    * being left. That time is the minutes already accumulated for the stage plus the minutes from
    * this new row, converted to milliseconds for formatting. Example: 30 stored minutes plus 15
    * from this move formats 2,700,000 ms.
    */
   private void generateEtapaHistorico(Oportunidade oportunidade, long idNewEtapa, Etapa oldEtapa) throws Exception {
      Etapa newEtapa = new Etapa();
      newEtapa.setPK(idNewEtapa);
      OportEtapaHistorico etapaHistorico = REPOSITORY.generateEtapaHistorico(oportunidade, oldEtapa, newEtapa);

      long key = etapaHistorico.getEtapaOrigem().getIdEtapa();
      Map<Long, Long> tempoEtapa = REPOSITORY.getTempoEtapa(idOportunidade);

      long tempoHistorico = etapaHistorico.getTempoEtapa();

      String formatTime = DateUtil.formatTime(false, ((tempoEtapa.containsKey(key) ? tempoEtapa.get(key) : 0) + tempoHistorico) * 60 * 1000);
      // An empty formatted time is replaced with a backspace character, so the listener receives a
      // non-empty string.
      if (StringUtils.isEmpty(formatTime)) {
         formatTime = "\b";
      }
      listener.serializeTempoEtapa(key, formatTime);
   }

   /**
    * Writes the grid's pending opportunity changes for the given ids through
    * OportunidadeSlickGridDAO. It then reports rows with errors, removed rows and saved rows to
    * the listener, in that order.
    */
   @Override
   public void save(Long[] ids) throws Exception {
      SlickGridDAO<Oportunidade, OportunidadeTO> dao = new OportunidadeSlickGridDAO(
            Oportunidade.class, slickGrid, idUsuarioLogado);
      dao.save(ids);
      List<OportunidadeTO> listTO = dao.getSavedSuccessList();
      List<OportunidadeTO> removidos = dao.getDeletedSuccessList();
      listener.atualizaItemsError(slickGrid.getItensComErro());
      listener.atualizaItemsRemovidos(removidos);
      listener.atualizaItems(listTO);
   }

   /**
    * Validates an edited or new opportunity row and puts it into slickGrid for a later save; the
    * method itself makes no persist call. When a stored record exists, the registration data
    * always comes from it, so the caller cannot change that data.
    */
   @Override
   public void add(OportunidadeTO to) throws Exception {
      OportunidadeTO temp = getOportunidadeTO(to.getId());
      if (temp != null) {
         to.setProfissionalCadastro(temp.getProfissionalCadastro());
         to.setDataCadastro(temp.getDataCadastro());
         to.setHoraCadastro(temp.getHoraCadastro());
      }

      // A missing responsible user is taken from the stored record, or else it becomes the logged
      // user, with the name loaded from the user table.
      if (to.getProfissionalResponsavel() == null) {
    	  IDAO dao = DAOFactory.getDao(Usuario.class);
    	  Usuario u = (Usuario) dao.findByPk(idUsuarioLogado);
          to.setProfissionalResponsavel(temp != null && temp.getProfissionalResponsavel() != null ? temp
            .getProfissionalResponsavel() : new ComboTO(idUsuarioLogado, u.getNome()));
      }
      // The date default is applied after copying from the stored record, so only a row with no
      // stored date gets the current date.
      if (to.getDataCadastro() == null) {
         to.setDataCadastro(new Date());
      }
      new OportunidadeValidacaoLogica().isValid(to);
      slickGrid.addItem(to);
      listener.atualizaItem(to);
   }

   /**
    * Discards the grid's pending changes for the given ids; the cancel command reports back
    * through the opportunity listener.
    */
   @Override
   public void cancelar(Long[] ids) throws Exception {
      slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
   }
   
   @Override
   public boolean possuiAcessoOportunidade(long idOportunidade, long idUsuarioLogado) throws DAOException {
      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);
      return dao.possuiAcessoOportunidade(idOportunidade, idUsuarioLogado);
   }
   
   @Override
   public boolean oportunidadePossuiPedido(long idOportunidade) throws DAOException {
	   return REPOSITORY.possuiPedido(idOportunidade);
   }
   
   /**
    * Marks the row as removed in the grid only; the removal reaches the database through save,
    * whose DAO reports the deleted rows. removerOportunidade, by contrast, deletes through the
    * repository at once.
    */
   @Override
   public void remove(long idOportunidade) throws Exception {
      slickGrid.remove(idOportunidade);
   }

   @Override
   public void removerOportunidade(long idOportunidade) throws Exception {
      OportunidadeEntity entity = REPOSITORY.getByPk(idOportunidade);
      REPOSITORY.remove(entity);
   }

   /**
    * Marks the current opportunity as lost, records the reason as a CANCELADA event and sends the
    * lost-opportunity e-mail, in that order.
    */
   @Override
   public void oportunidadePerdida(String motivo) throws Exception {
      REPOSITORY.setAsPerdida(idOportunidade);
      generateEvent(false, motivo, ESglTipoEvento.CANCELADA);
      gerarEmail(ECondicaoEnvio.OPORTUNIDADE_PERDIDA.getSigla());
   }

   /**
    * Overload that acts on the current opportunity.
    */
   @Override
   public void atualizarEtapa(Long idTipoOportunidadeEtapa, String sglSituacao, String comentario,
         ComboTO usuario) throws Exception, RepositoryException {
      atualizarEtapa(idOportunidade, idTipoOportunidadeEtapa, sglSituacao, comentario, usuario);
   }

   @Override
   public void atualizarEtapa(Long idOportunidade, Long idTipoOportunidadeEtapa, String sglSituacao,
         String comentario, ComboTO usuario) throws Exception, RepositoryException {
      // A non-empty situation code records a stage status change as a history entity; otherwise
      // the text is stored as a stage comment. Either way, the stage is identified by the
      // type-stage link id, not by the stage id.
      if (!StringUtil.isEmpty(sglSituacao)) {
         OportunidadeHistoricoEntityRepository repository = new OportunidadeHistoricoEntityRepository();
         OportunidadeHistoricoEntity ent = new OportunidadeHistoricoEntityFactory().createNew();
         ent.toEntity(idOportunidade, idTipoOportunidadeEtapa, sglSituacao, usuario);
         repository.add(ent);
      } else {
         OportunidadeComentarioEntityRepository repository = new OportunidadeComentarioEntityRepository();
         OportunidadeComentarioEntity ent = new OportunidadeComentarioEntityFactory().createNew();
         ent.toEntity(idOportunidade, idTipoOportunidadeEtapa, comentario, usuario);
         repository.add(ent);
      }
   }

   /**
    * A null id returns an empty list without running a query.
    */
   @Override
   public List<OportunidadeAnexo> getListAnexos(Long id) throws DAOException {
      List<OportunidadeAnexo> lista;
      if (id != null) {
         OportunidadeAnexoQueryBuilder query = new OportunidadeAnexoQueryBuilder();
         Identity<OportunidadeEntity> oportunidade = Identity.createFrom(id);
         query.oportunidade(oportunidade);
         lista = query.getLista();
      } else {
         lista = new ArrayList<OportunidadeAnexo>(0);
      }
      return lista;
   }

   @Override
   public List<OportunidadeHistoricoTO> getEvents(long idOportunidade) throws Exception {
      IOportunidadeHistoricoDAO dao = DAOFactory.getDao(OportunidadeHistorico.class);
      return dao.getEvents(idOportunidade, OportunidadeHistoricoTO.class);
   }

   @Override
   public OportunidadeAnexoEntity getAnexoEtapa(Long idTipoOportunidadeAnexo) throws RepositoryException, DAOException {
      OportunidadeAnexoEntityRepository repository = new OportunidadeAnexoEntityRepository();
      return repository.getAnexo(idTipoOportunidadeAnexo);
   }

   @Override
   public OportunidadeAnexoCadEntity getAnexoOportunidade(Long idOportunidadeAnexoCad) throws RepositoryException,
         DAOException {
      OportunidadeAnexoCadEntityRepository repository = new OportunidadeAnexoCadEntityRepository();
      return repository.getAnexo(idOportunidadeAnexoCad);
   }

   /**
    * Saves every file queued by setFileList as an attachment of the current opportunity, each
    * tagged with the given user. It then records one event for all of them and sends the saved
    * entities to the listener.
    */
   @Override
   public void gravarAnexos(Usuario usuario) throws Exception {
      OportunidadeAnexoEntityRepository repo = new OportunidadeAnexoEntityRepository();
      List<OportunidadeAnexoEntity> ents = new ArrayList<OportunidadeAnexoEntity>(0);
      for (File file : fileList) {
         byte[] bytes = getBytes(file);
         String fileName = file.getName();
         ComboTO user = ModelUtil.iDescricaoToComboTO(usuario);
         OportunidadeAnexoEntity ent = new OportunidadeAnexoEntityFactory().createNew();
         ent.toEntity(idOportunidade, null, fileName, bytes, null, user);
         repo.add(ent);
         ents.add(ent);
      }
      // Runs even when the queue is empty, so an event holding only the header text is still
      // recorded and the e-mail is still sent.
      generateEventAttachment(ents);
      listener.serializeAttachments(ents);
      // The queue is cleared only after every step above succeeded; if a file throws, the list
      // keeps all of its files.
      fileList = new ArrayList<File>(0);
   }

   /**
    * Reads the whole file into an array sized from File.length cast to int; the stream is closed
    * in finally even if reading throws.
    */
   private byte[] getBytes(File file) throws Exception {
      byte[] bytes = new byte[(int) file.length()];
      FileInputStream fileInputStream = new FileInputStream(file);
      try {
         fileInputStream.read(bytes);
      } finally {
         fileInputStream.close();
      }
      return bytes;
   }

   @Override
   public OportunidadeAnexoEntity getAnexo(long id) throws Exception {
      OportunidadeAnexoEntityRepository repo = new OportunidadeAnexoEntityRepository();
      OportunidadeAnexoEntity entity = repo.getByPk(id);
      return entity;
   }

   /**
    * The entity is loaded before removal, so its file name is still available for the removal
    * event.
    */
   @Override
   public void deleteAnexo(long id) throws Exception {
      OportunidadeAnexoEntityRepository repo = new OportunidadeAnexoEntityRepository();
      OportunidadeAnexoEntity entity = repo.getByPk(id);
      repo.remove(entity);
      generateEventAttachmentRemoved(entity);
   }

   /**
    * Deletes attachment rows by string id inside one transaction. When isCadastro is true the rows
    * come from the registration attachment table; otherwise they come from the opportunity
    * attachment table. A WSException rolls the transaction back and is rethrown.
    */
   @Override
   public void removeAnexos(boolean isCadastro, List<String> ids) throws Exception {
      DAOFactory.getFactory().beginTransaction();
      try {
         IDAO dao = DAOFactory.getDao(isCadastro ? OportunidadeAnexoCad.class : OportunidadeAnexo.class);
         for (String id : ids) {
            IPrimaryKey entidade = dao.findByPk(Long.valueOf(id));
            dao.remove(entidade);
         }
         DAOFactory.getFactory().commitTransaction();
      } catch (WSException e) {
         DAOFactory.getFactory().rollBackTransaction();
         throw e;
      }
   }

   /**
    * Counts only active stages, across all types.
    */
   @Override
   public long getQtdEtapasCadastradas() throws DAOException {
      IEtapaDAO daoEtapa = DAOFactory.getDao(Etapa.class);
      IQueryBuilder query = new QueryBuilder(Etapa.class);
      query.somenteAtivos();
      return daoEtapa.getCount(query.getQueryObject());
   }


   @Override
   public Long getIdUsuarioLogado() {
      return idUsuarioLogado;
   }

   @Override
   public Long getIdOportunidade() {
      return idOportunidade;
   }

   private void setIdOportunidade(Long idOportunidade) {
      this.idOportunidade = idOportunidade;
   }

   @Override
   public Long getIdCliente360() {
      return idCliente360;
   }

   @Override
   public void setIdCliente360(Long idCliente360) {
      this.idCliente360 = idCliente360;
   }

   @Override
   public boolean isFiltrar360Menu() {
      return filtrar360Menu;
   }

   @Override
   public void setFiltrar360Menu(boolean filtrar360Menu) {
      this.filtrar360Menu = filtrar360Menu;
   }

   /**
    * Throws a LogicException with the validation key when the stored opportunity has no type.
    */
   @Override
   public void validaTipoOportunidade(Long idOportunidade) throws Exception {
      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);
      Oportunidade o = (Oportunidade) dao.findByPk(idOportunidade);
      if (o.getTipoOportunidade() == null) {
         throw new LogicException("validacao.oportunidade.tipooportunidade");
      }
   }

   /**
    * Sends every stage linked to the type, ordered by ordem, together with the number of links;
    * the term and paging arguments are not applied. A null type sends nothing.
    */
   @Override
   public void getEtapaList(Long idTipoOportunidade, String term, int first, int rowsPg) throws Exception {
      if (idTipoOportunidade != null) {
         List<ComboTO> list = new ArrayList<ComboTO>();
         TipoOportunidadeEtapaQueryBuilder query = new TipoOportunidadeEtapaQueryBuilder();
         query.tipoOportunidade(idTipoOportunidade);
         query.setOrder(new QueryOrder("ordem", true));
         List<TipoOportunidadeEtapa> tipoOportunidadeList = query.getLista();
         for (TipoOportunidadeEtapa tipoOportunidadeEtapa : tipoOportunidadeList) {
            list.add(new ComboTO(tipoOportunidadeEtapa.getEtapa()));
         }
         listener.atualizaEtapaList(list);
         listener.atualizaCount(tipoOportunidadeList.size());
      }
   }

   /**
    * Lists every ESituacaoEtapa value with its label from getSituacaoPelaSigla and sends the list
    * and its size; the arguments are not used.
    */
   @Override
   public void getEtapaSituacaoList(String term, int first, int rowsPg) throws Exception {
      List<ComboTO> list = new ArrayList<ComboTO>();
      for (ESituacaoEtapa value : ESituacaoEtapa.values()) {
         String sglSituacao = value.toString();
         list.add(new ComboTO(sglSituacao, getSituacaoPelaSigla(sglSituacao)));
      }
      listener.atualizaEtapaSituacaoList(list);
      listener.atualizaCount(list.size());
   }

   /**
    * Fills the TO's stage and situation from stored stage history. Each row from
    * getEtapasComHistorico holds the type-stage link id as a BigInteger, its description and a
    * third column. The first row whose third column is not null wins, and its situation comes from
    * the history table.
    */
   @Override
   public OportunidadeTO populaEtapaESituacao(OportunidadeTO oTo) throws Exception {
      IEtapaDAO etapaDao = null;
      try {
         etapaDao = DAOFactory.getDao(Etapa.class);
      } catch (DAOException e) {
         e.printStackTrace();
      }
      IOportunidadeHistoricoDAO daoH = DAOFactory.getDao(OportunidadeHistorico.class);
      List<Object[]> etapaList = etapaDao.getEtapasComHistorico(oTo.getId());

      for (Object[] toe : etapaList) {
         if (toe[2] == null) {
            continue;
         }
         Long idTipoOportunidadeEtapa = ((BigInteger) toe[0]).longValue();
         String descricao = (String) toe[1];
         oTo.setEtapa(new ComboTO(idTipoOportunidadeEtapa, descricao));
         String sglSituacao = (String) daoH.getHistoricoPorTipoOportunidadeEtapaEOportunide(idTipoOportunidadeEtapa, 
               oTo.getId());
         // No history code means the stage is shown as not started, as both the current and the
         // initial situation.
         if (StringUtil.isEmpty(sglSituacao)) {
            oTo.setSituacao(new ComboTO(null, AppMessages.get("standard.cliente.nao.iniciado")));
            oTo.setSituacaoInicial(new ComboTO(null,
                  AppMessages.get("standard.cliente.nao.iniciado")));
         } else {
            oTo.setSituacao(new ComboTO(sglSituacao, getSituacaoPelaSigla(sglSituacao)));
            oTo.setSituacaoInicial(new ComboTO(sglSituacao, getSituacaoPelaSigla(sglSituacao)));
         }
         break;
      }
      // Fallback when no row had a non-null third column: the first row's stage is used and marked
      // not started, but only if the TO arrived with neither a stage nor a situation.
      Object[] os = etapaList.isEmpty() ? null : etapaList.get(0);
      if (os != null && oTo.getEtapa() == null && oTo.getSituacao() == null) {
         Long idTipoOportunidadeEtapa = ((BigInteger) os[0]).longValue();
         String descricao = (String) os[1];
         oTo.setEtapa(new ComboTO(idTipoOportunidadeEtapa, descricao));
         oTo.setSituacao(new ComboTO(null, AppMessages.get("standard.cliente.nao.iniciado")));
         oTo.setSituacaoInicial(new ComboTO(null, AppMessages.get("standard.cliente.nao.iniciado")));
      }
      return oTo;
   }

   /**
    * Maps the three known situation codes to translated labels; null or any other code gives an
    * empty string.
    */
   @Override
   public String getSituacaoPelaSigla(String sigla) {
      String situacao = "";
      if (sigla != null) {
         if (sigla.equals(ESituacaoEtapa.CONCLUIDA.toString())) {
            situacao = (AppMessages.get("standard.cliente.concluido"));
         } else if (sigla.equals(ESituacaoEtapa.ANDAMENTO.toString())) {
            situacao = (AppMessages.get("standard.cliente.em.andamento"));
         } else if (sigla.equals(ESituacaoEtapa.PERDIDA.toString())) {
            situacao = (AppMessages.get("standard.cliente.perdido"));
         }
      }
      return situacao;
   }

   /**
    * Finds active users in the logged user's hierarchy whose name matches the term; the paging
    * arguments are not applied, and no count is sent.
    */
   @Override
   public void buscarUsuarios(String term, int first, int rowsPg) throws Exception {
      UsuarioQueryBuilder usuarioQueryBuilder = UsuarioQueryBuilder.and()
            .hierarquia(idUsuarioLogado).nome(term).somenteAtivos();
      List<Usuario> usuarioList = usuarioQueryBuilder.getLista();
      listener.serializeComboTO(usuarioList);
   }

   /**
    * Counts the matching active clients before paging is applied, so the listener gets the total
    * and one page.
    */
   @Override
   public void buscarClientes(long idUsuario, String term, int first, int rowsPg) throws Exception {
      ClienteQueryBuilder cliQuery = ClienteQueryBuilder.and().usuario(idUsuario, true).nome(term, false)
            .somenteAtivos();
      int count = cliQuery.getCount();
      List<Parceiro> parceiroList = cliQuery.paginacao(first, rowsPg).getLista();
      listener.serializeComboTO(parceiroList);
      listener.atualizaCount(count);
   }

   private List<OportunidadeContatoTO> getContatoTOList(long idOportunidade, String termo, int first, int rowsPg)
         throws Exception {
      IOportunidadeContatoDAO dao = DAOFactory.getDao(OportunidadeContato.class);
      return dao.getList(idOportunidade, termo, first, rowsPg, OportunidadeContatoTO.class);
   }

   /**
    * Loads the linked contacts into the contact grid and notifies the contact listener; no count
    * is sent.
    */
   @Override
   public void searchContatoVinculado(long idOportunidade, String termo, int first, int rowsPg) throws Exception {
      List<OportunidadeContatoTO> list = getContatoTOList(idOportunidade, termo, first, rowsPg);
      slickGridContato.addItens(list);
      listenerContato.atualizaItems(list);
   }

   /**
    * Finds contacts that can still be linked. Contacts already stored for the opportunity,
    * contacts pending in the grid and contacts pending removal are all excluded by contact id. The
    * count sent is the size of this page, not a total.
    */
   @Override
   public void searchContatoNaoVinculado(String termo, long idOportunidade, Long idParceiro,
         Long idLocal, int first, int rowsPg) throws Exception {

      Set<Long> idsNotIn = new HashSet<Long>();

      idsNotIn.addAll(getContatosPersistidos(idOportunidade));
      idsNotIn.addAll(getContatosModificados());
      idsNotIn.addAll(getContatosRemovidos());

      IOportunidadeContatoDAO uDao = DAOFactory.getDao(OportunidadeContato.class);
      List<OportunidadeContatoTO> list = uDao.getList(termo, idParceiro, idLocal, idsNotIn, first,
            rowsPg, OportunidadeContatoTO.class);

      slickGridContato.addItens(list);
      listenerContato.atualizaItems(list);
      listenerContato.atualizaCount(list.size());
   }

   /**
    * Captures each grid item before removing it, so the listener receives the removed TOs.
    */
   @Override
   public void removerContato(Long[] ids) throws Exception {
      List<OportunidadeContatoTO> list = new ArrayList<OportunidadeContatoTO>(0);
      for (Long id : ids) {
         list.add(slickGridContato.getItem(id));
         slickGridContato.remove(id);
      }
      listenerContato.atualizaItems(list);
   }

   /**
    * Each id must already be in the contact grid, loaded by one of the searches; the item is bound
    * to the given opportunity and put back into the grid.
    */
   @Override
   public void addContato(long idOportunidade, Long[] ids) throws Exception {
      List<OportunidadeContatoTO> list = new ArrayList<OportunidadeContatoTO>(0);
      for (Long id : ids) {
         OportunidadeContatoTO to = slickGridContato.getItem(id);
         to.setIdOportunidade(idOportunidade);
         list.add(to);
         slickGridContato.addItem(to);
      }
      listenerContato.atualizaItems(list);
   }

   @Override
   public void alterarOportunidadeContato(OportunidadeContatoTO to) throws Exception {
      slickGridContato.addItem(to);
      listenerContato.atualizaItem(to);

   }

   /**
    * Binds every pending contact to the opportunity id and saves all pending contact changes,
    * passing a null id array. It then reports errors, removed rows and saved rows; deleted rows
    * are added back to the grid before the listener calls.
    */
   @Override
   public void gravarOportunidadeContato(long idOportunidade) throws Exception {
      atualizarOportunidadeID(slickGridContato.getModificados(), idOportunidade);
      OportunidadeContatoSlickGridDAO dao = new OportunidadeContatoSlickGridDAO(
            OportunidadeContato.class, slickGridContato);
      Long[] ids = null;
      dao.save(ids);
      List<OportunidadeContatoTO> savedSuccessList = dao.getSavedSuccessList();
      List<OportunidadeContatoTO> deletedSuccessList = dao.getDeletedSuccessList();

      slickGridContato.addItens(deletedSuccessList);
      listenerContato.atualizaItemsError(slickGridContato.getItensComErro());
      listenerContato.atualizaItemsRemovidos(deletedSuccessList);
      listenerContato.atualizaItems(savedSuccessList);

   }

   private void atualizarOportunidadeID(List<OportunidadeContatoTO> list, long idOportunidade) {
      for (OportunidadeContatoTO to : list) {
         to.setIdOportunidade(idOportunidade);
      }
   }

   /**
    * Collects the contact ids already stored for the opportunity, fetched with offset 0 and page
    * size 0 from the same DAO query used by the linked-contact search.
    */
   private Set<Long> getContatosPersistidos(long idOportunidade) throws Exception {
      List<OportunidadeContatoTO> contatoTOList = getContatoTOList(idOportunidade, null, 0, 0);
      return getSet(contatoTOList);
   }

   private Set<Long> getContatosModificados() {
      return getSet(slickGridContato.getModificados());
   }

   private Set<Long> getContatosRemovidos() throws Exception {
      return getSet(slickGridContato.getItensRemovidos());
   }

   /**
    * Collects the contact's own id, not the link row's id, so the exclusion applies to the people
    * themselves.
    */
   private Set<Long> getSet(List<OportunidadeContatoTO> list) {
      Set<Long> set = new HashSet<Long>(0);
      for (OportunidadeContatoTO to : list) {
         set.add(to.getContato().getIdLong());
      }
      return set;
   }

   @Override
   public void setFileList(List<File> fileList) {
      this.fileList = fileList;
   }

   /**
    * Builds the pipeline board for one opportunity type: the logged user's opportunities in the
    * given order, with owner images, grouped under each stage of the type in stage order.
    */
   @Override
   public void pipeline(long idTipoOportunidade, String ordenacao) throws Exception {
      // buscar oportunidades
      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);
      IUsuarioImagemDAO daoImagem = DAOFactory.getDao(UsuarioImagem.class);
      List<OpotunidadePipelineTO> oportunidades = dao.getOportunidadePipeline(
              idTipoOportunidade, this.idUsuarioLogado, ordenacao, OpotunidadePipelineTO.class);
      for (OpotunidadePipelineTO to : oportunidades) {
         UsuarioImagem ui = (UsuarioImagem) daoImagem.getUsuarioImagemFromId(to.getIdImagem());
         // An image is set only when the lookup returns a stored one; otherwise the TO keeps what
         // the DAO gave it.
         if (ui != null && ui.getImagem() != null) {
            to.setImagem(ui.getImagem());
         }
      }
      // montar map de oportunidades
      Map<Long, List<OpotunidadePipelineTO>> map = getMapOportunidadePipeline(oportunidades);
      // montar lista de etapapipeline a mandar pro listener
      List<EtapaPipelineTO> etapaPipelineTOList = getEtapaPipelineTOList(idTipoOportunidade, map);

     
      listener.serializeEtapaPipeline(etapaPipelineTOList);
   }

   /**
    * Groups opportunities by stage id, keeping the DAO order inside each group, and rewrites each
    * client name through StringUtil.replaceHtmlToString along the way.
    */
   private Map<Long, List<OpotunidadePipelineTO>> getMapOportunidadePipeline(List<OpotunidadePipelineTO> list) {
      Map<Long, List<OpotunidadePipelineTO>> map = new HashMap<Long, List<OpotunidadePipelineTO>>(0);
      for (OpotunidadePipelineTO to : list) {
         to.setCliente(StringUtil.replaceHtmlToString(to.getCliente()));
         if (map.containsKey(to.getIdEtapa())) {
            map.get(to.getIdEtapa()).add(to);
         } else {
            List<OpotunidadePipelineTO> l = new ArrayList<OpotunidadePipelineTO>(0);
            l.add(to);
            map.put(to.getIdEtapa(), l);
         }
      }
      return map;
   }

   private List<EtapaPipelineTO> getEtapaPipelineTOList(long idTipoOportunidade,
         Map<Long, List<OpotunidadePipelineTO>> map) throws Exception {
      TipoOportunidadeEtapaQueryBuilder query = new TipoOportunidadeEtapaQueryBuilder();
      query.tipoOportunidade(idTipoOportunidade);
      query.setOrder(new QueryOrder("ordem"));
      List<TipoOportunidadeEtapa> lista = query.getLista();
      List<EtapaPipelineTO> etapaList = new ArrayList<EtapaPipelineTO>(0);
      for (TipoOportunidadeEtapa toe : lista) {
         EtapaPipelineTO to = new EtapaPipelineTO();
         to.setId(toe.getEtapa().getIdEtapa());
         to.setDescricao(toe.getEtapa().getDescricao());
         to.setCor(toe.getCor());
         // A stage with no opportunities gets null here, not an empty list, because map.get finds
         // no entry.
         to.setOportunidadeList(map.get(toe.getEtapa().getIdEtapa()));
         to.setDescTipoOp(toe.getTipoOportunidade().getDescricao());
         etapaList.add(to);
      }
      return etapaList;
   }

   @Override
   public List<ComboTO> getTipoOportunidadeList() throws Exception {
      ITipoOportunidadeDAO dao = DAOFactory.getDao(TipoOportunidade.class);
      return dao.getComboTOList(true);
   }

   /**
    * Moves an opportunity to another stage directly, outside the grid. It sets the current
    * opportunity, replaces the stage with a key-only Etapa, generates the event, stage history and
    * e-mail, and persists the record last.
    */
   @Override
   public void changeEtapa(long idOportunidade, long idEtapaDestino) throws Exception {
      this.idOportunidade = idOportunidade;
      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);
      Oportunidade oportunidade = (Oportunidade) dao.findByPk(idOportunidade);

      Etapa oldEtapa = oportunidade.getEtapa();
      Etapa etapa = new Etapa();
      etapa.setPK(idEtapaDestino);
      oportunidade.setEtapa(etapa);
      // Runs before persist, using the old stage captured above, so the history can record where
      // the opportunity came from.
      generateEventEtapa(oportunidade, oldEtapa, idEtapaDestino);
      dao.persist(oportunidade);
   }

   /**
    * Shows the default pipeline ordered by dataCadastro, or an empty board when no default type
    * exists.
    */
   @Override
   public void getPipelinePadrao() throws Exception {
      ITipoOportunidadeDAO tipoOportunidadeDAO = DAOFactory.getDao(TipoOportunidade.class);
      TipoOportunidade tp = tipoOportunidadeDAO.getPipelinePadrao();
      if (tp != null) {
         pipeline(tp.getIdTipoOportunidade(), "dataCadastro");
      } else {
         listener.serializeEtapaPipeline(new ArrayList<EtapaPipelineTO>());
      }
     
   }

   /**
    * Validates the start date against the end date as its maximum, failing with the datafimmenor
    * message.
    */
   @Override
   public void validarPeriodo(Date dataInicioPrevista, Date dataFimPrevista) throws ValidationException {
      EmptyEntityValidator validador = new EmptyEntityValidator();

	   validador.get("vigenciade")
	    .add(new RangeDateValidator("", AppMessages.get("agenda.resumo.datafimmenor")).max(dataFimPrevista))
	    .value(dataInicioPrevista);

      validador.isValid();
   }

   /**
    * Makes the given id the current opportunity, so later product additions are bound to it, then
    * sends the count and the page of products.
    */
   @Override
   public void getOportunidadeProdutos(Long idOportunidade, int first, int rowsPg, Class clazz) throws Exception {
      setIdOportunidade(idOportunidade);
      IOportunidadeProdutoDAO oportunidadeProdutoDAO = DAOFactory.getDao(OportunidadeProduto.class);
      SearchReturn sr = oportunidadeProdutoDAO.buscaOportunidadeProdutos(idOportunidade, first, rowsPg, clazz);
      listenerOportunidadeProduto.atualizaCount(sr.getCount().intValue());
      listenerOportunidadeProduto.atualizaItems(sr.getList());
   }

   @Override
   public EventDelegatorFactory.IEventDelegator<IOportunidadeProdutoListener> getProdutoEventDelegator() {
      return (EventDelegatorFactory.IEventDelegator<IOportunidadeProdutoListener>) listenerOportunidadeProduto;
   }

   /**
    * Writes the pending product grid changes and reports errors, removed rows and saved rows to
    * the product listener.
    */
   @Override
   public void saveOportunidadeProduto(Long[] ids) throws Exception {
      OportunidadeProdutoSlickGridDAO dao = new OportunidadeProdutoSlickGridDAO(slickGridOportunidadeProduto);
      dao.save(ids);
      List<OportunidadeProdutoTO> listTO = dao.getSavedSuccessList();
      List<OportunidadeProdutoTO> removidos = dao.getDeletedSuccessList();
      listenerOportunidadeProduto.atualizaItemsError(slickGridOportunidadeProduto.getItensComErro());
      listenerOportunidadeProduto.atualizaItemsRemovidos(removidos);
      listenerOportunidadeProduto.atualizaItems(listTO);

   }

   /**
    * The logged user is stamped on the item before it leaves the grid, so the removed item carries
    * that id when it is later saved.
    */
   @Override
   public void removeOportunidadeProduto(Long id) throws Exception {
      slickGridOportunidadeProduto.getItem(id).setIdUsuarioLogado(idUsuarioLogado);
      slickGridOportunidadeProduto.remove(id);
   }

   /**
    * Fills product data and owner ids, validates the resulting entity, then puts the row into the
    * product grid for a later save.
    */
   @Override
   public void addOportunidadeProduto(OportunidadeProdutoTO to) throws Exception {
      updateDadosOportunidadeProduto(to);
      new OportunidadeProdutoValidacao().isValid(to.toEntity());
      slickGridOportunidadeProduto.addItem(to);
      listenerOportunidadeProduto.atualizaItem(to);
   }

   private void updateDadosOportunidadeProduto(OportunidadeProdutoTO to) throws DAOException {
      // The code and active flag are copied from the stored product. The row is always bound to
      // the current opportunity and the logged user, so the current opportunity must already point
      // at the right record, as getOportunidadeProdutos leaves it.
      if (to.getProduto() != null) {
         IProdutoDAO daoPro = DAOFactory.getDao(Produto.class);
         Produto p = (Produto) daoPro.findByPk(to.getProduto().getIdLong());
         to.setCodigo(p.getCodigo());
         to.setIdnAtivo(p.getIdnAtivo());
      }
      to.setIdOportunidade(idOportunidade);
      to.setIdUsuarioLogado(idUsuarioLogado);
   }

   /**
    * For a row already in the grid, only the id, active flag and quantity are taken from the
    * incoming TO, and the other fields keep their grid values. A row not in the grid is used as
    * sent.
    */
   @Override
   public void alterarOportunidadeProduto(OportunidadeProdutoTO to) throws Exception {
      OportunidadeProdutoTO item = slickGridOportunidadeProduto.getItem(to.getId());
      if (item != null) {
         item.setId(to.getId());
         item.setIdnAtivo(to.getIdnAtivo());
         item.setQuantidade(to.getQuantidade());
      } else {
         item = to;
      }
      item.setIdUsuarioLogado(idUsuarioLogado);
      slickGridOportunidadeProduto.addItem(item);
      listenerOportunidadeProduto.atualizaItem(item);
   }

   /**
    * Builds funnel data for a type, or for the default pipeline when the id is 0; nothing is sent
    * when no type is found. The logged user's aggregated rows are emitted in stage order, one
    * FunilTO per row matching a stage, together with the colours of those stages.
    */
   @Override
   public void funil(Long idTipoOportunidade) throws Exception {

      //buscar oportunidades para organizar por etapa
      ITipoOportunidadeDAO tipoOportunidadeDAO = DAOFactory.getDao(TipoOportunidade.class);
      ITipoOportunidadeEtapaDAO toeDAO = DAOFactory.getDao(TipoOportunidadeEtapa.class);
      IUsuarioDAO usuDAO = DAOFactory.getDao(Usuario.class);
      IOportunidadeDAO dao = DAOFactory.getDao(Oportunidade.class);

      TipoOportunidade tp;

      if (idTipoOportunidade != 0) {
         tp = (TipoOportunidade) tipoOportunidadeDAO.findByPk(idTipoOportunidade);
      } else {
         tp = tipoOportunidadeDAO.getPipelinePadrao();
      }

      List<FunilTO> oportunidades = new ArrayList<FunilTO>(0);
      if (tp != null) {
         Usuario usuario = (Usuario) usuDAO.findByPk(idUsuarioLogado);
         oportunidades = dao.getOportunidadeFunil(tp.getIdTipoOportunidade(), usuario, FunilTO.class);
         List<TipoOportunidadeEtapa> toeLis = toeDAO.getEtapasList(tp.getIdTipoOportunidade());
         List<FunilTO> retorno = new ArrayList<FunilTO>(0);
         // Colours are comma-terminated and added once per matching row, so two matched stages
         // coloured red and blue give red,blue, with a trailing comma; stages without a colour add
         // nothing.
         String cores = new String();
         for (TipoOportunidadeEtapa toe : toeLis) {
            for (FunilTO oportunidade : oportunidades) {
               if (oportunidade.getIdEtapa() == toe.getEtapa().getIdEtapa()) {

                  FunilTO funilTO = new FunilTO();
                  funilTO.setEtapa(oportunidade.getEtapa());
                  funilTO.setOrdem(toe.getOrdem());
                  funilTO.setQuantidade(oportunidade.getQuantidade());
                  funilTO.setValorTotal(oportunidade.getValorTotal());
                  funilTO.setDescTipoOportunidade(oportunidade.getDescTipoOportunidade());
                  if (toe.getCor() != null) {
                     cores = cores.concat(toe.getCor()).concat(",");
                  }
                  retorno.add(funilTO);
               }
            }
         }
         listener.serializeFunil(retorno, cores);
      }

   }

   /**
    * Sends the e-mail for the given condition about the current opportunity.
    */
   private void gerarEmail(String condEnvio) {
      REPOSITORY.generateEmail(condEnvio, idOportunidade);
   }

   /**
    * Matches leads by term only; the pk and paging arguments are not used.
    */
   @Override
   public void searchLead(long pk, String term, int first, int rowsPg) throws Exception {
      ILeadDAO leadDAO = DAOFactory.getDao(Lead.class);
      List<Lead> leadList = leadDAO.getListLead(term);
      listener.atualizaComboTO(ModelUtil.configureComboToList(configureComboTOLeadList(leadList),true, false));
   }

   /**
    * The label is the name and the trade name joined by a hyphen when both are non-empty.
    * Examples: North and South give North - South, a null name with South gives South, North with
    * a null trade name gives North, and both null give an empty string.
    */
   private List<ComboTO> configureComboTOLeadList(List<Lead> leadList) {
      List<ComboTO> list = new ArrayList<ComboTO>();
      for (Lead lead : leadList) {
         String fullName;
         fullName = lead.getNome() != null ? lead.getNome() : "";
         fullName = fullName.isEmpty() || lead.getNomeFantasia() == null || lead.getNomeFantasia().isEmpty()
               ? fullName : fullName + " - ";
         fullName = fullName + (lead.getNomeFantasia() != null ? lead.getNomeFantasia() : "");
         list.add(new ComboTO(lead.getPK(), fullName));
      }
      return list;
   }

   /**
    * Product combo search. Service-only sets idnServico to 1, product-only sets it to 0, and both
    * or neither apply no type filter. The count is taken before paging, so it covers all matches.
    */
   @Override
   public void getProdutosList(String term, Long idEntity, int first, int rowsPg, boolean produto, boolean servico)
         throws DAOException {
      QueryBuilder query = new QueryBuilder(Produto.class);
      query.descricao(term, false);
      query.setOrder(new QueryOrder("descricao"));
      if (servico && !produto) {
         query.fieldByObject("idnServico", (byte) 1);
      } else if (produto && !servico) {
         query.fieldByObject("idnServico", (byte) 0);
      }
      int count = query.count();
      query.paginacao(first, rowsPg);
      List<ComboTO> list = query.getComboList();

      listenerOportunidadeProduto.atualizaCount(count);
      listenerOportunidadeProduto.atualizaComboTO(list);

   }
   
   @Override
   public void cancelOportunidadeProduto(Long[] ids) throws Exception {
      slickGridOportunidadeProduto.cancelar(ids, new SlickGridCancelCommand(listenerOportunidadeProduto));
   }

   /**
    * Throws once the stored order count reaches the limit. Example: with a limit of 3, two orders
    * pass and three throw; a limit of 0 always throws.
    */
   @Override
   public void validarQuantidadePedidosOportunidade(Long idOportunidade, int quantidadeMaximaPedidos) throws Exception {
      QueryBuilder query = new QueryBuilder(Pedido.class);
      query.field("oportunidade.idOportunidade", idOportunidade);
      Integer quantidadePedidos = query.getCount();
      
      if (quantidadePedidos >= quantidadeMaximaPedidos) {
         throw new WSRuntimeException("Quantidade máxima de pedidos por oportunidade atingida.");
      }
   }

   /**
    * Returns the approval code for one opportunity, using the same priority as the list search; no
    * approvals give an empty string.
    */
   @Override
   public String getOportunidadeAprovacao(long idOportunidade) throws DAOException {
      Map<Long, List<String>> aprovacoes = buscarAprovacoesOportunidade(idOportunidade);
      return validarSGLAprovacoes(aprovacoes != null ? aprovacoes.get(idOportunidade) : null);
   }
   
}
