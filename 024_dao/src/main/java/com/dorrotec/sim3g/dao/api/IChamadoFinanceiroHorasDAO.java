/*
 * Declares three reads keyed by one ChamadoFinanceiro, all throwing DAOException: a typed list of
 * ChamadoFinanceiroHoras and two BigDecimal totals, which hold exact decimal values rather than
 * binary floating-point approximations.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiroHoras;

import java.math.BigDecimal;
import java.util.List;

public interface IChamadoFinanceiroHorasDAO
    extends IDAO
{
    public List<ChamadoFinanceiroHoras> buscaPorChamadoFinanceiro(ChamadoFinanceiro chamadoFinanceiro) throws DAOException;

    public BigDecimal buscaTotalHoras(ChamadoFinanceiro chamadoFinanceiro) throws DAOException;

    public BigDecimal buscaTotalDesconto(ChamadoFinanceiro chamadoFinanceiro) throws DAOException;
}
