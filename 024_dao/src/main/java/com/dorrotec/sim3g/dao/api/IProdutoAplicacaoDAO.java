/*
 * Declares ProdutoAplicacao searches. They run by Usuario and situacao, by area, by identified
 * occurrence or by recommended product. There is also a large filtered paged search, a summary
 * list per application and sub-areas, and the GPS area id of an application.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProdutoAplicacaoDAO extends IDAO {

	public List busca(Usuario usuario, Byte situacao) throws DAOException;

	/**
	 * A call such as busca(null) is ambiguous between this overload and the OcorrenciaIdentificada
	 * one and does not compile. Callers must cast null to the intended type.
	 */
	public List busca(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

	public List busca(OcorrenciaIdentificada ocorrenciaIdentificada) throws DAOException;

	public List findByProdutoRecomendado(ProdutoRecomendado produtoRecomendado) throws DAOException;

	/**
	 * Ranges come as Inicial/Final pairs, but qtdAplicacaoFinal follows the Date pair rather than
	 * qtdAplicacaoInicial. Swapping neighbouring BigDecimal or Long[] arguments still compiles,
	 * while a Date in a BigDecimal slot does not.
	 */
	public SearchReturn getListByAgricola(String nomeProjetoAgricola, Long idSafra, Date periodoInicial, Date periodoFinal, Long[] situacoes, Long[] culturas, BigDecimal renovacaoInicial, BigDecimal renovacaoFinal, Long[] produto, 
			BigDecimal dosagemInicial, BigDecimal dosagemFinal, BigDecimal qtdAplicacaoInicial, Date aplicacaoPeriodoInicial, Date aplicacaoPeriodoFinal, BigDecimal qtdAplicacaoFinal, String produtoCodigo, String produtoDescricao, 
			Long[] ocorrencia, Long[] local, Long[] equipamento, int inicio, int quantidade, Class modelClass);

	public List getListResumo(Long idProdutoAplicacao, Long[] idsSubAreas, Class<?> modelClass);

	/**
	 * Takes a primitive long and returns a boxed Long that may be null.
	 */
	public Long getIdPontoGpsArea(long idProdutoAplicacao);

}
