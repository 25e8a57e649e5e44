/*
 * Wraps OcorrenciaIdentificada so that its state is filled on first use and its changes are
 * tracked. Most accessors first call lazyLoad, which passes the object to the injected ILazyLoader
 * once and then drops the loader. Each related entity lives either as a loaded object in the
 * superclass or, until then, as a bare id in a local long field. The long setter overloads fill
 * those ids, the entity getters pass them to the ILazyFieldLoader to fetch the object, and getId*
 * prefers the loaded entity's key. Setters that change a value set the modificado flag, which
 * modificado() reports.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaPlanta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

import java.math.BigDecimal;

public class OcorrenciaIdentificadaLazy extends OcorrenciaIdentificada implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign-key ids for each relationship, used while the matching entity is not loaded. The
	 * long setter overloads write them, getId* returns them when the superclass holds null, and
	 * the entity getters pass them to lfl. Each is reset to 0 when its entity setter receives null
	 * and the comparison reports a change.
	 */
	private long idAtendimento;
	private long idEstagio;
	private long idNivelComprometimento;
	private long idOcorrenciaDegenerativa;
	private long idPontoGpsArea;
	private long idProjetoAgricolaArea;
	private long idUsuario;
	private long idVistoria;
	
	/**
	 * Loader that lazyLoad runs to fill this object; null means nothing is pending, so lazyLoad
	 * does nothing.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Fetches one related entity from its id on demand. The entity getters call it without a null
	 * check, so it must be set before any of them runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Setters set it to true only when the new value differs from the current one; only
	 * setModificado can set it back to false.
	 */
	private boolean modificado = false;

	public void setLazyLoader( ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}	
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
	
	/**
	 * Runs the pending loader at most once, because it is cleared after load returns and later
	 * calls skip it. If load throws, the field stays set and the next accessor tries again.
	 */
	public void lazyLoad()
	{
		if(lazyLoader != null)
	    {
	        lazyLoader.load(this);
	        lazyLoader = null;
	    }
	}
	
	public void setModificado(boolean status)
	{
		modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}
	
	public void setIdOcorrenciaIdentificada(long val )
	{
		// Loading first means the comparison below is made against the loaded value rather than
		// the unloaded one.
		lazyLoad();
		
		// An equal value leaves both the field and the flag untouched, so setting the same value
		// again does not mark the object as modified.
		if(!TypeComparator.iguais(super.getIdOcorrenciaIdentificada(), val ))
		{
			super.setIdOcorrenciaIdentificada(val);
			modificado = true;
		}
	}
	
	public void setData(java.util.Date val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getData(), val ))
		{
			super.setData(val);
			modificado = true;
		}
	}
	
	public void setIdnNecessitaControle(byte val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getIdnNecessitaControle(), val ))
		{
			super.setIdnNecessitaControle(val);
			modificado = true;
		}
	}
	
	public void setObservacaoIntegracao(java.lang.String val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getObservacaoIntegracao(), val ))
		{
			super.setObservacaoIntegracao(val);
			modificado = true;
		}
	}
	
	public void setIdnExportadoERP(byte val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getIdnExportadoERP(), val ))
		{
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}
	
	public void setPercentualPerda(java.math.BigDecimal val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getPercentualPerda(), val ))
		{
			super.setPercentualPerda(val);
			modificado = true;
		}
	}
	
	public void setTamanhoArea(java.math.BigDecimal val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getTamanhoArea(), val ))
		{
			super.setTamanhoArea(val);
			modificado = true;
		}
	}
	
	public void setObservacao(java.lang.String val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getObservacao(), val ))
		{
			super.setObservacao(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores only the id of the related NivelComprometimento, without loading, comparing or
	 * marking the object modified. The entity is fetched later from this id by
	 * getNivelComprometimento.
	 */
	public void setNivelComprometimento(long idNivelComprometimento )
	{
		this.idNivelComprometimento = idNivelComprometimento;		
	}

	public void setNivelComprometimento(NivelComprometimento val )
	{
		lazyLoad();
		
		// The held id is handed to TypeComparator.iguais along with both entities, so a
		// relationship known only by its id takes part in the check.
		if(!TypeComparator.iguais(super.getNivelComprometimento(), val, idNivelComprometimento))
		{
			// Example: idNivelComprometimento = 42, no entity loaded, and null is passed. If
			// iguais reports a change, the entity is set to null and the id is zeroed, so
			// getIdNivelComprometimento then returns 0 instead of 42.
			super.setNivelComprometimento(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idNivelComprometimento = 0;
			
			modificado = true;
		}
	}
	
	/**
	 * Same id-only store as setNivelComprometimento(long), here for Estagio; nothing is loaded or
	 * flagged.
	 */
	public void setEstagio(long idEstagio )
	{
		this.idEstagio = idEstagio;		
	}

	public void setEstagio(Estagio val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getEstagio(), val, idEstagio))
		{
			super.setEstagio(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idEstagio = 0;
			
			modificado = true;
		}
	}
	
	public void setPontoGpsArea(long idPontoGpsArea )
	{
		this.idPontoGpsArea = idPontoGpsArea;		
	}

	public void setPontoGpsArea(PontoGpsArea val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea))
		{
			super.setPontoGpsArea(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idPontoGpsArea = 0;
			
			modificado = true;
		}
	}
	
	/**
	 * ProjetoAgrAreaPlanta has no local id field, so only the object is compared and stored, and
	 * nothing is zeroed on null.
	 */
	public void setProjetoAgrAreaPlanta(ProjetoAgrAreaPlanta val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getProjetoAgrAreaPlanta(), val ))
		{
			super.setProjetoAgrAreaPlanta(val);
			modificado = true;
		}
	}
	
	public void setProjetoAgricolaArea(long idProjetoAgricolaArea )
	{
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;		
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, idProjetoAgricolaArea))
		{
			super.setProjetoAgricolaArea(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idProjetoAgricolaArea = 0;
			
			modificado = true;
		}
	}
	
	public void setAtendimento(long idAtendimento )
	{
		this.idAtendimento = idAtendimento;		
	}

	public void setAtendimento(Atendimento val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento))
		{
			super.setAtendimento(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idAtendimento = 0;
			
			modificado = true;
		}
	}
	
	public void setVistoria(long idVistoria)
	{
		this.idVistoria= idVistoria;
	}
	
	public void setVistoria(Vistoria val )
	{
		lazyLoad();
	
		if(!TypeComparator.iguais(super.getVistoria(), val, idVistoria))
		{
			super.setVistoria(val);
		
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idVistoria = 0;
			
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario )
	{
		this.idUsuario = idUsuario;		
	}

	public void setUsuario(Usuario val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario))
		{
			super.setUsuario(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idUsuario = 0;
			
			modificado = true;
		}
	}
	
	public void setOcorrenciaDegenerativa(long idOcorrenciaDegenerativa )
	{
		this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;		
	}

	public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa val )
	{
		// This setter, getIdOcorrenciaDegenerativa and getOcorrenciaDegenerativa do not call
		// lazyLoad, so they act on whatever state the object holds at that moment.
		if(!TypeComparator.iguais(super.getOcorrenciaDegenerativa(), val, idOcorrenciaDegenerativa))
		{
			super.setOcorrenciaDegenerativa(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idOcorrenciaDegenerativa = 0;
			
			modificado = true;
		}
	}
	
	public void setNivelDano(BigDecimal val)
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getNivelDano(), val))
		{
			super.setNivelDano(val);
			modificado = true;
		}
	}
	
	public void setHora(String val)
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getHora(), val))
		{
			super.setHora(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String codigoERP)
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getCodigoERP(), codigoERP))
		{
			super.setCodigoERP(codigoERP);
			modificado = true;
		}
	}
	
	public void setWsVersao(long wsVersao)
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao))
		{
			super.setWsVersao(wsVersao);
			modificado = true;
		}
	}
	
	/**
	 * Returns the loaded entity's primary key when there is one, otherwise the stored id. For
	 * example, idNivelComprometimento = 3 with an entity whose getPK() is 7 returns 7; with no
	 * entity it returns 3.
	 */
	public long getIdNivelComprometimento()
	{
		lazyLoad();
		NivelComprometimento entity = super.getNivelComprometimento();
		return entity == null ? idNivelComprometimento : entity.getPK();
	}

	public long getIdEstagio()
	{
		lazyLoad();
		Estagio entity = super.getEstagio();
		return entity == null ? idEstagio : entity.getPK();
	}

	public long getIdPontoGpsArea()
	{
		lazyLoad();
		PontoGpsArea entity = super.getPontoGpsArea();
		return entity == null ? idPontoGpsArea : entity.getPK();
	}
	
	public long getIdProjetoAgricolaArea()
	{
		lazyLoad();
		ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
		return entity == null ? idProjetoAgricolaArea : entity.getPK();
	}
	
	public long getIdAtendimento()
	{
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return entity == null ? idAtendimento : entity.getPK();
	}
	
	public long getIdVistoria()
	{
		lazyLoad();
		Vistoria entity = super.getVistoria();
		return entity == null ? idVistoria : entity.getPK();
	}
	
	
	public long getIdUsuario()
	{
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}
	
	public long getIdOcorrenciaDegenerativa()
	{
		OcorrenciaDegenerativa entity = super.getOcorrenciaDegenerativa();
		return entity == null ? idOcorrenciaDegenerativa : entity.getPK();
	}
	
	/**
	 * Hands the current entity and its stored id to lfl and uses whatever entity lfl returns,
	 * which may be the same object or one fetched by the id.
	 */
	public NivelComprometimento getNivelComprometimento()
	{
		lazyLoad();
		
		NivelComprometimento field = super.getNivelComprometimento();
		field      = (NivelComprometimento) lfl.loadLazyField(field, idNivelComprometimento, NivelComprometimento.class);
		// Writes through the superclass setter rather than this class's override, so storing a
		// fetched entity skips the comparison and does not set modificado.
		super.setNivelComprometimento(field);
		return field;
	}
	
	public Estagio getEstagio()
	{
		lazyLoad();

		Estagio field = super.getEstagio();
		field      = (Estagio) lfl.loadLazyField(field, idEstagio, Estagio.class);
		super.setEstagio(field);
		return field;
	}
	
	public PontoGpsArea getPontoGpsArea()
	{
		lazyLoad();
		
		PontoGpsArea field = super.getPontoGpsArea();
		field      = (PontoGpsArea) lfl.loadLazyField(field, idPontoGpsArea, PontoGpsArea.class);
		super.setPontoGpsArea(field);
		return field;
	}
	
	public ProjetoAgricolaArea getProjetoAgricolaArea()
	{
		lazyLoad();
		
		ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
		field      = (ProjetoAgricolaArea) lfl.loadLazyField(field, idProjetoAgricolaArea, ProjetoAgricolaArea.class);
		super.setProjetoAgricolaArea(field);
		return field;
	}
	
	public Atendimento getAtendimento()
	{
		lazyLoad();
		
		Atendimento field = super.getAtendimento();
		field      = (Atendimento) lfl.loadLazyField(field, idAtendimento, Atendimento.class);
		super.setAtendimento(field);
		return field;
	}
	
	
	public Vistoria getVistoria()
	{
		lazyLoad();
		
		Vistoria field = super.getVistoria();
		field      = (Vistoria) lfl.loadLazyField(field, idVistoria, Vistoria.class);
		super.setVistoria(field);
		return field;
	}
	
	public Usuario getUsuario()
	{
		lazyLoad();
		
		Usuario field = super.getUsuario();
		field      = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}
	
	public OcorrenciaDegenerativa getOcorrenciaDegenerativa()
	{
		OcorrenciaDegenerativa field = super.getOcorrenciaDegenerativa();
		field      = (OcorrenciaDegenerativa) lfl.loadLazyField(field, idOcorrenciaDegenerativa, OcorrenciaDegenerativa.class);
		super.setOcorrenciaDegenerativa(field);
		return field;
	}
	
	/**
	 * The plain getters only make sure the pending load has run before returning the superclass
	 * value.
	 */
	public java.util.Date getData()
	{
		lazyLoad();
		return super.getData();
	}
	
	public byte getIdnNecessitaControle()
	{
		lazyLoad();
		return super.getIdnNecessitaControle();
	}
	
	public java.lang.String getObservacaoIntegracao()
	{
		lazyLoad();
		return super.getObservacaoIntegracao();
	}
	
	public byte getIdnExportadoERP()
	{
		lazyLoad();
		return super.getIdnExportadoERP();
	}
	
	public java.math.BigDecimal getPercentualPerda()
	{
		lazyLoad();
		return super.getPercentualPerda();
	}
	
	public java.math.BigDecimal getTamanhoArea()
	{
		lazyLoad();
		return super.getTamanhoArea();
	}
	
	public java.lang.String getObservacao()
	{
		lazyLoad();
		return super.getObservacao();
	}
	
	/**
	 * The child lists are returned as the superclass holds them once the load has run; no copy or
	 * per-item loading happens here.
	 */
	public java.util.List getOcorrenciaIdentImagemList()
	{
		lazyLoad();
		return super.getOcorrenciaIdentImagemList();
	}
	
	public java.util.List getProdutoReOIdentificadaList()
	{
		lazyLoad();
		return super.getProdutoReOIdentificadaList();
	}
	
	public java.util.List getOcorrenciaIPrAplicacaoList()
	{
		lazyLoad();
		return super.getOcorrenciaIPrAplicacaoList();
	}
	
	public java.math.BigDecimal getNivelDano()
	{
		lazyLoad();
		return super.getNivelDano();
	}
	
	public java.lang.String getHora()
	{
		lazyLoad();
		return super.getHora();
	}
}
