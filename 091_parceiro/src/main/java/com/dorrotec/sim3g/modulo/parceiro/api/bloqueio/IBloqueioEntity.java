/*
 * Contract for an entity that can be blocked. It exposes its origin sigla, a key and counter-key
 * pair for the start and for the end, and approval flags for each phase. It also holds four block
 * lists, split by whether they need authorization or approval and by start or end. The setters for
 * keys and approval flags declare Exception, so an implementation may reject a value. A component
 * for recording the authorizing users is reached through getBloqueioComponent.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.List;

public interface IBloqueioEntity {
	/**
	 * Retorna a sigla para cada Entidade bloqueável.
	 *
	 * @return the sgl origem bloqueio
	 */
	public String getSglOrigemBloqueio();
	
	/**
	 * Start and end each keep their own accept-approval flag; each flag has a matching setter that
	 * may throw.
	 */
	public boolean isAceitaAprovacaoInicio();

	public boolean isAceitaAprovacaoFim();

	public void setAceitaAprovacaoInicio(boolean aceitaAprovacao)
			throws Exception;

	public void setAceitaAprovacaoFim(boolean aceitaAprovacao) throws Exception;

	public boolean isFinalizado();
	
	
	/**
	 * The start and end phases each hold a key and a counter-key, read and written separately.
	 */
	public String getChaveInicio();
	
	public String getContraChaveInicio();
	
	public void setChaveInicio(String chave) throws Exception;

	public void setContraChaveInicio(String contraChave) throws Exception;

	public String getChaveFim();

	public String getContraChaveFim();

	public void setChaveFim(String chave) throws Exception;

	public void setContraChaveFim(String contraChave) throws Exception;

	public void setSglOrigemBloqueio(String sigla);
	
	/**
	 * The four lists are kept apart by need (authorization or approval) and by phase (start or
	 * end), and each has its own setter below.
	 */
	public List<BloqueioTO> getBloqueioQueNecessitaAutorizacaoNoInicioList();
	
	public List<BloqueioTO> getBloqueioQueNecessitaAutorizacaoNoFimList();
	
	
	public List<BloqueioTO> getBloqueioQueNecessitaAprovacaoNoInicioList();
	
	public List<BloqueioTO> getBloqueioQueNecessitaAprovacaoNoFimList();

	
	public void setBloqueioQueNecessitaAutorizacaoNoInicioList(List<BloqueioTO> bloqueioQueNecessitaAutorizacaoNoInicioList);
	
	public void setBloqueioQueNecessitaAutorizacaoNoFimList(List<BloqueioTO> bloqueioQueNecessitaAutorizacaoNoFimList);
	
	public void setBloqueioQueNecessitaAprovacaoNoInicioList(List<BloqueioTO> bloqueioQueNecessitaAprovacaoNoInicioList);
	
	public void setBloqueioQueNecessitaAprovacaoNoFimList(List<BloqueioTO> bloqueioQueNecessitaAprovacaoNoFimList);

	public IBloqueioComponent getBloqueioComponent();
	
	/**
	 * Needs-approval flags are kept per phase, apart from the accept-approval flags above.
	 */
	public boolean isNecessitaAprovacaoInicio();
	
	public boolean isNecessitaAprovacaoFim();
	
	
	public void setNecessitaAprovacaoInicio(boolean necessitaAprovacao) throws Exception;
	
	public void setNecessitaAprovacaoFim(boolean necessitaAprovacao) throws Exception;
	
		
	/**
	 * Informa quando a entity está num estágio intermediário em relação à
	 * finalização.
	 */
	public boolean emTransito();
	
}
