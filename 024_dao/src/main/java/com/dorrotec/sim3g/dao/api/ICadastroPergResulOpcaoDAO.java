/*
 * Declares no members; everything comes from IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ICadastroPergResulOpcaoDAO extends IDAO
{
	
}
