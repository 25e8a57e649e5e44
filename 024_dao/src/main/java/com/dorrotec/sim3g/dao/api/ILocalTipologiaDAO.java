/*
 * Declares two busca overloads: a Tipologia with a Local yields one LocalTipologia, while a
 * Usuario with a Byte situation yields a raw List; both may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILocalTipologiaDAO
extends IDAO
{
	public LocalTipologia busca (Tipologia tipologia, Local local)
	throws DAOException;
	
	public List busca (Usuario usuario, Byte situacao)
	throws DAOException;
}
