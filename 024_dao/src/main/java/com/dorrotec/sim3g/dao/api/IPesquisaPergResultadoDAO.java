/*
 * Extends IDAO with a per-Usuario list that takes a Byte flag and a current Date. It also has a
 * single PesquisaPergResultado lookup keyed by both a PesquisaPergunta and a PesquisaResultado.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IPesquisaPergResultadoDAO extends IDAO {
	/**
	 * Same parameter shape as busca in the pergunta and opcao DAOs.
	 */
	public abstract List busca(Usuario usuario, Byte t_120, Date agora) throws DAOException;
	public abstract PesquisaPergResultado buscaPesqPergResultadoPorPerguntaEResultado(PesquisaPergunta pesquisaPergunta, PesquisaResultado pesquisaResultado) throws DAOException;
}
