package com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda;

import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosIniciaisAjudaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Interface responsável pela manutenção de ajudas.
 * 
 */
public interface IAjudaFacade {
	
	/**
	 * Método responsável pela inicialização da tela de ajuda.
	 * 
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void getList() throws WSException;

	/**
	 * Idioma das ajudas desta fachada.
	 */
	String getLocale();
	
	/**
	 * Método responsável pela pesquisa de ajudas.
	 * 
	 * @param pesquisa Texto a ser pesquisado.
	 * @param idModulos IDs dos módulos para consultar.
	 * @param idAmbientes IDs dos ambientes para consultar.
	 * @param idFuncionalidades IDs das funcionalidades para consultar.
	 * @param idTelas IDs das telas para consultar.
	 * @param idControles IDs dos controles para consultar.
	 * @param page Página solicitada.
	 * @param rowPerPage Quantidade de registros por página.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void ajudaSearch(String pesquisa, Long[] idModulos, Long[] idAmbientes,
			Long[] idFuncionalidades, Long[] idTelas, Long[] idControles, int page, int rowPerPage)
			throws WSException;

	/**
     * Método buscar os dados inciias para serem carregados tela de mestre detalhe get.
     * 
     * @param idAjuda Identificador. 
     * @return DadosIniciaisAjudaTO Pojo com os dados iniciais carregados do banco de dados.
     * @throws WSException Caso ocorra alguma falha.
     */
	DadosIniciaisAjudaTO buscarDadosIniciaisAjudaTO(Long idAjuda) throws WSException;
	
	/**
     * Método responsável para vincular a ajuda com o ambiente.
     * 
     * @param idAmbiente Identificador do ambiente.
     * @throws WSException  Caso ocorra alguma falha.
     */
	void alterarAmbiente(long idAmbiente) throws WSException;

	/**
     * Método responsável para vincular a ajuda com o modulo.
     * 
     * @param idModulo Identificador do modulo.
     * @param idAmbiente Identificador do ambiente.
     * @throws WSException  Caso ocorra alguma falha.
     */
	void alterarModulo(long idModulo, long idAmbiente) throws WSException;

	/**
     * Método responsável para vincular a ajuda com a funcionalidade.
     * 
     * @param idFuncionalidade Identificador da funcionalidade. 
     * @throws WSException  Caso ocorra alguma falha.
     */
	void alterarFuncionalidade(long idFuncionalidade) throws WSException;

	/**
     * Método responsável para vincular a ajuda com a tela.
     * 
     * @param idTela Identificador da tela.
     * @throws WSException  Caso ocorra alguma falha.
     */
	void alterarTela(long idTela) throws WSException;
	
	/**
	 * Método responsável por remover uma ajuda.
	 * @param idAjuda Identificador da ajuda.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void removerAjuda(Long idAjuda) throws WSException;
	
	/**
	 * Método responsável por gravar uma ajuda.
	 * @param ajudaTO TO da Ajuda.
	 * @throws Exception Caso ocorra alguma falha.
	 */
	void gravar(DadosIniciaisAjudaTO ajudaTO) throws Exception;
	
	/**
	 * Método resônsavel para verificaçãos sobre dados teno sido informados.
	 * @param ajudaTO TO da Ajuda.
	 * @throws ValidationException Caso tenham sido validados error.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void validarDadosObrigatoriosAjuda(DadosIniciaisAjudaTO ajudaTO) throws ValidationException, WSException;
	
	/**
	 * @return EventDelegatorFactory.IEventDelegator<IAjudaFacadeListener>.
	 */
	EventDelegatorFactory.IEventDelegator<IAjudaFacadeListener> getEventDelegator();
}
