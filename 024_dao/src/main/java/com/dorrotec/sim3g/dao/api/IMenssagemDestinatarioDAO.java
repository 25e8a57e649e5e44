/*
 * A type distinct from IMensagemDestinatarioDAO; it adds nothing to IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IMenssagemDestinatarioDAO
extends IDAO
{
	
}
