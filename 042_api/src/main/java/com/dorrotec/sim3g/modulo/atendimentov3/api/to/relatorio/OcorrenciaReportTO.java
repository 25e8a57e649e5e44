/*
 * Flattens an identified occurrence into three report strings and a loss value through the static
 * create factory. It copies descriptions from the occurrence's commitment level, from its
 * degenerative occurrence and from that occurrence's type.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

import java.math.BigDecimal;

public class OcorrenciaReportTO {

	private String tipoOcorrencia;
	private String ocorrencia;
	private String comprometimento;
	/**
	 * Filled from getPercentualPerda as returned, with no scaling.
	 */
	private BigDecimal quebra;
	
	
	public String getTipoOcorrencia() {
		return tipoOcorrencia;
	}
	
	public void setTipoOcorrencia(String tipoOcorrencia) {
		this.tipoOcorrencia = tipoOcorrencia;
	}
	
	public String getOcorrencia() {
		return ocorrencia;
	}
	
	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}
	
	public String getComprometimento() {
		return comprometimento;
	}

	public void setComprometimento(String comprometimento) {
		this.comprometimento = comprometimento;
	}

	public BigDecimal getQuebra() {
		return quebra;
	}

	public void setQuebra(BigDecimal quebra) {
		this.quebra = quebra;
	}

	
	public static OcorrenciaReportTO create(OcorrenciaIdentificada ocorrencia, ContextoRelatorioAtendimento context) {
		
		OcorrenciaReportTO to = new OcorrenciaReportTO();
		
		NivelComprometimento compro = ocorrencia.getNivelComprometimento();
		// The commitment level is optional; without it comprometimento stays null.
		if(compro != null){
			to.setComprometimento(compro.getDescricao());
		}
			
		// Unlike the commitment level, the degenerative occurrence and its type are dereferenced
		// without checks, so both must be present or create throws NullPointerException.
		OcorrenciaDegenerativa degenerativa = ocorrencia.getOcorrenciaDegenerativa();
			
		to.setOcorrencia(degenerativa.getDescricao());
		to.setQuebra(ocorrencia.getPercentualPerda());
		TipoOcorrencia tipo = degenerativa.getTipoOcorrencia();
		to.setTipoOcorrencia(tipo.getDescricao());
		
		return to;
	}
}
