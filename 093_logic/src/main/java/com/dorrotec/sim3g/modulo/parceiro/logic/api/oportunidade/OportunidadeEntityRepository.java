/*
 * Keeps Oportunidade records in step with OportunidadeEntity objects and writes the history,
 * conversation and e-mail records that go with them. add copies the entity into a loaded or new
 * Oportunidade inside one DAO transaction. It then reconciles the user, unit-of-measure and
 * contact link rows, and for a new record also stores a creation event and queues e-mails.
 * getOportunidadeTO and populaEtapaESituacao build the read-side transfer object, and remove
 * deletes every child list before the row itself. Each stage change stored through
 * generateEtapaHistorico records the minutes spent in the stage being left, and
 * getTempoEtapa(long) later sums those minutes per origin stage.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IEtapaDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAnexoCadDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAnexoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeComentarioDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeContatoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeEtapaDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeHistoricoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeProdutoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeUnidMedDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeEtapaDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.enums.EContextoEmail;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUnidMed;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.querybuilder.ConfiguracaoEnvioQueryBuilder;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.MensagemRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESituacaoEtapa;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeHistoricoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.model.OportunidadeAprovacaoRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico.query.OportEtapaHistoricoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IConversaService;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xerces.impl.dv.util.Base64;

/**
 * Repository for OportunidadeEntity; the base EntityRepository is bound to the Oportunidade model
 * class, and its add and remove are overridden here to handle the link tables and history rows.
 */
public class OportunidadeEntityRepository extends EntityRepository<OportunidadeEntity> {

  /**
   * The factory passed to the base class is what the inherited code uses to build
   * OportunidadeEntity instances.
   */
  public OportunidadeEntityRepository() {
    super(Oportunidade.class, new OportunidadeEntityFactory());
  }

  /**
   * Passes a null approval component, so the plain add never creates an approval record.
   */
  @Override
  public void add(OportunidadeEntity ent) throws WSException, ValidationException {
    add(ent, null);
  }

  /**
   * The whole save is one transaction. It is begun first, so every DAO call below runs inside it;
   * any exception rolls back and is rethrown, and the commit happens only as the last step.
   */
  public void add(OportunidadeEntity ent, OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent) throws WSException, ValidationException {
    DAOFactory.getFactory().beginTransaction();
    IOportunidadeDAO dao = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
    IOportunidadeUsuarioDAO daoOUsu = (IOportunidadeUsuarioDAO) DAOFactory.getDao(OportunidadeUsuario.class);
    IOportunidadeProdutoDAO daoOProd = (IOportunidadeProdutoDAO) DAOFactory.getDao(OportunidadeProduto.class);
    IOportunidadeUnidMedDAO daoOUM = (IOportunidadeUnidMedDAO) DAOFactory.getDao(OportunidadeUnidMed.class);
    IOportunidadeContatoDAO daoOContato = (IOportunidadeContatoDAO) DAOFactory.getDao(OportunidadeContato.class);
    ITipoSituacaoAprovacaoDAO daoTipoSituacaoAprovacao = (ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);
    try {
      // ent.pk selects the row to update; when findByPk finds nothing (for example pk 0), a fresh
      // Oportunidade is filled instead, which is how add serves both insert and update.
      Oportunidade oportunidade = (Oportunidade) dao.findByPk(ent.pk);
      if (oportunidade == null) {
        oportunidade = new Oportunidade();
      }

      oportunidade.setTitulo(ent.getTitulo());

      // Related rows are attached as references that carry only their primary key, not as loaded
      // objects, so their descriptions are not available on this instance afterwards.
      // getTipoOportunidade and getEtapa must be non-null, since longValue is called on them
      // without a check.
      TipoOportunidade tipoOportunidade = new TipoOportunidade();
      tipoOportunidade.setPK(ent.getTipoOportunidade().longValue());
      oportunidade.setTipoOportunidade(tipoOportunidade);

      Etapa etapa = new Etapa();
      etapa.setPK(ent.getEtapa().longValue());
      oportunidade.setEtapa(etapa);

      // Optional links follow one rule: a null identity on the entity clears the existing link on
      // update, rather than keeping the old value.
      if (ent.getCliente() != null) {
        Parceiro parceiro = new Parceiro();
        parceiro.setPK(ent.getCliente().longValue());
        oportunidade.setParceiro(parceiro);
      } else {
        oportunidade.setParceiro(null);
      }

      if (ent.getLocal() != null) {
        Local local = new Local();
        local.setPK(ent.getLocal().longValue());
        oportunidade.setLocal(local);
      } else {
        oportunidade.setLocal(null);
      }

      if (ent.getLead() != null) {
        Lead lead = new Lead();
        lead.setPK(ent.getLead().longValue());
        oportunidade.setLead(lead);
      } else {
        oportunidade.setLead(null);
      }

      if (ent.getProfissionalResponsavel() != null) {
        Usuario usuarioResponsavel = new Usuario();
        usuarioResponsavel.setPK(ent.getProfissionalResponsavel().longValue());
        oportunidade.setUsuarioResponsavel(usuarioResponsavel);
      } else {
        oportunidade.setUsuarioResponsavel(null);
      }

      oportunidade.setIdnAtivo(ent.getIdnAtivo());
      oportunidade.setIdnPrivacidade(ent.getIdnPrivacidade());

      // Scalar fields are copied as they are, including nulls, so an update overwrites every one
      // of them with the entity's current values.
      oportunidade.setQuantidade(ent.getQuantidade());
      oportunidade.setValorGanho(ent.getValorGanho());
      oportunidade.setValorTotal(ent.getValorTotal());
      oportunidade.setDataInicioPrevista(ent.getDataInicioPrevista());
      oportunidade.setDataFimPrevista(ent.getDataFimPrevista());
      oportunidade.setObservacao(ent.getObservacao());
      oportunidade.setDescricao(ent.getDescricao());
      oportunidade.setIdnPerdida(ent.getIdnPerdida());
      
      // An id of 0 means the row was not persisted yet. Only then are the creation date, time and
      // registering user stamped, so an update keeps the original ones; getProfissionalCadastro
      // must be non-null in this case.
      if(oportunidade.getIdOportunidade() == 0){
        oportunidade.setDataCadastro(DateUtil.newDate());
        oportunidade.setHoraCadastro(TimeUtils.newTime());
      
        Usuario usuarioCadastro = new Usuario();
        usuarioCadastro.setPK(ent.getProfissionalCadastro().longValue());
        oportunidade.setUsuarioCadastro(usuarioCadastro);
      }
      
      // The approval repository receives the component together with the filled Oportunidade
      // before persist, so both are written in the same transaction.
      if (oportunidadeAprovacaoComponent != null) {
        OportunidadeAprovacaoRepository oportunidadeAprovacaoRepository = new OportunidadeAprovacaoRepository();
        oportunidadeAprovacaoRepository.add(oportunidadeAprovacaoComponent, oportunidade);
      }
      dao.persist(oportunidade);
      
      // ent.pk is still the caller's value here because it is overwritten only after this block.
      // That is what limits the creation event and the e-mails to new records; moving the
      // assignment above this check would suppress them.
      if (ent.pk == 0) {
        String descricao = AppMessages.get("standard.cliente.oportunidade.criada");
        generateEvent(true, oportunidade, oportunidade.getEtapa(), oportunidade.getUsuarioCadastro(), descricao, ESglTipoEvento.INFO);
        // Gera email para notificar a criacao
        generateEmail(ECondicaoEnvio.OPORTUNIDADE_CRIADA.getSigla(), oportunidade.getPK());
      }
      
      // Hands the generated key back to the caller's entity, so after add an insert behaves like
      // an update on the same object.
      ent.pk = oportunidade.getPK();

      // Reconciles users by treating the loaded link list as the set still to delete. Each
      // requested user found in it is taken out and re-persisted, and unmatched ones get a new
      // row. For example, existing {5, 7} and requested {7, 9} keep 7, create 9 and leave 5 for
      // removal below.
      List<OportunidadeUsuario> oportunidadeUsuario = oportunidade.getOportunidadeUsuarioList();
      OportunidadeUsuario ou;
      if (ent.getOutrosProfissionais() != null) {
        for (Identity<UsuarioEntity> entUsuario : ent.getOutrosProfissionais()) {
          ou = null;
          Usuario usuario = new Usuario();
          usuario.setPK(entUsuario.longValue());
          if (oportunidadeUsuario != null) {
            for (OportunidadeUsuario ouVerificar : oportunidadeUsuario) {
              if (ouVerificar.getUsuario().getIdUsuario() == usuario.getPK()) {
                ou = ouVerificar;

                break;
              }
            }
          }
          if (ou == null) {
            ou = new OportunidadeUsuario();
          } else {
            // Removing the match from the list is what protects the link from the cleanup loop
            // that follows.
            oportunidadeUsuario.remove(ou);
          }
          ou.setOportunidade(oportunidade);
          ou.setUsuario(usuario);
          daoOUsu.persist(ou);
        }
      }

      // Whatever is left in the list was not requested this time and is deleted.
      if (oportunidadeUsuario != null && oportunidadeUsuario.size() > 0) {
        for (OportunidadeUsuario ou2 : oportunidadeUsuario) {
          daoOUsu.remove(ou2);
        }

      }

      // All unit-of-measure links are dropped first, and at most one is recreated below from
      // ent.getUnidadeMedida(), so an opportunity never keeps more than the single unit requested.
      if (oportunidade.getOportunidadeUnidMedList() != null) {
        Iterator it = oportunidade.getOportunidadeUnidMedList().iterator();
        while (it.hasNext()) {
          OportunidadeUnidMed oum = (OportunidadeUnidMed) it.next();
          daoOProd.remove(oum);
        }
      }

      // A unit id of 0 means no unit, leaving the opportunity with no OportunidadeUnidMed row at
      // all.
      if (ent.getUnidadeMedida() != 0) {
        UnidadeMedida unidadeMedida = new UnidadeMedida();
        unidadeMedida.setPK(ent.getUnidadeMedida());
        OportunidadeUnidMed oum = new OportunidadeUnidMed();
        oum.setOportunidade(oportunidade);
        oum.setUnidadeMedida(unidadeMedida);
        daoOUM.persist(oum);

      }

      // Contacts use the same match-remove-persist scheme as the users above: matching is by
      // ContatoPessoa primary key, and leftovers are deleted afterwards.
      List<OportunidadeContato> oportunidadeContatos = oportunidade.getOportunidadeContatoList();
      if (ent.getContatos() != null) {

        for (Identity<ContatoPessoa> entContato : ent.getContatos()) {
          ContatoPessoa contatoPessoa = new ContatoPessoa();
          contatoPessoa.setPK(entContato.longValue());
          OportunidadeContato oc = null;
          if (oportunidadeContatos != null) {
            for (OportunidadeContato ocVerificar : oportunidadeContatos) {
              if (ocVerificar.getContatoPessoa().getPK() == contatoPessoa.getPK()) {
                oc = ocVerificar;
                break;
              }
            }
          }
          if (oc == null) {
            oc = new OportunidadeContato();
          } else {
            oportunidadeContatos.remove(oc);
          }

          oc.setOportunidade(oportunidade);
          oc.setContatoPessoa(contatoPessoa);
          daoOContato.persist(oc);
        }
      }

      // Contacts still in the loaded list were not in ent.getContatos() and are removed; when
      // getContatos() is null, every existing contact link is removed.
      if (oportunidadeContatos != null) {

        for (OportunidadeContato oc : oportunidadeContatos) {

          daoOContato.remove(oc);
        }
      }

      DAOFactory.getFactory().commitTransaction();
    } catch (Exception e) {
      DAOFactory.getFactory().rollBackTransaction();
      // The original exception propagates unchanged after the rollback, including a
      // WSRuntimeException raised by generateEmail or by the conversation code.
      throw e;
    }
  }

  /**
   * Sets only the lost flag to 1 and persists, with no transaction of its own and no history
   * event. The id must exist, because the result of findByPk is used without a null check.
   */
  public void setAsPerdida(long idOportunidade) throws Exception {
    IOportunidadeDAO dao = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
    Oportunidade oportunidade = (Oportunidade) dao.findByPk(idOportunidade);
    oportunidade.setIdnPerdida((byte) 1);
    dao.persist(oportunidade);
  }

  /**
   * A null or unknown id gives an almost empty TO whose responsible professional is the user of
   * the current thread, which serves as the default for a new opportunity.
   */
  public OportunidadeTO getOportunidadeTO(Long idOportunidade) throws DAOException {
    IOportunidadeDAO dao = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);

    Oportunidade op;

    if (idOportunidade != null) {
      op = (Oportunidade) dao.findByPk(idOportunidade);
    } else {
      op = null;
    }

    OportunidadeTO to = new OportunidadeTO();

    if (op != null) {

      // Cancellation date and time come from the history entry with the CANCELADA event sigla;
      // both stay null when there is none or when the lookup fails.
      OportunidadeHistorico opHistorico = buscaHoraDataCancelamento(op.getIdOportunidade(), ESglTipoEvento.CANCELADA.getSgl());
      OportunidadeHistorico ultimoEvento = buscaUltimoEventoRegistrado(op.getIdOportunidade());
      to.setId(op.getIdOportunidade());
      to.setIdOportunidade(op.getIdOportunidade());
      to.setIdOportunidade(op.getIdOportunidade());
      to.setDataCadastro(op.getDataCadastro());
      to.setHoraCadastro(op.getHoraCadastro());
      to.setHoraCancelamento(opHistorico != null ? opHistorico.getHora() : null);
      to.setDataCancelamento(opHistorico != null ? opHistorico.getData() : null);
      to.setUltimoEventoRegistrado(ultimoEvento);
      // An opportunity is editable only while idnPerdida is 0; any other value makes it read-only.
      to.setEditavel(op.getIdnPerdida() == 0);

      IUsuarioDAO daoUser = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

      // The registering user is loaded again by id so that its name is available for the combo.
      Usuario userCadastro = (Usuario) daoUser.findByPk(op.getUsuarioCadastro().getIdUsuario());

      ComboTO pCadastro = new ComboTO(userCadastro.getIdUsuario(), userCadastro.getNome());

      to.setProfissionalCadastro(pCadastro);

      to.setTitulo(op.getTitulo());

      to.setDescricao(op.getDescricao());
      
      to.setLead(getLeadComboTO(op));

      if (op.getTipoOportunidade() != null) {
        ComboTO c = new ComboTO(op.getTipoOportunidade().getIdTipoOportunidade(), op.getTipoOportunidade().getDescricao());
        to.setTipoOportunidade(c);
      }
      if (op.getParceiro() != null) {
        ComboTO cliente = new ComboTO(op.getParceiro().getIdParceiro(), op.getParceiro().getNomeParceiro());
        to.setCliente(cliente);
        to.setIdCliente(cliente.getIdLong());
        List<ParceiroImagem> parceiroImagemList = op.getParceiro().getParceiroImagemList();
        if (parceiroImagemList != null && !parceiroImagemList.isEmpty()) {
          ParceiroImagem parceiroImagem = parceiroImagemList.get(0);
          // Only the first partner image is sent, encoded as Base64 text.
          to.setClienteImage(Base64.encode(parceiroImagem.getImagem()));
        }
      }

      if (op.getLocal() != null) {
        ComboTO local = new ComboTO(op.getLocal().getIdLocal(), op.getLocal().getDescricao());
        to.setLocal(local);
        Cidade cidade = op.getLocal().getCidade();
        if (cidade != null) {
          to.setCidade(new ComboTO(cidade));
          UnidadeFederativa uf = cidade.getUnidadeFederativa();
          if (uf != null) {
            ComboTO ufTO = new ComboTO(uf.getIdUnidadeFederativa(), uf.getSigla());
            to.setUf(ufTO);
          }
        }
      }

      if (op.getEtapa() != null) {
        to.setEtapa(new ComboTO(op.getEtapa()));
      }

      //busca qual a incremental da ultima etapa do TipoOportunidadeEtapa
      if (op.getEtapa() != null && op.getTipoOportunidade() != null) {
        // ordemEtapaFinal is whatever the tipo-etapa DAO reports as the last stage of this type; a
        // DAO failure yields 0.
        to.setOrdemEtapaFinal(buscaIdUltimaEtapa(op.getTipoOportunidade().getIdTipoOportunidade()));
      }

      if (op.getUsuarioResponsavel() != null) {
        ComboTO reponsavel = new ComboTO(op.getUsuarioResponsavel().getIdUsuario(), op.getUsuarioResponsavel().getNome());
        to.setProfissionalResponsavel(reponsavel);
      }
      
      to.setIdnAtivo(op.getIdnAtivo());
      to.setIdnPrivacidade(op.getIdnPrivacidade());

      // The related user, product and contact lists are reduced to their ids; the names are not
      // included in the TO.
      if (op.getOportunidadeUsuarioList() != null && !op.getOportunidadeUsuarioList().isEmpty()) {
        for (Iterator it = op.getOportunidadeUsuarioList().iterator(); it.hasNext();) {
          to.addIdOutroProfissional(((OportunidadeUsuario) it.next()).getUsuario().getIdUsuario());
        }
      }

      if (op.getOportunidadeProdutoList() != null && !op.getOportunidadeProdutoList().isEmpty()) {
        for (Iterator it = op.getOportunidadeProdutoList().iterator(); it.hasNext();) {
          to.addIdProduto(((OportunidadeProduto) it.next()).getProduto().getIdProduto());
        }
      }
      
      // Only the first unit-of-measure row is read, which matches add storing at most one.
      if (op.getOportunidadeUnidMedList() != null && !op.getOportunidadeUnidMedList().isEmpty()) {
        OportunidadeUnidMed oum = op.getOportunidadeUnidMedList().get(0);
        to.setUnidadeMedida(new ComboTO(oum.getUnidadeMedida().getPK(), oum.getUnidadeMedida().getDescricao())); 
      }

      if (op.getOportunidadeContatoList() != null && !op.getOportunidadeContatoList().isEmpty()) {
        for (Iterator it = op.getOportunidadeContatoList().iterator(); it.hasNext();) {
          to.addIdContato(((OportunidadeContato) it.next()).getContatoPessoa().getIdContatoPessoa());
        }
      }

      to.setQuantidade(op.getQuantidade());
      to.setValorGanho(op.getValorGanho());
      to.setValorTotal(op.getValorTotal());
      to.setDataInicioPrevista(op.getDataInicioPrevista());
      to.setDataFimPrevista(op.getDataFimPrevista());
      to.setObservacao(op.getObservacao());

      // A null total is formatted as zero, and the text is the localized label, a space and the
      // formatted number.
      ConfiguracaoDecimal config = new ConfiguracaoDecimal(1);
      StringBuilder sb = new StringBuilder();
      sb.append(AppMessages.get("standard.cliente.valor.total.label"));
      sb.append(" ");
      sb.append(DecimalUtils.formatar(op.getValorTotal()!=null?op.getValorTotal():BigDecimal.ZERO, config, true));
      to.setValorTotalFormatado(sb.toString());

      // The avatar is the first image of the responsible user. If there is no responsible user,
      // the registering user's first image is used, or null when it has none. A responsible user
      // without images leaves the image unset.
      Usuario u = op.getUsuarioResponsavel();
      if (u != null && u.getUsuarioImagemList() != null && u.getUsuarioImagemList().size() > 0) {
        UsuarioImagem usuarioImagem = (UsuarioImagem) u.getUsuarioImagemList().get(0);
        to.setImagem(Base64.encode(usuarioImagem.getImagem()));

      } else if (u == null) {
        u = op.getUsuarioCadastro();
        if (u.getUsuarioImagemList() != null && u.getUsuarioImagemList().size() > 0) {
          UsuarioImagem usuarioImagem = (UsuarioImagem) u.getUsuarioImagemList().get(0);
          to.setImagem(Base64.encode(usuarioImagem.getImagem()));
        } else {
          to.setImagem(null);
        }
      }

    } else {
      // With no stored record, the only field filled is the responsible professional, taken from
      // the user bound to the current thread.
      ComboTO profissionalResponsavel = new ComboTO();
      Usuario usuario = Sim3gThreadLocal.getUsuario();
      profissionalResponsavel.setId(usuario.getIdUsuario());
      profissionalResponsavel.setDescricao(usuario.getNome());
      to.setProfissionalResponsavel(profissionalResponsavel);
    }
    return to;
  }
  
  /**
   * Builds the lead label from name and trade name: "X" and "Y" give "X - Y", an empty or null
   * name gives the trade name alone, and a missing trade name gives the name alone. Without a
   * lead, an empty ComboTO is returned instead of null.
   */
  private ComboTO getLeadComboTO(Oportunidade op){
    Lead lead = op.getLead();
    ComboTO to;
    if(lead != null){
      String nomes = lead.getNome();
      if(nomes == null || nomes.isEmpty()){
        nomes = lead.getNomeFantasia();
      } else if(lead.getNomeFantasia() != null && !lead.getNomeFantasia().isEmpty()){
        nomes = nomes + " - " + lead.getNomeFantasia();
      }
      to = new ComboTO(lead.getIdLead(), nomes);
    } else {
      to = new ComboTO();
    }
    return to;
  }

  /**
   * Returns a new, unsaved OportunidadeHistorico holding only the date and time of the first row
   * the DAO returns. It gives null when there are no rows or when the DAO throws; the exception is
   * printed and not rethrown.
   */
  public OportunidadeHistorico buscaUltimoEventoRegistrado(long idOportunidade) {

    try {

      IOportunidadeHistoricoDAO dao = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);
      List<OportunidadeHistoricoTO> listOH = dao.getUltimoEventoRegistrado(idOportunidade, OportunidadeHistoricoTO.class);

      if (listOH.size() != 0) {

        OportunidadeHistorico historico = new OportunidadeHistorico();

        historico.setHora(listOH.get(0).getHora());
        historico.setData(listOH.get(0).getData());

        return historico;
      } else {
        return null;
      }

    } catch (DAOException e) {
      e.printStackTrace();
      return null;
    }

  }

  /**
   * Returns 0 when the DAO fails, so callers cannot tell a failed lookup from a stored value of 0.
   */
  public long buscaIdUltimaEtapa(long idTipoOportunidade) {
    try {
      ITipoOportunidadeEtapaDAO dao = (ITipoOportunidadeEtapaDAO) DAOFactory.getDao(TipoOportunidadeEtapa.class);
      return dao.buscaIdUltimaEtapa(idTipoOportunidade);
    } catch (DAOException e) {
      e.printStackTrace();
      return 0;
    }
  }

  /**
   * Uses the same 0-on-failure convention as buscaIdUltimaEtapa.
   */
  public long buscaIdPrimeiraEtapa(long idTipoOportunidade) {

    try {

      ITipoOportunidadeEtapaDAO dao = (ITipoOportunidadeEtapaDAO) DAOFactory.getDao(TipoOportunidadeEtapa.class);
      return dao.buscaIdPrimeiraEtapa(idTipoOportunidade);

    } catch (DAOException e) {
      e.printStackTrace();
      return 0;
    }

  }

  /**
   * Filters history by the given event sigla (getOportunidadeTO passes CANCELADA) and copies only
   * date and time of the first match into a new unsaved object. It returns null when there is no
   * match or when the DAO fails.
   */
  public OportunidadeHistorico buscaHoraDataCancelamento(long idOportunidade, String cancelada) {
    try {

      IOportunidadeHistoricoDAO dao = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);

      List<OportunidadeHistorico> listOH = dao.getHoraDataOportunidadePerdida(idOportunidade, cancelada, OportunidadeHistorico.class);

      if (listOH.size() != 0) {

        OportunidadeHistorico historico = new OportunidadeHistorico();

        historico.setHora(listOH.get(0).getHora());
        historico.setData(listOH.get(0).getData());

        return historico;
      } else {
        return null;
      }

    } catch (DAOException e) {
      e.printStackTrace();
      return null;
    }

  }

  /**
   * Children are deleted before the opportunity row. A DAOException is wrapped in
   * RepositoryException, and no transaction is opened here.
   */
  @Override
  public void remove(OportunidadeEntity entity) throws RepositoryException {
    try {
      IOportunidadeDAO dao = (IOportunidadeDAO) DAOFactory.getDao(Oportunidade.class);
      Oportunidade oportunidade = (Oportunidade) dao.findByPk(entity.pk);

      removeVinculos(oportunidade);

      dao.remove(oportunidade);
    } catch (DAOException e) {
      throw new RepositoryException(e);
    }
  }

  /**
   * Deletes each stage's histories, comments and attachments before the stage itself. It then
   * deletes the opportunity-level users, units, contacts, CAD attachments, attachments, histories,
   * comments and stage-change history. Null or empty lists are skipped.
   */
  private void removeVinculos(Oportunidade oportunidade) throws DAOException {
    List<OportunidadeEtapa> etapas = oportunidade.getOportunidadeEtapaList();
    if (etapas != null && !etapas.isEmpty()) {
      IOportunidadeEtapaDAO dao = (IOportunidadeEtapaDAO) DAOFactory.getDao(OportunidadeEtapa.class);
      for (OportunidadeEtapa etapa : etapas) {
        List<OportunidadeHistorico> historicos = etapa.getOportunidadeHistoricoList();
        if (historicos != null && !historicos.isEmpty()) {
          IOportunidadeHistoricoDAO dao2 = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);
          for (OportunidadeHistorico historico : historicos) {
            dao2.remove(historico);
          }
        }
        List<OportunidadeComentario> comentarios = etapa.getOportunidadeComentarioList();
        if (comentarios != null && !comentarios.isEmpty()) {
          IOportunidadeComentarioDAO dao2 = (IOportunidadeComentarioDAO) DAOFactory.getDao(OportunidadeComentario.class);
          for (OportunidadeComentario comentario : comentarios) {
            dao2.remove(comentario);
          }
        }
        List<OportunidadeAnexo> anexos = etapa.getOportunidadeAnexoList();
        if (anexos != null && !anexos.isEmpty()) {
          IOportunidadeAnexoDAO dao2 = (IOportunidadeAnexoDAO) DAOFactory.getDao(OportunidadeAnexo.class);
          for (OportunidadeAnexo anexo : anexos) {
            dao2.remove(anexo);
          }
        }

        dao.remove(etapa);
      }
    }
    List<OportunidadeUsuario> usuarios = oportunidade.getOportunidadeUsuarioList();
    if (usuarios != null && !usuarios.isEmpty()) {
      IOportunidadeUsuarioDAO dao = (IOportunidadeUsuarioDAO) DAOFactory.getDao(OportunidadeUsuario.class);
      for (OportunidadeUsuario usuario : usuarios) {

        dao.remove(usuario);
      }
    }
    List<OportunidadeUnidMed> unidadeMedidas = oportunidade.getOportunidadeUnidMedList();
    if (unidadeMedidas != null && !unidadeMedidas.isEmpty()) {
      IOportunidadeUnidMedDAO dao = (IOportunidadeUnidMedDAO) DAOFactory.getDao(OportunidadeUnidMed.class);
      for (OportunidadeUnidMed unidadeMedida : unidadeMedidas) {

        dao.remove(unidadeMedida);
      }
    }
    
    List<OportunidadeContato> contatos = oportunidade.getOportunidadeContatoList();
    if (contatos != null && !contatos.isEmpty()) {
      IOportunidadeContatoDAO dao = (IOportunidadeContatoDAO) DAOFactory.getDao(OportunidadeContato.class);
      for (OportunidadeContato contato : contatos) {

        dao.remove(contato);
      }
    }
    
    List<OportunidadeAnexoCad> anexoCads = oportunidade.getOportunidadeAnexoCadList();
    if (anexoCads != null && !anexoCads.isEmpty()) {
      IOportunidadeAnexoCadDAO dao = (IOportunidadeAnexoCadDAO) DAOFactory.getDao(OportunidadeAnexoCad.class);
      for (OportunidadeAnexoCad anexoCad : anexoCads) {

        dao.remove(anexoCad);
      }
    }
    
    List<OportunidadeAnexo> anexos = oportunidade.getOportunidadeAnexoList();
    if (anexos != null && !anexos.isEmpty()) {
      IOportunidadeAnexoDAO dao = (IOportunidadeAnexoDAO) DAOFactory.getDao(OportunidadeAnexo.class);
      for (OportunidadeAnexo anexo : anexos) {

        dao.remove(anexo);
      }
    }
    
    List<OportunidadeHistorico> historicos = oportunidade.getOportunidadeHistoricoList();
    if (historicos != null && !historicos.isEmpty()) {
      IOportunidadeHistoricoDAO dao = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);
      for (OportunidadeHistorico historico : historicos) {

        dao.remove(historico);
      }
    }
    
    List<OportunidadeComentario> comentarios = oportunidade.getOportunidadeComentarioList();
    if (comentarios != null && !comentarios.isEmpty()) {
      IOportunidadeComentarioDAO dao = (IOportunidadeComentarioDAO) DAOFactory.getDao(OportunidadeComentario.class);
      for (OportunidadeComentario comentario : comentarios) {

        dao.remove(comentario);
      }
    }
    
    List<OportEtapaHistorico> etapaHistoricos = oportunidade.getOportEtapaHistoricoList();
    if (etapaHistoricos != null && !etapaHistoricos.isEmpty()) {
      IDAO dao = DAOFactory.getDao(OportEtapaHistorico.class);
      for (OportEtapaHistorico etapaHistorico : etapaHistoricos) {

        dao.remove(etapaHistorico);
      }
    }

  }

  /**
   * Fills only etapa, situacao and situacaoInicial on the given TO. Rows from
   * getEtapasComHistorico are read as [0] a BigInteger tipo-etapa id, [1] its description and [2]
   * a value that is null when that stage has no history.
   */
  public OportunidadeTO populaEtapaESituacao(OportunidadeTO oTo) throws DAOException {
    // Aqui eh colocado apenas dados de etapa e situacao de uma oportunidade

    IEtapaDAO etapaDao = null;
    try {
      etapaDao = (IEtapaDAO) DAOFactory.getDao(Etapa.class);
    } catch (DAOException e1) {
      e1.printStackTrace();
    }

    IOportunidadeHistoricoDAO daoH = (IOportunidadeHistoricoDAO) DAOFactory.getDao(OportunidadeHistorico.class);

    List<Object[]> etapaList = etapaDao.getEtapasComHistorico(oTo.getId());

    for (Object[] toe : etapaList) {
      // Etapas sem historico sao ignoradas aqui
      if (toe[2] == null) {
        continue;
      }

      // The id shown as the etapa is the tipo-etapa id from column 0, not an Etapa primary key.
      Long idTipoOportunidadeEtapa = ((BigInteger) toe[0]).longValue();
      String descricao = (String) toe[1];

      oTo.setEtapa(new ComboTO(idTipoOportunidadeEtapa.longValue(), descricao));

      // The situation sigla comes from the history of this tipo-etapa and opportunity; situacao
      // and situacaoInicial always receive the same value.
      String sglSituacao = (String) daoH.getHistoricoPorTipoOportunidadeEtapaEOportunide(idTipoOportunidadeEtapa, oTo.getId());

      // Se por algum milagre a oportunidade estiver com etapa e nao tiver sigla
      if (StringUtil.isEmpty(sglSituacao)) {
        oTo.setSituacao(new ComboTO(null, AppMessages.get("standard.cliente.nao.iniciado")));
        oTo.setSituacaoInicial(new ComboTO(null, AppMessages.get("standard.cliente.nao.iniciado")));
      } else {

        oTo.setSituacao(new ComboTO(sglSituacao, getSituacaoPelaSigla(sglSituacao)));
        oTo.setSituacaoInicial(new ComboTO(sglSituacao, getSituacaoPelaSigla(sglSituacao)));
      }
      // The first row that has history wins, so the row order returned by the DAO decides which
      // stage is shown.
      break; // Apenas a primeira etapa eh importante
    }

    // Fallback when no row had history: the first row becomes the stage and is marked not started.
    // It is also skipped when the caller's TO already held an etapa or a situacao.
    Object[] os = etapaList.isEmpty() ? null : etapaList.get(0);
    // Se a oportunidade nunca teve uma etapa e nem outra
    if ((os != null) && (oTo.getEtapa() == null) && (oTo.getSituacao() == null)) {
      // Vamos pegar apenas a primeira etapa da lista
      Long idTipoOportunidadeEtapa = ((BigInteger) os[0]).longValue();
      String descricao = (String) os[1];

      oTo.setEtapa(new ComboTO(idTipoOportunidadeEtapa.longValue(), descricao));
      oTo.setSituacao(new ComboTO(null, AppMessages.get("standard.cliente.nao.iniciado")));
      oTo.setSituacaoInicial(new ComboTO(null, AppMessages.get("standard.cliente.nao.iniciado")));

    }

    return oTo;
  }

  /**
   * Maps the CONCLUIDA, ANDAMENTO and PERDIDA siglas to localized labels; a null sigla or any
   * other value gives an empty string, never null.
   */
  public String getSituacaoPelaSigla(String sigla) {
    String situacao = "";

    if (sigla != null) {

      if (sigla.equals(ESituacaoEtapa.CONCLUIDA.toString())) {
        situacao = AppMessages.get("standard.cliente.concluido");
      } else if (sigla.equals(ESituacaoEtapa.ANDAMENTO.toString())) {
        situacao = AppMessages.get("standard.cliente.em.andamento");
      } else if (sigla.equals(ESituacaoEtapa.PERDIDA.toString())) {
        situacao = AppMessages.get("standard.cliente.perdido");
      }
    }

    return situacao;

  }

  /**
   * The opportunity is referenced by primary key only, while etapa and usuario are fully loaded.
   * The environment's isWeb result is passed as the second flag of the full overload.
   */
  public OportunidadeHistorico generateEvent(boolean isNew, long idOportunidade, long idEtapa, long idUsuario, String descricao, ESglTipoEvento tipoEvento) throws DAOException, ValidationException {
    Oportunidade oportunidade = new Oportunidade();
    oportunidade.setPK(idOportunidade);
    Etapa etapa = (Etapa) DAOFactory.getDao(Etapa.class).findByPk(idEtapa);
    Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
    IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class);
    return generateEvent(isNew, ambienteService.isWeb(), oportunidade, etapa, usuario, descricao, tipoEvento);
  }

  /**
   * Same as the id-based variant, but uses the objects the caller already has, such as the PK-only
   * references built in add.
   */
  public OportunidadeHistorico generateEvent(boolean isNew, Oportunidade oportunidade, Etapa etapa, Usuario usuario, String descricao, ESglTipoEvento tipoEvento) throws DAOException, ValidationException {
    IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class);
    return generateEvent(isNew, ambienteService.isWeb(), oportunidade, etapa, usuario, descricao, tipoEvento);
  }

  /**
   * The stored date keeps the full current instant, while hora is formatted as HH:mm, so seconds
   * are dropped from the time text. After the history row is persisted, the conversation message
   * is generated from the same description.
   */
  public OportunidadeHistorico generateEvent(boolean isNew, boolean gerarMensagem, Oportunidade oportunidade, Etapa etapa, Usuario usuario, String descricao, ESglTipoEvento tipoEvento) throws DAOException, ValidationException {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    Date data = new Date();
    String hora = sdf.format(data);

    OportunidadeHistorico historico = new OportunidadeHistorico();
    historico.setData(data);
    historico.setHora(hora);
    historico.setDescricao(descricao);
    historico.setSglTipoEvento(tipoEvento.getSgl());

    historico.setOportunidade(oportunidade);
    historico.setEtapa(etapa);
    historico.setUsuario(usuario);

    IDAO dao = DAOFactory.getDao(OportunidadeHistorico.class);
    dao.persist(historico);

    generateConversaMensagem(oportunidade.getIdOportunidade(), isNew, descricao);
    return historico;
  }

  /**
   * Does nothing unless the optional conversation service is registered and allows conversations
   * for the APROVACAO_COTACAO origin sigla. Otherwise it reloads the opportunity, picks
   * recipients, finds or creates a conversation for it and adds one message.
   */
  public void generateConversaMensagem(Long idOportunidade, boolean isNew, String mensagem) {
    IConversaService service = ServiceManager.get(IConversaService.class, false);
    
    if (service != null && (service == null || service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_COTACAO.getSgl()))) {
      //Aqui gera mensagem para os usuarios do oportunidadeusuario ou para os superiores do cadastrante
      try {
        Oportunidade oportunidade = (Oportunidade) DAOFactory.getDao(Oportunidade.class).findByPk(idOportunidade);
        Usuario usuarioGerador = oportunidade.getUsuarioCadastro();
        Usuario usuarioResponsavel = oportunidade.getUsuarioResponsavel();
        List<OportunidadeUsuario> oportunidadeUsuarioList = oportunidade.getOportunidadeUsuarioList();

        Set<Long> destinatarios = new HashSet<>();
        // With no linked users, the recipients are the superiors of the registering user,
        // excluding those whose profile sigla is "PA". Otherwise they are the linked users, with
        // null users skipped; the Set removes duplicate ids.
        if (ModelUtil.listIsEmpty(oportunidadeUsuarioList)) {

          Set<Long> ids = UsuarioQueryBuilder.and()
                  .superioresDe(usuarioGerador.getIdUsuario())
                  .perfilAcesso(new PerfilAcessoQueryBuilder().fieldNE("sglPerfilAcesso", "PA"))
                  .getIds();
          if (ids != null) {
            destinatarios.addAll(ids);
          }
        } else {
          for (OportunidadeUsuario ou : oportunidadeUsuarioList) {
            Usuario usuario = ou.getUsuario();
            //Se nao possuir responsavel pula
            if (usuario != null) {
              destinatarios.add(usuario.getIdUsuario());
            }
          }
        }
        // The conversation title is fixed; it is used only when a new conversation has to be
        // created.
        String titulo = "Oportunidade";
        // For a new opportunity, the caller's text is replaced by a summary joined with CRLF. It
        // lists the creation date, the responsible-user heading and name, each linked user's name
        // and, when present, the client name.
        if (isNew) {
          //esse if é so pra criar a oportunidade, depois nao ultifiza
          mensagem = "Data cadastro: " + oportunidade.getDataCadastro();
          mensagem += "\r\n" + "Usuário responsável";

          if (usuarioResponsavel != null) {
            mensagem += "\r\n" + usuarioResponsavel.getNome();
          }

          if (ModelUtil.listNotEmpty(oportunidadeUsuarioList)) {
            for (OportunidadeUsuario ou : oportunidadeUsuarioList) {
              Usuario outroUsuario = ou.getUsuario();
              mensagem += "\r\n" + outroUsuario.getNome();
            }
          }

          Parceiro parceiro = oportunidade.getParceiro();
          if (parceiro != null) {
            mensagem += "\r\n" + "Cliente:";
            mensagem += "\r\n" + parceiro.getNomeParceiro();
          }

        }

        // With no recipients, nothing is stored and only a console line is printed.
        if (destinatarios != null && destinatarios.size() > 0) {

          Long idOrigem = oportunidade.getIdOportunidade();

          IConversaDAO conversaDAO = (IConversaDAO) DAOFactory.getDao(Conversa.class);
          // One conversation exists per opportunity id: it is reused when found and created
          // otherwise, so later events append to the same thread.
          Conversa conversa = conversaDAO.findByIdOrigem(idOrigem);

          long idConversa;
          long idUsuarioGerador = usuarioGerador.getIdUsuario();
          if (conversa == null) {
            ConversaListagemTO to = new ConversaRepository().adicionarConversa(
                    idUsuarioGerador,
                    destinatarios,
                    ESglOrigemConversa.OPORTUNIDADE,
                    idOrigem,
                    null,
                    titulo);

            idConversa = to.getIdConversa();
          } else {
            idConversa = conversa.getIdConversa();
          }

          // The creation summary is sent as an IMPORTANTE message, and every later event as a
          // plain MENSAGEM.
          new MensagemRepository().adicionarMensagem(
                  idUsuarioGerador,
                  destinatarios,
                  idConversa,
                  null,
                  mensagem,
                  false,
                  isNew
                  ? ESglTipoMensagem.IMPORTANTE
                  : ESglTipoMensagem.MENSAGEM);

        } else {
          System.out.println("O profissional nao possui um responsavel na tabela ");
        }

      } catch (Exception e) {
        // Any failure, including DAO errors, is rethrown as an unchecked WSRuntimeException.
        // Inside add this reaches the catch there and rolls the whole save back.
        throw new WSRuntimeException(e);
      }
    }
  }

  /**
   * Uses the opportunity's current stage as the destination, so the opportunity must already hold
   * the new etapa when this is called.
   */
  public void generateEtapaHistorico(Oportunidade oportunidade, Etapa oldEtapa) throws DAOException, ValidationException {
    generateEtapaHistorico(oportunidade, oldEtapa, oportunidade.getEtapa());
  }

  /**
   * Records one stage transition. tempoEtapa holds the minutes the opportunity spent in oldEtapa,
   * measured up to now.
   */
  public OportEtapaHistorico generateEtapaHistorico(Oportunidade oportunidade, Etapa oldEtapa, Etapa newEtapa) throws DAOException, ValidationException {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    Date data = new Date();
    String hora = sdf.format(data);

    OportEtapaHistorico etapaHistorico = new OportEtapaHistorico();
    etapaHistorico.setData(data);
    etapaHistorico.setHora(hora);
    etapaHistorico.setOportunidade(oportunidade);
    etapaHistorico.setEtapaOrigem(oldEtapa);
    etapaHistorico.setEtapaDestino(newEtapa);
    etapaHistorico.setTempoEtapa(getTempoEtapa(oportunidade, oldEtapa));

    IDAO dao = DAOFactory.getDao(OportEtapaHistorico.class);
    dao.persist(etapaHistorico);
    return etapaHistorico;
  }

  /**
   * When the Etapa has no description loaded, as with PK-only references, it is loaded by primary
   * key; otherwise the loaded text is used.
   */
  public String getDescricaoEtapa(Etapa etapa) throws DAOException {
    return etapa.getDescricao() == null ? getDescricaoEtapa(etapa.getPK()) : etapa.getDescricao();
  }

  public String getDescricaoEtapa(long idEtapa) throws DAOException {
    Etapa etapa = (Etapa) DAOFactory.getDao(Etapa.class).findByPk(idEtapa);
    return etapa.getDescricao();
  }

  /**
   * The end instant is now, with seconds and milliseconds zeroed, so it has the same minute
   * precision as stored HH:mm times; for example 11:02:40.500 becomes 11:02:00.000. The start is
   * the latest entry into oldEtapa, or the creation date and time when the stage-change history
   * shows no such entry.
   */
  private long getTempoEtapa(Oportunidade oportunidade, Etapa oldEtapa) throws DAOException {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    Date end = calendar.getTime();

    Date dataUltimaEtapa = getDataUltimaEtapa(oportunidade, oldEtapa);
    long diffMinutes;
    if (dataUltimaEtapa != null) {
      diffMinutes = DateUtil.diffMinutes(dataUltimaEtapa, end); // ultima etapa
    } else {
      Date begin = getDataHora(oportunidade.getDataCadastro(), oportunidade.getHoraCadastro());
      diffMinutes = DateUtil.diffMinutes(begin, end); // data de cadastro da oportunidade
    }
    return diffMinutes;
  }

  /**
   * Reads the stage-change rows whose destination was oldEtapa and sorts them newest first by date
   * plus hora. The first row is therefore the most recent entry into that stage; entries at 09:00
   * and 14:30 on one day give 14:30.
   */
  private Date getDataUltimaEtapa(Oportunidade oportunidade, Etapa oldEtapa) throws DAOException {
    OportEtapaHistoricoQueryBuilder query = new OportEtapaHistoricoQueryBuilder();
    query.oportunidade(oportunidade.getIdOportunidade());
    query.etapaDestino(oldEtapa.getIdEtapa());
    List<OportEtapaHistorico> lista = query.getLista();
    Date dataHora;
    if ((lista != null) && !lista.isEmpty()) {
      Collections.sort(lista, new Comparator<OportEtapaHistorico>() { // ordenando por ultima etapa
                @Override
                public int compare(OportEtapaHistorico o1, OportEtapaHistorico o2) {
                  Date d1 = getDataHora(o1.getData(), o1.getHora());
                  Date d2 = getDataHora(o2.getData(), o2.getHora());
                  return d2.compareTo(d1);
                }
              });
      OportEtapaHistorico historico = lista.get(0);
      dataHora = getDataHora(historico.getData(), historico.getHora());
    } else {
      dataHora = null;
    }
    return dataHora;
  }

  /**
   * Sets hour and minute from an "HH:mm" string on the given date; for example "14:30" gives 14:30
   * on that day. Seconds and milliseconds of the date are left as they are. The string must
   * contain a colon, or indexing hora1[1] throws.
   */
  private Date getDataHora(Date date, String hora) {
    Calendar calendar = Calendar.getInstance();
    String[] hora1 = hora.split(":");
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hora1[0]));
    calendar.set(Calendar.MINUTE, Integer.valueOf(hora1[1]));
    return calendar.getTime();
  }

  /**
   * Sums tempoEtapa per origin stage id. For example, two rows leaving stage 3 with 20 and 15
   * minutes give 3 -> 35. Stages never left have no key, and no history gives an empty map.
   */
  public Map<Long, Long> getTempoEtapa(long idOportunidade) throws DAOException {
    Map<Long, Long> map = new HashMap<>(0);
    OportEtapaHistoricoQueryBuilder query = new OportEtapaHistoricoQueryBuilder();
    query.oportunidade(idOportunidade);
    List<OportEtapaHistorico> lista = query.getLista();
    if ((lista != null) && !lista.isEmpty()) {
      for (OportEtapaHistorico historico : lista) {
        long key = historico.getEtapaOrigem().getIdEtapa();
        if (map.containsKey(key)) {
          map.put(key, map.get(key) + historico.getTempoEtapa());
        } else {
          map.put(key, historico.getTempoEtapa());
        }
      }
    }
    return map;
  }

  /**
   * Delegates to the order DAO, whose boolean answer is returned unchanged.
   */
  public boolean possuiPedido(long idOportunidade) throws DAOException {
    IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
    return dao.getPedidoPorOportunidade(idOportunidade);
  }

  /**
   * Creates one Email row for each active send configuration in the OPORTUNIDADE context with the
   * given condition sigla. All rows share one timestamp and reference the opportunity by primary
   * key. No matching configuration means nothing is stored, and any failure becomes a
   * WSRuntimeException.
   */
  public void generateEmail(String condEnvio, long idOportunidade) {
    try {
      ConfiguracaoEnvioQueryBuilder query = new ConfiguracaoEnvioQueryBuilder();
      query.sglContexto(EContextoEmail.OPORTUNIDADE.getDescricao());
      query.sglCondicaoParaEnvio(condEnvio);
      query.somenteAtivos();
      List<ConfiguracaoEnvio> configs = query.getLista();
      IEmailDAO dao = (IEmailDAO) DAOFactory.getDao(Email.class);
      Date data = new Date();
      for (ConfiguracaoEnvio configEnvio : configs) {
        Email email = new Email();
        email.setDataCadastro(data);
        email.setHoraCadastro(TimeUtils.timeToString(data));
        email.setConfiguracaoEnvio(configEnvio);
        Oportunidade op = new Oportunidade();
        op.setPK(idOportunidade);
        email.setOportunidade(op);
        dao.persist(email);
      }
    } catch (Exception e) {
      throw new WSRuntimeException(e);
    }
  }

}
