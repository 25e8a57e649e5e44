/*
 * Acts as the stateful entry point for one agricultural project: it holds the loaded project, a
 * working copy of its areas, the ids of the areas chosen on screen, the logged user and the
 * current atendimento, and hands each operation to the static logic classes, passing itself when
 * they need that context. Most listing and quick-insert methods walk idsAreasSelecionadas, so
 * setAreasSelecionadas has to be called before them. Area lookups try the in-memory list first and
 * fall back to the DAO, and the list is reloaded after imports, divisions and area saves.
 * Recommendation and application lists are cached and only rebuilt by their atualiza methods,
 * while the other per-area lists are rebuilt on each call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ComplementoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.AplicacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisEstimativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisNovoTalhaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisOcorrenciaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EditarProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EstimativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.FinanciamentoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.NovoProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.OcorrenciaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProducaoEntregueTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.RecomendacaoProdutoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.RecomendacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ResumoProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SimpleExpandableTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.AtendimentoRelatorioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.AplicacaoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.CroquiLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.EstimativaLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ImpressaoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.OcorrenciaLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ProdutoAplicacaoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ProdutoRecomendadoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ProjetoAgricolaLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.RecomendacaoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ResumoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ServicoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.TalhaoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgrAreaProducaoBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastro;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fachada de um projeto agrícola (versão 2): mantém o projeto carregado, suas áreas (talhões), as
 * áreas selecionadas na tela e o usuário e atendimento em uso, e encaminha cada operação para a
 * lógica do módulo (pacote logic), que recebe esta fachada quando precisa desse contexto.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {

	/**
	 * Null after the no-argument constructor; every method that dereferences it, such as getLocal,
	 * getParceiro or getIdCultura, then throws NullPointerException.
	 */
	private ProjetoAgricola projetoAgricola;
	/**
	 * Null after the no-argument constructor; getIdUsuario turns that into a null id, while the
	 * validation calls receive it as it is.
	 */
	private Identity<Usuario> idUsuarioLogado;
	/**
	 * Null stands for no atendimento; the constructor with ids and getRelatorioImpressao both map
	 * 0 to null, and the value left by a report call is used by later calls such as the area
	 * imports.
	 */
	private Long idAtendimento;
	/**
	 * Working copy of the project's areas: replaced in place by atualizaListaDeAreas, shrunk by
	 * removerArea and rebuilt from the database by recarregarAreas; getArea and getIdsAreas search
	 * it before any query.
	 */
	private List<ProjetoAgricolaArea> areas = new ArrayList<ProjetoAgricolaArea>(0);
	/**
	 * Ids in the order the screen gave them; getIdsAreasSelecionadas hands out this very list, and
	 * porArea swaps it for a one-element list while it runs.
	 */
	private List<Long> idsAreasSelecionadas = new ArrayList<Long>(0);
	/**
	 * Only stored and returned; the getter and setter share the same list reference with the
	 * caller.
	 */
	private List<PontoGpsTO> pontosGps = new ArrayList<PontoGpsTO>(0);
	/**
	 * Same sharing as pontosGps: the caller's list is kept, not copied.
	 */
	private List<ImagemTO> imagensTempList = new ArrayList<ImagemTO>(0);
	/**
	 * Cache filled by atualizaRecomendacoesList and returned by getRecomendacoesList; it stays
	 * empty until the first refresh.
	 */
	private List<SimpleExpandableTO> recomendacoesList = new ArrayList<SimpleExpandableTO>(0);
	/**
	 * Cache filled only by atualizaAplicacoesList, so new applications show up in
	 * getAplicacoesList only after that call.
	 */
	private List<SimpleExpandableTO> aplicacoesList = new ArrayList<SimpleExpandableTO>(0);

	/**
	 * Fachada sem projeto, para cadastrar um novo.
	 */
	public ProjetoAgricolaFacade() {
		super();
	}

	/**
	 * Fachada do projeto informado; idAtendimento 0 é nenhum atendimento.
	 */
	public ProjetoAgricolaFacade(ProjetoAgricola projetoAgricola, long idUsuarioLogado, long idAtendimento) {
		super();
		this.projetoAgricola = projetoAgricola;
		// Wraps the primitive id, so this constructor never leaves the user null, unlike the
		// no-argument one.
		this.idUsuarioLogado = new Identity<Usuario>(idUsuarioLogado);
		// 0 means no atendimento and is stored as null, the same mapping getRelatorioImpressao
		// uses.
		this.idAtendimento = idAtendimento != 0L ? Long.valueOf(idAtendimento) : null;
		// A null project, or a project without an area list, leaves areas as the empty list from
		// the field initializer.
		if (projetoAgricola != null && projetoAgricola.getProjetoAgricolaAreaList() != null) {
			// Copied into a new list so adding, replacing or removing areas here does not change
			// the entity's own collection.
			this.areas = new ArrayList<ProjetoAgricolaArea>(projetoAgricola.getProjetoAgricolaAreaList());
		}
	}

	// ----- contexto usado pela lógica -----

	public Identity<Usuario> getIdUsuarioLogado() {
		return idUsuarioLogado;
	}

	public Long getIdAtendimento() {
		return idAtendimento;
	}

	public Local getLocal() {
		return projetoAgricola.getLocal();
	}

	public Parceiro getParceiro() {
		return projetoAgricola.getParceiro();
	}

	private Long getIdCultura() {
		// Null when the project has no culture; the occurrence, stage and estimate lookups then
		// receive a null culture id.
		return projetoAgricola.getCultura() != null ? Long.valueOf(projetoAgricola.getCultura().getPK()) : null;
	}

	private Long getIdUsuario() {
		// Unboxes the Identity wrapper; null only after the no-argument constructor.
		return idUsuarioLogado != null ? Long.valueOf(idUsuarioLogado.longValue()) : null;
	}

	private Set<Long> getIdsAreas() {
		// LinkedHashSet keeps the areas' order and drops repeated keys.
		Set<Long> ids = new LinkedHashSet<Long>();
		for (ProjetoAgricolaArea area : areas) {
			ids.add(area.getPK());
		}
		return ids;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T extends IPrimaryKey> List<T> buscarPorIds(Class<T> classe, String campo, Set<Long> ids) throws DAOException {
		// A null or empty id set returns an empty list at once, so no query is ever built with an
		// empty IN filter.
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<T>(0);
		}
		QueryBuilder query = new QueryBuilder(classe);
		// campo is a property path of the entity, such as projetoAgricola.idProjetoAgricola,
		// matched against every id in the set.
		query.in(campo, ids);
		// The raw result is cast to the element type, hence the suppressed warnings.
		return query.getLista();
	}

	/**
	 * Accepts ids of any type through their text form: Long 5, Integer 5 and the string "5" all
	 * become 5L; nulls are skipped and repeats are kept once, while a non-numeric element throws
	 * NumberFormatException.
	 */
	private static Set<Long> toSet(List<?> ids) {
		Set<Long> retorno = new LinkedHashSet<Long>();
		if (ids != null) {
			for (Object id : ids) {
				if (id != null) {
					retorno.add(Long.valueOf(String.valueOf(id)));
				}
			}
		}
		return retorno;
	}

	/**
	 * Same as the list form for primitive ids; a null array gives an empty set, which buscarPorIds
	 * answers without a query.
	 */
	private static Set<Long> toSet(long[] ids) {
		Set<Long> retorno = new LinkedHashSet<Long>();
		if (ids != null) {
			for (long id : ids) {
				retorno.add(id);
			}
		}
		return retorno;
	}

	// ----- projeto -----

	@Override
	public boolean isTipoProducao(String tipoCultura, String culturaTipo) throws Exception {
		return EstimativaLogic.isTipoProducaoSelecionado(tipoCultura, culturaTipo);
	}

	@Override
	public long gravaNovoProjetoAgricola(NovoProjetoAgricolaTO novoProjeto) throws Exception {
		return ProjetoAgricolaLogic.gravaNovoProjetoAgricola(novoProjeto);
	}

	@Override
	public long gravaEditarProjetoAgricola(EditarProjetoAgricolaTO editarProjeto) throws Exception {
		return ProjetoAgricolaLogic.gravaEditarProjetoAgricola(editarProjeto);
	}

	@Override
	public List<ComboTO> getOutrosUsuariosInicial(long idProjetoAtual) throws DAOException {
		return ProjetoAgricolaLogic.getOutrosUsuariosInicial(idProjetoAtual);
	}

	/**
	 * Os profissionais vinculados ao projeto.
	 */
	@Override
	public List<ComboTO> getOutrosProfissionaisPorProjetoAgricola(long idProjetoAtual) throws DAOException {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		// Each item is cast to ProjetoAgricolaUsuario, so the logic must return only those links;
		// links with no user are skipped.
		for (Object item : ProjetoAgricolaLogic.getProjetoAgricolaUsuarioPorProjetoAgricola(idProjetoAtual)) {
			Usuario usuario = ((com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario) item).getUsuario();
			if (usuario != null) {
				// ComboTO pairs the user's key with the name shown in the combo.
				retorno.add(new ComboTO(usuario.getPK(), usuario.getNome()));
			}
		}
		return retorno;
	}

	/**
	 * Os usuários que têm o local (empresa) na carteira.
	 */
	@Override
	public List<ComboTO> getUsuariosCarteira(long idEmpresa) throws DAOException {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		for (UsuarioTO usuario : ProjetoAgricolaLogic.getUsuariosCarteira(idEmpresa)) {
			retorno.add(new ComboTO(usuario.getId(), usuario.getNome()));
		}
		return retorno;
	}

	/**
	 * Os lançamentos de hoje das áreas selecionadas, dos tipos pedidos.
	 */
	@Override
	public List<ProjetoAgricolaResumidoTO> getListResumoAgricolaHojePorType(Long idEmpresa, boolean modoAtendimento,
			Set<EParamsProjetoAgricolaResumoList> tiposList) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		// Area is the outer loop and type the inner one, so for selection [10, 20] and types
		// {OCORRENCIA, SERVICO} the rows come as area 10's entries of each type, then area 20's,
		// with types in the set's iteration order; an empty selection returns an empty list.
		for (Long idArea : idsAreasSelecionadas) {
			for (EParamsProjetoAgricolaResumoList tipo : tiposList) {
				switch (tipo) {
				case ESTIMATIVA:
					retorno.addAll(EstimativaLogic.getEstimativaHoje(idArea));
					break;
				case OCORRENCIA:
					retorno.addAll(OcorrenciaLogic.getOcorrenciasPorAreaEData(idArea));
					break;
				case RECOMENDACAO:
					retorno.addAll(RecomendacaoLogic.getRecomendacaoPorAreaEData(idArea));
					break;
				case APLICACAO:
					retorno.addAll(AplicacaoLogic.getAplicacaoPorAreaEData(idArea));
					break;
				case SERVICO:
					retorno.addAll(ServicoLogic.getServicoHoje(idArea));
					break;
				default:
					break;
				}
			}
		}
		return retorno;
	}

	/**
	 * Os lançamentos anteriores a hoje das áreas selecionadas, dos tipos pedidos.
	 */
	@Override
	public List<ProjetoAgricolaResumidoTO> getListResumoAgricolaHistoricoPorType(Long idEmpresa, boolean modoAtendimento,
			Set<EParamsProjetoAgricolaResumoList> tiposList) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		// Same nesting as the today variant, calling each type's history query instead; porArea
		// appends this result after the today rows for the full screen.
		for (Long idArea : idsAreasSelecionadas) {
			for (EParamsProjetoAgricolaResumoList tipo : tiposList) {
				switch (tipo) {
				case ESTIMATIVA:
					retorno.addAll(EstimativaLogic.getEstimativaHistorico(idArea));
					break;
				case OCORRENCIA:
					retorno.addAll(OcorrenciaLogic.getOcorrenciaHistorico(idArea));
					break;
				case RECOMENDACAO:
					retorno.addAll(RecomendacaoLogic.getRecomendacaoHistorico(idArea));
					break;
				case APLICACAO:
					retorno.addAll(AplicacaoLogic.getAplicacaoHistorico(idArea));
					break;
				case SERVICO:
					retorno.addAll(ServicoLogic.getServicoHistorico(idArea));
					break;
				default:
					break;
				}
			}
		}
		return retorno;
	}

	// ----- talhão -----

	/**
	 * Só o dono da área (ou sua hierarquia) pode dividi-la.
	 */
	@Override
	public void validaDividsaoTalhao(List<ProjetoAgricolaArea> areas) throws Exception {
		// Both checks return nothing, so a refusal can only surface as an exception; the
		// permission check runs before the ownership check.
		ProjetoAgricolaLogic.validaPermissaoExclusaoArea(idUsuarioLogado, "DIVISAOTALHAO", areas);
		ProjetoAgricolaLogic.validaDonoArea(idUsuarioLogado, "DIVISAOTALHAO", areas);
	}

	/**
	 * O tamanho informado; sem ele, o tamanho da área mapeada pelos pontos (zero com menos de três
	 * pontos).
	 */
	@Override
	public BigDecimal validaTamanhoArea(BigDecimal tamanhoTotal, ArrayList<PontoGpsTO> pontosGps) {
		// A positive size given by the user wins; null, zero or a negative value fall through to
		// the mapped points.
		if (tamanhoTotal != null && tamanhoTotal.compareTo(BigDecimal.ZERO) > 0) {
			return tamanhoTotal;
		}
		// Fewer than three points cannot enclose a polygon, so the area is zero.
		if (pontosGps == null || pontosGps.size() < 3) {
			return DecimalUtils.zero();
		}
		// Rounded half up to two decimals, so 1.2364 ha becomes 1.24.
		return new BigDecimal(areaHectares(pontosGps)).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Área do polígono dos pontos, em hectares, pela projeção equiretangular sobre o raio médio da
	 * Terra (fórmula do laço de Gauss).
	 */
	private static double areaHectares(List<PontoGpsTO> pontos) {
		// Mean Earth radius in metres, so the projected coordinates come out in metres and the sum
		// in square metres.
		final double raio = 6371008.8;
		double latRef = 0;
		for (PontoGpsTO p : pontos) {
			latRef += p.getLatitude();
		}
		// The reference latitude is the mean of the points' latitudes; its cosine scales every
		// longitude so east-west distances shrink toward the poles.
		latRef = Math.toRadians(latRef / pontos.size());
		double soma = 0;
		for (int i = 0; i < pontos.size(); i++) {
			PontoGpsTO a = pontos.get(i);
			// The modulo wraps the last point back to the first, closing the polygon.
			PontoGpsTO b = pontos.get((i + 1) % pontos.size());
			double xa = Math.toRadians(a.getLongitude()) * raio * Math.cos(latRef);
			double ya = Math.toRadians(a.getLatitude()) * raio;
			double xb = Math.toRadians(b.getLongitude()) * raio * Math.cos(latRef);
			double yb = Math.toRadians(b.getLatitude()) * raio;
			// Shoelace cross term of the edge from a to b.
			soma += xa * yb - xb * ya;
		}
		// abs makes the result independent of clockwise or counter-clockwise point order, /2
		// completes the shoelace formula and /10000 turns m² into hectares; a square of 0.001° per
		// side at the equator gives about 111.2 m per side, 12364 m², 1.2364 ha.
		return Math.abs(soma) / 2 / 10000;
	}

	@Override
	public ResumoProjetoAgricolaTO getResumoProjeto() throws Exception {
		// Passes the facade itself so the summary logic reads the loaded project, areas and
		// selection from it.
		return ResumoLogic.getResumoProjeto(this);
	}

	@Override
	public ResumoProjetoAgricolaTO getResumoProjetoArea(Long idProjetoAgricolaArea) throws Exception {
		return ResumoLogic.getResumoProjetoArea(this, idProjetoAgricolaArea);
	}

	// ----- ocorrências -----

	@Override
	public List<ComboTO> buscarTipoOcorrenciaList() throws Exception {
		return OcorrenciaLogic.buscarTipoOcorrencia();
	}

	/**
	 * As ocorrências degenerativas da cultura do projeto, do tipo informado; a já escolhida vem
	 * primeiro quando não estiver entre elas.
	 */
	@Override
	public List<ComboTO> buscarOcorrenciaDegenerativa(Long idTipoOcorrencia, Long idOcorrenciaDegenerativa) throws Exception {
		// A null type sends an empty array rather than null to the logic; the culture comes from
		// the loaded project.
		List<ComboTO> retorno = new ArrayList<ComboTO>(OcorrenciaLogic.buscarOcorrenciaDegenerativaList(getIdCultura(),
				idTipoOcorrencia != null ? new long[] { idTipoOcorrencia.longValue() } : new long[0]));
		if (idOcorrenciaDegenerativa != null) {
			ComboTO selecionada = OcorrenciaLogic.buscarOcorrenciaDegenativaSelecionada(idOcorrenciaDegenerativa.longValue());
			// contains relies on ComboTO equality; when the chosen item is not in the list it is
			// put at index 0 so the current value still appears in the combo.
			if (selecionada != null && !retorno.contains(selecionada)) {
				retorno.add(0, selecionada);
			}
		}
		return retorno;
	}

	@Override
	public List<ComboTO> buscarOcorrenciaDegenerativaList(long[] idTipoOcorrencia) throws Exception {
		return OcorrenciaLogic.buscarOcorrenciaDegenerativaList(getIdCultura(), idTipoOcorrencia);
	}

	@Override
	public List<OcorrenciaDegenerativa> buscarOcorrenciaDegenerativaListPorIds(long[] idsOcorrenciaDegenerativa) throws Exception {
		return OcorrenciaLogic.buscarOcorrenciaDegenativasSelecionadas(idsOcorrenciaDegenerativa);
	}

	/**
	 * Alguma área do projeto tem produção prevista para hoje.
	 */
	@Override
	public boolean isPossueProducaoPrevistaHoje(Long idProjetoAgricola) throws Exception {
		// Stops at the first area with a forecast for today; an empty area list returns false.
		for (ProjetoAgricolaArea area : areasDoProjeto(idProjetoAgricola)) {
			if (EstimativaLogic.isPossueProducaoPrevistaHoje(area.getPK())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Alguma área do projeto tem produção obtida.
	 */
	@Override
	public boolean isPossueProducaoObtida(Long idProjetoAgricola) throws Exception {
		for (ProjetoAgricolaArea area : areasDoProjeto(idProjetoAgricola)) {
			if (EstimativaLogic.isPossueProducaoObtida(area.getPK())) {
				return true;
			}
		}
		return false;
	}

	private List<ProjetoAgricolaArea> areasDoProjeto(Long idProjetoAgricola) throws DAOException {
		// For the loaded project the working list is used; any other id is queried, and a null id
		// becomes an empty id set and so an empty list.
		if (projetoAgricola != null && idProjetoAgricola != null && projetoAgricola.getPK() == idProjetoAgricola.longValue()) {
			return areas;
		}
		return buscarPorIds(ProjetoAgricolaArea.class, "projetoAgricola.idProjetoAgricola", toSet(java.util.Collections.singletonList(idProjetoAgricola)));
	}

	@Override
	@SuppressWarnings("rawtypes")
	public List<ComboTO> buscarNivelComprometimento() throws Exception {
		IQueryBuilder query = new QueryBuilder(NivelComprometimento.class);
		// Only active commitment levels reach the combo.
		query.somenteAtivos();
		return query.getComboList();
	}

	@Override
	public List<PontoGpsTO> getPontosGps() {
		// Returns the stored list itself; a caller that changes it changes this facade's state.
		return pontosGps;
	}

	@Override
	public void setPontosGps(List<PontoGpsTO> pontosGps) {
		this.pontosGps = pontosGps;
	}

	// ----- impressão -----

	private static ArrayList<PontoGpsTO> pontosTO(PontoGpsArea pga) {
		ArrayList<PontoGpsTO> retorno = new ArrayList<PontoGpsTO>(0);
		if (pga != null && pga.getPontoGpsList() != null) {
			for (PontoGps ponto : pga.getPontoGpsList()) {
				// Entity coordinates are BigDecimal and are converted to double; a point missing
				// either coordinate throws NullPointerException.
				retorno.add(new PontoGpsTO(ponto.getLatitude().doubleValue(), ponto.getLongitude().doubleValue()));
			}
		}
		return retorno;
	}

	private static String texto(Object valor) {
		// Keeps null as null, where String.valueOf would give the text "null".
		return valor != null ? String.valueOf(valor) : null;
	}

	/**
	 * Os serviços realizados selecionados, para o relatório impresso.
	 */
	@Override
	public List<ServicoRealizadoTO> getServicosImpressao(List idsServicosSelected) throws DAOException {
		List<ServicoRealizadoTO> retorno = new ArrayList<ServicoRealizadoTO>(0);
		// Rows follow the query's result order, not necessarily the order of the selected ids; an
		// empty selection gives an empty list without a query.
		for (ServicoRealizado servico : buscarPorIds(ServicoRealizado.class, "idServicoRealizado", toSet(idsServicosSelected))) {
			ServicoRealizadoTO to = new ServicoRealizadoTO();
			to.setChave(texto(servico.getPK()));
			to.setData(servico.getData());
			to.setTempo(servico.getTempo());
			to.setObservacao(servico.getObservacao());
			to.setValor(servico.getValorTotalServico());
			to.setTamanhoArea(servico.getTamanhoArea());
			// Each related entity is optional: when one is missing, its id and description fields
			// stay unset in the transfer object.
			if (servico.getServico() != null) {
				to.setIdServico(texto(servico.getServico().getPK()));
				to.setServico(servico.getServico().getDescricao());
			}
			if (servico.getEstagio() != null) {
				to.setIdEstagio(texto(servico.getEstagio().getPK()));
				to.setEstagio(servico.getEstagio().getDescricao());
			}
			if (servico.getProjetoAgricolaArea() != null) {
				to.setIdArea(texto(servico.getProjetoAgricolaArea().getPK()));
				to.setDescricaoArea(servico.getProjetoAgricolaArea().getDescricao());
				// The area's total size is sent as text, alongside the entry's own size set above.
				to.setTamanhoTotalArea(texto(servico.getProjetoAgricolaArea().getTamanhoArea()));
			}
			if (servico.getUsuario() != null) {
				to.setIdUsuario(texto(servico.getUsuario().getPK()));
			}
			if (servico.getAtendimento() != null) {
				to.setIdAtendimento(texto(servico.getAtendimento().getPK()));
			}
			if (servico.getPontoGpsArea() != null) {
				to.setCorAreaMapeada(servico.getPontoGpsArea().getCorAreaMapeada());
				// The entry's own mapped polygon and its colour are copied only when it has one.
				to.setPontos(pontosTO(servico.getPontoGpsArea()));
			}
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * As ocorrências identificadas selecionadas, para o relatório impresso.
	 */
	@Override
	public List<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaImpressao(List idsOcorrenciasSelected) throws Exception {
		List<OcorrenciaIdentificadaTO> retorno = new ArrayList<OcorrenciaIdentificadaTO>(0);
		// Same shape as the service report: one transfer object per loaded row, with each optional
		// relation guarded by a null check.
		for (OcorrenciaIdentificada ocorrencia : buscarPorIds(OcorrenciaIdentificada.class, "idOcorrenciaIdentificada", toSet(idsOcorrenciasSelected))) {
			OcorrenciaIdentificadaTO to = new OcorrenciaIdentificadaTO();
			to.setChave(texto(ocorrencia.getPK()));
			to.setData(ocorrencia.getData());
			to.setObservacao(ocorrencia.getObservacao());
			to.setPercentualPerda(ocorrencia.getPercentualPerda());
			to.setTamanhoArea(ocorrencia.getTamanhoArea());
			if (ocorrencia.getOcorrenciaDegenerativa() != null) {
				to.setIdOcorrenciaDegenerativa(texto(ocorrencia.getOcorrenciaDegenerativa().getPK()));
				to.setOcorrencia(ocorrencia.getOcorrenciaDegenerativa().getDescricao());
				// The occurrence type is reached through the degenerative occurrence, so it is
				// filled only when both exist.
				if (ocorrencia.getOcorrenciaDegenerativa().getTipoOcorrencia() != null) {
					to.setIdTipo(texto(ocorrencia.getOcorrenciaDegenerativa().getTipoOcorrencia().getPK()));
					to.setTipo(ocorrencia.getOcorrenciaDegenerativa().getTipoOcorrencia().getDescricao());
				}
			}
			if (ocorrencia.getNivelComprometimento() != null) {
				to.setIdNivelComprometimento(texto(ocorrencia.getNivelComprometimento().getPK()));
				to.setNivelComprometimento(ocorrencia.getNivelComprometimento().getDescricao());
			}
			if (ocorrencia.getEstagio() != null) {
				to.setIdEstagio(texto(ocorrencia.getEstagio().getPK()));
				to.setEstagio(ocorrencia.getEstagio().getDescricao());
			}
			if (ocorrencia.getProjetoAgricolaArea() != null) {
				to.setIdArea(texto(ocorrencia.getProjetoAgricolaArea().getPK()));
				to.setDescricaoArea(ocorrencia.getProjetoAgricolaArea().getDescricao());
				to.setTamanhoTotalArea(texto(ocorrencia.getProjetoAgricolaArea().getTamanhoArea()));
			}
			if (ocorrencia.getUsuario() != null) {
				to.setIdUsuario(texto(ocorrencia.getUsuario().getPK()));
			}
			if (ocorrencia.getAtendimento() != null) {
				to.setIdAtendimento(texto(ocorrencia.getAtendimento().getPK()));
			}
			if (ocorrencia.getPontoGpsArea() != null) {
				to.setCorAreaMapeada(ocorrencia.getPontoGpsArea().getCorAreaMapeada());
				to.setPontos(pontosTO(ocorrencia.getPontoGpsArea()));
			}
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * Os produtos aplicados selecionados, para o relatório impresso.
	 */
	@Override
	public List<ProdutoAgricolaTO> getAplicacoesImpressao(List idsAplicacoesSelected) throws DAOException, Exception {
		List<ProdutoAgricolaTO> retorno = new ArrayList<ProdutoAgricolaTO>(0);
		// One transfer object per loaded application; product, unit, area and polygon are filled
		// by the helpers shared with the recommendation report.
		for (ProdutoAplicacao aplicacao : buscarPorIds(ProdutoAplicacao.class, "idProdutoAplicacao", toSet(idsAplicacoesSelected))) {
			ProdutoAgricolaTO to = new ProdutoAgricolaTO();
			to.setChave(texto(aplicacao.getPK()));
			to.setData(aplicacao.getData());
			to.setDataAplicacao(aplicacao.getDataAplicacao());
			to.setModoApliccao(aplicacao.getModoAplicacao());
			to.setResultadoAplicacao(aplicacao.getResultadoAplicacao());
			// The hit percentage is passed as text, null when absent.
			to.setPercentualAcerto(texto(aplicacao.getPercentualAcertoAplicacao()));
			to.setDosagem(aplicacao.getDosagem());
			to.setDoseBomba(aplicacao.getDoseBomba());
			to.setVazao(aplicacao.getVazao());
			to.setCapacidadePulverizador(aplicacao.getCapacidadePulverizador());
			to.setTamanhoArea(aplicacao.getTamanhoArea());
			preencherProduto(to, aplicacao.getProduto(), aplicacao.getProdutoCompendio(), aplicacao.getUnidadeMedida());
			preencherArea(to, aplicacao.getProjetoAgricolaArea(), aplicacao.getPontoGpsArea());
			if (aplicacao.getUsuario() != null) {
				to.setIdUsuario(texto(aplicacao.getUsuario().getPK()));
			}
			if (aplicacao.getAtendimento() != null) {
				to.setIdAtendimento(texto(aplicacao.getAtendimento().getPK()));
			}
			// The originating occurrence's description is set only when the application points to
			// an identified occurrence that has a degenerative occurrence.
			if (aplicacao.getOcorrenciaIdentificada() != null && aplicacao.getOcorrenciaIdentificada().getOcorrenciaDegenerativa() != null) {
				to.setOcorrenciaOrigem(aplicacao.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao());
			}
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * Os produtos recomendados selecionados, para o relatório impresso.
	 */
	@Override
	public List<ProdutoAgricolaTO> getRecomendacoesImpressao(List idsRecomendacoesSelected) throws DAOException, Exception {
		List<ProdutoAgricolaTO> retorno = new ArrayList<ProdutoAgricolaTO>(0);
		// Mirrors the application report, with the suggested application date in place of the
		// application date and no result or hit percentage.
		for (ProdutoRecomendado recomendado : buscarPorIds(ProdutoRecomendado.class, "idProdutoRecomendado", toSet(idsRecomendacoesSelected))) {
			ProdutoAgricolaTO to = new ProdutoAgricolaTO();
			to.setChave(texto(recomendado.getPK()));
			to.setData(recomendado.getData());
			to.setDataSugestaoAplicacao(recomendado.getDataSugestaoAplicacao());
			to.setModoApliccao(recomendado.getModoAplicacao());
			to.setDosagem(recomendado.getDosagem());
			to.setDoseBomba(recomendado.getDoseBomba());
			to.setVazao(recomendado.getVazao());
			to.setCapacidadePulverizador(recomendado.getCapacidadePulverizador());
			to.setTamanhoArea(recomendado.getTamanhoArea());
			preencherProduto(to, recomendado.getProduto(), recomendado.getProdutoCompendio(), recomendado.getUnidadeMedida());
			preencherArea(to, recomendado.getProjetoAgricolaArea(), recomendado.getPontoGpsArea());
			if (recomendado.getUsuario() != null) {
				to.setIdUsuario(texto(recomendado.getUsuario().getPK()));
			}
			if (recomendado.getAtendimento() != null) {
				to.setIdAtendimento(texto(recomendado.getAtendimento().getPK()));
			}
			if (recomendado.getOcorrenciaIdentificada() != null && recomendado.getOcorrenciaIdentificada().getOcorrenciaDegenerativa() != null) {
				to.setOcorrenciaOrigem(recomendado.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao());
			}
			retorno.add(to);
		}
		return retorno;
	}

	private static void preencherProduto(ProdutoAgricolaTO to, Produto produto, ProdutoCompendio compendio, UnidadeMedida unidade) {
		// A catalogue product takes precedence: when both are set, the compendium product is
		// ignored; both write the same description field.
		if (produto != null) {
			to.setIdProduto(texto(produto.getPK()));
			to.setDescricaoProduto(produto.getDescricao());
		} else if (compendio != null) {
			to.setIdProdutoCompendio(texto(compendio.getPK()));
			to.setDescricaoProduto(compendio.getDescricao());
		}
		// The unit is filled regardless of which product source was used.
		if (unidade != null) {
			to.setIdUnidadeMedida(texto(unidade.getPK()));
			to.setUnidadeDosagem(unidade.getDescricao());
		}
	}

	private static void preencherArea(ProdutoAgricolaTO to, ProjetoAgricolaArea area, PontoGpsArea pga) {
		// Area data and the mapped polygon are filled independently, so either can be present
		// alone.
		if (area != null) {
			to.setIdArea(texto(area.getPK()));
			to.setDescricaoArea(area.getDescricao());
			to.setTamanhoTotalArea(texto(area.getTamanhoArea()));
		}
		if (pga != null) {
			to.setCorAreaMapeada(pga.getCorAreaMapeada());
			to.setPontos(pontosTO(pga));
		}
	}

	/**
	 * O ponto central da sede do local do projeto; null sem local, sem sede ou sem ponto.
	 */
	@Override
	public PontoGpsTO getPontoSede(Long idProjetoAgricola) throws Exception {
		// Reuses the loaded project when the id matches, otherwise reads it through the DAO.
		ProjetoAgricola projeto = projetoAgricola != null && idProjetoAgricola != null && projetoAgricola.getPK() == idProjetoAgricola.longValue()
				? projetoAgricola : (ProjetoAgricola) DAOFactory.getDao(ProjetoAgricola.class).findByPk(idProjetoAgricola);
		if (projeto == null || projeto.getLocal() == null) {
			return null;
		}
		// Loads every LocalArea of the project's local; the first one whose sede has at least one
		// point wins, and the first point of that list is returned.
		List<LocalArea> locais = buscarPorIds(LocalArea.class, "local.idLocal", toSet(java.util.Collections.singletonList(projeto.getLocal().getPK())));
		for (LocalArea localArea : locais) {
			PontoGpsArea sede = localArea.getPontoGpsAreaSede();
			if (sede != null && sede.getPontoGpsList() != null && !sede.getPontoGpsList().isEmpty()) {
				PontoGps ponto = sede.getPontoGpsList().get(0);
				return new PontoGpsTO(ponto.getLatitude().doubleValue(), ponto.getLongitude().doubleValue());
			}
		}
		// No LocalArea with a mapped sede point gives null.
		return null;
	}

	// ----- áreas -----

	@Override
	public List<ProjetoAgricolaArea> getAreasSelecionadas() {
		List<ProjetoAgricolaArea> retorno = new ArrayList<ProjetoAgricolaArea>(0);
		// Ids are resolved through getArea, so an id outside the working list costs a database
		// read; ids that resolve to nothing are skipped and the selection order is kept.
		for (Long id : idsAreasSelecionadas) {
			ProjetoAgricolaArea area = getArea(id);
			if (area != null) {
				retorno.add(area);
			}
		}
		return retorno;
	}

	/**
	 * Recarrega a área e a põe no lugar da versão antiga (ou a acrescenta).
	 */
	@Override
	public void atualizaListaDeAreas(ProjetoAgricolaArea area) throws DAOException {
		// Re-reads the area so the list holds the persisted state; if the database has no such row
		// the given object is used.
		ProjetoAgricolaArea atual = (ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(area.getPK());
		if (atual == null) {
			atual = area;
		}
		for (int i = 0; i < areas.size(); i++) {
			// Matching is by primary key: the first match is replaced in place and the method
			// returns, otherwise the area is appended at the end.
			if (areas.get(i).getPK() == atual.getPK()) {
				areas.set(i, atual);
				return;
			}
		}
		areas.add(atual);
	}

	@Override
	public List<Long> getIdsAreasSelecionadas() {
		// Live list, not a copy: the caller's changes affect every selection-based method.
		return idsAreasSelecionadas;
	}

	@Override
	public void setAreasSelecionadas(List<Long> object) throws Exception {
		// Copied, so later changes to the caller's list do not alter the selection; null clears
		// it.
		this.idsAreasSelecionadas = object != null ? new ArrayList<Long>(object) : new ArrayList<Long>(0);
	}

	@Override
	public List<ProjetoAgricolaArea> getAreas() {
		return areas;
	}

	/**
	 * A área do projeto com a chave informada; fora do projeto, a lida do banco.
	 */
	@Override
	public ProjetoAgricolaArea getArea(Long idProjetoAgricolaArea) {
		if (idProjetoAgricolaArea == null) {
			return null;
		}
		// The working list is searched first, so in-memory replacements win over the database.
		for (ProjetoAgricolaArea area : areas) {
			if (area.getPK() == idProjetoAgricolaArea.longValue()) {
				return area;
			}
		}
		try {
			// The interface method declares no checked exception, so a DAO failure is rethrown
			// unchecked.
			return (ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea);
		} catch (DAOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public List<ComboTO> getAreasComboTO() {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		for (ProjetoAgricolaArea area : areas) {
			retorno.add(new ComboTO(area.getPK(), area.getDescricao()));
		}
		return retorno;
	}

	@Override
	public List<ComboTO> getAreasSelecionadasComboTO() {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		for (ProjetoAgricolaArea area : getAreasSelecionadas()) {
			retorno.add(new ComboTO(area.getPK(), area.getDescricao()));
		}
		return retorno;
	}

	/**
	 * Soma dos tamanhos das áreas informadas (as sem tamanho contam zero).
	 */
	@Override
	public BigDecimal somaTamanhoHA(Set<Long> idsProjetoAgricolaArea) {
		// Starts at zero; ids that resolve to no area, or to an area without size, add nothing, so
		// {1: 10.5 ha, 2: no size, 3: 4.25 ha} sums to 14.75.
		BigDecimal soma = DecimalUtils.zero();
		if (idsProjetoAgricolaArea != null) {
			for (Long id : idsProjetoAgricolaArea) {
				ProjetoAgricolaArea area = getArea(id);
				if (area != null && area.getTamanhoArea() != null) {
					soma = soma.add(area.getTamanhoArea());
				}
			}
		}
		return soma;
	}

	// ----- produtos, serviços e local -----

	/**
	 * Produtos ativos para recomendar: só os do compêndio (doseáveis) quando pedido; a lógica já
	 * traz apenas os ativos. Carteira e estoque do produtor não são somados aqui.
	 */
	@Override
	public List<RecomendacaoProdutoTO> buscarProdutosParaRecomendacaoList(boolean somenteDosetaveis, boolean somenteAtivos) throws Exception {
		// A missing partner, local or user becomes 0 in the call to the logic.
		long idParceiro = projetoAgricola != null && projetoAgricola.getParceiro() != null ? projetoAgricola.getParceiro().getPK() : 0L;
		long idLocal = projetoAgricola != null && projetoAgricola.getLocal() != null ? projetoAgricola.getLocal().getPK() : 0L;
		long idUsuario = getIdUsuario() != null ? getIdUsuario().longValue() : 0L;
		// The second flag handed to the logic is the literal false, independent of somenteAtivos.
		return RecomendacaoLogic.buscarProdutosParaRecomendacaoComboTOList(somenteDosetaveis, false, idParceiro, idLocal, idUsuario);
	}

	@Override
	public List<ComboTO> buscarServicoList() throws Exception {
		return ServicoLogic.buscarServicoList();
	}

	/**
	 * Soma das produções já entregues (tipo "PE") das áreas selecionadas.
	 */
	@Override
	public BigDecimal getProducaoRecebida() throws DAOException {
		BigDecimal total = DecimalUtils.zero();
		// Reuses the delivered-production query, so an empty selection yields zero; null
		// quantities are skipped.
		for (ProducaoEntregueTO entregue : getProducaoEntregueTOList()) {
			if (entregue.getQuantidadeEntregue() != null) {
				total = total.add(entregue.getQuantidadeEntregue());
			}
		}
		return total;
	}

	/**
	 * As produções entregues (tipo "PE") das áreas selecionadas.
	 */
	@Override
	public List<ProducaoEntregueTO> getProducaoEntregueTOList() throws DAOException {
		List<ProducaoEntregueTO> retorno = new ArrayList<ProducaoEntregueTO>(0);
		// No query is run without a selection.
		if (idsAreasSelecionadas.isEmpty()) {
			return retorno;
		}
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		// Copied into a set, so a repeated selected id is queried once.
		query.projetoAgricolaArea(new HashSet<Long>(idsAreasSelecionadas));
		// Filters on the production type sigla PE, the same sigla
		// validaTipoProducaoEntregueJaExistente looks up.
		query.sglTipoProducaoAgricola("PE");
		List<ProjetoAgrAreaProducao> lista = query.getLista();
		for (ProjetoAgrAreaProducao producao : lista) {
			retorno.add(new ProducaoEntregueTO(producao.getPK(), producao.getData(), producao.getProducao()));
		}
		return retorno;
	}

	@Override
	public BigDecimal getCapacidadeBombaDoLocal() throws DAOException {
		// Null when the project has no local; with no project at all it throws
		// NullPointerException.
		return getLocal() != null ? getLocal().getCapacidadeBomba() : null;
	}

	@Override
	public void atualizarCapacidadeBombaDoLocal(BigDecimal capacidadeP) throws Exception {
		// The local is read through the DAO, changed and persisted first; the held project's local
		// is updated only after persist returns, so a failing save leaves it unchanged.
		Local local = (Local) DAOFactory.getDao(Local.class).findByPk(getLocal().getPK());
		local.setCapacidadeBomba(capacidadeP);
		DAOFactory.getDao(Local.class).persist(local);
		getLocal().setCapacidadeBomba(capacidadeP);
	}

	/**
	 * Modo e local de aplicação da carência informada, como o texto mostrado na aplicação; vazio
	 * quando não há carência.
	 */
	@Override
	public String getModoELocal(Long idProjetoPA) throws DAOException {
		// Starts empty, so a null id or an unknown carência returns the empty string.
		String modoAplicacao = "";
		if (idProjetoPA != null) {
			ProdutoCarencia carencia = (ProdutoCarencia) DAOFactory.getDao(ProdutoCarencia.class).findByPk(idProjetoPA);
			if (carencia != null) {
				if (carencia.getModoAplicacao() != null && !carencia.getModoAplicacao().equals("")) {
					// With mode X and place Y the text is the mode label, X, a comma, then the
					// place label and Y; with only a mode it stops after X.
					modoAplicacao = AppMessages.get("standard.agricola.aplicacao.modo.aplicacao") + " " + carencia.getModoAplicacao();
				}
				if (carencia.getLocalAplicacao() != null && !carencia.getLocalAplicacao().equals("")) {
					modoAplicacao = modoAplicacao + ", " + AppMessages.get("standard.agricola.aplicacao.local.aplicacao") + " " + carencia.getLocalAplicacao();
				}
			}
		}
		return modoAplicacao;
	}

	@Override
	public boolean isCulturaCafe() {
		// Calling equals on the constant keeps a null classification from throwing.
		return projetoAgricola != null && projetoAgricola.getCultura() != null
				&& Cultura.SglClassificacaoCultura.CAFE.equals(projetoAgricola.getCultura().getSglClassificacaoCultura());
	}

	@Override
	public ProjetoAgricola getProjetoAgricola() {
		return projetoAgricola;
	}

	/**
	 * O projeto como está no banco agora.
	 */
	@Override
	public ProjetoAgricola getProjetoAgricolaEntity() {
		try {
			// Reads the row again through the DAO, independent of the held instance; needs a
			// loaded project.
			return (ProjetoAgricola) DAOFactory.getDao(ProjetoAgricola.class).findByPk(projetoAgricola.getPK());
		} catch (DAOException e) {
			throw new IllegalStateException(e);
		}
	}

	// ----- listas da tela do talhão: uma entrada por área selecionada -----

	private List<SimpleExpandableTO> porArea(EParamsProjetoAgricolaResumoList tipo, boolean isTelaTalhaoCompacta) throws Exception {
		List<SimpleExpandableTO> retorno = new ArrayList<SimpleExpandableTO>(0);
		Set<EParamsProjetoAgricolaResumoList> tipos = new HashSet<EParamsProjetoAgricolaResumoList>();
		tipos.add(tipo);
		// The real selection is saved here and put back in the finally block, even when a query
		// throws.
		List<Long> selecionadas = idsAreasSelecionadas;
		// The areas are resolved before any swap, so the loop walks the full selection.
		for (ProjetoAgricolaArea area : getAreasSelecionadas()) {
			// For each area the selection is narrowed to that one id so the resumo methods return
			// only its rows; with selection [10, 20] this yields two expandable entries, 10 then
			// 20.
			idsAreasSelecionadas = java.util.Collections.singletonList(area.getPK());
			try {
				List<Object> filhos = new ArrayList<Object>(getListResumoAgricolaHojePorType(null, false, tipos));
				// The compact screen shows only today's entries; the full one adds the history.
				if (!isTelaTalhaoCompacta) {
					filhos.addAll(getListResumoAgricolaHistoricoPorType(null, false, tipos));
				}
				retorno.add(new SimpleExpandableTO(area.getPK(), area.getDescricao(), filhos));
			} finally {
				idsAreasSelecionadas = selecionadas;
			}
		}
		return retorno;
	}

	@Override
	public List<SimpleExpandableTO> getServicosList(boolean isTelaTalhaoCompacta) throws Exception {
		return porArea(EParamsProjetoAgricolaResumoList.SERVICO, isTelaTalhaoCompacta);
	}

	@Override
	public List<SimpleExpandableTO> getOcorrenciaList(boolean isTelaTalhaoCompacta) throws Exception {
		return porArea(EParamsProjetoAgricolaResumoList.OCORRENCIA, isTelaTalhaoCompacta);
	}

	@Override
	public List<SimpleExpandableTO> getRecomendacoesList(boolean isTelaTalhaoCompacta) throws Exception {
		// Returns the cache as last built; the flag only matters when atualizaRecomendacoesList
		// rebuilds it.
		return recomendacoesList;
	}

	@Override
	public List<SimpleExpandableTO> getAplicacoesList(boolean isTelaTalhaoCompacta) throws Exception {
		// Same as recommendations: the cache from the last atualizaAplicacoesList call.
		return aplicacoesList;
	}

	@Override
	public void atualizaRecomendacoesList(boolean isTelaTalhaoCompacta) throws Exception {
		recomendacoesList = porArea(EParamsProjetoAgricolaResumoList.RECOMENDACAO, isTelaTalhaoCompacta);
	}

	@Override
	public void atualizaAplicacoesList(boolean isTelaTalhaoCompacta) throws Exception {
		aplicacoesList = porArea(EParamsProjetoAgricolaResumoList.APLICACAO, isTelaTalhaoCompacta);
	}

	@Override
	public List<SimpleExpandableTO> getEstimativasList() throws Exception {
		// Estimates always include the history, as on the full screen.
		return porArea(EParamsProjetoAgricolaResumoList.ESTIMATIVA, false);
	}

	// ----- importação de áreas do local -----

	@Override
	public void importarArea(Long idPlanejamentoAplicacaoArea) throws Exception {
		// idAtendimento may be null; it is the value left by the constructor or by the last report
		// call.
		TalhaoLogic.importarArea(projetoAgricola, idPlanejamentoAplicacaoArea, getIdUsuario(), idAtendimento);
		// New areas are created by the logic, so the working list is reloaded to include them; the
		// selection is left untouched.
		recarregarAreas();
	}

	@Override
	public void importarAreas(Set<Long> idsArea) throws Exception {
		TalhaoLogic.importarAreas(projetoAgricola, idsArea, getIdUsuario(), idAtendimento);
		recarregarAreas();
	}

	private void recarregarAreas() throws DAOException {
		// Replaces the working list with every area of the loaded project as the database holds
		// them now; in-memory changes that were not persisted are lost.
		areas = buscarPorIds(ProjetoAgricolaArea.class, "projetoAgricola.idProjetoAgricola",
				toSet(java.util.Collections.singletonList(projetoAgricola.getPK())));
	}

	@Override
	public List<ComboTO> buscarAgenciaBancaria(long idInstituicaoFinanceira) throws Exception {
		return TalhaoLogic.buscarAgenciaBancaria(idInstituicaoFinanceira);
	}

	/**
	 * Configuração dos campos do cadastro do projeto agrícola (inclusão ou alteração), por campo.
	 */
	@Override
	public Map<String, ConfiguracaoCadastroCampoTO> getCamposConfigs(boolean isAlteracao) throws DAOException {
		// projetoagricola is the entity key under which the field settings are looked up.
		return ConfiguracaoCadastro.buscaConfigEntidadeCampos("projetoagricola", isAlteracao);
	}

	// ----- consultas de um registro -----

	@Override
	public EstimativaTO buscarEstimativa(Long idEstimativa) throws Exception {
		return EstimativaLogic.buscar(idEstimativa);
	}

	@Override
	public SementeTO buscarDadosSemente(Long idCultivarProjetoAgricola) throws Exception {
		return TalhaoLogic.buscarSemente(idCultivarProjetoAgricola);
	}

	@Override
	public FinanciamentoTO buscarDadosFinanciamento(Long idOrigemRecursoProjetoAgricola) throws Exception {
		return TalhaoLogic.buscarFinanciamento(idOrigemRecursoProjetoAgricola);
	}

	@Override
	public OcorrenciaTO buscarOcorrencia(Long PivotLivro) throws Exception {
		return OcorrenciaLogic.buscar(PivotLivro);
	}

	@Override
	public List<ComboTO> buscaServicoPorTipoServico(String idServicoTipo) throws Exception {
		return ServicoLogic.buscarServicoPorTipoServico(idServicoTipo);
	}

	@Override
	public List<ComboTO> buscaTipoServico(String tipoServico) throws Exception {
		return ServicoLogic.buscarTipoServico(tipoServico);
	}

	@Override
	public AplicacaoTO buscaAplicacao(Long idAplicacao) throws Exception {
		return AplicacaoLogic.buscar(idAplicacao);
	}

	/**
	 * As carências do produto (ou do produto do compêndio) para a cultura do projeto.
	 */
	@Override
	public List<ComboTO> buscaProdutoCarenciaComboTO(Produto produto, ProdutoCompendio compendio) throws Exception {
		// Uses the loaded project's culture, so a project must be loaded.
		return ProjetoAgricolaLogic.buscaProdutoCarenciaComboTO(produto, compendio, projetoAgricola.getCultura());
	}

	@Override
	public LocalAreaSubArea buscarLocalAreaSubArea(Long idLocalAreaSubArea) throws Exception {
		return TalhaoLogic.buscarLocalAreaSubArea(idLocalAreaSubArea);
	}

	/**
	 * Total recomendado do produto, na unidade padrão dele: dose por hectare vezes o tamanho.
	 */
	@Override
	public BigDecimal calcularTotalRecomendado(Long idProduto, BigDecimal totalEfetivoRecomendado, BigDecimal tamanhoHA) throws Exception {
		// A missing product gives null units to the logic.
		Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto);
		UnidadeMedida unidade = produto != null ? produto.getUnidadeMedidaPadrao() : null;
		// The product's default unit is passed both as the recommended and as the conversion unit;
		// the logic takes size before total, the reverse of this method's parameters.
		return RecomendacaoLogic.calcularTotalRecomendado(unidade, unidade, tamanhoHA, totalEfetivoRecomendado);
	}

	/**
	 * Dose por bomba: o total repartido pelas bombas que cobrem a área (cada bomba cobre
	 * capacidadeBomba).
	 */
	@Override
	public BigDecimal calculaDoseBombaProdutoRecomendado(BigDecimal totalRecomendado, BigDecimal capacidadeBomba, BigDecimal tamanhoHA) {
		// The logic's order is capacity, size, total, unlike this method's total, capacity, size.
		return RecomendacaoLogic.calculaDoseBombaProdutoRecomendado(capacidadeBomba, tamanhoHA, totalRecomendado);
	}

	@Override
	public RecomendacaoTO buscaRecomendacao(Long idRecomendacao) throws Exception {
		return RecomendacaoLogic.buscar(idRecomendacao);
	}

	@Override
	public List<ProdutoRecomendado> buscaRecomendacaoPorProduto(Long[] idsProduto, IPrimaryKey chave) throws Exception {
		return RecomendacaoLogic.buscaRecomendacaoPorProduto(idsProduto, chave);
	}

	@Override
	public ServicoTO buscarServico(Long idServico) throws Exception {
		return ServicoLogic.buscar(idServico);
	}

	@Override
	public ProjetoAgricolaAreaTO buscarProjetoAgricolaArea(Long idProjetoAgricolaArea) throws Exception {
		return TalhaoLogic.buscar(idProjetoAgricolaArea);
	}

	@Override
	public List<PontoGps> buscaPontosGpsByIds(long[] idsPontosGpsSelected) throws Exception {
		// A null or empty array gives an empty list without a query.
		return buscarPorIds(PontoGps.class, "idPontoGps", toSet(idsPontosGpsSelected));
	}

	/**
	 * Os pontos que mapeiam a área; vazio para área sem mapeamento.
	 */
	@Override
	public List<PontoGps> buscaPontosGpsDaArea(Long idPlanejamentoAplicacaoArea) throws Exception {
		ProjetoAgricolaArea area = getArea(idPlanejamentoAplicacaoArea);
		// Any missing link, or an id that resolves to no area, yields an empty list.
		if (area == null || area.getPontoGpsArea() == null || area.getPontoGpsArea().getPontoGpsList() == null) {
			return new ArrayList<PontoGps>(0);
		}
		// The entity's own point list is returned.
		return area.getPontoGpsArea().getPontoGpsList();
	}

	/**
	 * As ocorrências identificadas nas áreas do projeto.
	 */
	@Override
	public List<OcorrenciaIdentificada> buscaListaDeOcorrencias() throws Exception {
		// Filters on the working list's area keys; a project without areas returns an empty list
		// without querying.
		return buscarPorIds(OcorrenciaIdentificada.class, "projetoAgricolaArea.idProjetoAgricolaArea", getIdsAreas());
	}

	@Override
	public List<ParametroProdutivCusto> buscarDadosProdutividadeCusto(ProjetoAgricola projetoAgricola) throws Exception {
		// Works on the project passed in, not the held one, together with the logged user.
		return TalhaoLogic.buscarProdutividadeCusto(projetoAgricola, idUsuarioLogado);
	}

	@Override
	public MapeamentoGenericTO buscaDadosMapeamento(Long idMapeamento) throws Exception {
		return TalhaoLogic.buscaDadosMapeamento(idMapeamento);
	}

	@Override
	public Long getIdEstagioPreColheita() throws DAOException {
		// A project without culture passes null to the stage lookup; the same holds for the two
		// stage getters below.
		return EstimativaLogic.getIdEstagioPreColheita(getIdCultura());
	}

	@Override
	public Long getIdEstagioColheita() throws DAOException {
		return EstimativaLogic.getIdEstagioColheita(getIdCultura());
	}

	@Override
	public Long getIdEstagioPosColheita() throws DAOException {
		return EstimativaLogic.getIdEstagioPosColheita(getIdCultura());
	}

	@Override
	public ComboTO getOcorrenciaDegenerativaSelecionada(Long idOcorrenciaLivro) throws WSException {
		// idOcorrenciaLivro must not be null, since it is unboxed.
		return OcorrenciaLogic.buscarOcorrenciaDegenativaSelecionada(idOcorrenciaLivro.longValue());
	}

	@Override
	public ComplementoUnidadeMedidaTO getComplementoUnidadeMedidaTO(Long idProjetoAgricola) throws DAOException {
		ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
		query.field("idProjetoAgricola", idProjetoAgricola);
		return query.getComplementoUnidadeMedidaTO();
	}

	/**
	 * As ocorrências identificadas nas áreas informadas (o nome do parâmetro diz projetos, mas a
	 * lógica filtra por área).
	 */
	@Override
	public List<ComboTO> getOcorrenciasListComboTO(Set<Long> idsProjetoAgricola) throws DAOException {
		return OcorrenciaLogic.getOcorrenciaListComboTO(idsProjetoAgricola);
	}

	/**
	 * Já há produção entregue (tipo "PE") nas áreas informadas.
	 */
	@Override
	public boolean validaTipoProducaoEntregueJaExistente(Long idProjetoAgricola, Set<Long> idsProjetoAgricolaArea) throws DAOException {
		// If no production type with sigla PE exists the answer is false without checking the
		// areas.
		TipoProducaoAgricola entregue = ((ITipoProducaoAgricolaDAO) DAOFactory.getDao(TipoProducaoAgricola.class)).busca("PE");
		return entregue != null && EstimativaLogic.validaTipoProducaoEntregueJaExistente(entregue.getPK(), idsProjetoAgricolaArea);
	}

	/**
	 * Os produtos (ou produtos do compêndio, para a frota nutricional) com as chaves informadas.
	 */
	@Override
	public List<IPrimaryKey> buscarProdutosPorIds(boolean isDaFrotaNutricional, long[] idsProdutos) throws Exception {
		// A null array becomes an empty set before it reaches the logic.
		return RecomendacaoLogic.buscarProdutosParaRecomendacaoList(isDaFrotaNutricional, toSet(idsProdutos));
	}

	/**
	 * As subáreas da área do local de onde o talhão veio.
	 */
	@Override
	public List<ComboTO> buscarSubAreas(Long idPlanejamentoAplicacaoArea) throws Exception {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		ProjetoAgricolaArea area = getArea(idPlanejamentoAplicacaoArea);
		// Walks area, then origin sub-area, then its LocalArea; if any link is missing the list
		// stays empty.
		if (area != null && area.getLocalAreaSubAreaOrigem() != null && area.getLocalAreaSubAreaOrigem().getLocalArea() != null) {
			// Lists every sub-area of that LocalArea, including the one the area came from.
			List<LocalAreaSubArea> subAreas = buscarPorIds(LocalAreaSubArea.class, "localArea.idLocalArea",
					toSet(java.util.Collections.singletonList(area.getLocalAreaSubAreaOrigem().getLocalArea().getPK())));
			for (LocalAreaSubArea subArea : subAreas) {
				retorno.add(new ComboTO(subArea.getPK(), subArea.getDescricao()));
			}
		}
		return retorno;
	}

	// ----- croqui -----

	@Override
	public List<PontoGpsArea> getCroquiPontoGpsServicos(Long idPlanejamentoAplicacao) throws Exception {
		return CroquiLogic.getCroquiPontoGpsServicos(this, idPlanejamentoAplicacao);
	}

	@Override
	public List<PontoGpsArea> getCroquiPontoGpsOcorrencias(Long idPlanejamentoAplicacao) throws Exception {
		return CroquiLogic.getCroquiPontoGpsOcorrencias(this, idPlanejamentoAplicacao);
	}

	@Override
	public List<PontoGpsArea> getCroquiPontoGpsRecomendacoes(Long idPlanejamentoAplicacao) throws Exception {
		return CroquiLogic.getCroquiPontoGpsRecomendacoes(this, idPlanejamentoAplicacao);
	}

	@Override
	public List<PontoGpsArea> getCroquiPontoGpsAplicacoes(Long idPlanejamentoAplicacao) throws Exception {
		return CroquiLogic.getCroquiPontoGpsAplicacoes(this, idPlanejamentoAplicacao);
	}

	// ----- estimativas -----

	/**
	 * As áreas em que já há produção do tipo (sigla) na data, fora a divisão de plantio informada.
	 */
	@Override
	public Set<ProjetoAgricolaArea> validaTipoProducaoArea(Long idProjetoAgricola, Set<Long> idsProjetoAgricolaArea, String tipo, Date data,
			Long idDivisaoPlantioAgricola) throws Exception {
		Set<ProjetoAgricolaArea> retorno = new LinkedHashSet<ProjetoAgricolaArea>();
		TipoProducaoAgricola tipoProducao = ((ITipoProducaoAgricolaDAO) DAOFactory.getDao(TipoProducaoAgricola.class)).busca(tipo);
		// An unknown sigla or a null id set returns an empty set.
		if (tipoProducao == null || idsProjetoAgricolaArea == null) {
			return retorno;
		}
		for (Long idArea : idsProjetoAgricolaArea) {
			// Areas whose validation returns false are collected; ids {10, 20} where only 20
			// already has that type on that date give {area 20}.
			if (!EstimativaLogic.validaProducaoEstimada(tipoProducao.getPK(), idArea, data, idDivisaoPlantioAgricola)) {
				// getArea may read from the database for ids outside the working list.
				retorno.add(getArea(idArea));
			}
		}
		return retorno;
	}

	@Override
	public List<ProjetoAgrAreaProducao> getEstimativa() throws Exception {
		// The selection is copied into a HashSet, dropping repeated ids.
		return EstimativaLogic.getEstimativa(this, new HashSet<Long>(idsAreasSelecionadas));
	}

	@Override
	public List<ProjetoAgrAreaProducao> getObtida() throws Exception {
		return EstimativaLogic.getObtida(this, new HashSet<Long>(idsAreasSelecionadas));
	}

	@Override
	public void gravarEstimativa(EstimativaTO estimativaTO, boolean isGravaAcao) throws Exception {
		EstimativaLogic.gravar(estimativaTO, this, isGravaAcao);
	}

	/**
	 * Remove as estimativas e produções das áreas informadas.
	 */
	@Override
	public void removerEstimativa(Set<Long> idsProjetoAgricolaAreas) throws Exception {
		// No production-type filter is set, so every production row of those areas is loaded and
		// removed.
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idsProjetoAgricolaAreas);
		List<ProjetoAgrAreaProducao> lista = query.getLista();
		EstimativaLogic.remove(lista);
	}

	/**
	 * A produção obtida só pode ser editada nas áreas que ainda não têm outra obtida do mesmo
	 * tipo.
	 */
	@Override
	public boolean validaEdicaoObtida(EstimativaTO estimativaTO, Set<ProjetoAgricolaArea> projetoAgricolaArea) throws DAOException {
		// Without a production type there is nothing to compare, so editing is allowed.
		if (estimativaTO.getTipoProducao() == null) {
			return true;
		}
		try {
			for (ProjetoAgricolaArea area : projetoAgricolaArea) {
				// Returns false at the first area that fails.
				if (!EstimativaLogic.validaProducaoObtida(estimativaTO.getTipoProducao().getIdLong(), area.getPK())) {
					return false;
				}
			}
		} catch (DAOException e) {
			// DAOException passes through unchanged; any other exception is wrapped, as this
			// method declares only DAOException.
			throw e;
		} catch (Exception e) {
			throw new DAOException(e);
		}
		return true;
	}

	/**
	 * As descrições das áreas que já têm produção obtida.
	 */
	@Override
	public Set<String> validaProducaoObtida(Long idProjetoAgricola, Set<Long> idsProjetoAgricolaArea) throws Exception {
		Set<String> retorno = new LinkedHashSet<String>();
		for (Long idArea : idsProjetoAgricolaArea) {
			// When the area cannot be resolved its id is used as the text, so every offending id
			// is still reported.
			if (EstimativaLogic.isPossueProducaoObtida(idArea)) {
				ProjetoAgricolaArea area = getArea(idArea);
				retorno.add(area != null ? area.getDescricao() : String.valueOf(idArea));
			}
		}
		return retorno;
	}

	@Override
	public BigDecimal calcularTotalRecomendado(UnidadeMedida unidadeRecomendada, UnidadeMedida produtoUnidadeMedidaConversao,
			BigDecimal totalRecomendado, BigDecimal tamanhoHa) throws Exception {
		// Parameters are reordered: the logic takes size before total.
		return RecomendacaoLogic.calcularTotalRecomendado(unidadeRecomendada, produtoUnidadeMedidaConversao, tamanhoHa, totalRecomendado);
	}

	@Override
	public BigDecimal calcularProducao(BigDecimal valor, BigDecimal tamanhoHa) throws Exception {
		return EstimativaLogic.calcularProducao(valor, tamanhoHa);
	}

	@Override
	public BigDecimal calcularProdutividade(BigDecimal valor, BigDecimal tamanhoHa) throws Exception {
		return EstimativaLogic.calcularProdutividade(valor, tamanhoHa);
	}

	/**
	 * O estágio escolhido existe e é da cultura do projeto.
	 */
	@Override
	public boolean validaEstagioArea(Set<Long> idsProjetoAgricolaArea, ComboTO selected) throws DAOException {
		// No selection is treated as valid.
		if (selected == null || selected.getId() == null) {
			return true;
		}
		Estagio escolhido = (Estagio) DAOFactory.getDao(Estagio.class).findByPk(selected.getIdLong());
		// A stage without culture, or a project without culture, passes; otherwise the culture
		// keys must match, and an unknown stage id fails.
		return escolhido != null && (escolhido.getCultura() == null || getIdCultura() == null
				|| escolhido.getCultura().getPK() == getIdCultura().longValue());
	}

	// ----- remoções -----

	@Override
	public void removerOcorrencias(Set<Long> idSelecionados) throws Exception {
		OcorrenciaLogic.remove(idSelecionados, this);
	}

	/**
	 * Remove os serviços realizados informados, com as mesmas checagens de safra e permissão das
	 * ocorrências.
	 */
	@Override
	public void removerServico(Set<Long> idServicos) throws Exception {
		// Loads the rows first; a null or empty id set loads nothing, yet the season check below
		// still runs.
		List<ServicoRealizado> servicos = buscarPorIds(ServicoRealizado.class, "idServicoRealizado", idServicos);
		// The season check runs once, before any permission check, and needs a loaded project.
		ProjetoAgricolaLogic.validaSafraEncerrada(projetoAgricola.getSafra());
		for (ServicoRealizado servico : servicos) {
			List<ProjetoAgricolaArea> lista = new ArrayList<ProjetoAgricolaArea>(0);
			lista.add(servico.getProjetoAgricolaArea());
			// Each service is checked with an empty context name; since removal comes after the
			// loop, one refusal stops every removal.
			ProjetoAgricolaLogic.validaPermissaoExclusaoArea(idUsuarioLogado, "", lista);
		}
		ServicoLogic.remove(servicos);
	}

	@Override
	public void removerProdutoAplicacao(Set<Long> idsPlanejamentoProduto) throws Exception {
		ProdutoAplicacaoLogic.remove(idsPlanejamentoProduto, this);
	}

	@Override
	public void removerProdutoRecomendado(Set<Long> idsPlanejamentoProduto) throws Exception {
		ProdutoRecomendadoLogic.remove(idsPlanejamentoProduto, this);
	}

	/**
	 * Os estágios da cultura do projeto.
	 */
	@Override
	public List<ComboTO> buscarEstagios() throws Exception {
		EstagioQueryBuilder query = new EstagioQueryBuilder();
		query.cultura(getIdCultura());
		query.somenteAtivos();
		return query.getComboList();
	}

	/**
	 * Remove o projeto com todas as áreas, se o usuário pode (dono, hierarquia) e as áreas não têm
	 * movimentação (ou o parâmetro permite).
	 */
	@Override
	public void removerProjetoAgricola(ProjetoAgricola projetoAgricola) throws Exception {
		// A null area list counts as empty, so the checks and the loop see no areas.
		List<ProjetoAgricolaArea> areasProjeto = projetoAgricola.getProjetoAgricolaAreaList() != null
				? projetoAgricola.getProjetoAgricolaAreaList() : new ArrayList<ProjetoAgricolaArea>(0);
		// Checks run in the order permission, ownership, movement, all before anything is removed.
		ProjetoAgricolaLogic.validaPermissaoExclusaoArea(idUsuarioLogado, "PROJETOAGRICOLA", areasProjeto);
		ProjetoAgricolaLogic.validaDonoArea(idUsuarioLogado, "PROJETOAGRICOLA", areasProjeto);
		ProjetoAgricolaLogic.validaExclusaoAreaComMovimento("PROJETOAGRICOLA", areasProjeto);
		// Iterates over a copy so the loop does not depend on removeArea leaving the project's own
		// list untouched.
		for (ProjetoAgricolaArea area : new ArrayList<ProjetoAgricolaArea>(areasProjeto)) {
			ProjetoAgricolaLogic.removeArea(area);
		}
		// The project row is removed only after all its areas.
		DAOFactory.getDao(ProjetoAgricola.class).remove(projetoAgricola);
		// Local state is cleared only when the removed project is the loaded one, compared by key.
		if (this.projetoAgricola != null && this.projetoAgricola.getPK() == projetoAgricola.getPK()) {
			areas = new ArrayList<ProjetoAgricolaArea>(0);
			idsAreasSelecionadas = new ArrayList<Long>(0);
		}
	}

	/**
	 * Remove a área, se o usuário pode (dono, hierarquia) e ela não tem movimentação (ou o
	 * parâmetro permite).
	 */
	@Override
	public void removerArea(ProjetoAgricolaArea projetoAgricolaArea) throws Exception {
		List<ProjetoAgricolaArea> lista = new ArrayList<ProjetoAgricolaArea>(0);
		lista.add(projetoAgricolaArea);
		ProjetoAgricolaLogic.validaPermissaoExclusaoArea(idUsuarioLogado, "AREA", lista);
		ProjetoAgricolaLogic.validaDonoArea(idUsuarioLogado, "AREA", lista);
		ProjetoAgricolaLogic.validaExclusaoAreaComMovimento("AREA", lista);
		// Removed from the database before the in-memory list, so a failing removal leaves the
		// working list intact.
		ProjetoAgricolaLogic.removeArea(projetoAgricolaArea);
		for (int i = 0; i < areas.size(); i++) {
			if (areas.get(i).getPK() == projetoAgricolaArea.getPK()) {
				areas.remove(i);
				break;
			}
		}
		// Long.valueOf selects remove(Object), so the id value itself is removed, not an index
		// position.
		idsAreasSelecionadas.remove(Long.valueOf(projetoAgricolaArea.getPK()));
	}

	@Override
	public void validaDonoArea(List<ProjetoAgricolaArea> listProjetoAgricolaArea) throws Exception {
		ProjetoAgricolaLogic.validaDonoArea(idUsuarioLogado, "AREA", listProjetoAgricolaArea);
	}

	@Override
	public List<ImagemTO> getImagensTempList() {
		return imagensTempList;
	}

	@Override
	public void setImagensTempList(List<ImagemTO> imagensTempList) {
		this.imagensTempList = imagensTempList;
	}

	// ----- relatório -----

	@Override
	public AtendimentoRelatorioTO getRelatorioImpressao(List servicosRealizadosSelected, List ocorrenciasIdentificadasSelected, List aplicacoesSelected,
			List recomendacoesSelected, long idEmpresa, long idAtendimento) throws Exception {
		// Overwrites the held atendimento, 0 becoming null; the new value stays for later calls,
		// including the area imports.
		this.idAtendimento = idAtendimento != 0L ? Long.valueOf(idAtendimento) : null;
		// The logic's argument order differs from this method's: applications, occurrences,
		// recommendations, then services, with null in the third position.
		return ImpressaoLogic.getRelatorio(this, idEmpresa, null, aplicacoesSelected, ocorrenciasIdentificadasSelected, recomendacoesSelected,
				servicosRealizadosSelected);
	}

	@Override
	public AtendimentoRelatorioTO getRelatorioImpressao(long idEmpresa, long idAtendimento) throws Exception {
		this.idAtendimento = idAtendimento != 0L ? Long.valueOf(idAtendimento) : null;
		return ImpressaoLogic.getRelatorio(this, idEmpresa, null);
	}

	@Override
	public AtendimentoRelatorioTO getImpressao(Long idEmpresa, Long idAtendimento) throws Exception {
		// Null ids become 0, and so a null atendimento; a company id of 0 is passed on as is.
		return getRelatorioImpressao(idEmpresa != null ? idEmpresa.longValue() : 0L, idAtendimento != null ? idAtendimento.longValue() : 0L);
	}

	// ----- gravações -----

	@Override
	public void gravarServico(ServicoTO servicoTO, boolean isGravaAcao) throws Exception {
		ServicoLogic.gravar(this, servicoTO, isGravaAcao);
	}

	/**
	 * Grava as aplicações nas áreas, ligando-as aos produtos recomendados informados.
	 */
	@Override
	public void gravarAplicacao(List<AplicacaoTO> planejamentoprodutos, List<Long> idsPlanejamento, long[] idsProdutos) throws Exception {
		// The long array holds ProdutoRecomendado keys, as the query filters on
		// idProdutoRecomendado; a null array loads none.
		List<ProdutoRecomendado> recomendacoes = buscarPorIds(ProdutoRecomendado.class, "idProdutoRecomendado", toSet(idsProdutos));
		AplicacaoLogic.gravar(planejamentoprodutos, idsPlanejamento, recomendacoes);
	}

	@Override
	public List<ProdutoRecomendado> gravarRecomendacao(List<RecomendacaoTO> recomendacoes, long[] idsProduto) throws Exception {
		return RecomendacaoLogic.gravar(recomendacoes, idsProduto);
	}

	/**
	 * Um mapeamento só grava a ocorrência; as demais atualizam também a última estimativa e, quando
	 * pedido, o estágio.
	 */
	@Override
	public List<OcorrenciaIdentificada> gravarOcorrencia(OcorrenciaTO ocorrenciaTO, boolean isMapeamento, boolean isGravaAcao) throws Exception {
		// The logic's flag is the negation of isMapeamento.
		return OcorrenciaLogic.gravar(this, ocorrenciaTO, !isMapeamento, isGravaAcao);
	}

	@Override
	public void clonarProdutoRecomendado(Long idPlanejamentoProduto) throws Exception {
		// The source row must exist; its getClone result is persisted through the same DAO.
		ProdutoRecomendado recomendado = (ProdutoRecomendado) DAOFactory.getDao(ProdutoRecomendado.class).findByPk(idPlanejamentoProduto);
		DAOFactory.getDao(ProdutoRecomendado.class).persist(recomendado.getClone());
	}

	@Override
	public void clonarProdutoAplicado(Long idPlanejamentoProduto) throws Exception {
		ProdutoAplicacao aplicacao = (ProdutoAplicacao) DAOFactory.getDao(ProdutoAplicacao.class).findByPk(idPlanejamentoProduto);
		DAOFactory.getDao(ProdutoAplicacao.class).persist(aplicacao.getClone());
	}

	@Override
	public void clonarProjetoAgricola(ProjetoAgricolaCloneTO projetoAgricolaCloneTO) throws Exception {
		ProjetoAgricolaLogic.clonar(projetoAgricolaCloneTO, this);
	}

	/**
	 * Grava o talhão e, quando informados, a semente, o financiamento e o mapeamento dele.
	 */
	@Override
	public void gravarProjetoAgricolaArea(ProjetoAgricolaAreaTO projetoAgricolaAreaTO, SementeTO sementeTO, MapeamentoGenericTO mapeamentoTO,
			FinanciamentoTO financamentoTO) throws Exception {
		// The area is saved first because the financing and the mapping are attached to the saved
		// area.
		ProjetoAgricolaArea area = TalhaoLogic.gravar(projetoAgricolaAreaTO, projetoAgricolaAreaTO.getIdProjetoAgricola());
		if (sementeTO != null) {
			// The seed is saved on its own, without the area returned above.
			TalhaoLogic.gravarSemente(sementeTO);
		}
		if (financamentoTO != null) {
			TalhaoLogic.gravarFinanciamento(financamentoTO, area);
		}
		// Points are written only when the saved area already has a PontoGpsArea to hold them.
		if (mapeamentoTO != null && mapeamentoTO.getPontoGpsList() != null && area.getPontoGpsArea() != null) {
			TalhaoLogic.gravarPontoGPS(mapeamentoTO.getPontoGpsList(), area.getPontoGpsArea());
		}
		// Refreshes the working list with the persisted area, appending it when new.
		atualizaListaDeAreas(area);
	}

	/**
	 * Grava as alterações feitas na lista resumida: tamanho e dose de recomendações e aplicações,
	 * tamanho dos serviços e ocorrências, produtividade e produção das estimativas.
	 */
	@Override
	public void saveInformacoes(List<ProjetoAgricolaResumidoTO> projetoAgricolaResumidoTO, Long idEmpresa) throws Exception {
		for (ProjetoAgricolaResumidoTO to : projetoAgricolaResumidoTO) {
			// Only rows marked modified, with an entity id and a type, are written; the rest are
			// skipped.
			if (!to.isModificado() || to.getIdEntidade() == null || to.getType() == null) {
				continue;
			}
			switch (to.getType()) {
			case RECOMENDACAO: {
				// The row must exist; a missing id throws NullPointerException at the first
				// setter.
				ProdutoRecomendado entidade = (ProdutoRecomendado) DAOFactory.getDao(ProdutoRecomendado.class).findByPk(to.getIdEntidade());
				entidade.setTamanhoArea(to.getTamanhoArea());
				entidade.setDosagem(to.getDosagem());
				DAOFactory.getDao(ProdutoRecomendado.class).persist(entidade);
				break;
			}
			case APLICACAO: {
				ProdutoAplicacao entidade = (ProdutoAplicacao) DAOFactory.getDao(ProdutoAplicacao.class).findByPk(to.getIdEntidade());
				entidade.setTamanhoArea(to.getTamanhoArea());
				entidade.setDosagem(to.getDosagem());
				DAOFactory.getDao(ProdutoAplicacao.class).persist(entidade);
				break;
			}
			case SERVICO: {
				ServicoRealizado entidade = (ServicoRealizado) DAOFactory.getDao(ServicoRealizado.class).findByPk(to.getIdEntidade());
				entidade.setTamanhoArea(to.getTamanhoArea());
				DAOFactory.getDao(ServicoRealizado.class).persist(entidade);
				break;
			}
			case OCORRENCIA: {
				OcorrenciaIdentificada entidade = (OcorrenciaIdentificada) DAOFactory.getDao(OcorrenciaIdentificada.class).findByPk(to.getIdEntidade());
				entidade.setTamanhoArea(to.getTamanhoArea());
				DAOFactory.getDao(OcorrenciaIdentificada.class).persist(entidade);
				break;
			}
			case ESTIMATIVA: {
				ProjetoAgrAreaProducao entidade = (ProjetoAgrAreaProducao) DAOFactory.getDao(ProjetoAgrAreaProducao.class).findByPk(to.getIdEntidade());
				entidade.setTamanhoArea(to.getTamanhoArea());
				// producaoHa feeds the productivity and producaoTotal the total production.
				entidade.setProdutividade(to.getProducaoHa());
				entidade.setProducao(to.getProducaoTotal());
				DAOFactory.getDao(ProjetoAgrAreaProducao.class).persist(entidade);
				break;
			}
			default:
				break;
			}
		}
	}

	// ----- inclusão rápida pela lista resumida (uma linha por área selecionada) -----

	@Override
	public List<ProjetoAgricolaResumidoTO> addServico(long[] idsProdutoSelected, Long idEmpresa) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		// One call per resolved selected area, passing that area's size; areas that cannot be
		// resolved are skipped.
		for (ProjetoAgricolaArea area : getAreasSelecionadas()) {
			retorno.addAll(ServicoLogic.addServico(idsProdutoSelected, area.getPK(), area.getTamanhoArea()));
		}
		return retorno;
	}

	@Override
	public List<ProjetoAgricolaResumidoTO> addOcorrencias(long[] idTipoOcorrenciaSelected, Long idEmpresa) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		// Iterates the raw selected ids, so unlike addServico an id that resolves to no area is
		// still passed on.
		for (Long idArea : idsAreasSelecionadas) {
			retorno.addAll(OcorrenciaLogic.addOcorrencias(idTipoOcorrenciaSelected, idArea));
		}
		return retorno;
	}

	/**
	 * Linhas de aplicação dos produtos (do compêndio, quando isGravarAplicacao) para cada área
	 * selecionada.
	 */
	@Override
	public List<ProjetoAgricolaResumidoTO> addAplicacao(long[] idPlanAplicacao, Long idEmpresa, boolean isGravarAplicacao) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		for (ProjetoAgricolaArea area : getAreasSelecionadas()) {
			retorno.addAll(AplicacaoLogic.addAplicacao(idPlanAplicacao, area.getPK(), isGravarAplicacao, area.getTamanhoArea()));
		}
		return retorno;
	}

	/**
	 * Linhas de estimativa do tipo informado (sigla) para cada área selecionada.
	 */
	@Override
	public List<ProjetoAgricolaResumidoTO> addEstimativa(Long idEstagioFenologico, String isGravarEstimativa) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		// One batch per selected id; isGravarEstimativa is passed through as text.
		for (Long idArea : idsAreasSelecionadas) {
			retorno.addAll(EstimativaLogic.addEstimativa(idArea, isGravarEstimativa));
		}
		return retorno;
	}

	/**
	 * Linhas de recomendação dos produtos (do compêndio, quando isGravarRecomendacao) para a área
	 * informada, ou para cada área selecionada quando não há uma.
	 */
	@Override
	public List<ProjetoAgricolaResumidoTO> addRecomendacao(long[] idProdutosSelecionados, Long idPlanAplicacao, boolean isGravarRecomendacao) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		// An explicit area takes the place of the selection; it must resolve, or area.getPK()
		// throws NullPointerException.
		List<ProjetoAgricolaArea> alvo = idPlanAplicacao != null ? java.util.Collections.singletonList(getArea(idPlanAplicacao)) : getAreasSelecionadas();
		for (ProjetoAgricolaArea area : alvo) {
			retorno.addAll(RecomendacaoLogic.addRecomendacao(idProdutosSelecionados, area.getPK(), isGravarRecomendacao, area.getTamanhoArea()));
		}
		return retorno;
	}

	@Override
	public List<ProjetoAgricolaResumidoTO> getOcorrenciaHistorico(Long idOcorrenciaId) throws Exception {
		return OcorrenciaLogic.getOcorrenciaHistorico(idOcorrenciaId);
	}

	@Override
	public List<ProjetoAgricolaResumidoTO> getOcorrenciaPorAreaEData(Long PlanAreaId) throws Exception {
		return OcorrenciaLogic.getOcorrenciasPorAreaEData(PlanAreaId);
	}

	/**
	 * Divide o talhão informado nas novas áreas e o remove.
	 */
	@Override
	public void gravarDivisaoTalhao(List<ProjetoAgricolaAreaTO> projetoAgricolaAreas, Long idProjetoAgricola) throws Exception {
		// Passes the facade so the logic can use its context; the working list is then reloaded so
		// it matches the database after the division.
		TalhaoLogic.gravarDivisaoTalhao(projetoAgricolaAreas, idProjetoAgricola, this);
		recarregarAreas();
	}

	// ----- dados iniciais das telas -----

	@Override
	public DadosIniciaisServicoTO getDadosIniciaisServico(ProjetoAgricola projetoAgricola) throws Exception {
		return ServicoLogic.getDadosIniciais(projetoAgricola);
	}

	@Override
	public DadosIniciaisOcorrenciaTO getDadosIniciaisOcorrencia(ProjetoAgricola projetoAgricola) throws Exception {
		return OcorrenciaLogic.getDadosIniciais(projetoAgricola);
	}

	@Override
	public DadosIniciaisEstimativaTO getDadosIniciaisEstimativa(ProjetoAgricola projetoAgricola) throws Exception {
		return EstimativaLogic.getDadosIniciais(projetoAgricola);
	}

	@Override
	public DadosIniciaisNovoTalhaoTO getDadosIniciaisNovoTalhao(ProjetoAgricola projetoAgricola) throws Exception {
		// Passes the logged user along with the project.
		return TalhaoLogic.getDadosIniciais(projetoAgricola, idUsuarioLogado);
	}
}
