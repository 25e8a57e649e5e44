/*
 * A type distinct from IMensagemUsuarioPermissaoDAO; it adds nothing to IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IMenssagemUsuarioPermissaoDAO
extends IDAO
{
	
}
