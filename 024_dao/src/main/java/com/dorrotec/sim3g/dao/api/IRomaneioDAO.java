/*
 * Adds to IDAO one Romaneio search filtered by Local, Cultura and Safra, returning a raw List and
 * declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

/**
 * Interface DAO para objetos <code>Romaneio</code>.
 * 
 */
public interface IRomaneioDAO extends IDAO {
	
	List busca(Local local, Cultura cultura, Safra safra) throws DAOException;
}
