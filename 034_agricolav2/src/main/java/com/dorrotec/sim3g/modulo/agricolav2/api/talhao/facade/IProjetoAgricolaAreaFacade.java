package com.dorrotec.sim3g.modulo.agricolav2.api.talhao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.listener.IProjetoAgricolaAreaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ComplementoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.CoordenadaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Facade over the plots of one farm area. The area and user are fixed when the factory creates it.
 */
public interface IProjetoAgricolaAreaFacade {

	public abstract EventDelegatorFactory.IEventDelegator<IProjetoAgricolaAreaListener> getEventDelegator();
	
	/**
	 * Validation failures surface as ValidationException, separate from WSException.
	 */
	public abstract void add(ProjetoAgricolaAreaTO proAgrArTO) throws WSException, ValidationException;

	public abstract ProjetoAgricolaArea getArea(Long idArea) throws WSException;

	void remove(Long idArea) throws Exception;

	public abstract void cancel(Long[] ids) throws WSException;

	public abstract void save(Long[] ids) throws Exception;

	/**
	 * The void get and calcula methods return nothing to the caller, so their results can only
	 * arrive by side effect, such as through the listeners of getEventDelegator.
	 */
	public abstract void getList() throws WSException;

	public abstract void getVariedadeList(String term)
			throws WSException;

	public abstract void getNivelTecnologicoList(String term) throws WSException;

	/**
	 * Each filter is an array so several ids of one kind can be selected together.
	 */
	public abstract void getList(String term, Long[] idsVariedade, Long[] idsNivelTecnologico, Long[] idsStatus,
			int firstResult, int maxResults) throws WSException;

	/**
	 * All calcula methods take BigDecimal so the inputs keep exact decimal values.
	 */
	public abstract void calculaMetroLinear(BigDecimal metrosPorLata, BigDecimal qtdCafesLata)
			throws WSException;

	public abstract void calculaEspacamentoLinhas(BigDecimal tamanhoQuadra, BigDecimal quantidadeLinhas)
			throws WSException;

	public abstract void calculaEspacamentoPlantas(BigDecimal tamanhoQuadra, BigDecimal tamanhoLinha,
			BigDecimal qtdCafesquadra) throws WSException;

	public abstract void calculaEspacamento(BigDecimal tipoEspacamento, BigDecimal valorTipoEspacamento)
			throws WSException;

	public abstract void calculaStand(BigDecimal tamanhoArea, BigDecimal quantidadeLataHectare)
			throws WSException;

	/**
	 * Quantity and linear grams arrive as String and are converted by the implementation.
	 */
	public abstract void saveSemente(Long id, Long idVariedade, Long idNivelTecnologico, Long idTipoPlantio,
			String quantidadeSemente, String gramaCafeLinear, String observacao)
			throws WSException, ValidationException;

	/**
	 * The financing status is passed as a byte code, not as an entity.
	 */
	public abstract void saveFinanciamento(Long id, Long idBanco, Long idAgencia, BigDecimal valorFinanciado,
			BigDecimal taxaFinanciamento, byte statusFinanciamento) throws WSException,
			ValidationException;

	/**
	 * Every complement field is passed separately, so callers must keep the argument order exact;
	 * the existe flags are bytes.
	 */
	public abstract void saveComplemento(Long id, Date dataPlantio,
			Date dataFormacao, Date dataColheita, Date dataMedicaoArvoresColheita,
			BigDecimal rentabilidadeEconomicaColheita, BigDecimal rentabilidadeEconomicaFormacao,
			BigDecimal rentabilidadeEconomicaPlantio, BigDecimal rentabilidadeFisicaColheita,
			BigDecimal rentabilidadeFisicaFormacao, Long idEstagioColheita, String diaPeriodoColheita,
			byte existeBarra, byte existeSulcoPlantio, Date dataMinimaBarra,
			Date dataMaximaBarra, Long idMesBarra, BigDecimal espacamentoBarrasPlanta,
			long numeroBarraPlantaLinha, byte existeLinhaPlantio,
			Date dataMinimaLinhaPlantio, BigDecimal espacamentoLinhaPlantio, String motivo,
			Date dataMinimaFertilizante,
			BigDecimal diasPorPeriodoFertilizante, String motivoFertilizante) throws WSException, ValidationException;

	/**
	 * Returns Parceiro entities, while the other list methods return ComboTO.
	 */
	public abstract List<Parceiro> getBancoList() throws WSException;

	public abstract List<ComboTO> getTipoPlantioList() throws WSException;

	/**
	 * Método que retorna o valor do complemento UnidadeMedida do banco de dados.
	 * 
	 * @throws DAOException  erro na consulta.
	 */
	ComplementoUnidadeMedidaTO getComplementoUnidadeMedidaTO() throws DAOException;

	/**
	 * @return the idProjetoAgricola
	 */
	public Long getIdProjetoAgricola();

	/**
	 * Exporta um arquivo KML com os projetos agricolas e os talhões definidos.
	 * 
	 * @param idProjetosAgricolas
	 * @param idAreaFazenda
	 * @throws Exception
	 */
	String exportaArquivoKml(List<Long> idProjetosAgricolas, Long idAreaFazenda) throws Exception;

	/**
	 * Persiste o talhão informado para o usuário.
	 * 
	 * @param talhao
	 * @param usuario
	 * @throws Exception
	 */
	void persistirProjetoAgricolaArea(ProjetoAgricolaArea talhao, Usuario usuario) throws Exception;

	/**
	 * 
	 * Retorna os pontos submetidos para um junta de coordenadas por talhão.
	 * 
	 * @param area
	 */
	List<CoordenadaTO> getCoordenadasAreaList(ProjetoAgricolaArea area);
	
	/**
	 * 
	 * retorna um map com a chave como id do talhao e o valor a lista de coordenadas da talhao
	 * 
	 * @param coordenadas
	 */
	Map<Long,  List<CoordenadaTO>> converterListCoordenadaTOToMap(List<CoordenadaTO> coordenadas);

	/**
	 * Retorna as coordenadas invalidas.
	 */
	List<CoordenadaTO> getCoordenadasInvalidasList(Long idAreaFazenda, Long idSemente) throws DAOException;

	/**
	 * Takes the farm area id explicitly, although the factory already bound one.
	 */
	void refresh(Long idAreaFazenda) throws Exception;

	/**
	 * The date is passed as a String, so parsing happens inside and failures surface as
	 * WSException.
	 */
	public void validaDataInicioPlantio(Long idProjetoAgricolaArea, String dataInicioPlantio)throws WSException;

	public void validaDataFimPlantio(Long idProjetoAgricolaArea, String dataFimPlantio)throws WSException;

	public void getEstagioList(String term, int firstResult, int maxResults)throws WSException;

	/**
	 * Keys and values are String, unlike the Long map used by the service listener.
	 */
	public void atualizarEstagios(Map<String, String> mapEstagioListaAndEstagioGrid)throws DAOException, ValidationException;

	/**
	 * @return informa se o projeto agricola se refere ao cultivo de cafes.
	 * @throws DAOException
	 */
	boolean isCafe(Long idProjetoAgricola)throws DAOException;
	
	/**
	 * Reads the seed record for one plot by its id.
	 */
	ProjetoAgrAreaSemente getProjetoAgrAreaSemente(Long idProjetoAgricolaArea)throws WSException;
	
	ProjetoAgrArFinanciada getProjetoAgrArFinanciada(Long idProjetoAgricolaArea)throws WSException;
	
	/**
	 * Importa um arquivo KML do projeto agricola para áreas do talhão atualizando
	 * ou cadastrando novos registros.
	 * 
	 * @param arquivoKML
	 * @param idAreaFazenda
	 * @param usuario
	 * @param substituir
	 *            indica se deve substituir as coordenadas já existentes.
	 * @param idProjetoAgricola
	 * @throws Exception
	 */
	 List<ProjetoAgricolaArea> importaArquivoKmlProjetoAgricola(String arquivoKML, Long idAreaFazenda,
	        Usuario usuario, boolean substituir, Long idProjetoAgricola)throws Exception;

	/**
	 * Returns the list directly, unlike the void list methods.
	 */
	List<ComboTO> getTipoIrrigacaoList()throws WSException;
	
	/**
	 * Agencies are filtered by the given bank id.
	 */
	List<ComboTO> getAgenciaList(Long idBanco)throws DAOException;
}
