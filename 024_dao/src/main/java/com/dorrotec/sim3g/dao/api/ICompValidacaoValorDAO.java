/*
 * Adds one paged SearchReturn search filtered by a Long id, descricao, Long[] categorias and
 * obrigatorio.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface ICompValidacaoValorDAO
    extends IDAO
{

    public SearchReturn getList(Long idComponenteValidacao, String descricao, Long[] categorias, String obrigatorio, int limInf, int limSup, Class classFrom);

}
