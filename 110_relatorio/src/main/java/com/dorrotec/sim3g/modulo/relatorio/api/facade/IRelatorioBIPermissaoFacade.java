/*
 * Manages who may access a selection of reports and folders, through three parallel sets of
 * operations: one for users, one for user groups and one for access profiles. Each set has add and
 * remove by id arrays, a save, and two text-search listings, the plain one and the N variant. Each
 * set has its own event delegator.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.facade;

import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIGrupoUsuarioListener;
import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIPerfilAcesoListener;
import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIUsuarioListener;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IRelatorioBIPermissaoFacade {
    void saveUsuario() throws Exception;

    void addUsuario(Long[] aIdsUsuario) throws Exception;

    void removeUsuario(Long[] aIdsUsuario) throws WSException;

    void getUsuarioList(String aPesquisa) throws WSException;

    void getUsuarioListN(String aPesquisa) throws WSException;

    void saveGrupoUsuario() throws Exception;

    void addGrupoUsuario(Long[] aIdsGrupos) throws Exception;

    void removeGrupoUsuario(Long[] ids) throws WSException;

    void getGrupoUsuarioList(String aPesquisa) throws WSException;

    void getGrupoUsuarioListN(String aPesquisa) throws WSException;

    void savePerfilAcesso() throws WSException, Exception;

    void addPerfilAcesso(Long[] aIdsPerfis) throws Exception;

    void removePerfilAcesso(Long[] ids) throws WSException;

    void getPerfilAcessoList(String aPesquisa) throws WSException;

    void getPerfilAcessoListN(String aPesquisa) throws WSException;

    /**
     * There is one delegator per kind, each typed to a slick-grid listener over that kind's TO.
     */
    EventDelegatorFactory.IEventDelegator<IRelatorioBIUsuarioListener> getEventDelegatorUsuario();

    EventDelegatorFactory.IEventDelegator<IRelatorioBIGrupoUsuarioListener> getEventDelegatorGrupoUsuario();

    EventDelegatorFactory.IEventDelegator<IRelatorioBIPerfilAcesoListener> getEventDelegatorPerfilAcesso();
}
