/*
 * Query contract whose filter calls narrow a search by Usuario, Local, a number string, a list of
 * siglas, a finished flag, month ranges with or without a year, and date periods. It can also be
 * linked to an IAtendimentoConsulta. Only that last call declares DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IViagemConsulta extends IConsulta {

	void profissional(Usuario profissional);
	
void filial(Local filial);

	void profissional(Usuario profissional, boolean fetch);

	public void numeroViagem(String numeroViagem);

	/**
	 * The parameter is a raw List, so the type of its elements is not checked at compile time.
	 */
	public void sglTipoSituacaoAprovacao(List siglas);

	public void finalizadas(Boolean finalizadas);

	public void mes(int inicio, int fim);

        public void mes(int ano, int inicio, int fim);
	public void periodo(Date dataInicio, Date dataFim);

	public void periodoOUFinalizado(Date dataInicio, Date dataFim);

    public void somenteAprovadas();

    public void comAtendimento(IAtendimentoConsulta atendimentoConsulta) throws DAOException;


}
