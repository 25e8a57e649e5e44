/*
 * Extends IDAO with VisitaResposta lookups by idVisita, optionally narrowed by produto, a sglCampo
 * and a byte idnProdutoConcorrente.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public abstract interface IVisitaRespostaDAO
        extends IDAO
{
    /**
     * The primitive byte idnProdutoConcorrente cannot be null, unlike the Long ids beside it.
     */
    public abstract List<Long> getIdsVisitaRespostaPorVisitaEProduto(Long idVisita, Long idProduto, byte idnProdutoConcorrente);

    public abstract List getVisitaRespostaPorVisita(Long idVisita, Class clazz);

    public abstract List getVisitaRespostaPorVisitaEProdutoESglCampos(Long idVisita, Long idProduto, String sglCampo, byte idnProdutoConcorrente);
}
