/*
 * Extends IConsulta with void methods. Most take a single entity (Local, Parceiro, Atendimento,
 * Safra, Cultura, and a Local for filial), and two take typed Lists. safraVigenteNaoEncerrada,
 * usuario and cultura declare no DAOException; the rest do.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;
import java.util.List;

public interface IProjetoAgricolaConsulta extends IConsulta {
	void local(Local local) throws DAOException;

	void parceiro(Parceiro parceiro) throws DAOException;

	void atendimento(Atendimento atendimento) throws DAOException;

	void locais(List<Local> locais) throws DAOException;

	void culturas(List<Cultura> culturas) throws DAOException;

	void safraVigenteNaoEncerrada(Date data);

	void usuario(Usuario usuario, boolean todosSubordinados);

	void safra(Safra safra) throws DAOException;

	void cultura(Cultura cultura);

	void filial(Local filial) throws DAOException;
}
