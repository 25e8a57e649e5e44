/*
 * Declares the operations callers use on agricultural projects, their areas, occurrences,
 * services, recommendations, applications, estimates and printed reports. The operations fall into
 * three groups: lookups that return ComboTO lists or transfer objects by id, methods that accept
 * transfer objects (gravaNovoProjetoAgricola, gravarServico, gravarEstimativa), and accessors that
 * take no argument. Accessors such as getResumoProjeto, getAreas, getProducaoRecebida and
 * getEstimativa take no identifying argument. Their results therefore come from state the
 * implementing instance holds, including what earlier calls like setAreasSelecionadas and
 * setPontosGps supplied, rather than from the call itself.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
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
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Most members declare the broad Exception, so callers must handle any checked exception. Members
 * declaring only DAOException or WSException limit checked failures to that type. The few that
 * declare nothing, such as validaTamanhoArea, somaTamanhoHA and
 * calculaDoseBombaProdutoRecomendado, can be called without a try block.
 */
public interface IProjetoAgricolaFacade {	
	
	public boolean isTipoProducao(String tipoCultura, String culturaTipo)  throws Exception;
	
	//Projeto Agricola
	public long gravaNovoProjetoAgricola(NovoProjetoAgricolaTO novoProjeto) throws Exception;

	/**
	 * Returns a primitive long, like gravaNovoProjetoAgricola, so the result can never be null and
	 * there is no null value to signal "nothing written".
	 */
	public long gravaEditarProjetoAgricola(EditarProjetoAgricolaTO editarProjeto) throws Exception;

	/**
	 * Takes a primitive long, so a caller holding a null Long fails with NullPointerException
	 * while unboxing, before the implementation is reached.
	 */
	public List<ComboTO> getOutrosUsuariosInicial(long idProjetoAtual) throws DAOException;
	
	public List<ComboTO> getOutrosProfissionaisPorProjetoAgricola(long idProjetoAtual) throws DAOException;
	
	public List<ComboTO> getUsuariosCarteira(long idEmpresa) throws DAOException;
	
	/**
	 * Unlike getUsuariosCarteira, this takes idEmpresa as a boxed Long, so a null reaches the
	 * implementation instead of failing at the call site. tiposList is a Set, so each
	 * EParamsProjetoAgricolaResumoList constant can appear at most once. The historico variant
	 * below has the identical parameter list.
	 */
	public List<ProjetoAgricolaResumidoTO> getListResumoAgricolaHojePorType(Long idEmpresa, boolean modoAtendimento, Set<EParamsProjetoAgricolaResumoList> tiposList) throws Exception;
		
	public List<ProjetoAgricolaResumidoTO> getListResumoAgricolaHistoricoPorType(Long idEmpresa, boolean modoAtendimento, Set<EParamsProjetoAgricolaResumoList> tiposList) throws Exception;
	
	//Talhâo (area)
	public void validaDividsaoTalhao(List<ProjetoAgricolaArea> areas) throws Exception;
	
	/**
	 * Declares no checked exception and takes ArrayList rather than List. A caller holding any
	 * other List implementation of PontoGpsTO must copy it into an ArrayList before calling.
	 */
	public BigDecimal validaTamanhoArea(BigDecimal tamanhoTotal, ArrayList<PontoGpsTO> pontosGps) ;
	
	public ResumoProjetoAgricolaTO getResumoProjeto() throws Exception;
	
	public ResumoProjetoAgricolaTO getResumoProjetoArea(Long idProjetoAgricolaArea) throws Exception;
	
	public List<ComboTO> buscarTipoOcorrenciaList() throws Exception;

	public List<ComboTO> buscarOcorrenciaDegenerativa(Long idTipoOcorrencia, Long idOcorrenciaDegenerativa) throws Exception;

	/**
	 * Plural counterpart of buscarOcorrenciaDegenerativa: it takes several type ids in one
	 * primitive long[] instead of a single nullable Long, so no element can be null.
	 */
	public List<ComboTO> buscarOcorrenciaDegenerativaList(long[] idTipoOcorrencia) throws Exception;
	
	public List<OcorrenciaDegenerativa> buscarOcorrenciaDegenerativaListPorIds(long[] idsOcorrenciaDegenerativa) throws Exception;
	
	public boolean isPossueProducaoPrevistaHoje(Long idProjetoAgricola) throws Exception;

	public boolean isPossueProducaoObtida(Long idProjetoAgricola) throws Exception;

	public List<ComboTO> buscarNivelComprometimento() throws Exception;
	
	/**
	 * Forms a getter and setter pair with setPontosGps. Neither takes a project or area id, so the
	 * list is tied to the facade instance rather than to any argument.
	 */
	public List<PontoGpsTO> getPontosGps();

	public void setPontosGps(List<PontoGpsTO> pontosGps);
	
	/**
	 * idsServicosSelected is a raw List, so the compiler checks nothing about its element type. A
	 * wrong element type only shows up inside the implementation at run time. The three printing
	 * methods that follow take raw Lists the same way.
	 */
	public List<ServicoRealizadoTO> getServicosImpressao(List idsServicosSelected) throws DAOException;

	public List<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaImpressao(List idsOcorrenciasSelected) throws Exception;

	/**
	 * Declares both DAOException and the broader Exception, so handling Exception alone is enough
	 * for callers.
	 */
	public List<ProdutoAgricolaTO> getAplicacoesImpressao(List idsAplicacoesSelected) throws DAOException, Exception;

	public List<ProdutoAgricolaTO> getRecomendacoesImpressao(List idsRecomendacoesSelected) throws DAOException, Exception;

	public PontoGpsTO getPontoSede(Long idProjetoAgricola) throws Exception;
	
	/**
	 * The matching setter, setAreasSelecionadas, takes a List<Long> of ids rather than the
	 * ProjetoAgricolaArea list returned here. getIdsAreasSelecionadas returns the id form.
	 */
	public List<ProjetoAgricolaArea> getAreasSelecionadas();
	
	public void atualizaListaDeAreas(ProjetoAgricolaArea area) throws DAOException;
	
	public List<RecomendacaoProdutoTO> buscarProdutosParaRecomendacaoList(boolean somenteDosetaveis, boolean somenteAtivos) throws Exception;

	public List<ComboTO> buscarServicoList() throws Exception;

	public BigDecimal getProducaoRecebida() throws DAOException;
	
	public BigDecimal getCapacidadeBombaDoLocal() throws DAOException;
	
	/**
	 * Paired with getCapacidadeBombaDoLocal. The getter takes no argument and declares only
	 * DAOException, while this setter declares the broad Exception, so writes can fail in more
	 * ways than reads.
	 */
	public void atualizarCapacidadeBombaDoLocal(BigDecimal capacidadeP) throws Exception;
	
	public List<ProducaoEntregueTO> getProducaoEntregueTOList() throws DAOException;
	
	public String getModoELocal(Long idProjetoPA) throws DAOException;
	
	public boolean isCulturaCafe();
	
	public ProjetoAgricola getProjetoAgricola();
	
	public ProjetoAgricola getProjetoAgricolaEntity();
	
	/**
	 * The isTelaTalhaoCompacta flag recurs across the four list getters here and the two refresh
	 * methods atualizaRecomendacoesList and atualizaAplicacoesList. Callers should pass the same
	 * value to a getter and its refresh method.
	 */
	public List<SimpleExpandableTO> getServicosList(boolean isTelaTalhaoCompacta) throws Exception;
	
	public List<SimpleExpandableTO> getOcorrenciaList(boolean isTelaTalhaoCompacta) throws Exception;
	
	public List<SimpleExpandableTO> getRecomendacoesList(boolean isTelaTalhaoCompacta) throws Exception;
	
	public List<SimpleExpandableTO> getAplicacoesList(boolean isTelaTalhaoCompacta) throws Exception;
	
	public void importarArea(Long idPlanejamentoAplicacaoArea) throws Exception;
	
	public List<ComboTO> buscarAgenciaBancaria(long idInstituicaoFinanceira) throws Exception;
	
	public Map<String, ConfiguracaoCadastroCampoTO> getCamposConfigs(boolean isAlteracao) throws DAOException;
	
	public EstimativaTO buscarEstimativa(Long idEstimativa) throws Exception;
	
	public SementeTO buscarDadosSemente(Long idCultivarProjetoAgricola) throws Exception;
	
	public FinanciamentoTO buscarDadosFinanciamento(Long idOrigemRecursoProjetoAgricola) throws Exception;
	
	public OcorrenciaTO buscarOcorrencia(Long PivotLivro) throws Exception;
	
	/**
	 * idServicoTipo is a String here, although most ids in this interface are Long or long.
	 */
	public List<ComboTO> buscaServicoPorTipoServico(String idServicoTipo) throws Exception;
	
	public List<ComboTO> buscaTipoServico(String tipoServico) throws Exception;
	
	public AplicacaoTO buscaAplicacao(Long idAplicacao) throws Exception;
	
	public List<ComboTO> buscaProdutoCarenciaComboTO(Produto produto, ProdutoCompendio compendio) throws Exception;
	
	public LocalAreaSubArea buscarLocalAreaSubArea(Long idLocalAreaSubArea) throws Exception;
	
	/**
	 * Overloaded by calcularTotalRecomendado(UnidadeMedida, UnidadeMedida, BigDecimal, BigDecimal)
	 * further down. The two differ in arity, three parameters against four, so the compiler always
	 * picks the overload by argument count.
	 */
	public BigDecimal calcularTotalRecomendado(Long idProduto, BigDecimal totalEfetivoRecomendado, BigDecimal tamanhoHA) throws Exception;
	
	/**
	 * Declares no checked exception, unlike the neighbouring calcularTotalRecomendado, so it can
	 * be called without exception handling.
	 */
	public BigDecimal calculaDoseBombaProdutoRecomendado(BigDecimal totalRecomendado, BigDecimal capacidadeBomba, BigDecimal tamanhoHA);
	
	public RecomendacaoTO buscaRecomendacao(Long idRecomendacao) throws Exception;
	
	/**
	 * Takes a boxed Long[], while most id arrays in this interface are primitive long[]. Elements
	 * here may be null, and a caller holding a long[] must convert it before calling.
	 */
	public List<ProdutoRecomendado> buscaRecomendacaoPorProduto(Long[] idsProduto, IPrimaryKey chave) throws Exception;
	
	public ServicoTO buscarServico(Long idServico) throws Exception;
	
	public ProjetoAgricolaAreaTO buscarProjetoAgricolaArea(Long idProjetoAgricolaArea) throws Exception;

	public List<PontoGps> buscaPontosGpsByIds(long[] idsPontosGpsSelected) throws Exception;
	
	public List<PontoGps> buscaPontosGpsDaArea(Long idPlanejamentoAplicacaoArea) throws Exception;
	
	public List<OcorrenciaIdentificada> buscaListaDeOcorrencias() throws Exception;
	
	public List<ParametroProdutivCusto> buscarDadosProdutividadeCusto(ProjetoAgricola projetoAgricola) throws Exception;
	
	public MapeamentoGenericTO buscaDadosMapeamento(Long idMapeamento) throws Exception;
	
	/**
	 * Returns void, so a caller reads the refreshed recommendations back through
	 * getRecomendacoesList with the same isTelaTalhaoCompacta value.
	 */
	public void atualizaRecomendacoesList(boolean isTelaTalhaoCompacta) throws Exception;
	
	public void atualizaAplicacoesList(boolean isTelaTalhaoCompacta) throws Exception;
	
	public Long getIdEstagioPreColheita() throws DAOException;
	
	public Long getIdEstagioColheita() throws DAOException;
	
	public Long getIdEstagioPosColheita() throws DAOException;
    
	public ComboTO getOcorrenciaDegenerativaSelecionada(Long idOcorrenciaLivro) throws WSException;
	
	public BigDecimal somaTamanhoHA(Set<Long> idsProjetoAgricolaArea);
	
	public ComplementoUnidadeMedidaTO getComplementoUnidadeMedidaTO(Long idProjetoAgricola) throws DAOException;
	
	public List<ComboTO> getOcorrenciasListComboTO(Set<Long> idsProjetoAgricola) throws DAOException;
	
	public boolean validaTipoProducaoEntregueJaExistente(Long idProjetoAgricola, Set<Long> idsProjetoAgricolaArea) throws DAOException;
	
	public List<IPrimaryKey> buscarProdutosPorIds(boolean isDaFrotaNutricional, long[] idsProdutos) throws Exception;
	
	public List<ComboTO> buscarSubAreas(Long idPlanejamentoAplicacaoArea) throws Exception;
	
	//CROQUI TELA REVISÃO
	public List<PontoGpsArea> getCroquiPontoGpsServicos(Long idPlanejamentoAplicacao) throws Exception;
	
	public List<PontoGpsArea> getCroquiPontoGpsOcorrencias(Long idPlanejamentoAplicacao) throws Exception;
	
	public List<PontoGpsArea> getCroquiPontoGpsRecomendacoes(Long idPlanejamentoAplicacao) throws Exception;
	
	public List<PontoGpsArea> getCroquiPontoGpsAplicacoes(Long idPlanejamentoAplicacao) throws Exception;
	
	/**
	 * java.util.Date is mutable, so a caller that changes the passed Date after the call shares
	 * that object with whatever the implementation keeps.
	 */
	public Set<ProjetoAgricolaArea> validaTipoProducaoArea(Long idProjetoAgricola, Set<Long> idsProjetoAgricolaArea, String tipo, Date data, Long idDivisaoPlantioAgricola) throws Exception;
	
	//CONTROLE DE ESTIMATIVA
	public List<SimpleExpandableTO> getEstimativasList() throws Exception;
	
	public List<ProjetoAgrAreaProducao> getEstimativa() throws Exception;
	public List<ProjetoAgrAreaProducao> getObtida() throws Exception;
	
	public List<Long> getIdsAreasSelecionadas();
	
	/**
	 * The boolean isGravaAcao also appears on gravarServico and gravarOcorrencia. All three take a
	 * transfer object plus this flag.
	 */
	public void gravarEstimativa(EstimativaTO estimativaTO, boolean isGravaAcao) throws Exception;
	
	public void removerEstimativa(Set<Long> idsProjetoAgricolaAreas) throws Exception;
	
	public boolean validaEdicaoObtida(EstimativaTO estimativaTO, Set<ProjetoAgricolaArea> projetoAgricolaArea) throws DAOException;
	
	public Set<String> validaProducaoObtida(Long idProjetoAgricola, Set<Long> idsProjetoAgricolaArea) throws Exception;
	
	public BigDecimal calcularTotalRecomendado(UnidadeMedida unidadeRecomendada, UnidadeMedida produtoUnidadeMedidaConversao, BigDecimal totalRecomendado, BigDecimal tamanhoHa) throws Exception;
	
	public BigDecimal calcularProducao(BigDecimal valor, BigDecimal tamanhoHa) throws Exception;
	    
	public BigDecimal calcularProdutividade(BigDecimal valor, BigDecimal tamanhoHa) throws Exception;
	
	public List<ComboTO> getAreasComboTO();
	
	public boolean validaEstagioArea(Set<Long> idsProjetoAgricolaArea, ComboTO selected) throws DAOException;
	
	public void setAreasSelecionadas(List<Long> object) throws Exception;

	public void removerOcorrencias(Set<Long> idSelecionados) throws Exception;
	
	public List<ProjetoAgricolaArea> getAreas();
	
	public ProjetoAgricolaArea getArea(Long idProjetoAgricolaArea);
	
	public void removerServico(Set<Long> idServicos) throws Exception;
	
	public List<ComboTO> getAreasSelecionadasComboTO();
	
	public void removerProdutoAplicacao(Set<Long> idsPlanejamentoProduto) throws Exception;
	
	public void removerProdutoRecomendado(Set<Long> idsPlanejamentoProduto) throws Exception;
	
	public List<ComboTO> buscarEstagios() throws Exception;	
	
	public void removerProjetoAgricola(ProjetoAgricola projetoAgricola) throws Exception;

	public void removerArea(ProjetoAgricolaArea projetoAgricolaArea)  throws Exception ;

	public List<ImagemTO> getImagensTempList();

	public void setImagensTempList(List<ImagemTO> imagensTempList);
	
	/**
	 * Overloaded by the two-argument getRelatorioImpressao below, which takes only idEmpresa and
	 * idAtendimento. Both use primitive longs, so neither id can be null. The four selection lists
	 * here are raw and unchecked by the compiler.
	 */
	public AtendimentoRelatorioTO getRelatorioImpressao(List servicosRealizadosSelected, List ocorrenciasIdentificadasSelected, List aplicacoesSelected, List recomendacoesSelected, long idEmpresa, long idAtendimento) throws Exception;
	
	public AtendimentoRelatorioTO getRelatorioImpressao(long idEmpresa, long idAtendimento) throws Exception;
	
	public void gravarServico(ServicoTO servicoTO, boolean isGravaAcao) throws Exception;
	
	public void gravarAplicacao(List<AplicacaoTO> planejamentoprodutos, List<Long> idsPlanejamento, long[] idsProdutos) throws Exception;
	
	public List<ProdutoRecomendado> gravarRecomendacao(List<RecomendacaoTO> recomendacoes, long[] idsProduto) throws Exception;
	
	public List<OcorrenciaIdentificada> gravarOcorrencia(OcorrenciaTO ocorrenciaTO, boolean isMapeamento, boolean isGravaAcao) throws Exception;
	
	public void clonarProdutoRecomendado(Long idPlanejamentoProduto) throws Exception;
	
	public void clonarProdutoAplicado(Long idPlanejamentoProduto) throws Exception;
	
	public void clonarProjetoAgricola(ProjetoAgricolaCloneTO projetoAgricolaCloneTO) throws Exception;
	
	public void gravarProjetoAgricolaArea(ProjetoAgricolaAreaTO projetoAgricolaAreaTO, SementeTO sementeTO, MapeamentoGenericTO mapeamentoTO, FinanciamentoTO financamentoTO) throws Exception;
	
	public void saveInformacoes(List<ProjetoAgricolaResumidoTO> projetoAgricolaResumidoTO, Long idEmpresa) throws Exception;
	
	public List<ProjetoAgricolaResumidoTO> addServico(long[] idsProdutoSelected, Long idEmpresa) throws Exception;
	
	public List<ProjetoAgricolaResumidoTO> addOcorrencias(long[] idTipoOcorrenciaSelected, Long idEmpresa) throws Exception;
	
	public List<ProjetoAgricolaResumidoTO> addAplicacao(long[] idPlanAplicacao, Long idEmpresa, boolean isGravarAplicacao) throws Exception;
	
	/**
	 * isGravarEstimativa is a String, while the matching flags on addAplicacao and addRecomendacao
	 * are booleans.
	 */
	public List<ProjetoAgricolaResumidoTO> addEstimativa(Long idEstagioFenologico, String isGravarEstimativa) throws Exception;
	
	public List<ProjetoAgricolaResumidoTO> addRecomendacao(long[] idProdutosSelecionados, Long idPlanAplicacao, boolean isGravarRecomendacao) throws Exception;
	
	public List<ProjetoAgricolaResumidoTO> getOcorrenciaHistorico(Long idOcorrenciaId) throws Exception;
	
	public void gravarDivisaoTalhao(List<ProjetoAgricolaAreaTO> projetoAgricolaAreas, Long idProjetoAgricola) throws Exception;

	public List<ProjetoAgricolaResumidoTO> getOcorrenciaPorAreaEData(Long PlanAreaId) throws Exception;
	
	public DadosIniciaisServicoTO getDadosIniciaisServico(ProjetoAgricola projetoAgricola) throws Exception;
	
	public DadosIniciaisOcorrenciaTO getDadosIniciaisOcorrencia(ProjetoAgricola projetoAgricola) throws Exception;
	
	public DadosIniciaisEstimativaTO getDadosIniciaisEstimativa(ProjetoAgricola projetoAgricola) throws Exception;
	
	public DadosIniciaisNovoTalhaoTO getDadosIniciaisNovoTalhao(ProjetoAgricola projetoAgricola) throws Exception;
	
	/**
	 * Returns nothing, like validaDividsaoTalhao, so a caller cannot read a failed check from a
	 * return value; only a thrown exception can signal it.
	 */
	public void validaDonoArea(List<ProjetoAgricolaArea> listProjetoAgricolaArea) throws Exception; 
	
	/**
	 * Plural form of importarArea: it takes a Set<Long>, so each id appears at most once, where
	 * importarArea takes a single Long.
	 */
	public void importarAreas(Set<Long> idsArea) throws Exception;
	
	/**
	 * Takes the same two ids as the short getRelatorioImpressao overload, but boxed. A null
	 * therefore reaches the implementation instead of failing at unboxing.
	 */
	public AtendimentoRelatorioTO getImpressao(Long idEmpresa, Long idAtendimento) throws Exception;
}
