package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model.ParceiroRotaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model.ParceiroRotaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia.TipoReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia.TipoReferenciaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosReferencia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeTelefone;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stateful facade for editing one local. It keeps the aggregate, the selected phone key and a
 * pending partner route between calls, so each instance must serve a single editing session.
 */
public class LocalFacade implements ILocalFacade {

	private ICamposDinamicosFacade camposDinamicosLogic;
	private int telefoneSelecionado;
	private ParceiroRotaTO parceiroRotaTO = null;
	private boolean isExceptionTelefone = false;
	private LocalAggregate local;
	private ILocalFacadeListener listener;
	private IContatoFacade facadeContato;

	/**
	 * Cached by entity name only. Once a name is cached, both getEntidadeTO overloads return that
	 * entry, and the documento argument is not consulted again.
	 */
	Map<String, ConfigEntidadeTO> cacheConfigEntity;

	@ControleAcessoHorarioLaboral
	public void gravaLocal(DadosCadastroTO dados) throws Exception {
		IdentificacaoEntityRepository repositoryId = new IdentificacaoEntityRepository();
		IdentificacaoEntity id = repositoryId.getIdentificaoPadraoEntidade("local");
		if (id != null) {
			local.setTipoIdentificacao(id.getId());
		}
		alterarDadosLocal(local, dados);
		LocalAggregateRepository repository = new LocalAggregateRepository();
		repository.add(local);

		if (local.getComponenteComissao() != null) {
			local.getComponenteComissao().gravaComissoes(local);
		}

		// The client's locals are reloaded after the save. If the saved local is missing from that
		// list, it is appended so the listener always receives it.
		List<TableTO> localCliente = getLocalCliente(local.getCliente().toString(), false);
		boolean exists = false;
		for (TableTO to : localCliente) {
			if (to.getId().equals(local.getId().toString())) {
				exists = true;
				break;
			}
		}

		if (!exists) {
			localCliente.addAll(getLocaisCliente(Arrays.asList(local)));
		}

		// Runs after repository.add so the local id exists before it is set as origin of the
		// dynamic fields.
		if (camposDinamicosLogic != null) {
			camposDinamicosLogic.setIdLocalOrigem(local.getId().longValue());
			camposDinamicosLogic.save();
		}

		listener.atualizaLocais(localCliente);
	}

	@ControleAcessoHorarioLaboral
	public void gravaLocalSemOpCadastro(DadosCadastroTO dados) throws Exception {

		IdentificacaoEntityRepository repositoryId = new IdentificacaoEntityRepository();
		IdentificacaoEntity identificacaoEntity = repositoryId.getIdentificaoPadraoEntidade("local");
		if (identificacaoEntity != null) {
			local.setTipoIdentificacao(identificacaoEntity.getId());
		}
		LocalAggregateRepository repository = new LocalAggregateRepository();
		repository.add(local);

		if (local.getComponenteComissao() != null) {
			local.getComponenteComissao().gravaComissoes(local);
		}

		List<TableTO> localCliente = getLocalCliente(local.getCliente().toString(), false);
		boolean exists = false;
		for (TableTO to : localCliente) {
			if (to.getId().equals(local.getId().toString())) {
				exists = true;
				break;
			}
		}

		if (!exists) {
			localCliente.addAll(getLocaisCliente(Arrays.asList(local)));
		}

		listener.atualizaLocais(localCliente);

	}

	@ControleAcessoHorarioLaboral
	public void gravaOperacaoCadastro() throws RepositoryException, DAOException {
		// Needs local to already hold its id, so call this after gravaLocalSemOpCadastro.
		if (camposDinamicosLogic != null) {
			camposDinamicosLogic.setIdLocalOrigem(local.getId().longValue());
			camposDinamicosLogic.save();
		}
	}

	@Override
	public void atualizaLocal(DadosCadastroTO dados) throws LogicException {
		local.toLocalAggregate(dados);

	}

	@Override
	public ConfigEntidadeTO getEntidadeTO(String nomeEntidade) throws LogicException {
		try {
			ConfigEntidadeTO to = null;
			if (cacheConfigEntity.containsKey(nomeEntidade)) {
				to = cacheConfigEntity.get(nomeEntidade);
			} else {
				ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
				to = entidadeRepository.getEntidadeComDocumentoPadrao(nomeEntidade).getConfigEntidadeTO();
				// Fills a null name so the cached TO always carries the name it is cached under.
				if (to.getNomeEntidade() == null) {
					to.setNomeEntidade(nomeEntidade);
				}
				cacheConfigEntity.put(nomeEntidade, to);
			}
			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public ConfigEntidadeTO getEntidadeTO(String nomeEntidade, String documento) throws LogicException {
		try {
			ConfigEntidadeTO to = null;
			if (cacheConfigEntity.containsKey(nomeEntidade)) {
				to = cacheConfigEntity.get(nomeEntidade);
			} else {
				ConfigEntidadeEntityRepository entidadeRepository = new ConfigEntidadeEntityRepository();
				to = entidadeRepository.getEntidadeComDocumento(nomeEntidade, documento).getConfigEntidadeTO();
				if (to.getNomeEntidade() == null) {
					to.setNomeEntidade(nomeEntidade);
				}
				cacheConfigEntity.put(nomeEntidade, to);
			}

			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void adicionaParceiroRota(ParceiroRotaTO dados) throws Exception {
		parceiroRotaTO = dados;
	}

	public ParceiroRotaTO getDadosParceiroRota() {
		return parceiroRotaTO;
	}

	@Override
	public void gravarParceiroRota(Long idParceiro, Long idLocal) throws Exception {
		ParceiroRotaEntityRepository repository = new ParceiroRotaEntityRepository();
		parceiroRotaTO.setIdLocal(idLocal);
		parceiroRotaTO.setIdParceiro(idParceiro);
		Identity<ParceiroRotaEntity> idParceiroRota = Identity.createFrom(parceiroRotaTO.getIdParceiroRota());
		ParceiroRotaEntity entity = null;
		// An id of 0 means a route that was never saved, so no lookup is made.
		if (idParceiroRota.longValue() != 0L) {
			entity = repository.get(idParceiroRota);
		}
		// A new entity or an unknown id gets a generated key. The key is written to the TO before
		// toEntity and before the listener sees it.
		if (entity == null) {
			entity = new ParceiroRotaEntity();
			long pk = ModelUtil.generateId(ParceiroRota.class);
			parceiroRotaTO.setIdParceiroRota(pk);
		}
		entity.toEntity(parceiroRotaTO);

		repository.add(entity);

		listener.atualizaItemParceiroRota(parceiroRotaTO);
	}

	@Override
	public ParceiroRotaTO getParceiroRota(Long idParceiro) throws Exception {
		ParceiroRotaEntityRepository repository = new ParceiroRotaEntityRepository();
		return repository.buscarParceiroRota(idParceiro, getIdLocal());
	}

	public void adicionaReferencia(DadosCadastroTO dados, String referencia) throws Exception {
		removeMascaras(dados);
		new ValidaDadosObrigatoriosReferencia().isValid(dados);

		ReferenciaEntity entity;
		int chave;

		// A null key creates a new reference under the next free key. Otherwise the existing entry
		// under that numeric key is edited. Integer.valueOf throws on non-numeric text.
		if (referencia == null) {
			entity = new ReferenciaEntityFactory().createNew();
			chave = local.getPromixaChaveReferencia();
		} else {
			chave = Integer.valueOf(referencia);
			entity = local.getReferencia(chave);
		}

		entity.toReferenciaEntity(dados);
		new ValidarDadosReferenciaEntity().isValid(entity);
		local.adicionaReferencia(chave, entity);

		listener.atualizaReferencias(getReferencias());

		TipoReferenciaEntity tipoReferencia = null;
		// A failed type lookup is only printed. The row is still sent with an empty type
		// description.
		try {
			if (entity.getTipoReferencia() != null)
				tipoReferencia = new TipoReferenciaEntityRepository()
						.getByPk(entity.getTipoReferencia().longValue());
		} catch (RepositoryException e) {
			e.printStackTrace();
		}
		TableTO newReferencia = new TableTO(String.valueOf(chave),
				entity.getDescricao(),
				entity.getTelefone(),
				entity.getEmail(),
				entity.getObservacao(),
				tipoReferencia == null ? "" : tipoReferencia.getDescricao(),
				entity.getResponsavel(),
				entity.getDescricaoTipoReferencia());
		listener.atualizaReferencia(newReferencia);
	}

	public void removeReferencia(String referencia) throws Exception {
		// No selection is reported as a LogicException carrying the message key.
		if (referencia == null) {
			throw new LogicException("standard.local.nenhuma.referencia.selecionada");
		}

		local.removeReferencia(Integer.valueOf(referencia));

		listener.atualizaReferencias(getReferencias());
	}

	public void adicionaContato(DadosCadastroTO dados, String contato) throws Exception {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		final int contatoMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_CONTATO_QUANTIDADEMAXIMA,
				1000);
		// Counts the contact being added. With a maximum of 1000 and 1000 stored, 1001 fails
		// validation.
		final int quantidadeContato = local.getContatos().size() + 1;

		// The limit applies only to new contacts. Edits pass a key and skip it.
		if (contato == null) {
			new EntityValidatorTemplate() {
				protected void configure(Object obj) {
					get("local_contato").add(new ValidarQuantidadeContato().max(contatoMaximo)).value(quantidadeContato);
				}
			}.isValid(null);
		}

		removeMascaras(dados);
		new ValidaDadosObrigatoriosContato().isValid(dados);
		int chave;
		// This key is used only for the row sent to the listener. The aggregate stores the contact
		// under its pk below.
		if (contato == null) {
			chave = local.getProximaChaveContato();
		} else {
			chave = Integer.valueOf(contato);
		}
		// Reuses the contact open in the contact facade. When there is none, a new one is created
		// and registered there so later calls share it.
		ContatoEntity entity = (ContatoEntity) facadeContato.getContato();
		if (entity == null) {
			entity = new ContatoEntityFactory().createNew();
			facadeContato.alteraContato(entity);
		}

		IdentificacaoEntityRepository repository = new IdentificacaoEntityRepository();
		entity.toContatoEntity(dados);
		entity.setCliente(local.getCliente());
		// Every save marks the contact as not exported.
		entity.setIdnExportadoErp((byte) 0);
		IdentificacaoEntity identificacaoEntity = repository.getIdentificaoPadraoEntidade("contato");
		if (identificacaoEntity != null) {
			entity.setIdentificacao(identificacaoEntity.getId());
		}
		new ValidarDadosContatoEntity().isValid(entity);
		entity.setCliente(local.getCliente());
		// The local id is linked only once the local has been persisted with a non-zero id.
		if (local.getId() != null && local.getId().longValue() != 0L) {
			entity.setLocal(local.getId());
		}
		ContatoEntityRepository contatoEntityRepository = new ContatoEntityRepository();
		contatoEntityRepository.add(entity);
		// Runs after add so the dynamic component receives the stored pk.
		facadeContato.gravaDadosDinamicComponent(entity.getPk());
		local.adicionaContato((int) entity.getPk(), entity);

		listener.atualizaContatos(getContatos());
		TipoContatoEntity tipoContato = null;
		try {
			if (entity.getTipoContato() != null)
				tipoContato = new TipoContatoEntityRepository()
						.getByPk(entity.getTipoContato().longValue());
		} catch (RepositoryException e) {
			e.printStackTrace();
		}

		TableTO newContato = new TableTO(
				String.valueOf(chave),
				entity.getNome(),
				entity.getTelefone(),
				entity.getEmail() != null ? entity.getEmail().getEmail() : null,
				tipoContato != null ? tipoContato.getDescricao() : null);
		listener.atualizaContato(newContato);
		// Clears the phone and e-mail selections with "0", the same value used here for "no key".
		facadeContato.alteraTelefoneSelecionado("0");
		facadeContato.alteraEmailSelecionado("0");
	}

	public void removeContato(String contato) throws Exception {
		if (contato == null) {
			throw new LogicException("standard.local.nenhum.contato.selecionada");
		}

		local.removeContato(Integer.valueOf(contato));
		listener.atualizaContatos(getContatos());
	}

	public EventDelegatorFactory.IEventDelegator<ILocalFacadeListener> getEventDelegatorListener() {
		// Unchecked cast. The listener must also be an IEventDelegator, or this throws
		// ClassCastException.
		return (EventDelegatorFactory.IEventDelegator<ILocalFacadeListener>) listener;
	}

	@Override
	public IContatoFacade getFacadeContato() {
		return facadeContato;
	}

	@Override
	public TelefoneTO getTelefoneLocalTO(String id) throws Exception {
		// Reads the selected phone, not the id argument. An empty VO stands in when nothing is
		// stored, so a TO is always returned.
		TelefoneVO vo = local.getTelefone(telefoneSelecionado);
		if (vo == null) {
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to = vo.getTelefoneTO();
		to.setChave(String.valueOf(this.telefoneSelecionado));
		listener.atualizaTelefone(to);
		return to;
	}

	@Override
	public TelefoneTO getTelefoneLocalPeloId(String id) throws Exception {
		// Throws NumberFormatException for a null or non-numeric id.
		int idTelefone = Integer.parseInt(id);
		TelefoneVO vo = local.getTelefone(idTelefone);
		if (vo == null) {
			vo = new TelefoneVO(null, null, (byte) 0, (byte) 0, null);
		}
		TelefoneTO to = vo.getTelefoneTO();
		to.setChave(String.valueOf(idTelefone));
		listener.atualizaTelefone(to);
		return to;
	}

	public void validaTelefone(TelefoneTO to) throws Exception {
		EnumComponentValidation enumValidation = EnumComponentValidation.TELEFONE;
		// A string longer than 10 characters uses the nine-digit mask. For example, 11 characters
		// selects TELEFONE_9, and 10 selects TELEFONE.
		if (to.getTelefone().length() > 10) {
			enumValidation = EnumComponentValidation.TELEFONE_9;
		}
		validaTelefone(to, enumValidation);
	}

	@Override
	public void validaTelefone(TelefoneTO to, final EnumComponentValidation validationPhone) throws Exception {

		// A null validation leaves the number unmasked before validation.
		if (validationPhone != null) {
			to.setTelefone(validationPhone.removeMascara(to.getTelefone()));
		}
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				TelefoneTO to = (TelefoneTO) obj;
				get("local_telefone").add(new TelefoneValidator()).value(to.getTelefone());
				get("local_telefone").add(new NotEmptyStringValidator()).value(to.getTelefone());
			}
		}.isValid(to);
	}

	public void adicionaTelefone(TelefoneTO to) throws Exception {
		// TELEFONE_9 is the default and also covers an empty string. Only non-empty strings of 10
		// characters or fewer switch to TELEFONE.
		EnumComponentValidation enumValidation = EnumComponentValidation.TELEFONE_9;
		if (to.getTelefone().length() > 10) {
			enumValidation = EnumComponentValidation.TELEFONE_9;
		} else if (to.getTelefone().length() != 0) {
			enumValidation = EnumComponentValidation.TELEFONE;
		}
		// A key other than null, "" or "0" selects an existing phone to edit. The selection
		// persists in the facade across calls.
		if (to.getChave() != null && !to.getChave().equals("0") && !to.getChave().isEmpty()) {
			telefoneSelecionado = Integer.valueOf(to.getChave());
		}
		adicionaTelefone(to, enumValidation, false);
	}

	public void adicionaTelefone(final TelefoneTO to, EnumComponentValidation validationPhone, final Boolean isDialog)
			throws Exception {
		// With no mask given: null or more than 10 characters uses TELEFONE_9, 1 to 10 characters
		// uses TELEFONE, and "" keeps null. The blank branch below handles that last case.
		if (validationPhone == null) {
			if (to.getTelefone() != null && to.getTelefone().length() <= 10) {
				if (to.getTelefone().length() != 0) {
					validationPhone = EnumComponentValidation.TELEFONE;
				}
			} else {
				validationPhone = EnumComponentValidation.TELEFONE_9;
			}
		}
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		final int telefoneMaximo = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_TELEFONE_QUANTIDADEMAXIMA,
				1000);
		// Counts the phone being added, and is checked only when no phone is selected.
		final int quantidadeTelefone = local.getTelefones().size() + 1;

		if (telefoneSelecionado == 0) {
			new EntityValidatorTemplate() {

				@Override
				protected void configure(Object obj) {
					get("local_telefone").add(new ValidarQuantidadeTelefone().max(telefoneMaximo))
							.value(quantidadeTelefone);

				}

			}.isValid(null);
		}

		// A blank number becomes null so the null-guarded validators below skip it.
		if (to.getTelefone() != null && to.getTelefone().trim().length() == 0) {
			to.setTelefone(null);
		} else {
			to.setTelefone(validationPhone.removeMascara(to.getTelefone()));
		}

		TelefoneVO vo = getTelefoneVO(to);
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				if (obj != null) {
					TelefoneVO vo = (TelefoneVO) obj;
					if (vo.getTelefone() != null) {
						get("local_telefone").add(new NotNullValidator()).add(new LengthValidator().max(80L))
								.value(vo.getTelefone());
					}

					// A dialog always runs the phone validator, even for a null number. Elsewhere
					// it runs only when a number is present.
					if (isDialog) {
						get("telefone").add(new TelefoneValidator()).value(vo.getTelefone());
					} else {
						if (vo.getTelefone() != null)
							get("local_telefone").add(new TelefoneValidator()).value(vo.getTelefone());
					}

				} else {
					get("local_telefone").add(new NotNullValidator()).add(new LengthValidator().max(80L)).value(obj);
				}
			}
		}.isValid(vo);
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				if (obj != null) {
					TelefoneVO vo = (TelefoneVO) obj;
					get("operadora").add(new LengthValidator().max(20L)).value(vo.getOperadora());
				} else {
					get("operadora").add(new NotNullValidator()).add(new LengthValidator().max(20L)).value(obj);
				}
			}
		}.isValid(vo);

		int chave = 0;

		// Without a usable key a new one is generated. If generation fails it is only printed, and
		// chave stays 0.
		if (to.getChave() != null && !to.getChave().isEmpty() && !to.getChave().equals("0"))
			chave = Integer.parseInt(to.getChave());
		else
			try {
				chave = (int) ModelUtil.generateId(LocalTelefone.class);
			} catch (LogicException e) {
				e.printStackTrace();
			}

		isExceptionTelefone = false;
		// The key being edited is left out of the duplicate check. For a new phone, that is the
		// key just resolved.
		Integer telValid = telefoneSelecionado == 0 ? chave : telefoneSelecionado;
		// Both sides are stripped with the TELEFONE mask so formatting differences do not hide a
		// duplicate.
		String nrTelefone = EnumComponentValidation.TELEFONE.removeMascara(vo.getTelefone());
		// Rejects a number already registered under another key of this local
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				get("local_telefone").add(new FieldValidator() {

					@Override
					public void isValid(Object value) throws FieldValidationException {
						Map<Integer, TelefoneVO> telefones = local.getTelefones();
						for (Integer key : telefones.keySet()) {
							if (!telValid.equals(key)) {
								TelefoneVO voTel = telefones.get(key);
								String nrTelVO = EnumComponentValidation.TELEFONE.removeMascara(voTel.getTelefone());
								if (nrTelVO.equals(nrTelefone)) {
									throw new FieldValidationException("validation.telefone.local.duplicado", -79);
								}
							}
						}
					}

				});
			}
		}.isValid(null);

		// The first phone of the local becomes its default (idnPadrao 1).
		if (local.getTelefones().isEmpty()) {
			vo = vo.alteraIdnPadrao((byte) 1);
		}
		// A new phone is stored under chave, which then becomes the selection. This class never
		// resets it to 0, so later calls edit this phone.
		if (telefoneSelecionado == 0) {
			local.adicionaTelefone(chave, vo);
			telefoneSelecionado = chave;
		} else {
			local.adicionaTelefone(telefoneSelecionado, vo);
		}

		listener.atualizaTelefones(getTelefones(local.getTelefones()));

		// Only sent when the local has a default phone.
		if (local.getTelefone() != null) {
			listener.atualizaTelefonePadrao(local.getTelefone());
		}
		// Writes the stored key back so the caller's next save edits the same entry.
		to.setChave(String.valueOf(telefoneSelecionado));
	}

}
