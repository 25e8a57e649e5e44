/*
 * Holds one grid row of a production estimate and turns it into a ProjetoAgrAreaProducao entity.
 * The date, productivity, production and observation values are copied as they are. Each ComboTO
 * reference is turned into a stored entity by looking up its id through the DAO that DAOFactory
 * returns for that entity class. The no-argument toEntity starts from a fresh entity, and the
 * overload fills the one it is given. tamanhoArea is kept only on the row and is not written to
 * the entity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgricolaEstimativaTO extends ASlickGridKey {
	
	private ComboTO projetoAgricolaArea;
	private Date data; 
	private ComboTO tipoProducaoAgricola;
	private BigDecimal produtividade;
	private BigDecimal producao;
	private ComboTO estagio;
	private String observacao;
	private ComboTO usuario;
	private BigDecimal tamanhoArea;
	
	public ComboTO getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}
	public void setProjetoAgricolaArea(ComboTO projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public ComboTO getTipoProducaoAgricola() {
		return tipoProducaoAgricola;
	}
	public void setTipoProducaoAgricola(ComboTO tipoProducaoAgricola) {
		this.tipoProducaoAgricola = tipoProducaoAgricola;
	}
	public BigDecimal getProdutividade() {
		return produtividade;
	}
	public void setProdutividade(BigDecimal produtividade) {
		this.produtividade = produtividade;
	}
	public BigDecimal getProducao() {
		return producao;
	}
	public void setProducao(BigDecimal producao) {
		this.producao = producao;
	}
	public ComboTO getEstagio() {
		return estagio;
	}
	public void setEstagio(ComboTO estagio) {
		this.estagio = estagio;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public ComboTO getUsuario() {
		return usuario;
	}
	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}
	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	@Override
	public ProjetoAgrAreaProducao toEntity() {
		// Passes a new, empty entity to the overload, so every value on the result comes from this
		// row.
		return this.toEntity(new ProjetoAgrAreaProducao());
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ProjetoAgrAreaProducao toEntity(IPrimaryKey entity) {
		
		// Any IPrimaryKey that is not a ProjetoAgrAreaProducao fails here with ClassCastException.
		ProjetoAgrAreaProducao p = (ProjetoAgrAreaProducao) entity;
		
		// These fields are copied without checks, so a null on the row overwrites what the given
		// entity held.
		p.setData(this.data);
		p.setProdutividade(this.produtividade);
		p.setProducao(this.producao);
		p.setObservacao(this.observacao);
		
		
		try {

			// A reference is looked up only when both the combo and its id are non-null; otherwise
			// the entity keeps its current reference.
			if (this.projetoAgricolaArea != null && this.projetoAgricolaArea.getId() != null) {
				IProjetoAgricolaAreaDAO proAgrAr = (IProjetoAgricolaAreaDAO)DAOFactory.getDao(ProjetoAgricolaArea.class);
				p.setProjetoAgricolaArea((ProjetoAgricolaArea) proAgrAr.findByPk(this.projetoAgricolaArea.getIdLong()));
			}

			if (this.usuario != null && this.usuario.getId() != null) {
				IUsuarioDAO usu = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
				p.setUsuario((Usuario) usu.findByPk(this.usuario.getIdLong()));
			}

			if (this.tipoProducaoAgricola != null && this.tipoProducaoAgricola.getId() != null) {
				ITipoProducaoAgricolaDAO tipProd = (ITipoProducaoAgricolaDAO)DAOFactory.getDao(TipoProducaoAgricola.class);
				p.setTipoProducaoAgricola((TipoProducaoAgricola) tipProd.findByPk(this.tipoProducaoAgricola.getIdLong()));
			}

			if (this.estagio != null && this.estagio.getId() != null) {
				IEstagioDAO est = (IEstagioDAO)DAOFactory.getDao(Estagio.class);
				p.setEstagio((Estagio) est.findByPk(this.estagio.getIdLong()));
			}
		
		} catch (DAOException e) {
			// A failed lookup is only printed, so the lookups after it are skipped and a partly
			// filled entity is still returned.
			e.printStackTrace();
		}
		
		// The primary key comes from this row's grid id and is set even when a lookup failed.
		p.setPK(this.getId());
		
		return p;
	}
	
}
