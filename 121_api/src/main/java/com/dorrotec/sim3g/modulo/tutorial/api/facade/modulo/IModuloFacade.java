package com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo;

import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.tutorial.EWSTutorialModulo;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * Interface responsável pela manutenção de Módulo.
 * 
 */
public interface IModuloFacade {
	
	/**
	 * Método responsável para inicialização dos serviços.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void getList() throws WSException;

	/**
	 * Método responsável pela pesquisa de módulos.
	 * 
	 * @param pesquisa Texto a ser pesquisado.
	 * @param idnAtivos Flag de ativo ou não.
	 * @param idAmbientes IDs dos ambientes para consultar.
	 * @param page Página solicitada.
	 * @param rowPerPage Quantidade de registros por página.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	void moduloSearch(String pesquisa, Byte[] idnAtivos, Long[] idAmbientes, int page, int rowPerPage) throws WSException;
	
	/**
	 * Método para preencher a tabela Módulo quando o usuário clicar no módulo.
	 * @param id Identificador do módulo.
	 */
	void list(Long id) throws WSException;
	
	/**
	 * Searches the ambientes not linked to the module with the given id; it is the counterpart of
	 * pesquisarModuloAmbienteVinculados. It is declared void, so the matches can only reach the
	 * screen through the delegators returned by getEventDelegatorModulo or
	 * getEventDelegatorModuloAmbiente.
	 */
	void pesquisarModuloAmbienteNaoVinculados(Long id, String pesquisa) throws WSException;
	
	/**
	 * Método responsável por remover um módulo.
	 * @param id identificador do módulo.
	 * @throws WSException
	 */
	void removeModulo(Long id) throws WSException;
	
	/**
	 * Método responsável por gravar o Módulo.
	 * @param modulo entidade de modulo.
	 * @throws Exception
	 */
	void gravarModulo(Modulo modulo) throws Exception;
	
	/**
	 * Método resônsavel para verificaçãos sobre dados teno sido informados.
	 * @param modulo entidade de modulo.
	 * @throws ValidationException Caso tenham sido validados erros.
	 */
	void validarDadosObrigatoriosModuloAmbiente(Modulo modulo) throws ValidationException;
	
	/**
	 * Método responsavel por pesquisar o ambiente vinculado ao modulo.
	 * @param idModulo identificador.
	 * @param pesquisa texto.
	 * @throws WSException caso ocorra falha.
	 */
	void pesquisarModuloAmbienteVinculados(Long idModulo, String pesquisa) throws WSException;
	
	
	/**
	 * Método responsavel por adcionar um ambiente a um modulo.
	 * @param ids identificadores dos ambientes.
	 * @throws Exception caso ocorra falha.
	 */
	void addModuloAmbiente(Long[] ids) throws Exception;
	
	/**
	 * Método responsavel por remover um ambiente de um modulo.
	 * @param ids identificadores das tabelas intermediarias do modulo e ambiente.
	 * @throws Exception Caso ocorra falha.
	 */
	void removerModuloAmbiente(Long[] ids) throws Exception;
	
	/**
	 * Método responsável para trazer um modulo específico.
	 * @param id Identificador do modulo.
	 * @return modulo Entidade modulo.
	 * @throws WSException Caso ocorra alguma falha.
	 */
	Modulo buscarModuloPorId(Long id)  throws WSException;
	
	/**
	 * Método responsável por gravar o ModuloAmbiente.
	 * @param id ID do ambiente.
	 * @throws Exception Caso ocorra Erro.
	 */
	void gravarModuloAmbiente(long id) throws Exception;
	
	/**
	 * Unlike the funcionalidade and tela code lookups, this takes no search text and declares no
	 * checked exception. The whole code list is returned in one call, and callers get no
	 * WSException to handle if the lookup fails.
	 */
	List<EWSTutorialModulo> buscarCodigoList();
	
	/**
	 * @return IEventDelegator<IModuloFacadeListener> - IModuloFacadeListener
	 */
	EventDelegatorFactory.IEventDelegator<IModuloFacadeListener> getEventDelegatorModulo();
	/**
	 * @return IEventDelegator<IModuloAmbienteFacadeListener> - IModuloAmbienteFacadeListener
	 */
	EventDelegatorFactory.IEventDelegator<IModuloAmbienteFacadeListener> getEventDelegatorModuloAmbiente();
	

}
