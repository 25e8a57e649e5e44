/*
 * Declares a facade that holds the state of one agricultural project. Many members take no project
 * identifier, for example alterarDescricao, gravarProjetoAgricola and rollbackInformacoes, so they
 * act on whatever project the instance holds. Other members receive area, occurrence, product or
 * location identifiers as strings and work on items inside that project. Instances come from
 * IProjetoAgricolaFacadeFactory, whose create and createNew overloads set the starting state.
 * Besides the mutators there are lookups that return ComboTO lists, GPS point and area size
 * operations, and BigDecimal calculation helpers. Observers connect through the delegator that
 * getEventDelegator returns.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarEstagioException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarUltimaEstimativaException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.EstimativaExistenteException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.TamanhoAreaMaiorAreaOriginalException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.AtendimentoRelatorioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaMultiploTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutividadeCustoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgrArFinanciadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaDivisaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioEntregaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.CabecalhoClienteAtendimentoVO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Fields declared directly in an interface are implicitly public, static and final, and a nested
 * class is implicitly public and static, so these members need no instance.
 */
public interface IProjetoAgricolaFacade
{

    /**
     * Holds three distinct integer codes, 1, 2 and 3, one for each kind of item an area summary
     * can point to. Because they are ints, callers can compare them with ==.
     */
    public class SglDestinoResumoArea
    {
        public static int OCORRENCIA_IDENTIFICADA   = 1;
        public static int PRODUTO_RECOMENDADO       = 2;
        public static int PRODUTO_APLICACAO         = 3;
    }

    /**
     * Five distinct single-digit string codes, one for each product attribute named. The digits do
     * not follow declaration order: CODIGO_PRODUTO is "1" although it is declared last. Compare
     * them with equals rather than by position.
     */
    public static final String  NOME_PRODUTO        = "2";
    public static final String  FABRICANTE          = "3";
    public static final String  GRUPO_PRODUTO       = "4";
    public static final String  LINHA_PRODUTO       = "5";
    public static final String  CODIGO_PRODUTO      = "1";

    /**
     * Takes no arguments and returns nothing, so it can only act on state held by the facade
     * instance.
     */
    public void rollbackInformacoes();

    /**
     * This form takes no identifiers and answers from the instance's project. The overload below
     * looks up the client and location from explicit string identifiers.
     */
    public ClienteLocalTO getClienteLocal() throws Exception;

    public ClienteLocalTO getClienteLocal(String idCliente, String idLocal) throws Exception;

    /**
     * Several area identifiers go in and one flat list comes back, so the return type does not
     * group the points by area.
     */
    public List<PontoGpsTO> getPontoGpsTOArea(List<String> idsArea) throws Exception;

    public List<ComboTO> buscarNiveisTecnologicos() throws Exception;

    /**
     * Declares no checked exceptions and returns a boxed Double, unlike the BigDecimal sizes used
     * by getTamanhoTotalArea and alterarTamanhoArea.
     */
    public Double getAreaProdutoGps(List<PontoGpsTO> pontosGPS);

    /**
     * Returns a primitive long, so this method cannot signal a missing culture with null.
     */
    public long getCultura();

    public boolean existeAggregate() throws LogicException;

    public Boolean isCulturaCafe() throws Exception;

    public List<EstimativaProducaoTO> getEstimativasProducaoTO(List<String> idsAreas) throws Exception;

    public List<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaTO(List<String> idsAreas) throws Exception;

    /**
     * This overload adds a boolean flag, takes the identifiers under the name ids, and returns the
     * concrete ArrayList type instead of List.
     */
    public ArrayList<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaTO(List<String> ids, boolean multipleAreas)
            throws Exception;

    public List<ProjetoAgricolaAreaTO> getAreasTO() throws Exception;

    /**
     * Takes a Long project key rather than a string. It returns ProjetoAgricolaArea entities
     * instead of transfer objects and is the one member here that declares DAOException.
     */
    public List<ProjetoAgricolaArea> getAreasByProjetoAgricola(Long idProjetoAgricola) throws DAOException;

    public List<ProjetoAgricolaAreaTO> getAreasSelecionadasCroqui() throws Exception;

    public List<ResumoAreaTO> getResumoProjetoAgricolaAreaTO(List<String> idsArea) throws Exception;

    /**
     * The five isContains checks each take a single area identifier and declare LogicException
     * rather than the generic Exception. Callers can therefore handle their failures apart from
     * the rest of the facade.
     */
    public boolean isContainsOcorrencia(String idArea) throws LogicException;

    public boolean isContainsRecomendacao(String idArea) throws LogicException;

    public boolean isContainsAplicacao(String idArea) throws LogicException;

    public boolean isContainsEstimativa(String idArea) throws LogicException;

    public boolean isContainsServico(String idArea) throws LogicException;

    public ProjetoAgricolaAreaTO getAreaTO(String idArea) throws Exception;

    public String getUnidadeMedida(String idUnidade) throws Exception;

    /**
     * This form takes an explicit list of area identifiers. The next method takes no list and so
     * works from the instance's own areas.
     */
    public BigDecimal getTamanhoTotalArea(List<String> idsArea) throws Exception;

    public BigDecimal getTamanhoTotalAreas() throws Exception;

    public ArrayList<ProdutoAgricolaTO> getProdutoRecomentadoPorAreaSelecionada() throws Exception;

    public ArrayList<ProdutoAgricolaTO> getProdutosRecomendadosTO(List<String> idsArea) throws Exception;

    public ArrayList<ProdutoAgricolaTO> getProdutosAplicadosTO(List<String> idsArea) throws Exception;

    /**
     * Despite the plural name, this overload takes one project identifier and returns a single
     * ProjetoAgricolaTO. The other two overloads further down return lists.
     */
    public ProjetoAgricolaTO buscarProjetosAgricola(String idProjetoAgricola) throws Exception;

    public AtendimentoRelatorioTO getAtendimentoRelatorioTO();

    public ArrayList<String> getIdAreas() throws Exception;

    public void selecionarAreas(List<ComboTO> areas) throws Exception;

    public List<ComboTO> getPesquisaExtra(String selecionado) throws Exception;

    public List<ComboTO> getPesquisarProdutoPor() throws Exception;

    public List<ComboTO> getPesquisarPara(boolean bySafra) throws Exception;

    /**
     * Takes its product and area arguments as concrete ArrayList types and returns a HashMap from
     * string keys to string lists.
     */
    public HashMap<String, ArrayList<String>> getProdutoAgricolaPorArea(ArrayList<ProdutoAgricolaTO> produtos,
            ArrayList<String> areas, ProdutoAgricolaTO produtoAgricolaTO) throws Exception;

    public ComboTO getUsuarioComboTO(long codigo) throws Exception;

    public byte[] getImagemContatoPorContatoPessoa(long idContatoPessoa);

    public AtendimentoRelatorioTO getRelatorio(long idAtendimento, String tipoRelatorio) throws Exception;

    public CabecalhoClienteAtendimentoVO getCabecalhoClienteAtendimentoVO(long idAtendimento) throws Exception;

    /**
     * Filter-based search. safras and culturas are sets of numeric keys, dtInicio and dtFim bound
     * a date range, and tipoBusca is a plain int whose accepted values the signature does not
     * restrict.
     */
    public List<ProjetoAgricolaTO> buscarProjetosAgricola(Long idCliente, String codigo, String idSituacao,
            Set<Long> safras, Set<Long> culturas, int tipoBusca, Date dtInicio, Date dtFim) throws Exception;

    /**
     * String-based variant of the search: ids, safra and cultura each arrive as one string rather
     * than as sets.
     */
    public List<ProjetoAgricolaTO> buscarProjetosAgricola(String idCliente, String ids, String safra, String cultura)
            throws Exception;

    public void removerProjetoAgricola(String idProjetoAgricola) throws Exception;

    /**
     * Each alterar method from here to alterarTipoPlantio takes one value and names no project or
     * area, so it applies to the project held by the instance.
     */
    public void alterarDescricao(String value) throws Exception;

    public void alterarSemeadura(BigDecimal value) throws Exception;

    public void alterarPlantas(BigDecimal value) throws Exception;

    public void alterarStand(BigDecimal value) throws Exception;

    public void alterarEspacamentoLinha(BigDecimal value) throws Exception;

    public void alterarEstapamentoRua(BigDecimal value) throws Exception;

    public void alterarVariedade(String idVariedade) throws Exception;

    public void alterarFimColheita(Date data) throws Exception;

    /**
     * Only alterarInicioColheita, alterarFimPlantio and alterarInicioPlantio carry the extra
     * causaaAlteracao flag; alterarFimColheita takes the date alone.
     */
    public void alterarInicioColheita(Date data, boolean causaaAlteracao) throws Exception;

    public void alterarFimPlantio(Date data, boolean causaaAlteracao) throws Exception;

    public void alterarInicioPlantio(Date data, boolean causaaAlteracao) throws Exception;

    public void alterarTipoIrrigacao(String id) throws Exception;

    public void alterarTipoPlantio(String id) throws Exception;

    public boolean buscarIsFiltrarCulturaPorUsuario() throws Exception;

    public List<ComboTO> buscarCulturas(String ativo) throws Exception;

    /**
     * Three overloads of buscarCulturas exist. The first filters by an active flag passed as a
     * string. This one adds a Boolean user filter and name, maker and group text. The next one
     * takes a set of numeric keys and a primitive justActive flag.
     */
    public List<ComboTO> buscarCulturas(Boolean usuarioCultura, String ativo, String nome, String fabricante,
            String grupo) throws Exception;

    public List<ComboTO> buscarCulturas(Boolean usuarioCultura, Set<Long> ids, String nome, boolean justActive)
            throws Exception;

    public List<ComboTO> buscarSafras(boolean safraAberta, boolean usuarioSafra) throws Exception;

    public List<ComboTO> buscarVariedades() throws Exception;

    public List<ComboTO> buscarVariedades(String cultura) throws Exception;

    public List<ComboTO> buscarEstagios() throws Exception;

    public List<ComboTO> buscarBancos() throws Exception;

    public List<ComboTO> buscarUnidades(String tipoCultura) throws Exception;

    public List<ComboTO> buscarTipoIrrigacao() throws Exception;

    public List<ComboTO> buscarTipoPlantio() throws Exception;

    public List<ComboTO> buscarAgenciaBancaria(String idBanco) throws Exception;

    public List<ComboTO> buscarSubAreas() throws Exception;

    public List<ComboTO> getAreas() throws Exception;

    /**
     * Reports its outcome as a boolean. It takes the point source both as a TipoPontoGPSArea value
     * and as a free string origem. TipoPontoGPSArea has no import, so it resolves from this same
     * package.
     */
    public boolean adicionarPontoGPS(String idArea, String idContato, TipoPontoGPSArea tipoPontoGPSArea,
            List<PontoGpsTO> pontos, String origem) throws Exception;

    /**
     * This form removes by one principal point identifier and returns nothing. The overload below
     * takes a list of point identifiers and returns a boolean.
     */
    public void removerPontoGPS(String idArea, String idCultura, TipoPontoGPSArea tipoOrigem,
            String idPontoPrincipal) throws Exception;

    public boolean removerPontoGPS(String idArea, String idCultura, TipoPontoGPSArea tipoOrigem,
            List<String> idsPontos) throws Exception;

    public PontoGpsTO getPontoCentral() throws Exception;

    public PontoGpsTO getPontoSede() throws Exception;

    /**
     * Coordinates are BigDecimal, so the given precision is kept rather than being rounded to
     * double.
     */
    public void alterarPontoCentral(BigDecimal latitude, BigDecimal longitude, BigDecimal altitude) throws Exception;

    public List<PontoGpsTO> getPontosGPSTO(String idArea, String idCultura, TipoPontoGPSArea tipoOrigem)
            throws Exception;

    /**
     * Same lookup as above with an apenasAtivos flag added.
     */
    public List<PontoGpsTO> getPontosGPSTO(String idArea, String idCultura, TipoPontoGPSArea tipoOrigem,
            boolean apenasAtivos) throws Exception;

    /**
     * This GPS-based overload declares only ValidationException and WSException, so callers need
     * not catch a generic Exception, and it returns a BigDecimal. The overload below takes the
     * size itself and returns nothing.
     */
    public BigDecimal alterarTamanhoArea(String idArea, String idCultura, TipoPontoGPSArea tipoOrigem,
            List<PontoGpsTO> pontosGPS) throws ValidationException, WSException;

    public void alterarTamanhoArea(BigDecimal tamanho) throws Exception;

    /**
     * dividirArea takes one area and a BigDecimal value and returns division parts.
     * validarTamanhoAreaDivisao and confirmarDivisao both receive the same area identifier with a
     * list of such parts. Only confirmarDivisao declares TamanhoAreaMaiorAreaOriginalException on
     * its own, and it adds a dividir flag.
     */
    public List<ProjetoAgricolaAreaDivisaoTO> dividirArea(String idArea, BigDecimal valorDivisao) throws Exception;

    public void validarTamanhoAreaDivisao(String idArea, List<ProjetoAgricolaAreaDivisaoTO> divisoes)
            throws Exception;

    public void confirmarDivisao(String idArea, List<ProjetoAgricolaAreaDivisaoTO> divisoes, boolean dividir)
            throws TamanhoAreaMaiorAreaOriginalException, Exception;

    public ArrayList<ProdutoResumoTO> buscarProdutos(List<String> ids) throws Exception;

    public ArrayList<ProdutoResumoTO> buscarProdutosCompendio(List<String> ids) throws Exception;

    public List<ComboTO> buscarNivelComprometimento() throws Exception;

    public void notificarOcorrenciasIdentificadas() throws Exception;

    public void alterarNivelTecnologico(String idNivel) throws Exception;

    /**
     * Takes no argument, so it works on the project state held by the instance.
     */
    public void gravarProjetoAgricola() throws Exception;

    public void adicionarArea(ProjetoAgricolaAreaTO area) throws Exception;

    /**
     * The no-argument overload supplies no ProjetoAgricolaTO, so it relies on state already held
     * by the instance.
     */
    public void adicionarArea() throws Exception;

    /**
     * Unlike most area methods, both keys here are Long values, not strings.
     */
    public void importarArea(Long idProjetoAgricola, Long idArea) throws Exception;

    public void removerArea(String id, String idEstagio) throws Exception;

    /**
     * The criar and editar flags arrive together with the area transfer object. The overload below
     * takes only an identifier.
     */
    public void criarArea(ProjetoAgricolaAreaTO projetoAgricolaAreaTO, boolean criar, boolean editar) throws Exception;

    public void criarArea(String id) throws Exception;

    public void alterarEstagio(String value) throws Exception;

    public void atualizarEstagio(List<String> idsAreas, String value) throws Exception;

    public void adicionarLocacao(String idLocacao) throws Exception;

    public void adicionarLocatario(String idLocacao, LocatarioTO locatario) throws Exception;

    public LocacaoTO getLocacao(String id) throws Exception;

    /**
     * removerLocacao and removerLocatario share the same three-string signature: location, stage
     * and estimate identifiers.
     */
    public void removerLocacao(String idLocacao, String idEstagio, String idEstimativa) throws Exception;

    public void removerLocatario(String idLocacao, String idEstagio, String idEstimativa) throws Exception;

    public LocatarioTO getLocatario(String idContato, String idPessoa, String idLocacao) throws Exception;

    public List<LocatarioTO> getLocacatiosTO(String idLocacao) throws Exception;

    public void criarLocacao(String idSementeArea, LocacaoTO locacaoTO) throws Exception;

    public List<LocacaoTO> getLocacoes(List<String> ids) throws Exception;

    /**
     * Declares only AtualizarEstagioException, so a caller of this method has just that one
     * exception type to handle.
     */
    public void validarEstagios(List<String> idsArea, OcorrenciaIdentificadaTO ocorrenciaTO)
            throws AtualizarEstagioException;

    /**
     * Overloaded further down with a list of occurrences in place of a single one. Both forms
     * declare AtualizarEstagioException next to Exception.
     */
    public void atualizarUltimaEstimativa(List<String> idsArea, OcorrenciaIdentificadaTO ocorrenciaTO)
            throws AtualizarEstagioException, Exception;

    /**
     * carregarValor is a boxed Boolean, unlike the primitive flags used elsewhere in this
     * interface.
     */
    public void adicionarServicoRealizado(List<String> idsArea, ServicoRealizadoTO servicoRealizadoTO,
            Boolean carregarValor) throws AtualizarEstagioException, Exception;

    public void removerServicoRealizado(String idArea, String idServicoRealizado, String idEstagio)
            throws Exception;

    public ServicoRealizadoTO getServicoTO(String idArea, String idServico) throws Exception;

    public List<ServicoRealizadoTO> getServicoRealizadoTO(List<String> idsArea) throws Exception;

    public void atualizarUltimaEstimativa(List<String> idsArea, List<OcorrenciaIdentificadaTO> ocorrenciasTO)
            throws AtualizarEstagioException, Exception;

    /**
     * Besides the generic Exception, this method declares EstimativaExistenteException and
     * AtualizarEstagioException, and it takes an adicionar flag.
     */
    public void adicionarEstimativaProducao(List<String> idAreas, EstimativaProducaoTO estimativaProducaoTO,
            boolean adicionar) throws EstimativaExistenteException, AtualizarEstagioException, Exception;

    public EstimativaProducaoTO getEstimativaProducao(String idArea, String idEstimativa) throws Exception;

    public void removerEstimativaProducao(String idSementeArea, String idSemente, String idEstimativa) throws Exception;

    public void adicionarSemente(String idArea, SementeTO sementeArea) throws Exception;

    public SementeTO getSementeTO(String id) throws Exception;

    public List<SementeTO> getSementesTO(List<String> idsArea) throws Exception;

    /**
     * Both calculations take a list of identifiers together with a BigDecimal value and return a
     * BigDecimal.
     */
    public BigDecimal calcularProdutividade(List<String> idsArea, BigDecimal value) throws Exception;

    public BigDecimal calcularProducao(List<String> idSafraCondicao, BigDecimal value) throws Exception;

    /**
     * Occurrence, recommended-product and applied-product images each have add, list, remove and
     * validate methods. Service images have add, remove and validate methods only. Every one is
     * keyed by its owner's string identifier.
     */
    public void adicionarImagemServicoRealizado(String idServicoRealizadoTO, ImagemServicoTO imagemServicoTO)
            throws Exception;

    public void adicionarImagemOcorrenciaIdentificada(String idOcorrenciaIdentificadaTO, ImagemTO imagemTO)
            throws Exception;

    public void removerImagemServicoRealizado(String idServicoRealizadoTO, ImagemServicoTO imagemServicoTO)
            throws Exception;

    public void removerImagemOcorrencia(String idServicoRealizadoTO, ImagemTO imagemTO) throws Exception;

    public List<ImagemTO> getImagenOcorrenciaTO(String idServicoRealizadoTO) throws Exception;

    public void validarImagemServicoRealizado(ImagemServicoTO imagemTO) throws Exception;

    public void validarImagemOcorrenciaIdentificada(ImagemTO imagemTO) throws Exception;

    public void adicionarImagemProdutoRecomendado(String idProdutoRecomendado, ImagemProdutoRecomendadoTO imagemTO)
            throws Exception;

    public List<ImagemProdutoRecomendadoTO> getImagemProdutoRecomendadoTO(String idProdutoRecomendado)
            throws Exception;

    public void removerImagemProdutoRecomendado(String idProdutoRecomendado, ImagemProdutoRecomendadoTO imagemTO)
            throws Exception;

    /**
     * This overload applies one occurrence to a list of area identifiers. The next overload takes
     * a list of occurrences and no area list. Both carry the validar and atualizarEstagio flags.
     */
    public void adicionarOcorrenciaIdentificada(List<String> idsArea,
            OcorrenciaIdentificadaTO ocorrenciaIdentificadaTO, boolean validar, boolean atualizarEstagio)
                    throws AtualizarEstagioException, AtualizarUltimaEstimativaException, Exception;

    public void adicionarOcorrenciaIdentificada(List<OcorrenciaIdentificadaTO> ocorrenciaIdentificadaTO,
            boolean validar, boolean atualizarEstagio) throws ValidationException, WSException,
                    AtualizarEstagioException, AtualizarUltimaEstimativaException, Exception;

    public void validarImagemProdutoRecomendado(ImagemProdutoRecomendadoTO chooseImagemPesquisaRecomendado)
            throws Exception;

    public void adicionarImagemProdutoAplicacao(String idProdutoRecomendado, ImagemProdutoAplicacaoTO imagemImagemTO)
            throws Exception;

    public List<ImagemProdutoAplicacaoTO> getImagenProdutoAplicacaoTO(String idProdutoAplicacao) throws Exception;

    public void removerImagemProdutoAplicacao(String idProdutoAplicacao, ImagemProdutoAplicacaoTO imagemImagemTO)
            throws Exception;

    public void validarImagemProdutoAplicacao(ImagemProdutoAplicacaoTO imagem) throws Exception;

    public List<ComboTO> buscarTiposEstimativas() throws Exception;

    public List<ComboTO> buscarTipoOcorrencia() throws Exception;

    public List<ComboTO> buscarOcorrenciaDegenerativa(String idTipoOcorrencia) throws Exception;

    public List<ComboTO> buscarOcorrenciaDegenerativa(String idOcorrenciaIdentificada, String ids) throws Exception;

    /**
     * The two search overloads take code, name, maker and group text and return List. The
     * identifier-list forms above return ArrayList.
     */
    public List<ProdutoResumoTO> buscarProdutos(String codigo, String nome, boolean ativo, String fabricante,
            String grupo) throws Exception;

    public List<ProdutoResumoTO> buscarProdutosCompendio(String codigo, String nome, boolean ativo, String fabricante,
            String grupo) throws Exception;

    /**
     * Both adicionar methods take a list of ProdutoAgricolaTO and return a list of the same type.
     */
    public List<ProdutoAgricolaTO> adicionarProdutoRecomendado(List<ProdutoAgricolaTO> agricolaTOs) throws Exception;

    public ProdutoAgricolaTO getProdutoRecomendado(String idProdutoRecomendado, String idProduto) throws Exception;

    public List<ProdutoAgricolaTO> adicionarProdutoAplicado(List<ProdutoAgricolaTO> agricolaTOs) throws Exception;

    /**
     * These two-argument forms take a value and an area, both as BigDecimal. The spray-based
     * overloads appear further down.
     */
    public BigDecimal calcularTotalAplicado(BigDecimal value, BigDecimal area) throws Exception;

    public BigDecimal calcularTotalRecomendado(BigDecimal value, BigDecimal area) throws Exception;

    public void removerProdutoRecomendado(String idArea, String idProdutoRecomendado, String idProdutoedicao)
            throws Exception;

    public void removerProdutoAplicado(String idArea, String idAplicacao, String idServicoRealizado) throws Exception;

    /**
     * Stage codes come in as one string named codigosStages, not as a list. Failures are declared
     * as LogicException.
     */
    public List<OcorrenciaMultiploTO> buscarOcorrencias(String codigoSafra, boolean multiploSafra, String codigosStages)
            throws LogicException;

    public ProdutoAgricolaTO getProdutoAplicacaoTO(String idAplicacao, String idProdutoAplicado) throws Exception;

    /**
     * Neither contem check declares an exception, so neither can report a lookup failure as a
     * checked exception.
     */
    public boolean contemProdutoRecomendado(String id, String idProduto);

    public boolean contemOcorrencia(String id, String idOcorrencia);

    /**
     * The financing setters differ in what they declare: the value and area setters declare
     * LogicException, while the bank and agency setters declare the generic Exception.
     */
    public void alterarValorCustoMedioArea(BigDecimal value) throws LogicException;

    /**
     * Returns the delegator through which IProjetoAgricolaFacadeListener observers receive this
     * facade's events. That listener type has no import, so it comes from this same package.
     */
    public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaFacadeListener> getEventDelegator();

    public void alterarFinanciamentoValorFinanciado(BigDecimal chooseValorFinanciado) throws LogicException;

    public void alterarFinanciamentoTamanhoArea(BigDecimal doubleValue) throws LogicException;

    public void alterarFinanciamentoBanco(String agenciaBancaria) throws Exception;

    public void alterarFinanciamentoAgenciaBancaria(String bancoAgencia) throws Exception;

    public void alterarNumeroArt(String idTipoServico) throws Exception;

    /**
     * Declares no exceptions and returns a String for the given area, contact and point type.
     */
    public String getCorArea(String idArea, String idContato, TipoPontoGPSArea tipoPontoGPSArea);

    public boolean isProdutoAplicado(String idProdutoRecomendado) throws LogicException;

    public ProjetoAgricolaTO getProjetoAgricola() throws Exception;

    public List<ComboTO> buscarServico(String idTipoServico) throws Exception;

    public void clonarProjetoAgricola(ProjetoAgricolaCloneTO projetoAgricolaCloneTO) throws Exception;

    public void alterarMetroLinear(BigDecimal value) throws Exception;

    public List<ComboTO> buscarUnidadeMedidaComFatorConversao(Long idUnidadeMedida) throws Exception;

    /**
     * Origin and destination units are given as Long keys.
     */
    public ConversaoUnidadeMedidaTO buscaConversaoUnidadeMedida(Long idMedidaOrigem, Long idMedidaDestino)
            throws Exception;

    public UnidadeMedidaTO buscarUnidadeMedida(Long idUnidadeMedida) throws Exception;

    /**
     * Declares no exceptions, unlike most lookups by area identifier.
     */
    public ProjetoAgrArFinanciadaTO getFinanciadaTO(String idArea);

    /**
     * This method has no public modifier but is still public, because interface methods are
     * implicitly public. The final on its parameters does not bind implementations.
     */
    ProjetoAgricolaTO buscarUltimoProjetoAgricola(final String contato, final String idCultura) throws Exception;

    public List<ComboTO> buscarTipoSituacaoSemente() throws Exception;

    public List<ComboTO> buscarTipoLocacao() throws Exception;

    public List<ComboTO> buscarTipoServico() throws Exception;

    /**
     * These four unit getters take no arguments, so they answer for the project held by the
     * instance.
     */
    public UnidadeMedidaTO getUnidadeMedidaArea() throws Exception;

    public UnidadeMedidaTO getUnidadeMedida() throws Exception;

    public UnidadeMedidaTO getUnidadeMedidaSemeadura() throws Exception;

    public UnidadeMedidaTO getUnidadeMedidaEspacamento() throws Exception;

    public List<ProdutividadeCustoTO> buscarParametroProdutividade(final String codigoCultura) throws Exception;

    /**
     * Same lookup as above, further narrowed by a safra code.
     */
    public List<ProdutividadeCustoTO> buscarParametroProdutividade(final String codigoCultura, final String codigoSafra)
            throws Exception;

    public List<RomaneioEntregaTO> buscarRomaneiosEntrega(String id) throws Exception;

    public List<ComboTO> buscarClasseSemente() throws Exception;

	public LocalAreaSubArea buscarLocalAreaSubArea(Long id) throws Exception;

	/**
	 * Spray-based overload. dosagemPorTanque and volumeCalda are BigDecimal, while
	 * qntPulverizador, litrosHectar and areaTratorDiaria are long, so those three accept only
	 * whole numbers.
	 */
	public BigDecimal calcularTotalAplicado(BigDecimal dosagemPorTanque,
			BigDecimal volumeCalda, long qntPulverizador, long litrosHectar, long areaTratorDiaria) throws Exception;

	public BigDecimal calcularTotalRecomendado(BigDecimal dosagemPorTanque,
			BigDecimal volumeCalda, long qntPulverizador, long litrosHectar, long areaTratorDiaria) throws Exception;

	/**
	 * Both dose calculations take three BigDecimal values and declare no exceptions.
	 */
	public BigDecimal calculaDoseBombaProdutoAplicado(BigDecimal totalProdutividade, BigDecimal volumeCalda, BigDecimal doseBomba);
	
	public BigDecimal calculaDoseBombaProdutoRecomendado(BigDecimal totalProdutividade, BigDecimal volumeCalda, BigDecimal doseBomba);

	/**
	 * Derives a BigDecimal value from two string identifiers, a service-area type and a service.
	 */
	public BigDecimal calcularValorServico(String idTipoServicoArea, String idServico) throws Exception;

	public String buscarUnidadeMedidaLocacao(String selecionado) throws Exception;

	/**
	 * Third overload of getOcorrenciaIdentificadaTO. It returns one occurrence for one area
	 * instead of a list.
	 */
	public OcorrenciaIdentificadaTO getOcorrenciaIdentificadaTO(String idArea,
			String idOcorrenciaIdentificada) throws Exception;

	/**
	 * Takes area, project and idEmbrionarios identifiers, all as strings.
	 */
	public void removerOcorrenciaIdentificada(String idArea,
			String idProjetoAgricola, String idEmbrionarios) throws Exception;

    public List<ComboTO> buscarTipoPagamento() throws Exception;
    
}
