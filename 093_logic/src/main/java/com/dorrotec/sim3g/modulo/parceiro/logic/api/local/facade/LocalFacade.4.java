package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoEmailDAO;
import com.dorrotec.sim3g.dao.api.ITipoTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PropriedadeRuralValidation;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeEmail;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LocalFacade implements ILocalFacade {

	private int			emailSelecionado;
	private int			telefoneSelecionado;
	private boolean		isExceptionTelefone	= false;

	private LocalAggregate local;

	private ILocalFacadeListener listener;

	private Usuario usuarioLogado;

	public void setExceptionTelefoneDuplicado(boolean isExceptionTelefone) {
		this.isExceptionTelefone = isExceptionTelefone;
	}

	/**
	 * The comparison is exact and case-sensitive against each stored TO's toString(). A null phone
	 * in the TO throws NullPointerException.
	 */
	private boolean isTelefoneCadastrado(TelefoneTO to) {
		Map<Integer, TelefoneVO> telefones = this.local.getTelefones();
		Collection<TelefoneVO> values = telefones.values();
		for (TelefoneVO telefoneVO : values) {
			if (to.getTelefone().compareTo(telefoneVO.getTelefoneTO().toString()) == 0) {
				return true;
			}
		}
		return false;
	}

	private EmailVO getEmailVO(EmailTO to) throws Exception {
		EmailVO vo = null;
		ITipoEmailDAO tedao = (ITipoEmailDAO) DAOFactory
				.getDao(TipoEmail.class);
		IAmbienteService servico = (IAmbienteService) ServiceManager.get(IAmbienteService.class);
		// converte o boolean para um byte
		byte padrao = to.isPadrao() ? (byte) 1 : (byte) 0;

		// A null, empty or "0" key, or an aggregate with no e-mails, means a new e-mail. Otherwise
		// the key must be numeric, since parseInt throws on anything else.
		if (to.getChave() != null && !to.getChave().equals("0")
				&& !to.getChave().isEmpty() && this.local.getEmails() != null
				&& this.local.getEmails().size() > 0) {

			int key = Integer.parseInt(to.getChave());

			vo = (EmailVO) this.local.getEmails().get(key);

			// adiciona as alterações
			vo = vo.alterarEmail(to.getEmail()).alteraIdnPadrao(padrao);

			// The type of an existing e-mail changes only under Hibernate and when the TO carries
			// a type id. Otherwise the previous type is kept.
			if (servico.isHibernate() && to.getTipoEmail() != null
					&& to.getTipoEmail().getId() != null) {
				TipoEmail te = tedao.buscaTipoEmail(to.getTipoEmail()
						.getIdLong());
				vo = vo.alterarTipoEmail(te);
			}
			vo = vo.alterarObservacao(to.getObservacao());
		} else {
			// crie um email vo
			TipoEmail tipoEmail;
			// With no type, or a type id of 0, the DAO's default e-mail type is used.
			if (to.getTipoEmail() != null && to.getTipoEmail().getIdLong() != 0) {
				tipoEmail = (TipoEmail) tedao.findByPk(to.getTipoEmail()
						.getIdLong());
			} else {
				tipoEmail = tedao.buscaTipoEmailPadrao();
			}
			vo = new EmailVO(to.getPk(), to.getEmail(), to.getObservacao(),
					padrao, tipoEmail, to.getCodigoERP(),to.getObservacaoIntegracao(),to.getIdnExportadoERP());
		}

		return vo;
	}


	private TelefoneVO getTelefoneVO(TelefoneTO to) throws Exception {
		TelefoneVO vo = null;
		ITipoTelefoneDAO ttdao = (ITipoTelefoneDAO) DAOFactory
				.getDao(TipoTelefone.class);
		IAmbienteService servico = (IAmbienteService) ServiceManager.get(IAmbienteService.class);
		try {

			// converte o boolean para um byte
			byte padrao = to.isIdnPadrao() ? (byte) 1 : (byte) 0;
			byte idnExportadoErp = to.isIdnExportadoErp() ? (byte) 1: (byte) 0;
			
			TipoTelefone tipotelefone = null;
			int keyTel = 0;
			// The key is parsed before the branch so containsKey can test it. A key that is absent
			// from the map falls through and builds a new phone, not an edit.
			if(to.getChave()!=null && !to.getChave().isEmpty()){
				keyTel  = Integer.parseInt(to.getChave());
			}
			if (to.getChave() != null && !to.getChave().equals("0")
					&& !to.getChave().isEmpty() && this.local.getTelefones().containsKey(keyTel)
					&& this.local.getTelefones() != null
					&& this.local.getTelefones().size() > 0) {

				int key = Integer.parseInt(to.getChave());

				// recupera o valor que está na chave indicada
				 vo = (TelefoneVO) this.local.getTelefones().get(key);

				// adiciona as alterações no telefone correspondente
				vo = vo.alterarTelefone(to.getTelefone()).alteraIdnPadrao(padrao);
				if (to.getPk() != null) {
					vo = vo.alterarPk(to.getPk());
				}

				if (servico.isHibernate() && to.getTipoTelefone() != null
						&& to.getTipoTelefone().getId() != null) {
					TipoTelefone tt = ttdao.buscaTipoTelefone(to
							.getTipoTelefone().getIdLong());
					vo = vo.alterarTipoTelefone(tt);
				}

				if (to.getOperadora() != null) {
					vo = vo.alterarOperadora(to.getOperadora());
				}

			} else {

				if (to.getTipoTelefone() != null && to.getTipoTelefone().getId() != null) {
					tipotelefone = (TipoTelefone) DAOFactory.getDao(TipoTelefone.class)
							.findByPk(to.getTipoTelefone().getIdLong());
				}
				
				// crie um Telefone vo
				vo = new TelefoneVO(to.getOperadora(),
						to.getTelefone(), padrao, idnExportadoErp,
						to.getObservacao(), tipotelefone);
				if (to.getPk() != null) {
					vo = vo.alterarPk(to.getPk());
				}
				if (to.getCodigoERP() != null) {
					vo = vo.alterarCodigoERP(to.getCodigoERP());
				}
				if (to.getObservacarIntegracao() != null) {
					vo = vo.alterarObservacaoIntegracao(to.getObservacarIntegracao());
				}
			}
		} catch (DAOException e) {
			throw new Exception(e);
		}
		return vo;
	}



	private List<TableTO> getTelefones(Map<Integer, TelefoneVO> telefones) {
		List<TableTO> telefonesList = new ArrayList<TableTO>(
				0);
		// Row order follows the map's key order. The key becomes the row id, and a missing phone
		// type becomes an empty ComboTO so that column is never null.
		for (Integer i : telefones.keySet()) {
			TelefoneVO vo = telefones.get(i);
			telefonesList.add(new TableTO(String.valueOf(i), new Object[] {
					vo.getTelefone(), vo.getIdnPadrao(), vo.getOperadora(),
					vo.getObservacao(),
					vo.getTipoTelefone() != null ? vo.getTipoTelefone()
							: new ComboTO() }));
		}
		return telefonesList;
	}



	public List<TableTO> getDadosIniciaisCadastroTelefone() {
		return getTelefones(this.local.getTelefones());
	}

	public void removeTelefone() throws Exception {
		// 0 means no phone is selected.
		if (this.telefoneSelecionado == 0) {
			throw new LogicException(
					"standard.local.nenhum.telefone.selecionado");
		}

		// The duplicate-phone flag is reset on every removal.
		isExceptionTelefone = false;

		TelefoneVO vo = this.local.getTelefone(telefoneSelecionado);
		if (vo != null) {
			this.local.removeTelefone(telefoneSelecionado);
			this.listener.atualizaTelefones(getTelefones(this.local.getTelefones()));
			// Removing the default phone tells the listener and promotes another phone, so the
			// list keeps a default while any phone remains.
			if (vo.getIdnPadrao() == 1) {
				this.listener.removerTelefonePadrao();
				atualizaTelefonePadrao();
			}
		}
	}

	// marca o último telefone da lista como padrão
	private void atualizaTelefonePadrao() {
		Map<Integer, TelefoneVO> telefones = this.local.getTelefones();
		if (telefones.size() > 0) {
			int lastPhonekey = 0;
			for (Map.Entry<Integer, TelefoneVO> entry : telefones.entrySet()) {
				lastPhonekey = entry.getKey();
			}

			TelefoneVO voPadrao = telefones.get(lastPhonekey).alteraIdnPadrao((byte)1);
			this.local.adicionaTelefone(lastPhonekey, voPadrao);
		}


	}

	/**
	 * Each type is reloaded by id to build the combo column. On a DAOException the trace is
	 * printed and only the rows built so far are returned.
	 */
	private List<TableTO> getEmails(Map<Integer, EmailVO> emails) {
		List<TableTO> retorno = new ArrayList<TableTO>(
				0);
		try {
			for (Integer index : emails.keySet()) {
				EmailVO vo = emails.get(index);

				ComboTO tipoEmailTO = new ComboTO();
				TipoEmail tipoEmail;
				if (vo.getTipoEmail() != null) {
					tipoEmail = (TipoEmail) DAOFactory.getDao(
							TipoEmail.class).findByPk(
							vo.getTipoEmail().getIdTipoEmail());
					tipoEmailTO = new ComboTO(tipoEmail.getIdTipoEmail(),
							tipoEmail.getDescricao());
				}

				retorno.add(new TableTO(String.valueOf(index),
						new Object[] { vo.getEmail(), vo.getIdnPadrao(),
								vo.getObservacao(), tipoEmailTO }));

			}
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return retorno;
	}



	public List<TableTO> getDadosIniciaisCadastroEmail() {
		return getEmails(this.local.getEmails());
	}

	/**
	 * A non-numeric or null key throws NumberFormatException. An unknown key yields a blank TO
	 * that still carries the selected key.
	 */
	public void alteraEmailSelecionado(String chave) throws Exception {
		this.emailSelecionado = Integer.valueOf(chave);
		EmailVO email = this.local.getEmail(this.emailSelecionado);
		EmailTO to = (email == null ? new EmailVO(null, null, (byte) 0,
				(TipoEmail) null) : email).getEmailTO();

		to.setChave(String.valueOf(this.emailSelecionado));
		this.listener.atualizaEmail(to);
	}

	/**
	 * Every e-mail flagged as default (idnPadrao 1) is removed, not just the first.
	 */
	public void removerEmailPadrao() throws Exception {

		Map<Integer, EmailVO> emails = this.local.getEmails();

		for (Map.Entry<Integer, EmailVO> entry : emails.entrySet()) {
			EmailVO emailVO = entry.getValue();
			if (emailVO.getIdnPadrao() == 1) {
				this.local.removeEmail(entry.getKey());
			}
		}

	}

	/**
	 * The TO comes from the current selection, not from the argument.
	 */
	public EmailTO getEmailLocalTO(String id) {
		EmailVO email = this.local.getEmail(this.emailSelecionado);
		EmailTO to = (email == null ? new EmailVO(null, null, (byte) 0,
				(TipoEmail) null) : email).getEmailTO();
		to.setChave(String.valueOf(this.emailSelecionado));
		return to;
	}

	/**
	 * An unknown id yields a blank TO whose chave is the given id.
	 */
	public EmailTO getEmailLocalPeloId(String id) {
		int idEmail = Integer.parseInt(id);
		EmailVO email = this.local.getEmail(idEmail);
		EmailTO to = (email == null ? new EmailVO(null, null, (byte) 0)
				: email).getEmailTO();
		to.setChave(id);
		return to;
	}

	public void validaEmail(EmailTO to) throws Exception {
		new EntityValidatorTemplate() {

			@Override
			protected void configure(Object obj) {
				EmailTO to = (EmailTO) obj;
				get("local_email").add(new NotNullValidator())
						.add(new NotEmptyStringValidator())
						.add(new EmailValidator()).value(to.getEmail());
			}
		}.isValid(to);
	}

	/**
	 * Adding a new e-mail (no selection) checks the count it would reach against the configured
	 * maximum, which defaults to 1000. With 1000 stored, 1001 is validated and rejected. The
	 * stored key then becomes the selection.
	 */
	public void adicionaEmail(EmailTO to) throws Exception {
		IGetParam getParam = (IGetParam) ServiceManager.get(IGetParam.class);

		final int emailMaximo = getParam.getInt(
				ConfigParametros.SIM3G_PARCEIRO_LOCAL_EMAIL_QUANTIDADEMAXIMA, 1000);
		final int quantidadeEmail = this.local.getEmails().size() + 1;


		if (this.emailSelecionado == 0) {
				new EntityValidatorTemplate() {

						@Override
						protected void configure(Object obj) {
							get("local_email").add(new ValidarQuantidadeEmail().max(emailMaximo))
									.value(quantidadeEmail);
						}
					}.isValid(null);
		}

		// e-mail em branco é tratado como ausente
		if (to.getEmail() != null && to.getEmail().trim().length() == 0) {
			to.setEmail(null);
		}
		EmailVO vo = getEmailVO(to);

		// The stored address may be at most 80 characters.
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				EmailVO vo = (EmailVO) obj;
				get("local_email").add(new NotNullValidator())
						.add(new LengthValidator().max(80))
						.value(vo.getEmail());
			}
		}.isValid(vo);

		int chave = this.local.getProximaChaveEmail();
		this.local.adicionaEmail(chave, vo);
		this.emailSelecionado = chave;
		this.listener.atualizaEmails(getEmails(this.local.getEmails()));
		// The listener's default e-mail is refreshed only when the aggregate reports one.
		if(this.local.getEmail()!=null){
			this.listener.atualizaEmailPadrao(this.local.getEmail());
		}
	}

	public void removeEmail() throws Exception {
		// 0 means no e-mail is selected.
		if (this.emailSelecionado == 0) {
			throw new LogicException(
					"standard.local.nenhum.email.selecionado");
		}

		EmailVO vo = this.local.getEmail(this.emailSelecionado);
		if (vo != null) {
			this.local.removeEmail(this.emailSelecionado);
			this.listener.atualizaEmails(getEmails(this.local.getEmails()));
			// Unlike phones, removing the default e-mail does not choose a new default.
			if (vo.getIdnPadrao() == 1) {
				this.listener.removerEmailPadrao();
			}
		}
	}

	public void alteraUsuario(String idUsuario) {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		this.local.setUsuario(usuario);
	}

	/**
	 * For a partner of person type "PF", the access is logged under the LGPD partner entity for
	 * the logged user before the client is set. Nothing is logged when no partner is found.
	 */
	public void alteraCliente(String idCliente) throws Exception {
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);

		Parceiro p = (Parceiro) ParceiroQueryBuilder.
				and().
					parceiro(cliente.longValue()).
				getUniqueResult(false, true, false);

		if (p != null && p.getSglTipoPessoa().equals("PF")) {
			this.getDadoPessoalAcessoLoggerService().
				gravarAcessoLog(usuarioLogado, EWsLGPDEntidade.PARCEIRO.getNomeEntidade(), Long.valueOf(cliente.longValue()));
		}

		this.local.setCliente(cliente);
	}


	/**
	 * A null id clears all types. Otherwise the types are replaced by the single entity found.
	 */
	public void alteraTipoLocal(String id) throws Exception {

		try {
			if (id == null) {
				this.local.removeTodosTipoLocais();
			} else {
				Identity<TipoLocalEntity> tipoLocal = Identity.createFrom(id);
				TipoLocalEntity entity = new TipoLocalEntityRepository()
						.get(tipoLocal);

				this.local.removeTodosTipoLocais();
				this.local.adicionaTipoLocal(entity);
			}

			this.listener.atualizaTipoLocais(getTipoLocais());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void alteraTipologia(String id) throws Exception {

		try {
			if (id == null) {
				this.local.removeTodasTipologias();
			} else {
				Identity<TipologiaEntity> tipologia = Identity.createFrom(id);

				TipologiaEntity entity = new TipologiaEntityRepository().get(tipologia);

				this.local.removeTodasTipologias();
				this.local.adicionaTipologia(entity);
			}

			this.listener.atualizaTipologias(getTipologias());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Same replace-or-clear rule as the other single-choice setters, but the listener is not
	 * notified here.
	 */
	public void alteraRegiao(String id) throws Exception {
		try {
			if (id == null) {
				this.local.removeTodasRegioes();
			} else {
				Identity<RegiaoEntity> regiao = Identity.createFrom(id);
				RegiaoEntity entity = (RegiaoEntity) new RegiaoEntityRepository().get(regiao);
				this.local.removeTodasRegioes();
				this.local.adicionaRegiao(entity);
			}


		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void alteraSegmento(String id) throws Exception {

		try {
			if (id == null) {
				this.local.removeTodosSegmentos();
			} else {
				Identity<SegmentoEntity> segmento = Identity.createFrom(id);
				SegmentoEntity entity = new SegmentoEntityRepository().get(segmento);

				this.local.removeTodosSegmentos();
				this.local.adicionaSegmento(entity);
			}

			this.listener.atualizaSegmentos(getSegmentos());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void removeTodosTipoLocais() {
		this.local.removeTodosTipoLocais();
	}

	public void adicionaRemoveTipoLocal(String id) throws Exception {

		try {
			Identity<TipoLocalEntity> tipoLocal = Identity.createFrom(id);
			TipoLocalEntity entity = new TipoLocalEntityRepository()
					.get(tipoLocal);

			// This toggles the type: present means removed, absent means added. The id is narrowed
			// to int, so ids above Integer.MAX_VALUE wrap.
			if (this.local.getTipoLocal((int) entity.getId().longValue()) != null) {
				this.local.removeTipoLocal(entity);
			} else {
				this.local.adicionaTipoLocal(entity);
			}

			this.listener.atualizaTipoLocais(getTipoLocais());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * The chave of the local TO must parse as a long. The persisted record loaded from it is what
	 * the rural-property rule checks.
	 */
	public void validaDadosTipoLocal(DadosCadastroTO dados) throws Exception {

		long idLocal = Long.parseLong(this.getLocalTO().getChave());

		Local localDados = (Local) DAOFactory.getDao(
				Local.class).findByPk(idLocal);

		final CamposTO tipoLocal = dados.getDado("local", "tipolocal");

		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				CamposTO tipoLocal = (CamposTO) obj;
				get("local_tipolocal").add(new NotNullValidator())
						.add(new NotListEmpityValidator())
						.value(tipoLocal.getValue());
			}
		}.isValid(tipoLocal);

		// This runs only after the type list has passed the not-null and not-empty check, so that
		// error is reported first.
		new EntityValidatorTemplate() {
			@Override
			protected void configure(Object obj) {
				get("local_tipolocal").add(new PropriedadeRuralValidation())
						.value(localDados);
			}
		}.isValid(null);
	}

	public void adicionaRemoveTipologia(String id) throws Exception {

		try {
			Identity<TipologiaEntity> tipologia = Identity.createFrom(id);

			TipologiaEntity entity = new TipologiaEntityRepository().get(tipologia);

			if (this.local.getTipologia((int) entity.getId().longValue()) != null) {
				this.local.removeTipologia(entity);
			} else {
				this.local.adicionaTipologia(entity);
			}

			this.listener.atualizaTipologias(getTipologias());

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Toggles the region like the other add/remove methods, without notifying the listener.
	 */
	public void adicionaRemoveRegiao(String id) throws Exception {
		try {
			Identity<RegiaoEntity> regiao = Identity.createFrom(id);
			RegiaoEntity entity = (RegiaoEntity) new RegiaoEntityRepository().get(regiao);
			if (this.local.getRegiao((int) entity.getId().longValue()) != null) {
				this.local.removeRegiao(entity);
			} else {
				this.local.adicionaRegiao(entity);
			}


		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * The previous branch is always cleared first, so a null or empty value leaves none.
	 */
	@Override
	public void alteraFilial(String filial) throws RepositoryException {
		this.local.removeTodasFiliais();
		if (filial == null || "".equals(filial)) {
			return;
		}

		Identity<FilialEntity> idFilial = Identity.createFrom(filial);
		FilialEntity entity = new FilialEntityRepository().get(idFilial);
		this.local.adicionarFilial(entity);
	}

	@Override
	public void alteraProfissional(String profissional)
			throws RepositoryException {
		this.local.removeTodosProfissionais();
		if (profissional == null || "".equals(profissional)) {
			return;
		}

		Identity<UsuarioEntity> idProfissional = Identity.createFrom(profissional);
		this.local.adicionarProfissional(idProfissional);
	}

	@Override
	public void alteraTabelaPreco(String tabelaPreco) throws Exception {
		this.local.removeTodasTabelasPreco();
		if (tabelaPreco == null || "".equals(tabelaPreco)) {
			return;
		}
		// A non-numeric value throws NumberFormatException after the old tables are already
		// cleared.
		this.local.alteraTabelaPreco(new Long(tabelaPreco));
	}

	@Override
	public void alteraCondicaoPagamento(String condicaoPagamento)
			throws Exception {
		this.local.removeTodasCondicoesPagamento();
		if (condicaoPagamento == null || "".equals(condicaoPagamento)) {
			return;
		}

		this.local.adicionaCondicaoPagamento(condicaoPagamento);
	}

	@Override
	public void alteraTipoCobranca(String tipoCobranca) throws Exception {
		this.local.removeTodasTiposCobranca();
		if (tipoCobranca == null || "".equals(tipoCobranca)) {
			return;
		}

		this.local.alteraTipoCobrancao(tipoCobranca);
	}

}
