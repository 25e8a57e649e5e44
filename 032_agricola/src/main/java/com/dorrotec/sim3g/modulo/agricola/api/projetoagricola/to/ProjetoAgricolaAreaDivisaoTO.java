/*
 * Holds key, area key, description, technology level id, stage id and area size, plus four flags
 * named manter for estimates, operations, rentals and GPS mapping. It is a plain mutable bean with
 * no logic. The flags are primitives, so they start false and stay false unless a caller sets
 * them. Unlike most of the other area beans here, it does not implement Serializable.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.math.BigDecimal;

public class ProjetoAgricolaAreaDivisaoTO
{
    private String chave; 
    private String chaveArea;
    private String descricaoArea;
    private String idNivelTecnologico;
    private String idEstagio;
    /**
     * Starts null and is not defaulted to zero as in ProjetoAgricolaAreaTO, so readers must handle
     * a missing size.
     */
    private BigDecimal tamanhoArea;
    /**
     * The four flags are primitive booleans, so they can never be null and an unset flag reads as
     * false.
     */
    private boolean manterEstimativas;
    private boolean manterOperacoes;
    private boolean manterLocacoes;
    private boolean manterMapeamentoGps;
    
    

	public boolean isManterEstimativas() {
		return manterEstimativas;
	}

	public boolean isManterOperacoes() {
		return manterOperacoes;
	}

	public boolean isManterLocacoes() {
		return manterLocacoes;
	}

	public boolean isManterMapeamentoGps() {
		return manterMapeamentoGps;
	}

	public String getChave()
	{
		return chave;
	}
	
	public String getChaveArea() 
	{
		return chaveArea;
	}
	
	public String getDescricaoArea()
	{
		return descricaoArea;
	}
	
	public String getIdNivelTecnologico()
	{
		return idNivelTecnologico;
	}
	
	public String getIdEstagio() 
	{
		return idEstagio;
	}

	public BigDecimal getTamanhoArea()
	{
		return tamanhoArea;
	}
	
	public void setManterEstimativas(boolean manterEstimativas) 
	{
		this.manterEstimativas = manterEstimativas;
	}
	
	public void setManterOperacoes(boolean manterOperacoes) 
	{
		this.manterOperacoes = manterOperacoes;
	}

	public void setManterLocacoes(boolean manterLocacoes) 
	{
		this.manterLocacoes = manterLocacoes;
	}

	public void setManterMapeamentoGps(boolean manterMapeamentoGps) 
	{
		this.manterMapeamentoGps = manterMapeamentoGps;
	}

	public void setChave(String chave)
	{
		this.chave = chave;
	}
	
	public void setChaveArea(String chaveArea)
	{
		this.chaveArea = chaveArea;
	}

	public void setDescricaoArea(String descricaoArea)
	{
		this.descricaoArea = descricaoArea;
	}
	
	public void setIdNivelTecnologico(String idNivelTecnologico) 
	{
		this.idNivelTecnologico = idNivelTecnologico;
	}

	public void setIdEstagio(String idEstagio) 
	{
		this.idEstagio = idEstagio;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea)
	{
		this.tamanhoArea = tamanhoArea;
	}
}
