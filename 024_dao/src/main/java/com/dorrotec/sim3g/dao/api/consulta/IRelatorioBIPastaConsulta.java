/*
 * Same single-method shape as IRelatorioBIConsulta: one void call takes a PerfilAcesso, a List of
 * GrupoUsuario and a Usuario, and declares no checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IRelatorioBIPastaConsulta extends IConsulta {
	void perfilAcessoOuGrupoUsuarioOuUsuario(PerfilAcesso perfil,List<GrupoUsuario> gruposUsuario,Usuario usuario);
}
