/*
 * Holds one local's section of the planned-versus-realised report. Each added project becomes a
 * SubReport_Local_PlanejadoRealizado, and its planned total is summed into totalPlanejado.
 * Invoices for the local within the date range are fetched once, for the first project. Their
 * quantity times value is summed into totalFaturado, and getPercentFaturado relates the two
 * totals.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio.bean;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SubReport_Local {
	
	private List planejadoRealizado, produtoPlanejadoList;
	private List notaFiscalList;
	private Local local;
	private BigDecimal totalPlanejado, totalFaturado;
	private Date datainicio, datafim;
	
	public SubReport_Local(ProjetoAgricola prj, Date datainicio, Date datafim) throws DAOException{
		totalPlanejado = BigDecimal.valueOf(0);
		totalFaturado = BigDecimal.valueOf(0);
		this.local = prj.getLocal();
		this.planejadoRealizado = new ArrayList();
		this.produtoPlanejadoList = new ArrayList();
		this.datainicio = datainicio;
		this.datafim = datafim;
		addProjetoAgricola(prj);
	}
	
	public void addProjetoAgricola(ProjetoAgricola prj) throws DAOException{
		SubReport_Local_PlanejadoRealizado subreport = new SubReport_Local_PlanejadoRealizado(prj);
		planejadoRealizado.add(subreport);
		totalPlanejado = totalPlanejado.add(subreport.getTotalPlanejado());
		
		// Invoices depend only on the local and the dates, and every project grouped here shares
		// one local. Once they are loaded, later projects skip the query and the invoice total.
		if (notaFiscalList != null) return;
		INotaFiscalDAO dao = (INotaFiscalDAO) DAOFactory.getDao(NotaFiscal.class);
		notaFiscalList = dao.busca(datainicio, datafim, prj.getLocal());
		Iterator it = notaFiscalList.iterator();
		while(it.hasNext()){
			NotaFiscal nf = (NotaFiscal)it.next();
			// Each invoice adds quantity × value; for example, 10 × 3.50 adds 35.00.
			totalFaturado = totalFaturado.add(nf.getQuantidadeFaturada().multiply(nf.getValorFaturado()));
		}
	}

	public Local getLocal() {
		return local;
	}
	public BigDecimal getTotalPlanejado() {
		return totalPlanejado;
	}
	public BigDecimal getTotalFaturado() {
		return totalFaturado;
	}
	public BigDecimal getPercentFaturado(){
		// Divides at totalFaturado's scale with the shared rounding mode, then multiplies by 100.
		// For example, 750.00 / 1000.00 = 0.75, which gives 75.00. A zero totalPlanejado makes
		// divide throw ArithmeticException.
		return totalFaturado.divide(totalPlanejado, DecimalUtils.MODO_ARREDONDAMENTO_GERAL).multiply(new BigDecimal(100));
	}
	public List getProdutoPlanejadoList() {
		return produtoPlanejadoList;
	}
	public List getPlanejadoRealizadoList() {
		return planejadoRealizado;
	}

	public List getNotaFiscalList() {
		return notaFiscalList;
	}

}
