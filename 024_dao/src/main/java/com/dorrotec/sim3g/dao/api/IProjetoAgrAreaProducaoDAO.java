package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Interface DAO para objetos <code>ProjetoAgrAreaProducao</code>.
 * 
 */
public interface IProjetoAgrAreaProducaoDAO extends IDAO {

	/**
	 * Busca os objetos <code>ProjetoAgrAreaProducao</code> associados a um Local, com filtro pela cultura, ordenados por cultura/ano/UF/Cidade/Projeto
	 * 
	 * @param local Local ao qual o projeto agr área produção está associado
	 * @param cultura Cultura do projeto agr área produção
	 * @param safra Safra do projeto agr área produção
	 * @return ArrayList cujos objetos são do tipo ProjetoAgrAreaProducao
	 * @throws DAOException em caso de erro
	 */
	List busca(Local local, Cultura cultura, Safra safra) throws DAOException;

	/**
	 * Busca os objetos <code>ProjetoAgrAreaProducao</code> associados a um Local, ordenados por cultura/ano/UF/Cidade/Projeto
	 * 
	 * @param local Local ao qual o projeto agr área produção está associado
	 * @param cultura Cultura do projeto agr área produção
	 * @param safra Safra do projeto agr área produção
	 * @param status Status do projeto agr área produção, onde null indica que deve ser filtrado somente os projetos ativos.
	 * @return ArrayList cujos objetos são do tipo ProjetoAgrAreaProducao
	 * @throws DAOException em caso de erro
	 */
	List busca(Local local, Cultura cultura, Safra safra, String status) throws DAOException;

	/**
	 * Busca os objetos <code>ProjetoAgrAreaProducao</code> associados a um Local, ordenados por cultura/ano/UF/Cidade/Projeto
	 * 
	 * @param local Local ao qual o projeto agr área produção está associado
	 * @param cultura Cultura do projeto agr área produção
	 * @param safra Safra do projeto agr área produção
	 * @param status Status do projeto agr área produção, onde null indica que deve ser filtrado somente os projetos ativos.
	 * @return ArrayList cujos objetos são do tipo ProjetoAgrAreaProducao
	 * @throws DAOException em caso de erro
	 */
	List busca(Local local, Cultura cultura, Safra safra, String[] status) throws DAOException;

	/**
	 * Busca os objetos <code>ProjetoAgrAreaProducao</code> associados a um Projeto Agrícola
	 * 
	 * @param projetoAgricola Projeto agrícola associado
	 * @param status Status do projeto agr área produção, onde null indica que deve ser filtrado somente os projetos produção ativos.
	 * @return ArrayList cujos objetos são do tipo ProjetoAgrAreaProducao
	 * @throws DAOException em caso de erro
	 */
	List busca(ProjetoAgricola projetoAgricola, String[] status) throws DAOException;

	/**
	 * Busca os objetos <code>ProjetoAgrAreaProducao</code> associados a um Projeto Agrícola Área
	 * 
	 * @param projetoAgricolaArea Projeto agrícola associado
	 * @return ArrayList cujos objetos são do tipo ProjetoAgrAreaProducao
	 * @throws DAOException em caso de erro
	 */
	List busca(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

	/**
	 * Recupera os dados na situação em que estão no banco para eventuais calculos de Quebra/Diferença. Se não encontra o registro, tenta recuperar o
	 * Parceiro do usuário para fazer a consulta. Em último caso, retorna null.
	 * 
	 * @param idProjetoAgricola ID do Projeto Agrícola a ser consulado o Projeto de Produção
	 * @param idLocal ID do Local do Projeto Agrícola a ser consulado o Projeto de Produção
	 * @param idCultura ID da Cultura do Projeto Agrícola a ser consulado o Projeto de Produção
	 * @return O objeto persistido ou o objeto do parceiro criando.
	 */
	ProjetoAgrAreaProducao getEstToUpdateQuebra(Long idProjetoAgricola, Long idLocal, Long idCultura);

	/**
	 * Paged search over the production records. Filters are a name, one safra, a date range, area
	 * bounds from areaMinima to areaMaxima, and arrays of culture, local, parceiro and nível
	 * tecnológico IDs. pagina and tamanhoPagina pick the page, and each item is built as
	 * resultClass.
	 */
	SearchReturn getListByAgricola(String nome, Long idSafra, Date dataInicial, Date dataFinal, Long[] idsCultura, BigDecimal areaMinima,
			BigDecimal areaMaxima, Long[] idsLocal, String situacao, Long[] idsParceiro, Long[] idsNivelTecnologico, int pagina, int tamanhoPagina,
			Class resultClass);

	/**
	 * Summary rows for one safra and the given cultures, each built as resultClass. Unlike
	 * getListByAgricola it takes no paging arguments and returns a plain List.
	 */
	List getListResumo(Long idSafra, Long[] idsCultura, Class<?> resultClass);

	/**
	 * Takes the raw ID of a Projeto Agrícola Área, where busca(ProjetoAgricolaArea) takes the
	 * entity itself.
	 */
	List getProjetoAgrAreaProducaoList(Long idProjetoAgricolaArea);

	/**
	 * Returns a boolean for the given record and, unlike the busca methods, declares no
	 * DAOException.
	 */
	boolean verificaTransmitido(ProjetoAgrAreaProducao projetoAgrAreaProducao);
}
