/*
 * Holds the editing state for one partner contact and carries out the contact screen's actions:
 * selecting, adding and removing phones and emails, saving the contact and its image, paged
 * searches, grid-based phone and email editing, and anonymizing personal data. The current contact
 * lives in `contato`, and the selected phone and email keys live in `telefoneSelecionado` and
 * `emailSelecionado`. Most editing methods dereference `contato` without a null check, so
 * `alteraContato`, `alterarContato` or `getDescricaoContato` must set it first. Results go back to
 * the UI through event-delegator listeners rather than return values. Database writes go through
 * repositories or DAOs, several of them inside `DAOFactory` begin, commit and rollback pairs.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICampoRespostaDAO;
import com.dorrotec.sim3g.dao.api.IConfigDadoPessoalDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaEmailDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaImagemDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaTelefoneDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.ITipoTelefoneDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDContatoPessoaCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDTipoIdentificacao_ContatoPessoaCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoPessoaEmailListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoPessoaTelefoneListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaEmailTO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaImagemTO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTelefoneTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic.query.CampoRespostaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoPessoaImagemEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoPessoaImagemEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.querybuilder.TipoContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeContato;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;

public class ContatoFacade implements IContatoFacade {

	/**
	 * The contact being edited. The phone and email maps that `adicionaTelefone`, `adicionaEmail`
	 * and the remove methods change belong to this entity, and `gravaContato` or `gravarContato`
	 * persists them.
	 */
	private ContatoEntity 						 contato;
	/**
	 * User recorded by the personal-data access logger whenever a contact whose partner has
	 * `sglTipoPessoa` "PF" is opened. Set through `setUsuarioLogado`.
	 */
	private Usuario usuarioLogado;
	/**
	 * Raw list stored by `alteraContatoSelecionadoList`. `getContatoSelecionadoPrimaryKeyList`
	 * reads it and casts each element to `ContatoEntity`.
	 */
	private List<ContatoEntity> 				 contatoList;
	private Class 								 clazzTelefone = ContatoPessoaTelefoneTO.class;
	private Class 								 clazzEmail = ContatoPessoaEmailTO.class;
	/**
	 * Page size used by the single-argument grid loaders and by every count query for the phone
	 * and email grids.
	 */
	private int 								 defaultRowsPg = 25;

	/**
	 * Delegator from `EventDelegatorFactory`. Calls made on it reach the `IContatoFacadeListener`
	 * instances registered through the delegator returned by `getEventDelegator` or
	 * `getEventDelegatorContatoListener`.
	 */
	private IContatoFacadeListener		 		 listener = EventDelegatorFactory.createEventDelegator(IContatoFacadeListener.class);
	/**
	 * Grid model for phone rows. `getTelefonesList` loads it, `addTelefone` edits it, and
	 * `saveTelefone`, `cancelarTelefone` and `removerTelefone` flush, revert or remove its rows.
	 */
	private SlickGridComponent<ContatoPessoaTelefoneTO> slickGridTelefone = new SlickGridComponent<ContatoPessoaTelefoneTO>(ContatoPessoaTelefone.class, ContatoPessoaTelefoneTO.class);
	/**
	 * Grid model for email rows, used by the email methods in the same way as the phone grid.
	 */
	private SlickGridComponent<ContatoPessoaEmailTO> slickGridEmail = new SlickGridComponent<ContatoPessoaEmailTO>(ContatoPessoaEmail.class);
	private IContatoPessoaTelefoneListener contatoPessoaListener = EventDelegatorFactory.createEventDelegator(IContatoPessoaTelefoneListener.class);
	private IContatoPessoaEmailListener contatoPessoaEmailListener = EventDelegatorFactory.createEventDelegator(IContatoPessoaEmailListener.class);
	/**
	 * Cache of loaded contacts keyed by primary key. `getContatos` replaces it, `gravaContato`
	 * adds to it, and `getContato(Long)` reads it before going to the repository.
	 */
	private Map<Long, ContatoEntity> contatos = new HashMap<Long, ContatoEntity>();
	/**
	 * Key of the selected email in the contact's email map. Zero means no selection, so the next
	 * `adicionaEmail` creates a new entry.
	 */
	private int 								 emailSelecionado;
	/**
	 * Key of the selected phone in the contact's phone map. Zero means no selection, so the next
	 * `adicionaTelefone` creates a new entry.
	 */
	private int 								 telefoneSelecionado;
	/**
	 * Pending image bytes for `gravarImagemContato`. Null there means the stored image is to be
	 * deleted.
	 */
	private byte[] 								 contatoImagem;
	/**
	 * Optional dynamic-fields facade. When it is null, `gravaDadosDinamicComponent` does nothing.
	 */
	private ICamposDinamicosFacade camposDinamicosLogic;

	
	/**
	 * Parses `chave` with `Integer.valueOf`, so non-numeric text throws `NumberFormatException`.
	 * When there is no contact or no phone under that key, a blank `TelefoneVO` is converted
	 * instead, and the TO still carries the requested key. For example, "3" with no phone 3 sends
	 * an empty phone whose key is "3".
	 */
	@Override
	public void alteraTelefoneSelecionado(String chave) throws Exception {
		telefoneSelecionado = Integer.valueOf(chave);
		TelefoneVO vo = (contato != null)? contato.getTelefone(Integer.valueOf(telefoneSelecionado)) : null;
		if (vo == null){
			vo = new TelefoneVO(null, null,  (byte) 0, (byte) 0, null);
		}
		TelefoneTO to = vo.getTelefoneTO();
		to.setChave(String.valueOf(telefoneSelecionado));
		listener.atualizaTelefone(to);
	}

	/**
	 * Loads the entity configuration with its default document and wraps any `RepositoryException`
	 * in a `LogicException`.
	 */
	protected ConfigEntidadeTO getEntidadeTO(String nomeEntidade) throws LogicException {
		try {
			ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
			return entidadeRepository.getEntidadeComDocumentoPadrao(nomeEntidade).getConfigEntidadeTO();
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Calls `getCamposTO(true)` only for an entity that has a non-null, non-zero id. A null
	 * entity, a null id or id 0 all call `getCamposTO(false)`.
	 */
	protected Map<String, CamposTO> getDado(String entidade, IEntity<?> entity) throws LogicException {
		try {
			ConfigEntidadeEntityRepository repository = new ConfigEntidadeEntityRepository();
			ConfigEntidadeEntity configEntity =repository.getEntidadeComDocumentoPadrao(entidade) ;
			return (entity == null || entity.getId() == null || entity.getId().longValue() == 0)?configEntity.getCamposTO(false):configEntity.getCamposTO(true);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Builds the form data in three steps: the default-document fields of "contatopessoa", then
	 * the fields configured for the "cpf" document, then, if a contact is selected, its values
	 * written into the result.
	 */
	public DadosCadastroTO getDadosContato() throws Exception{
		ConfigEntidadeEntity entity = new ConfigEntidadeEntityRepository().getEntidadeComDocumento("contatopessoa", "cpf");
        DadosCadastroTO dados =  new DadosCadastroTO(this.getDado("contatopessoa", contato));
        dados.adicionarCampos(entity.getCamposTO(false));
        if(contato != null) {
            contato.toDadosCadastro(dados);
        }
        return dados;
	}
	
	/**
	 * The unchecked cast relies on `EventDelegatorFactory` returning an object that also
	 * implements `IEventDelegator`.
	 */
	public IEventDelegator<IContatoFacadeListener> getEventDelegatorContatoListener() {
		return (IEventDelegator<IContatoFacadeListener>) listener;
	}
	
	/**
	 * Requires `contato` to be set. If no phone exists under the selected key, the blank TO with
	 * key "0" is returned.
	 */
	public TelefoneTO getTelefoneTO() {
		TelefoneVO vo = contato.getTelefone(Integer.valueOf(telefoneSelecionado));
		TelefoneTO to = getTelefoneTO(vo);
		return to;
	}
	
	/**
	 * Changes `to` in place before validating. A raw value of exactly 11 characters loses its mask
	 * through the `TELEFONE_9` rule, and any other length through the `TELEFONE` rule.
	 * `to.getTelefone()` must not be null because `length()` is called on it.
	 */
	public void validaTelefone(TelefoneTO to) throws Exception {
		if (to.getTelefone().length() == 11) {
			to.setTelefone(EnumComponentValidation.TELEFONE_9.removeMascara(to.getTelefone()));
		} else {
			to.setTelefone(EnumComponentValidation.TELEFONE.removeMascara(to.getTelefone()));
		}
		// Attaches the not-empty and phone validators under the key "contatopessoa_telefone" and a
		// not-null check on the phone type, then runs them against `to`.
		new EntityValidatorTemplate() {
			@Override
			protected void configure(Object obj) {
				TelefoneTO to = (TelefoneTO) obj;
				get("contatopessoa_telefone").add(new NotEmptyStringValidator())
						.value(to.getTelefone());

				get("contatopessoa_telefone").add(new TelefoneValidator())
				.value(to.getTelefone());
				
				get("tipoTelefone").add(new NotNullValidator())
				.value(to.getTipoTelefone());
			}
		}.isValid(to);
	}
	
	/**
	 * A blank number becomes null so that the masking and validation steps skip it.
	 */
	public void adicionaTelefone(TelefoneTO to) throws Exception {
		if (to.getTelefone() != null && to.getTelefone().trim().length() == 0) {
			to.setTelefone(null);
		}
		// A null, empty or "0" key keeps the current selection. Any other key moves the selection
		// to that phone before the VO is built, so `getTelefoneVO` can reuse that phone's primary
		// key.
		if(to.getChave() == null || to.getChave().equals("0") || to.getChave().isEmpty()) {
		} else {
			this.telefoneSelecionado = Integer.valueOf(to.getChave());
		}
		if (to.getTelefone() != null) {
			to.setTelefone(this.retiraMascara(to.getTelefone()));	
		}
		// Allows at most 40 characters for the number, which must also pass the phone validator,
		// and at most 20 for `operadora`.
		TelefoneVO vo = getTelefoneVO(to);
		new EntityValidatorTemplate() {
			@Override
			protected void configure(final Object obj) {
				TelefoneVO vo = (TelefoneVO) obj;
				get("contatopessoa_telefone").add(new LengthValidator().max(40)).add(new TelefoneValidator())
						.value(vo.getTelefone());
				get("operadora").add(new LengthValidator().max(20))
						.value(vo.getOperadora());
			}
		}.isValid(vo);
		// A new phone gets its key from `ModelUtil.generateId`, narrowed to `int`. The `parseInt`
		// branch is reached only for a key that is not literally "0" but parses to zero, such as
		// "00". If id generation throws, `chave` stays 0 and the phone is stored under key 0.
		if (telefoneSelecionado == 0) {
			int chave = 0;
			if(to.getChave() == null || to.getChave().isEmpty() || to.getChave().equals("0")) {
				try {
					chave = (int) ModelUtil.generateId(ContatoPessoaTelefone.class);
				} catch (LogicException e) {
					e.printStackTrace();
				}	
			} else {
				chave = Integer.parseInt(to.getChave());
			}

			contato.adicionaTelefone(chave, vo);
			// Selecting the new key means a second call without a key updates this entry instead
			// of adding another one.
			telefoneSelecionado = chave;
		} else {
			contato.adicionaTelefone(telefoneSelecionado, vo);
		}
		// The full table is refreshed after every add. The default-phone event fires only while
		// the contact still has a default phone.
		listener.atualizaTelefones(getTelefones(contato.getTelefones()));
		if (contato.getTelefone() != null) {
			listener.atualizaTelefonePadrao(contato.getTelefone());
		}
		// Returns the key actually used to the caller through `to`.
		to.setChave(String.valueOf(telefoneSelecionado));
	}

	/**
	 * A null VO gives a blank TO with key "0". Otherwise the key is the current
	 * `emailSelecionado`, and `String.valueOf` turns a null address into the text "null".
	 */
	private EmailTO getEmailTO(EmailVO vo) {
		return vo == null ? 
				new EmailTO("0", null, false, null)
			:	new EmailTO(String.valueOf(emailSelecionado), String.valueOf(vo.getEmail()), (vo.getIdnPadrao() == 1), vo.getObservacao());
	}

	/**
	 * Reuses the primary key of the currently selected email so that an edit keeps the same stored
	 * row. With no selection, or a missing entry, the key is 0.
	 */
	private EmailVO getEmailVO(EmailTO to) {
		byte padrao = (byte) (to.isPadrao()?1:0);
		long pk = 0;
		if (emailSelecionado != 0) {
			EmailVO vo = contato.getEmail(Integer.valueOf(emailSelecionado));
			if (vo != null) {
				pk = vo.getPK();
			}
		}
		return new EmailVO(pk, to.getEmail(), to.getObservacao(), padrao);
	}

	
	/**
	 * Returns an empty map when there is no contact or it has no email map, so callers can iterate
	 * without checking for null.
	 */
	public Map<Integer, EmailVO> getContatoEmail(){
		return contato != null && contato.getEmails() != null ? contato.getEmails() : new HashMap<Integer, EmailVO>();
	}
	/**
	 * A null VO gives the blank TO with key "0". Otherwise byte flags equal to 1 become `true` and
	 * any other value becomes `false`.
	 */
	private TelefoneTO getTelefoneTO(TelefoneVO vo) {
		return 
			vo == null ? 
						new TelefoneTO ("0", "", "",	 false, "", false)
					:	new TelefoneTO(
								String.valueOf(telefoneSelecionado), 
								vo.getOperadora(), 
								vo.getTelefone(), 
								(vo.getIdnPadrao() == 1),
								vo.getObservacao(),
								vo.getTipoTelefone() != null ? vo.getTipoTelefone() : null,
								(vo.getIdnExportadoErp() == 1 ? true : false));
	}

	/**
	 * Turns the TO's booleans into bytes 1 or 0. When the TO has no phone type, the `ComboTO`
	 * stays empty, with no id or description set.
	 */
	private TelefoneVO getTelefoneVO(TelefoneTO to) {
		byte padrao = (byte) (to.isIdnPadrao() ? 1 : 0);
		byte idnExportadoErp = (byte) (to.isIdnExportadoErp() ? 1 : 0);
		long pk = 0;
		if (telefoneSelecionado != 0) {
			TelefoneVO vo = contato.getTelefone(Integer.valueOf(telefoneSelecionado));
			if (vo != null) {
				pk = vo.getPK();
			}
		}
		ComboTO tipoTelefone = new ComboTO();
		if(to.getTipoTelefone() != null){
			tipoTelefone.setId(to.getTipoTelefone().getIdLong());
			tipoTelefone.setDescricao(to.getTipoTelefone().getDescricao());
		}
		return new TelefoneVO(pk, to.getOperadora(), to.getTelefone(), padrao,
				idnExportadoErp, to.getObservacao(), tipoTelefone, null, null);

	}
	
	/**
	 * Produces one row per map entry, using the map key as the row id. The columns are the number,
	 * a localized yes or no for the default flag, `operadora` and `observacao`, and rows follow
	 * the map's iteration order.
	 */
	private List<TableTO> getTelefones(Map<Integer, TelefoneVO> telefones) {
		List<TableTO> telefonesList = new ArrayList<TableTO>(0);
		for (Integer i : telefones.keySet()) {
			TelefoneVO vo = telefones.get(i);
			telefonesList.add(new TableTO(String.valueOf(i), new Object[] { 
					vo.getTelefone(),
					vo.getIdnPadrao() == 1 ? 
							AppMessages.get("sim")
						:	AppMessages.get("nao"), 
					vo.getOperadora(),
					vo.getObservacao() }));
		}
		return telefonesList;
	}
	
	public List<TableTO> getDadosIniciaisCadastroTelefone() {
		return getTelefones(contato.getTelefones());
	}
	
	/**
	 * With no selection, removes the first phone flagged as default in iteration order. The
	 * `break` ends the loop right after the removal, so it never keeps walking a map that has just
	 * changed.
	 */
	public void removeTelefone() throws Exception {
		if (telefoneSelecionado == 0){
			//Remove o padrao
			Map<Integer, TelefoneVO> telefones = contato.getTelefones();
			for (Entry<Integer, TelefoneVO> entry : telefones.entrySet()) {
				if (entry.getValue().getIdnPadrao() == 1) {
					contato.removeTelefone(entry.getKey());
					listener.atualizaTelefones(getTelefones(contato.getTelefones()));
					listener.removerTelefonePadrao();
					break;
				}
			}
			return;
		}
		// With a selection, an unknown key changes nothing. Removing the default phone also tells
		// the listener that there is no longer a default.
		TelefoneVO vo = contato.getTelefone(telefoneSelecionado);
		if (vo != null) {
			contato.removeTelefone(telefoneSelecionado);
			listener.atualizaTelefones(getTelefones(contato.getTelefones()));
			if (vo.getIdnPadrao() == 1) {
				listener.removerTelefonePadrao();
			}
		}
	}

	/**
	 * Same row layout as `getTelefones` without the `operadora` column: address, localized default
	 * flag and `observacao`.
	 */
	private List<TableTO> getEmails(Map<Integer, EmailVO> emails) {
		List<TableTO> retorno = new ArrayList<TableTO>(0);
		for (Integer index : emails.keySet()) {
			EmailVO vo = emails.get(index);
			retorno.add(new TableTO(String.valueOf(index), new Object[] { 
					vo.getEmail(),
					vo.getIdnPadrao() == 1 ? 
							AppMessages.get("sim")
						:	AppMessages.get("nao"), 
					vo.getObservacao() }));
		}
		return retorno;
	}

	public List<TableTO> getDadosIniciaisCadastroEmail() {
		return getEmails(contato.getEmails());
	}
	
	/**
	 * Unlike `alteraTelefoneSelecionado`, a missing contact or key sends a blank TO whose key is
	 * "0", not the requested key.
	 */
	@Override
	public void alteraEmailSelecionado(String chave) throws Exception {
		emailSelecionado = Integer.valueOf(chave);
		EmailTO to = getEmailTO((contato != null) ? contato.getEmail(Integer.valueOf(emailSelecionado)) : null);
		listener.atualizaEmail(to);	
	}
	
	/**
	 * Only checks the address format under the key "contatopessoa_email".
	 */
	public void validaEmail(EmailTO to) throws Exception {
		new EntityValidatorTemplate(){
			@Override
			protected void configure(Object obj) {
				EmailTO to = (EmailTO) obj;
				get("contatopessoa_email").add(new EmailValidator())
						.value(to.getEmail());
			}
		}.isValid(to);
	}

	/**
	 * A blank address becomes null, so the not-null validator then rejects it. Addresses longer
	 * than 80 characters are also rejected.
	 */
	public void adicionaEmail(EmailTO to) throws Exception {
		if (to.getEmail() != null && to.getEmail().trim().length() == 0) {
			to.setEmail(null);
		}
		EmailVO vo = getEmailVO(to);
		new EntityValidatorTemplate() {
			@Override
			protected void configure(final Object obj) {
				EmailVO vo = (EmailVO) obj;
				get("contatopessoa_email").add(new NotNullValidator()).add(new LengthValidator().max(80))
						.value(vo.getEmail());
			}
		}.isValid(vo);
		// A new email takes the next free key from the contact. Selecting that key makes a
		// following call update this entry rather than add another.
		if (emailSelecionado == 0) {
			int chave = contato.getProximaChaveEmail();
			contato.adicionaEmail(chave, vo);
			emailSelecionado = chave;
		} else {
			contato.adicionaEmail(emailSelecionado, vo);
		}
		listener.atualizaEmails(getEmails(contato.getEmails()));
		if (contato.getEmail() != null) {
			listener.atualizaEmailPadrao(contato.getEmail());
		}
	}
	
	/**
	 * Mirrors `removeTelefone`: with no selection the first default email is removed, otherwise
	 * the selected one, and the listener is told when the default disappears.
	 */
	public void removeEmail() throws Exception {
		if (emailSelecionado == 0){
			//Remove o padrao
			Map<Integer, EmailVO> emails = contato.getEmails();
			for (Entry<Integer, EmailVO> entry : emails.entrySet()) {
				if (entry.getValue().getIdnPadrao() == 1) {
					contato.removeEmail(entry.getKey());
					listener.atualizaEmails(getEmails(contato.getEmails()));
					listener.removerEmailPadrao();
					break;
				}
			}
			return;
		}
		EmailVO vo = contato.getEmail(emailSelecionado);
		if (vo != null) {
			contato.removeEmail(emailSelecionado);
			listener.atualizaEmails(getEmails(contato.getEmails()));
			if (vo.getIdnPadrao() == 1) {
				listener.removerEmailPadrao();
			}
		}
	}
	
	/**
	 * Requires `contato` to be set. A missing key yields the blank TO with key "0".
	 */
	public EmailTO getEmailTO() {
		EmailVO vo = contato.getEmail(Integer.valueOf(emailSelecionado));
		EmailTO to = getEmailTO(vo);
		return to;
	}
	
	@Override
	public ContatoEntity getContato() {
		return contato;
	}

	/**
	 * The transaction opens before validation, so a rejected form still ends in
	 * `rollBackTransaction`. Both catch blocks roll back and rethrow the same exception.
	 */
	public void gravarContato(DadosCadastroTO dados) throws Exception{
		try {
			DAOFactory.getFactory().beginTransaction();
	        new ValidaDadosObrigatoriosContato().isValid(dados);
	        contato.toContatoEntity(dados);
	        new ContatoEntityRepository().add(contato);
	        DAOFactory.getFactory().commitTransaction();
		} catch (ValidationException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		} 
	}
	
	/**
	 * Four cases follow from the stored image and the pending bytes. Stored image with null bytes
	 * removes the stored image; stored image with bytes re-adds using the same image id; no stored
	 * image with bytes adds under a new id; no stored image with null bytes does nothing.
	 */
	public void gravarImagemContato() throws DAOException{
		try {
        	DAOFactory.getFactory().beginTransaction(); 
        	
        	Identity<ContatoEntity> idContato = contato.getId();
        	ContatoPessoaImagem cpi = new ContatoPessoaImagemEntityRepository().getContatoPessoaImagem(idContato);
        	if (cpi != null){
        		if (contatoImagem == null) {
        			new ContatoPessoaImagemEntityRepository().remove(cpi.getIdContatoPessoaImagem());
        		} else {
        			adicionarImagemContatoPessoa(cpi.getIdContatoPessoaImagem(),idContato.longValue(),contatoImagem);	
        		}
        	} else { //nao tem ainda
        		if (contatoImagem != null){
        			adicionarImagemContatoPessoa(null,idContato.longValue(),contatoImagem);
        		}
        	}
			// Any exception rolls the transaction back and the method then returns normally,
			// without rethrowing.
			DAOFactory.getFactory().commitTransaction();
		} catch (ValidationException e) {
			DAOFactory.getFactory().rollBackTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
		} 
	}
	
	/**
	 * An id of 0 clears the contact's location instead of creating an identity.
	 */
	public void alteraLocal(long idLocal) throws Exception {
		if (idLocal != 0) {
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			contato.setLocal(local);
		}else{
			contato.setLocal(null);
		}
	}
	
	public void alteraCliente(Long idCliente) throws Exception {
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		contato.setCliente(cliente);
	}
	
	/**
	 * For a stored contact (pk not 0) the row and its partner are loaded first. If the partner's
	 * `sglTipoPessoa` is "PF", the access is logged for `usuarioLogado`. The new contact is
	 * assigned only afterwards, so a failing lookup leaves the previous one selected. The argument
	 * must be a `ContatoEntity`.
	 */
	@Override
	public void alteraContato(IEntity<?> contato) throws Exception {
		ContatoEntity contatoEntity = (ContatoEntity)contato;
		if(contatoEntity.getPk() != 0) {
			IContatoPessoaDAO dao = DAOFactory.getDao(ContatoPessoa.class);
			ContatoPessoa cp = (ContatoPessoa) dao.findByPk(contatoEntity.getPk());
			Parceiro p = cp.getParceiro();
			
			if(p.getSglTipoPessoa().equals("PF")){
				getDadoPessoalAcessoLoggerService().gravarAcessoLog(usuarioLogado,EWsLGPDEntidade.CONTATOPESSOA.getNomeEntidade(),contatoEntity.getPk());
			}
		}
		this.contato = (ContatoEntity)contato;
	}

	@Override
	public void alteraContatoSelecionadoList(List lista) {
		this.contatoList = lista;
	}

	/**
	 * Returns an empty list when no selection list was stored. Otherwise returns one primary key
	 * per element, in list order.
	 */
	@Override
	public List<Long> getContatoSelecionadoPrimaryKeyList() throws Exception {
		List<Long> retorno = new ArrayList<Long>(0);
		if (contatoList != null) {
			retorno = new ArrayList<Long>(contatoList.size());
			for (Iterator<ContatoEntity> iterator = contatoList.iterator(); iterator.hasNext();) {
				ContatoEntity contatoEntity = iterator.next();
				long pk = contatoEntity.getPk();
				retorno.add(Long.valueOf(pk));
			}
		}
		return retorno;
	}

	public List<TableTO> getEmails() throws Exception {
		return getEmails(contato.getEmails());
	}
	
	public List<TableTO> getTelefones() throws Exception {
		return getTelefones(contato.getTelefones());
	}
	
	/**
	 * Returns an empty map when there is no contact or it has no phone map.
	 */
	public Map<Integer, TelefoneVO> getContatoTelefones(){
		return contato != null && contato.getTelefones() != null ? contato.getTelefones() : new HashMap<Integer, TelefoneVO>();
	}
	
	/**
	 * Returns nothing. The phone types matching `termo` go to the phone-grid listener as combo
	 * entries.
	 */
	public void getTipoTelefone(String termo) throws DAOException {
		ITipoTelefoneDAO tipoTelefoneDAO = DAOFactory.getDao(TipoTelefone.class);
		List<ComboTO> tipoTelefoneComboTO = ModelUtil.configureComboToList(tipoTelefoneDAO.getListComboTO(termo), true, false);
		contatoPessoaListener.atualizaComboTO(tipoTelefoneComboTO);
	}
	
	/**
	 * A null location id gives an empty list without querying. Otherwise the query lists the
	 * contacts tied to that location.
	 */
	public List<ComboTO> getContatosLocal(String idLocal) throws LogicException {
		try {
			List<ComboTO> list;
			if (idLocal == null) {
				list = new ArrayList<ComboTO>(0);
			} else {
				Identity<LocalAggregate> identity = Identity.createFrom(idLocal);
				ContatoQueryBuilder query = new ContatoQueryBuilder();
				query.local(identity);

				list = new ContatoEntityRepository().getComboTOList(query);
			}

			return list;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * All checks run before the transaction opens: the data is copied into the entity, the export
	 * flag is reset to 0, the per-location limit is checked when a location is set, then entity
	 * and required-data validation run. Only the insert and the dynamic fields share the
	 * transaction.
	 */
	public void gravaContato(DadosCadastroTO dados) throws Exception{
        try {
    		ComboTO to = null;
            contato.toContatoEntity(dados);
            contato.setIdnExportadoErp((byte) 0);
            if(contato.getLocal() != null){
            	Identity<LocalAggregate> localAggregate = contato.getLocal();
            	this.validaQuantidadeMaximaContatos(localAggregate);	
            }            
            new ValidarDadosContatoEntity().isValid(contato);
            new ValidaDadosObrigatoriosContato().isValid(dados);
            
			DAOFactory.getFactory().beginTransaction();

			new ContatoEntityRepository().add(contato);

			// Runs inside the same transaction as the insert, so a failure in the dynamic fields
			// also rolls back the contact.
			gravaDadosDinamicComponent(contato.getPk());
            
			DAOFactory.getFactory().commitTransaction();

			// The contact is cached only after a successful commit, so `getContato(Long)` serves
			// it without reloading.
			contatos.put(contato.getPk(), contato);
			
			Identity<LocalAggregate> identity = contato.getLocal();
			
			LocalAggregate local = null;
			if (identity != null) {
				local = new LocalAggregateRepository().getByPk(identity.longValue());
			}

			TipoContatoEntity tipoContatoEntity = new TipoContatoEntityRepository().get(contato.getTipoContato());
			
			// The row sent to the listener has columns for name, phone, email address, location
			// combo and contact-type combo. Either combo is null when the contact has no location
			// or no type, since `to` is never assigned.
			TableTO newContato  = new TableTO(String.valueOf(contato.getId()), new Object[] { contato.getNome(), contato.getTelefone(), (contato.getEmail() != null ? contato.getEmail().getEmail() : null), (local == null ? null : new ComboTO(local.getId().longValue(), local.getDescricao())), (contato.getTipoContato() != null ? new ComboTO(contato.getTipoContato().longValue(), tipoContatoEntity.getDescricao()) : to) });

			listener.atualizaContato(newContato);
			listener.atualizaIdContato(contato.getPk());

        } catch (DAOException e) {
        	DAOFactory.getFactory().rollBackTransaction();
			throw e;
		} catch (ValidationException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		} catch (RepositoryException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		} 
	}
	
	/**
	 * Links the dynamic answers to the contact through `setIdLocalOrigem` before saving.
	 */
	@Override
	public void gravaDadosDinamicComponent(long idContato) throws Exception {
		if (camposDinamicosLogic != null) {
			camposDinamicosLogic.setIdLocalOrigem(idContato);
			camposDinamicosLogic.save();
		}
	}

	/**
	 * Lists only active contact types as combo entries.
	 */
	public List<ComboTO> getDadosIniciaisCadastro() throws Exception{
		try {
            TipoContatoQueryBuilder tcQuery = new TipoContatoQueryBuilder();
            tcQuery.somenteAtivos();
            return ModelUtil.configureComboToList(new TipoContatoEntityRepository().get(tcQuery), true, true);
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
	}
	
	/**
	 * Replaces the `contatos` cache with the contacts of the given client; a null client identity
	 * leaves the query unfiltered. Table rows are formatted with the phone validation from
	 * configuration, and `getPhoneValidation` reads the field setup through `getDadosContato`.
	 */
	public void getContatos(Long idCliente) throws Exception{
   		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		ContatoQueryBuilder query = new ContatoQueryBuilder();
		if (cliente != null) {
			query.cliente(cliente);
		}

		ContatoEntityRepository repository = new ContatoEntityRepository();
		this.contatos = repository.buscaContatosMap(query);
		List<TableTO> list = repository.getTableTOList(query, this.getPhoneValidation());

		listener.atualizaContatos(list);
	}

	
	/**
	 * Loads one page with the filters and fills in each contact's email and phone. The total comes
	 * from a count with the same filters but no paging. Images are attached before the list and
	 * the total are sent.
	 */
	public void pesquisaContatos(long usuario, String termo, String nome, Long[] tipoContato, Long[] cliente, Long[] local, String departamento, String cargo, Byte[] situacao, int first, int rowsPg) throws Exception {
		IContatoPessoaDAO dao = DAOFactory.getDao(ContatoPessoa.class);
		List<ContatoPessoaTO> listaContatos = dao.getContatoList(usuario, termo, nome, tipoContato, cliente, local, departamento, cargo, situacao, first, rowsPg, ContatoPessoaTO.class);
		carregaEmailETelefone(listaContatos);
		int count = dao.getCountContatoPessoa(usuario, termo, nome, tipoContato, cliente, local, departamento, cargo, situacao);
		loadImages(listaContatos);
		listener.atualizarListaContato(listaContatos);
		listener.atualizarContadorContato(count);
	}
	
	/**
	 * The counter sent here is the size of the returned page, not a total. For example, a page
	 * limit of 25 over 60 contacts reports at most 25.
	 */
	public void pesquisarContato(long idParceiro, int first, int rowsPg, Class clazz) throws Exception{
		IContatoPessoaDAO dao = DAOFactory.getDao(ContatoPessoa.class);
		List<ContatoPessoaTO> listaContatos = dao.getContatoList(idParceiro, first, rowsPg, clazz);
		carregaEmailETelefone(listaContatos);
		int i = (listaContatos != null)?listaContatos.size():0;
		loadImages(listaContatos);
		listener.atualizarListaContato(listaContatos);
		listener.atualizarContadorContato(i);
	}
	
	
	/**
	 * Same steps and listener calls as `pesquisaContatos`.
	 */
	public void pesquisar(long usuario, String termo, String nome, Long[] tipoContato, Long[] cliente, Long[] local, String departamento, String cargo, Byte[] situacao, int first, int rowsPg) throws Exception {
		IContatoPessoaDAO dao = DAOFactory.getDao(ContatoPessoa.class);
		List<ContatoPessoaTO> listaContatos = dao.getContatoList(usuario, termo, nome, tipoContato, cliente, local, departamento, cargo, situacao, first, rowsPg, ContatoPessoaTO.class);
		carregaEmailETelefone(listaContatos);
		int count = dao.getCountContatoPessoa(usuario, termo, nome, tipoContato, cliente, local, departamento, cargo, situacao);
		loadImages(listaContatos);
		listener.atualizarListaContato(listaContatos);
		listener.atualizarContadorContato(count);
	}
	
	/**
	 * Collects the distinct image ids, using null values as placeholders. It then runs at most one
	 * IN query per image table and copies the bytes back onto each contact. The loop variable
	 * hides the `contato` field.
	 */
	protected void loadImages(List<ContatoPessoaTO> listContatos) throws Exception {
		Map<Long, byte[]> imagensParceiro = new HashMap<Long, byte[]>();
		Map<Long, byte[]> imagensContato = new HashMap<Long, byte[]>();
		for (ContatoPessoaTO contato : listContatos) {
			if (contato.getIdParceiroImagem() != null) {
				imagensParceiro.put(contato.getIdParceiroImagem(), null);
			}
			if (contato.getIdContatoPessoaImagem() != null) {
				imagensContato.put(contato.getIdContatoPessoaImagem(), null);
			}
		}
		// Contacts without an image id are skipped later because the maps never hold a null key.
		// An id whose row was not found stays mapped to null, so the setter receives null.
		if (!imagensParceiro.isEmpty() || !imagensContato.isEmpty()) {
			if (!imagensParceiro.isEmpty()) {
				IQueryBuilder query = new QueryBuilder(ParceiroImagem.class);
				query.in("idParceiroImagem", imagensParceiro.keySet());
				List<ParceiroImagem> imagens = query.getLista();
				for (ParceiroImagem pi : imagens) {
					imagensParceiro.put(pi.getIdParceiroImagem(), pi.getImagem());
				}
			}
			if (!imagensContato.isEmpty()) {
				IQueryBuilder query = new QueryBuilder(ContatoPessoaImagem.class);
				query.in("idContatoPessoaImagem", imagensContato.keySet());
				List<ContatoPessoaImagem> imagens = query.getLista();
				for (ContatoPessoaImagem cpi : imagens) {
					imagensContato.put(cpi.getIdContatoPessoaImagem(), cpi.getImagem());
				}
			}
			for (ContatoPessoaTO to : listContatos) {
				if (imagensParceiro.containsKey (to.getIdParceiroImagem())) {
					to.setImagemParceiroByteArray (imagensParceiro.get(to.getIdParceiroImagem()));
				}
				if (imagensContato.containsKey (to.getIdContatoPessoaImagem())) {
					to.setImagemContatoByteArray (imagensContato.get(to.getIdContatoPessoaImagem()));
				}
			}
		}
	}
	
	/*
	 * Preenche o objeto ContatoPessoa com seus respectivos Emails e Telefones
	 */
	private void carregaEmailETelefone(List<ContatoPessoaTO> listaContatos) throws DAOException {
		// Runs one query for all phones and one for all emails of the listed contacts instead of
		// one per contact. For each contact, every matching entry is assigned in list order, so
		// the last match is what remains.
		IContatoPessoaTelefoneDAO daoTelefone = DAOFactory.getDao(ContatoPessoaTelefone.class);
		IContatoPessoaEmailDAO daoEmail = DAOFactory.getDao(ContatoPessoaEmail.class);
		Set<Long> idsContatoPessoa = new HashSet<Long>(0);
		for (ContatoPessoaTO to : listaContatos) {
			idsContatoPessoa.add(to.getId());
		}
		List<ContatoPessoaTelefoneTO> telefonesList = daoTelefone.getTelefonesList(idsContatoPessoa, ContatoPessoaTelefoneTO.class);
		List<ContatoPessoaEmailTO> emailsList = daoEmail.getEmailsList(idsContatoPessoa, ContatoPessoaEmailTO.class);
		for (ContatoPessoaTO to : listaContatos) {
			for (ContatoPessoaEmailTO CPE : emailsList) {
				if(to.getId() == CPE.getContatoPessoa()){
					to.setEmail(CPE.getEmail());
				}
			}
			for (ContatoPessoaTelefoneTO CPT : telefonesList) {
				if(to.getId() == CPT.getContatoPessoa()){
					to.setTelefone(CPT.getTelefone());
				}
			}
		}
	}
	
	/**
	 * Defaults to `TELEFONE`. A configured validation name is upper-cased and resolved with
	 * `valueOf`, so an unknown name throws `IllegalArgumentException`.
	 */
	private EnumComponentValidation getPhoneValidation() throws Exception {
		CamposTO dadosTelefone = this.getDadosContato().getDado("contatopessoa", "telefone");
		EnumComponentValidation validation = EnumComponentValidation.TELEFONE;
		if(!StringUtil.isEmpty(dadosTelefone.getValidacao())) {
			validation = EnumComponentValidation.valueOf(dadosTelefone.getValidacao().toUpperCase());
		}	
		return validation;
	}
	
	/**
	 * Deletes the current contact through the repository and passes any `WSException` on to the
	 * caller.
	 */
	public void removerContato() throws WSException {
		try {
			new ContatoEntityRepository().remove(this.contato);
		} catch (WSException e) {
			throw e;
		}
	}
	
	/**
	 * A cached contact is returned directly, without logging access. On a cache miss the contact
	 * is loaded and its partner is looked up; for a "PF" partner the access is logged, and then
	 * the contact is loaded again. Any exception is logged and gives null.
	 */
	public ContatoEntity getContato(Long chave) {
		ContatoEntity entity;
		if (this.contatos.containsKey(chave)) {
			entity = this.contatos.get(chave);
		} else {
			try {
				ContatoEntity entity2 = new ContatoEntityRepository().getByPk(chave);
				Parceiro parceiro = (Parceiro) ParceiroQueryBuilder.and().parceiro(entity2.getCliente().longValue()).getUniqueResult(false, true, false);
				if(parceiro.getSglTipoPessoa().equals("PF")){
					getDadoPessoalAcessoLoggerService().gravarAcessoLog(usuarioLogado, EWsLGPDEntidade.CONTATOPESSOA.getNomeEntidade(), chave);
				}
				entity = new ContatoEntityRepository().getByPk(chave);
			} catch (Exception e) {
				Log.getLogger(this.getClass()).error(e.getMessage(), e);
				entity = null;
			}
		}
		return entity;
	}
	
	/**
	 * May set the current contact to null when `getContato(Long)` fails.
	 */
	public void alterarContato(Long idContato) {
		this.contato = this.getContato(idContato);
	}
	
	/**
	 * Reads the per-location limit, defaulting to 1000, and validates the count the location would
	 * have after one more contact. For example, a location already holding 1000 contacts is
	 * checked with 1001. An unknown location skips the check.
	 */
	public void validaQuantidadeMaximaContatos(Identity localAggregate) throws Exception{
		IGetParam getParam = ServiceManager.get(IGetParam.class);
    	int contatoMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_CONTATO_QUANTIDADEMAXIMA, 1000);
    	final LocalAggregate localAgregate = new LocalAggregateRepository().get(localAggregate);
    	if (localAgregate != null){
	    	new EntityValidatorTemplate() {
	    		@Override
	    		protected void configure(Object obj) {
	    			get("contato").add(new ValidarQuantidadeContato("validation.contato.maximo.porlocal").max(contatoMaximo))
	    				.value(localAgregate.getContatos().size()+1);
	    		}
	    	}.isValid(null);
    	}
	}
	
	/**
	 * An empty input returns false. The input is unmasked with the configured validation rule,
	 * used as given without upper-casing, or kept unchanged when no rule is set. It returns true
	 * as soon as a phone flagged as default matches exactly.
	 */
	public boolean verificaExistenciaTelefonePadrao(String telefone) throws Exception {
		if(!StringUtil.isEmpty(telefone)){
			CamposTO dadoTelefone = getDadosContato().getDado("contatopessoa", "telefone");
			EnumComponentValidation validation;
			if(dadoTelefone.getValidacao() != null) {
				validation = EnumComponentValidation.valueOf(dadoTelefone.getValidacao());
			}else {
				validation = null;
			}
			
			for(Integer key : contato.getTelefones().keySet()){
				TelefoneVO vo = contato.getTelefones().get(key);
				
				String s;
				if (validation != null) {
					s = validation.removeMascara(telefone);
				} else {
					s = telefone;
				}
				
				if (vo.getIdnPadrao() == 1){
					if (vo.getTelefone().equals(s)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Normalizes to Unicode NFD, drops hyphens and parentheses, then trims and removes spaces. For
	 * example, "(11) 9876-5432" becomes "1198765432". Dots and plus signs are kept.
	 */
	public String retiraMascara(String telefone) {
		return Normalizer.normalize(telefone, Normalizer.Form.NFD).replaceAll("[-()]","").trim().replace(" ", "");
	}
	
	/**
	 * An empty input returns false. Otherwise returns true only for an exact, case-sensitive match
	 * with an email flagged as default.
	 */
	public boolean verificaExistenciaEmailPadrao(String email) throws Exception{
		if(!StringUtil.isEmpty(email)){
			for(Integer key : contato.getEmails().keySet()){
				EmailVO vo = contato.getEmails().get(key);
				if (vo.getIdnPadrao() == 1){
					if (vo.getEmail().equals(email)){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns null for a null or empty id, or when the repository returns no entity.
	 */
	public ContatoPessoaImagemTO buscarImagemContato(String id) throws Exception{
		return this.toContatoPessoaImagemTO(this.buscarImagemByPk(id));
	}
	
	private ContatoPessoaImagemTO toContatoPessoaImagemTO(ContatoPessoaImagemEntity entity){
		ContatoPessoaImagemTO to = null;
		if (entity != null){
			to = new ContatoPessoaImagemTO();
			to.setIdContatoPessoaImagem(entity.getId().toString());
			to.setIdContatoPessoa(entity.getIdContatoPessoa().toString());
			to.setImagem(entity.getImagem());
		}
		return to;
	}

	/**
	 * A non-numeric id throws `NumberFormatException` from `new Long`.
	 */
	private ContatoPessoaImagemEntity buscarImagemByPk(String id) throws Exception {
		return (id != null && !id.equals("")) ? new ContatoPessoaImagemEntityRepository().getByPk(new Long(id).longValue()) : null;
	}
	
	/**
	 * Returns the image bytes, or null when the id is empty, the entity is missing or it has no
	 * image.
	 */
	public byte[] buscarByteImagemContato(String id) throws Exception{
		if (id != null && !id.equals("")) {
			ContatoPessoaImagemEntity entity = this.buscarImagemByPk(id);
			
			if (entity != null){
				return (entity.getImagem() != null) ? entity.getImagem() : null;
			}
		}
		return null;
	}
	
	/**
	 * Deletes directly through the repository; no transaction is opened here.
	 */
	public void removerImagemContato(long id) throws Exception{
		new ContatoPessoaImagemEntityRepository().remove(id);
	}
	
	/**
	 * `id` is the contact's id, while `idImagem` is the image key supplied by the caller and
	 * stored as given.
	 */
	public ContatoPessoaImagemTO adicionarImagemContato(String id, long idImagem, byte[] bytes) throws Exception{
		Identity<ContatoEntity> idContatoPessoa = Identity.createFrom(id);
		
		ContatoPessoaImagemEntity entity =  new ContatoPessoaImagemEntity(idImagem, idContatoPessoa, bytes);
		
		new ContatoPessoaImagemEntityRepository().add(entity);
		
		return this.toContatoPessoaImagemTO(entity);
	}
	
	/**
	 * Stores the bytes as the pending image and persists them only for a non-null, non-zero
	 * contact id. A null image id generates a new one. For example, (null, 42, bytes) saves under
	 * a fresh id and returns it, while a contact id of 0 saves nothing and returns 0.
	 */
	public long adicionarImagemContatoPessoa(Long idContatoPessoaImagem,Long idContatoPessoa, byte[] bytes) throws Exception{
		long idImagemCriada = 0;
		contatoImagem = bytes;
		if (idContatoPessoa != null && idContatoPessoa.longValue() != 0) {
			long idImagem;
			if (idContatoPessoaImagem == null) {
				idImagem = ModelUtil.generateId(ContatoPessoaImagem.class);
			} else {
				idImagem = idContatoPessoaImagem;
			}
		Identity<ContatoEntity> contatoPessoa = Identity.createFrom(idContatoPessoa);
		ContatoPessoaImagemEntity entity =  new ContatoPessoaImagemEntity(idImagem, contatoPessoa, bytes);
		new ContatoPessoaImagemEntityRepository().add(entity);
		idImagemCriada = entity.getId().longValue();
		}
		return idImagemCriada;
	}

	public ICamposDinamicosFacade getCamposDinamicosFacade() {
		return camposDinamicosLogic;
	}

	/**
	 * Setting a facade here makes `gravaContato` also save the dynamic fields.
	 */
	public void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosLogic) {
		this.camposDinamicosLogic = camposDinamicosLogic;
	}
	
	/**
	 * A null id becomes 0. Loads the first page of 25 phones, counts them, adds them to the grid
	 * model and notifies the listener.
	 */
	public void getTelefonesList(String idContato) throws Exception {
		long idContatoValor = 0;
		if(idContato != null) {
			idContatoValor = new Long(idContato);
		}else {
			idContatoValor = 0;
		}
		
		List<ContatoPessoaTelefoneTO> toList = getContatoPessoaTelefoneTOList(idContatoValor, null, null, null, null, 0, defaultRowsPg);

		IContatoPessoaTelefoneDAO dao = DAOFactory.getDao(ContatoPessoaTelefone.class);
		int size = dao.getCountTelefone(idContatoValor, null, null, null, null, 0, defaultRowsPg);
		
		slickGridTelefone.addItens(toList);
		
		contatoPessoaListener.atualizaItems(toList);
		contatoPessoaListener.atualizaCount(size);
	}
	
	/**
	 * The list uses the caller's `first` and `rowsPg`, while the count call passes 0 and
	 * `defaultRowsPg` with the same filters.
	 */
	public void getTelefonesList(Long idContato, String termo, String operadora, String telefone, Byte[] idnPadrao, int first, int rowsPg) throws Exception {
		long idContatoValor = 0;
		if(idContato != null) {
			idContatoValor = new Long(idContato);
		}else {
			idContatoValor = 0;
		}
		
		List<ContatoPessoaTelefoneTO> toList = getContatoPessoaTelefoneTOList(idContatoValor, termo, operadora, telefone, idnPadrao, first, rowsPg);

		IContatoPessoaTelefoneDAO dao = DAOFactory.getDao(ContatoPessoaTelefone.class);
		int size = dao.getCountTelefone(idContatoValor, termo, operadora, telefone, idnPadrao, 0, defaultRowsPg);
		
		slickGridTelefone.addItens(toList);
		
		contatoPessoaListener.atualizaItems(toList);
		contatoPessoaListener.atualizaCount(size);
	}
	
	
	private List<ContatoPessoaTelefoneTO> getContatoPessoaTelefoneTOList(Long idContato, String termo, String operadora,
			String telefone, Byte[] idnPadrao, int first, int rowsPg) throws Exception {
		IContatoPessoaTelefoneDAO dao = DAOFactory.getDao(ContatoPessoaTelefone.class);
		List<ContatoPessoaTelefoneTO> list = dao.getContatoPessoaTelefonelList(idContato, termo, operadora, telefone, idnPadrao, first, rowsPg, ContatoPessoaTelefoneTO.class);
		return list;
	}
	
	/**
	 * A row already in the grid keeps its owning contact. A row marked as default first clears the
	 * flag on every grid row, so only the incoming row remains the default once it is added.
	 */
	public void addTelefone(ContatoPessoaTelefoneTO to) throws Exception {
		if(slickGridTelefone.getItem(to.getId()) != null) {
			to.setContatoPessoa(slickGridTelefone.getItem(to.getId()).getContatoPessoa());
		}
		if(to.getIdnPadrao() == 1) {
			this.alteraPadrao();
			}
		slickGridTelefone.addItem(to);
		
		contatoPessoaListener.atualizaItem(to);
	}
	
	/**
	 * Every grid row with a non-zero default flag is set to 0 and put back so that the grid
	 * records the change.
	 */
	private void alteraPadrao() throws Exception {
		List<ContatoPessoaTelefoneTO> CPTelefoneTO = slickGridTelefone.getItens();
	
		for (ContatoPessoaTelefoneTO to : CPTelefoneTO) {
			if(to.getIdnPadrao() != 0) {
				to.setIdnPadrao((byte) 0);
				slickGridTelefone.addItem(to);
			}
		}
	}
	
	/**
	 * Saves the chosen grid rows, then reports in order the rows in error, the rows removed and
	 * the rows saved.
	 */
	public void saveTelefone(Long[] ids) throws Exception {
		new SlickGridCommand(slickGridTelefone);
		SlickGridDAO<ContatoPessoaTelefone, ContatoPessoaTelefoneTO> dao = new SlickGridDAO<ContatoPessoaTelefone, ContatoPessoaTelefoneTO>(ContatoPessoaTelefone.class, slickGridTelefone);
		dao.save(ids);
		List<ContatoPessoaTelefoneTO> listTO = dao.getSavedSuccessList();
		List<ContatoPessoaTelefoneTO> removidos = dao.getDeletedSuccessList();
		contatoPessoaListener.atualizaItemsError(slickGridTelefone.getItensComErro());
		contatoPessoaListener.atualizaItemsRemovidos(removidos);
		contatoPessoaListener.atualizaItems(listTO);
	}
	
	/**
	 * Reverts the chosen grid rows; the cancel command sends the reverted state through the phone
	 * listener.
	 */
	public void cancelarTelefone(Long[] ids) throws WSException {
		slickGridTelefone.cancelar(ids, new SlickGridCancelCommand(contatoPessoaListener));
	}
	

	/**
	 * Removes the row from the grid before touching the database. A missing stored row still
	 * commits with nothing deleted, and only a `WSException` triggers the rollback.
	 */
	public void removerTelefone(long id) throws WSException {
		slickGridTelefone.remove(id);

		try {
			DAOFactory.getFactory().beginTransaction();
			IContatoPessoaTelefoneDAO dao = DAOFactory.getDao(ContatoPessoaTelefone.class);
			ContatoPessoaTelefone cpt = (ContatoPessoaTelefone) dao.findByPk(id);
			if(cpt != null) {
				dao.remove(cpt);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();

			throw e;
		}
	}
	/**
	 * Email version of the single-argument phone loader: a null id becomes 0, and the first page
	 * of 25 is loaded, counted, added to the grid and sent to the listener.
	 */
	public void getEmailsList(String idContato) throws Exception {
		long idContatoValor = 0;
		if(idContato != null) {
			idContatoValor = new Long(idContato);
		}else {
			idContatoValor = 0;
		}
		
		List<ContatoPessoaEmailTO> toList = getContatoPessoaEmailTOList(idContatoValor, null, null, null, null, 0, defaultRowsPg);

		IContatoPessoaEmailDAO dao = DAOFactory.getDao(ContatoPessoaEmail.class);
		int size = dao.getCountEmail(idContatoValor, null, null, null, null ,0, defaultRowsPg);
		
		slickGridEmail.addItens(toList);
		
		contatoPessoaEmailListener.atualizaItems(toList);
		contatoPessoaEmailListener.atualizaCount(size);
	}
	
	/**
	 * As in the phone version, the count call uses 0 and `defaultRowsPg` instead of the caller's
	 * paging.
	 */
	public void getEmailsList(Long idContato, String termo, String email, String observacao, Byte[] idnPadrao, int first, int rowsPg) throws Exception {
		long idContatoValor = 0;
		if(idContato != null) {
			idContatoValor = new Long(idContato);
		}else {
			idContatoValor = 0;
		}
		
		List<ContatoPessoaEmailTO> toList = getContatoPessoaEmailTOList(idContatoValor, termo, email, observacao, idnPadrao, first, rowsPg);

		IContatoPessoaEmailDAO dao = DAOFactory.getDao(ContatoPessoaEmail.class);
		int size = dao.getCountEmail(idContatoValor, termo, email, observacao, idnPadrao, 0, defaultRowsPg);
		
		slickGridEmail.addItens(toList);
		
		contatoPessoaEmailListener.atualizaItems(toList);
		contatoPessoaEmailListener.atualizaCount(size);
	}
	
	
	private List<ContatoPessoaEmailTO> getContatoPessoaEmailTOList(Long idContato, String termo, String email,
			String observacao, Byte[] idnPadrao, int first, int rowsPg) throws Exception {
		IContatoPessoaEmailDAO dao = DAOFactory.getDao(ContatoPessoaEmail.class);
		List<ContatoPessoaEmailTO> list = dao.getContatoPessoaEmailList(idContato, termo, email, observacao, idnPadrao, first, rowsPg, ContatoPessoaEmailTO.class);
		return list;
	}
	
	/**
	 * Unlike `addTelefone`, the grid lookup for the owning contact is skipped when the id is 0.
	 */
	public void addEmail(ContatoPessoaEmailTO to) throws Exception {
		if(to.getId() != 0 && slickGridEmail.getItem(to.getId()) != null) {
			to.setContatoPessoa(slickGridEmail.getItem(to.getId()).getContatoPessoa());
		}
		
		if(to.getIdnPadrao() == 1) {
			this.alteraPadraoEmail();
		}
		
		slickGridEmail.addItem(to);
		
		contatoPessoaEmailListener.atualizaItem(to);
	}
	
	/**
	 * Clears the default flag on every email grid row and puts each changed row back.
	 */
	private void alteraPadraoEmail() throws Exception {
		List<ContatoPessoaEmailTO> CPEmailTO = slickGridEmail.getItens();
	
		for (ContatoPessoaEmailTO to : CPEmailTO) {
			if(to.getIdnPadrao() != 0) {
				to.setIdnPadrao((byte) 0);
				slickGridEmail.addItem(to);
			}
		}
	}
	
	/**
	 * Saves the chosen email rows and reports errors, removals and saved rows, in that order.
	 */
	public void saveEmail(Long[] ids) throws Exception {
		new SlickGridCommand(slickGridEmail);
		SlickGridDAO<ContatoPessoaEmail, ContatoPessoaEmailTO> dao = new SlickGridDAO<ContatoPessoaEmail, ContatoPessoaEmailTO>(ContatoPessoaEmail.class, slickGridEmail);
		dao.save(ids);
		List<ContatoPessoaEmailTO> listTO = dao.getSavedSuccessList();
		List<ContatoPessoaEmailTO> removidos = dao.getDeletedSuccessList();
		contatoPessoaEmailListener.atualizaItemsError(slickGridEmail.getItensComErro());
		contatoPessoaEmailListener.atualizaItemsRemovidos(removidos);
		contatoPessoaEmailListener.atualizaItems(listTO);
	}
	
	public void cancelarEmail(Long[] ids) throws WSException {
		slickGridEmail.cancelar(ids, new SlickGridCancelCommand(contatoPessoaEmailListener));
	}
	
	/**
	 * Removes the row from the grid, then deletes the stored email inside a transaction. A missing
	 * row commits with nothing deleted.
	 */
	public void removerEmail(long id) throws WSException {
		slickGridEmail.remove(id);

		try {
			DAOFactory.getFactory().beginTransaction();
			
			IContatoPessoaEmailDAO dao = DAOFactory.getDao(ContatoPessoaEmail.class);
			ContatoPessoaEmail cpt = (ContatoPessoaEmail) dao.findByPk(id);
			if(cpt != null) {
				dao.remove(cpt);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();

			throw e;
		}
	}
	
	public IEventDelegator<IContatoPessoaTelefoneListener> getEventDelegatorTelefone(){
		return (IEventDelegator<IContatoPessoaTelefoneListener>) contatoPessoaListener;
	}
	
	public IEventDelegator<IContatoPessoaEmailListener> getEventDelegatorEmail(){
		return (IEventDelegator<IContatoPessoaEmailListener>) contatoPessoaEmailListener;
	}
	
	/**
	 * Throws a `LogicException` with the "contato.com.vinculo" message when at least one service
	 * record, agenda entry or trip link refers to the contact. For a service record, the OR
	 * restriction matches the contact either in its contact list or as its main contact.
	 */
	public void validaVinculoContato(Long idContato) throws Exception{
		//Validação de contato vinculado a um ou mais atendimentos
		IQueryBuilder qb = new QueryBuilder(Atendimento.class, IRestriction.OR);
		qb.field("atendimentoContatoPessoaList.contatoPessoa.idContatoPessoa", idContato);
		qb.field("contatoPessoa.idContatoPessoa", idContato);
		qb.setMaxResults(1);

		//Validação de contato vinculado a um ou mais agendas de contato / acompanhamento
		IQueryBuilder qbA = new QueryBuilder(AgendaContatoPessoa.class, IRestriction.OR);
		qbA.field("contatoPessoa.idContatoPessoa", idContato);
		qbA.setMaxResults(1);

		//Validação de contato vinculado a uma ou mais viagens (documentos)
		IQueryBuilder qbV = new QueryBuilder(ViagemVinculo.class, IRestriction.OR);
		qbV.field("contatoPessoa.idContatoPessoa", idContato);
		qbV.setMaxResults(1);
		
		if (qb.count().intValue()>0 || qbA.count().intValue()>0 || qbV.count().intValue()>0){
			throw new LogicException(AppMessages.get("contato.com.vinculo"));
		}
	}
	
	/**
	 * Always notifies the listener. The value is an empty string when there is no id, no row or no
	 * bytes; otherwise it is a base64 data URI labelled as JPEG.
	 */
	public void buscaImagemContato(Long idContato) throws Exception{
		IContatoPessoaImagemDAO imagemDAO = DAOFactory.getDao(ContatoPessoaImagem.class);
		ContatoPessoaImagem contatoImagem = null;
		String imagem = "";
		if (idContato != null) {
			contatoImagem = imagemDAO.getImagemContato(idContato);
		}
		if(contatoImagem != null){
			if(contatoImagem.getImagem() != null){
				imagem = "data:image/jpg;base64,"+Base64.encodeBase64String(contatoImagem.getImagem());
			}
		}
		listener.atualizaImagemContato(imagem);
	}
	
    public IEventDelegator<IContatoFacadeListener> getEventDelegator() {
        return (IEventDelegator<IContatoFacadeListener>) listener;
    }
    
    /**
     * Only sets the pending image; nothing is persisted until `gravarImagemContato` runs.
     */
    public void adicionarImagemContatoPessoa(byte[] imagem){
    	contatoImagem = imagem;
    }
    
    /**
     * Clearing the pending image makes the next `gravarImagemContato` delete the stored image.
     */
    public void limparImagem(){
    	contatoImagem = null;
    }
    
    public void populaImagemContato(Long idContato) throws RepositoryException, Exception{
    	contatoImagem = new ContatoPessoaImagemEntityRepository().getImagemContato(idContato);
    }
    
    /**
     * Reloads the contact's stored phones and emails and replaces both in-memory maps with keys
     * numbered 1 to n in list order. Keys held in `telefoneSelecionado` or `emailSelecionado` may
     * now point to different entries.
     */
    public void atualizarTelefoneEmail() throws DAOException, RepositoryException {
    	ContatoPessoa cp = new ContatoEntityRepository().buscaContato(this.contato.getPk());
    	Map<Integer, TelefoneVO> telefones = new HashMap<Integer, TelefoneVO>();
    	List<ContatoPessoaTelefone> ctList = cp.getContatoPessoaTelefoneList();
    	
    	if (ctList == null) {
    		ctList = new ArrayList<ContatoPessoaTelefone>(0);
    	}
    	
    	for (int i = 0; i < ctList.size(); i++) {
			ContatoPessoaTelefone ct = ctList.get(i);
			// Copia o tipo de telefone para uma nova instancia
			if(ct.getTipoTelefone() != null) {
				TipoTelefone tt = new TipoTelefone();
				tt.setIdTipoTelefone(ct.getTipoTelefone().getIdTipoTelefone());
				tt.setDescricao(ct.getTipoTelefone().getDescricao());
				tt.setCodigoERP(ct.getTipoTelefone().getCodigoERP());
				tt.setCodigo(ct.getTipoTelefone().getCodigo());
				ct.setTipoTelefone(tt);
			}
			telefones.put(i+1, TelefoneVO.createFrom(ct));
		}
    	
    	contato.setTelefone(telefones);
    	
    	Map<Integer, EmailVO> emails = new HashMap<Integer, EmailVO>();
    	List<ContatoPessoaEmail> ceList = cp.getContatoPessoaEmailList();
    	
    	if (ceList == null) {
    		ceList = new ArrayList<ContatoPessoaEmail>(0);
    	}
    	
    	for (int i = 0; i < ceList.size(); i++) {
			ContatoPessoaEmail ct = ceList.get(i);
			emails.put(i+1, EmailVO.createFrom(ct));
		}
    	
    	contato.setEmail(emails);
	}
    
    /**
     * Collects the names of the form fields whose entity is "tipoidentificacao_contatopessoa".
     */
    public List<String> getCamposDocumentos() throws Exception{
    	List<String> retorno = new ArrayList<String>();
    	for(CamposTO campoTO : this.getDadosContato().getDadosMap().values()) {
    		if(campoTO.getNomeEntidade().equals("tipoidentificacao_contatopessoa")) {
    			retorno.add(campoTO.getNomeCampo());    			
    		}
    	}
    	
    	return retorno;
    }
    
    /**
     * Returns false when no client exists with that id.
     */
    public boolean isClienteExportado(Long idParceiro) throws RepositoryException {
    	ClienteEntity cliente = new ClienteEntityRepository().getByPk(idParceiro.longValue());
    	
    	return cliente != null && cliente.isExportadoERP();
    }
    
    /**
     * Returns an empty string when no client exists with that id.
     */
    public String getNomeParceiro(Long idParceiro) throws RepositoryException {
    	ClienteEntity cliente = new ClienteEntityRepository().getByPk(idParceiro.longValue());
    	return cliente != null ? cliente.getNomeParceiro() : "";
    }
    
    /**
     * If a contact is already selected, its name is returned and `idContato` is ignored. Otherwise
     * the contact is loaded and also becomes the current contact.
     */
    public String getDescricaoContato(Long idContato) {

    	if (this.contato != null) {
        	return this.contato.getNome();      		
    	}else {
        	this.contato = this.getContato(idContato);
    		return this.contato.getNome();  
    	}

    }
    
    /**
     * Looks up the report registered under the anonymization position key.
     */
    private Long buscarIdRelatorioAnonimizacao() throws DAOException{
    	IRelatorioBISistemaDAO dao = DAOFactory.getDao(RelatorioBISistema.class);

		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_ENTIDADE_ANONIMIZACAO.getKey());
		
		return idRelatorio;
    }
    
    /**
     * Sends the anonymization report id to the listener so that the UI can open its dialog.
     */
    public void anonimizarDialog(Long idParceiro) throws DAOException {
    	Long idRelatorio = buscarIdRelatorioAnonimizacao();
		listener.anonimizarDialogRelatorio(idRelatorio);	
    }
    
    /**
     * Fetches the anonymizable field settings for the contact entity and its
     * identification-document entity, then groups them by entity name. A name with no settings
     * gives a null list, which the next method handles.
     */
    public void anonimizar(Long idContatoPessoa, Long idUsuarioAnonimizador ) throws DAOException, ValidationException {
    	IConfigDadoPessoalDAO cdpDAO = DAOFactory.getDao(ConfigDadoPessoal.class);
		IContatoPessoaDAO contatoDAO = DAOFactory.getDao(ContatoPessoa.class);
		IUsuarioDAO usuarioDAO = DAOFactory.getDao(Usuario.class);

		List<ConfigDadoPessoalTO> camposAnonimizaveis = cdpDAO.buscaCamposAnonimizaveisPorEntidades(ConfigDadoPessoalTO.class, 
																									 new String[] {EWsLGPDEntidade.CONTATOPESSOA.getNomeEntidade(), 
																									 			   EWsLGPDEntidade.TIPOIDENTIFICACAO_CONTATOPESSOA.getNomeEntidade()});
		Map<String, List<ConfigDadoPessoalTO>> camposPorEntidade = new HashMap<String, List<ConfigDadoPessoalTO>>();
		
		for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
			List<ConfigDadoPessoalTO> campos = camposPorEntidade.get(to.getNomeWsEntidade());
			if (campos == null) {
				campos = new ArrayList<ConfigDadoPessoalTO>();
				camposPorEntidade.put(to.getNomeWsEntidade(), campos);
			}
			campos.add(to);
		}
		
		ContatoPessoa contatoParaAnonimizar = (ContatoPessoa) contatoDAO.findByPk(idContatoPessoa);
		Usuario usuarioAnonimizador = (Usuario) usuarioDAO.findByPk(idUsuarioAnonimizador);
		// Stamps the contact with the current date, the time as "HH:mm:ss" and the acting user.
		// The explicit persist at the end of `anonimizarParceiroContatoPessoa` happens only when
		// at least one field is configured.
		Date data = new Date();
		contatoParaAnonimizar.setDataAnonimizacao(data);
		contatoParaAnonimizar.setHoraAnonimizacao(new SimpleDateFormat("HH:mm:ss").format(data));
		contatoParaAnonimizar.setUsuarioAnonimizacao(usuarioAnonimizador);
		anonimizarParceiroContatoPessoa(contatoParaAnonimizar, usuarioAnonimizador,
												  camposPorEntidade.get(EWsLGPDEntidade.CONTATOPESSOA.getNomeEntidade()),
												  camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_CONTATOPESSOA.getNomeEntidade()));
		// Dynamic-field answers are anonymized after the fixed fields.
		anonimizarCampoDinamico(contatoParaAnonimizar.getPK(), "CONTATO");
    }
    
    /**
     * Merges both settings lists, treating null as empty. Each setting is matched by field name
     * and overwrites the matching contact data; emails and phones are persisted one by one as they
     * change. With no settings nothing is written.
     */
    public void anonimizarParceiroContatoPessoa(ContatoPessoa contatoPessoa, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis, List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException{
		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>( ModelUtil.listOrEmptyList(camposAnonimizaveis) );
		campos.addAll( ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao) );
		
		if (!ModelUtil.listIsEmpty(campos)) {
			IContatoPessoaDAO contatoPessoaDAO = DAOFactory.getDao(ContatoPessoa.class);
			IContatoPessoaEmailDAO contatoPessoaEmailDAO = DAOFactory.getDao(ContatoPessoaEmail.class);
			IContatoPessoaTelefoneDAO contatoPessoaTelefoneDAO = DAOFactory.getDao(ContatoPessoaTelefone.class);
			for(ConfigDadoPessoalTO to :campos) {
				/*
				 * Anonimizar os campos desejados na ContatoPessoa
				 */
				if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.CARGO.getCampo())) {
					contatoPessoa.setCargo(StringUtil.getStringAnonimizada());
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.DATANASCIMENTO.getCampo())) {
					contatoPessoa.setDataNascimento(DateUtil.getDataAnonizada());
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.DEPARTAMENTO.getCampo())) {
					contatoPessoa.setDepartamento(StringUtil.getStringAnonimizada());
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.DOCUMENTOIDENTIFICACAO.getCampo())) {
					contatoPessoa.setDocumentoIdentificacao(null);	
					
				/*
				 * Anonimizar os emails desejados	
				 */
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.EMAIL.getCampo())) {					
					for(ContatoPessoaEmail email : contatoPessoa.getContatoPessoaEmailList()) {
						email.setEmail(StringUtil.getEmailAnonimizada());
						email.setObservacao(StringUtil.getStringAnonimizada());
						
						contatoPessoaEmailDAO.persist(email);
					}
					
				/*
				 * Anonimizar os campos desejados na ContatoPessoa
				 */	
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.NOME.getCampo())) {
					contatoPessoa.setNome(StringUtil.getStringAnonimizada());
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.OBSERVACAO.getCampo())) {
					contatoPessoa.setObservacao(StringUtil.getStringAnonimizada());
				
					
				}else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.TELEFONE.getCampo())) {
					for(ContatoPessoaTelefone telefone : contatoPessoa.getContatoPessoaTelefoneList()) {
						// The phone number and `operadora` replacements come from
						// `getNumeroAnonimizado` applied to the current values, while `observacao`
						// gets a generic anonymized string.
						telefone.setTelefone(StringUtil.getNumeroAnonimizado(telefone.getTelefone()));
						telefone.setOperadora(StringUtil.getNumeroAnonimizado(telefone.getOperadora()));
						telefone.setObservacao(StringUtil.getStringAnonimizada());
						contatoPessoaTelefoneDAO.persist(telefone);
					}
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.TIPOCONTATO.getCampo())) {
					// A configured replacement id points the contact at that contact type through
					// a reference holding only the primary key. Without one, the type is cleared.
					if(to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().longValue() != 0) {
						TipoContato entidade = new TipoContato();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
						contatoPessoa.setTipoContato(entidade);	
						
					}else {
						contatoPessoa.setTipoContato(null);
					}
					
					
				/*
				 * Anonimizar os campos presentes na lista de documentos
				 */
				}else if(to.getNomeWsEntidadeCampo().equals(EWsLGPDTipoIdentificacao_ContatoPessoaCampo.CPF.getCampo())) {
					contatoPessoa.setDocumentoIdentificacao(null);	
				}
			}
			
			// A single persist after the loop saves all changes to the contact's own fields.
			contatoPessoaDAO.persist(contatoPessoa);
		}
		
    }
    
    /**
     * The settings are fetched for the literal context "CONTATO" and keyed by field name. Only
     * answers whose field key has a setting are changed.
     */
    public void anonimizarCampoDinamico(Long id, String contexto) throws DAOException, ValidationException{
    	IConfigDadoPessoalDAO cdpDAO = DAOFactory.getDao(ConfigDadoPessoal.class);
    	ICampoRespostaDAO respostaDAO = DAOFactory.getDao(CampoResposta.class);
    	List<ConfigDadoPessoalTO> camposAnonimizaveis = cdpDAO.buscaCamposAnonimizaveisParaCamposDinamicos(ConfigDadoPessoalTO.class, "CONTATO");
    	
		Map<String, ConfigDadoPessoalTO> configPorChave = new HashMap<String, ConfigDadoPessoalTO>();
		for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
			configPorChave.put(to.getNomeCampo(), to);
		}
		
		List<CampoResposta> respostas = CampoRespostaQueryBuilder.and().contatoPessoa(id).getLista();
		
		for (CampoResposta resposta : respostas) {
			Campo campo = resposta.getCampo();
			CampoTipo tipo = campo.getCampoTipo();
			String sglCampoTipo = tipo.getSglCampoTipo();
			String chave = campo.getChave();
			if (configPorChave.containsKey(chave)) {
				boolean deletar = false;
				// "TXT" and "TXA" answers are anonymized from their current text. "RDB", "CBO" and
				// "PESENT" answers are deleted. "DTP" becomes the anonymized date plus one day as
				// dd/MM/yyyy. "NBF" becomes the field minimum, or "0" without one. "TMP" becomes
				// "00:00". Any other type is persisted unchanged.
				if(sglCampoTipo.equals("TXT")) {
					resposta.setResposta(StringUtil.getStringAnonimizada(resposta.getResposta()));	
				}else if(sglCampoTipo.equals("TXA")) {
					resposta.setResposta(StringUtil.getStringAnonimizada(resposta.getResposta()));
				}else if(sglCampoTipo.equals("RDB")) {
					deletar = true;
				}else if(sglCampoTipo.equals("CBO")) {
					deletar = true;
				}else if(sglCampoTipo.equals("DTP")) {
					resposta.setResposta(new SimpleDateFormat("dd/MM/yyyy").format(DateUtil.add(DateUtil.getDataAnonizada(), 1)));
				}else if(sglCampoTipo.equals("NBF")) {
					if(campo.getValorMin() != null) {
						resposta.setResposta(campo.getValorMin().toString());
					}else {
						resposta.setResposta("0");
					}
				}else if(sglCampoTipo.equals("PESENT")) {
					deletar = true;
				}else if(sglCampoTipo.equals("TMP")) {
					resposta.setResposta("00:00");
				}
				
				if(deletar) {
					respostaDAO.remove(resposta);
				}else {
					respostaDAO.persist(resposta);					
				}
			}
		}
    	
    }


	/**
	 * The user set here is the one recorded by the access logger in `alteraContato` and
	 * `getContato(Long)`.
	 */
	public void setUsuarioLogado(Usuario usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	/**
	 * Looks the logger service up again on every call instead of caching it.
	 */
	private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService(){
		return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
	}

	
}
