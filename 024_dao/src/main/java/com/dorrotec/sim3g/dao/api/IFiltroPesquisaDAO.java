package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface IFiltroPesquisaDAO extends IDAO {

    /**
     * Takes a primitive idIndicador, so a value is required.
     */
    public List buscaFiltrosDDidIndicador(long idIndicador, Class type);

    /**
     * The trailing id is boxed, so null is expressible, while idIndicador is primitive.
     */
    public List buscaFiltrosPorNomeEIndicador(String nome, long idIndicador, Long id);

    /**
     * Busca filtros de pesquisa com iniciais global por nome e que não possuam o id informado. Caso ID seja nulo, verifica apenas nome.
     * 
     * @param nome
     * @return
     */
    public List getFiltroGlobalByNameNotId(String nome, Long id);

    /**
     * Returns SearchReturn, paged by firstResult and maxResults.
     */
    public SearchReturn getFiltroPesquisaGlobalList(String nome, Long idIndicador, String descricao, Byte[] status1, String codigo, Byte[] status2,
            int firstResult, int maxResults, Class<?> timeStamp);

}
