/*
 * Carries one lease of an agricultural project area between the screen and persistence, converting
 * in both directions. parseEntity builds a new ProjetoAgrAreaLocacao from the held fields and
 * loads the referenced Usuario, ProjetoAgricolaArea, Atendimento and TipoLocacao by key through
 * DAOFactory. parseTO fills this object from a loaded entity and returns the object itself, so it
 * can be chained after the constructor. The combo fields hold id/label pairs. The payment type
 * travels as a short code, which parseTO turns back into a localized label.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocatarioTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocacaoTO {

	private Long idLocacao;
	private Date dataLocacao;
	private String observacao;
	private BigDecimal valorArrendamento;
	private ComboTO usuario;
	private ComboTO tipoLocacao;
	/**
	 * This is a primitive, so zero rather than null means there is no current service record. When
	 * it is non-zero, parseEntity prefers it over the atendimento combo.
	 */
	private long idAtendimentoAtual;
	private long idArea;
	private ComboTO tipoPagamento;
	/**
	 * Only parseEntity reads this flag, where it permits the atendimento combo as the fallback
	 * source of the service record.
	 */
	private boolean isEdicao;
	private ComboTO atendimento;
	/**
	 * parseTO sets this to a one-element set holding the lease's area key. parseEntity does not
	 * read it and takes the area key as a parameter instead.
	 */
	private Set<Long> areas;
	/**
	 * Only parseTO sets this, from the area's description, and parseEntity never reads it.
	 */
	private String descTalhao;
	private List<ProjetoAgricolaLocatarioTO> locatarios;

	public Long getIdLocacao() {
		return idLocacao;
	}
	public void setIdLocacao(Long idLocacao) {
		this.idLocacao = idLocacao;
	}
	public Date getDataLocacao() {
		return dataLocacao;
	}
	public void setDataLocacao(Date dataLocacao) {
		this.dataLocacao = dataLocacao;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public BigDecimal getValorArrendamento() {
		return valorArrendamento;
	}
	public void setValorArrendamento(BigDecimal valorArrendamento) {
		this.valorArrendamento = valorArrendamento;
	}
	public ComboTO getUsuario() {
		return usuario;
	}
	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}
	public ComboTO getTipoLocacao() {
		return tipoLocacao;
	}
	public void setTipoLocacao(ComboTO tipoLocacao) {
		this.tipoLocacao = tipoLocacao;
	}
	public long getIdAtendimentoAtual() {
		return idAtendimentoAtual;
	}
	public void setIdAtendimentoAtual(long IdAtendimentoAtual) {
		this.idAtendimentoAtual = IdAtendimentoAtual;
	}
	public long getIdArea() {
		return idArea;
	}
	public void setIdArea(long idArea) {
		this.idArea = idArea;
	}
	public ComboTO getTipoPagamento() {
		return tipoPagamento;
	}
	public void setTipoPagamento(ComboTO tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}
	public boolean isEdicao() {
		return isEdicao;
	}
	public void setEdicao(boolean isEdicao) {
		this.isEdicao = isEdicao;
	}
	public ComboTO getAtendimento() {
		return atendimento;
	}
	public void setAtendimento(ComboTO atendimento) {
		this.atendimento = atendimento;
	}
	public Set<Long> getAreas() {
		return areas;
	}
	public void setAreas(Set<Long> areas) {
		this.areas = areas;
	}	
	
	public String getDescTalhao() {
		return descTalhao;
	}
	public void setDescTalhao(String descTalhao) {
		this.descTalhao = descTalhao;
	}
	public List<ProjetoAgricolaLocatarioTO> getLocatarios() {
		return locatarios;
	}
	public void setLocatarios(List<ProjetoAgricolaLocatarioTO> locatarios) {
		this.locatarios = locatarios;
	}
	/**
	 * Each call builds a fresh entity and does not update a loaded one, and the caller supplies
	 * the area key. The key is copied only when idLocacao is non-null. usuario is dereferenced
	 * without a check, so it must be set before calling.
	 */
	public ProjetoAgrAreaLocacao parseEntity(final Long idProjetoAgricolaArea) throws Exception {
		final ProjetoAgrAreaLocacao entity = new ProjetoAgrAreaLocacao();
		if (idLocacao != null) {			
			entity.setIdProjetoAgrAreaLocacao(idLocacao);	
		}
		entity.setUsuario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));
		entity.setData(dataLocacao);
		entity.setObservacao(observacao);
		entity.setValorArrendamentoArea(valorArrendamento);
		entity.setProjetoAgrAreaLocatarioList(locatarios);
		entity.setProjetoAgricolaArea((ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea));
		entity.setUsuario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));
		// The service record comes first from idAtendimentoAtual when it is non-zero. Otherwise,
		// and only in edit mode, it comes from the atendimento combo id when that is present and
		// non-zero. In any other case none is set. Example: idAtendimentoAtual 0, isEdicao true
		// and combo id 15 load record 15, while isEdicao false with the same values sets nothing.
		if (idAtendimentoAtual != 0)
            entity.setAtendimento((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimentoAtual));
        else if(isEdicao && atendimento != null && atendimento.getIdLong() != 0)
            entity.setAtendimento((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(atendimento.getIdLong()));
        // The payment code is stored as the combo's raw id string, and parseTO maps that same code
        // back to a label.
        if (tipoPagamento != null && tipoPagamento.getId() != null)
            entity.setSglTipoAcordoPagamento(getTipoPagamento().getId());
        // A null combo, or one without an id, leaves the entity's tipoLocacao unset. Otherwise the
        // type is loaded by its key.
        if (tipoLocacao != null && tipoLocacao.getId() != null) {
        	TipoLocacao tl = (TipoLocacao) DAOFactory.getDao(TipoLocacao.class).findByPk(tipoLocacao.getIdLong());
        	entity.setTipoLocacao(tl);
        }
		return entity;
	}
	
	/**
	 * This overwrites this object's fields and returns this. A null entity leaves everything as it
	 * was. A field whose source value is null keeps its previous value, so reusing one instance
	 * across several entities can carry values over from an earlier one.
	 */
	public LocacaoTO parseTO(final ProjetoAgrAreaLocacao locacao) {
		if (locacao != null) { 
			idLocacao = locacao.getIdProjetoAgrAreaLocacao();
			dataLocacao = locacao.getData();
			observacao = locacao.getObservacao();
			valorArrendamento = locacao.getValorArrendamentoArea();
			descTalhao = locacao.getProjetoAgricolaArea().getDescricao();
			Usuario u = locacao.getUsuario();
			if(u != null)
                usuario = new ComboTO(u.getPK(), u.getNome());
			Atendimento at = locacao.getAtendimento();
            if (at != null)
                atendimento = new ComboTO(at.getPK(), "");
            // areas ends up as a single-element set, for example {42} for the area with key 42.
            ProjetoAgricolaArea paa = locacao.getProjetoAgricolaArea();
            if (paa != null) {
                Set<Long> a = new HashSet<Long>(0);
                a.add(paa.getPK());
                areas = a;
            }
            TipoLocacao tl = locacao.getTipoLocacao();
            if (tl != null) {
            	tipoLocacao = new ComboTO(tl.getPK(), tl.getDescricao());
            }
            // The two-letter code is mapped to a message-bundle label. A null or empty code, or
            // any code other than TC, TP, TQ or TV, leaves tipoPagamento unchanged.
            String sglTipoPagamento = locacao.getSglTipoAcordoPagamento();
			if (sglTipoPagamento != null && !sglTipoPagamento.isEmpty()) {
				if(sglTipoPagamento.equals("TC"))
					tipoPagamento = new ComboTO(sglTipoPagamento, AppMessages.get("standard.agricola.comodato"));
				else if(sglTipoPagamento.equals("TP"))
						tipoPagamento = new ComboTO(sglTipoPagamento, AppMessages.get("standard.agricola.percentualporarea"));
				else if(sglTipoPagamento.equals("TQ"))
					tipoPagamento = new ComboTO(sglTipoPagamento, AppMessages.get("standard.agricola.quantidadeporarea"));
				else if(sglTipoPagamento.equals("TV"))
					tipoPagamento = new ComboTO(sglTipoPagamento, AppMessages.get("standard.agricola.valorporarea"));
			}
			List<ProjetoAgrAreaLocatario> locatarioList = locacao.getProjetoAgrAreaLocatarioList();
			// The list is replaced with a new empty one before it is filled. The result therefore
			// holds only this entity's tenants, each converted by
			// ProjetoAgricolaLocatarioTO.parseTO, in source order.
			setLocatarios(new ArrayList<ProjetoAgricolaLocatarioTO>());
	        if(ModelUtil.listNotEmpty(locatarioList)) {			        
	          	  for(ProjetoAgrAreaLocatario locatario : locatarioList) {
	        	  ProjetoAgricolaLocatarioTO to = new ProjetoAgricolaLocatarioTO().parseTO(locatario);
	        	  getLocatarios().add(to);
			    	 }				        	  
			}
		}
        return this;
	}	
}
