/*
 * Extends IDAO with movement lookups by Usuario, ControleCota or ControleCotaUsuario. Each lookup
 * filters on a homologation flag and, in most cases, a local-type name. Every method declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ICotaMovimentacaoDAO extends IDAO {

    List busca(boolean homologada, String tipoLocalNome, Usuario usuario) throws DAOException;

    List buscaPorDestino(ControleCotaUsuario controleCotaUsuario, boolean homologada, String tipoLocalNome) throws DAOException;

    /**
     * This is the only overload that returns a single CotaMovimentacao, matched on both an origin
     * and a destination.
     */
    CotaMovimentacao busca(ControleCotaUsuario controleCotaUsuarioOrigem, ControleCotaUsuario controleCotaUsuarioDestino, boolean homologada, String tipoLocalNome) throws DAOException;

    /**
     * Takes a boxed Boolean, so null compiles, and unlike its siblings it takes no local-type
     * name.
     */
    List busca(ControleCota controleCota, Boolean homologada) throws DAOException;

    List busca(ControleCotaUsuario controleCotaUsuario, boolean homologada, String localTipoNome) throws DAOException;
}
