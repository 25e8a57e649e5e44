package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Interface DAO para objetos <code>Rota</code>.
 * 
 */
public interface IRotaDAO extends IDAO {

	

	/**
	 * Consulta a quantidade de rotas cadastradas.
	 * 
	 * @param nome String correspondente ao nome da rota a ser pesquisado.
	 * @param descricao String correspondente a descrição da rota a ser pesquisada.
	 * @param idsRota IDs da rota a serem pesquisado.
	 * @param usuario Usuário associado a rota.
	 * @param dataInicial Data inicial da vigencia da rota.
	 * @param dataFinal Data final da vigencia da rota.
	 * @param status O status da rota a ser pesquisado.
	 * @return Quantidade de rotas cadastradas.
	 */
	int getCount(String nome, String descricao, Long[] idsRota, Usuario usuario, Date dataInicial, Date dataFinal, Byte[] status);

	/**
	 * Lista os IDs da rota associados a um Usuário.
	 * 
	 * @param idUsuario ID do usuário a ser pesquisado.
	 * @param idRotaAtual ID da rota não selecionada pelo usuário.
	 * @param dataInicial Data inicial da vigencia da rota a ser pesquisada.
	 * @param dataFinal Data final da vigencia da rota a ser pesquisada.
	 * @return Uma lista de objetos <code>Object</code>.
	 */
	List getIdsRotaPorUsuarioNotEqualsRotaAtual(long idUsuario, long idRotaAtual, Date dataInicial, Date dataFinal);
	
	/**
	 * Same as the four-argument overload, plus considerarDatasFuturas, which sets whether dates
	 * after the given range are taken into account. The four-argument form takes no such flag. In
	 * both forms the route idRotaAtual is the one left out of the IDs returned for the user.
	 */
	List getIdsRotaPorUsuarioNotEqualsRotaAtual(long idUsuario, long idRotaAtual, Date dataInicial, Date dataFinal, boolean considerarDatasFuturas);

	/**
	 * Lista Rotas.
	 * 
	 * @param nome String correspondente ao nome da rota a ser pesquisado.
	 * @param descricao String correspondente a descrição da rota a ser pesquisada.
	 * @param idsRota IDs da rota a serem pesquisado.
	 * @param usuario Usuário associado a rota.
	 * @param dataInicial Data inicial da vigencia da rota.
	 * @param dataFinal Data final da vigencia da rota.
	 * @param status O status da rota a ser pesquisado.
	 * @param pagina Página atual. 
	 * @param itensPorPagina Itens por página.
	 * @param resultClass Classe do resultado.
	 * @return Uma lista de objetos <code>Rota</code>.
	 */
	List getList(String nome, String descricao, Long[] idsRota, Usuario usuario, Date dataInicial, Date dataFinal, Byte[] status, int pagina, int itensPorPagina,
			Class resultClass);

	/**
	 * Lista Rotas da data especificada.
	 * 
	 * @param date Data a ser pesquisada.
	 * @param status Status da rota.
	 * @return Uma lista de objetos <code>Object</code>. 
	 */
	List getList(Date date, boolean status);

	/**
	 * Retorna uma lista de rotas associadas a um usuário.
	 * 
	 * @param idUsuario ID do usuário a ser pesquisado.
	 * @return De objetos <code>Object</code>.
	 */
	List getListPorUsuario(Long idUsuario);

	
	

	

}
