/*
 * Extends IDAO with a count and a paged list driven by the same filtro string, and both declare
 * plain Exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IPesqDestinatariosDAO extends IDAO {

	public int getCount(String filtro)throws Exception;
	public List getList(String filtro, int inicio, int quantidade, Class classe)throws Exception;	
	
}
