/*
 * Extends IDAO with reads keyed by a primitive long idCampo: one paged SearchReturn search, two
 * single CampoOpcaoFixo lookups that take a descricao, and one typed list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;

import java.util.List;

public interface ICampoOpcaoFixoDAO
    extends IDAO
{
    
    public SearchReturn getList(long idCampo, int inicio, int quantidade, Class classFrom);
    
    public CampoOpcaoFixo buscaPorCampoDescricao(long idCampo, String descricao);
    
    public List<CampoOpcaoFixo> getCamposOpcaoFixo(long idCampo);
    
    public CampoOpcaoFixo getCamposOpcaoFixoDuplicados(long idCampo, long id, String descricao);

}
