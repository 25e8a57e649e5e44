package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de Imagem
 * e/ou IImagemDAO
 */

public interface IImagemDAO extends IDAO {
	
	
	
	
	
}
