/*
 * Declares one lookup of RomaneioEntrega records for a Romaneio; unlike the other interfaces here,
 * it does not extend IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Romaneio;

import java.util.List;

/**
 * Interface DAO para objetos <code>RomaneioEntrega</code>.
 * 
 */
public interface IRomaneioEntregaDAO {
	
	List busca(Romaneio romaneio) throws DAOException;

}
