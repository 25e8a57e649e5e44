/*
 * Holds a list of project ids with harvest, crop, user and service ids, and eight boolean flags
 * named manter: GPS, estimate, occurrences, recommendations, ART number, applications, services
 * and rentals. It is a serializable bean with no logic. The flags are primitives and start false,
 * so each one reads false until the caller sets it. The id list starts null.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjetoAgricolaCloneTO implements Serializable
{
	
	/**
	 * Typed as ArrayList rather than List, so the setter accepts only that class. The getter
	 * returns the held list itself, and it stays null until set, so callers must set it before
	 * iterating.
	 */
	private ArrayList<String> 	idsProjetosAgricola;
	private String 			    idSafra;
	private String 			    idCultura;
	private String 			    idUsuario;
	private String 			    idAtendimento;
	/**
	 * Primitive flags cannot be null; a request built without calling any setter carries all eight
	 * as false.
	 */
	private boolean 			manterGps;
	private boolean 			manterEstimativa;
	private boolean 			manterOcorrencias;
	private boolean 			manterRecomendacoes;
    private boolean             manterNumeroART;
	private boolean 			manterAplicacoes;
	private boolean 			manterServicos;
	private boolean 			manterLocacoes;	

	public String getIdSafra()
	{
		return idSafra;
	}
	
	public String getIdCultura()
	{
		return idCultura;
	}
	
	public String getIdUsuario()
	{
		return idUsuario;
	}
	
	public String getIdAtendimento()
	{
		return idAtendimento;
	}
	
	public boolean isManterGps()
	{
		return manterGps;
	}
	
	public boolean isManterEstimativa() 
	{
		return manterEstimativa;
	}
	
	public boolean isManterOcorrencias() 
	{
		return manterOcorrencias;
	}

	public boolean isManterRecomendacoes() 
	{
		return manterRecomendacoes;
	}

	public boolean isManterAplicacoes() 
	{
		return manterAplicacoes;
	}
	
	public boolean isManterServicos() 
	{
		return manterServicos;
	}
	
	public boolean isManterLocacoes() 
	{
		return manterLocacoes;
	}

	public void setIdSafra(String idSafra)
	{
		this.idSafra = idSafra;
	}
	
	public void setIdCultura(String idCultura)
	{
		this.idCultura = idCultura;
	}
	
	public void setIdUsuario(String idUsuario)
	{
		this.idUsuario = idUsuario;
	}
	
	public void setIdAtendimento(String idAtendimento)
	{
		this.idAtendimento = idAtendimento;
	}
	
	public void setManterGps(boolean manterGps)
	{
		this.manterGps = manterGps;
	}
	
	public void setManterEstimativa(boolean manterEstimativa) 
	{
		this.manterEstimativa = manterEstimativa;
	}

	public void setManterOcorrencias(boolean manterOcorrencias) 
	{
		this.manterOcorrencias = manterOcorrencias;
	}
	
	public void setManterRecomendacoes(boolean manterRecomendacoes) 
	{
		this.manterRecomendacoes = manterRecomendacoes;
	}
	
	public void setManterAplicacoes(boolean manterAplicacoes) 
	{
		this.manterAplicacoes = manterAplicacoes;
	}

	public void setManterServicos(boolean manterServicos) 
	{
		this.manterServicos = manterServicos;
	}

	public void setManterLocacoes(boolean manterLocacoes) 
	{
		this.manterLocacoes = manterLocacoes;
	}

	public ArrayList<String> getIdsProjetosAgricola() {
		return idsProjetosAgricola;
	}

	public void setIdsProjetosAgricola(ArrayList<String> idsProjetosAgricola) {
		this.idsProjetosAgricola = idsProjetosAgricola;
	}

    public boolean isManterNumeroART() {
        return manterNumeroART;
    }

    public void setManterNumeroART(boolean manterNumeroART) {
        this.manterNumeroART = manterNumeroART;
    }
}
