/*
 * Serves survey-form responses to a listener-driven screen: it lists received forms and answered
 * results, loads a stored response as a JSON transfer object, and saves a response with its
 * answers, chosen options, images and Email records in one transaction. Per-question images are
 * kept in the instance map imagensPergunta, keyed by question id. buscaRespostaJSON fills that
 * map, the add and remove image methods change it, and the save path reads it, so image edits must
 * go through the same instance before saving. List results are pushed to the listener instead of
 * being returned.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IConfiguracaoEnvioDAO;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaImagemDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResulOpcaoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResultadoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaImgDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.enums.EContextoEmail;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.numeropedido.INumeroPedidoService;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IFormulariosRecebidosListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaImagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergResulOpcaoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaAvancadaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.logic.PesquisaObservacaoAprovacaoLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.ValidationException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.Sanitize;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PesquisaFormulariosRecebidosFacade implements IPesquisaFormulariosRecebidosFacade {

     /**
      * Written only by setAtendimento; the save path takes its own idAtendimento argument and does
      * not read this field.
      */
     private Long                                idAtendimento;
     /**
      * Image cache keyed by question id. Entries with idImagem 0 are new and not yet stored, and
      * entries flagged deleted are skipped on save.
      */
     private Map<Long, List<PesquisaImagemTO>>   imagensPergunta   = new HashMap<Long, List<PesquisaImagemTO>>(0);
     /**
      * Event-delegator proxy built per instance; the list and image methods report through it, and
      * getEventDelegator exposes it so callers can attach.
      */
     private IFormulariosRecebidosListener       listener;
     /**
      * Stays 0 unless the long constructor is used; getTabelaComboTO uses it to scope the
      * "parceiro" and "UsuarioPorHierarquia" combos.
      */
     private long                                idUsuarioLogado;

     public PesquisaFormulariosRecebidosFacade() {
          super();
          imagensPergunta = new HashMap<Long, List<PesquisaImagemTO>>(0);
          // Each instance gets its own delegator, so listeners attached to one facade do not
          // receive another facade's events.
          listener = EventDelegatorFactory.createEventDelegator(IFormulariosRecebidosListener.class);
     }

     public PesquisaFormulariosRecebidosFacade(long pIdUsuarioLogado){
          // Runs the no-arg constructor first so the map and listener exist before the user id is
          // set.
          this();
          this.idUsuarioLogado = pIdUsuarioLogado;
     }

     public PesquisaFormulariosRecebidosFacade(String email) {
          // The email argument is not stored; the instance is set up exactly as by the no-arg
          // constructor.
          this();
     }

     @Override
     public void resetImages() {
          // Replaces the map rather than clearing it, so lists handed out earlier by
          // getImagensPergunta keep their contents but are no longer seen by a save.
          imagensPergunta = new HashMap<Long, List<PesquisaImagemTO>>(0);
     }

     @Override
     public void getFormulariosRecebidosList(String termo, long idUsuario, String titulo, Date dataEnvioDe,
               Date dataEnvioAte, Long[] profissional, Long[] local, Long[] cliente, Date dataFimDe, Date dataFimAte,
               int first, int rowsPg, String numero, Class c) throws Exception {
          // Loads the user by id and passes the entity to the DAO, which applies the filters for
          // that user.
          IPesquisaDAO dao = DAOFactory.getDao(Pesquisa.class);
          Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
          List result = dao.getListUsuario(termo, titulo, dataEnvioDe, dataEnvioAte, profissional, local, cliente,
                    dataFimDe, dataFimAte, first, rowsPg, usuario, numero, c);
          // The listener gets the requested page first and then the total count, which uses the
          // same filters without the first/rowsPg paging values.
          listener.atualizaItems(result);
          listener.atualizaCount(dao.getCountUsuario(termo, titulo, dataEnvioDe, dataEnvioAte, profissional, local,
                    cliente, dataFimDe, dataFimAte, usuario, numero, c));
     }

     @Override
     public PesquisaResultadoJsonTO buscaRespostaJSON(Long idPesquisaResultado) throws Exception {
          IPesquisaResultadoDAO prDao = DAOFactory.getDao(PesquisaResultado.class);
          PesquisaResultadoJsonTO to;
          // Returns null when no result has this id, and then leaves the image cache untouched.
          PesquisaResultado pr = (PesquisaResultado) prDao.findByPk(idPesquisaResultado);
          if (pr != null) {
               to = new PesquisaResultadoJsonTO().entityToTO(pr);
               if (to.getPerguntas() != null) {
                    // Stores each question's image list under its question id, replacing any
                    // earlier entry for that id. A later save then sees the already stored images,
                    // which have a nonzero idImagem and so are not inserted again.
                    for (PesquisaPergResultadoJsonTO item : to.getPerguntas()) {
                         imagensPergunta.put(item.getIdPergunta(), item.getImagens());
                    }
               }
          } else {
               to = null;
          }
          return to;
     }

     @Override
     public void salvarRespostaJSON(PesquisaResultadoJsonTO jsonObject, long idUsuario,
               List<PesquisaImagemTO> imagensExcluidas, Long idParceiro, Long idLocal) throws Exception {
          // The int user id is boxed, and email, chamado and atendimento stay null, so no
          // duplicate-chamado check and no atendimento link take place.
          salvarRespostaJSON(jsonObject, Long.valueOf(idUsuario), null, imagensExcluidas, null, idParceiro, idLocal,
                    null);
     }

     public void salvarRespostaJSON(PesquisaResultadoJsonTO jsonObject, long idUsuario) throws Exception {
          // Passes null for partner and local, so the response is stored without either link.
          salvarRespostaJSON(jsonObject, idUsuario, null, null, null);
     }

     @Override
     public void salvarRespostaJSON(PesquisaResultadoJsonTO jsonObject, long idUsuario, Long idParceiro, Long idLocal)
               throws Exception {
          salvarRespostaJSON(jsonObject, Long.valueOf(idUsuario), null, null, null, idParceiro, idLocal, null);
     }

     public void salvarRespostaJSON(PesquisaResultadoJsonTO jsonObject, Long idUsuario, Long idChamado)
               throws Exception {
          // A chamado id here turns on the duplicate check in the core save, which rejects a
          // second response for the same chamado.
          salvarRespostaJSON(jsonObject, idUsuario, idChamado, null, null, null);
     }

     @Override
     public void salvarRespostaJSON(PesquisaResultadoJsonTO jsonObject, Long idUsuario, Long idChamado, Long idParceiro,
               Long idLocal, Long idAtendimento) throws Exception {
          salvarRespostaJSON(jsonObject, idUsuario, null, null, idChamado, idParceiro, idLocal, idAtendimento);
     }

     @Override
     public void salvarRespostaJSON(PesquisaResultadoJsonTO jsonObject, String email, Long idParceiro, Long idLocal)
               throws Exception {
          // Email-based submission: with a null user id, the uniqueness check in validateUsuario
          // falls back to the response's criptografia value.
          salvarRespostaJSON(jsonObject, null, email, null, null, idParceiro, idLocal, null);
     }

     /**
      * Core save that every overload reaches. It builds the entity, attaches links, assigns a
      * number and validates before opening a transaction. Inside the transaction it persists the
      * response, each answer, the new images, deletions, options and Email records, and any
      * Throwable rolls everything back.
      */
     private void salvarRespostaJSON(PesquisaResultadoJsonTO jsonObject, Long idUsuario, String email,
               List<PesquisaImagemTO> imagensExcluidas, Long idChamado, Long idParceiro, Long idLocal, Long idAtendimento)
               throws Exception {
          IPesquisaResultadoDAO prDao = DAOFactory.getDao(PesquisaResultado.class);

          // verificando se ainda não há uma pesquisa para este chamado.
          if (idChamado != null && idChamado != 0) {
               QueryBuilder<IQueryBuilder> queryPesquisa = new QueryBuilder<IQueryBuilder>(PesquisaResultado.class);
               queryPesquisa.field("chamado.idChamado", idChamado);
               Set<Long> lista = prDao.getIdSet(queryPesquisa.getQueryObject());
               if (lista != null && !lista.isEmpty()) {
                    throw new LogicException(AppMessages.get("standard.pesquisa.mensagem.existe.pesquisa.chamado"));
               }
          }

          IPesquisaPergResultadoDAO pprDao = DAOFactory.getDao(PesquisaPergResultado.class);
          IPesquisaImagemDAO piDao = DAOFactory.getDao(PesquisaImagem.class);
          IPesquisaPergResulOpcaoDAO pproDao = DAOFactory.getDao(PesquisaPergResulOpcao.class);
          IPesquisaDAO pesquisaDAO = DAOFactory.getDao(Pesquisa.class);
          Pesquisa p = pesquisaDAO.findByPk(jsonObject.getIdPesquisa());
          // parseTO builds the result entity from the JSON and the given user, email and chamado.
          PesquisaResultado pr = jsonObject.parseTO(idUsuario, p, email, idChamado);
          // A nonzero id in the JSON marks an existing result and is copied onto the entity; 0
          // means a new result.
          if (jsonObject.getIdPesquisaResultado() != 0) {
               pr.setIdPesquisaResultado(jsonObject.getIdPesquisaResultado());
          }
          if ((idAtendimento != null) && (idAtendimento != 0)) {
               // Only the primary key is set, so the result references an existing atendimento row
               // without loading it.
               Atendimento atendimento = new Atendimento();
               atendimento.setPK(idAtendimento);
               pr.setAtendimento(atendimento);
          }

          // Partner and local are attached only when the form is not anonymous
          // (IdnFormularioAnonimo 0). For example, an anonymous form submitted with idParceiro 5
          // stores no partner.
          if ((idParceiro != null) && (idParceiro != 0) && (p.getIdnFormularioAnonimo() == 0)) {
               Parceiro parceiro = new Parceiro();
               parceiro.setPK(idParceiro);
               pr.setParceiro(parceiro);
          }

          if ((idLocal != null) && (idLocal != 0) && (p.getIdnFormularioAnonimo() == 0)) {
               Local local = new Local();
               local.setPK(idLocal);
               pr.setLocal(local);
          }
          // Surveys with an approval type start each result in the approval situation found by
          // sigla "PD".
          if (p.getTipoAprovacao() != null) {
               TipoSituacaoAprovacao tipoSituacaoAprovacao = ((ITipoSituacaoAprovacaoDAO) DAOFactory
                         .getDao(TipoSituacaoAprovacao.class)).buscaPorSigla("PD");
               pr.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
          }

          // The response number is set before validation and outside the transaction.
          criarNumeroResposta(pr, idUsuario);

          // Validation runs before beginTransaction, so a rejected duplicate throws without
          // opening a transaction or rolling one back.
          validateUsuario(pr, p, prDao);

          try {
               DAOFactory.getFactory().beginTransaction();
               prDao.persist(pr);

               for (PesquisaPergResultadoJsonTO pergunta : jsonObject.getPerguntas()) {
                    // Each answer is parsed against the result persisted just above, so it links
                    // to that result's key.
                    PesquisaPergResultado ppr = pergunta.parseTO(pr);

                    pprDao.persist(ppr);

                    if (imagensPergunta != null) {
                         List<PesquisaImagemTO> imgs = imagensPergunta.get(pergunta.getIdPergunta());
                         if (imgs != null) {
                              for (PesquisaImagemTO to : imgs) {
                                   // Only cached images that are new (idImagem 0) and not flagged
                                   // deleted are inserted. Images that were loaded with a real id
                                   // are already stored and are left alone.
                                   if (!to.isDeleted() && to.getIdImagem() == 0) {
                                        piDao.persist(to.parseEntity(ppr));
                                   }
                              }
                         }
                    }
                    // Deletions are applied by id only. Entries with id 0 were never stored and
                    // are skipped. The list is walked inside the per-question loop, so the
                    // removals are issued once for every answer.
                    if (imagensExcluidas != null && !imagensExcluidas.isEmpty()) {
                         for (PesquisaImagemTO to : imagensExcluidas) {
                              PesquisaImagem pi = new PesquisaImagem();
                              if (to.getIdImagem() != 0) {
                                   pi.setIdPesquisaImagem(to.getIdImagem());
                                   piDao.remove(pi);
                              }
                         }
                    }
                    // A null description sigla marks an option-type answer. Its existing option
                    // rows are removed, and then one row is persisted for each option in the JSON.
                    if (ppr.getSglRespostaDescricao() == null) {
                         if (ppr.getPesqPergResultOpcList() != null && ppr.getPesqPergResultOpcList().size() > 0) {
                              for (PesquisaPergResulOpcao ppro : ppr.getPesqPergResultOpcList()) {
                                   pproDao.remove(ppro);
                              }
                         }
                         for (PesquisaPergResulOpcaoJsonTO resposta : pergunta.getRespostas()) {
                              PesquisaPergResulOpcao ppro = resposta.parseTO(ppr);
                              // When an option does not parse to an entity, the answer row itself
                              // is persisted again in its place.
                              if (ppro != null)
                                   pproDao.persist(ppro);
                              else
                                   pprDao.persist(ppr);
                         }
                    }
               }

               // Enviar Emails.
               if (p.getIdnEnviaEmail() == 1) {
                    sendEmails(p, pr);
               }

               DAOFactory.getFactory().commitTransaction();
          } catch (Throwable e) {
               DAOFactory.getFactory().rollBackTransaction();
               Log.getLogger(this.getClass()).error(e.getMessage());
               // The PK generator failure is recognised by comparing the cause's class name as a
               // string. It becomes a WSException with the id-range message key. Any other
               // Throwable is wrapped in a plain Exception, and in both cases the transaction has
               // already been rolled back.
               if ((e.getCause() != null)
                         && (e.getCause().getClass().getName()
                                   .equals("com.dorrotec.persistence.api.exception.PkGeneratorException")))
                    throw new WSException("standard.pesquisa.exception.dao.faixaidesgotada",
                              new Object[] { e.getCause().getClass() }, e);
               else
                    throw new Exception(e);
          }
     }

     private void criarNumeroResposta(PesquisaResultado pr, Long idUsuario) throws Exception {
          // The number comes from the order-number service keyed by the user id; on email
          // submissions that id is null.
          INumeroPedidoService numeroPedidoService = ServiceManager.get(INumeroPedidoService.class);
          String numeroPedido = numeroPedidoService.getProximo(idUsuario);
          pr.setNumero(numeroPedido);

     }

     /**
      * Método para verificar e persistir as configurações de emails
      * 
      * @param pesquisa
      * @param pr
      * @throws Exception
      */
     private void sendEmails(Pesquisa pesquisa, PesquisaResultado pr) throws Exception {
          IConfiguracaoEnvioDAO configuracaoDao = DAOFactory.getDao(ConfiguracaoEnvio.class);
          // Fetches every send configuration for the "form pending answered" condition in the
          // FORMULARIO email context.
          List<ConfiguracaoEnvio> configuracaoEnvioList = configuracaoDao.busarCondicaoEnvio(
                    ECondicaoEnvio.FORMULARIO_PENDENTE_RESPONDIDO.getSigla(), EContextoEmail.FORMULARIO.name());
          // Stores one Email record per configuration linking the survey and this result. Nothing
          // is written when the list is empty.
          if (ModelUtil.listNotEmpty(configuracaoEnvioList)) {
               IEmailDAO eDao = DAOFactory.getDao(Email.class);
               // Every record shares the same timestamp, with the hour stored separately as HH:mm,
               // for example 14:05.
               DateFormat hourFormat = new SimpleDateFormat("HH:mm");
               Date dataAtual = new Date(); // (data de cadastro deste registro).
               for (ConfiguracaoEnvio configuracaoEnvio : configuracaoEnvioList) {
                    Email e = new Email();
                    e.setConfiguracaoEnvio(configuracaoEnvio);
                    e.setDataCadastro(dataAtual);
                    e.setHoraCadastro(hourFormat.format(dataAtual));
                    e.setPesquisa(pesquisa);
                    e.setPesquisaResultado(pr);
                    eDao.persist(e);
               }
          }
     }

     @Override
     public void salvarRespostaStringJSON(String respostaJSON, long idUsuario, Long idParceiro, Long idLocal)
               throws Exception {
          // Dates in the JSON are read with a day/month/year pattern.
          Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
          // The raw string goes through Sanitize.replaceSql before Gson parses it into the
          // transfer object.
          PesquisaResultadoJsonTO jsonObject = gson.fromJson(Sanitize.replaceSql(respostaJSON),
                    PesquisaResultadoJsonTO.class);
          salvarRespostaJSON(jsonObject, idUsuario, idParceiro, idLocal);
     }

     @Override
     public void salvarRespostaStringJSON(String respostaJSON, String email, Long idParceiro, Long idLocal)
               throws Exception {
          Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
          PesquisaResultadoJsonTO jsonObject = gson.fromJson(Sanitize.replaceSql(respostaJSON),
                    PesquisaResultadoJsonTO.class);
          salvarRespostaJSON(jsonObject, email, idParceiro, idLocal);
     }

     @Override
     public void salvarRespostaStringJSON(String respostaJSON, Long idUsuario, Long idChamado) throws Exception {
          Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
          PesquisaResultadoJsonTO jsonObject = gson.fromJson(Sanitize.replaceSql(respostaJSON),
                    PesquisaResultadoJsonTO.class);
          // Delegates with null partner, local and atendimento, so only the chamado link and its
          // duplicate check apply.
          salvarRespostaJSON(jsonObject, idUsuario, idChamado, null, null, null);
     }

     @Override
     public void salvarRespostaStringJSON(String respostaJSON, Long idUsuario, Long idChamado, Long idParceiro,
               Long idLocal, Long idAtendimento) throws Exception {
          Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
          PesquisaResultadoJsonTO jsonObject = gson.fromJson(Sanitize.replaceSql(respostaJSON),
                    PesquisaResultadoJsonTO.class);
          salvarRespostaJSON(jsonObject, idUsuario, idChamado, idParceiro, idLocal, idAtendimento);
     }

     /**
      * validação para permitir varias respostas caso IdnPermiteVariasResp == 1
      * 
      * @param pr
      * @param p
      * @param prDao
      * @throws Exception
      */
     private void validateUsuario(PesquisaResultado pr, Pesquisa p, IPesquisaResultadoDAO prDao) throws Exception {
          // Uniqueness is enforced only when the survey does not allow several answers
          // (IdnPermiteVariasResp 0). Any count above 0 throws ValidationException.
          if (p.getIdnPermiteVariasResp() == 0) {

               // The survey model decides the key: PARCEIRO counts by partner, LOCAL counts by
               // local, and any other or unknown model counts by user.
               ESglModeloPesquisa sglModelo = ESglModeloPesquisa.getInstance(p.getSglModeloPesquisa());
               if (sglModelo != null && sglModelo == ESglModeloPesquisa.PARCEIRO) {
                    if (prDao.countQuantidadeDeRespostas(p, pr.getParceiro()) > 0) {
                         throw new ValidationException("Erro");
                    }
               } else if (sglModelo != null && sglModelo == ESglModeloPesquisa.LOCAL) {
                    if (prDao.countQuantidadeDeRespostas(p, pr.getLocal()) > 0) {
                         throw new ValidationException("Erro");
                    }
               } else {
                    // With no user, as with email submissions, the count is taken by the result's
                    // criptografia value instead.
                    if (pr.getUsuario() == null) {
                         if (prDao.countQuantidadeDeRespostas(p, pr.getCriptografia()) > 0) {
                              throw new ValidationException("Erro");
                         }
                    } else if (prDao.countQuantidadeDeRespostas(p, pr.getUsuario()) > 0) {
                         throw new ValidationException("Erro");
                    }
               }

          }
     }

     @Override
     public PesquisaJsonTO getPesquisaTO(Long idPesquisa, boolean isAmbienteAndroid) throws Exception {
          IPesquisaDAO pesquisaDAO = DAOFactory.getDao(Pesquisa.class);
          Pesquisa pesq = pesquisaDAO.findByPk(idPesquisa);
          IPesquisaPerguntaDAO pesquisaPerguntaDAO = DAOFactory.getDao(PesquisaPergunta.class);
          // The questions are loaded for the survey, and both go with the Android flag to build
          // the form's JSON.
          List<PesquisaPergunta> pesqPerg = pesquisaPerguntaDAO.buscaPesquisaPerguntaPorPesquisa(pesq);

          return new PesquisaJsonTO().parseTO(pesq, pesqPerg, isAmbienteAndroid);
     }

     @Override
     public List<ComboTO> getTabelaComboTO(String tabela) throws Exception {
          // A null or unrecognised table name returns this empty list.
          List<ComboTO> retorno = new ArrayList<ComboTO>(0);
          if (tabela != null) {
               // Table names are matched ignoring case, so "CIDADE" and "cidade" both select
               // cities; every branch lists active rows only.
               if (tabela.equalsIgnoreCase("cidade")) {
                    IQueryBuilder query = new QueryBuilder(Cidade.class);
                    query.somenteAtivos();
                    retorno = new EntityRepository(Cidade.class).getComboTOList(query);
               } else if (tabela.equalsIgnoreCase("cultura")) {
                    IQueryBuilder query = new QueryBuilder(Cultura.class);
                    query.somenteAtivos();
                    retorno = new EntityRepository(Cultura.class).getComboTOList(query);
               } else if (tabela.equalsIgnoreCase("parceiro")) {
                    ClienteQueryBuilder query = new ClienteQueryBuilder();
                    query.somenteAtivos();
                    // Partners are limited to the logged-in user, which is 0 unless the long
                    // constructor was used.
                    query.usuario(idUsuarioLogado, true);
                    retorno = new ClienteEntityRepository().getComboTOList(query);
                    Collections.sort(retorno, new Comparator<ComboTO>() {

                         @Override
                         public int compare(ComboTO to1, ComboTO to2) {
                              // Sorts by trimmed description ignoring case. For example, " beta"
                              // and "Alfa" come out as Alfa, beta.
                              return to1.getDescricao().trim().compareToIgnoreCase(to2.getDescricao().trim());
                         }
                    });
               } else if (tabela.equalsIgnoreCase("produto")) {
                    IQueryBuilder query = new QueryBuilder(Produto.class);
                    query.somenteAtivos();
                    retorno = new EntityRepository(Produto.class).getComboTOList(query);
               } else if (tabela.equalsIgnoreCase("UnidadeFederativa")) {
                    IQueryBuilder query = new QueryBuilder(UnidadeFederativa.class);
                    query.somenteAtivos();
                    retorno = new EntityRepository(UnidadeFederativa.class).getComboTOList(query);
               } else if (tabela.equalsIgnoreCase("Usuario")) {
                    UsuarioQueryBuilder uqb = UsuarioQueryBuilder.and();
                    uqb.somenteAtivos();
                    retorno = uqb.getComboList();
               }else if (tabela.equalsIgnoreCase("UsuarioPorHierarquia")) {
                   UsuarioQueryBuilder uqb = UsuarioQueryBuilder.and();
                   uqb.somenteAtivos();
                   // Unlike "Usuario", which lists all active users, this branch also filters by
                   // the logged-in user's hierarchy.
                   uqb.hierarquia(idUsuarioLogado);                   
                   retorno = uqb.getComboList();
              } 
          }
          return retorno;
     }

     @Override
     public List<PesquisaImagemTO> getImagensPergunta(Long idPergunta) {
          // When an entry exists, the cached list itself is returned, so changes to it affect the
          // cache. Otherwise a fresh empty list is returned and not stored.
          return imagensPergunta.get(idPergunta) != null ? imagensPergunta.get(idPergunta)
                    : new ArrayList<PesquisaImagemTO>(0);
     }

     @Override
     public void retrieveImages(long idPergunta) {
          // The listener may receive null when no images are cached for this question.
          List<PesquisaImagemTO> images = imagensPergunta.get(idPergunta);
          listener.retrieveImagesJSON(images);
     }

     @Override
     public void adicionarImagemPesquisaPergunta(byte[] imagem, byte[] miniatura, Long idPergunta, Long ordem) {
          // getImagensPergunta may return a new list that is not stored, so the put below is what
          // registers it.
          List<PesquisaImagemTO> list = getImagensPergunta(idPergunta);
          PesquisaImagemTO to = new PesquisaImagemTO();
          to.setImagem(imagem);
          to.setMiniatura(miniatura);
          to.setOrdem(ordem);
          list.add(to);
          // The bytes of the new image are sent to the listener after the cache is updated.
          imagensPergunta.put(idPergunta, list);
          listener.retrieveImageJSON(imagem);

     }

     @Override
     public void removerImagemPesquisaPergunta(Long idPergunta, Long ordem) {
          // Matching entries are flagged deleted instead of being removed, so the save loop skips
          // them and the other entries keep their ordem.
          List<PesquisaImagemTO> imagens = imagensPergunta.get(idPergunta);
          for (int i = 0; i < imagens.size(); i++) {
               PesquisaImagemTO to = imagens.get(i);
               if (to.getOrdem() == ordem) {
                    to.setDeleted(true);
                    imagensPergunta.put(idPergunta, imagens);
               }
          }
     }

     @Override
     public EventDelegatorFactory.IEventDelegator<IFormulariosRecebidosListener> getEventDelegator() {
          // Casts the proxy back to its delegator interface; this works because the factory built
          // it as one.
          return (EventDelegatorFactory.IEventDelegator<IFormulariosRecebidosListener>) listener;
     }

     @Override
     public void getPesquisasRecebidas(PesquisaAvancadaTO pesquisaAvancada, long idUsuario) throws Exception {
          IPesquisaResultadoDAO dao = DAOFactory.getDao(PesquisaResultado.class);
          // Filters come from the advanced-search object together with the user id, and each
          // result is mapped to a PesquisaTO.
          List<PesquisaResultado> list = dao.buscaPesquisaResultadoPorPesquisaEUsuario(
                    pesquisaAvancada.getIdsLocal(), pesquisaAvancada.getIdsCliente(),
                    pesquisaAvancada.getIdsProfissional(), pesquisaAvancada.getDataRespostaDe(),
                    pesquisaAvancada.getDataRespostaAte(), pesquisaAvancada.getParent(), idUsuario,
                    pesquisaAvancada.getNumero(), pesquisaAvancada.getTermo());
          List<PesquisaTO> result = new ArrayList<PesquisaTO>(0);

          for (PesquisaResultado item : list) {
               PesquisaTO to = new PesquisaTO();
               to.setPesquisaResultado(true);
               to.setDataRespostaUsuario(item.getDataFimEntrevista());
               to.setHoraRespostaUsuario(item.getHoraFimEntrevista());
               // A missing partner or local becomes an empty string, and a missing user shows the
               // "anonimo" message.
               to.setCliente(item.getParceiro() != null ? item.getParceiro().getNomeParceiro() : "");
               to.setLocal(item.getLocal() != null ? item.getLocal().getDescricao() : "");
               to.setUsuario(item.getUsuario() != null ? item.getUsuario().getNome() : AppMessages.get("anonimo"));
               // id carries the survey id, while idPesquisaResultado carries the answered result's
               // id.
               to.setId(item.getPesquisa().getIdPesquisa());
               to.setIdPesquisaResultado(item.getIdPesquisaResultado());
               to.setNumero(item.getNumero());

               // Both approval observations are formatted from the result by the shared approval
               // logic.
               String observacaoAprovacao = PesquisaObservacaoAprovacaoLogic.formatarObservacaoAprovacao(item);
               String observacaoAprovacaoComp = PesquisaObservacaoAprovacaoLogic.formatarObservacaoAprovacaoComp(item);
               to.setObservacaoAprovacao(observacaoAprovacao);
               to.setObservacaoAprovacaoComp(observacaoAprovacaoComp);
               Pesquisa pesquisa = item.getPesquisa();
               // Copies the survey's approval-observation settings so the screen knows whether to
               // show those fields and how.
               to.setIdnHabilitaObsAprovacao(pesquisa.getIdnHabilitaObsAprovacao());
               to.setSglTipoCampoObsAprovacao(pesquisa.getSglTipoCampoObsAprovacao());
               to.setSglTipoCampoObsAprovacaoComp(pesquisa.getSglTipoCampoObsAprovacao2());
               preencheStatus(item, to);

               result.add(to);
          }

          listener.atualizaItems(result);
     }

     private void preencheStatus(PesquisaResultado pesquisaResultado, PesquisaTO to) throws DAOException {
          // The status is the approval situation's description, or an empty string when the result
          // has none.
          TipoSituacaoAprovacao tipoSituacaoAprovacao = pesquisaResultado.getTipoSituacaoAprovacao();
          if (tipoSituacaoAprovacao != null) {
               to.setStatus(tipoSituacaoAprovacao.getDescricao());
          } else {
               to.setStatus("");
          }
     }

     public void setAtendimento(Long idAtendimento) {
          this.idAtendimento = idAtendimento;
     }

     @Override
     public byte[] buscaImagemPeloId(long id) {
          // A missing row and a failed lookup both end in null; the exception is only printed.
          try {
               IPesquisaPerguntaImgDAO dao = DAOFactory.getDao(PesquisaPerguntaImg.class);
               PesquisaPerguntaImg pesquisaImagem = (PesquisaPerguntaImg) dao.findByPk(id);

               if (pesquisaImagem != null) {
                    return pesquisaImagem.getImagem();
               } else {
                    return null;
               }

          } catch (Exception e) {
               e.printStackTrace();
          }
          return null;
     }

     public List<PesquisaPerguntaImg> buscaImagensPeloId(long id) {
          try {
               IPesquisaPerguntaImgDAO dao = DAOFactory.getDao(PesquisaPerguntaImg.class);
               // Loads all images of the question with this id; failures are printed and give
               // null.
               List<PesquisaPerguntaImg> pesquisaImagem = dao.buscaPerguntaImagemPorPesquisaPergunta(id);

               if (pesquisaImagem != null) {
                    return pesquisaImagem;
               } else {
                    return null;
               }

          } catch (Exception e) {
               e.printStackTrace();
          }
          return null;
     }

     @Override
     public List<PesquisaImagemTO> buscaImagensPeloIdPergunta(long idPergunta) {
          // Unlike getImagensPergunta, this returns null when the question has no cache entry.
          return imagensPergunta.get(idPergunta);
     }

     @Override
     public String getCliente(long idCliente) throws DAOException {
          // Returns the partner's name, or null when no partner has this id.
          Parceiro p = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idCliente);
          return p != null ? p.getNomeParceiro() : null;
     }

     @Override
     public String getLocal(long idLocal) throws DAOException {
          // Returns the local's description, or null when no local has this id.
          Local l = DAOFactory.getDao(Local.class).findByPk(idLocal);
          return l != null ? l.getDescricao() : null;
     }
}
