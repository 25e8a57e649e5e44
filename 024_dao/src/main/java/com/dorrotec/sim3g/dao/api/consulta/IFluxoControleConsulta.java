package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

/**
 * With apenasUltimaEtapa true, fluxoEtapaSituacao matches only flows whose current step has the
 * given situation. With false, a match in any earlier step is enough. getCriteria returns Object,
 * so callers building manual or native joins must cast it to the backing criteria type.
 * somenteFinalizados takes a boxed Boolean rather than a primitive.
 */
public interface IFluxoControleConsulta extends IConsulta
{

    /**
     * Ajusta uma consulta para trazer os fluxos de controle que possuem uma determinada
     * situação / etapa.
     * 
     * @param fluxoEtapaSituacao etapa e situação no fluxo que se esta procurando
     * @param apenasUltimaEtapa se deseja apenas os fluxos que estão em uma determinada etapa / situação (true), ou se é
     *            suficiente encontrar nas etapas anteriores (false)
     * @throws DAOException
     */
    public void fluxoEtapaSituacao(FluxoEtapaSituacao fluxoEtapaSituacao, boolean apenasUltimaEtapa) throws DAOException;

    /**
     * Traz o valor do criteria para ser usado em joins manuais para então ser utilizados de forma nativa
     * isto poder ser util quando utiliza controles de join manual
     */
    public Object getCriteria() throws DAOException;

    /**
     * Ajusta uma consulta para trazer os fluxos de controle que possuem um TipoDocumento
     * 
     * @param tipoDocumento Entidade <code>TipoDocumento</code>
     * @throws DAOException
     */
    public void tipoDocumento(TipoDocumento tipoDocumento) throws DAOException;

    /**
     * Ajusta uma consulta para trazer os fluxos de controle que possuem um GrupoDocumento
     * 
     * @param grupoDocumento Entidade <code>GrupoDocumento</code>
     * @throws DAOException
     */
    public void grupoDocumento(GrupoDocumento grupoDocumento) throws DAOException;

    /**
     * Ajusta a consulta para capturar somente os fluxos terminados
     * @param somenteFinalizados
     * @throws DAOException
     */
    public void somenteFinalizados(Boolean somenteFinalizados) throws DAOException;
    
    /**
     * Ajusta uma consulta para trazer os fluxos de controle que possuem um Parceiro
     * 
     * @param parceiro Entidade <code>Parceiro</code>
     * @throws DAOException
     */
    public void parceiro(Parceiro parceiro) throws DAOException;

}
