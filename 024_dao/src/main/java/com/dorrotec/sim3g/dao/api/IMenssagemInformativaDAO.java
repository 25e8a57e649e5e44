/*
 * Declares a DAO type that adds nothing to IDAO's inherited operations.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IMenssagemInformativaDAO
extends IDAO
{
	
}
