package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * sglTipoFilial filters by the branch type's sigla string, not by an entity.
 */
public interface ILocalFilialConsulta extends IConsulta
{
    /**
     * Filtra pelo tipo de filial informado. A informação virá no formato sgl.<br>
     * Considere o preenchimento de 'Consultas' sobre esse assunto.
     * 
     * @param sglTipoFilial
     */
    public void sglTipoFilial(String sglTipoFilial);
}
