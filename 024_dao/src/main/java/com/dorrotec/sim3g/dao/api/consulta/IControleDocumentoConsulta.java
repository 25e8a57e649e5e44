/*
 * Declares a query type over IConsulta whose void operations take a Parceiro, a GrupoDocumento, a
 * TipoDocumento, strings, a Boolean or another query object. It also exposes getCriteria, which
 * returns a plain Object. Every method except presenteEmFluxo may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

public interface IControleDocumentoConsulta extends IConsulta {

    public void parceiro(Parceiro parceiro) throws DAOException;
    public void grupoDocumento(GrupoDocumento grupoDeDocumento) throws DAOException;
	public void tipoDocumento(TipoDocumento tipoDocumento) throws DAOException;
	public void tipoPessoa(String tipoPessoa) throws DAOException;
	/**
	 * Takes a boxed Boolean, so null is possible as well as true and false.
	 */
	public void presenteEmFluxo(Boolean presenteEmFluxo);
	/**
	 * Takes a whole ILocalConsulta, so a query over locals is handed into this one as a single
	 * argument.
	 */
	public void inLocal(ILocalConsulta consultaLocal) throws DAOException;
	public void descricaoLocal(String descricao) throws DAOException;
	/**
	 * Returns Object, so callers must cast the result to whatever type the implementation
	 * produces.
	 */
	public Object getCriteria() throws DAOException;
}
