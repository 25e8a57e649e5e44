package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de ImagemMiniatura
 * e/ou IImagemMiniaturaDAO
 */

public interface IImagemMiniaturaDAO extends IDAO {
	
	
	
	
	
}
