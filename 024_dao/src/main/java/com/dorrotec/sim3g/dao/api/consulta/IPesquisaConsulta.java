package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * usuarioLogado takes a user id as a long rather than a Usuario. pesquisas requires a concrete
 * ArrayList, so a caller holding another List type must copy it first. idnCadastroFinalizado takes
 * a byte flag, not a boolean.
 */
public interface IPesquisaConsulta extends IConsulta
{
	/**
	 * Adiciona um filtro onde as avaliações devem estar de acordo com o período definido.
	 * <br> Finciona como inverval(duracao = 3) considera:(30/04 a 02/05 ou 01/05 a 03/05 ou 02/05 a 04/05, etc.)
	 * @param data
	 */
	void dataInicioVigenciaMenorOuIgual(Date data);
	
	/**
	 * Adiciona um filtro onde as avaliações devem estar de acordo com o período definido.
	 * <br> Finciona como inverval(duracao = 3) considera:(30/04 a 02/05 ou 01/05 a 03/05 ou 02/05 a 04/05, etc.)
	 * @param data
	 */
	void dataFimVigenciaMaiorOuIgual(Date data);
	/**
	 * Retorna o id das pesquisas vigentes na data informada
	 * Adiciona um filtro para as pesquisas que serão aplicadas no dia informado
	 * @param data
	 */
	void vigentesEm(Date data);
	
	/**
	 * Retorna pesquisas que tenha o usuário associado passado por parâmetro
	 * @param usuario
	 */
	void usuarioLogado(long usuario);
	
	/**
	 * Retorna pesquisas que não estejam finalizadas (dataFim >= dataAtual)
	 * @param idnCadastroFinalizado
	 * Se o idn passado por parâmetro for TRUE, traz somente as pesquisas que estão ativas (finalizadas)
	 * Senso TRUE, parâmetro: as pesquisas não estejam finalizadas (dataFim >= dataAtual)
	 */
	void idnCadastroFinalizado(byte idnCadastroFinalizado);
	
	/**
	 * Adiciona filtro para obter somente pesquisas aprovadas
	 */
	void somenteAprovadas();
	
	/**
	 * Takes a raw List of sigla values, so element types are not checked.
	 */
	void sglTipoSituacaoAprovacao(List sgl);
	
	/**
	 * Takes start and end dates and declares no checked exception.
	 */
	void periodo(Date inicio, Date fim);
	
	/**
	 * Retorna a chave primária de todas as avaliações 
	 * que estão com registro ativo
	 */
	void pesquisas(ArrayList<Long> idsUsuarios);

}
