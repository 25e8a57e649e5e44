package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;

/**
 * ativos keeps rows whose dataFim is null both on VChIVC and on the item itself. associacao and
 * itemConfiguracaoVinculado take the same type and carry the same description, so check which
 * property each binds before swapping one for the other. This query is the subselect type accepted
 * by IItemConfiguracaoConsulta.in.
 */
public interface IItemConfVincItemConfConsulta extends IConsulta
{
    
    /**
     * Aplica o filtro pelos usuarios associados ao ItemConfiguracao informado
     * @param itemConfiguracao
     * @throws DAOException
     */
    public void itemConfiguracao(ItemConfiguracao itemConfiguracao) throws DAOException;

    /**
     * Filtra por registros ativos (dataFim do VChIVC = null / dataFim = null)
     * */
    public void ativos() throws DAOException;
    
    /**
     * Filtra por ItemConfiguracaoVinculado
     * @param itemConfVinculado
     * @throws DAOException
     */
    public void associacao(ItemConfiguracao itemConfVinculado) throws DAOException;
    
    /**
     * Filtra por ItemConfiguracaoVinculado
     * @param itemConfVinculado
     * @throws DAOException
     */
    public void itemConfiguracaoVinculado(ItemConfiguracao itemConfVinculado) throws DAOException;

    /**
     * Filtra pelo usuario do ItemConfiguracaoVinculado
     * @param usuario
     * @throws DAOException
     */
    public void itemConfiguracaoVinculadoUsuario(Usuario usuario) throws DAOException;

    /**
     * Filtra pelo parceiro do ItemConfiguracaoVinculado
     * @param parceiro
     * @throws DAOException
     */
    public void itemConfiguracaoVinculadoParceiro(Parceiro parceiro) throws DAOException;
}
