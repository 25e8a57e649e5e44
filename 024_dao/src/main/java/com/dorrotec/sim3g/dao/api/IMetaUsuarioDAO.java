/*
 * Declares two busca overloads on a Meta, one by Usuario and one by Long id, neither declaring
 * checked exceptions.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Meta;
import com.dorrotec.sim3g.entity.api.model.MetaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IMetaUsuarioDAO
extends IDAO
{
	public MetaUsuario busca (Meta meta, Usuario usuario); 
	
	public MetaUsuario busca (Meta meta, Long metaUsuarioId); 
}
