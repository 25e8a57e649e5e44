/*
 * Accumulates counts for one company unit in the GPS summary. Each addLocal call counts one client
 * location, and counts it again as having GPS when its point id is non-zero. It also counts a new
 * served unit whenever the served-unit id differs from the previous call's. The percentage is
 * recomputed from the two location counts each time its getter is called.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class ResumoLocalCoordenadaGPSVO {

	private Long idUnidadeEmpresa;
	private String unidadeEmpresa;
	private Long idUnidadeEmpresaLocalAtendido;
	private long qtdeUnidadeEmpresaLocalAtendido;
	private long qtdeLocalCliente;
	private long qtdeLocalClienteGps;
	private BigDecimal percentualUnidadeEmpresaLocalAtendidoGps;

	
	public ResumoLocalCoordenadaGPSVO(Long idUnidadeEmpresa, String unidadeEmpresa) {
		super();
		this.idUnidadeEmpresa = idUnidadeEmpresa;
		this.unidadeEmpresa = unidadeEmpresa;
		this.idUnidadeEmpresaLocalAtendido = new Long(0);		
		this.qtdeUnidadeEmpresaLocalAtendido = 0;
		this.qtdeLocalCliente = 0;
		this.qtdeLocalClienteGps = 0;
		this.percentualUnidadeEmpresaLocalAtendidoGps = DecimalUtils.zero();
	}

	
	/**
	 * Served units are counted by change from the last id, so rows must come grouped by it; ids
	 * 5,5,7,5 give 3, not 2. The starting id is 0, so a first id of 0 is not counted. The point id
	 * must not be null; 0 marks no GPS point.
	 */
	public void addLocal(Long idUnidadeEmpresaLocalAtendido, Long idPontoGpsAreaSede) {
		if(!this.idUnidadeEmpresaLocalAtendido.equals(idUnidadeEmpresaLocalAtendido)){
			qtdeUnidadeEmpresaLocalAtendido++;
		}
		if(!idPontoGpsAreaSede.equals(0L)){
			qtdeLocalClienteGps++;
		}
		qtdeLocalCliente++;
		
		this.idUnidadeEmpresaLocalAtendido = idUnidadeEmpresaLocalAtendido;
	}
	
	public Long getIdUnidadeEmpresa() {
		return idUnidadeEmpresa;
	}
	public String getUnidadeEmpresa() {
		return unidadeEmpresa;
	}
	public Long getQtdeUnidadeEmpresaLocalAtendido() {
		return qtdeUnidadeEmpresaLocalAtendido;
	}
	public long getQtdeLocalCliente() {
		return qtdeLocalCliente;
	}
	public long getQtdeLocalClienteGps() {
		return qtdeLocalClienteGps;
	}
	public BigDecimal getPercentualUnidadeEmpresaLocalAtendidoGps() {
		// Example: 3 GPS locations out of 4 gives 300 / 4 = 75; rounding and a zero
		// qtdeLocalCliente are left to DecimalUtils.dividir.
		percentualUnidadeEmpresaLocalAtendidoGps = DecimalUtils.dividir(
				DecimalUtils.multiplicar(new BigDecimal(qtdeLocalClienteGps), BigDecimal.valueOf(100)),
				new BigDecimal( qtdeLocalCliente) );
		return percentualUnidadeEmpresaLocalAtendidoGps;
	}
}
