/*
 * Collects the form data for creating an agricultural project and turns it into entities.
 * parseEntity builds the ProjetoAgricola and loads each referenced record by key through
 * DAOFactory. parseProjetoAgricolaUsuarioEntityList then builds the links to additional
 * professionals. It takes the project's key as a parameter, so it can only be used once that key
 * is known.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NovoProjetoAgricolaTO {
	
	private ComboTO filial;
	private ComboTO safra;
	private ComboTO cultura;
	private Date data;
	private Long idUsuario;
	private Long idLocal;
	private Long idParceiro;
	private Long idAtendimento;
	/**
	 * These are the ids of extra users to link to the project. A null or empty list yields no
	 * links.
	 */
	private List<Long> idOutrosProfissionais;

	public ComboTO getFilial() {
		return filial;
	}
	public void setFilial(ComboTO filial) {
		this.filial = filial;
	}
	public ComboTO getSafra() {
		return safra;
	}
	public void setSafra(ComboTO safra) {
		this.safra = safra;
	}
	public ComboTO getCultura() {
		return cultura;
	}
	public void setCultura(ComboTO cultura) {
		this.cultura = cultura;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public Long getIdUsuario() {
		return idUsuario;
	}
	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}
	public Long getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}
	public Long getIdParceiro() {
		return idParceiro;
	}
	public void setIdParceiro(Long idParceiro) {
		this.idParceiro = idParceiro;
	}
	public Long getIdAtendimento() {
		return idAtendimento;
	}
	public void setIdAtendimento(Long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}	
	
	public List<Long> getIdOutrosProfissionais() {
		return idOutrosProfissionais;
	}
	public void setIdOutrosProfissionais(List<Long> idOutrosProfissionais) {
		this.idOutrosProfissionais = idOutrosProfissionais;
	}
	public ProjetoAgricola parseEntity() throws Exception{
		ProjetoAgricola entity = new ProjetoAgricola();
		// The project date is the moment of the call, and the data field is not read here.
		entity.setData(new Date());
		// Filial, safra and cultura are optional: a missing combo, or one without an id, leaves
		// that reference unset.
		if(filial != null && filial.getId() != null)
            entity.setFilial((Local) DAOFactory.getDao(Local.class).findByPk(filial.getIdLong()));
		
		if(safra != null && safra.getId() != null)
            entity.setSafra((Safra) DAOFactory.getDao(Safra.class).findByPk(safra.getIdLong()));
		
		if(cultura != null && cultura.getId() != null)
            entity.setCultura((Cultura) DAOFactory.getDao(Cultura.class).findByPk(cultura.getIdLong()));
		
		// Usuario, local, parceiro and atendimento are looked up unconditionally, with the raw ids
		// passed straight to findByPk.
		entity.setUsuario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario));
		entity.setLocal((Local) DAOFactory.getDao(Local.class).findByPk(idLocal));
		entity.setParceiro((Parceiro)DAOFactory.getDao(Parceiro.class).findByPk(idParceiro));
		entity.setAtendimento((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento));
		
		
		return entity;
	}
	
	/**
	 * Builds unsaved link entities that refer to the project and to each user only by key. It uses
	 * instances with just the PK set and makes no DAO lookup. All links share one ProjetoAgricola
	 * instance.
	 */
	public List<ProjetoAgricolaUsuario> parseProjetoAgricolaUsuarioEntityList(final long idProjetoAgricola){
		List<ProjetoAgricolaUsuario> retorno;
		if(ModelUtil.listIsEmpty(idOutrosProfissionais)){
			retorno = new ArrayList<>();
		}
		else{
			ProjetoAgricola pa = new ProjetoAgricola();
			pa.setPK(idProjetoAgricola);
			// The list is sized to the id count. Duplicate ids produce duplicate links, for
			// example [4, 4] gives two links for user 4. A null element throws
			// NullPointerException when it is unboxed.
			retorno = new ArrayList<>(idOutrosProfissionais.size());
			for (Long l : idOutrosProfissionais) {
				long idUsuario = l.longValue();
				Usuario usuario = new Usuario();
				usuario.setPK(idUsuario);
				ProjetoAgricolaUsuario projAgrUsu = new ProjetoAgricolaUsuario();
				projAgrUsu.setProjetoAgricola(pa);
				projAgrUsu.setUsuario(usuario);
				retorno.add(projAgrUsu);
			}
		}
		return retorno;
	}
}
