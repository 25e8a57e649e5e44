/*
 * Declares ControleCotaSupervisor lookups: a list by Usuario, expiry and situation, a list per
 * ControleCota, and a single match for a Usuario with a ControleCota.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IControleCotaSupervisorDAO extends IDAO {

    /**
     * Argument order is Usuario, Date, Byte, whereas IControleCotaDAO takes Usuario, Byte, Date.
     * Swapped arguments of the two types do not compile.
     */
    public List busca( Usuario usr, Date vlcimentoAte, Byte idnSituacao ) throws DAOException ;

    public List busca( ControleCota ctrCota ) throws DAOException ;

    /**
     * The pair of Usuario and ControleCota yields one record, not a List.
     */
    public ControleCotaSupervisor busca( Usuario usr, ControleCota ctrCota ) throws DAOException ;

}
