package com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade;

import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ControleTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosInciaisFuncionalidadeTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.TelaControleTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * Interface responsável pela manutenção de funcionalidade.
 * 
 */
public interface IFuncionalidadeFacade {
	
	/**
	 * Método responsável para inicialização dos serviços.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void getList() throws WSException;
	
	/**
	 * Método responsável pela pesquisa de funcionalidades.
	 * 
	 * @param pesquisa Texto a ser pesquisado.
	 * @param idnAtivos Flag de ativo ou não.
	 * @param idModulos IDs dos módulos para consultar.
	 * @param idAmbientes IDs dos ambientes para consultar.
	 * @param page Página solicitada.
	 * @param rowPerPage Quantidade de registros por página.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void funcionalidadeSearch(String pesquisa, Byte[] idnAtivos,Long[] idModulos, Long[] idAmbientes, int page, int rowPerPage) throws WSException;
	
	/**
	 * Takes a primitive long, so a missing ambiente cannot be passed as null and callers must
	 * always supply an id.
	 */
	void alterarAmbiente(long idAmbiente) throws WSException;
	
	/**
	 * Método responsável por remover uma funcionalidade.
	 * @param id identificador da funcionalidade.
	 * @throws WSException 
	 */
	void removeFuncionalidade(Long id) throws WSException;
	
	/**
	 * Método responsável para trazer um funcionalidade especifica.
	 * @param id Identificador da funcionalidade.
	 * @return Funcionalidade Entidade de Funcionalidade do banco.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	Funcionalidade findFuncionalidadeByPk(Long id) throws WSException;
	
	/**
	 * Método responsável para trazer uma tupla da funcionalidade e traz também um ambiente e modulo especifico da funcionalidade.
	 * @param idFuncionalidade Identificador da funcionalidade.
	 * @return DadosInciaisFuncionalidadeTO ObjectTO para carregar as combos do mestre é a funcionalidade especifica do detalhe quando o usuario selecionar uma funcionalidade na performace grid.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	DadosInciaisFuncionalidadeTO buscarFuncionalidadePorId(Long idFuncionalidade) throws WSException;
	
	/**
	 * Método responsável por gravar uma funcionalidade.
	 * @param funcionalidade Entidade Funcionalidade.
	 * @throws Exception Caso ocorra alguma falha.
	 */
	void gravarFuncionalidade(Funcionalidade funcionalidade) throws Exception;
	
	/**
	 * Método resônsavel para verificaçãos sobre dados teno sido informados.
	 * @param funcionalidade Entidade Funcionalidade.
	 * @throws ValidationException Caso tenham sido validados error.
	 */
	void validarDadosObrigatoriosFuncionalidade(Funcionalidade funcionalidade) throws ValidationException;
	
	/**
	 * Método responsavel por pesquisar a tela e o controle da funcionalidade.
	 * @param pesquisa texto.
	 * @param idFuncionalidade identificador.
	 * @return List<TelaControleTO> lista de TelaControleTO.
	 * @throws WSException caso ocorra falha.
	 */
	List<TelaControleTO> pesquisarTelaControle(final String pesquisa, final long idFuncionalidade) throws WSException;
	
	/**
	 * Método para gravar a tela de uma funcionalidade.
	 * @param tela Entidade Tela.
	 * @param idFuncionalidade Identificador da funcionalidade.
	 * @throws ValidationException Caso ocorra alguma falha.
	 * @throws Exception Caso ocorra alguma falha.
	 */
	void gravarTela(Tela tela, long idFuncionalidade) throws ValidationException, Exception;
	
	
	/**
	 * Método reponsável por buscar uma tela por identificador.
	 * @param id Identificador.
	 * @return Tela Entidade Tela.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	Tela buscarTelaPorId(Long id) throws WSException;
	
	
	/**
	 * Método responsável para remover uma tela de uma funcionalidade especifica.
	 * @param idFuncionalidade Identificador da funcionalidade.
	 * @throws WSException Caso ocorra alguma falha.
	 * 
	 */
	void removerTela(long idFuncionalidade) throws WSException;
	
	/**
	 * Returns nothing, so any loaded controls can only reach the screen through the event
	 * delegators this facade exposes.
	 */
	void getControleList(Long id) throws WSException;
	
	/**
	 * Takes several ids at once. An empty array leaves nothing to act on.
	 */
	void cancel(Long[] ids) throws WSException;
	
	/**
	 * Unlike most methods here, this lookup declares no WSException, so its failures cannot
	 * surface as checked exceptions to callers.
	 */
	List<EWSTutorialFuncionalidade> buscarCodigoList(String pesquisa);
	
	/**
	 * Takes search text like buscarCodigoList and also declares no checked exception.
	 */
	List<EWSTutorialTela> buscarCodigoTelaList(String pesquisa);
	
	
	/**
	 * Declares ValidationException apart from WSException, so callers can tell rejected input from
	 * other failures.
	 */
	void add(ControleTO controle) throws WSException , ValidationException;
		
		
	/**
	 * The parameter is the id of the tela-controle link, not the id of the controle itself.
	 */
	void remove(Long idTelaControle) throws WSException ;
	
	/** 
	 * Método responsavel por preencher com dos dados para a combo Código da Funcionalidade, combo Código da Tela e Código do Controle
	 * @throws WSException caso ocorra falha.
	 */
	void codigosControle(String codigoTela, String codigoFuncionalidade) throws WSException; 
	
	/**
	 * Boxed Long parameters let null ids through to the implementation. The plain Exception clause
	 * forces callers to handle any failure type.
	 */
	void gravarControles(Long[] idControles, Long idTela, Long idFuncionalidade) throws Exception;
	
	/**
	 * @return IEventDelegator<IFuncionalidadeFacadeListener> IFuncionalidadeFacadeListener
	 */
	EventDelegatorFactory.IEventDelegator<IFuncionalidadeFacadeListener> getEventDelegatorFuncionalidade();
	
	
	/**
	 * @return IEventDelegator<IControleListener> - IControleListener
	 */
	EventDelegatorFactory.IEventDelegator<IControleListener> getEventDelegatorControle();
	
	/**
	 * @return DadosInciaisFuncionalidadeTO
	 */
	DadosInciaisFuncionalidadeTO getDadosInciaisFuncionalidadeTO() throws WSException;
	
	
}
