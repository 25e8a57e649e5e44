/*
 * Holds the form state of one area of an agricultural project and converts it to and from the
 * persistent ProjetoAgricolaArea entity. parseTO fills this object from an entity and turns each
 * related entity into a ComboTO of key and description. parseEntity goes the other way: it loads
 * the stored row through DAOFactory, or starts a new one, copies the scalar fields onto it, and
 * resolves each combo key back into an entity by primary key. Callers must set usuario before
 * parseEntity. The setters for isEdicao and idAtendimentoAtual decide which attendance record is
 * attached. equals and hashCode look only at a subset of the fields.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaAreaTO {

	private boolean clonarEstimativas;

	private boolean clonarMapeamentos;

	private boolean clonarOperacoes;

	/**
	 * parseEntity looks up the project from its own parameter, not from this field, so setting
	 * this alone does not choose the project.
	 */
	private Long idProjetoAgricola;

	/**
	 * Kept as text and turned into a number only in parseEntity. Null or empty means no origin
	 * sub-area. Text that is not a number makes Long.valueOf throw NumberFormatException.
	 */
	private String idLocalAreaSubAreaOrigem;

	/**
	 * Null means parseEntity builds a new entity. A value means parseEntity first loads the
	 * existing row with that primary key and then overwrites it.
	 */
	private Long idProjetoAgricolaArea;

	/**
	 * Settable only. In parseEntity it lets the attendance from the atendimento combo be used when
	 * idAtendimentoAtual is 0. It is also part of equals and hashCode.
	 */
	private boolean isEdicao;

	// Dados cadastrais da área
	private String descricaoArea;

	private BigDecimal tamanho;

	private BigDecimal areaPropria;
	
	private BigDecimal areaArrendada; 
	
	private String numeroArt;

	private boolean financiamento;

	private boolean semente;

	private boolean seguroAgricola;

	private Date inicioPlantio;

	private Date fimPlantio;

	private Date inicioColheita;

	private Date fimColheita;

	/**
	 * These numeric fields start at zero so that parseEntity writes zero rather than null when the
	 * form never set them. parseTO can still replace them with null taken from the entity.
	 */
	private BigDecimal stand = DecimalUtils.zero();

	private Long plantas = new Long(0);

	private BigDecimal semeadura = DecimalUtils.zero();

	private BigDecimal espacamentoRua = DecimalUtils.zero();

	private BigDecimal espacamentoLinha = DecimalUtils.zero();

	private BigDecimal metroLinear = DecimalUtils.zero();

	private Date inicioEstagio;

	private Date dataAdubacao;
	
	private BigDecimal adubacaoBase;
	
	private String formulacaoAdubacao;
	
	private Date dataCobertura;
	
	private BigDecimal coberturaComplemento; 
	
	private String formulacaoComplemento;
	
	private BigDecimal valorCustoMedioArea  = DecimalUtils.zero();

	/**
	 * Copied unchanged in both directions as a byte flag. Nothing here derives it from
	 * areaArrendada.
	 */
	private byte idnAreaArrendada = 0;	

	private ComboTO variedade;

	/**
	 * Independent of the variedade combo. parseEntity resolves the variety only from the combo's
	 * key, never from this string.
	 */
	private String idVariedade;

	private ComboTO estagio;

	private ComboTO nivelTecnologico;

	private ComboTO tipoPlantio;

	private ComboTO tipoIrrigacao;

	private ComboTO usuario;

	private ComboTO atendimento;

	/**
	 * A value of 0 means unset. Any other value takes precedence over the atendimento combo when
	 * parseEntity attaches the attendance.
	 */
	private long idAtendimentoAtual;

	private PontoGpsTO pontoCentral;

	// Dados do multipolígono
	private List<PontoGpsTO> pontos;

	/**
	 * Neither conversion method reads or writes this colour, so it survives only on this object.
	 */
	private String corAreaMapeada = "FF0000";

	/**
	 * Both fields start non-null, so callers can add points straight away. The setters can still
	 * replace them with null.
	 */
	public ProjetoAgricolaAreaTO() {
		pontoCentral = new PontoGpsTO();
		pontos = new ArrayList<PontoGpsTO>();
	}

	public Long getIdProjetoAgricola() {
		return idProjetoAgricola;
	}

	public void setIdProjetoAgricola(Long idProjetoAgricola) {
		this.idProjetoAgricola = idProjetoAgricola;
	}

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

	public String getNumeroArt() {
		return numeroArt;
	}

	public String getIdVariedade() {
		return idVariedade;
	}

	public String getDescricaoArea() {
		return descricaoArea;
	}

	public String getIdLocalAreaSubAreaOrigem() {
		return idLocalAreaSubAreaOrigem;
	}

	public BigDecimal getStand() {
		return stand;
	}

	public Long getPlantas() {
		return plantas;
	}

	public BigDecimal getTamanho() {
		return tamanho;
	}

	public BigDecimal getSemeadura() {
		return semeadura;
	}

	public BigDecimal getMetroLinear() {
		return metroLinear;
	}

	public BigDecimal getEspacamentoRua() {
		return espacamentoRua;
	}

	public BigDecimal getEspacamentoLinha() {
		return espacamentoLinha;
	}

	public PontoGpsTO getPontoCentral() {
		return pontoCentral;
	}

	public void setInicioPlantio(Date inicioPlantio) {
		this.inicioPlantio = inicioPlantio;
	}

	public void setFimPlantio(Date fimPlantio) {
		this.fimPlantio = fimPlantio;
	}

	public void setInicioColheita(Date inicioColheita) {
		this.inicioColheita = inicioColheita;
	}

	public void setFimColheita(Date fimColheita) {
		this.fimColheita = fimColheita;
	}

	public void setInicioEstagio(Date inicioEstagio) {
		this.inicioEstagio = inicioEstagio;
	}

	public void setNumeroArt(String numeroArt) {
		this.numeroArt = numeroArt;
	}

	public void setIdVariedade(String idVariedade) {
		this.idVariedade = idVariedade;
	}

	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}

	public void setIdLocalAreaSubAreaOrigem(String idLocalAreaSubAreaOrigem) {
		this.idLocalAreaSubAreaOrigem = idLocalAreaSubAreaOrigem;
	}

	public void setStand(BigDecimal stand) {
		this.stand = stand;
	}

	public void setPlantas(Long plantas) {
		this.plantas = plantas;
	}

	public void setTamanho(BigDecimal tamanho) {
		this.tamanho = tamanho;
	}

	public void setSemeadura(BigDecimal semeadura) {
		this.semeadura = semeadura;
	}

	public void setMetroLinear(BigDecimal metroLinear) {
		this.metroLinear = metroLinear;
	}

	public void setEspacamentoRua(BigDecimal espacamentoRua) {
		this.espacamentoRua = espacamentoRua;
	}

	public void setEspacamentoLinha(BigDecimal espacamentoLinha) {
		this.espacamentoLinha = espacamentoLinha;
	}

	public List<PontoGpsTO> getPontos() {
		return pontos;
	}

	public void setPontos(List<PontoGpsTO> pontos) {
		this.pontos = pontos;
	}

	public String getCorAreaMapeada() {
		return corAreaMapeada;
	}

	public void setCorAreaMapeada(String corAreaMapeada) {
		this.corAreaMapeada = corAreaMapeada;
	}

	public void setPontoCentral(PontoGpsTO pontoCentral) {
		this.pontoCentral = pontoCentral;
	}

	/**
	 * The class does not declare Comparable, so this method is called only by name. It compares
	 * descriptions ignoring case and throws NullPointerException when either description is null.
	 */
	public int compareTo(ProjetoAgricolaAreaTO o) {
		return this.descricaoArea.compareToIgnoreCase(o.getDescricaoArea());
	}

	public BigDecimal getValorCustoMedioArea() {
		return valorCustoMedioArea;
	}

	public void setValorCustoMedioArea(BigDecimal valorCustoMedioArea) {
		this.valorCustoMedioArea = valorCustoMedioArea;
	}

	public ComboTO getVariedade() {
		return variedade;
	}

	public void setVariedade(ComboTO variedade) {
		this.variedade = variedade;
	}

	public ComboTO getEstagio() {
		return estagio;
	}

	public void setEstagio(ComboTO estagio) {
		this.estagio = estagio;
	}

	public ComboTO getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setNivelTecnologico(ComboTO nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public ComboTO getTipoPlantio() {
		return tipoPlantio;
	}

	public void setTipoPlantio(ComboTO tipoPlantio) {
		this.tipoPlantio = tipoPlantio;
	}

	public ComboTO getTipoIrrigacao() {
		return tipoIrrigacao;
	}

	public void setTipoIrrigacao(ComboTO tipoIrrigacao) {
		this.tipoIrrigacao = tipoIrrigacao;
	}

	public Long getIdProjetoAgricolaArea() {
		return idProjetoAgricolaArea;
	}

	public void setIdProjetoAgricolaArea(Long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;
	}

	public boolean isSemente() {
		return semente;
	}

	public void setSemente(boolean semente) {
		this.semente = semente;
	}

	public boolean isFinanciamento() {
		return financiamento;
	}

	public void setFinanciamento(boolean financiamento) {
		this.financiamento = financiamento;
	}

	public boolean isSeguroAgricola() {
		return seguroAgricola;
	}

	public void setSeguroAgricola(boolean seguroAgricola) {
		this.seguroAgricola = seguroAgricola;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(ComboTO atendimento) {
		this.atendimento = atendimento;
	}

	public boolean isClonarEstimativas() {
		return clonarEstimativas;
	}

	public void setClonarEstimativas(boolean clonarEstimativas) {
		this.clonarEstimativas = clonarEstimativas;
	}

	public boolean isClonarOperacoes() {
		return clonarOperacoes;
	}

	public void setClonarOperacoes(boolean clonarOperacoes) {
		this.clonarOperacoes = clonarOperacoes;
	}

	public boolean isClonarMapeamentos() {
		return clonarMapeamentos;
	}

	public void setClonarMapeamentos(boolean clonarMapeamentos) {
		this.clonarMapeamentos = clonarMapeamentos;
	}

	/**
	 * There is no getter. The value is read only inside parseEntity, equals and hashCode.
	 */
	public void setIdAtendimentoAtual(long idAtendimentoAtual) {
		this.idAtendimentoAtual = idAtendimentoAtual;
	}

	public void setEdicao(boolean isEdicao) {
		this.isEdicao = isEdicao;
	}

	public BigDecimal getAreaPropria() {
		return areaPropria;
	}

	public void setAreaPropria(BigDecimal areaPropria) {
		this.areaPropria = areaPropria;
	}

	public BigDecimal getAreaArrendada() {
		return areaArrendada;
	}

	public void setAreaArrendada(BigDecimal areaArrendada) {
		this.areaArrendada = areaArrendada;
	}

	
	public Date getDataAdubacao() {
		return dataAdubacao;
	}

	public void setDataAdubacao(Date dataAdubacao) {
		this.dataAdubacao = dataAdubacao;
	}

	public BigDecimal getAdubacaoBase() {
		return adubacaoBase;
	}

	public void setAdubacaoBase(BigDecimal adubacaoBase) {
		this.adubacaoBase = adubacaoBase;
	}

	public String getFormulacaoAdubacao() {
		return formulacaoAdubacao;
	}

	public void setFormulacaoAdubacao(String formulacaoAdubacao) {
		this.formulacaoAdubacao = formulacaoAdubacao;
	}

	public Date getDataCobertura() {
		return dataCobertura;
	}

	public void setDataCobertura(Date dataCobertura) {
		this.dataCobertura = dataCobertura;
	}

	public BigDecimal getCoberturaComplemento() {
		return coberturaComplemento;
	}

	public void setCoberturaComplemento(BigDecimal coberturaComplemento) {
		this.coberturaComplemento = coberturaComplemento;
	}

	public String getFormulacaoComplemento() {
		return formulacaoComplemento;
	}

	public void setFormulacaoComplemento(String formulacaoComplemento) {
		this.formulacaoComplemento = formulacaoComplemento;
	}
	
	/**
	 * Every scalar field is copied, including nulls, so a null here clears the stored value on an
	 * existing row. The related entities are set only when their combo carries a key.
	 */
	public ProjetoAgricolaArea parseEntity(Long idProjetoAgricola) throws Exception {
		ProjetoAgricolaArea entity = new ProjetoAgricolaArea();
		// On edit the fresh instance created above is thrown away and replaced by the stored row.
		// If findByPk finds nothing, the setters below fail on it.
		if(idProjetoAgricolaArea != null) {
			entity = DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea);
		} else {
			// The creation date is stamped only on new areas. Existing rows keep their original
			// date.
			entity.setData(new Date());				
		}		
		entity.setDescricao(this.descricaoArea);
		entity.setTamanhoArea(this.tamanho);		
		entity.setAreaPropria(this.areaPropria);		
		entity.setAreaArrendada(this.areaArrendada);		
		entity.setNumeroART(this.numeroArt);
		// Booleans become byte flags, 1 for true and 0 for false. parseTO reads them back by
		// testing for 1.
		entity.setIdnProducaoSemente((byte) (this.semente ? 1 : 0));
		entity.setIdnAreaFinanciada((byte) (this.financiamento ? 1 : 0));
		int idnSeguro=1;
		entity.setIdnSeguroAgricola((byte) (this.seguroAgricola ? idnSeguro : 0));
		// This byte flag is written directly, without the boolean-to-byte conversion used for the
		// flags above.
		entity.setIdnAreaArrendada(this.idnAreaArrendada);		
		entity.setDataInicioPlantio(this.inicioPlantio);
		entity.setDataFimPlantio(this.fimPlantio);
		entity.setDataInicioColheita(this.inicioColheita);
		entity.setDataFimColheita(this.fimColheita);	
		entity.setEspacamentoRua(this.espacamentoRua);
		entity.setEspacamentoLinha(this.espacamentoLinha);
		entity.setSemeadura(this.semeadura);
		entity.setStand(this.stand);
		entity.setMetroLinear(this.metroLinear);
		entity.setValorCustoMedioArea(this.valorCustoMedioArea);
		entity.setDataInicioEstagio(this.inicioEstagio);		
		entity.setNumeroPlanta(this.plantas);
		entity.setDataAdubacao(this.dataAdubacao);
		entity.setAdubacaoBase(this.adubacaoBase);
		entity.setFormulacaoAdubacao(this.formulacaoAdubacao);
		entity.setDataCobertura(this.dataCobertura);
		entity.setCoberturaComplemento(this.coberturaComplemento);
		entity.setFormulacaoComplemento(this.formulacaoComplemento);
		
		// If a combo is null or has no key, the setter is skipped. On an edited row the previously
		// stored relation then stays in place instead of being cleared.
		if(variedade != null && variedade.getId() != null) {
			entity.setVariedade(DAOFactory.getDao(Variedade.class).findByPk(variedade.getIdLong()));
		}
		if(estagio != null && estagio.getId() != null) {
			entity.setEstagio(DAOFactory.getDao(Estagio.class).findByPk(estagio.getIdLong()));
		}
		if(nivelTecnologico != null && nivelTecnologico.getId() != null) {
			entity.setNivelTecnologico(DAOFactory.getDao(NivelTecnologico.class).findByPk(nivelTecnologico.getIdLong()));
		}
		if(tipoPlantio != null && tipoPlantio.getId() != null) {
			entity.setTipoPlantio(DAOFactory.getDao(TipoPlantio.class).findByPk(tipoPlantio.getIdLong()));
		}
		if(tipoIrrigacao != null && tipoIrrigacao.getId() != null) {
			entity.setTipoIrrigacao(DAOFactory.getDao(TipoIrrigacao.class).findByPk(tipoIrrigacao.getIdLong()));
		}
		// The project comes from the method parameter. Whatever findByPk returns for that key is
		// attached, including null if the lookup yields nothing.
		entity.setProjetoAgricola(DAOFactory.getDao(ProjetoAgricola.class).findByPk(idProjetoAgricola));
		// There is no null guard here, so a missing usuario combo throws NullPointerException
		// after all the fields above are already copied.
		entity.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));		
		
		// The explicit attendance id wins. For example, with idAtendimentoAtual 0, isEdicao true
		// and a combo whose key is 42, record 42 is attached. With neither source, the entity
		// keeps whatever attendance it already had.
		if(this.idAtendimentoAtual != 0) {
			entity.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(this.idAtendimentoAtual));
		} else if(isEdicao && this.atendimento != null && this.atendimento.getIdLong() != 0) {
			entity.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(this.atendimento.getIdLong()));
		}
		// For example, "15" becomes 15 and sets an origin, while null or "" becomes 0 and leaves
		// the origin untouched.
		Long localAreaSubAreaOrigem = !StringUtil.isEmpty(idLocalAreaSubAreaOrigem) ?  Long.valueOf(idLocalAreaSubAreaOrigem) : 0l;
		if(localAreaSubAreaOrigem != 0) {
			// The origin is built as a bare entity carrying only its primary key. It is not loaded
			// through the DAO, so only the key is meaningful on it.
			LocalAreaSubArea origem = new LocalAreaSubArea();
			origem.setPK(localAreaSubAreaOrigem);
			entity.setLocalAreaSubAreaOrigem(origem);
		}
		
		return entity;
	}
	
	/**
	 * Fills this instance and returns it, so it can be chained after the constructor. A null item
	 * leaves every field as it was.
	 */
	public ProjetoAgricolaAreaTO parseTO(ProjetoAgricolaArea item) {
		if(item != null) {
			this.idProjetoAgricolaArea = item.getIdProjetoAgricolaArea();
			this.descricaoArea = item.getDescricao();
			this.tamanho = item.getTamanhoArea();
			this.areaPropria  = item.getAreaPropria();
			this.areaArrendada = item.getAreaArrendada();
			// A missing ART number becomes an empty string, so the form never shows null. The
			// equals method treats a null numeroArt on the other object the same way.
			this.numeroArt = item.getNumeroART() != null ? item.getNumeroART() : "";
			// Only a stored 1 reads as true. Zero or any other byte value reads as false.
			this.financiamento = item.getIdnAreaFinanciada() == 1;
			this.semente = item.getIdnProducaoSemente() == 1;
			this.seguroAgricola = item.getIdnSeguroAgricola() == 1;
			this.inicioPlantio = item.getDataInicioPlantio();
			this.fimPlantio = item.getDataFimPlantio();
			this.inicioColheita = item.getDataInicioColheita();
			this.fimColheita = item.getDataFimColheita();
			this.espacamentoRua = item.getEspacamentoRua();
			this.espacamentoLinha = item.getEspacamentoLinha();
			this.semeadura = item.getSemeadura();
			this.stand = item.getStand();
			this.metroLinear = item.getMetroLinear();
			this.valorCustoMedioArea = item.getValorCustoMedioArea();
			this.plantas = item.getNumeroPlanta();
			this.inicioEstagio = item.getDataInicioEstagio();
			this.dataAdubacao = item.getDataAdubacao();
			this.adubacaoBase = item.getAdubacaoBase();
			this.formulacaoAdubacao = item.getFormulacaoAdubacao();
			this.dataCobertura= item.getDataCobertura();
			this.coberturaComplemento = item.getCoberturaComplemento();
			this.formulacaoComplemento= item.getFormulacaoComplemento();
			// idLocalAreaSubAreaOrigem, idProjetoAgricola, idAtendimentoAtual, isEdicao and the
			// map points are not filled here. Callers must set them separately before calling
			// parseEntity again.
			this.idnAreaArrendada= item.getIdnAreaArrendada();
			
			// When the entity has no variety, the existing combo is kept rather than reset. The
			// same applies to each relation below, so reusing one TO for several entities can
			// carry values over.
			Variedade v = item.getVariedade();
			if (v != null)
				this.variedade = new ComboTO(v.getPK(), v.getDescricao());
				
			Estagio es = item.getEstagio();
			if (es != null)
				this.estagio = new ComboTO(es.getPK(), es.getDescricao());
			
			NivelTecnologico nt = item.getNivelTecnologico();
			if (nt != null)
				this.nivelTecnologico = new ComboTO(nt.getPK(), nt.getDescricao());

			TipoPlantio tp = item.getTipoPlantio();
			if (tp != null)
				this.tipoPlantio = new ComboTO(tp.getPK(), tp.getDescricao());

			TipoIrrigacao ti = item.getTipoIrrigacao();
			if (ti != null)
				this.tipoIrrigacao = new ComboTO(ti.getPK(), ti.getDescricao());
			
			Usuario us = item.getUsuario();
			if (us != null)
				this.usuario = new ComboTO(us.getPK(), us.getDescricao());
			
			// Only the attendance key is needed later, so the description is left empty.
			// parseEntity reads it back through getIdLong when isEdicao is set.
			Atendimento at = item.getAtendimento();
			if(at != null) {
				this.atendimento = new ComboTO(at.getPK(), "");
			}
		}
		return this;
	}

	/**
	 * Uses the usual multiply-by-31 accumulation over the fields that equals inspects. Booleans
	 * contribute 1231 or 1237, as Boolean.hashCode does, and the long id is folded into an int by
	 * XOR-ing its high and low halves.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((descricaoArea == null) ? 0 : descricaoArea.hashCode());
		result = prime * result + ((estagio == null) ? 0 : estagio.hashCode());
		result = prime * result + (financiamento ? 1231 : 1237);
		result = prime * result + (int) (idAtendimentoAtual ^ (idAtendimentoAtual >>> 32));
		result = prime * result + ((idProjetoAgricolaArea == null) ? 0 : idProjetoAgricolaArea.hashCode());
		result = prime * result + (isEdicao ? 1231 : 1237);
		result = prime * result + ((nivelTecnologico == null) ? 0 : nivelTecnologico.hashCode());
		result = prime * result + ((numeroArt == null) ? 0 : numeroArt.hashCode());
		result = prime * result + (seguroAgricola ? 1231 : 1237);
		result = prime * result + (semente ? 1231 : 1237);
		result = prime * result + ((tamanho == null) ? 0 : tamanho.hashCode());
		result = prime * result + ((variedade != null) ? variedade.hashCode() : 0);
		result = prime * result + new Byte(idnAreaArrendada).hashCode();
		
		return result;
	}

	/**
	 * A combo counts as absent when it is null or has no key. In that case the other object must
	 * hold null for that combo to be equal. A description that is empty here matches only a null
	 * description on the other side.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProjetoAgricolaAreaTO other = (ProjetoAgricolaAreaTO) obj;
		if (this.descricaoArea == null || this.descricaoArea.isEmpty()) {
			if (other.descricaoArea != null)
				return false;
		} else if (!this.descricaoArea.equals(other.descricaoArea))
			return false;
		if (this.estagio == null || this.estagio.getId() == null) {
			if (other.estagio != null)
				return false;
		} else if (!this.estagio.equals(other.estagio))
			return false;
		if (this.financiamento != other.financiamento)
			return false;
		if (this.idAtendimentoAtual != other.idAtendimentoAtual)
			return false;
		if (this.idProjetoAgricolaArea == null) {
			if (other.idProjetoAgricolaArea != null)
				return false;
		} else if (!this.idProjetoAgricolaArea.equals(other.idProjetoAgricolaArea))
			return false;
		if (this.isEdicao != other.isEdicao)
			return false;
		if (this.nivelTecnologico == null || this.nivelTecnologico.getId() == null) {
			if (other.nivelTecnologico != null)
				return false;
		} else if (!this.nivelTecnologico.equals(other.nivelTecnologico))
			return false;
		if (this.numeroArt == null) {
			if (other.numeroArt != null)
				return false;
		} else if (!this.numeroArt.equals((other.numeroArt == null) ? "" : other.numeroArt))
			return false;
		if (this.seguroAgricola != other.seguroAgricola)
			return false;
		if (this.semente != other.semente)
			return false;
		if (this.tamanho == null) {
			if (other.tamanho != null)
				return false;
		} else if (!this.tamanho.equals(other.tamanho))
			return false;
		// The arrendada flag is compared only when this object has a variety with a key. Without
		// one, two objects that differ only in that flag compare as equal.
		if (this.variedade == null || this.variedade.getId() == null) {
			if (other.variedade != null)
				return false;
		} else {
			if (!this.variedade.equals(other.variedade))
				return false;
			if (this.idnAreaArrendada  != other.idnAreaArrendada)
				return false;
		}
		
		return true;
	}

	/**
	 * Read and written only as a raw byte. parseTO copies it from the entity and parseEntity
	 * writes it back unchanged.
	 */
	public byte getIdnAreaArrendada() {
		return idnAreaArrendada;
	}

	public void setIdnAreaArrendada(byte idnAreaArrendada) {
		this.idnAreaArrendada = idnAreaArrendada;
	}

}
