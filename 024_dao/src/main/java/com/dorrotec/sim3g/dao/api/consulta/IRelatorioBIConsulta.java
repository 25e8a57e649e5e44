/*
 * Extends IConsulta with one void method that receives a PerfilAcesso, a typed List of
 * GrupoUsuario and a Usuario in a single call.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IRelatorioBIConsulta extends IConsulta {
	
	void perfilAcessoOuGrupoUsuarioOuUsuario(PerfilAcesso perfil,List<GrupoUsuario> gruposUsuario,Usuario usuario);

}
