package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface DAO para objetos <code>ProjetoAgrAreaPlanta</code>.
 *
 */
public interface IProjetoAgrAreaPlantaDAO extends IDAO {
	

}
