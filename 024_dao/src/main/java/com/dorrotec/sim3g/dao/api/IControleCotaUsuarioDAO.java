/*
 * Declares ControleCotaUsuario lookups by Usuario, ControleCotaSupervisor or ControleCota, singly
 * or in pairs, and a supervisor-scoped list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IControleCotaUsuarioDAO extends IDAO {

    public List busca( Usuario usr, Date vlcimentoAte, Byte idnSituacao ) throws DAOException ;

    /**
     * busca(ControleCotaSupervisor) and busca(ControleCota) both accept a bare null literal, so
     * busca(null) does not compile. The same holds for a null second argument in the two-argument
     * single forms.
     */
    public List busca( ControleCotaSupervisor ctrCotaSupr ) throws DAOException ;

    public List busca( ControleCota ctrCota ) throws DAOException ;

    /**
     * Returns one ControleCotaUsuario, whereas buscaPorSupervisor takes the same two argument
     * types but returns a List.
     */
    public ControleCotaUsuario busca( Usuario usr, ControleCota ctrCota ) throws DAOException ;

    public ControleCotaUsuario busca( Usuario usr, ControleCotaSupervisor ctrCotaSupr ) throws DAOException ;

    public List buscaPorSupervisor( Usuario usr, ControleCota ctrCota ) throws DAOException ;

}
