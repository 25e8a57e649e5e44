/*
 * Loads, lists, clones, saves, deactivates and finalizes Pesquisa records with their questions,
 * options, images and validation rows, using DAOs obtained from DAOFactory. Results go out through
 * event-delegator listeners, not as return values. A save arrives as a JSON string parsed with
 * Gson: the survey is validated and persisted first, and then each question is validated and
 * written with its options, images and validation acronyms, mostly in short per-row transactions
 * via executeQuery. Cloning runs as one transaction. Template operations are passed to
 * TemplateLogic. Instance state is the logged user id, used as owner of new surveys, and a list of
 * staged images.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IConfiguracaoEnvioDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPesqDestinatariosDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaEmailDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPergTipoValidDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaImgDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaOpcaoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaUsuarioEmailDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.enums.EContextoEmail;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqClienteListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqContatoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqDestinatariosListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqProfissionalListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesquisaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.ClienteTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.ContatoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.ProfissionalTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergTipoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPerguntaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.validacao.PesquisaValidacaoLogica;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.logic.TemplateLogic;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPerguntaValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.Sanitize;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class PesquisaFacade implements IPesquisaFacade {
    /**
     * Images staged by addImagem. Only its size is read, to derive the next negative id, so the
     * list grows for the life of this facade instance.
     */
    private List<PesquisaPerguntaImg> perguntaImagens = new LinkedList<>();
    /**
     * Main survey listener. getEventDelegator hands out this same object cast to the delegator
     * type, so receivers attached there get every call made on it below. The four listeners that
     * follow work the same way for their own lists.
     */
    private IPesquisaListener listener = EventDelegatorFactory.createEventDelegator(IPesquisaListener.class);
    private IPesqProfissionalListener listenerProfissional = EventDelegatorFactory.createEventDelegator(IPesqProfissionalListener.class);
    private IPesqClienteListener listenerCliente = EventDelegatorFactory.createEventDelegator(IPesqClienteListener.class);
    private IPesqContatoListener listenerContato = EventDelegatorFactory.createEventDelegator(IPesqContatoListener.class);
    private IPesqDestinatariosListener listenerDestinatarios = EventDelegatorFactory.createEventDelegator(IPesqDestinatariosListener.class);
    
    /**
     * Read only when salvarPesquisaJSON creates a new survey, as the owner's key. With the no-arg
     * constructor it stays 0.
     */
    private long idUsuarioLogado;
    
    public PesquisaFacade () {
        
    }
    
    public PesquisaFacade (long idUsuarioLogado) {
        this();
        this.idUsuarioLogado = idUsuarioLogado;
    }

    /**
     * Loads the filtering user by id, then runs the paged query and the unpaged count with the
     * same filters, minus paging and result class. Items are pushed to the listener before the
     * count.
     */
    @Override
    public void getPesquisaList(String termo, long idUsuario, String titulo, Date periodoDe, Date periodoAte, Long[] profissional, Byte[] idnFinalizado, Byte[] idnAtivo, int first, int rowsPg, String numero, Class clazz) throws Exception {
        IPesquisaDAO pesquisaDAO = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);
        Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
        List result = pesquisaDAO.getList(termo, usuario, titulo, periodoDe, periodoAte, profissional, idnFinalizado, idnAtivo, first, rowsPg, numero, clazz);
        
        listener.atualizaItems(result);
        listener.atualizaCount(pesquisaDAO.getCount(termo, usuario, titulo, periodoDe, periodoAte, profissional, idnFinalizado, idnAtivo, numero));
    }

    @Override
    public void getPesquisa(Long idPesquisa) throws Exception {
        // result[0] is the Pesquisa and result[1] its question list. The active approval types are
        // sent in the same call so the receiver can fill its combo.
        Object[] result = getPesquisaAndPesquisaPergunta(idPesquisa);
        List<ComboTO> tipoAprovacaoList = getTipoAprovacaoList();
        listener.atualizaPesquisa((Pesquisa) result[0], (List<PesquisaPergunta>) result[1], tipoAprovacaoList);
    }
    
    /**
     * Packs the survey and its questions into a two-element array so getPesquisa and
     * getPesquisaJSON(long) share one lookup. Callers cast the elements back by position.
     */
    private Object[] getPesquisaAndPesquisaPergunta(Long idPesquisa) throws Exception {
        IPesquisaDAO pesquisaDAO = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);
        Pesquisa pesq = (Pesquisa) pesquisaDAO.findByPk(idPesquisa);
        IPesquisaPerguntaDAO pesquisaPerguntaDAO = (IPesquisaPerguntaDAO) DAOFactory.getDao(PesquisaPergunta.class);
        List<PesquisaPergunta> pesqPerg = pesquisaPerguntaDAO.buscaPesquisaPerguntaPorPesquisa(pesq);
        return new Object[] {pesq, pesqPerg};
    }

    /**
     * Only the active approval types, already shaped as ComboTO entries for selection lists.
     */
    private List<ComboTO> getTipoAprovacaoList() throws Exception {
        ITipoAprovacaoDAO tipoAprovacaoDao = (ITipoAprovacaoDAO)DAOFactory.getDao(TipoAprovacao.class);
        List<ComboTO> tipoAprovacaoList = tipoAprovacaoDao.getListAtivosComboTO();
        return tipoAprovacaoList;
    }

    @Override
    public void getPesquisaJSON(Pesquisa p) throws Exception {
        // Uses the question list already attached to the given object; nothing is read from the
        // database here.
        listener.atualizaPesquisaJSON(p, p.getPesquisaPerguntaList());
    }

    @Override
    public void getPesquisaJSON(long idPesquisa) throws Exception {
        Object[] result = getPesquisaAndPesquisaPergunta(idPesquisa);
        listener.atualizaPesquisaJSON((Pesquisa) result[0], (List<PesquisaPergunta>) result[1]);
    }

    @Override
	public void clonarPesquisa (Long idPesquisa, String titulo, boolean formulario, boolean configuracao, boolean permissoes) throws Exception {
		IPesquisaDAO daoPesquisa = (IPesquisaDAO)DAOFactory.getDao(Pesquisa.class);
		IPesquisaPerguntaDAO daoPesquisaPergunta = (IPesquisaPerguntaDAO)DAOFactory.getDao(PesquisaPergunta.class);
		IPesquisaPerguntaOpcaoDAO daoPesqPergOpcao = (IPesquisaPerguntaOpcaoDAO)DAOFactory.getDao(PesquisaPerguntaOpcao.class);
        IUsuarioPesquisaDAO upDAO = (IUsuarioPesquisaDAO) DAOFactory.getDao(UsuarioPesquisa.class);
        IPesquisaEmailDAO peDAO = (IPesquisaEmailDAO) DAOFactory.getDao(PesquisaEmail.class);
        IPesquisaUsuarioEmailDAO pueDAO = (IPesquisaUsuarioEmailDAO) DAOFactory.getDao(PesquisaUsuarioEmail.class);
        IPesquisaPerguntaImgDAO daoPesqPergImg = (IPesquisaPerguntaImgDAO) DAOFactory.getDao(PesquisaPerguntaImg.class);
        IPesquisaPergTipoValidDAO daoPergTipoValid = (IPesquisaPergTipoValidDAO)DAOFactory.getDao(PesquisaPergTipoValid.class);
		
		DAOFactory.getFactory().beginTransaction();
		try {
		// copia dados gerais
		Pesquisa pesqOld = (Pesquisa) daoPesquisa.findByPk(idPesquisa);
		Pesquisa pesqNew = pesqOld.getClone(formulario, configuracao);
		// Key reset to 0 and every child list detached, so the copy carries none of the original's
		// results, users, questions or email setup. Children are recreated below against the new
		// rows.
		pesqNew.setIdPesquisa(0L);
		pesqNew.setPesquisaResultadoList(null);
		pesqNew.setUsuarioVinculadoList(null);
		pesqNew.setPesquisaPerguntaList(null);
		pesqNew.setTitulo(titulo);
		// The copy starts unfinalized, so salvarPesquisaJSON will still update its general and
		// configuration fields.
		pesqNew.setIdnCadastroFinalizado((byte) 0);
		pesqNew.setUsuarioPesquisaList(null);
		pesqNew.setDataCadastro(new Date());
		pesqNew.setPesquisaEmail(null);
		pesqNew.setHoraCadastro(TimeUtils.timeToString(new Date()));

		// The email setup is persisted before the survey because pesqNew must point at the new
		// PesquisaEmail when it is written. Its per-user rows are then re-parented to the new
		// setup.
		if(permissoes){
            PesquisaEmail peOld = pesqOld.getPesquisaEmail();
            if(peOld != null){
                PesquisaEmail peNew = peOld.getClone();
                peNew.setPesquisaUsuarioEmailList(null);
                peNew.setPesquisaList(null);
                peNew.setPK(0L);
                peDAO.persist(peNew);
                pesqNew.setPesquisaEmail(peNew);
                List<PesquisaUsuarioEmail> pueListOld = peOld.getPesquisaUsuarioEmailList();
                for (PesquisaUsuarioEmail pue : pueListOld) {
                    PesquisaUsuarioEmail pueNew = pue.getClone();
                    pueNew.setPK(0L);
                    pueNew.setPesquisaEmail(peNew);
                    pueDAO.persist(pueNew);
                }
            }
        }

		// Reassigned to the object persist returns, so questions and user links below reference
		// the stored survey.
		pesqNew = (Pesquisa) daoPesquisa.persist(pesqNew);
		
		if (formulario) {
			// copia perguntas
			List<PesquisaPergunta> ppListOld = daoPesquisaPergunta.buscaPesquisaPerguntaPorPesquisa(pesqOld);
			for (PesquisaPergunta ppOld: ppListOld) {
				PesquisaPergunta ppNew = ppOld.getClone();
				ppNew.setPK(0L);
				ppNew.setPesquisa(pesqNew);
				ppNew.setPesqPergRespostaList(null);
				ppNew.setPesqPergResultadoList(null);
				ppNew.setPesquisaPerguntaOpcaoList(null);
				ppNew.setPesqPerguntaImgList(null);
				ppNew.setPesquisaPergTipoValidList(null);
				// The persisted question becomes the parent for the copied images, options and
				// validations, which are all still looked up through ppOld.
				ppNew = (PesquisaPergunta) daoPesquisaPergunta.persist(ppNew);
				// copia imagens das perguntas
                List<PesquisaPerguntaImg> ppiListOld = daoPesqPergImg.buscaPerguntaImagemPorPesquisaPergunta(ppOld);
                for (PesquisaPerguntaImg imgOld: ppiListOld) {
                    PesquisaPerguntaImg imgNew = imgOld.getClone();
                    imgNew.setPK(0L);
                    imgNew.setPesquisaPergunta(ppNew);
                    imgNew = (PesquisaPerguntaImg) daoPesqPergImg.persist(imgNew);
                }
				// copia opcoes da pergunta
				List<PesquisaPerguntaOpcao> ppoListOld = daoPesqPergOpcao.buscaPorPesquisaPergunta(ppOld, null);
				// percorre as opcoes, faz o clone e salva
				for (PesquisaPerguntaOpcao ppoOld: ppoListOld) {
					PesquisaPerguntaOpcao ppoNew = ppoOld.getClone();
					ppoNew.setPK(0L);
					ppoNew.setPesquisaPergunta(ppNew);
					// Result links are cleared so answers given to the original option are not
					// carried into the copy.
					ppoNew.setPesqPergResultOpcList(null);
					ppoNew = (PesquisaPerguntaOpcao) daoPesqPergOpcao.persist(ppoNew);
				}

				// Validation rows are looked up by the old question's key and re-parented to the
				// new question.
				List<PesquisaPergTipoValid> pesquisaPergTipoValidList = daoPergTipoValid.buscarValidacoesPorPesquisaPergunta(ppOld.getPK());
                for (PesquisaPergTipoValid pesquisaPergTipoValid : pesquisaPergTipoValidList) {
                    PesquisaPergTipoValid pptv = pesquisaPergTipoValid.getClone();
                    pptv.setPK(0L);
                    pptv.setPesquisaPergunta(ppNew);
                    daoPergTipoValid.persist(pptv);
                }
			}
		}
		
		// User links are copied after the survey is persisted because each copy needs pesqNew as
		// its parent.
		if(permissoes){
			// copia usuarios
			List<UsuarioPesquisa> upList = pesqOld.getUsuarioPesquisaList();
			for (UsuarioPesquisa up: upList) {
				UsuarioPesquisa upNew = up.getClone();
				upNew.setPK(0L);
				upNew.setPesquisa(pesqNew);
				upNew = (UsuarioPesquisa) upDAO.persist(upNew);
			}
		}
		
		DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			// The rollback undoes the survey, question, option, image and link inserts together,
			// so no partial copy stays.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

    @SuppressWarnings("unchecked")
    @Override
    public void salvarPesquisaJSON(String pesquisaJSON, Map<Long, List<PesquisaPerguntaImg>> imagens) throws Exception {
        IPesquisaDAO pesquisaDAO = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);       
        
        // sanitiza o JSON e converte para um objeto pesquisa e suas perguntas
        Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
        PesquisaJsonTO jsonObject = gson.fromJson(Sanitize.replaceSql(pesquisaJSON), PesquisaJsonTO.class);
        
        // verifica se e uma edicao ou uma inclusao
        Pesquisa pesq;
        // A present id means an edit of a stored survey. Otherwise a new one gets the current date
        // and time and an owner built only from idUsuarioLogado's key.
        if (jsonObject.getId() != null) {
            pesq = (Pesquisa) pesquisaDAO.findByPk(jsonObject.getId());
        } else {
            Usuario logado = new Usuario();
            logado.setPK(idUsuarioLogado);
            pesq = new Pesquisa();
            pesq.setDataCadastro(new Date());
            pesq.setHoraCadastro(TimeUtils.newTime());
            pesq.setUsuario(logado);
        }
        
        // se o cadastro estiver finalizado os campos gerais e de configuracao nao sao atualizados
        if (pesq.getIdnCadastroFinalizado() == 0) {
            // campos gerais
            pesq.setTitulo(jsonObject.getTituloPesquisa());
            pesq.setDescricao(jsonObject.getDescricaoPesquisa());
            pesq.setDataInicioVigencia(jsonObject.getVigenciaDe());
            pesq.setDataFimVigencia(jsonObject.getVigenciaAte());
            // An idTemplate of 0 leaves the current template untouched. Any other value links a
            // template built from the key alone.
            if (jsonObject.getIdTemplate() != 0L) {
                PesqTemplate pt = new PesqTemplate();
                pt.setPK(jsonObject.getIdTemplate());
                pesq.setTemplate(pt);
            }
            
            // campos de configuracao
            pesq.setIdnEnumerarPergunta((byte)(jsonObject.isEnumerarPerguntas() ? 1 : 0));
            pesq.setIdnOrdenarAleatorio((byte)(jsonObject.isPerguntasAleatorias() ? 1 : 0));
            String sglModeloPesquisa = null;
            byte idnPermiteVariasResp = 1;
            // o SIGLA_MODELO_PESQUISA somente sera gravado se o PERMITE_VARIAS_RESP nao estiver setado
            if (!jsonObject.isPermiteVariasPerg()) {
                sglModeloPesquisa = jsonObject.getSglModeloPesquisa();
                idnPermiteVariasResp = 0;
            }
            pesq.setIdnPermiteVariasResp(idnPermiteVariasResp);
            pesq.setSglModeloPesquisa(sglModeloPesquisa);
            pesq.setIdnFormularioAnonimo((byte)(jsonObject.isFormularioAnonimo() ? 1 : 0));
            
            byte enviaEmail = 0;
            if (jsonObject.isEnviarEmail()) {
				enviaEmail = 1;
			}
            
            pesq.setIdnEnviaEmail(enviaEmail);
            
            // An approval type is linked only when approval generation is on and a type came in.
            // The string is parsed with Long.valueOf, which throws on non-numeric text. In every
            // other case the link is cleared.
            if (jsonObject.isGeraAprovacao() && jsonObject.getTipoAprovacao() != null) {
                String tipoAprovacao = jsonObject.getTipoAprovacao();
                TipoAprovacao ta = new TipoAprovacao();
                ta.setPK(Long.valueOf(tipoAprovacao));
                pesq.setTipoAprovacao(ta);
            } else {
                pesq.setTipoAprovacao(null);
            }
        }
        
        // ativa/desativa a pesquisa
        pesq.setIdnAtivo((byte)(jsonObject.isAtivo() ? 1 : 0));        
        
        // dispara pesquisa
        StringBuffer disparo = new StringBuffer();
    	// Builds '#'-terminated tokens in the fixed order CLI, PRO, ATE, PED, VIA, CHA. With the
    	// client and attendance flags set the value is "CLI#ATE#". With none set it is an empty
    	// string, which clears the triggers.
    	if(jsonObject.isDispCADCLI()){
			disparo.append("CLI").append("#");
		}
		if(jsonObject.isDispCADPRO()){
			disparo.append("PRO").append("#");
		}
		if(jsonObject.isDispFINATE()){
			disparo.append("ATE").append("#");
		}
		if(jsonObject.isDispFINPED()){
			disparo.append("PED").append("#");
		}
		if(jsonObject.isDispFINVIA()){
			disparo.append("VIA").append("#");
		}

		if(jsonObject.isDispFINCHA()){
			disparo.append("CHA").append("#");
		}
		pesq.setDispararAutomatico(disparo.toString());

		//habilita observacao aprovacao
		byte idnHabilitaObsAprovacao = (byte) ((jsonObject.isIdnHabilitaObsAprovacao()) ? 1 : 0);
		// When the approval note is disabled, both field-type acronyms are stored as null whatever
		// the JSON holds.
		String sglTipoCampoObsAprovacao = jsonObject.isIdnHabilitaObsAprovacao() ? jsonObject.getSglTipoCampoObsAprovacao() : null;
		String sglTipoCampoObsAprovacaoComp = jsonObject.isIdnHabilitaObsAprovacao() ? jsonObject.getSglTipoCampoObsAprovacaoComp() : null;
		pesq.setIdnHabilitaObsAprovacao(idnHabilitaObsAprovacao);
		pesq.setSglTipoCampoObsAprovacao(sglTipoCampoObsAprovacao);
		pesq.setSglTipoCampoObsAprovacao2(sglTipoCampoObsAprovacaoComp);

		// valida a pesquisa
		new PesquisaValidacaoLogica().isValid(pesq);

		//Valida tipo de validacao
		validarTipoValidacaoPergunta(jsonObject);

		//Valida perguntas
        try{
            // Any exception here, including the null-list WSException or a failing question, is
            // replaced by the single "sem pergunta" validation message. The original cause is not
            // passed on.
            validPesquisaPerguntaJSON(jsonObject.getPerguntas(), pesq);
        }catch (Exception e){
			throw new ValidationException(AppMessages.get("pesquisa.validacao.sem.pergunta"), new FieldValidationException("", null));
        }
        //salva
        executeQuery(pesquisaDAO, pesq);

        // percorre as perguntas
        salvaPesquisaPerguntaJSON(jsonObject.getPerguntas(), pesq, imagens, jsonObject);
        
        // dispara evento para atualizar o id
        listener.atualizaIdPesquisa(pesq);
    }

	/**
	 * Only when a question is chosen for approval validation (id neither null nor 0) must its
	 * validation acronym be non-empty. A null or empty acronym fails the NotEmptyStringValidator.
	 */
	private void validarTipoValidacaoPergunta(PesquisaJsonTO jsonObject) throws ValidationException {
		Long idPerguntaValidacaoAprovacao = jsonObject.getIdPerguntaValidacaoAprovacao();
		if(idPerguntaValidacaoAprovacao != null && idPerguntaValidacaoAprovacao != 0){
			String sglTipoValidacaoPergunta = jsonObject.getSglTipoValidacaoPergunta();
			EmptyEntityValidator validator = new EmptyEntityValidator();
			validator.get("TipoValidacaoPergunta").add(new NotEmptyStringValidator()).value(sglTipoValidacaoPergunta);
			validator.isValid();
		}
	}

	/**
	 * Applies the same field mapping as salvaPesquisaPerguntaJSON to each question, existing ones
	 * loaded by id, and runs PesquisaPerguntaValidacao on it. Nothing is persisted here. This pass
	 * only checks the questions before the survey is saved.
	 */
	private void validPesquisaPerguntaJSON(List<PesquisaPerguntaJsonTO> perguntas, Pesquisa pesq2) throws Exception {
        IPesquisaPerguntaDAO pesquisaPergDAO = (IPesquisaPerguntaDAO) DAOFactory.getDao(PesquisaPergunta.class);
        
        int ordem = 0;
        // A missing list throws here. salvarPesquisaJSON turns that into the "sem pergunta"
        // message.
        if (perguntas == null) {
        	throw new WSException();
        }
        for (PesquisaPerguntaJsonTO pesqPerg : perguntas) {
            PesquisaPergTipoJsonTO tipo = pesqPerg.getTipo();

            PesquisaPergunta pp;
            if ((pesqPerg.getId() != null) && (pesqPerg.getId() > 0)) {
                pp = (PesquisaPergunta) pesquisaPergDAO.findByPk(pesqPerg.getId());
            } else {
                pp = new PesquisaPergunta();
            }

            pp.setPesquisa(pesq2);
            pp.setTitulo(pesqPerg.getTitulo());
            pp.setIdnExibeAjuda((byte)(pesqPerg.isExibirAjuda() ? 1 : 0));
            pp.setIdnObrigatorio((byte)(pesqPerg.isObrigatoria() ? 1 : 0));
            pp.setTextoAjuda(pesqPerg.getTextoAjuda());
            pp.setOrdem(ordem);
            pp.setNomeTabelaOrigem(tipo.getTabela());
            pp.setSglComponente(tipo.getSgl());
            pp.setSglTipoDado(tipo.getOpcao());

            if (tipo != null) {
                if (tipo.isVariasRespostas() != null) {
                    pp.setIdnVariasResp((byte)(tipo.isVariasRespostas() ? 1 : 0));
                }
                if (tipo.isAdicionarOutro() != null) {
                    pp.setIdnAdicionarOutro((byte)(tipo.isAdicionarOutro() ? 1 : 0));
                }

                // The first question that fails validation ends the loop with that exception.
                new PesquisaPerguntaValidacao().isValid(pp);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void salvaPesquisaPerguntaJSON(List<PesquisaPerguntaJsonTO> perguntas, Pesquisa pesq, Map<Long, List<PesquisaPerguntaImg>> imagens, PesquisaJsonTO jsonObject) throws Exception {
        IPesquisaPerguntaDAO pesquisaPergDAO = (IPesquisaPerguntaDAO) DAOFactory.getDao(PesquisaPergunta.class);
        IPesquisaPerguntaOpcaoDAO pesquisaPergOpcDAO = (IPesquisaPerguntaOpcaoDAO) DAOFactory.getDao(PesquisaPerguntaOpcao.class);
        IPesquisaPerguntaImgDAO pesquisaPergImgDAO = (IPesquisaPerguntaImgDAO)  DAOFactory.getDao(PesquisaPerguntaImg.class);
        IPesquisaPergTipoValidDAO pesquisaPergTipoValidDAO = (IPesquisaPergTipoValidDAO)  DAOFactory.getDao(PesquisaPergTipoValid.class);

        // Deleted questions skip the increment at the end of the loop, so they use no slot. For
        // [A, B deleted, C], A gets 0 and C gets 1.
        int ordem = 0;
		// Shared by all questions of the survey, not reset per question. A main acronym on one
		// question takes 0 and a complementary acronym on a later question takes 1.
		int ordemObsValid = 0;
        if (perguntas != null) {
            for (PesquisaPerguntaJsonTO pesqPerg : perguntas) {
                // Keys of every option written for this question in this pass. They are used in
                // the removal step at the end of the loop.
                List<Long> idsPesquisaPerguntaOpcaoEditados = new ArrayList<>(0);
                PesquisaPergTipoJsonTO tipo = pesqPerg.getTipo();

                PesquisaPergunta pp;
                // ver se a pergunta esta sendo editada
                if ((pesqPerg.getId() != null) && (pesqPerg.getId() > 0)) {
                    pp = (PesquisaPergunta) pesquisaPergDAO.findByPk(pesqPerg.getId());

                    // caso a pergunta tenha sido excluida no formulario
                    if ((pesqPerg.getDeleted() != null) && (pesqPerg.getDeleted())) {
                        try {
                            // Options, images and validations are removed before the question
                            // itself, all in one transaction, so a failure leaves the question and
                            // its children as they were.
                            DAOFactory.getFactory().beginTransaction();
                            // remove opcoes da pergunta
                            List<PesquisaPerguntaOpcao> perguntaOpcaoList = pesquisaPergOpcDAO.buscaPorPesquisaPergunta(pp, null);
                            for (PesquisaPerguntaOpcao ppo : perguntaOpcaoList) {
                                pesquisaPergOpcDAO.remove(ppo);
                            }
                            // remove as imagens da pergunta
                            List<PesquisaPerguntaImg> perguntaImgList = pesquisaPergImgDAO.buscaPerguntaImagemPorPesquisaPergunta(pp);
                            for (PesquisaPerguntaImg ppi : perguntaImgList) {
                                pesquisaPergImgDAO.remove(ppi);
                            }

                            removerPerguntaValidacao(pesquisaPergTipoValidDAO, pp);

                            pesquisaPergDAO.remove(pp);
                            DAOFactory.getFactory().commitTransaction();
                        } catch (Exception e) {
                            DAOFactory.getFactory().rollBackTransaction();
                            throw e;
                        }
                        continue;
                    }
                } else {
                    // senao cria uma nova
                    pp = new PesquisaPergunta();
                }
                
                pp.setPesquisa(pesq);
                pp.setTitulo(pesqPerg.getTitulo());
                pp.setIdnExibeAjuda((byte)(pesqPerg.isExibirAjuda() ? 1 : 0));
                pp.setIdnObrigatorio((byte)(pesqPerg.isObrigatoria() ? 1 : 0));
                pp.setTextoAjuda(pesqPerg.getTextoAjuda());
                // ordem is the position among kept questions, so the stored order follows the JSON
                // list order.
                pp.setOrdem(ordem);
                pp.setNomeTabelaOrigem(tipo.getTabela());
                pp.setSglComponente(tipo.getSgl());
                pp.setSglTipoDado(tipo.getOpcao());
                
                // se tiver tipo verifica se algum campo do tipo veio marcado (Varias Respostas/Adicionar Outro)
                if (tipo != null) {
                    // se veio marcado, adiciona a pesquisa
                    if (tipo.isVariasRespostas() != null) {
                        pp.setIdnVariasResp((byte)(tipo.isVariasRespostas() ? 1 : 0));
                    }
                    if (tipo.isAdicionarOutro() != null) {
                        pp.setIdnAdicionarOutro((byte)(tipo.isAdicionarOutro() ? 1 : 0));
                    }
                    if (tipo.getExibirTipoResposta() != null) {
                    	pp.setIdnExibeTipoPerg((byte) (tipo.getExibirTipoResposta() ? 1 : 0));
                    }
                    
                    // The question is written in its own transaction before its images,
                    // validations and options, which all refer to it.
                    executeQuery(pesquisaPergDAO, pp);
                    
                    // salva as imagens da pergunta
                    if ((imagens != null) && (imagens.size() > 0)) {
                    	// The caller supplies the map, keyed by the question's id from the JSON.
                    	// Each image found there is re-parented to this question and written
                    	// separately.
                    	if (imagens.containsKey(pesqPerg.getId())) {
	                    	
	                    	// adiciona as imagens a pergunta
	                    	for (PesquisaPerguntaImg img : imagens.get(pesqPerg.getId())) {
	                    		img.setPesquisaPergunta(pp);
	                    		executeQuery(pesquisaPergImgDAO, img);
	                    	}
                    	}

                    }
                }

				// Both approval-validation targets are compared with the question's JSON id. A new
				// question has a null id, so it never matches and any validation rows are removed
				// for it instead.
				Long idPerguntaValidacaoAprovacao = jsonObject.getIdPerguntaValidacaoAprovacao();
                Long idPerguntaValidacaoAprovacaoComp = jsonObject.getIdPerguntaValidacaoAprovacaoComp();
				String sglTipoValidacaoPergunta = jsonObject.getSglTipoValidacaoPergunta();
				String sglTipoValidacaoPerguntaComp = jsonObject.getSglTipoValidacaoPerguntaComp();
                // se a pergunta for uma das perguntas de validacao da aprovacao, grava as siglas de validacao; senao remove as validacoes
                if((idPerguntaValidacaoAprovacao != null && idPerguntaValidacaoAprovacao.equals(pesqPerg.getId())
                        || (idPerguntaValidacaoAprovacaoComp != null && idPerguntaValidacaoAprovacaoComp.equals(pesqPerg.getId())))){
					// Existing rows come sorted by ordem. They are reused in turn for the
					// collected acronyms, main first and complementary second. Once the acronyms
					// run out, leftover rows are deleted, and acronyms left over get new rows.
					// With 2 stored rows and only the main acronym, the first row is updated and
					// the second removed.
					List<PesquisaPergTipoValid> validacaoPerguntaList = getValidacaoPergunta(pesquisaPergTipoValidDAO, pp);
                    List<String> sgls = new ArrayList<>();
					if(!StringUtil.isEmpty(sglTipoValidacaoPergunta) && idPerguntaValidacaoAprovacao != null && idPerguntaValidacaoAprovacao.equals(pesqPerg.getId())){
						sgls.add(sglTipoValidacaoPergunta);
					}

                    if(!StringUtil.isEmpty(sglTipoValidacaoPerguntaComp) && idPerguntaValidacaoAprovacaoComp != null && idPerguntaValidacaoAprovacaoComp.equals(pesqPerg.getId())){
                        sgls.add(sglTipoValidacaoPerguntaComp);
                    }

                    for (PesquisaPergTipoValid valid : validacaoPerguntaList) {
						if(ModelUtil.listIsEmpty(sgls)){
							removerPesquisaPergTipoValid(pesquisaPergTipoValidDAO, valid);
						}else{
							// remove(0) consumes the acronyms in order, so the main acronym always
							// lands on the lowest-ordered row.
							valid.setSglTipoValidacao(sgls.remove(0));
							valid.setOrdem(ordemObsValid++);
							executeQuery(pesquisaPergTipoValidDAO, valid);
						}
					}

					for (String sgl : sgls) {
						PesquisaPergTipoValid valid = new PesquisaPergTipoValid();
						valid.setSglTipoValidacao(sgl);
						valid.setPesquisaPergunta(pp);
						valid.setOrdem(ordemObsValid++);
						executeQuery(pesquisaPergTipoValidDAO, valid);
					}
				}else{
					// A question that is no target of approval validation loses all its validation
					// rows, in a transaction of its own.
					try {
						DAOFactory.getFactory().beginTransaction();
						removerPerguntaValidacao(pesquisaPergTipoValidDAO, pp);
						DAOFactory.getFactory().commitTransaction();
					} catch (Exception e) {
						DAOFactory.getFactory().rollBackTransaction();
						throw e;
					}
				}

                // Option coordinates: row 0 marks column headers, column 0 marks row labels, and
                // (0, 0) marks plain items, whose order is carried in ordem.
                int posicaoLinha = 0, posicaoColuna = 0;
                
                // trata menus
                if(tipo.getMenus() != null){
                    ListIterator<String> itLinhas = tipo.getLinhas().listIterator();
                    int length = tipo.getLinhas().size();
                    ListIterator<PesquisaPergTipoJsonTO> itTipo = tipo.getMenus().listIterator();
                    
                    int index = 0;
                    while (itLinhas.hasNext()) {
                        posicaoLinha++;
                        String linhaDescricao = itLinhas.next();
                        String[] itemEditado = null;
                        if ((tipo.getLinhasItens() != null) && (tipo.getLinhasItens().size() > index)) {
                            itemEditado = tipo.getLinhasItens().get(index);
                        }
                        populatePesquisaPerguntaOpcao(pp, pesquisaPergOpcDAO, posicaoLinha, 0, 0, linhaDescricao, itemEditado, idsPesquisaPerguntaOpcaoEditados);
                        index++;
                    }
                    
                    posicaoColuna = 1;
                    while(itTipo.hasNext()) {
                        PesquisaPergTipoJsonTO tipo2 = itTipo.next();
                        populatePesquisaPerguntaOpcao(pp, pesquisaPergOpcDAO, 0, posicaoColuna, 0, tipo2.getTitulo(), tipo2.getIdTitulo(), idsPesquisaPerguntaOpcaoEditados);
                        
                        // i runs 1..length to match the row numbers given to the line labels
                        // above.
                        for (int i = 1; i <= length; i++) {
                            int ordemPerg = 0;
                            for (String[] item : tipo2.getItens()) {
                            	// Rebuilds each item's id from the stored cell option. Its key
                            	// plus the item's position is written into item[0]: key 50 and the
                            	// third item (ordemPerg 2) give "52". With no stored cell, item[0]
                            	// becomes "0", which makes populatePesquisaPerguntaOpcao create a
                            	// new option.
                            	PesquisaPerguntaOpcao ppo = (PesquisaPerguntaOpcao) pesquisaPergOpcDAO.buscaPorPesquisaPerguntaPosicaoLinhaPosicaoColuna(pp, i, posicaoColuna);
                            	if ((ppo != null) && (ppo.getPK() > 0)) {
                                	item[0] = String.valueOf(ppo.getPK() + ordemPerg);                        		
                            	} else {
                                    item[0] = String.valueOf(0);
                            	}
                            	populatePesquisaPerguntaOpcao(pp,
                                                        pesquisaPergOpcDAO,
                                                        i,
                                                        posicaoColuna,
                                                        ordemPerg,
                                                        item[1],
                                                        item,
                                                        idsPesquisaPerguntaOpcaoEditados);
                                ordemPerg++;
                            }
                        }
                        posicaoColuna++;
                    }
                    
                } else {
                    // Trata itens
                    if ((tipo.getItens() != null) && (tipo.getItens().size() > 0)) {
                        for (String[] itemEditado : tipo.getItens()) {
                            // Each item array holds the stored option id in [0] and the
                            // description in [1].
                            populatePesquisaPerguntaOpcao(pp, pesquisaPergOpcDAO, 0, 0, posicaoLinha, itemEditado[1], itemEditado, idsPesquisaPerguntaOpcaoEditados);
                            posicaoLinha++;
                        }
                    }
                
                    // trata linhas
                    if ((tipo.getLinhas() != null) && (tipo.getLinhas().size() > 0)) {
                    	int index = 0;
                    	for (String linhaDescricao : tipo.getLinhas()) {
                            String[] itemEditado = null;
                            if ((tipo.getLinhasItens() != null) && (tipo.getLinhasItens().size() > index)) {
                            	itemEditado = tipo.getLinhasItens().get(index);
                            }
                            posicaoLinha++;
                            populatePesquisaPerguntaOpcao(pp, pesquisaPergOpcDAO, posicaoLinha, 0, 0, linhaDescricao, itemEditado, idsPesquisaPerguntaOpcaoEditados);
                            index++;
                        }
                    }
                    
                    // trata colunas
                    if ((tipo.getColunas() != null) && (tipo.getColunas().size() > 0)) {
                    	int index = 0;
                        for (String colunaDescricao : tipo.getColunas()) {
                            String[] itemEditado = null;
                            if ((tipo.getColunasItens() != null) && (tipo.getColunasItens().size() > index)) {
                            	itemEditado = tipo.getColunasItens().get(index);
                            }
                            posicaoColuna++;
                            populatePesquisaPerguntaOpcao(pp, pesquisaPergOpcDAO, 0, posicaoColuna, 0, colunaDescricao, itemEditado, idsPesquisaPerguntaOpcaoEditados);                            
                            index++;
                        }
                    }
                }

                // Runs only for questions that came with an id and had at least one option
                // written. The DAO is queried with the ids written in this pass, and every option
                // it returns is removed in one transaction. When nothing was written, the step is
                // skipped.
                if ((pesqPerg.getId() != null) && (idsPesquisaPerguntaOpcaoEditados.size() > 0)) {
                    try {
                        // remove as opcoes excluidas
                        DAOFactory.getFactory().beginTransaction();
                        List<PesquisaPerguntaOpcao> perguntaOpcaoList = pesquisaPergOpcDAO.buscaPorPesquisaPergunta(pp, idsPesquisaPerguntaOpcaoEditados);
                        for (PesquisaPerguntaOpcao ppo : perguntaOpcaoList) {
                            pesquisaPergOpcDAO.remove(ppo);
                        }
                        DAOFactory.getFactory().commitTransaction();
                    } catch (Exception e) {
                        DAOFactory.getFactory().rollBackTransaction();
                        throw e;
                    }
                }

                ordem++;
            }
        }
    }

	/**
	 * Returns the question's validation rows sorted by ascending ordem. When ModelUtil.listIsEmpty
	 * reports the result empty, a fresh empty list is returned, so callers can loop without a null
	 * check.
	 */
	@SuppressWarnings("unchecked")
	private List<PesquisaPergTipoValid> getValidacaoPergunta(IPesquisaPergTipoValidDAO pesquisaPergTipoValidDAO, PesquisaPergunta pp) {
		List pesquisaPergTipoValidList = pesquisaPergTipoValidDAO.buscarValidacoesPorPesquisaPergunta(pp.getPK());
		if(ModelUtil.listIsEmpty(pesquisaPergTipoValidList)){
			pesquisaPergTipoValidList = new ArrayList<>(0);
		}else{
			pesquisaPergTipoValidList.sort(new Comparator<PesquisaPergTipoValid>() {
                @Override
                public int compare(PesquisaPergTipoValid o1, PesquisaPergTipoValid o2) {
                    return Long.compare(o1.getOrdem(), o2.getOrdem());
                }
            });
		}
		return pesquisaPergTipoValidList;
	}

    /**
     * Removes every validation row of the question but opens no transaction itself. Each caller
     * shown wraps it in one.
     */
    private void removerPerguntaValidacao(IPesquisaPergTipoValidDAO pesquisaPergTipoValidDAO, PesquisaPergunta pp) throws Exception {
        List<PesquisaPergTipoValid> pesquisaPergTipoValidList = pesquisaPergTipoValidDAO.buscarValidacoesPorPesquisaPergunta(pp.getPK());
        for (PesquisaPergTipoValid pptv : pesquisaPergTipoValidList) {
            pesquisaPergTipoValidDAO.remove(pptv);
        }
    }

	/**
	 * Removes one validation row in its own transaction. On failure it rolls back, logs and
	 * rethrows the original exception.
	 */
	private void removerPesquisaPergTipoValid(IPesquisaPergTipoValidDAO dao, PesquisaPergTipoValid pesquisaPergTipoValid) throws Exception {
        try {
            DAOFactory.getFactory().beginTransaction();
            dao.remove(pesquisaPergTipoValid);
            DAOFactory.getFactory().commitTransaction();
        } catch (Exception e) {
            DAOFactory.getFactory().rollBackTransaction();
            Log.getLogger(getClass()).error(e.getMessage(), e);
            throw e;
        }
	}

	/**
	 * Reuses the stored option whose key is in itemEditado[0] when that value is positive. The
	 * value is parsed with Long.valueOf, which throws on non-numeric text. With {"12", desc}
	 * option 12 is loaded. With {"0", desc}, a null array, or a key that finds nothing, a new
	 * option is created. Position, order and description are then overwritten and the option is
	 * persisted.
	 */
	private void populatePesquisaPerguntaOpcao(PesquisaPergunta pp, IDAO dao, int posicaoLinha, int posicaoColuna, int ordem, String descricao, String[] itemEditado, List<Long> idsPesquisaPerguntaOpcaoEditados) throws Exception {

		// busca de acordo com o id
        PesquisaPerguntaOpcao ppo = null;
        if ((itemEditado != null) && (itemEditado.length > 0) && (Long.valueOf(itemEditado[0]) > 0L)) {
        	ppo = (PesquisaPerguntaOpcao) dao.findByPk(Long.valueOf(itemEditado[0]));
        }
        if (ppo == null) {
            ppo = new PesquisaPerguntaOpcao();
        }
        
        ppo.setPesquisaPergunta(pp);
        ppo.setPosicaoLinha(posicaoLinha);
        ppo.setPosicaoColuna(posicaoColuna);
        ppo.setOrdem(ordem);
        ppo.setDescricao(descricao);

        // The returned object is used instead of ppo, so a newly created option's key is the one
        // recorded.
        PesquisaPerguntaOpcao retorno = (PesquisaPerguntaOpcao) executeQuery(dao, ppo);
        
        // guarda o id da opcao editada se ela ja nao foi salva
        if (!idsPesquisaPerguntaOpcaoEditados.contains(retorno.getPK())) {
        	idsPesquisaPerguntaOpcaoEditados.add(retorno.getPK());
        }

    }
    
    /**
     * Persists one entity in its own transaction and returns the stored object. Any failure is
     * rolled back and replaced by a generic "erro.pergunta" validation message. That message also
     * covers the survey write in salvarPesquisaJSON, and the original exception is not kept.
     */
    private Object executeQuery(IDAO dao, IPrimaryKey pk) throws Exception {
        try {
            DAOFactory.getFactory().beginTransaction();
            IPrimaryKey retorno = dao.persist(pk);
            DAOFactory.getFactory().commitTransaction();
            return retorno;
        } catch (Exception e) {
            DAOFactory.getFactory().rollBackTransaction();
            throw new ValidationException(AppMessages.get("pesquisa.validacao.erro.pergunta"), new FieldValidationException("", null));
        }
    }
    
    @Override
    public void getProfissionalList(String termo, String nome, String login, String email, int first, int rowsPg, Class clazz) throws Exception {
        IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        List result = usuarioDAO.getListComEmail(termo, nome, login, email, first, rowsPg, clazz);
        listenerProfissional.atualizaItems(result);
        listenerProfissional.atualizaCount(usuarioDAO.getCountComEmail(termo));
    }

    @Override
    public void getClienteList(String termo, String nome, String email, int first, int rowsPg, Class clazz) throws Exception {
        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        List result = parceiroDAO.getListComEmail(termo, nome, email, first, rowsPg, clazz);
        listenerCliente.atualizaItems(result);
        listenerCliente.atualizaCount(parceiroDAO.getCountComEmail(termo));
    }

    @Override
    public void getContatoList(String termo, String nome, String email, int first, int rowsPg, Class clazz) throws Exception {
        IContatoPessoaDAO contatoPessoaDAO = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
        List result = contatoPessoaDAO.getListComEmail(termo, nome, email, first, rowsPg, clazz);
        listenerContato.atualizaItems(result);
        listenerContato.atualizaCount(contatoPessoaDAO.getCountComEmail(termo));
    }

    @Override
    public void getDestinatarioList(String termo, int first, int rowsPg, Class clazz) throws Exception {
        IPesqDestinatariosDAO pesqDestinatariosDAO = (IPesqDestinatariosDAO) DAOFactory.getDao(PesqDestinatarios.class);
        List result = pesqDestinatariosDAO.getList(termo, first, rowsPg, clazz);
        listenerDestinatarios.atualizaItems(result);
        listenerDestinatarios.atualizaCount(pesqDestinatariosDAO.getCount(termo));
    }

    @SuppressWarnings("unchecked")
    public void getAllList(String termo, int first, int rowsPg) throws Exception {
        IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        List result = usuarioDAO.getListComEmail(termo, null, null, null, first, rowsPg, ProfissionalTO.class);

        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        List result2 = parceiroDAO.getListComEmail(termo, null, null, first, rowsPg, ClienteTO.class);

        IContatoPessoaDAO contatoPessoaDAO = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
        List result3 = contatoPessoaDAO.getListComEmail(termo, null, null, first, rowsPg, ContatoTO.class);

        listenerProfissional.atualizaItems(result);
        listenerProfissional.atualizaCount(usuarioDAO.getCountComEmail(termo));
        
        listenerCliente.atualizaItensFirst(result2);
        listenerCliente.atualizaCountFirst(parceiroDAO.getCountComEmail(termo));
        
        listenerContato.atualizaItemsFirst(result3);
        listenerContato.atualizaCountFirst(contatoPessoaDAO.getCountComEmail(termo));
    }

    @Override
    public void populateTemplateList() throws Exception {
        listener.atualizaTemplateList(getTemplates(""));
    }

    @Override
    public void salvarNovoDestinatario(String descricao, String sql) throws Exception {
        IPesqDestinatariosDAO pesqDestinatariosDAO = (IPesqDestinatariosDAO) DAOFactory.getDao(PesqDestinatarios.class);
        PesqDestinatarios pd = new PesqDestinatarios();
        pd.setDescricao(descricao);
        // String.getBytes() with no argument encodes with the platform default charset.
        pd.setSql(sql.getBytes());
        pesqDestinatariosDAO.persist(pd);
        listenerDestinatarios.atualizaItemJSON(pd);
    }

    @Override
	public void apagarPesquisa(long idPesquisa)throws Exception{
		IPesquisaDAO dao = (IPesquisaDAO)DAOFactory.getDao(Pesquisa.class);
        IEmailDAO emailDao = (IEmailDAO) DAOFactory.getDao(Email.class);
        Pesquisa p = (Pesquisa)dao.findByPk(idPesquisa);
		p.setIdnAtivo((byte)0);
		dao.persist(p);

        List<Email> emailList = emailDao.buscaPorPesquisa(p);
        for (Email e : emailList) {
            emailDao.remove(e);
        }
	}

	@Override
	public void finalizarPesquisa(long idPesquisa)throws Exception{
		IPesquisaDAO dao = (IPesquisaDAO)DAOFactory.getDao(Pesquisa.class);
		Pesquisa p = (Pesquisa)dao.findByPk(idPesquisa);
		
	    // valida a pesquisa
        new PesquisaValidacaoLogica().isValid(p);
        
		p.setIdnCadastroFinalizado((byte)1);
		dao.persist(p);
		sendEmails(p);
	}
	
    @Override
    public void addImagem(byte[] imagem, String legenda) throws Exception {
        PesquisaPerguntaImg img = new PesquisaPerguntaImg();
        // toda nova imagem recebe um ID negativo
        long pk = (perguntaImagens.size() + 1) * -1;
        img.setPK(pk);
        img.setDescricao(legenda);
        img.setImagem(imagem);
        perguntaImagens.add(img);
        
        listener.retrievePesquisaPerguntaImgJSON(img);
    }
    
    /**
     * For each send configuration matching the finalized-form condition in the FORMULARIO context,
     * one Email row linked to the survey is persisted. All rows share one timestamp and an HH:mm
     * time. Nothing here transmits them, and a null configuration list creates no rows.
     */
    private void sendEmails(Pesquisa pesquisa) throws Exception {
        IConfiguracaoEnvioDAO configuracaoDao = (IConfiguracaoEnvioDAO)DAOFactory.getDao(ConfiguracaoEnvio.class);
        List<ConfiguracaoEnvio> configuracaoEnvioList = configuracaoDao.busarCondicaoEnvio(ECondicaoEnvio.FORMULARIO_FINALIZADO.getSigla(), EContextoEmail.FORMULARIO.name());
        DateFormat hourFormat = new SimpleDateFormat("HH:mm");

        Date dataAtual = new Date();
        
        if (configuracaoEnvioList != null) {
            IEmailDAO emailDao = (IEmailDAO)DAOFactory.getDao(Email.class);
            
            for (ConfiguracaoEnvio configuracaoEnvio: configuracaoEnvioList) {
                Email email = new Email();
                
                email.setPesquisa(pesquisa);
                email.setConfiguracaoEnvio(configuracaoEnvio);
                
                email.setDataCadastro(dataAtual);
                email.setHoraCadastro(hourFormat.format(dataAtual));
    
                emailDao.persist(email);
            }
        }
    }
    

    /**
     * Template operations from here to removeTemplate pass straight to the static TemplateLogic
     * methods with the same arguments and results.
     */
    @Override
    public TemplateTO getPesqTemplate(Long id) throws Exception {
        return TemplateLogic.getTemplateByID(id);
    }
    
    @Override
    public Long gravaTemplate(TemplateTO to) throws Exception {
    	return TemplateLogic.gravaTemplate(to);
    }
    
    @Override
    public Long gravaMiniaturaTemplate(Long idPesqTemplate, byte[] img) throws Exception {
        return TemplateLogic.gravaMiniaturaTemplate(idPesqTemplate, img);
    }
    
    @Override
    public void inativaImgTemplate(Long idImg) throws Exception {
        TemplateLogic.inativaImgTemplate(idImg);
    }
    
    @Override
    public Map<Long, String> getImagemList() throws Exception {
        return TemplateLogic.getImagemList();
    }
    
    @Override
    public IPrimaryKey gravaTemplateImg(byte[] img) throws Exception {
    	return TemplateLogic.gravaTemplateImg(img);
	}
    
    @Override
	public List<TemplateTO> getTemplates(String term) throws Exception {
    	return TemplateLogic.getTemplates(term);
	}
    
    @Override
	public void removeTemplate(Long idTemplate) throws DAOException {
    	TemplateLogic.removeTemplate(idTemplate);
	}

    /**
     * Counts Pesquisa rows whose template key equals idTemplate, through a QueryBuilder filter on
     * the template.idPesqTemplate path.
     */
    @Override
    public int countPesqTempleteFKPesquisa(Long idTemplate) throws Exception {
        QueryBuilder queryCidade = new QueryBuilder(Pesquisa.class);
        queryCidade.field("template.idPesqTemplate", idTemplate);
        return queryCidade.getCount();
    }
    
    /**
     * Each getter returns the listener object created at construction, cast to its delegator type.
     * Receivers registered on it get the calls this facade makes.
     */
    @Override
    public EventDelegatorFactory.IEventDelegator<IPesquisaListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesquisaListener>) listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesqProfissionalListener> getProfissionalEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesqProfissionalListener>) listenerProfissional;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesqClienteListener> getClienteEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesqClienteListener>) listenerCliente;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesqContatoListener> getContatoEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesqContatoListener>) listenerContato;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesqDestinatariosListener> getDestinatariosEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesqDestinatariosListener>) listenerDestinatarios;
    }
}
