package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * criptografia is the only method here that declares a checked exception, and it is plain
 * Exception. pesquisa is overloaded to take either one Pesquisa or a raw List, so the list's
 * element type is not checked. None of the other filters declares an exception.
 */
public interface IPesquisaResultadoConsulta extends IConsulta
{
	/**
	 * Retorna pesquisas resultados com a data de inclusão associada ao período definido
	 * @param dataAvaliacaoInicio
	 * @param dataAvaliacaoFim
	 */
	void periodo(Date dataAvaliacaoInicio, Date dataAvaliacaoFim);
	
	/**
	 * Função de criptografia para avaliações fechadas
	 * @param usuario
	 * @throws Exception 
	 */
	void criptografia(Usuario usuario) throws Exception;

	/**
	 * Resultados de uma avaliação
	 * @param pesquisa
	 */
	void pesquisa(Pesquisa pesquisa);
	
	/**
	 * Resultados realizados por um determinado usuário
	 * @param usuario
	 */
	void usuario(Usuario usuario);
	
	/**
	 * Resultados de determinado atendimento
	 * @param atendimento
	 */
	void atendimento(Atendimento atendimento);
	
	/**
	 * Adiciona filtro que TRAZ apenas as respostas que tenham determinada pergunta
	 * @param pergunta
	 */
	void pergunta(PesquisaPergunta pergunta);

	/**
	 * @param pesquisaList
	 */
	void pesquisa(List pesquisaList);
}
