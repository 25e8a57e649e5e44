package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * API do Facade de acesso relacionados a permissão de acesso aos indicadores.
 * 
 */
public interface IIndicadorPermissaoAcessoFacade {

    /**
     * Recuperar a lista de perfis de acesso não vinculados ao indicador.
     * 
     * @param descricao Descricao real.
     * @param sigla Sigla.
     * @param ordenacao Ordenação.
     * @exception Exception 
     */
    void getPerfilAcessoListN(String descricao, String sigla, String ordenacao) throws Exception;

    /**
     * Recuperar a lista de grupos de usuario não vinculados ao indicador.
     * 
     * @param descricao Descrição.
     * @param ordenacao Ordenação.
     * @exception Exception 
     */
    void getGrupoUsuarioListN(String descricao, String ordenacao) throws Exception;

    /**
     * Recuperar a lista de usuarios não vinculados ao indicador.
     * 
     * @param login Login.
     * @param nome Nome.
     * @param ordenacao Ordenação.
     * @exception Exception 
     */
    void getUsuarioListN(String login, String nome, String ordenacao) throws Exception;

    /**
     * Recuperar a lista de perfis de acesso associados ao indicador.
     * 
     * @param descricao Descricao real.
     * @param sigla Sigla.
     * @param ordenacao Ordenação.
     * @exception Exception 
     */
    void getPerfilAcessoList(String descricao, String sigla, String ordenacao) throws Exception;

    /**
     * Recuperar a lista de grupos de usuario associados ao indicador.
     * 
     * @param descricao Descrição.
     * @param ordenacao Ordenação.
     * @exception Exception 
     */
    void getGrupoUsuarioList(String descricao, String ordenacao) throws Exception;

    /**
     * Recuperar a lista de usuarios associados ao indicador.
     * 
     * @param login Login.
     * @param nome Nome.
     * @param ordenacao Ordenação.
     * @exception Exception 
     */
    void getUsuarioList(String login, String nome, String ordenacao) throws Exception;

    /**
     * Delegator para os perfis de acesso associados ao indicador.
     * 
     * @return IEventDelegator.
     */
    EventDelegatorFactory.IEventDelegator<IIndicadorPerfilAcessoListener> getEventDelegatorPerfilAcesso();

    /**
     * Delegator para os grupos de usuario associados ao indicador.
     * 
     * @return IEventDelegator.
     */
    EventDelegatorFactory.IEventDelegator<IIndicadorGrupoUsuarioListener> getEventDelegatorGrupoUsuario();

    /**
     * Delegator para os usuarios associados ao indicador.
     * 
     * @return IEventDelegator.
     */
    EventDelegatorFactory.IEventDelegator<IIndicadorUsuarioListener> getEventDelegatorUsuario();

    /**
     * Adicionar perfis de acesso de um indicador.
     * 
     * @param ids Ids dos perfis de acesso.
     * @throws WSException
     */
    void addPerfilAcesso(Long[] ids) throws WSException;

    /**
     * Adicionar grupos de usuario de um indicador.
     * 
     * @param ids Ids dos grupos de usuarios.
     * @throws WSException
     */
    void addGrupoUsuario(Long[] ids) throws WSException;

    /**
     * Adicionar usuario de um indicador.
     * 
     * @param ids Ids dos usuarios.
     * @throws WSException
     */
    void addUsuario(Long[] ids) throws WSException;

    /**
     * Persistir perfil de acesso de um indicador.
     * 
     * @param ids Ids dos perfis de acesso.
     * @throws Exception
     */
    void gravarPerfilAcesso(Long[] ids) throws Exception;

    /**
     * Persistir grupo de usuario de um indicador.
     * 
     * @param ids Ids dos grupos de usuarios.
     * @throws Exception
     */
    void gravarGrupoUsuario(Long[] ids) throws Exception;

    /**
     * Persistir usuario de um indicador.
     * 
     * @param ids Ids dos usuarios.
     * @throws Exception
     */
    void gravarUsuario(Long[] ids) throws Exception;

    /**
     * Remover perfis de acesso de um indicador.
     * 
     * @param ids Ids dos perfis de acesso.
     * @throws WSException
     */
    void removePerfilAcesso(Long[] ids) throws WSException;

    /**
     * Remover grupos de usuario de um indicador.
     * 
     * @param ids Ids dos grupos de usuarios.
     * @throws WSException
     */
    void removeGrupoUsuario(Long[] ids) throws WSException;

    /**
     * Remover usuario de um indicador.
     * 
     * @param ids Ids dos usuarios.
     * @throws WSException
     */
    void removeUsuario(Long[] ids) throws WSException;
}
