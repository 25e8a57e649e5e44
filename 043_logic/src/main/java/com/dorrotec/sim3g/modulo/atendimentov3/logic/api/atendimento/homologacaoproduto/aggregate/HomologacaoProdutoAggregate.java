/*
 * Holds a product homologation record in memory, with its visits in a map keyed by visit id and a
 * summary value object, and supports editing fields, adding and removing visits, and converting to
 * transfer objects and persistence entities. An instance is assembled through the nested Builder
 * from already loaded data and then changed through the alterar methods. altualizarResumo
 * recomputes the summary from the current visits. toHomologacaoProduto and visitasToEntity copy
 * the state onto entities, and atualizarVisitasPersistidas then marks every visit as persisted.
 * The visit map and the summary are the state that nearly every method reads or replaces.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo.HomologacaoProdutoResumoVO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo.HomologacaoProdutoVisitaVO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.HomologacaoProdutoAggregateServiceLogic;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomologacaoProdutoAggregate implements IHomologacaoProdutoAggregate {

	/**
	 * Looked up from ServiceManager once for each instance; used only in visitasToEntity to stamp
	 * the origin code on newly created visit entities.
	 */
	IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class);

	public long pk;

	private Long idAtendimento;

	private String numeroHomologacao;

	private Identity<ClienteEntity> idParceiro;

	private Identity<LocalAggregate> idLocal;

	private Identity<UsuarioEntity> idUsuario;

	private String nomeParceiro;

	private String descricaoLocal;

	private Identity<ContatoEntity> idContato;

	private String frota;

	private String modelo;

	private Identity<ProdutoAggregate> idProduto;

	private String objetivo;

	private Date dataCadastro;

	private String horaCadastro;

	private Long idTipoSituacaoHomologacao;

	private String sglOrigemHomologacao;

	private boolean editavel;

	private boolean produtoEditavel;

	private boolean finalizado;

	/**
	 * Keyed by each visit's own id, so putting a visit with an existing id replaces it rather than
	 * adding a second entry; it is the same map instance the Builder received.
	 */
	Map<Long, HomologacaoProdutoVisitaVO> visitaMap;

	/**
	 * Replaced, never mutated here: each summary update assigns the new value object returned by
	 * the resumo method.
	 */
	private HomologacaoProdutoResumoVO resumoVO;

	private HomologacaoProdutoAggregate(Builder builder) {
		this.pk = builder.pk;
		this.idAtendimento = builder.idAtendimento;
		this.numeroHomologacao = builder.numeroHomologacao;
		this.idParceiro = builder.idParceiro;
		this.idLocal = builder.idLocal;
		this.idUsuario = builder.idUsuario;
		this.nomeParceiro = builder.nomeParceiro;
		this.descricaoLocal = builder.descricaoLocal;
		this.idContato = builder.idContato;
		this.frota = builder.frota;
		this.modelo = builder.modelo;
		this.idProduto = builder.idProduto;
		this.objetivo = builder.objetivo;
		this.dataCadastro = builder.dataCadastro;
		this.horaCadastro = builder.horaCadastro;
		this.idTipoSituacaoHomologacao = builder.idTipoSituacaoHomologacao;
		this.sglOrigemHomologacao = builder.sglOrigemHomologacao;
		this.editavel = builder.editavel;
		this.produtoEditavel = builder.produtoEditavel;
		this.finalizado = builder.finalizado;
		this.visitaMap = builder.visitaMap;
		this.resumoVO = builder.resumoVO;
	}

	@Override
	public Identity<IHomologacaoProdutoAggregate> getId() {
		// Wraps the raw public pk on every call, so a change to pk is reflected in the next
		// identity returned.
		return Identity.createFrom(pk);
	}

	@Override
	public Long getIdAtendimento() {
		return idAtendimento;
	}

	@Override
	public Identity<ClienteEntity> getIdParceiro() {
		return idParceiro;
	}

	@Override
	public Identity<LocalAggregate> getIdLocal() {
		return idLocal;
	}

	@Override
	public String getNomeParceiro() {
		return nomeParceiro;
	}

	@Override
	public Identity<ContatoEntity> getIdContato() {
		return idContato;
	}

	@Override
	public String getFrota() {
		return frota;
	}

	@Override
	public String getModelo() {
		return modelo;
	}

	@Override
	public Identity<ProdutoAggregate> getIdProduto() {
		return idProduto;
	}

	@Override
	public String getObjetivo() {
		return objetivo;
	}

	@Override
	public boolean isEditavel() {
		return editavel;
	}

	public List<HomologacaoProdutoVisitaVO> getVisitaList() {
		// Returns a new list, so adding to or removing from it leaves visitaMap unchanged, but the
		// visit objects themselves are shared; the order follows the map's iteration, not visit
		// date.
		return new ArrayList<>(visitaMap.values());
	}

	@Override
	public boolean isPossuiVisitas() {
		return visitaMap.isEmpty() == false;
	}

	@Override
	public boolean isVisitaEditavel(Long id) throws Exception {
		// Goes through getVisita, so an unknown id throws instead of returning false.
		return this.getVisita(id).isEditavel();
	}

	@Override
	public List<HomologacaoProdutoVisitaTO> getVisitasTO() {
		List<HomologacaoProdutoVisitaTO> retorno = new ArrayList<>();
		for (HomologacaoProdutoVisitaVO vo : visitaMap.values()) {
			HomologacaoProdutoVisitaTO to = vo.toVisitaTO();
			retorno.add(to);
		}
		// Sorted ascending by visit date, oldest first; each transfer object needs a non-null date
		// for compareTo.
		Collections.sort(retorno, new Comparator<HomologacaoProdutoVisitaTO>() {
			public int compare(HomologacaoProdutoVisitaTO o1, HomologacaoProdutoVisitaTO o2) {
				return o1.getDataVisita().compareTo(o2.getDataVisita());
			}
		});
		return retorno;
	}

	@Override
	public HomologacaoProdutoVisitaVO createNewVisita() throws LogicException {
		// The id comes from ModelUtil before any entity exists, and visitasToEntity later reuses
		// it as the primary key of the new visit entity.
		long idVisita = ModelUtil.generateId(HomologacaoProdutoVisita.class);
		// A new visit is dated with the current date, so it sorts as the latest visit in
		// getVisitasTO and altualizarResumo.
		HomologacaoProdutoVisitaVO visita = HomologacaoProdutoVisitaVO.createNew(idVisita, DateUtil.newDate());
		// Only the map changes here; resumoVO keeps its old totals until altualizarResumo runs.
		visitaMap.put(idVisita, visita);
		return visita;
	}

	@Override
	public HomologacaoProdutoVisitaVO getVisita(Long id) throws Exception {
		HomologacaoProdutoVisitaVO visita = visitaMap.get(id);
		if (visita == null) {
			// Throws a checked Exception, unlike removerVisita, which throws RuntimeException for
			// the same missing-id case.
			throw new Exception("Visita não encontrada");
		}
		return visita;
	}

	@Override
	public void removerVisita(Long id) throws RuntimeException {
		HomologacaoProdutoVisitaVO visita = visitaMap.get(id);
		if (visita == null) {
			throw new RuntimeException("Visita não encontrada");
		}
		// Non-editable visits cannot be removed; the message shown to the user is taken from
		// AppMessages.
		if (visita.isEditavel() == false) {
			throw new RuntimeException(AppMessages.get("homologacao.msg.visita.nao.remover"));
		}
		visitaMap.remove(id);
	}

	@Override
	public HomologacaoProdutoResumoVO getResumoVO() {
		return resumoVO;
	}

	@Override
	public HomologacaoProdutoTO toHomologacaoProdutoTO() {
		HomologacaoProdutoTO to = new HomologacaoProdutoTO();
		to.setIdHomologacaoProduto(pk);
		to.setNumeroHomologacao(numeroHomologacao);
		to.setParceiro(nomeParceiro);
		to.setLocal(descricaoLocal);
		if (idContato != null) {
			to.setIdContato(idContato.toString());
		}
		to.setFrota(frota);
		to.setModelo(modelo);
		if (idProduto != null) {
			to.setIdProduto(idProduto.toString());
		}
		to.setObjetivo(objetivo);
		to.setEditavel(editavel);
		to.setProdutoEditavel(produtoEditavel);
		to.setFinalizado(finalizado);
		// resumoVO must be set before this call because it is dereferenced without a check.
		to.setResumo(resumoVO.toResumoTO());
		return to;
	}

	@Override
	public void alterarIdContato(Identity<ContatoEntity> idContato) {
		this.idContato = idContato;
	}

	@Override
	public void alterarFrota(String frota) {
		this.frota = frota;
	}

	@Override
	public void alterarModelo(String modelo) {
		this.modelo = modelo;
	}

	@Override
	public void alterarIdProduto(Identity<ProdutoAggregate> idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void alterarObjetivo(String objetivo) {
		this.objetivo = objetivo;
	}

	/**
	 * The visit total is written first so that it is correct even when the map is empty, where the
	 * else branch then clears the remaining visit fields.
	 */
	@Override
	public void altualizarResumo() {
		resumoVO = resumoVO.alterarTotalVisitas(new Long(visitaMap.size()));
		if (visitaMap.isEmpty() == false) {
			List<HomologacaoProdutoVisitaVO> list = new ArrayList<>();
			for (HomologacaoProdutoVisitaVO vo : visitaMap.values()) {
				list.add(vo);
			}
			// Sorting by date makes the first element the earliest visit and the last element the
			// latest, whose readings bound the hour totals.
			Collections.sort(list, new Comparator<HomologacaoProdutoVisitaVO>() {
				public int compare(HomologacaoProdutoVisitaVO o1, HomologacaoProdutoVisitaVO o2) {
					return o1.getDataVisita().compareTo(o2.getDataVisita());
				}
			});
			HomologacaoProdutoVisitaVO primeiraVisita = list.get(0);
			HomologacaoProdutoVisitaVO ultimaVisita = list.get(list.size() - 1);
			Long totalVisitas = new Long(list.size());
			BigDecimal totalHorasMotor = BigDecimal.ZERO;
			BigDecimal totalHorasElevador = BigDecimal.ZERO;
			// With one visit the first and last visit are the same object, so both totals stay
			// BigDecimal.ZERO instead of comparing a reading with itself.
			if (totalVisitas > 1) {
				BigDecimal horasMotorInicial = BigDecimal.ZERO;
				BigDecimal horasMotorFinal = BigDecimal.ZERO;
				// A missing reading counts as zero; for example, a first visit with no motor value
				// and a last visit with 120 passes 120 and 0 to DecimalUtils.diminuir.
				if (primeiraVisita.getMotor() != null) {
					horasMotorInicial = primeiraVisita.getMotor();
				}
				if (ultimaVisita.getMotor() != null) {
					horasMotorFinal = ultimaVisita.getMotor();
				}
				totalHorasMotor = DecimalUtils.diminuir(horasMotorFinal, horasMotorInicial);
				BigDecimal horasElevadorInicial = BigDecimal.ZERO;
				BigDecimal horasElevadorFinal = BigDecimal.ZERO;
				if (primeiraVisita.getElevador() != null) {
					horasElevadorInicial = primeiraVisita.getElevador();
				}
				if (ultimaVisita.getElevador() != null) {
					horasElevadorFinal = ultimaVisita.getElevador();
				}
				totalHorasElevador = DecimalUtils.diminuir(horasElevadorFinal, horasElevadorInicial);
			}
			// The first and last dates are taken from the sorted list, so with visits dated 5 and
			// 9 of the same month those two dates are passed in that order whatever order the map
			// held them in.
			resumoVO = resumoVO.atualizarVisitas(primeiraVisita.getDataVisita(), ultimaVisita.getDataVisita(), totalVisitas, totalHorasMotor, totalHorasElevador);
		} else {
			resumoVO = resumoVO.limparVisitas();
		}
	}

	@Override
	public void alterarVisita(HomologacaoProdutoVisitaVO visita) {
		// Adds or replaces by the visit's own id; resumoVO is not refreshed here.
		this.visitaMap.put(visita.getId(), visita);
	}

	@Override
	public void alterarProdutoResumo(Identity<ProdutoAggregate> idProduto) throws DAOException {
		// When no product is found for the id, description, code and additional code all reach the
		// summary as null; a DAOException from the lookup propagates before resumoVO is touched.
		Produto p = HomologacaoProdutoAggregateServiceLogic.buscarProduto(idProduto);
		String produto = null;
		String codigo = null;
		String codigoAdicional = null;
		if (p != null) {
			produto = p.getDescricao();
			codigo = p.getCodigo();
			codigoAdicional = p.getCodigoAdicional();
		}
		resumoVO = resumoVO.atualizarProduto(produto, codigo, codigoAdicional);
	}

	@Override
	public void validaDadosObrigatorios(EntityValidatorTemplate val) {
		// Each validator chain is keyed by a field name and then given the value to check, here
		// the product identity.
		val.get("produto").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(idProduto);
	}

	@Override
	public void validaDadosObrigatoriosFinalizar(EntityValidatorTemplate val) {
		// Finishing reuses the basic product check and then adds not-null and not-empty checks for
		// further fields.
		validaDadosObrigatorios(val);
		val.get("tipoSituacao").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(idContato);
		val.get("frota").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(frota);
		val.get("modelo").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(modelo);
		val.get("objetivo").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(objetivo);
	}

	/**
	 * Each related record is set as a new entity holding only its primary key, and only when the
	 * id is present. Other fields are copied as they are, including nulls.
	 */
	public void toHomologacaoProduto(HomologacaoProduto homologacaoProduto, Long idTipoSituacao, String avaliacao) {
		if (idAtendimento != null) {
			Atendimento atendimento = new Atendimento();
			atendimento.setPK(idAtendimento);
			homologacaoProduto.setAtendimento(atendimento);
		}
		homologacaoProduto.setNumeroHomologacao(numeroHomologacao);
		if (idParceiro != null) {
			Parceiro parceiro = new Parceiro();
			parceiro.setPK(idParceiro.longValue());
			homologacaoProduto.setParceiro(parceiro);
		}
		if (idLocal != null) {
			Local local = new Local();
			local.setPK(idLocal.longValue());
			homologacaoProduto.setLocal(local);
		}
		if (idContato != null) {
			ContatoPessoa contato = new ContatoPessoa();
			contato.setPK(idContato.longValue());
			homologacaoProduto.setContatoPessoa(contato);

		}
		homologacaoProduto.setFrota(frota);
		homologacaoProduto.setModelo(modelo);
		if (idProduto != null) {
			Produto produto = new Produto();
			produto.setPK(idProduto.longValue());
			homologacaoProduto.setProduto(produto);
		}
		homologacaoProduto.setObjetivo(objetivo);
		homologacaoProduto.setDataCadastro(dataCadastro);
		homologacaoProduto.setHoraCadastro(horaCadastro);
		if (idUsuario != null) {
			Usuario usuario = new Usuario();
			usuario.setPK(idUsuario.longValue());
			homologacaoProduto.setUsuario(usuario);
		}
		// A non-null idTipoSituacao marks a finalization: the given status, the evaluation text
		// and the current date and time as finish moment are written. Otherwise the status id held
		// by the aggregate is written unchanged, and the evaluation and finish fields are not
		// touched.
		if (idTipoSituacao != null) {
			TipoSituacaoHomologacao tipoSituacaoHomologacao = new TipoSituacaoHomologacao();
			tipoSituacaoHomologacao.setPK(idTipoSituacao);
			homologacaoProduto.setTipoSituacaoHomologacao(tipoSituacaoHomologacao);
			homologacaoProduto.setAvaliacao(avaliacao);
			homologacaoProduto.setDataFinalizado(DateUtil.newDate());
			homologacaoProduto.setHoraFinalizado(TimeUtils.newTime());
		} else {
			TipoSituacaoHomologacao tipoSituacaoHomologacao = new TipoSituacaoHomologacao();
			tipoSituacaoHomologacao.setPK(idTipoSituacaoHomologacao);
			homologacaoProduto.setTipoSituacaoHomologacao(tipoSituacaoHomologacao);
		}
		homologacaoProduto.setSglOrigemHomologacao(sglOrigemHomologacao);
	}

	/**
	 * Splits the persisted visits into "removidos" (no longer in the aggregate)
	 * and "atuais" (existing or new visits, synchronized with the aggregate).
	 */
	public Map<String, Map<Long, HomologacaoProdutoVisita>> visitasToEntity(List<HomologacaoProdutoVisita> visitasAnteriores, HomologacaoProduto homologacao, Atendimento atendimento) throws LogicException {
		Map<String, Map<Long, HomologacaoProdutoVisita>> retorno = new HashMap<>();
		Map<Long, HomologacaoProdutoVisita> visitasRemovidas = new HashMap<>();
		Map<Long, HomologacaoProdutoVisita> visitasAtuais = new HashMap<>();
		// Example: persisted visits with PKs 1 and 2 and visitaMap keys 2 and 3 put 1 into
		// removidos and 2 into atuais at this stage.
		if (ModelUtil.listNotEmpty(visitasAnteriores)) {
			for (HomologacaoProdutoVisita visita : visitasAnteriores) {
				// Matching is by primary key alone, because visit ids in the map are the same
				// values used as entity PKs.
				if (visitaMap.get(visita.getPK()) == null) {
					visitasRemovidas.put(visita.getPK(), visita);
				} else {
					visitasAtuais.put(visita.getPK(), visita);
				}
			}
		}
		if (visitaMap.isEmpty() == false) {
			for (HomologacaoProdutoVisitaVO vo : visitaMap.values()) {
				HomologacaoProdutoVisita visita = visitasAtuais.get(vo.getId());
				if (visita != null) {
					// An existing entity is updated in place by the value object, so its persisted
					// links stay as loaded.
					visita = vo.toEntity(visita);
				} else {
					// A visit with no persisted counterpart gets its PK from the value object, the
					// parent homologation, the service record, the user on the current thread and
					// the environment origin code, and then the value object's own data.
					visita = new HomologacaoProdutoVisita();
					visita.setPK(vo.getId());
					visita.setHomologacaoProduto(homologacao);
					visita.setAtendimento(atendimento);
					visita.setUsuario(Sim3gThreadLocal.getUsuario());
					visita.setSglOrigemVisita(ambienteService.getSglAmbienteOrigem());
					visita = vo.toEntity(visita);
				}
				// After this loop atuais holds exactly one entity for each visit in the map; in
				// the example above, 2 updated and 3 new.
				visitasAtuais.put(visita.getPK(), visita);
			}
		}
		// Callers read the result by these two literal keys; renaming either breaks them.
		retorno.put("removidos", visitasRemovidas);
		retorno.put("atuais", visitasAtuais);
		return retorno;
	}

	@Override
	public void atualizarVisitasPersistidas() {
		for (HomologacaoProdutoVisitaVO visita : visitaMap.values()) {
			// Writes under each visit's existing key, so the map size stays the same; each value
			// becomes the copy returned by alterarPersistido(true).
			visitaMap.put(visita.getId(), visita.alterarPersistido(true));
		}
	}

	@Override
	public void finalizar() {
		// Only sets the flag, which reaches the transfer object; the status id is changed only by
		// toHomologacaoProduto when it gets a status.
		finalizado = true;
	}

	@Override
	public void rollBackFinalizacao() {
		// Clears only the flag set by finalizar; entity fields already written by
		// toHomologacaoProduto are not reverted.
		finalizado = false;
	}

	/**
	 * Collects every field and hands the builder itself to the private constructor. Unset
	 * references stay null and unset booleans stay false.
	 */
	public static class Builder {

		private long pk;

		private Long idAtendimento;

		private String numeroHomologacao;

		private Identity<ClienteEntity> idParceiro;

		private Identity<LocalAggregate> idLocal;

		private Identity<UsuarioEntity> idUsuario;

		private String nomeParceiro;

		private String descricaoLocal;

		private Identity<ContatoEntity> idContato;

		private String frota;

		private String modelo;

		private Identity<ProdutoAggregate> idProduto;

		private String objetivo;

		private Date dataCadastro;

		private String horaCadastro;

		private Long idTipoSituacaoHomologacao;

		private String sglOrigemHomologacao;

		private boolean editavel;

		private boolean produtoEditavel;

		private boolean finalizado;

		/**
		 * Stored by reference, so the aggregate built from this builder changes the same map the
		 * caller supplied.
		 */
		private Map<Long, HomologacaoProdutoVisitaVO> visitaMap;

		private HomologacaoProdutoResumoVO resumoVO;

		public Builder pk(long pk) {
			this.pk = pk;
			return this;
		}

		public Builder idAtendimento(Long idAtendimento) {
			this.idAtendimento = idAtendimento;
			return this;
		}

		public Builder numeroHomologacao(String numeroHomologacao) {
			this.numeroHomologacao = numeroHomologacao;
			return this;
		}

		public Builder idParceiro(Identity<ClienteEntity> idParceiro) {
			this.idParceiro = idParceiro;
			return this;
		}

		public Builder idLocal(Identity<LocalAggregate> idLocal) {
			this.idLocal = idLocal;
			return this;
		}

		public Builder idUsuario(Identity<UsuarioEntity> idUsuario) {
			this.idUsuario = idUsuario;
			return this;
		}

		public Builder nomeParceiro(String nomeParceiro) {
			this.nomeParceiro = nomeParceiro;
			return this;
		}

		public Builder descricaoLocal(String descricaoLocal) {
			this.descricaoLocal = descricaoLocal;
			return this;
		}

		public Builder idContato(Identity<ContatoEntity> idContato) {
			this.idContato = idContato;
			return this;
		}

		public Builder frota(String frota) {
			this.frota = frota;
			return this;
		}

		public Builder modelo(String modelo) {
			this.modelo = modelo;
			return this;
		}

		public Builder idProduto(Identity<ProdutoAggregate> idProduto) {
			this.idProduto = idProduto;
			return this;
		}

		public Builder objetivo(String objetivo) {
			this.objetivo = objetivo;
			return this;
		}

		public Builder dataCadastro(Date dataCadastro) {
			this.dataCadastro = dataCadastro;
			return this;
		}

		public Builder horaCadastro(String horaCadastro) {
			this.horaCadastro = horaCadastro;
			return this;
		}

		public Builder idTipoSituacaoHomologacao(Long idTipoSituacaoHomologacao) {
			this.idTipoSituacaoHomologacao = idTipoSituacaoHomologacao;
			return this;
		}

		public Builder sglOrigemHomologacao(String sglOrigemHomologacao) {
			this.sglOrigemHomologacao = sglOrigemHomologacao;
			return this;
		}

		public Builder editavel(boolean editavel) {
			this.editavel = editavel;
			return this;
		}

		public Builder produtoEditavel(boolean produtoEditavel) {
			this.produtoEditavel = produtoEditavel;
			return this;
		}

		public Builder finalizado(boolean finalizado) {
			this.finalizado = finalizado;
			return this;
		}

		public Builder visitaMap(Map<Long, HomologacaoProdutoVisitaVO> visitaMap) {
			this.visitaMap = visitaMap;
			return this;
		}

		public Builder resumoVO(HomologacaoProdutoResumoVO resumoVO) {
			this.resumoVO = resumoVO;
			return this;
		}

		/**
		 * No field is checked; a build without visitaMap or resumoVO gives an aggregate whose
		 * visit and summary methods fail when they first dereference them.
		 */
		public HomologacaoProdutoAggregate build() {
			return new HomologacaoProdutoAggregate(this);
		}

	}
}
