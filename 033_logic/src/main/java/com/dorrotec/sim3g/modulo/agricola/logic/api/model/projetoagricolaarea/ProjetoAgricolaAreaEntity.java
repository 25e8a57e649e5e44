package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarEstagioException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarUltimaEstimativaException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.EstimativaExistenteException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.TamanhoAreaMaiorAreaOriginalException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaDivisaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.NivelTecnologicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.querybuilder.OcorrenciaDegenerativaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.validacao.ValidarOcorrenciaIdentificada;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.validacao.ValidarProdutoAplicado;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.validacao.ValidarProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.validacao.ValidarLocacao;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.validacao.ValidarLocacaoComLocatarios;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.validacao.ValidarEstimativaProducao;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.validacao.ValidarServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoirrigacao.TipoIrrigacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoplantio.TipoPlantioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoproducaoagricola.TipoProducaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoproducaoagricola.TipoProducaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntityFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Classe que representa uma área de um projeto agrícola.
 */
public class ProjetoAgricolaAreaEntity implements IEntity<ProjetoAgricolaAreaEntity>, Cloneable, IPontoGPSArea,
		Comparable<ProjetoAgricolaAreaEntity> {

	protected Identity<LocalBancoEntity> agencia;
	protected SafraEntity anoAgricola;
	protected boolean areaFinanciada;
	protected Identity<AtendimentoEntity> atendimento;
	protected Identity<BancoEntity> banco;
	protected VigenciaVO colheita;
	protected CulturaEntity cultura;
	protected Date data;
	protected Date dataInicioEstagio;
	protected String descricaoArea;
	protected BigDecimal espacamentoLinha;
	protected BigDecimal espacamentoRua;
	protected Identity<EstagioEntity> estagio;
	/**
	 * Child maps are keyed by the child's id as text, so adding a child with an existing id
	 * replaces its entry.
	 */
	protected Map<String, EstimativaProducaoEntity> estimativasProducao;
	protected ProjetoAgrArFinanciadaEntity financiada;
	protected BigDecimal financiadaTamanhoArea;
	protected BigDecimal financiadaValor;
	/**
	 * The pending rental being edited, separate from the saved ones in locacoes.
	 */
	private LocacaoEntity locacao;
	protected Map<String, LocacaoEntity> locacoes;
	protected Identity<LocalAreaSubAreaEntity> localAreaSubAreaEntity;
	protected BigDecimal metroLinear;
	protected Identity<NivelTecnologicoEntity> nivelTecnologico;
	protected String numeroART;
	protected Map<String, OcorrenciaIdentificadaEntity> ocorrenciasIdentificada;
	protected long pk;
	protected BigDecimal plantas;
	protected VigenciaVO plantio;
	protected PontoGpsEntity pontoCentral;
	protected PontoGpsComponente pontosGPS;
	protected boolean producaoSemente;
	protected Map<String, ProdutoAplicacaoEntity> produtosAplicados;
	protected Map<String, ProdutoRecomendadoEntity> produtosRecomendados;
	protected Identity<ProjetoAgricolaAggregate> projetoAgricola;
	protected BigDecimal semeadura;
	protected SementeEntity semente;
	protected Map<String, ServicoRealizadoEntity> servicosRealizados;
	protected BigDecimal stand;
	protected BigDecimal tamanhoArea;
	protected Identity<TipoIrrigacaoEntity> tipoIrrigacao;
	protected Identity<TipoPlantioEntity> tipoPlantio;
	protected Identity<UsuarioEntity> usuario;
	protected BigDecimal valorCustoMedioArea;
	protected Identity<VariedadeEntity> variedade;
	/**
	 * Values held before the first alterarDescricaoArea and alterarTamanhoArea since the last
	 * rollback. "" and zero mean nothing has been captured.
	 */
	protected String descricaoAreaRollback = "";
	protected BigDecimal tamanhoAreaRollback = DecimalUtils.zero();
	/**
	 * Construtor protected para inicialização ao carregar.
	 */
	protected ProjetoAgricolaAreaEntity() {
	}

	@Override
	public Identity<ProjetoAgricolaAreaEntity> getId() {
		return Identity.createFrom(pk);
	}

	public Date getData() {
		return data;
	}

	public boolean isProducaoSemente() {
		return producaoSemente;
	}

	public boolean isAreaFinanciada() {
		return areaFinanciada;
	}

	public Date getDataInicioEstagio() {
		return dataInicioEstagio;
	}

	public String getNumeroART() {
		return numeroART;
	}

	public String getDescricaoArea() {
		return descricaoArea;
	}

	public Identity<SafraEntity> getAnoAgricolaIdentity() {
		return anoAgricola == null ? null : anoAgricola.getId();
	}

	public SafraEntity getAnoAgricola() {
		return anoAgricola;
	}

	public Identity<CulturaEntity> getCultura() {
		// Requires cultura to be loaded, since there is no null check.
		return cultura.getId();
	}

	public Identity<EstagioEntity> getEstagio() {
		return estagio;
	}

	public Identity<VariedadeEntity> getVariedade() {
		return variedade;
	}

	public Identity<TipoPlantioEntity> getTipoPlantio() {
		return tipoPlantio;
	}

	public Identity<TipoIrrigacaoEntity> getTipoIrrigacao() {
		return tipoIrrigacao;
	}

	public Identity<LocalAreaSubAreaEntity> getLocalAreaSubArea() {
		return localAreaSubAreaEntity;
	}

	public Identity<NivelTecnologicoEntity> getNivelTecnologico() {
		return nivelTecnologico;
	}

	protected Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}

	protected Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<ProjetoAgricolaAggregate> getProjetoAgricola() {
		return projetoAgricola;
	}

	public BigDecimal getStand() {
		return stand;
	}

	public BigDecimal getSemeadura() {
		return semeadura;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public BigDecimal getMetroLinear() {
		return metroLinear;
	}

	public BigDecimal getEspacamentoRua() {
		return espacamentoRua;
	}

	public BigDecimal getEspacamentoLinha() {
		return espacamentoLinha;
	}

	public BigDecimal getPlantas() {
		return plantas;
	}

	public BigDecimal getValorCustoMedioArea() {
		return valorCustoMedioArea;
	}

	public SementeEntity getSemente() {
		return semente;
	}

	public ProjetoAgrArFinanciadaEntity getFinanciada() {
		return financiada;
	}

	/**
	 *
	 * @return VigenciaVO contendo a data de inicio do plantio e data fim do
	 *         plantio.
	 */
	public VigenciaVO getPlantio() {
		return plantio;
	}

	/**
	 *
	 * @return VigenciaVO contendo a data de inicio da colheita e data fim da
	 *         colheita.
	 */
	public VigenciaVO getColheita() {
		return colheita;
	}

	public Collection<EstimativaProducaoEntity> getEstimativasProducao() {
		// Returns the map's live values view, so removing through it removes from the entity.
		// getProdutosRecomendados and getProdutosAplicados return copies instead.
		return estimativasProducao.values();
	}

	public boolean isSafraEncerrada() throws LogicException {
		// An area without a safra counts as open.
		return anoAgricola == null ? false : anoAgricola.isSafraEncerrada();
	}

	public boolean isCulturaCafe() throws LogicException {
		try {
			// Reads the culture from the repository on every call, and the stand, metro and area
			// formulas call this repeatedly.
			return "CF".equals(new CulturaEntityRepository().get(getCultura())
					.getSglClassificacaoCultura());
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public EstimativaProducaoEntity getEstimativa(String idEstimativa) {
		return estimativasProducao.get(idEstimativa);
	}

	/**
	 * Recupera a estimativa por um determinado tipo de Produção.
	 *
	 * @param sglTipoProducao
	 *            O tipo de produção.
	 * @return A estimativa encontrada.
	 * @throws LogicException
	 *             Associada a uma falha no repositório de leitura.
	 */
	public EstimativaProducaoEntity getEstimativaPorSglTipoProducao(String sglTipoProducao) throws LogicException {
		try {
			EntityRepository<TipoProducaoEntity> tipoProducaoRepository = new EntityRepository<TipoProducaoEntity>(TipoProducaoAgricola.class, new TipoProducaoEntityFactory());
			// Sorted newest first by data, so the loop returns the latest estimate of the
			// requested type. With two "PV" estimates on the 1st and the 5th of a month, the one
			// from the 5th wins. Returns null when none matches. Each estimate costs one
			// repository lookup of its tipoProducao.
			List<EstimativaProducaoEntity> estimativas = new ArrayList<EstimativaProducaoEntity>();
			estimativas.addAll(this.getEstimativasProducao());
			Collections.sort(estimativas, new Comparator<EstimativaProducaoEntity>() {
				@Override
				public int compare(EstimativaProducaoEntity o1, EstimativaProducaoEntity o2) {
					return DateUtil.compareTo(o2.getData(), o1.getData());
				}
			});
			for (EstimativaProducaoEntity entity : estimativas) {
				TipoProducaoEntity tipoProducaoEntity = tipoProducaoRepository.get(entity.getTipoProducao());
				if (sglTipoProducao.equals(tipoProducaoEntity.getSglTipoProducaoAgricola())) {
					return entity;
				}
			}
			return null;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}

	}

	/**
	 * Recupera estimativas somente em determinada data
	 *
	 * @param data
	 *            A data que a estimativa foi criada
	 * @return A estimativa do dia
	 */
	public EstimativaProducaoEntity getEstimativaDia(Date data) {
		// Returns the first match in the map's iteration order, or null. DateUtil.compareTo
		// decides what counts as the same date.
		for (EstimativaProducaoEntity entity : getEstimativasProducao()) {
			if (DateUtil.compareTo(data, entity.getData()) == 0) {
				return entity;
			}
		}
		return null;
	}

	public Collection<OcorrenciaIdentificadaEntity> getOcorrenciasIdentificada() {
		return ocorrenciasIdentificada.values();
	}

	public OcorrenciaIdentificadaEntity getOcorrenciaIdentificada(String idOcorrencia) {
		return ocorrenciasIdentificada.get(idOcorrencia);
	}

	public Collection<ProdutoRecomendadoEntity> getProdutosRecomendados() {
		// A copy, so callers may iterate while entries are removed from the map.
		return new ArrayList<ProdutoRecomendadoEntity>(produtosRecomendados.values());
	}

	public ProdutoRecomendadoEntity getProdutoRecomento(String idProdutoRecomendado) {
		return produtosRecomendados.get(idProdutoRecomendado);
	}

	public Collection<ProdutoAplicacaoEntity> getProdutosAplicados() {
		return new ArrayList<ProdutoAplicacaoEntity>(produtosAplicados.values());
	}

	public ProdutoAplicacaoEntity getProdutoAplicado(String idProdutoAplicado) {
		return produtosAplicados.get(idProdutoAplicado);
	}

	public Collection<ServicoRealizadoEntity> getServicosRealizados() {
		return servicosRealizados.values();
	}

	public ServicoRealizadoEntity getServicoRealizado(String idServicoRealizado) {
		return servicosRealizados.get(idServicoRealizado);
	}

	public Collection<PontoGpsEntity> getPontosGPS() {
		return pontosGPS.getPontos();
	}

	@Override
	public PontoGpsEntity getPontoGPS(String idPontoGPS) {
		Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
		return pontosGPS.getPontoGPS(pontoGPS);
	}

	public boolean isFullLoadPoints() {
		return pontosGPS.isFullLoadPoints();
	}

	public Collection<LocacaoEntity> getLocacoes() {
		return locacoes.values();
	}

	public LocacaoEntity getLocacao(String idLocacao) {
		return locacoes.get(idLocacao);
	}

	public LocacaoEntity getLocacao() {
		return locacao;
	}

	public UnidadeMedidaVO getUnidadeMedidaArea() throws LogicException {
		return cultura.getUnidadeMedidaArea();
	}

	public PontoGpsEntity getPontoCentral() {
		return pontoCentral;
	}

	public void alterarPk(long pk) throws LogicException {
		validaSafraEncerrada();
		this.pk = pk;
	}

	public void alterarProducaoSemente(boolean producaoSemente) throws LogicException {
		this.producaoSemente = producaoSemente;
		if (!producaoSemente) {
			// Turning seed production off drops the seed entity.
			alterarSemente(null);
		}
	}

	public void alterarAreaFinanciada(boolean areaFinanciada) throws LogicException {
		this.areaFinanciada = areaFinanciada;
		if (!areaFinanciada) {
			// With a null literal Java picks the ProjetoAgrArFinanciadaEntity overload, since a
			// boolean cannot be null, so this clears the financing.
			alterarAreaFinanciada(null);
		}
	}

	public void alterarDataInicioEstagio(Date dataInicioEstagio) throws LogicException {
		validaSafraEncerrada();
		this.dataInicioEstagio = dataInicioEstagio;
	}

	public void alterarNumeroART(String numeroART) throws LogicException {
		validaSafraEncerrada();
		this.numeroART = numeroART;
	}

	public void alterarDescricaoArea(String descricaoArea) throws LogicException {
		validaSafraEncerrada();

		//Verifica se é a primeira vez que entra no alterarDescricaoArea do mesmo obj.
		if (this.descricaoAreaRollback.equals("")) {
			this.descricaoAreaRollback = this.descricaoArea;
		}
		this.descricaoArea = descricaoArea;
	}

	public void alterarAnoAgricola(SafraEntity anoAgricola) throws WSException {
		validaSafraEncerrada();
		this.anoAgricola = anoAgricola;
	}

	public void alterarCultura(Identity<CulturaEntity> cultura) throws WSException {
		validaSafraEncerrada();
		this.cultura = new CulturaEntityRepository().get(cultura);
	}

	public void alterarEstagio(Identity<EstagioEntity> estagio) throws LogicException {
		validaSafraEncerrada();
		// Changing the stage always restarts dataInicioEstagio at today, even when the same stage
		// is set again.
		alterarDataInicioEstagio(DateUtil.newDate());
		this.estagio = estagio;
	}

	public void alterarVariedade(Identity<VariedadeEntity> variedade) throws LogicException {
		validaSafraEncerrada();
		this.variedade = variedade;
	}

	public void alterarTipoPlantio(Identity<TipoPlantioEntity> tipoPlantio) throws LogicException {
		validaSafraEncerrada();
		this.tipoPlantio = tipoPlantio;
	}

	public void alterarTipoIrrigacao(Identity<TipoIrrigacaoEntity> tipoIrrigacao) throws LogicException {
		validaSafraEncerrada();
		this.tipoIrrigacao = tipoIrrigacao;
	}

	public void alterarLocalAreaSubAreaEntity(Identity<LocalAreaSubAreaEntity> localAreaSubAreaEntity) throws LogicException {
		validaSafraEncerrada();
		this.localAreaSubAreaEntity = localAreaSubAreaEntity;
	}

	public void alterarNivelTecnologico(Identity<NivelTecnologicoEntity> nivelTecnologico) throws LogicException {
		validaSafraEncerrada();
		this.nivelTecnologico = nivelTecnologico;
	}

	public void alterarAtendimento(Identity<AtendimentoEntity> atendimento) throws LogicException {
		validaSafraEncerrada();
		this.atendimento = atendimento;
	}

	public void alterarUsuario(Identity<UsuarioEntity> usuario) throws LogicException {
		validaSafraEncerrada();
		this.usuario = usuario;
	}

	public void alterarProjetoAgricola(Identity<ProjetoAgricolaAggregate> projetoAgricola) throws LogicException {
		validaSafraEncerrada();
		this.projetoAgricola = projetoAgricola;
	}

	public void alterarStand(BigDecimal stand) throws LogicException {
		// Runs only when the value actually changes; a null on either side counts as a change.
		// This equality test is what ends a cycle: calcularMetroLinear below calls
		// alterarMetroLinear, which calls calcularStand, which calls back into this method. The
		// cycle stops only once a recomputed value equals the stored one. Without the test, or if
		// the two formulas stopped giving back each other's value after rounding, the calls would
		// not end.
		if (stand == null || getStand() == null || getStand().compareTo(stand) != 0) {
			validaSafraEncerrada();
			this.stand = stand;
			calcularMetroLinear();
		}
	}

	public void alterarSemeadura(BigDecimal semeadura) throws LogicException {
		validaSafraEncerrada();
		this.semeadura = semeadura;
	}

	public void alterarFinanciadaTamanhoArea(BigDecimal tamanho) throws LogicException {
		validaSafraEncerrada();
		this.financiadaTamanhoArea = tamanho;
	}

	public void alterarFinanciadaValor(BigDecimal valor) throws LogicException {
		validaSafraEncerrada();
		this.financiadaValor = valor;
	}

	public void alterarValorCustoMedioArea(BigDecimal valorCustoMedioArea) throws LogicException {
		validaSafraEncerrada();
		this.valorCustoMedioArea = valorCustoMedioArea;
	}

	public void alterarFinanciadaBanco(Identity<BancoEntity> banco) throws LogicException {
		validaSafraEncerrada();
		this.banco = banco;
	}

	public void alterarFinanciadaAgencia(Identity<LocalBancoEntity> agencia) throws LogicException {
		validaSafraEncerrada();
		this.agencia = agencia;
	}

	public void alterarTamanhoArea(BigDecimal tamanhoArea) throws LogicException {
		validaSafraEncerrada();

		//Verifica se é a primeira vez que entra no alterarTamanhoArea do mesmo obj.
		if ((this.tamanhoAreaRollback).compareTo(DecimalUtils.zero()) == 0) {
			this.tamanhoAreaRollback = this.tamanhoArea;
		}
		this.tamanhoArea = tamanhoArea;
		// Every estimate takes the new size.
		for (EstimativaProducaoEntity estimativa : getEstimativasProducao()) {
			estimativa.alterarTamanhoArea(tamanhoArea);
		}
	}

	public void alterarMetroLinear(BigDecimal metroLinear) throws LogicException {
		// This is the same change guard as in alterarStand. calcularStand below leads back here
		// through alterarStand and calcularMetroLinear, and only an unchanged value stops that
		// loop.
		if (metroLinear == null || getMetroLinear() == null || getMetroLinear().compareTo(metroLinear) != 0) {
			validaSafraEncerrada();
			this.metroLinear = metroLinear;
			calcularStand();
		}
	}

	public void alterarEspacamentoRua(BigDecimal espacamentoRua) throws LogicException {
		// Spacing feeds all three derived values, in this order: stand first, then metroLinear
		// from the new stand, then the area, which for coffee is plantas divided by stand.
		if (espacamentoRua == null || getEspacamentoRua() == null || getEspacamentoRua().compareTo(espacamentoRua) != 0) {
			validaSafraEncerrada();
			this.espacamentoRua = espacamentoRua;
			calcularStand();
			calcularMetroLinear();
			calcularTamanhoArea();
		}
	}

	public void alterarEspacamentoLinha(BigDecimal espacamentoLinha) throws LogicException {
		if (espacamentoLinha == null || getEspacamentoLinha() == null || getEspacamentoLinha().compareTo(espacamentoLinha) != 0) {
			validaSafraEncerrada();
			this.espacamentoLinha = espacamentoLinha;
			calcularStand();
			calcularMetroLinear();
			calcularTamanhoArea();
		}
	}

	public void alterarPlantas(BigDecimal plantas) throws LogicException {
		if (plantas == null || getPlantas() == null || getPlantas().compareTo(plantas) != 0) {
			validaSafraEncerrada();
			this.plantas = plantas;
			calcularStand();
			calcularMetroLinear();
			calcularTamanhoArea();
		}
	}

	/**
	 * Altera a locação.
	 *
	 * @param locacao
	 *            A locação a ser alterada.
	 * @throws ValidationException
	 *             Associada a uma validação inválida.
	 * @throws LogicException
	 */
	public void alterarLocacao(LocacaoEntity locacao) throws ValidationException, LogicException {
		validaSafraEncerrada();
		ValidarLocacao validate = new ValidarLocacao();
		validate.isValid(locacao);
		this.locacao = locacao;
	}

	/**
	 * Altera a propriedade Semente da entidade Area Agricola
	 *
	 * @param semente
	 *            a semente da area agricola.
	 */
	public void alterarSemente(SementeEntity semente) throws LogicException {
		validaSafraEncerrada();
		if (semente != null) {
			semente.alterarAreaEntity(getId());
		}
		this.semente = semente;
	}

	/**
	 * Altera a propriedade Financiada da entidade Area Agricola.
	 *
	 * @param areaFinanciada
	 *            a financiação da area agricola.
	 */
	public void alterarAreaFinanciada(ProjetoAgrArFinanciadaEntity areaFinanciada) throws LogicException {
		validaSafraEncerrada();
		if (areaFinanciada != null) {
			areaFinanciada.alterarAreaEntity(getId());
		}
		this.financiada = areaFinanciada;
	}

	/**
	 * Altera o início do plantio. Altera as datas de inicio e fim de plantio e
	 * colheita caso o parâmetro calcularDatas seja true.
	 *
	 * @param dataInicio
	 *            A data de início do plantio.
	 * @param calcularDatas
	 *            Indica se as datas de plantio e colheita devem ser
	 *            recalculadas
	 * @throws ValidationException
	 *             Associada a uma validação inválida
	 */
	public void alterarInicioPlantio(Date dataInicio, boolean calcularDatas) throws LogicException, ValidationException {
		// Runs when either side is null, the date changed, or a recalculation is asked for. With
		// calcularDatas the existing plantio end is kept, so plantio must already be set. Without
		// it the end is cleared.
		if (this.plantio == null || dataInicio == null || this.plantio.getInicio() == null || DateUtil.compareTo(this.plantio.getInicio(), dataInicio) != 0
				|| calcularDatas) {
			validaSafraEncerrada();

			if (calcularDatas) {
				this.plantio = new VigenciaVO(dataInicio, getPlantio().getFim());
				alterarDataPlantioEColheita(dataInicio);
				// After recalculating, the harvest start is moved so it is not earlier than the
				// plantio end.
				this.verificaDatasPlantioColheita();
			} else {
				this.plantio = new VigenciaVO(dataInicio, null);
			}
		}
	}

	/**
	 * Verifica se a data de colheita não é menor que a data de plantio ou são
	 * nulas, alterando a data de colheita para a data de fim do plantio.
	 *
	 * @throws ValidationException
	 *             Associada a uma validação inválida
	 * @throws LogicException
	 */
	private void verificaDatasPlantioColheita() throws LogicException, ValidationException {
		// Keeps the colheita start from falling before the plantio end. A missing plantio end
		// clears the colheita start. A missing colheita start takes the plantio end, and an
		// earlier one is moved to it. Each of these changes recalculates the colheita end too.
		if (getColheita() == null || getPlantio() == null) {
			return;
		}
		/**
		 * Verifica se a data fim de plantio é nula, caso for seta a data inicio
		 * colheita como nula.
		 */
		if (this.getPlantio().getFim() == null) {
			this.alterarInicioColheita(null, true);
		} else if (this.getColheita().getInicio() == null) {
			this.alterarInicioColheita(this.plantio.getFim(), true);
		} else {
			/*
			 * Verfica se a data inicio de colheita é menor que data fim do
			 * plantio, caso sim, seta como data fim de plantio.
			 */
			if (DateUtil.compareTo(this.getColheita().getInicio(), this.getPlantio().getFim()) < 0) {
				this.alterarInicioColheita(this.plantio.getFim(), true);
			}
		}
	}

	/**
	 * Altera o fim do plantio.
	 *
	 * @param dataFim
	 *            A data de fim do plantio.
	 * @param calcularDatas
	 *            Indica se as datas de plantio e colheita devem ser
	 *            recalculadas
	 * @throws ValidationException
	 *             Associada a uma validação inválida
	 */
	public void alterarFimPlantio(Date dataFim, boolean calcularDatas) throws ValidationException, LogicException {
		// Both branches set the same period. Only with calcularDatas are the dependent dates
		// recalculated from the plantio start. plantio must be set.
		if (this.plantio == null || dataFim == null || this.plantio.getFim() == null || DateUtil.compareTo(this.plantio.getFim(), dataFim) != 0 || calcularDatas) {
			validaSafraEncerrada();
			if (calcularDatas) {
				this.plantio = new VigenciaVO(this.getPlantio().getInicio(), dataFim);
				alterarDataPlantioEColheita(this.plantio.getInicio());
			} else {
				this.plantio = new VigenciaVO(this.getPlantio().getInicio(), dataFim);
			}
		}
	}

	/**
	 * Altera o início da colheita. Altera as datas de inicio e fim de plantio e
	 * colheita caso o parâmetro calcularDatas seja true.
	 *
	 * @param dataInicio
	 *            A data de início da colheita.
	 * @param calcularDatas
	 *            Indica se as datas de plantio e colheita devem ser
	 *            recalculadas
	 * @throws ValidationException
	 *             Associada a uma validação inválida
	 */
	public void alterarInicioColheita(Date dataInicio, boolean calcularDatas) throws ValidationException, LogicException {
		if (this.colheita == null || dataInicio == null || this.colheita.getInicio() == null || DateUtil.compareTo(this.colheita.getInicio(), dataInicio) != 0
				|| calcularDatas) {
			validaSafraEncerrada();
			// With calcularDatas the colheita end becomes the later of the new start and the
			// current end. A start on 10 Mar with an end on 5 Mar moves the end to 10 Mar, while a
			// start on 1 Mar keeps 5 Mar. colheita must already be set.
			if (calcularDatas) {
				this.colheita = new VigenciaVO(dataInicio, getColheita().getFim());
				Date data = calcularFimColheita(dataInicio);
				alterarFimColheita(data);
			} else {
				this.colheita = new VigenciaVO(dataInicio, this.getColheita().getFim());
			}
		}
	}

	/**
	 * Altera o fim da colheita.
	 *
	 * @param dataFim
	 *            A data de fim da colheita.
	 * @throws ValidationException
	 *             Associada a uma validação inválida
	 * @throws LogicException
	 */
	public void alterarFimColheita(Date dataFim) throws ValidationException, LogicException {
		// Skipped when the end is unchanged. colheita must already be set.
		if (this.colheita == null || dataFim == null || this.colheita.getFim() == null || DateUtil.compareTo(this.colheita.getFim(), dataFim) != 0) {
			validaSafraEncerrada();
			this.colheita = new VigenciaVO(this.getColheita().getInicio(), dataFim);
		}
	}

	/**
	 * Altera o ponto central de uma determinada localização
	 *
	 * @param pontoCentral
	 *            O ponto central que referencia a localizacao
	 */
	public void alterarPontoCentral(PontoGpsEntity pontoCentral) {
		this.pontoCentral = pontoCentral;
	}

	/**
	 * Efetua a simulação de uma divisão la área la área
	 *
	 * @param divisor
	 *            O número la divisão par ao tamanho l'área la área
	 * @return Lista contendo a nova configuração
	 * @throws LogicException
	 *             Associada a um divisor inválido.
	 */
	public List<ProjetoAgricolaAreaDivisaoTO> simularDivisaoArea(BigDecimal divisor) throws LogicException {
		validaSafraEncerrada();
		// A divisor of 1 would produce one area equal to the original, so it is refused. No other
		// value is checked here.
		if (divisor.compareTo(BigDecimal.ONE) == 0) {
			throw new LogicException("standard.agricola.msg.divisorinvalido");
		}
		List<ProjetoAgricolaAreaDivisaoTO> novasAreas = new ArrayList<ProjetoAgricolaAreaDivisaoTO>(0);
		BigDecimal novoTamanhoArea = DecimalUtils.dividir(getTamanhoArea(), divisor);
		// The count comes from divisor.longValue(), which drops any fraction. Area 10 with divisor
		// 4 gives four entries of 2.5. A divisor of 2.5 gives two entries of 4 each. A positive
		// divisor below 1, or a negative one, gives an empty list.
		for (int indice = 0; indice < divisor.longValue(); indice++) {
			ProjetoAgricolaAreaDivisaoTO to = criarDivisaoTO(indice, novoTamanhoArea);
			novasAreas.add(to);
		}
		return novasAreas;
	}

	/**
	 * Divide l'áreas la área
	 *
	 * @param nivelTecnologico
	 *            O nível tecnologico da nova área
	 * @param estagio
	 *            O estagio da nova área
	 * @param tamanhoArea
	 *            O tamanho l'área la área
	 * @param descricaoArea
	 *            A descrição l'área la área
	 * @param manterEstimativas
	 *            Indica se percebe ou não os valores l'estimativa
	 * @param manterOperacoes
	 *            Indica se percebe ou não os valores l'operaçãos la área
	 * @param manterLocacaoes
	 *            Indica se percebe ou não os valores l'locacaoes la área
	 * @param manterMapeamentoGps
	 *            Indica se percebe ou não os valores l'mapeamentoGps la área
	 * @return entity de Nova área
	 * @throws ValidationException
	 *             Associada a uma entrada inválida
	 * @throws WSException
	 *             Associada a uma falha ao criar o clone la entidade
	 */
	public ProjetoAgricolaAreaEntity dividirArea(Identity<NivelTecnologicoEntity> nivelTecnologico, Identity<EstagioEntity> estagio, BigDecimal tamanhoArea, String descricaoArea,
			boolean manterEstimativas, boolean manterOperacoes, boolean manterLocacaoes, boolean manterMapeamentoGps) throws ValidationException, WSException {
		validaSafraEncerrada();
		// The manterOperacoes flag is passed for occurrences, recommendations, applications and
		// services alike. The ART number is kept, the current culture is used for the occurrence
		// filter, and tamanhoArea becomes novaArea for every copied child.
		ProjetoAgricolaAreaEntity entity = clonar(manterEstimativas, manterOperacoes, manterOperacoes, manterOperacoes, manterOperacoes, manterLocacaoes, manterMapeamentoGps,
				true, getCultura().toString(), tamanhoArea);
		entity.alterarNivelTecnologico(nivelTecnologico);
		// alterarEstagio also restarts dataInicioEstagio at today's date for the new area.
		entity.alterarEstagio(estagio);
		entity.alterarDescricaoArea(descricaoArea);
		entity.alterarTamanhoArea(tamanhoArea);
		entity.alterarPontoCentral(null);
		alterarPontoCentral(null);
		alterarPontoCentral(null);
		alterarPontoCentral(null);
		return entity;
	}

	/**
	 * Valida a divisão la área
	 *
	 * @param novasAreas
	 *            As novas áreas a serem clonadas
	 * @throws TamanhoAreaMaiorAreaOriginalException
	 *             Associada a um tamanho l'área maior que a área original
	 * @throws LogicException
	 */
	public void validarDividisaoArea(List<ProjetoAgricolaAreaDivisaoTO> novasAreas) throws TamanhoAreaMaiorAreaOriginalException, LogicException {
		validaSafraEncerrada();
		// The pieces may add up to less than the original or exactly to it. Only a larger total is
		// refused, and an empty list passes.
		BigDecimal tamanhoTotal = DecimalUtils.zero();
		for (ProjetoAgricolaAreaDivisaoTO divisao : novasAreas) {
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, divisao.getTamanhoArea());
		}
		if (tamanhoTotal.compareTo(getTamanhoArea()) > 0) {
			throw new TamanhoAreaMaiorAreaOriginalException("projetoagricola.divisao.alertareatotal");
		}
	}

	/**
	 * Clona a entidade área
	 *
	 * @param manterEstimativas
	 *            Indica se mantém ou não estimativas
	 * @param manterOcorrencias
	 *            Indica se mantém ou não ocorrências
	 * @param manterRecomendacoes
	 *            Indica se mantém ou não recomendações
	 * @param manterAplicacoes
	 *            Indica se mantém ou não aplicações
	 * @param manterServicos
	 *            Indica se mantém ou não serviços
	 * @param manterLocacaoes
	 *            Indica se mantém ou não locações
	 * @param manterMapeamentoGps
	 *            Indica se mantém ou não mapeementos GPS
	 * @param manterNumeroART
	 *            Indica se mantém ou não números ART
	 * @param culturaNova
	 *            O identificador da nova cultura
	 * @param novaArea
	 *            A nova área a ser clonada
	 * @return Nova entidade de área clonada
	 * @throws ValidationException
	 *             Associada a uma entrada inválida
	 * @throws WSException
	 *             Associada a uma falha a operação com o WebService
	 * @throws LogicException
	 */
	public ProjetoAgricolaAreaEntity clonar(boolean manterEstimativas, boolean manterOcorrencias, boolean manterRecomendacoes, boolean manterAplicacoes, boolean manterServicos,
			boolean manterLocacaoes, boolean manterMapeamentoGps, boolean manterNumeroART, String culturaNova, BigDecimal novaArea) throws ValidationException, WSException {
		validaSafraEncerrada();
		try {
			// Maps the old id of each copied child to the id of its copy. Keys are a kind prefix
			// from SglDestinoResumoArea followed by the old id, so occurrence, recommendation and
			// application ids from different tables cannot collide in one map.
			Map<String, Identity<?>> idAntigosENovos = new HashMap<String, Identity<?>>();
			// Object.clone gives a shallow copy, so dates, VigenciaVO, cultura, anoAgricola, the
			// identities and pontoCentral are shared with this area. Every child map and owned
			// child entity is replaced below, so the two areas never share a map or a child. The
			// class implements Cloneable, so the CloneNotSupportedException branch is not expected
			// to be reached.
			ProjetoAgricolaAreaEntity entity = (ProjetoAgricolaAreaEntity) super.clone();
			// The clone gets a newly generated key. Keeping this area's pk would make both
			// entities the same record.
			entity.pk = ModelUtil.generateId(ProjetoAgricolaArea.class);
			entity.locacoes = new HashMap<String, LocacaoEntity>();
			entity.produtosAplicados = new HashMap<String, ProdutoAplicacaoEntity>();
			entity.servicosRealizados = new HashMap<String, ServicoRealizadoEntity>();
			entity.estimativasProducao = new HashMap<String, EstimativaProducaoEntity>();
			entity.produtosRecomendados = new HashMap<String, ProdutoRecomendadoEntity>();
			entity.ocorrenciasIdentificada = new HashMap<String, OcorrenciaIdentificadaEntity>();
			entity.pontosGPS = new PontoGpsComponente();
			entity.semente = null;
			entity.financiada = null;
			// The clone is stored before any child is added. Each child added below is stamped
			// with the clone's id by the adicionar* methods, so child records are written against
			// an area that has already been added.
			new ProjetoAgricolaAreaEntityRepository().add(entity);
			if (manterEstimativas) {
				for (EstimativaProducaoEntity estimativa : getEstimativasProducao()) {
					entity.adicionarEstimativaProducao(estimativa.clonar());
				}
			}
			if (manterLocacaoes) {
				for (LocacaoEntity locacao : getLocacoes()) {
					// Each rental is cloned while it temporarily points at the clone's id, so the
					// copy is built for the new area. The original's area is restored right after,
					// leaving this area's rental as it was.
					Identity<ProjetoAgricolaAreaEntity> areaAntiga = locacao.getArea();
					locacao.alterarArea(entity.getId());
					entity.alterarLocacao(locacao.clonar());
					entity.adicionarLocacaoComPk(entity.getLocacao());
					locacao.alterarArea(areaAntiga);
				}
			}

			// Old ids of occurrences that were not copied. Recommendations and applications check
			// this list, so a copy never links to an occurrence the clone does not have.
			ArrayList<String> ocorrenciasNaoGravadas = new ArrayList<String>();
			if (manterOcorrencias) {
				for (OcorrenciaIdentificadaEntity ocorrencia : getOcorrenciasIdentificada()) {
					OcorrenciaIdentificadaEntity clone = ocorrencia.clonar();
					// When novaArea is given, every copied child takes that size. Recommendations
					// and applications are then also capped at the clone's tamanhoArea.
					if (novaArea != null) {
						clone.alterarTamanhoArea(novaArea);
					}

					/*
					 * A ocorrência degenerativa pode não estar disponível para a
					 * nova cultura. Nesse caso a ocorrência não é clonada e seu
					 * identificador é guardado para descartar os vínculos das
					 * recomendações e aplicações.
					 */
					long idOD = ocorrencia.getOcorrenciaDegenerativa().longValue();
					//verifica se a ocorrência degenerativa existe na nova cultura.
					boolean existeNaNovaCultura = false;
					Identity<TipoOcorrenciaEntity> tipoOcorrencia = ocorrencia.getTipo();
					OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
					Identity<CulturaEntity> culturaNovaID = Identity.createFrom(culturaNova);
					query.somenteAtivos().tipoOcorrencia(tipoOcorrencia).cultura(culturaNovaID);
					for (ComboTO to : (List<ComboTO>) (List) query.getComboList()) {
						if (to.getIdLong() == idOD) {
							existeNaNovaCultura = true;
							break;
						}
					}
					if (existeNaNovaCultura) {
						entity.adicionarOcorrenciaIdentificada(clone, null);
						StringBuilder key = new StringBuilder();
						key.append(IProjetoAgricolaFacade.SglDestinoResumoArea.OCORRENCIA_IDENTIFICADA);
						key.append(ocorrencia.getId().toString());
						idAntigosENovos.put(key.toString(), clone.getId());
					} else {
						ocorrenciasNaoGravadas.add(ocorrencia.getId().toString());
					}
				}
			}
			// Recommendations are handled after occurrences, and applications after
			// recommendations, because each step looks up copies that the earlier step recorded in
			// idAntigosENovos. Moving these blocks would leave the copied links empty.
			if (manterRecomendacoes) {
				for (ProdutoRecomendadoEntity recomendado : getProdutosRecomendados()) {
					ProdutoRecomendadoEntity clone = recomendado.clonar();
					if (novaArea != null) {
						clone.alterarTamanhoArea(novaArea);
					}
					List<Identity<OcorrenciaIdentificadaEntity>> ocorrencias = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
					if (recomendado.getOcorrencias() != null && recomendado.getOcorrencias().size() > 0) {
						for (Identity<OcorrenciaIdentificadaEntity> identity : recomendado.getOcorrencias()) {
							if (!ocorrenciasNaoGravadas.contains(identity.toString())) {
								StringBuilder key = new StringBuilder();
								key.append(IProjetoAgricolaFacade.SglDestinoResumoArea.OCORRENCIA_IDENTIFICADA);
								key.append(identity.toString());
								Identity<?> ocorrencia = idAntigosENovos.get(key.toString());
								if (ocorrencia != null) {
									ocorrencias.add((Identity<OcorrenciaIdentificadaEntity>) ocorrencia);
								}
							}
						}
					}
					clone.alterarOcorrencia(ocorrencias);
					if (clone.getTamanhoArea().compareTo(entity.getTamanhoArea()) > 0) {
						clone.alterarTamanhoArea(entity.getTamanhoArea());
					}
					/*
					 * Não adiciona o recomendado cujas ocorrências não foram
					 * mantidas no clone.
					 */
					if (!(recomendado.getOcorrencias() != null && recomendado.getOcorrencias().size() > 0 && clone.getOcorrencias() != null && clone.getOcorrencias().size() == 0)) {
						// A recommendation that had occurrences and lost all of them in the copy
						// is left out. One that never had occurrences is always kept.
						entity.adicionarProdutoRecomendacao(clone);
					}
					StringBuilder key = new StringBuilder();
					key.append(IProjetoAgricolaFacade.SglDestinoResumoArea.PRODUTO_RECOMENDADO);
					key.append(recomendado.getId().toString());
					idAntigosENovos.put(key.toString(), clone.getId());
				}
			}
			if (manterAplicacoes) {
				for (ProdutoAplicacaoEntity aplicado : getProdutosAplicados()) {
					ProdutoAplicacaoEntity clone = aplicado.clonar();
					if (novaArea != null) {
						clone.alterarTamanhoArea(novaArea);
					}
					if (aplicado.getProdutoRecomendadoList() != null) {
						List<Identity<ProdutoRecomendadoEntity>> lista = new ArrayList<Identity<ProdutoRecomendadoEntity>>();
						for (int i = 0; i < aplicado.getProdutoRecomendadoList().size(); i++) {
							StringBuilder key = new StringBuilder();
							key.append(IProjetoAgricolaFacade.SglDestinoResumoArea.PRODUTO_RECOMENDADO);
							key.append(aplicado.getProdutoRecomendadoList().get(i));
							Identity<?> recomendado = idAntigosENovos.get(key.toString());
							if (recomendado != null) {
								lista.add((Identity<ProdutoRecomendadoEntity>) recomendado);
							}
						}
						clone.alterarProdutoRecomendado(lista);
					}
					if (aplicado.getOcorrenciaIdentificadaList() != null) {
						List<Identity<OcorrenciaIdentificadaEntity>> lista = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
						for (int i = 0; i < aplicado.getOcorrenciaIdentificadaList().size(); i++) {
							if (!ocorrenciasNaoGravadas.contains(aplicado.getOcorrenciaIdentificadaList().get(i).toString())) {
								StringBuilder key = new StringBuilder();
								key.append(IProjetoAgricolaFacade.SglDestinoResumoArea.OCORRENCIA_IDENTIFICADA);
								key.append(aplicado.getOcorrenciaIdentificadaList().get(i).toString());
								Identity<?> ocorrencia = idAntigosENovos.get(key.toString());
								if (ocorrencia != null) {
									lista.add((Identity<OcorrenciaIdentificadaEntity>) ocorrencia);
								}
							}
						}
						clone.alterarOcorrenciaIdentificada(lista);
					}
					if (clone.getTamanhoArea().compareTo(entity.getTamanhoArea()) > 0) {
						clone.alterarTamanhoArea(entity.getTamanhoArea());
					}
					/*
					 * Não adiciona a aplicação cujas ocorrências não foram
					 * mantidas no clone.
					 */
					if (!(aplicado.getOcorrenciaIdentificadaList() != null && aplicado.getOcorrenciaIdentificadaList().size() > 0 && clone.getOcorrenciaIdentificadaList() != null
							&& clone.getOcorrenciaIdentificadaList().size() == 0)) {
						// The same rule applies to applications, judged by their occurrence links
						// only. Losing recommendation links alone does not drop an application.
						entity.adicionarProdutoAplicado(clone);
					}
					StringBuilder key = new StringBuilder();
					key.append(IProjetoAgricolaFacade.SglDestinoResumoArea.PRODUTO_APLICACAO);
					key.append(aplicado.getId().toString());
					idAntigosENovos.put(key.toString(), clone.getId());
				}
			}
			if (manterServicos) {
				for (ServicoRealizadoEntity servicoRealizado : getServicosRealizados()) {
					ServicoRealizadoEntity clone = servicoRealizado.clonar();
					if (novaArea != null) {
						clone.alterarTamanhoArea(novaArea);
					}
					entity.adicionarServicoRealizado(clone);
				}
			}
			// The ART number is cleared unless the caller asks to keep it.
			if (!manterNumeroART) {
				entity.alterarNumeroART(null);
			}
			// Without manterMapeamentoGps the clone keeps the empty PontoGpsComponente set above.
			if (manterMapeamentoGps) {
				entity.pontosGPS = pontosGPS.clonar();
			}
			// Seed and financing data are copied regardless of the flags. alterarSemente and
			// alterarAreaFinanciada bind the copies to the clone's id.
			if (this.semente != null) {
				SementeEntity clone = this.semente.clonar();
				entity.alterarSemente(clone);
			}
			if (this.financiada != null) {
				ProjetoAgrArFinanciadaEntity clone = financiada.clonar();
				entity.alterarAreaFinanciada(clone);
			}
			// The pending locacao is not carried over, so the clone starts with none.
			entity.locacao = null;
			return entity;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Gera a descrição l'área
	 *
	 * @param indice
	 *            O índice para associação à descrição
	 * @return A descrição associada ao índice
	 */
	private String getNomeArea(Integer indice) {
		StringBuffer sb = new StringBuffer();
		sb.append(getDescricaoArea()).append(" - ");
		// The index is zero-based and the name one-based: index 0 on "Sede" gives "Sede - 1".
		sb.append(indice + 1);
		return sb.toString();
	}

	/**
	 * Altera a data de início de plantio e colheita
	 *
	 * @param dataInicioPlantio
	 *            A nova data de início de plantio
	 * @throws LogicException
	 *             Associada a um acesso inválido
	 * @throws ValidationException
	 *             Associada a uma validação inválida.
	 */
	public void alterarDataPlantioEColheita(Date dataInicioPlantio) throws LogicException, ValidationException {
		validaSafraEncerrada();
		// All three dates are computed from the state before any of them is written, and
		// fimColheita derives from the computed inicioColheita, not from the stored one. Null
		// results are written directly, and those branches need plantio and colheita to be set.
		Date fimPlantio = calcularFimPlantio(dataInicioPlantio);
		Date inicioColheita = calcularInicioColheita();
		Date fimColheita = calcularFimColheita(inicioColheita);

		if (fimPlantio == null) {
			plantio = new VigenciaVO(plantio.getInicio(), fimPlantio);
		} else {
			alterarFimPlantio(fimPlantio, false);
		}
		if (inicioColheita == null) {
			colheita = new VigenciaVO(inicioColheita, colheita.getFim());
		} else {
			alterarInicioColheita(inicioColheita, false);
		}
		if (fimColheita == null) {
			colheita = new VigenciaVO(colheita.getInicio(), fimColheita);
		} else {
			alterarFimColheita(fimColheita);
		}
	}

	/**
	 * Calcula o fim de plantio com base no dataInicio e data fim
	 *
	 * @param dataInicio
	 *            - data inicio do plantio que servirá como base de calculo
	 * @return Date da data calculada.
	 */
	private Date calcularFimPlantio(Date dataInicio) {

		// Returns the later of dataInicio and the current plantio end, with equal dates keeping
		// the end. A start on 20 Oct with an end on 15 Oct gives 20 Oct. A null start gives null.
		// plantio must be set when dataInicio is not null.
		if (dataInicio != null) {
			/**
			 * Somente atualiza se a data de inicio do plantio for posterior a
			 * data atual na vigencia de plantio
			 */
			if (this.getPlantio().getFim() == null || DateUtil.compareTo(dataInicio, this.getPlantio().getFim()) > 0) {
			} else {
				dataInicio = this.getPlantio().getFim();
			}
		} else {
			dataInicio = null;
		}

		return dataInicio;

	}

	/**
	 * Calcula o início da colheita com base no início do plantio e ciclo da
	 * variedade, sendo este último somatório.
	 *
	 * @return a data calculada.
	 * @throws LogicException
	 *             Associada a um acesso à variedade inválido
	 */
	private Date calcularInicioColheita() throws LogicException {
		try {
			Date date = null;
			// A null ciclo counts as 0. Without a plantio start or a variety, the current colheita
			// start is kept, or null when colheita is not set.
			if (getPlantio() != null && getPlantio().getInicio() != null && getVariedade() != null) {
				VariedadeEntity variedade = new EntityRepository<VariedadeEntity>(Variedade.class, new VariedadeEntityFactory()).get(getVariedade());
				Integer ciclo = variedade.getCiclo() != null ? variedade.getCiclo().intValue() : 0;
				date = DateUtil.add(getPlantio().getInicio(), ciclo); // Cálculo funciona com a soma do ciclo da
																	  // variedade com o início do plantio.
				/*
				 * Após realizar o cálculo, deve ser feita uma checagem.
				 * Se a vigência final do plantio existir e for maior que a
				 * data atualmente definida, esta deve ser substituída pela 
				 * data final do plantio. 
				 */
				if (getPlantio().getFim() != null && DateUtil.compareTo(getPlantio().getFim(), date) > 0) {
					date = getPlantio().getFim();
				}
				
			} else {
				if (getColheita() != null) {
					date = getColheita().getInicio();
				}
			}
			return date;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Calcula o fim da colheita com base no início da colheita e data fim
	 *
	 * @param dataInicioColheita
	 *            - data inicio da colheita que servirá como base de calculo
	 * @return Date - data calculada.
	 */
	private Date calcularFimColheita(Date dataInicioColheita) {
		// Returns the later of the given start and the current colheita end. A null start returns
		// the current end, or null when colheita is not set.
		if (dataInicioColheita != null) {
			boolean isNull = getColheita() == null || getColheita().getFim() == null ? true : false;
			int compare = 0;
			if (!isNull) {
				compare = DateUtil.compareTo(dataInicioColheita, getColheita().getFim());
			}
			if (isNull || compare > 0) {
			} else {
				dataInicioColheita = getColheita().getFim();
			}
		} else {
			if (getColheita() != null) {
				dataInicioColheita = getColheita().getFim();
			} else {
				dataInicioColheita = null;
			}
		}
		return dataInicioColheita;
	}

	/**
	 * Atualiza o estágio la área podendo ser geradna exceção caso a atualização
	 * não ocorra.
	 *
	 * @param estagioNovo
	 *            O estágio novo que será atribuído a área.
	 * @param atualizarEstagio
	 *            Indica se deve ou não atualizar o estágio.
	 * @throws AtualizarEstagioException
	 *             Associada ao parâmetro atualizarEstagio definido como false.
	 * @throws ValidationException
	 *             Associada a uma entrada inválida
	 * @throws WSException
	 *             Associada a uma falha na operação com o WebService.
	 */
	private void atualizarEstagio(Identity<EstagioEntity> estagioNovo, boolean atualizarEstagio) throws AtualizarEstagioException, ValidationException, WSException {
		// A null stage means there is no stage to apply, so nothing happens.
		if (estagioNovo == null) {
			return;
		}
		// Without permission to update, only the current stage is accepted. Any other stage raises
		// AtualizarEstagioException.
		if (!(atualizarEstagio || estagioNovo.equals(getEstagio()))) {
			throw new AtualizarEstagioException();
		}
		// Even an unchanged stage is applied again, which resets dataInicioEstagio to today, and
		// the whole area is stored.
		alterarEstagio(estagioNovo);
		new ProjetoAgricolaAreaEntityRepository().add(this);
	}

	/**
	 * Calcula o stand.
	 * <p>
	 * Se for a cultura for café, o stand é o resultado de 10000/[...].
	 * </p>
	 * <p>
	 * Se não for cultura café, o stand será o resultado de (100 *(100 / ...).
	 * </p>
	 *
	 * @throws LogicException
	 *             associada a algum problem na conversão
	 */
	public void calcularStand() throws LogicException {
		// Worked numbers for coffee with espacamentoRua 4 and espacamentoLinha 0.5: 4 × 0.5 = 2,
		// so stand = 10000 / 2 = 5000. For other cultures with espacamentoLinha 50 and metroLinear
		// 10: 100 / 50 = 2, × 100 = 200, × 10 = 2000. Stand stays zero when espacamentoLinha is
		// zero, and for coffee also when the product is zero, so these divisions never have a zero
		// divisor. isZero treats null as non-zero, so null spacings pass these tests and reach
		// DecimalUtils.
		BigDecimal stand = DecimalUtils.zero();
		if (!isZero(getEspacamentoLinha())) {
			if (isCulturaCafe()) {
				BigDecimal multiplicar = DecimalUtils.multiplicar(getEspacamentoRua(), getEspacamentoLinha());
				if (!isZero(multiplicar)) {
					stand = DecimalUtils.dividir(BigDecimal.valueOf(10000), multiplicar);
				}
			} else {
				stand = DecimalUtils.mul(DecimalUtils.mul(DecimalUtils.div(DecimalUtils.cem(), getEspacamentoLinha()), DecimalUtils.cem()), getMetroLinear());
			}
		}
		alterarStand(stand);
	}

	/**
	 * Calcula o metro linear.
	 * <p>
	 * Se cultura for café, o metro linear da cultura café é o resiltado de
	 * 10000/...
	 * </p>
	 * <p>
	 * Se nçao for cultura café, o metro linear será o resultado de stand/(100
	 * (100 / ...)).
	 * </p>
	 *
	 * @throws LogicException
	 *             Associada a erro no
	 */
	public void calcularMetroLinear() throws LogicException {
		// Coffee uses only espacamentoRua: with 4 that is 10000 / 4 = 2500. Other cultures invert
		// the stand formula, metroLinear = stand / ((100 / espacamentoLinha) × 100). With stand
		// 2000 and espacamentoLinha 50 that is 2000 / 200 = 10, the value calcularStand started
		// from, which is what lets the change guards settle.
		BigDecimal metroLinear = DecimalUtils.zero();
		if (isCulturaCafe()) {
			if (!isZero(getEspacamentoRua())) {
				metroLinear = DecimalUtils.dividir(BigDecimal.valueOf(10000), getEspacamentoRua());
			}
		} else {
			if (!isZero(getEspacamentoLinha())) {
				metroLinear = DecimalUtils.div(this.stand, DecimalUtils.mul(DecimalUtils.div(DecimalUtils.cem(), getEspacamentoLinha()), DecimalUtils.cem()));
			}
		}
		alterarMetroLinear(metroLinear);
	}

	/**
	 * Calcula a área do terreno.
	 *
	 * @throws LogicException
	 *             Associada a um overflow no resultado.
	 */
	public void calcularTamanhoArea() throws LogicException {
		// Only coffee with a non-zero stand derives the area: plantas 10000 / stand 5000 = 2.
		// Other cultures, or a zero stand, leave tamanhoArea unchanged. A null stand is not zero
		// for isZero, so it goes on to the division.
		if (isCulturaCafe() && !isZero(getStand())) {
			BigDecimal tamanhoArea = DecimalUtils.dividir(getPlantas(), getStand());
			alterarTamanhoArea(tamanhoArea);
		}
	}

	/**
	 * Verifica se o valor é zero.
	 *
	 * @param value
	 *            O valor a ser verificado
	 * @return Indicação se é ou não zero.
	 */
	private boolean isZero(BigDecimal value) {
		// Null is reported as not zero.
		return value != null && value.compareTo(DecimalUtils.zero()) == 0;
	}

	/**
	 * Verifica de um área possui movimentação ao retornar a lista de entidades
	 *
	 * @return Indicação de movimentação
	 */
	public boolean existeMovimentacao() {
		// True when any of the five child maps is non-empty. Once true it stays true through the
		// later checks. Rentals and GPS points do not count as movement.
		boolean existeMovimentacao = false;
		if (existeMovimentacao || !estimativasProducao.isEmpty()) {
			existeMovimentacao = true;
		} else {
			existeMovimentacao = false;
		}
		if (existeMovimentacao || !ocorrenciasIdentificada.isEmpty()) {
			existeMovimentacao = true;
		} else {
			existeMovimentacao = false;
		}
		if (existeMovimentacao || !produtosRecomendados.isEmpty()) {
			existeMovimentacao = true;
		} else {
			existeMovimentacao = false;
		}
		if (existeMovimentacao || !produtosAplicados.isEmpty()) {
			existeMovimentacao = true;
		} else {
			existeMovimentacao = false;
		}
		if (existeMovimentacao || !servicosRealizados.isEmpty()) {
			existeMovimentacao = true;
		} else {
			existeMovimentacao = false;
		}
		return existeMovimentacao;
	}

	/**
	 * Valida se a área pode ser excluída quando possui movimentação.
	 *
	 * @param remove
	 *            Indica a origem da remoção
	 * @throws Exception
	 *             Associada a uma falha inesperada.
	 */
	public void validaExclusaoAreaComMovimento(String remove) throws Exception {
		/*
		 * Validação para excluir área somente quando não houver
		 * movimentação(lançamentos).
		 */
		boolean existeMovimentacao = existeMovimentacao();
		boolean permiteExclusao = !existeMovimentacao;
		/*
		 * Permite exclusão mesmo com movimentação quando o parâmetro
		 * idnPermiteRemoverAreaComMovimento estiver ativo.
		 */
		if (!permiteExclusao) {
			// The parameter defaults to false, so movement blocks removal unless it is switched
			// on.
			permiteExclusao = ServiceManager.get(IGetParam.class).getBoolean("sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento", false);
		}
		if (existeMovimentacao && !permiteExclusao) {
			// remove chooses the message: "projetoagricola", "area", or anything else for the
			// generic one. It must not be null when removal is refused.
			if (remove.equals("projetoagricola")) {
				throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.com.vinculos");
			} else if (remove.equals("area")) {
				throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.com.vinculos");
			} else {
				throw new WSException("standard.agricola.mensagem.remover.area.com.movimentacao");
			}
		}
	}

	public void validaDonoArea(Identity<UsuarioEntity> identity, String remove) throws Exception {
		/*
		 * Somente o dono da área ou um usuário acima dele na hierarquia pode
		 * alterá-la.
		 */
		UsuarioQueryBuilder query = new UsuarioQueryBuilder().hierarquia(identity);
		// Allowed when the area's usuario is among the ids returned for the caller's hierarchy. An
		// area without usuario passes. The removal methods pass "", so they get the generic
		// permission message.
		Set<Long> idsSub = query.getIds();
		if (getUsuario() != null && !idsSub.contains(getUsuario().longValue())) {
			if (remove.equals("projetoagricola")) {
				throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.dono");
			} else if (remove.equals("area")) {
				throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.dono");
			} else {
				throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
			}
		}
	}
	
	/**
	 * Checa um usuário l'área la área.
	 *
	 * @param usuario
	 *            A identidade para validação la área
	 * @param remove
	 *            Indica a origem da remoção
	 * @throws Exception
	 *             Associada a uma falha inesperada.
	 */
	public void validaExclusaoArea(Identity<UsuarioEntity> usuario, String remove) throws Exception {		
		validaDonoArea(usuario, remove);
		// Verifica se existe movimentação.
		validaExclusaoAreaComMovimento(remove);
	}
	
	/**
	 * Adiciona uma nova estimativa l'área. A adição só não atualiza o estágio
	 * se o parâmetro atualizarEstagio for false.
	 *
	 * @param entity
	 *            A entidade de estimativa
	 * @param atualizarEstagio
	 *            Indica atualização do estágio da área
	 * @throws EstimativaExistenteException
	 *             Associada a existência de uma mesma estimativa
	 * @throws AtualizarEstagioException
	 *             Associada à falha na atualização do estágio
	 * @throws Exception
	 */
	public void adicionarEstimativaProducao(EstimativaProducaoEntity entity, boolean atualizarEstimativaDiaria, boolean atualizarEstagio) throws EstimativaExistenteException, AtualizarEstagioException,
			Exception {
		validaSafraEncerrada();
		ValidarEstimativaProducao validate = new ValidarEstimativaProducao();
		validate.isValid(entity);
		// With atualizarEstimativaDiaria the same-day duplicate check is skipped, because the next
		// block makes the new estimate take over today's estimate.
		validaAdicionarEstimativa(entity, !atualizarEstimativaDiaria);
		if (atualizarEstimativaDiaria) {
			EstimativaProducaoEntity entityDia = getEstimativaDia(DateUtil.newDate());
			if (entityDia != null) {
				// Taking the pk of today's estimate makes criarPk keep it and the map put replace
				// the old entry, so the day ends with one estimate instead of two.
				entity.alterarPk(entityDia.getId().longValue());
			}
		}
		this.adicionarEstimativaProducao(entity);
		// The estimate is already stored when the stage check runs, so an
		// AtualizarEstagioException leaves it in place.
		this.atualizarEstagio(entity.getEstagio(), atualizarEstagio);
	}

	/**
	 * Adiciona uma nova estimativa l'área.
	 *
	 * @param estimativa
	 *            A estimativa de produção a ser clonada.
	 * @throws ValidationException
	 *             Associada a uma validação inválida.
	 * @throws WSException
	 *             Associada a uma validação inválida no WebService.
	 */
	protected void adicionarEstimativaProducao(EstimativaProducaoEntity entity) throws ValidationException, WSException {
		// criarPk keeps a non-zero id, so adding an existing estimate again overwrites its map
		// entry and record instead of creating another. Area and culture are always taken from
		// this area.
		entity.alterarPk(criarPk(entity, ProjetoAgrAreaProducao.class));
		entity.alterarArea(this.getId());
		entity.alterarCultura(this.getCultura());
		this.estimativasProducao.put(entity.getId().toString(), entity);
		new EstimativaProducaoEntityRepository().add(entity);
	}

	/**
	 * Valida a remoção
	 *
	 * @param idEstimativa
	 *            A entidade desejada para remoção.
	 * @param usuario
	 *            O dono l'área.
	 * @throws Exception
	 *             Associada a uma tentativa de remover um identificador
	 *             incorreto
	 * @throws LogicException
	 */
	public void removerEstimativa(String idEstimativa, Identity<UsuarioEntity> usuario) throws Exception {
		validaSafraEncerrada();
		validaDonoArea(usuario, "");
		EstimativaProducaoEntity entity = this.estimativasProducao.remove(idEstimativa);
		if (entity == null) {
			throw new LogicException("Estimativa não encontrada para remoção");
		}
		try {
			new EstimativaProducaoEntityRepository().remove(entity);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Validação da entidade de estimativa ao ser adicionada. Esse método pode
	 * produzir diferentes erros de acordo com a situação e produção referente a
	 * área.
	 *
	 *
	 * @param estimativaEntity
	 *            A entidade de estimativa a ser validada.
	 * @param validarEstimativaDia
	 *            Indicação de validação
	 * @throws EstimativaExistenteException
	 *             Associada a uma já existente estimativa
	 * @throws Exception
	 */
	public void validaAdicionarEstimativa(EstimativaProducaoEntity estimativaEntity, boolean validarEstimativaDia) throws EstimativaExistenteException, Exception {
		// Three rules, each of which lets the same estimate (same id) be saved again. Only one
		// "PO" estimate is allowed per area.
		if (estimativaEntity.isProducaoObtida()) {
			EstimativaProducaoEntity estimativaExistente = getEstimativaPorSglTipoProducao("PO");
			if (estimativaExistente != null && !estimativaExistente.getId().equals(estimativaEntity.getId())) {
				throw new LogicException("projetoagricola.validation.estimativa.producaoobtidaduplicidade");
			}
		}
		// A second "PV" estimate is blocked only when this parameter is on. By default several are
		// allowed.
		boolean bloquear = ServiceManager.get(IGetParam.class).getBoolean("BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA", false);
		if (bloquear && estimativaEntity.isProducaoPrevista()) {
			EstimativaProducaoEntity estimativaExistente = getEstimativaPorSglTipoProducao("PV");
			if (estimativaExistente != null && !estimativaExistente.getId().equals(estimativaEntity.getId())) {
				throw new LogicException("projetoagricola.validation.estimativa.tipoproducaoduplicidade");
			}
		}
		// At most one estimate of a given tipoProducao is allowed for today, as DateUtil.compareTo
		// judges the date.
		if (validarEstimativaDia) {
			EstimativaProducaoEntity estimativaExistente = getEstimativaDia(DateUtil.newDate());
			if (estimativaExistente != null) {
				if (estimativaExistente.getTipoProducao().equals(estimativaEntity.getTipoProducao())) {
					if (!estimativaExistente.getId().equals(estimativaEntity.getId())) {
						throw new EstimativaExistenteException();
					}
				}
			}
		}
	}

	/**
	 * Atualiza a última estimativa.
	 *
	 * @param ocorrencia
	 *            A entidade de ocorrência
	 * @throws ValidationException
	 *             Associada a uma ocorrência inválida
	 * @throws WSException
	 *             Associada a uma falha de operação com o WebService
	 * @throws AtualizarEstagioException
	 *             Associada a uma falha a ser atualizado o estágio
	 */
	public void atualizarUltimaEstimativa(OcorrenciaIdentificadaTO ocorrencia) throws ValidationException, WSException, AtualizarEstagioException {
		BigDecimal percentualPerda = ocorrencia.getPercentualPerda();
		Identity<EstagioEntity> estagio = Identity.createFrom(ocorrencia.getIdEstagio());
		Identity<UsuarioEntity> usuario = Identity.createFrom(ocorrencia.getIdUsuario());
		Identity<OcorrenciaDegenerativaEntity> ocorrenciaDegenerativa = Identity.createFrom(ocorrencia.getIdOcorrenciaDegenerativa());
		// The loss is applied only to the latest "PV" estimate, using the area's current size and
		// culture. With no such estimate nothing changes, not even the stage.
		EstimativaProducaoEntity estimava = getEstimativaPorSglTipoProducao("PV");
		if (estimava != null) {
			EstimativaProducaoEntity estimativaAntiga = new EstimativaProducaoEntity();
			estimativaAntiga.alterarProducao(estimava.getProducao());
			estimava.atualizarProducao(percentualPerda, getTamanhoArea(), getCultura(), usuario, ocorrenciaDegenerativa);
			new EstimativaProducaoEntityRepository().add(estimava);
			// Passing false means a stage different from the current one raises
			// AtualizarEstagioException, after the estimate has been stored.
			this.atualizarEstagio(estagio, false);
		}
	}

	/**
	 * Indica se possui estimativas de produção
	 *
	 * @return Indicação de estimativas de produção
	 */
	public boolean isContemEstimativa() {
		return getEstimativasProducao().size() > 0;
	}

	/**
	 * Adiciona uma nova entidade de ocorrência l'área. Caso alguma dessas
	 * operações não ocorra, a operação será lançada os erros de acordo com a
	 * validação.
	 *
	 * @param ocorrenciaEntity
	 *            A ocorrencia a ser adicionada.
	 * @param atualizarUltimaEstimativa
	 *            Indica atualização da estimativa.
	 * @param atualizarEstagio
	 *            Indica atualização do estágio.
	 * @param cache
	 *            O cache de projetos agrícolas no processo
	 * @throws ValidationException
	 *             Associada a uma validação inválida.
	 * @throws WSException
	 *             Associada a uma falha com o WebService
	 * @throws AtualizarEstagioException
	 *             Associada a uma falha de atualização do estagio.
	 * @throws AtualizarUltimaEstimativaException
	 *             Associada a uma falha na atualização última estimativa
	 */
	public void adicionarOcorrenciaIdentificada(OcorrenciaIdentificadaEntity ocorrenciaEntity, boolean atualizarUltimaEstimativa, boolean atualizarEstagio, ProjetoAgricolaCache cache)
			throws ValidationException, WSException, AtualizarEstagioException, AtualizarUltimaEstimativaException {
		validaSafraEncerrada();
		ValidarOcorrenciaIdentificada validate = new ValidarOcorrenciaIdentificada();
		validate.isValid(ocorrenciaEntity);
		ocorrenciaEntity.alterarArea(getId());
		ocorrenciaEntity.alterarSafra(getAnoAgricolaIdentity());
		// A non-zero id marks an edit. The recommendations, applications and GPS points of the
		// stored version are copied onto the incoming entity before it replaces the map entry, so
		// they survive the edit. An id that is not in the map contributes nothing.
		if (ocorrenciaEntity.getId().longValue() != 0) {
			OcorrenciaIdentificadaEntity ocorrenciaAntiga = getOcorrenciaIdentificada(ocorrenciaEntity.getId().toString());
			Collection<ProdutoRecomendadoEntity> produtosRecomendados;
			if (ocorrenciaAntiga == null) {
				produtosRecomendados = new ArrayList<ProdutoRecomendadoEntity>();
			} else {
				produtosRecomendados = ocorrenciaAntiga.getProdutosRecomendados();
			}
			Collection<ProdutoAplicacaoEntity> produtosAplicados;
			if (ocorrenciaAntiga == null) {
				produtosAplicados = new ArrayList<ProdutoAplicacaoEntity>();
			} else {
				produtosAplicados = ocorrenciaAntiga.getProdutosAplicados();
			}
			Collection<PontoGpsEntity> pontos;
			if (ocorrenciaAntiga == null) {
				pontos = new ArrayList<PontoGpsEntity>();
			} else {
				pontos = ocorrenciaAntiga.getPontos();
			}
			for (ProdutoRecomendadoEntity produto : produtosRecomendados) {
				ocorrenciaEntity.adicionarProdutoRecomendado(produto);
			}
			for (ProdutoAplicacaoEntity produto : produtosAplicados) {
				ocorrenciaEntity.adicionarProdutoAplicacao(produto);
			}
			for (PontoGpsEntity ponto : pontos) {
				ocorrenciaEntity.adicionarPontosGPS(ponto);
			}
		}
		// The occurrence is stored before the loss check, so AtualizarUltimaEstimativaException is
		// raised with the occurrence already saved.
		adicionarOcorrenciaIdentificada(ocorrenciaEntity, cache);
		// A loss on an area that has estimates needs permission to change the latest estimate.
		if (isContemEstimativa() && ocorrenciaEntity.isPerda()) {
			if (!atualizarUltimaEstimativa) {
				throw new AtualizarUltimaEstimativaException();
			}
			atualizarUltimaEstimativa(ocorrenciaEntity.getOcorrenciaTO());
		}
		atualizarEstagio(ocorrenciaEntity.getEstagio(), atualizarEstagio);
	}

	/**
	 * Adiciona uma nova ocorrência la área.
	 *
	 * @param ocorrenciaEntity
	 *            A entidade de ocorrência a ser clonada
	 * @param cache
	 *            O cache de projetos agrícolas no processo
	 * @throws ValidationException
	 *             Associada a uma falha de validação
	 * @throws WSException
	 *             Associada a uma falha de operação com o WebService
	 */
	protected void adicionarOcorrenciaIdentificada(OcorrenciaIdentificadaEntity ocorrenciaEntity, ProjetoAgricolaCache cache) throws ValidationException, WSException {
		ocorrenciaEntity.alterarPk(criarPk(ocorrenciaEntity, OcorrenciaIdentificada.class));
		ocorrenciaEntity.alterarArea(getId());
		ocorrenciaEntity.alterarSafra(getAnoAgricolaIdentity());
		this.ocorrenciasIdentificada.put(ocorrenciaEntity.getId().toString(), ocorrenciaEntity);

		OcorrenciaIdentificadaEntityRepository repository = new OcorrenciaIdentificadaEntityRepository();
		// The caller's cache goes to the repository. clonar passes null here.
		repository.setCache(cache);
		repository.add(ocorrenciaEntity);
	}

	/**
	 * Remove uma ocorrência la área.
	 *
	 * @param idOcorrencia
	 *            O identificador únique l'ocorrência a ser removida.
	 * @param usuario
	 *            O usuário requisitante l'atual operação.
	 * @throws Exception
	 *             Associada a um identificador inválido para remoção.
	 * @throws LogicException
	 */
	public void removerOcorrenciaIdentificada(String idOcorrencia, Identity<UsuarioEntity> usuario) throws Exception {
		validaSafraEncerrada();
		validaDonoArea(usuario, "");
		OcorrenciaIdentificadaEntity entity = ocorrenciasIdentificada.get(idOcorrencia);
		if (entity == null) {
			throw new LogicException("Ocorrencia não encontrada para remoção");
		}
		// Dependent applications and recommendations are removed while the occurrence is still in
		// the map. removerProdutoRecomendado and removerProdutoAplicado look it up by id and call
		// methods on the result, so taking it out of the map first would hand them a null.
		removerProdutoAplicacaoOcorrencia(idOcorrencia, usuario);
		removerProdutoRecomendadoOcorrencia(idOcorrencia, usuario);
		ocorrenciasIdentificada.remove(idOcorrencia);
		try {
			new OcorrenciaIdentificadaEntityRepository().remove(entity);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Adiciona um novo produto recomendado la área.
	 *
	 * @param entity
	 *            A entidade recomendada a ser clonada.
	 * @throws ValidationException
	 *             Associada a uma entrada inválida.
	 */
	public void adicionarProdutoRecomendado(ProdutoRecomendadoEntity entity) throws ValidationException, WSException {
		validaSafraEncerrada();
		// The recommendation is validated against the area's current size.
		ValidarProdutoRecomendado validate = new ValidarProdutoRecomendado(getTamanhoArea());
		validate.isValid(entity);
		entity.alterarSafra(getAnoAgricolaIdentity());
		// An edit keeps the GPS points of the stored recommendation with the same id.
		if (entity.getId().longValue() != 0) {
			ProdutoRecomendadoEntity entityAntigo = getProdutoRecomento(entity.getId().toString());
			if (entityAntigo != null) {
				Collection<PontoGpsEntity> pontos = entityAntigo.getPontos();
				for (PontoGpsEntity ponto : pontos) {
					entity.adicionarPontosGPS(ponto);
				}
			}
		}
		adicionarProdutoRecomendacao(entity);
	}

	/**
	 * Adiciona uma nova recomendação la área.
	 *
	 * @param entity
	 *            A recomendação de produção a ser adicionada
	 * @throws ValidationException
	 *             Associada a uma validação inválida produzida pelo clone
	 * @throws WSException
	 *             Associada a uma validação inválida produzida pelo clone via
	 *             WebService
	 */
	protected void adicionarProdutoRecomendacao(ProdutoRecomendadoEntity entity) throws ValidationException, WSException {
		// After storing, the recommendation is registered on each linked occurrence of this area.
		// Links to occurrences that are not in the map are ignored.
		entity.alterarArea(getId());
		entity.alterarSafra(getAnoAgricolaIdentity());
		entity.alterarCultura(getCultura());
		entity.alterarPk(criarPk(entity, ProdutoRecomendado.class));
		this.produtosRecomendados.put(entity.getId().toString(), entity);
		new ProdutoRecomendadoEntityRepository().add(entity);
		if (entity.getOcorrencias() != null) {
			for (Identity<OcorrenciaIdentificadaEntity> identity : entity.getOcorrencias()) {
				OcorrenciaIdentificadaEntity ocorrencia = getOcorrenciaIdentificada(identity.toString());
				if (ocorrencia != null) {
					ocorrencia.adicionarProdutoRecomendado(entity);
				}
			}
		}
	}

	/**
	 * Remove um produto recomendaçao la área.
	 *
	 * @param idProdutoRecomendado
	 *            O identificador desejado para remoção
	 * @param usuario
	 *            O identificador do usuario requisitante
	 * @throws Exception
	 *             Associada a um identificador inválido para remoção
	 * @throws LogicException
	 */
	public void removerProdutoRecomendado(String idProdutoRecomendado, Identity<UsuarioEntity> usuario) throws Exception {
		validaSafraEncerrada();
		validaDonoArea(usuario, "");
		ProdutoRecomendadoEntity produto = this.produtosRecomendados.remove(idProdutoRecomendado);
		if (produto == null) {
			throw new LogicException("standard.agricola.produto.recomendado.remocao.naoecontrado");
		}

		// The persisted row is read to reach every application of the area, including those not
		// linked to this recommendation.
		IDAO dao = DAOFactory.getDao(ProdutoRecomendado.class);
		ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) dao.findByPk(produto.getId().longValue());
		List<ProdutoAplicacao> pro = produtoRecomendado.getProjetoAgricolaArea().getProdutoAplicacaoList();
		if (pro.size() > 0) {
			for (ProdutoAplicacao produtoAplicado : pro) {
				if (produtoAplicado != null) {
					String idProdutoAplicado = String.valueOf(produtoAplicado.getIdProdutoAplicacao());
					ProdutoAplicacaoEntity paEntity = getProdutoAplicado(idProdutoAplicado);
					// For a recommendation without occurrences, applications of the same produto
					// or produtoCompendio are deleted and the others only lose the link. && binds
					// tighter than ||, so the test reads as (same produto) or (same
					// produtoCompendio). For a recommendation with occurrences, linked
					// applications only lose the link and are stored again.
					if (paEntity != null && !produto.contemOcorrencia()) {
						if (produto.getProduto() != null && produto.getProduto().equals(paEntity.getProduto()) || produto.getProdutoCompendio() != null
								&& produto.getProdutoCompendio().equals(paEntity.getProdutoCompendio())) {
							removerProdutoAplicado(paEntity.getId().toString(), usuario);
						} else {
							if (paEntity.getProdutoRecomendadoList() != null) {
								paEntity.getProdutoRecomendadoList().remove(Identity.createFrom(idProdutoRecomendado));
							}
							new ProdutoAplicacaoEntityRepository().add(paEntity);
						}
					} else if (paEntity != null && produto.getOcorrencias() != null && paEntity.getProdutoRecomendadoList() != null && paEntity.getProdutoRecomendadoList().size() > 0) {
						paEntity.getProdutoRecomendadoList().remove(Identity.createFrom(idProdutoRecomendado));
						new ProdutoAplicacaoEntityRepository().add(paEntity);
					}
				}
			}
		}
		// Every occurrence linked to the recommendation must still be in this area's map, because
		// the lookup result is used without a null check.
		if (produto.getOcorrencias() != null) {
			List<Identity<OcorrenciaIdentificadaEntity>> lista = produto.getOcorrencias();
			for (Identity<OcorrenciaIdentificadaEntity> identity : lista) {
				OcorrenciaIdentificadaEntity ocorrencia = getOcorrenciaIdentificada(identity.toString());
				ocorrencia.removerProdutoRecomendado(produto.getId().toString());
				new OcorrenciaIdentificadaEntityRepository().add(ocorrencia);
			}
		}
		new ProdutoRecomendadoEntityRepository().remove(produto);
	}

	/**
	 * Remove a ocorrência dos produtos recomendados da área, removendo o
	 * produto recomendado quando ela for sua única ocorrência.
	 *
	 * @param idOcorrencia
	 *            O identificador da ocorrência
	 * @param usuario
	 *            O usuário
	 * @throws Exception
	 */
	public void removerProdutoRecomendadoOcorrencia(String idOcorrencia, Identity<UsuarioEntity> usuario) throws Exception {
		// getProdutosRecomendados returns a copy, so removing recommendations from the map inside
		// this loop is allowed. A recommendation whose only occurrence is this one is deleted. One
		// with several occurrences just loses this link and is stored again. One with an empty
		// list is left alone.
		for (ProdutoRecomendadoEntity produto : getProdutosRecomendados()) {
			if (produto.getOcorrencias() != null) {
				if (produto.getOcorrencias().size() == 1) {
					Identity<OcorrenciaIdentificadaEntity> identityOcorrencia = produto.getOcorrencias().get(0);
					if (idOcorrencia.equals(identityOcorrencia.toString())) {
						removerProdutoRecomendado(produto.getId().toString(), usuario);
						produto.getOcorrencias().remove(identityOcorrencia);
					}
				} else if (produto.getOcorrencias().size() > 1) {
					List<Identity<OcorrenciaIdentificadaEntity>> excluir = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
					for (Identity<OcorrenciaIdentificadaEntity> identity : produto.getOcorrencias()) {
						if (identity.toString().equals(idOcorrencia)) {
							excluir.add(identity);
						}
					}
					for (Identity<OcorrenciaIdentificadaEntity> identity : excluir) {
						produto.getOcorrencias().remove(identity);
					}
					new ProdutoRecomendadoEntityRepository().add(produto);
				}
			}
		}
	}

	/**
	 * Adiciona um novo produto aplicação la área.
	 *
	 * @param entity
	 *            A entidade aplicada a ser clonada.
	 * @throws ValidationException
	 *             Associada a uma validação inválida.
	 * @throws WSException
	 *             Associada a uma falha na operação com o WebService
	 */
	public void adicionarProdutoAplicacao(ProdutoAplicacaoEntity entity) throws ValidationException, WSException {
		validaSafraEncerrada();
		// The application is validated against the area's current size.
		ValidarProdutoAplicado validate = new ValidarProdutoAplicado(getTamanhoArea());
		validate.isValid(entity);
		entity.alterarSafra(getAnoAgricolaIdentity());
		// An edit keeps the GPS points of the stored application with the same id.
		if (entity.getId().longValue() != 0) {
			ProdutoAplicacaoEntity entityAntigo = getProdutoAplicado(entity.getId().toString());
			if (entityAntigo != null) {
				Collection<PontoGpsEntity> pontos = entityAntigo.getPontos();
				for (PontoGpsEntity ponto : pontos) {
					entity.adicionarPontosGPS(ponto);
				}
			}
		}
		adicionarProdutoAplicado(entity);
	}

	/**
	 * Adiciona um novo produto aplicado la área.
	 *
	 * @param entity
	 *            O produto aplicado
	 * @throws ValidationException
	 *             Associada à validação inválida produzida pelo clone
	 * @throws WSException
	 *             Associada à validação inválida produzida pelo clon via
	 *             WebService
	 */
	protected void adicionarProdutoAplicado(ProdutoAplicacaoEntity entity) throws ValidationException, WSException {
		// criarPk keeps an existing id. After storing, the application is registered on every
		// linked recommendation and occurrence found in this area. Missing ones are ignored.
		entity.alterarPk(criarPk(entity, ProdutoAplicacao.class));
		entity.alterarArea(getId());
		entity.alterarSafra(getAnoAgricolaIdentity());
		entity.alterarCultura(getCultura());
		this.produtosAplicados.put(entity.getId().toString(), entity);
		new ProdutoAplicacaoEntityRepository().add(entity);
		if (entity.getProdutoRecomendadoList() != null) {
			for (Identity<ProdutoRecomendadoEntity> idProduto : entity.getProdutoRecomendadoList()) {
				ProdutoRecomendadoEntity produto = getProdutoRecomento(idProduto.toString());
				if (produto != null) {
					produto.adicionarProdutoAplicado(entity);
				}
			}
		}
		if (entity.getOcorrenciaIdentificadaList() != null) {
			for (Identity<OcorrenciaIdentificadaEntity> idOcorrencia : entity.getOcorrenciaIdentificadaList()) {
				OcorrenciaIdentificadaEntity ocorrencia = getOcorrenciaIdentificada(idOcorrencia.toString());
				if (ocorrencia != null) {
					ocorrencia.adicionarProdutoAplicacao(entity);
				}
			}
		}
	}

	/**
	 * Remove um produto la área em aplicação.
	 *
	 * @param idProdutoAplicado
	 *            O identificador desejado para remoção
	 * @param usuario
	 *            O identificador do usuario requisitante
	 * @throws Exception
	 *             Associada a uma identificação inválida desejado para remoção
	 * @throws LogicException
	 */
	public void removerProdutoAplicado(String idProdutoAplicado, Identity<UsuarioEntity> usuario) throws Exception {
		validaSafraEncerrada();
		validaDonoArea(usuario, "");
		ProdutoAplicacaoEntity produto = this.produtosAplicados.remove(idProdutoAplicado);
		if (produto == null) {
			throw new LogicException("standard.agricola.produto.aplicado.remocao.naoecontrado");
		}
		if (produto.getProdutoRecomendadoList() != null) {
			for (int i = 0; i < produto.getProdutoRecomendadoList().size(); i++) {
				ProdutoRecomendadoEntity produtoRecomendado = getProdutoRecomento(produto.getProdutoRecomendadoList().get(i).toString());
				if (produtoRecomendado != null) {
					produtoRecomendado.removerProdutoAplicado(produto);
					new ProdutoRecomendadoEntityRepository().add(produtoRecomendado);
				}
			}
		}
		// Every occurrence linked to the application must still be in this area's map, because the
		// lookup result is used without a null check.
		if (produto.getOcorrenciaIdentificadaList() != null) {
			for (int i = 0; i < produto.getOcorrenciaIdentificadaList().size(); i++) {
				OcorrenciaIdentificadaEntity ocorrencia = getOcorrenciaIdentificada(produto.getOcorrenciaIdentificadaList().get(i).toString());
				ocorrencia.removerProdutoAplicacao(produto.getId().toString());
				new OcorrenciaIdentificadaEntityRepository().add(ocorrencia);
			}
		}
		new ProdutoAplicacaoEntityRepository().remove(produto);
	}

	/**
	 * Remove a ocorrência dos produtos aplicados da área, removendo o produto
	 * aplicado quando ela for sua única ocorrência.
	 *
	 * @param idOcorrencia
	 *            O identificador desejado para remoção
	 * @param usuario
	 *            O identificador do usuario requisitante
	 * @throws Exception
	 */
	public void removerProdutoAplicacaoOcorrencia(String idOcorrencia, Identity<UsuarioEntity> usuario) throws Exception {
		// This follows the same pattern for applications, over a copy of the map. Here an empty
		// occurrence list falls into the else branch and is stored again unchanged.
		for (ProdutoAplicacaoEntity produto : getProdutosAplicados()) {
			if (produto.getOcorrenciaIdentificadaList() != null) {
				if (produto.getOcorrenciaIdentificadaList().size() == 1) {
					Identity<OcorrenciaIdentificadaEntity> identityOcorrencia = produto.getOcorrenciaIdentificadaList().get(0);
					if (idOcorrencia.equals(identityOcorrencia.toString())) {
						removerProdutoAplicado(produto.getId().toString(), usuario);
					}
				} else {
					List<Identity<OcorrenciaIdentificadaEntity>> excluir = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
					for (Identity<OcorrenciaIdentificadaEntity> identity : produto.getOcorrenciaIdentificadaList()) {
						if (identity.toString().equals(idOcorrencia)) {
							excluir.add(identity);
						}
					}
					for (Identity<OcorrenciaIdentificadaEntity> identity : excluir) {
						produto.getOcorrenciaIdentificadaList().remove(identity);
					}
					new ProdutoAplicacaoEntityRepository().add(produto);
				}
			}
		}
	}

	// Verifica se o produto (ou produto do compêndio) já foi aplicado na área.
	public boolean isAplicado(ProdutoAplicacaoEntity aplicacao) {
		// Returns true as soon as any application of this area has the same produto, or the same
		// produtoCompendio. Because && binds tighter than ||, a null produto on the argument only
		// skips the first half of the test.
		boolean z = true;
		for (ProdutoAplicacaoEntity produto : this.getProdutosAplicados()) {
			if (aplicacao.getProduto() != null && aplicacao.getProduto().equals(produto.getProduto()) || aplicacao.getProdutoCompendio() != null
					&& aplicacao.getProdutoCompendio().equals(produto.getProdutoCompendio())) {
				return z;
			}
		}
		return false;
	}

	/**
	 * Adiciona um novo serviço realizado la área.
	 *
	 * @param entity
	 *            A entidade de serviço realizado a ser clonada
	 * @param atualizarEstagio
	 *            Indica se atualiza ou não o estágio
	 * @throws ValidationException
	 *             Associada a uma entrada inválida
	 * @throws WSException
	 *             Associada a uma falha do WebService
	 * @throws AtualizarEstagioException
	 *             Associada a uma incorreta atualização do estágio
	 */
	public void adicionarServicoRealizado(ServicoRealizadoEntity entity, Boolean atualizarEstagio) throws ValidationException, WSException, AtualizarEstagioException {
		validaSafraEncerrada();
		ValidarServicoRealizado valite = new ValidarServicoRealizado();
		valite.isValid(entity);
		entity.alterarSafra(getAnoAgricolaIdentity());
		if (entity.getId().longValue() != 0) {
			ServicoRealizadoEntity entityAntigo = getServicoRealizado(entity.getId().toString());
			if (entityAntigo != null) {
				Collection<PontoGpsEntity> pontos = entityAntigo.getPontos();
				for (PontoGpsEntity ponto : pontos) {
					entity.adicionarPontosGPS(ponto);
				}
			}
		}
		adicionarServicoRealizado(entity);
		// A null atualizarEstagio skips the stage step entirely. false still refuses a stage
		// different from the current one.
		if (atualizarEstagio != null) {
			this.atualizarEstagio(entity.getEstagio(), atualizarEstagio);
		}
	}

	/**
	 * Adiciona um serviço realizado l'área.
	 *
	 * @param entity
	 *            O serviço realizado a ser adicionado.
	 * @throws ValidationException
	 *             Associada a uma validação inválida.
	 * @throws WSException
	 *             Associada a uma falha de operação com o WebService
	 */
	protected void adicionarServicoRealizado(ServicoRealizadoEntity entity) throws ValidationException, WSException {
		// An edited service keeps the GPS component of the stored one.
		ServicoRealizadoEntity servicoAntigo = getServicoRealizado(entity.getId().toString());
		if (servicoAntigo != null) {
			entity.alterarPontosGPS(servicoAntigo.getComponenteGPS());
		}
		entity.alterarPk(criarPk(entity, ServicoRealizado.class));
		entity.alterarArea(this.getId());
		entity.alterarSafra(this.getAnoAgricolaIdentity());
		this.servicosRealizados.put(entity.getId().toString(), entity);
		new ServicoRealizadoEntityRepository().add(entity);
	}

	/**
	 * Remove um serviço realizado l'área.
	 *
	 * @param idServicoRealizado
	 *            O identificador desejado para remoção.
	 * @param usuario
	 *            O identificador do usuário requisitante.
	 * @throws Exception
	 *             Associada a um identificador inválido
	 * @throws LogicException
	 */
	public void removerServicoRealizado(String idServicoRealizado, Identity<UsuarioEntity> usuario) throws Exception {
		validaSafraEncerrada();
		validaDonoArea(usuario, "");
		ServicoRealizadoEntity servico = this.servicosRealizados.remove(idServicoRealizado);
		if (servico == null) {
			throw new LogicException("Servico realizado não encontrado para remoção");
		}
		try {
			new ServicoRealizadoEntityRepository().remove(servico);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Cria uma locação a partir do objeto de transferência, mantendo os
	 * locatários da locação existente com a mesma chave.
	 *
	 * @param locacaoTO
	 *            O objeto de transferência associado a locação
	 * @throws ValidationException
	 *             Associada a uma entrada inválida
	 * @throws WSException
	 *             Associada a uma falha na operação com o WebService
	 */
	public void criarLocacao(LocacaoTO locacaoTO) throws ValidationException, WSException {
		LocacaoEntity locacao = getLocacao(locacaoTO.getChave());
		Collection<LocatarioEntity> locatarios = null;
		// Locacao antiga encontrada (locacao alterada)
		if (locacao != null) {
			// The tenants are copied into a new list before the factory builds the replacement, so
			// they can be attached to it. The result only becomes the pending locacao through
			// alterarLocacao. It is neither put in locacoes nor stored here.
			locatarios = new ArrayList<LocatarioEntity>(locacao.getLocatarios());
		}
		LocacaoEntityFactory factory = new LocacaoEntityFactory();
		locacao = factory.createNew(locacaoTO);
		locacao.alterarData(DateUtil.newDate());
		// Relaciona os locatários com a nova locação.
		if (locatarios != null) {
			for (LocatarioEntity locatario : locatarios) {
				locacao.adicionarLocatario(locatario);
			}
		}
		alterarLocacao(locacao);
	}

	/**
	 * Adiciona uma nova entidade de locação la área.
	 *
	 * @param entity
	 *            A entidade de locação
	 * @throws ValidationException
	 *             Associada a uma entrada inválida da locação
	 * @throws WSException
	 *             Associada a uma falha em operação com o WebService
	 */
	public void adicionarLocacao(LocacaoEntity entity) throws ValidationException, WSException {
		this.locacao = entity;
		adicionarLocacao();
	}

	/**
	 * Adiciona uma locação ao bando de dados.
	 *
	 * @throws ValidationException
	 *             Associada a uma entrada inválida.
	 * @throws WSException
	 *             Associada a uma falha em operação com o WebService.
	 */
	public void adicionarLocacao() throws ValidationException, WSException {
		validaSafraEncerrada();
		// The rental is validated together with its tenants. criarPk keeps an existing id.
		new ValidarLocacaoComLocatarios().isValid(getLocacao());
		getLocacao().alterarPk(criarPk(getLocacao(), ProjetoAgrAreaLocacao.class));
		adicionarLocacaoComPk(this.locacao);
	}

	/**
	 * Adiciona uma locação la área.
	 *
	 * @param entity
	 *            A locação a ser adicionada.
	 * @throws ValidationException
	 *             Associada a uma entrada inválida.
	 * @throws WSException
	 *             Associada a uma falha em operação com o WebService.
	 */
	protected void adicionarLocacaoComPk(LocacaoEntity entity) throws ValidationException, WSException {
		entity.alterarArea(this.getId());
		this.locacoes.put(entity.getId().toString(), entity);
		new LocacaoEntityRepository().add(entity);
	}

	/**
	 * Remove uma locação.
	 *
	 * @param idLocacao
	 *            O identificador da locação a ser removida.
	 * @param usuario
	 *            O usuário requisitante la exclusão da locação
	 * @throws Exception
	 *             Associada a uma tentativa de remoção inválida
	 * @throws LogicException
	 */
	public void removerLocacao(String idLocacao, Identity<UsuarioEntity> usuario) throws Exception {
		validaSafraEncerrada();
		validaDonoArea(usuario, "");
		LocacaoEntity locacao = this.locacoes.remove(idLocacao);
		if (locacao == null) {
			throw new LogicException("Locacao não encontrado para remoção");
		}
		try {
			new LocacaoEntityRepository().remove(locacao);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Altera a entidade de semente da a área.
	 *
	 * @param semente
	 *            A entidade de semente a ser atribuída.
	 * @throws LogicException
	 *             Associada a um acesso invalido
	 */
	public void adicionarSemente(SementeEntity semente) throws LogicException {
		validaSafraEncerrada();
		if (getSemente() != null) {
			// Taking the current seed's pk makes the new data replace that record instead of
			// adding a second one. The argument is dereferenced, so null is not accepted, and the
			// flag set below is always true.
			semente.alterarPk(getSemente().getId().longValue());
		}
		semente.alterarData(DateUtil.newDate());
		semente.alterarTamanhoAreaSituacao(getTamanhoArea());
		semente.alterarAreaEntity(getId());
		alterarSemente(semente);
		alterarProducaoSemente(semente != null);
	}

	/**
	 * Adiciona finança ao projeto agrícola
	 *
	 * @param financiada
	 *            O área finançada.
	 * @throws LogicException
	 *             Associada a uma operação inválida.
	 */
	public void adicionarFinanciada(ProjetoAgrArFinanciadaEntity financiada) throws LogicException {
		validaSafraEncerrada();
		// Reuses the current financing's pk in the same way, and copies this area's financing
		// size, value, bank and agency into the entity.
		if (getFinanciada() != null && getFinanciada().getId() != null) {
			financiada.alterarPk(getFinanciada().getId());
		}
		financiada.alterarTamanhoArea(getFinanciadaTamanhoArea());
		financiada.alterarValorFinanciado(getFinanciadaValor());
		financiada.alterarBanco(getBanco());
		financiada.alterarAgenciaBancaria(getAgencia());
		financiada.alterarAreaEntity(getId());
		alterarAreaFinanciada(financiada);
		alterarAreaFinanciada(financiada != null);
	}

	/**
	 * Adiciona um ponto PGS la área.
	 *
	 * @param pontoGPSEntity
	 *            O ponto de GPS a ser adicionado.
	 * @throws LogicException
	 *             Associada a uma tentativa inválida la operação.
	 * @throws ValidationException
	 *             Associada a uma entrada inválida do ponto de GPS.
	 */
	@Override
	public void adicionarPontosGPS(PontoGpsEntity pontoGPSEntity) throws LogicException, ValidationException {
		validaSafraEncerrada();
		pontosGPS.adicionarPontoGPS(pontoGPSEntity);
	}

	/**
	 * Remove um ponto PGS la área.
	 *
	 * @param pontoGPS
	 *            O identificador do ponto GPS a ser removido.
	 * @throws LogicException
	 *             Associada a uma tentativa inválida de remoção.
	 */
	@Override
	public void removerPontoGPS(Identity<PontoGpsEntity> pontoGPS) throws LogicException {
		validaSafraEncerrada();
		pontosGPS.removerPontoGPS(pontoGPS);
	}

	/**
	 * Altera a cor la área mapeada.
	 *
	 * @param corAreaMapeada
	 *            A cor correspondente ao mapeamento.
	 */
	@Override
	public void alterarCor(String corAreaMapeada) {
		pontosGPS.setCorAreaMapeada(corAreaMapeada);
	}

	/**
	 * Retorna a cor la área mapeada.
	 *
	 * @return A cor associada ao mapeamento GPS.
	 */
	@Override
	public String getCor() {
		return pontosGPS.getCorAreaMapeada();
	}

	/**
	 * Efetua conversão para a interface produto agrícola
	 *
	 * @param area
	 *            A área de projeto agrícola a ser convertida
	 */
	protected void toProjetoAgricolaArea(ProjetoAgricolaArea area) {
		area.setPK(pk);
		area.setData(data);
		area.setStand(stand);
		area.setNumeroART(numeroART);
		area.setSemeadura(semeadura);
		area.setDescricao(descricaoArea);
		area.setTamanhoArea(tamanhoArea);
		area.setMetroLinear(metroLinear);
		area.setValorCustoMedioArea(valorCustoMedioArea);
		// plantas is truncated to a whole number, so 1234.9 becomes 1234.
		if (plantas != null) {
			area.setNumeroPlanta(plantas.longValue());
		}
		area.setEspacamentoRua(espacamentoRua);
		area.setEspacamentoLinha(espacamentoLinha);
		area.setDataInicioEstagio(dataInicioEstagio);
		// The flags are stored as byte 1 or 0.
		area.setIdnProducaoSemente((byte) (producaoSemente ? 1 : 0));
		area.setIdnAreaFinanciada((byte) (areaFinanciada ? 1 : 0));
		area.setEstagio(ModelUtil.fromIdentity(getEstagio(), Estagio.class));
		area.setUsuario(ModelUtil.fromIdentity(getUsuario(), Usuario.class));
		area.setVariedade(ModelUtil.fromIdentity(getVariedade(), Variedade.class));
		area.setAtendimento(ModelUtil.fromIdentity(getAtendimento(), Atendimento.class));
		area.setTipoIrrigacao(ModelUtil.fromIdentity(getTipoIrrigacao(), TipoIrrigacao.class));
		area.setLocalAreaSubAreaOrigem(ModelUtil.fromIdentity(getLocalAreaSubArea(), LocalAreaSubArea.class));
		area.setTipoPlantio(ModelUtil.fromIdentity(getTipoPlantio(), TipoPlantio.class));
		area.setNivelTecnologico(ModelUtil.fromIdentity(getNivelTecnologico(), NivelTecnologico.class));

		try {
			// The project row is loaded from the DAO. When it is not found, a reference built from
			// the identity is set instead. projetoAgricola must be set.
			ProjetoAgricola projeto = (ProjetoAgricola) DAOFactory.getDao(ProjetoAgricola.class).findByPk(getProjetoAgricola().longValue());
			area.setProjetoAgricola(projeto);

			if (projeto == null) {
				area.setProjetoAgricola(ModelUtil.fromIdentity(projetoAgricola, ProjetoAgricola.class));
			}
		} catch (DAOException e) {
			throw new RuntimeException(e);
		}

		if (plantio != null) {
			area.setDataFimPlantio(plantio.getFim());
			area.setDataInicioPlantio(plantio.getInicio());
		}
		if (colheita != null) {
			area.setDataFimColheita(colheita.getFim());
			area.setDataInicioColheita(colheita.getInicio());
		}
		// The seed and financing lists hold one element only when both the flag and the entity are
		// present. Otherwise the list is set empty.
		if (isProducaoSemente() && this.semente != null) {
			List<ProjetoAgrAreaSemente> sementesList = new ArrayList<ProjetoAgrAreaSemente>(0);
			ProjetoAgrAreaSemente semente = new ProjetoAgrAreaSemente();
			this.semente.toProjetoAgrAreaSemente(semente);
			sementesList.add(semente);
			area.setProjetoAgrAreaSementeList(sementesList);
		} else {
			List<ProjetoAgrAreaSemente> sementesList = new ArrayList<ProjetoAgrAreaSemente>(0);
			area.setProjetoAgrAreaSementeList(sementesList);
		}
		if (isAreaFinanciada() && financiada != null) {
			List<ProjetoAgrArFinanciada> financiadalis = new ArrayList<ProjetoAgrArFinanciada>();
			ProjetoAgrArFinanciada fin = new ProjetoAgrArFinanciada();
			financiada.toProjetoAgrAreFinanciada(fin);
			financiadalis.add(fin);
			area.setProjetoAgrArFinanciadaList(financiadalis);
		} else {
			List<ProjetoAgrArFinanciada> financiadaList = new ArrayList<ProjetoAgrArFinanciada>(0);
			area.setProjetoAgrArFinanciadaList(financiadaList);
		}
		if (pontoCentral != null) {
			// Reuses the row's existing PontoGps and creates one only when absent. A null
			// pontoCentral unsets it.
			if (area.getPontoGpsCentral() == null) {
				area.setPontoGpsCentral(new PontoGps());
			}
			area.getPontoGpsCentral().setPK(pontoCentral.getId().longValue());
			area.getPontoGpsCentral().setLatitude(pontoCentral.getLatitude());
			area.getPontoGpsCentral().setLongitude(pontoCentral.getLongitude());
			area.getPontoGpsCentral().setAltitude(pontoCentral.getAltitude());
			area.getPontoGpsCentral().setOrdemPonto(pontoCentral.getOrdem());
		} else {
			area.setPontoGpsCentral(null);
		}
	}

	/**
	 * Valida se a safra possui o encerramento
	 *
	 * @throws LogicException
	 *             Associada à falha de encerramento da safra.
	 */
	private void validaSafraEncerrada() throws LogicException {
		// Almost every mutator calls this first, so a closed safra rejects changes.
		// alterarPontoCentral, alterarCor and alterarPontos do not check it.
		if (isSafraEncerrada()) {
			throw new LogicException("standard.agricola.safraencerrada");
		}

	}

	/**
	 * Recupera o objeto tipo área agricola (TO).
	 *
	 * @return ProjetoAgricolaAreaTO referente a área agricola.
	 * @throws LogicException
	 *             Associada a uma falha de acesso ao repositório.
	 */
	public ProjetoAgricolaAreaTO getAreaTO() throws LogicException {
		try {

			ProjetoAgricolaAreaTO to = new ProjetoAgricolaAreaTO();
			to.setChave(getId().toString());
			to.setDescricaoArea(getDescricaoArea());
			to.setEspacamentoRua(getEspacamentoRua());
			to.setEspacamentoLinha(getEspacamentoLinha());
			to.setMetroLinear(getMetroLinear());
			to.setValorCustoMedioArea(getValorCustoMedioArea());
			to.setNumeroArt(getNumeroART());
			to.setSemeadura(getSemeadura());
			to.setStand(getStand());
			to.setTamanho(getTamanhoArea());
			to.setPlantas(getPlantas());
			to.setInicioEstagio(getDataInicioEstagio());
			if (getPlantio() != null) {
				to.setInicioPlantio(getPlantio().getInicio());
				to.setFimPlantio(getPlantio().getFim());
			}
			if (getColheita() != null) {
				to.setInicioColheita(getColheita().getInicio());
				to.setFimColheita(getColheita().getFim());
			}
			if (getNivelTecnologico() != null) {
				// nivelTecnologico and variedade each cost a repository lookup for their
				// description.
				ComboTO nivel = new EntityRepository(NivelTecnologico.class).getComboTO(getNivelTecnologico());
				to.setNivelTecnologico(nivel.getDescricao());
				to.setIdNivelTecnologico(getNivelTecnologico().toString());
			}
			if (getVariedade() != null) {
				ComboTO variedade = new EntityRepository(Variedade.class).getComboTO(getVariedade());
				to.setVariedade(variedade.getDescricao());
				to.setIdVariedade(getVariedade().toString());
			}
			if (getEstagio() != null) {
				to.setIdEstagio(getEstagio().toString());
			}
			if (getTipoPlantio() != null) {
				to.setIdTipoPlantio(getTipoPlantio().toString());
			}
			if (getTipoIrrigacao() != null) {
				to.setIdTipoIrrigacao(getTipoIrrigacao().toString());
			}
			if (getLocalAreaSubArea() != null) {
				to.setIdLocalAreaSubAreaOrigem(getLocalAreaSubArea().toString());
			}
			if (semente != null) {
				to.setSementeTO(this.semente.getProjetoAgrAreaSementeTO());
			}
			if (financiada != null) {
				to.setFinaciamentoTO(this.financiada.getProjetoAgrAreFinanciadaTO());
			}
			if (pontoCentral != null) {
				to.setPontoCentral(this.pontoCentral.getPontoGPSTO());
			}
			to.setPontos(getPontosGPSTO());
			to.setCorAreaMapeada(getCor());

			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Recupera a lista de informações de GPS da área
	 * 
	 * @return O componente de GPS
	 */
	@Override
	public List<PontoGpsTO> getPontosGPSTO() {
		return getPontosGPSTO(false);
	}

	/**
	 * Recupera a lista de informações de GPS da área
	 * 
	 * @param forceHighQuality
	 *            A qualidade atribuída aos dados
	 * @return O componente de GPS
	 */
	@Override
	public List<PontoGpsTO> getPontosGPSTO(boolean forceHighQuality) {
		return this.pontosGPS.getPontosGPSTO(forceHighQuality);
	}

	/**
	 * Adiciona ou altera a área.
	 * 
	 * @throws ValidationException
	 *             Associada a uma entrada inválida
	 * @throws WSException
	 * 			Associada a uma falha de operação com o WebService
	 */
	@Override
	public void concluir() throws ValidationException, WSException {
		new ProjetoAgricolaAreaEntityRepository().add(this);
	}

	/**
	 * Recupera las estimativas
	 * 
	 * @return Lista de transasferencia contendo as estimativas
	 * @throws LogicException
	 */
	public List<EstimativaProducaoTO> getEstimativaTO() throws LogicException {
		List<EstimativaProducaoTO> estimativas = new ArrayList<EstimativaProducaoTO>(0);
		for (EstimativaProducaoEntity entity : getEstimativasProducao()) {
			EstimativaProducaoTO to = entity.getEstimativaTO();
			to.setDescricaoArea(getDescricaoArea());
			estimativas.add(to);
		}
		return estimativas;
	}

	/**
	 * Recupera as ocorrências identificadas
	 * 
	 * @return Lista de transasferencia contendo as ocorrências identificadas
	 * @throws LogicException
	 */
	public List<OcorrenciaIdentificadaTO> getOcorrenciasIdentificadasTO() throws LogicException {
		List<OcorrenciaIdentificadaTO> ocorrencias = new ArrayList<OcorrenciaIdentificadaTO>(0);
		for (OcorrenciaIdentificadaEntity entity : getOcorrenciasIdentificada()) {
			OcorrenciaIdentificadaTO to = entity.getOcorrenciaTO();
			to.setDescricaoArea(getDescricaoArea());
			ocorrencias.add(to);
		}
		return ocorrencias;
	}

	/**
	 * Recupera os produtos recomendados
	 * 
	 * @param cache
	 *            O cache de projetos agrícolas no processo
	 * @return Lista de transasferencia contendo os produtos recomendados
	 * @throws Exception
	 */
	public ArrayList<ProdutoAgricolaTO> getProdutosRecomendadosTO(ProjetoAgricolaCache cache) throws Exception {
		ArrayList<ProdutoAgricolaTO> produtos = new ArrayList<ProdutoAgricolaTO>(0);
		for (ProdutoRecomendadoEntity entity : getProdutosRecomendados()) {
			ProdutoAgricolaTO to = entity.getProdutoTO(cache);
			to.setDescricaoArea(getDescricaoArea());
			produtos.add(to);
		}
		return produtos;
	}

	/**
	 * Recupera os produtos de aplicação
	 * 
	 * @param cache
	 *            O cache de projetos agrícolas no processo
	 * @return Lista de transasferencia contendo os produtos de aplicação
	 * @throws Exception
	 */
	public ArrayList<ProdutoAgricolaTO> getProdutosAplicacaoTO(ProjetoAgricolaCache cache) throws Exception {
		ArrayList<ProdutoAgricolaTO> produtos = new ArrayList<ProdutoAgricolaTO>(0);
		for (ProdutoAplicacaoEntity entity : getProdutosAplicados()) {
			ProdutoAgricolaTO to = entity.getProdutoTO(cache);
			to.setDescricaoArea(getDescricaoArea());
			produtos.add(to);
		}
		return produtos;
	}

	/**
	 * Recupera os serviços realizados
	 * 
	 * @return Lista de transasferencia contendo os serviços realizados
	 * @throws LogicException
	 */
	public ArrayList<ServicoRealizadoTO> getServicosRealizadosTO() throws LogicException {
		ArrayList<ServicoRealizadoTO> servicos = new ArrayList<ServicoRealizadoTO>(0);
		for (ServicoRealizadoEntity entity : getServicosRealizados()) {
			ServicoRealizadoTO to = entity.getServicoRealizadoTO(getDescricaoArea());
			servicos.add(to);
		}
		return servicos;
	}

	/**
	 * Recupera a locação la área no formato To.
	 * 
	 * @return Lista de LocacaoTO a ser exibido em tela.
	 * @throws LogicException
	 */
	public List<LocacaoTO> getLocacaoTO() throws LogicException {
		List<LocacaoTO> locacoesTO = new ArrayList<LocacaoTO>(0);
		for (LocacaoEntity entity : getLocacoes()) {
			LocacaoTO to = entity.getLocacaoTO();
			to.setDescricaoArea(getDescricaoArea());
			locacoesTO.add(to);
		}
		return locacoesTO;
	}

	/**
	 * Recupera a lista de locatários dessa locação.
	 * 
	 * @param idLocacao
	 *            o identificador da locação
	 * @return uma lista de LocatarioTO
	 * @throws LogicException 
	 */
	public List<LocatarioTO> getLocatariosTO(String idLocacao) throws LogicException {
		// idLocacao must name a saved rental, since the lookup result is used without a null
		// check.
		LocacaoEntity entity = getLocacao(idLocacao);
		return entity.getLocatariosTO(this.getDescricaoArea());
	}

	/**
	 * Recupera o resumo da área no formato TO.
	 * 
	 * @param cache
	 *            o cache de projetos agrícolas no processo
	 * @return Objeto entity sendo Resumo no formato ResumoAreaTO
	 * @throws Exception
	 */
	public ResumoAreaTO getResumoTO(ProjetoAgricolaCache cache) throws Exception {
		ResumoAreaTO to = new ResumoAreaTO();
		to.setIdArea(getId().toString());
		to.setDestino(0);
		to.setIcone(null);
		to.setIdItem(this.getId().toString());
		to.setDescricao(getDescricaoArea());
		List<ResumoAreaTO> itens = new ArrayList<ResumoAreaTO>(0);
		for (OcorrenciaIdentificadaEntity ocorrencia : getOcorrenciasIdentificada()) {
			itens.add(ocorrencia.getResumoAreaItem(cache));
		}
		for (ProdutoRecomendadoEntity produto : getProdutosRecomendados()) {
			// Recommendations tied to an occurrence are left out of this list.
			if (!produto.contemOcorrencia()) {
				itens.add(produto.getResumoAreaItem(cache));
			}
		}
		for (ProdutoAplicacaoEntity produto : getProdutosAplicados()) {
			/*
			 * Só adiciona a aplicação que não foi gerada de ocorrência nem de
			 * recomendação.
			 */
			if (!produto.geradoDeOcorrencia() && !produto.geradoDeRecomendacao()) {
				itens.add(produto.getResumoAreaItem(cache));
			}
		}
		to.setResumos(itens);
		return to;
	}

	/**
	 * Cria o objeto de transferência representando uma divisão.
	 * 
	 * @param indice
	 *            o índice para gerar o nome da área
	 * @param novoTamanhoArea
	 *            a nova área dividida
	 * @return o objeto de transferência criado.
	 */
	private ProjetoAgricolaAreaDivisaoTO criarDivisaoTO(Integer indice, BigDecimal novoTamanhoArea) {
		ProjetoAgricolaAreaDivisaoTO to = new ProjetoAgricolaAreaDivisaoTO();
		to.setManterLocacoes(true);
		to.setManterOperacoes(true);
		to.setManterEstimativas(true);
		to.setManterMapeamentoGps(true);
		to.setChave(String.valueOf(indice));
		to.setChaveArea(getId().toString());
		to.setTamanhoArea(novoTamanhoArea);
		to.setDescricaoArea(getNomeArea(indice));
		if (this.getEstagio() != null) {
			to.setIdEstagio(this.getEstagio().toString());
		}
		if (this.getNivelTecnologico() != null) {
			to.setIdNivelTecnologico(this.getNivelTecnologico().toString());
		}
		return to;
	}

	/**
	 * Método utilitário para criação de uma primary key. Mantém o
	 * identificador da entidade quando já existir.
	 * 
	 * @param entity
	 * @param clazz
	 * @return
	 * @throws LogicException
	 */
	private long criarPk(IEntity<?> entity, Class<? extends IPrimaryKey> clazz) throws LogicException {
		// An existing non-zero id is kept, so saving an edited child updates it. A null entity, a
		// null id or id 0 gets a newly generated key for the given table class.
		return (entity == null || entity.getId() == null || entity.getId().longValue() == 0) ? ModelUtil.generateId(clazz) : entity.getId().longValue();
	}

	/**
	 * Compara se a area atual é menor que outra área. Este método é necessário
	 * para realizar ordenação de uma lista de áreas.
	 * 
	 * @param other
	 *            A área a ser comparada
	 * @return valor negativo caso this < o, 0 caso this == o, e um valor
	 *         positivo caso this > o.
	 */
	@Override
	public int compareTo(ProjetoAgricolaAreaEntity other) {
		// Ordering ignores case and surrounding spaces, so " talhão b" sorts after "Talhão A".
		// Both descriptions must be non-null.
		return getDescricaoArea().trim().toUpperCase().compareTo(other.getDescricaoArea().trim().toUpperCase());
	}

	/**
	 * @return the financiadaTamanhoArea
	 */
	public BigDecimal getFinanciadaTamanhoArea() {
		return financiadaTamanhoArea;
	}

	/**
	 * @return the financiadaValor
	 */
	public BigDecimal getFinanciadaValor() {
		return financiadaValor;
	}

	/**
	 * @return the banco
	 */
	public Identity<BancoEntity> getBanco() {
		return banco;
	}

	/**
	 * Realiza a substituição da lista de pontos. Essa operação sobrescreve
	 * todos os pontos.
	 * 
	 * @param newPoints
	 *            a lista de pontos
	 */
	@Override
	public void alterarPontos(List<PontoGpsTO> newPoints) throws WSException, ValidationException {
		this.pontosGPS.alterarPontosGPS(newPoints);
	}

	/**
	 * @return the agencia
	 */
	public Identity<LocalBancoEntity> getAgencia() {
		return agencia;
	}
	
	/**
	 * Restaura o tamanho e a descrição da área anteriores às alterações.
	 */
	public void rollbackInformacoes() {
		// Restores each captured value and resets its marker, so the next change captures afresh.
		if (this.tamanhoAreaRollback != null && this.tamanhoAreaRollback.compareTo(DecimalUtils.zero()) != 0) {
			this.tamanhoArea = tamanhoAreaRollback;
			this.tamanhoAreaRollback = DecimalUtils.zero();
		}
		if (this.descricaoAreaRollback != null && !this.descricaoAreaRollback.equals("")) {
			this.descricaoArea = descricaoAreaRollback;
			this.descricaoAreaRollback = ""; 
		}
	}
}
