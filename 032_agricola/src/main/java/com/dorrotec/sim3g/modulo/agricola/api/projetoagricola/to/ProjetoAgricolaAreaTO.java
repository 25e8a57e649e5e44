/*
 * Carries one area of an agricultural project: stage, technology level, variety, planting type and
 * irrigation ids, planting, harvest and stage dates, numeric measures, a seed object, a financing
 * object, a central GPS point and a list of boundary points with a map colour. Numeric fields
 * start at DecimalUtils.zero(), and the nested objects and point list start as new instances, so
 * they are never null until a setter passes null. compareTo orders areas by description ignoring
 * case. getHashCode(boolean) builds a content fingerprint that also draws on the seed's and the
 * financing object's getHashCode.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * Classe para transporte de dados de área de projeto agrícola
 *
 */
public class ProjetoAgricolaAreaTO implements Comparable< ProjetoAgricolaAreaTO >, Serializable
{
    /**
     * getHashCode leaves out chave, idLocalAreaSubAreaOrigem, variedade, nivelTecnologico,
     * inicioEstagio, pontoCentral, pontos and corAreaMapeada, so changing any of these leaves the
     * fingerprint the same.
     */
    private String			chave;
    private String			numeroArt;
    private String			descricaoArea;
    private String			idEstagio;
    private String			idNivelTecnologico;	
    private String			idLocalAreaSubAreaOrigem;
    private String 			idVariedade;
    private String 			idTipoPlantio;  
    /**
     * The dates are mutable java.util.Date objects, and the getters return the held reference
     * itself, so changing a returned Date changes this area.
     */
    private Date    	    inicioPlantio;
    private Date    	    fimPlantio;
    private Date   		    inicioColheita;
    private Date   		    fimColheita;
    private Date   		    inicioEstagio;
    
    /**
     * Text held beside idVariedade and nivelTecnologico beside idNivelTecnologico. Each pair is
     * set separately, and nothing here keeps the two in agreement.
     */
    private String          variedade;
    private String			nivelTecnologico;
    private String			idTipoIrrigacao;
    
    /**
     * Starting at zero instead of null means getHashCode hashes a value for every unset measure. A
     * measure later set to an equal number with another scale, such as 2.0 and 2.00, hashes
     * differently.
     */
    private BigDecimal		stand = DecimalUtils.zero();
    private BigDecimal		plantas = DecimalUtils.zero();	
    private BigDecimal		tamanho = DecimalUtils.zero();
    private BigDecimal		semeadura = DecimalUtils.zero();
    private BigDecimal		metroLinear = DecimalUtils.zero();
    private BigDecimal      espacamentoRua = DecimalUtils.zero();
    private BigDecimal      espacamentoLinha = DecimalUtils.zero();
    private BigDecimal      valorCustoMedioArea = DecimalUtils.zero();
    /**
     * Both nested objects exist from construction, so getHashCode calls their getHashCode even
     * when no data was ever set in them.
     */
    private SementeTO       sementeTO = new SementeTO();
    private ProjetoAgrArFinanciadaTO     finaciamentoTO = new ProjetoAgrArFinanciadaTO();
    private PontoGpsTO        pontoCentral = new PontoGpsTO();
    private List< PontoGpsTO > pontos = new ArrayList< PontoGpsTO >();
    /**
     * Default colour string, used until setCorAreaMapeada replaces it. It is not part of the
     * fingerprint.
     */
    private String 			corAreaMapeada = "FF0000";
    
    public Date getInicioPlantio() {
        return inicioPlantio;
    }

    public Date getFimPlantio() {
        return fimPlantio;
    }

    public Date getInicioColheita() {
        return inicioColheita;
    }

    public Date getFimColheita() {
        return fimColheita;
    }

    public Date getInicioEstagio() {
        return inicioEstagio;
    }

    public String getChave()
    {
        return chave;
    }
    
    public String getNumeroArt()
    {
        return numeroArt;
    }
    
    public String getIdEstagio() 
    {
        return idEstagio;
    }
    
    public String getVariedade()
    {
        return variedade;
    }
    
    
    public String getIdVariedade() 
    {
        return idVariedade;
    }
    
    public String getIdTipoPlantio() 
    {
        return idTipoPlantio;
    }
    
    public String getDescricaoArea()
    {
        return descricaoArea;
    }

	public String getNivelTecnologico() 
	{
		return nivelTecnologico;
	}
	
	public String getIdNivelTecnologico() 
	{
		return idNivelTecnologico;
	}
	
	public String getIdTipoIrrigacao() 
	{
		return idTipoIrrigacao;
	}
	
	public String getIdLocalAreaSubAreaOrigem() 
	{
		return idLocalAreaSubAreaOrigem;
	}
	
	public BigDecimal getStand()
    {
        return stand;
    }

    public BigDecimal getPlantas() 
    {
        return plantas;
    }

    public BigDecimal getTamanho()
    {
        return tamanho;
    }
    
    public BigDecimal getSemeadura()
    {
        return semeadura;
    }
    
    public BigDecimal getMetroLinear()
    {
        return metroLinear;
    }
    
    public BigDecimal getEspacamentoRua()
    {
        return espacamentoRua;
    }
    
    public BigDecimal getEspacamentoLinha()
    {
        return espacamentoLinha;
    }

    public SementeTO getSementeTO()
    {
        return sementeTO;
    }

    public PontoGpsTO getPontoCentral()
    {
        return pontoCentral;
    }
	
    public void setInicioPlantio(Date inicioPlantio) 
    {
        this.inicioPlantio = inicioPlantio;
    }

    public void setFimPlantio(Date fimPlantio) 
    {
        this.fimPlantio = fimPlantio;
    }

    public void setInicioColheita(Date inicioColheita) 
    {
        this.inicioColheita = inicioColheita;
    }

    public void setFimColheita(Date fimColheita) 
    {
        this.fimColheita = fimColheita;
    }

    public void setInicioEstagio(Date inicioEstagio) 
    {
        this.inicioEstagio = inicioEstagio;
    }

    public void setChave(String chave) 
    {
        this.chave = chave;
    }
    
    public void setNumeroArt(String numeroArt) 
    {
        this.numeroArt = numeroArt;
    }

    public void setIdEstagio(String idEstagio) 
    {
        this.idEstagio = idEstagio;
    }
    
    public void setVariedade(String variedade) 
    {
        this.variedade = variedade;
    }
    
    public void setIdVariedade(String idVariedade) 
    {
        this.idVariedade = idVariedade;
    }

    public void setIdTipoPlantio(String idTipoPlantio) 
    {
        this.idTipoPlantio = idTipoPlantio;
    }    
    
    public void setDescricaoArea(String descricao) 
    {
        this.descricaoArea = descricao;
    }

    public void setNivelTecnologico(String nivelTecnologico)
	{
		this.nivelTecnologico = nivelTecnologico;
	}
    
    public void setIdNivelTecnologico(String idNivelTecnologico) 
	{
		this.idNivelTecnologico = idNivelTecnologico;
	}

	public void setIdTipoIrrigacao(String idTipoIrrigacao) 
	{
		this.idTipoIrrigacao = idTipoIrrigacao;
	}
	
	public void setIdLocalAreaSubAreaOrigem(String idLocalAreaSubAreaOrigem) 
	{
		this.idLocalAreaSubAreaOrigem = idLocalAreaSubAreaOrigem;
	}

	public void setStand(BigDecimal stand)
    {
        this.stand = stand;
    }

    public void setPlantas(BigDecimal plantas)
    {
        this.plantas = plantas;
    }

    public void setTamanho(BigDecimal tamanho)
    {
        this.tamanho = tamanho;
    }
    
    public void setSemeadura(BigDecimal semeadura)
    {
        this.semeadura = semeadura;
    }
    
    public void setMetroLinear(BigDecimal metroLinear)
    {
        this.metroLinear = metroLinear;
    }
    
    public void setEspacamentoRua(BigDecimal espacamentoRua)
    {
        this.espacamentoRua = espacamentoRua;
    }

    public void setEspacamentoLinha(BigDecimal espacamentoLinha)
    {
        this.espacamentoLinha = espacamentoLinha;
    }

    public void setSementeTO(SementeTO sementeTO)
    {
        this.sementeTO = sementeTO;
    }

    /**
     * Returns the held list, not a copy, so a caller that adds points changes this area. setPontos
     * likewise keeps the caller's own list.
     */
    public List< PontoGpsTO > getPontos()
    {
        return pontos;
    }

    public void setPontos(List< PontoGpsTO > pontos)
    {
        this.pontos = pontos;
    }

    public String getCorAreaMapeada()
    {
        return corAreaMapeada;
    }

    public void setCorAreaMapeada(String corAreaMapeada)
    {
        this.corAreaMapeada = corAreaMapeada;
    }
    
    public ProjetoAgrArFinanciadaTO getFinaciamentoTO()
    {
        return finaciamentoTO;
    }
    
    public void setFinaciamentoTO(ProjetoAgrArFinanciadaTO finaciamentoTO)
    {
        this.finaciamentoTO = finaciamentoTO;
    }

    public void setPontoCentral(PontoGpsTO pontoCentral)
    {
        this.pontoCentral = pontoCentral;
    }

    /**
     * Compares the two descriptions ignoring case, so "Area A" and "area a" give 0. equals is not
     * overridden. Throws NullPointerException when either description is null, because this side
     * is dereferenced and compareToIgnoreCase rejects a null argument.
     */
    @Override
    public int compareTo(ProjetoAgricolaAreaTO o)
    {
        return (this.descricaoArea.compareToIgnoreCase(o.getDescricaoArea()));
    }
    
    
    /**
     * Uses the 31-multiplier scheme: start at 1, then for each field multiply by 31 and add its
     * hash, or 0 when it is null; int overflow wraps. With isCulturaCafe false it folds 19 fields,
     * and with true it folds 21, adding fimColheita and fimPlantio. For other crops, changing
     * those two dates leaves the result the same, and the two modes give different values for the
     * same data.
     */
    public int getHashCode(boolean isCulturaCafe)
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((descricaoArea == null) ? 0 : descricaoArea.hashCode());
        result = prime * result + ((espacamentoLinha == null) ? 0 : espacamentoLinha.hashCode());
        result = prime * result + ((espacamentoRua == null) ? 0 : espacamentoRua.hashCode());
        // The two dates are mixed in between espacamentoRua and idEstagio. Moving them would
        // change every value computed before.
        if (isCulturaCafe)
        {
            result = prime * result + (fimColheita == null ? 0 : fimColheita.hashCode());
            result = prime * result + (fimPlantio == null ? 0 : fimPlantio.hashCode());
        }
        result = prime * result + ((idEstagio == null) ? 0 : idEstagio.hashCode());
        result = prime * result + ((idNivelTecnologico == null) ? 0 : idNivelTecnologico.hashCode());
        result = prime * result + ((idTipoIrrigacao == null) ? 0 : idTipoIrrigacao.hashCode());
        result = prime * result + ((idTipoPlantio == null) ? 0 : idTipoPlantio.hashCode());
        result = prime * result + ((idVariedade == null) ? 0 : idVariedade.hashCode());
        result = prime * result + ((inicioColheita == null) ? 0 : inicioColheita.hashCode());
        result = prime * result + ((inicioPlantio == null) ? 0 : inicioPlantio.hashCode());
        result = prime * result + ((metroLinear == null) ? 0 : metroLinear.hashCode());
        result = prime * result + ((numeroArt == null) ? 0 : numeroArt.hashCode());
        result = prime * result + ((plantas == null) ? 0 : plantas.hashCode());
        result = prime * result + ((semeadura == null) ? 0 : semeadura.hashCode());
        // The nested objects contribute through their own getHashCode, not hashCode. For the
        // financing object that covers only bank, branch, size and value.
        result = prime * result + ((sementeTO == null) ? 0 : sementeTO.getHashCode());
        result = prime * result + ((finaciamentoTO == null) ? 0 : finaciamentoTO.getHashCode());
        result = prime * result + ((stand == null) ? 0 : stand.hashCode());
        result = prime * result + ((tamanho == null) ? 0 : tamanho.hashCode());
        result = prime * result + ((valorCustoMedioArea == null) ? 0 : valorCustoMedioArea.hashCode());
        return result;
    }
    
    public BigDecimal getValorCustoMedioArea() {
        return valorCustoMedioArea;
    }
    
    public void setValorCustoMedioArea(BigDecimal param) {
        this.valorCustoMedioArea = param;
    }

    
}
