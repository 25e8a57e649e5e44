package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;

import java.util.List;

/**
 * vinculoItemConfig reaches records through VChIVC, vinculoParceiro through VChIVP and
 * vinculoUsuario through VChIVU. in matches nativeId against a subselect, while notIn and or take
 * raw Lists, so element types are not checked at compile time. tipoItemConfiguracao is overloaded
 * for the entity and for a sigla String, so a bare null argument is ambiguous and does not compile
 * without a cast.
 */
@SuppressWarnings("unchecked")
public interface IItemConfiguracaoConsulta extends IConsulta
{

    /**
     * Aplica um filtro no parceiro
     * 
     * @param parceiro
     * @throws DAOException
     */
    public void parceiro(Parceiro parceiro) throws DAOException;

    /**
     * Filtro para trazer os registros a partir da VChIVC
     * 
     * @param usuario
     * @param itemConfiguracao
     * @throws DAOException
     */
    public void vinculoItemConfig(Usuario usuario, ItemConfiguracao itemConfiguracao) throws DAOException;

    /**
     * Single-argument variant of vinculoItemConfig that takes only the configuration item and no
     * user.
     */
    public void vinculoItemConfigVincItemConf(ItemConfiguracao itemConfiguracao) throws DAOException;
    
    /**
     * Filtro para trazer os registros a partir da VChIVP
     * 
     * @param parceiro
     * @throws DAOException
     */
    public void vinculoParceiro(Parceiro parceiro) throws DAOException;

    /**
     * Filtro para trazer os registros a partir da VChIVU
     * 
     * @param usuario
     * @throws DAOException
     */
    public void vinculoUsuario(Usuario usuario) throws DAOException;

    /**
     * Filtra por registros ativos
     * */
    public void ativos() throws DAOException;

    /**
     * Ordena por descrição
     * */
    public void ordenaPorDescricao() throws DAOException;

    /**
     * Verifica se nativeId contem subselect
     * 
     * @param subselect
     * @throws DAOException
     */
    public void in(IItemConfVincItemConfConsulta subselect) throws DAOException;

    /**
     * Verifica se nativeId está contido na lista informada
     * 
     * @param nativeIdCollection
     * @throws DAOException
     */
    public void notIn(List nativeIdCollection) throws DAOException;

    /**
     * Compara com um número qualquer/múltiplas condições de comparacao
     * 
     * @param propertyCollection
     * @throws DAOException
     */
    public void or(List propertyCollection) throws DAOException;

    /**
     * Filtra por tipo de ItemConfiguração
     * 
     * @param tipoItemConfiguracao
     * @throws DAOException
     */
    public void tipoItemConfiguracao(TipoItemConfiguracao tipoItemConfiguracao) throws DAOException;
    
    /**
     * Filtra por tipo de item de configuração a partir do Sigla das ordem de serviço
     * 
     * @param sglTipoItemConfiguracao
     * @throws DAOException
     */
    public void tipoItemConfiguracao(String sglTipoItemConfiguracao) throws DAOException;

}
