package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.listener.IParceiroAnotacaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.DadosInciaisParceiroAnotacaoTO;
import com.dorrotec.util.api.exception.WSException;

/**
 * Interface responsável pelo gerenciamento de Anotações.
 * <p>
 */
@Deprecated
public interface IParceiroAnotacaoFacade
{

	/**
	 * Adiciona um Observer.
	 * 
	 * @param listener {@link IParceiroAnotacaoListener}
	 */
	public void addListener(IParceiroAnotacaoListener listener);

	/**
	 * Remove um Observer.
	 * 
	 * @param listener {@link IParceiroAnotacaoListener}
	 */
	public void removeListener(IParceiroAnotacaoListener listener);

	/**
	 * Retorna os dados iniciais necessários para a criação de uma anotação.
	 * 
	 * @return {@link DadosInciaisParceiroAnotacaoTO}
	 * @throws WSException
	 */
	public DadosInciaisParceiroAnotacaoTO getDadosInciaisParceiroAnotacao(boolean filtroAtivo) throws WSException;

	/**
	 * Completa os dados de uma anotação e a persiste para uso futuro.
	 * 
	 * @throws Exception
	 */
	public void gravar() throws Exception;

	/**
	 * Utilizado quando for necessário alterar apenas um cliente da anotação.
	 * 
	 * @param idCliente
	 */
	public void alteraCliente(long idCliente);

	/**
	 * Utilizado quando for necessário alterar apenas um usuário da anotação.
	 * 
	 * @param idUsuario
	 */
	public void alteraUsuario(Long idUsuario);

	/**
	 * Utilizado quando for necessário alterar apenas um título da anotação.
	 * 
	 * @param titulo
	 */
	public void alteraTitulo(String titulo) throws WSException;

	/**
	 * Utilizado quando for necessário alterar apenas uma observação da anotação.
	 * 
	 * @param observacao
	 */
	public void alteraObservacao(String observacao) throws WSException;

	/**
	 * Utilizado quando for necessário alterar apenas um local da anotação.
	 * 
	 * @param idLocalAnotacao
	 */
	public void alteraLocal(Long idLocalAnotacao) throws WSException;

	/**
	 * Utilizado quando for necessário alterar apenas un nivel de importância da anotação.
	 * 
	 * @param idnivelImportanciaAnotacao
	 */
	public void alteraNivelImportancia(Long idnivelImportanciaAnotacao) throws WSException;

	/**
	 * Utilizado quando for necessário alterar apenas un tipo de situação da anotação.
	 * 
	 * @param idTipoSituacaoAnotacao
	 */
	public void alteraTipoSituacaoAnotacao(Long idTipoSituacaoAnotacao) throws WSException;

	/**
	 * Recupera da base de dados uma anotação já criada e a carrega na classe. Utilizado quando a anotação já foi persistida e se deseja alterar algo.
	 * 
	 * @param id Id da anotação no servidor
	 */
	public void buscaItemPorId(String id) throws Exception;

	/**
	 * Carrega a lista de anotações do parceiro informado.
	 * 
	 * @param idParceiro
	 */
	public void getDadosListagem(long idParceiro) throws WSException;

	/**
	 * Remove uma anotação do sistema.
	 * 
	 * @param idAnotacao ID da anotação no servidor.
	 */
	public void remover(long idAnotacao) throws Exception;

}
