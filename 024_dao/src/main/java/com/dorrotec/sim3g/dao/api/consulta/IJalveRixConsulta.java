package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

/**
 * localFilial takes a Local and declares no checked exception.
 */
public interface IJalveRixConsulta extends IConsulta {

    /**
	 * Adiciona um filtro na consulta de Produtos a partir do local filho
	 * @param filial
	 */
	void localFilial(Local filial);
}
