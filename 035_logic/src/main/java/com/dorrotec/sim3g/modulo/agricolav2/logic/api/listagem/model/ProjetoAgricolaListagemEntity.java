/*
 * Wraps a ProjetoAgricolaArea record as a listing model: getters flatten the area and its parent
 * ProjetoAgricola into plain values and ComboTO id/description pairs, and setters take such pairs
 * back and resolve them to entities through DAOs from DAOFactory. The class keeps no fields of its
 * own; every read and write goes to the dbEntity inherited from AEntity. When no parent project is
 * attached, the safra, filial, cultura, parceiro and local setters create one through
 * getSafeProjetoAgricola with a generated id, so later setters fill that same unsaved project.
 * saveProjetoAgricola then persists it if its key is not yet stored, or swaps in the stored copy.
 * Project-level setters only fill empty slots, so a value already present wins over a later call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaListagemEntity extends AEntity<ProjetoAgricolaArea> {

	public ProjetoAgricolaListagemEntity(ProjetoAgricolaArea dbEntity) {
		super(dbEntity);
	}

	/**
	 * Starts from an empty ProjetoAgricolaArea so setters can fill it field by field.
	 */
	public ProjetoAgricolaListagemEntity() {
		super(new ProjetoAgricolaArea());
	}

	public long getIdProjetoAgricolaArea() {
		return dbEntity.getIdProjetoAgricolaArea();
	}

    public String getDescricao() {
        return dbEntity.getDescricao();
    }

    public BigDecimal getTamanhoArea() {
        return dbEntity.getTamanhoArea();
    }

    public BigDecimal getAreaPropria() {
        return dbEntity.getAreaPropria();
    }

    public BigDecimal getAreaArrendada() {
        return dbEntity.getAreaArrendada();
    }

    public BigDecimal getValorCustoMedioArea() {
        return dbEntity.getValorCustoMedioArea();
    }

    /**
     * Returns null rather than failing when the area has no parent project yet.
     */
    public Long getIdProjetoAgricola() {
        return dbEntity.getProjetoAgricola() != null ? dbEntity.getProjetoAgricola().getIdProjetoAgricola() : null;
    }

    /**
     * Built from the area's own key and description, the same pair that setProjetoAgricolaArea
     * writes back.
     */
    public ComboTO getProjetoAgricolaArea() {
        return new ComboTO(dbEntity.getPK(), dbEntity.getDescricao());
    }
    
    public ComboTO getNivelTecnologico() {
        NivelTecnologico nivelTecnologico = dbEntity.getNivelTecnologico();
        return nivelTecnologico != null ? new ComboTO(nivelTecnologico.getPK(), nivelTecnologico.getDescricao()) : null;
    }
    
    public ComboTO getEstagio() {
        Estagio estagio = dbEntity.getEstagio(); 
        return estagio != null ? new ComboTO(estagio.getPK(), estagio.getDescricao()) : null;
    }
    
    public List<ProjetoAgrAreaProducao> getProjetoAgrAreaProducao() {
        return dbEntity.getProjetoAgrAreaProducaoList();
    }
    
    public ComboTO getUsuario() {
    	Usuario usuario = dbEntity.getUsuario();
    	return usuario != null ? new ComboTO(usuario.getPK(), usuario.getNome()) : null;
    }
    
    /**
     * This and the filial, cultura, parceiro and local getters return null when no parent project
     * is attached, and otherwise read the related entity from that project.
     */
    public ComboTO getSafra() {
    	ComboTO to;
    	if (dbEntity.getProjetoAgricola() != null) {
    		Safra safra = dbEntity.getProjetoAgricola().getSafra();
    		to = new ComboTO(safra.getPK(), safra.getDescricao());
    	} else {
    		to = null;
    	}
    	return to;
    }
    
    public ComboTO getFilial() {
    	ComboTO to;
    	if (dbEntity.getProjetoAgricola() != null) {
    		Local filial = dbEntity.getProjetoAgricola().getFilial();
    		to = new ComboTO(filial.getPK(), filial.getDescricao());
    	} else {
    		to = null;
    	}
    	return to;
    }
    
	public Date getData() {
		return dbEntity.getData();
		
	}
	
    public ComboTO getCultura() {
    	ComboTO to;
    	if (dbEntity.getProjetoAgricola() != null) {
    		Cultura cultura = dbEntity.getProjetoAgricola().getCultura();
    		to = new ComboTO(cultura.getPK(), cultura.getDescricao());
    	} else {
    		to = null;
    	}
    	return to;
    }

    public ComboTO getParceiro() {
    	ComboTO to;
    	if (dbEntity.getProjetoAgricola() != null) {
    		Parceiro parceiro = dbEntity.getProjetoAgricola().getParceiro();
    		to = new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro());
    	} else {
    		to = null;
    	}
    	return to;
    }
    
    public ComboTO getLocal() {
    	ComboTO to;
    	if (dbEntity.getProjetoAgricola() != null) {
    		Local local = dbEntity.getProjetoAgricola().getLocal();
    		to = new ComboTO(local.getPK(), local.getDescricao());
    	} else {
    		to = null;
    	}
    	return to;
    }
    
    /**
     * Unlike the other combo getters, a missing variedade yields an empty ComboTO instead of null.
     */
    public ComboTO getVariedade() {
    	ComboTO to;
    	if (dbEntity.getVariedade() != null) {
    		Variedade variedade = dbEntity.getVariedade();
    		to = new ComboTO(variedade.getPK(), variedade.getDescricao());
    	} else {
    		to = new ComboTO();
    	}
    	return to;
    }
    
    
	public void setIdProjetoAgricolaArea(long idProjetoAgricolaArea) {
		dbEntity.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
	}	
	
    public void setDescricao(String descricao) {
        dbEntity.setDescricao(descricao);
    }
    
    public void setIdnAreaArrendada(byte idnAreaArrendada) {
    	dbEntity.setIdnAreaArrendada(idnAreaArrendada);
	}
	
	public byte getIdnAreaArrendada() {
		return dbEntity.getIdnAreaArrendada();
	}
	
    public void setTamanhoArea(BigDecimal tamanhoArea) {
        dbEntity.setTamanhoArea(tamanhoArea);
    }

    public void setAreaPropria(BigDecimal areaPropria) {
		dbEntity.setAreaPropria(areaPropria);
	}
	
	public void setAreaArrendada(BigDecimal areaArrendada) {
		dbEntity.setAreaArrendada(areaArrendada);
	}
	
	public void setValorCustoMedioArea(BigDecimal investimento) {
		dbEntity.setValorCustoMedioArea(investimento);
	}
	
    /**
     * Acts only when no project is attached and an id is given, so an already attached project is
     * never replaced. If the id is not found, a new project carrying that key and the current date
     * is attached instead, for saveProjetoAgricola to persist later.
     */
    public void setIdProjetoAgricola(Long idProjetoAgricola) throws DAOException {
        if (dbEntity.getProjetoAgricola() == null && idProjetoAgricola != null) {
            IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
            ProjetoAgricola projetoAgricola = (ProjetoAgricola) dao.findByPk(idProjetoAgricola);
            if (projetoAgricola == null) {
                projetoAgricola = new ProjetoAgricola();
                projetoAgricola.setPK(idProjetoAgricola);
                projetoAgricola.setData(DateUtil.newDate());
            }
            dbEntity.setProjetoAgricola(projetoAgricola);
        }
    }
	
    /**
     * A null pair is ignored; otherwise the area takes both the key and the description from it.
     */
    public void setProjetoAgricolaArea(ComboTO projetoAgricolaArea) {
        if (projetoAgricolaArea != null) {
            dbEntity.setPK(projetoAgricolaArea.getIdLong());
            dbEntity.setDescricao(projetoAgricolaArea.getDescricao());
        }
    }
    
    /**
     * An empty list leaves the current production list in place instead of clearing it.
     */
    public void setProjetoAgrAreaProducao(List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList) {
        if (projetoAgrAreaProducaoList.size() > 0) {
    	    dbEntity.setProjetoAgrAreaProducaoList(projetoAgrAreaProducaoList);
        }
    }
    
    /**
     * A null pair clears the level; otherwise the level is loaded by the pair's id and replaces
     * any current value.
     */
    public void setNivelTecnologico(ComboTO nivelTecnologico) throws WSException {
        if (nivelTecnologico != null) {
            INivelTecnologicoDAO dao = (INivelTecnologicoDAO) DAOFactory.getDao(NivelTecnologico.class);
        	NivelTecnologico nivel = (NivelTecnologico) dao.findByPk(nivelTecnologico.getIdLong());
        	dbEntity.setNivelTecnologico(nivel);
        } else {
            dbEntity.setNivelTecnologico(null);
        }
    }
    
    /**
     * Same pattern as setNivelTecnologico: null clears, otherwise the stage is loaded by id.
     */
    public void setEstagio(ComboTO estagio) throws WSException {
        if (estagio != null) {
            IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
        	Estagio estag = (Estagio) dao.findByPk(estagio.getIdLong());
            dbEntity.setEstagio(estag);
        } else {
            dbEntity.setEstagio(null);
        }
    }
    
    public void setData(Date data) {
        dbEntity.setData(data);
    }
    
    /**
     * The safra is looked up only while the project has none. Example: if the project already
     * holds safra 5, a call with id 7 keeps 5 and makes no DAO call.
     */
    public void setSafra(ComboTO safra) throws WSException {
        ProjetoAgricola projetoAgricola = getSafeProjetoAgricola();
        if(projetoAgricola.getSafra() == null) {
            ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
            projetoAgricola.setSafra((Safra) dao.findByPk(safra.getIdLong()));
        }
    }
    
    /**
     * Always replaces the current variedade with the one loaded by the pair's id, with no
     * empty-slot check.
     */
    public void setVariedade(ComboTO variedade) throws WSException {
        IVariedadeDAO dao = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
        dbEntity.setVariedade((Variedade) dao.findByPk(variedade.getIdLong()));
    }
    
    /**
     * Like setSafra, the filial is loaded and set only when the project has none yet.
     */
    public void setFilial(ComboTO filial) throws WSException {
        ProjetoAgricola projetoAgricola = getSafeProjetoAgricola();
        if(projetoAgricola.getFilial() == null) {
            ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
            Local l = (Local) dao.findByPk(filial.getIdLong());
            projetoAgricola.setFilial(l);
        }
    }
    
    public void setCultura(ComboTO cultura) throws WSException {
        ProjetoAgricola projetoAgricola = getSafeProjetoAgricola();
        if(projetoAgricola.getCultura() == null) {
            ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
            Cultura c = (Cultura) dao.findByPk(cultura.getIdLong());
            projetoAgricola.setCultura(c);
        }
    }
    
    /**
     * Unlike safra or filial, the partner is not loaded; a new Parceiro carrying only the key is
     * attached as a reference.
     */
    public void setParceiro(ComboTO parceiro) throws WSException {
        ProjetoAgricola projetoAgricola = getSafeProjetoAgricola();
        if(projetoAgricola.getParceiro() == null) {
            Parceiro p = new Parceiro();
            p.setPK(parceiro.getIdLong());
            projetoAgricola.setParceiro(p);
        }
    }

    /**
     * Attaches a Local carrying only the key, with no DAO lookup. The check reads dbEntity's
     * project, which after getSafeProjetoAgricola is the same instance held in projetoAgricola.
     */
    public void setLocal(ComboTO local) throws WSException {
        ProjetoAgricola projetoAgricola = getSafeProjetoAgricola();
        if(dbEntity.getProjetoAgricola().getLocal() == null) {
            Local l = new Local();
            l.setPK(local.getIdLong());
            projetoAgricola.setLocal(l);
        }
    }

    /**
     * Returns the attached project or creates one with a key from ModelUtil.generateId. Attaching
     * it to dbEntity right away makes later setters reuse the same instance instead of each
     * creating its own.
     */
    private ProjetoAgricola getSafeProjetoAgricola() throws WSException {
        ProjetoAgricola projetoAgricola;
        if (dbEntity.getProjetoAgricola() != null) {
            projetoAgricola = dbEntity.getProjetoAgricola();
        } else {
            projetoAgricola = new ProjetoAgricola();
            projetoAgricola.setPK( ModelUtil.generateId(ProjetoAgricola.class) );
            dbEntity.setProjetoAgricola(projetoAgricola);
        }
        return projetoAgricola;
    }

    /**
     * Loads the user once and stamps it on the area and on the project, each only where no user is
     * set yet. It never creates a project, so the project is stamped only if a project setter ran
     * earlier.
     */
    public void setUsuarioLogado(Long idUsuario) throws DAOException{
    	if(idUsuario != null) {
            IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        	Usuario user = (Usuario)dao.findByPk(idUsuario);

        	if(dbEntity.getUsuario() == null) {
            	dbEntity.setUsuario(user);
        	}
        	if(dbEntity.getProjetoAgricola() != null && dbEntity.getProjetoAgricola().getUsuario() == null) {
        		dbEntity.getProjetoAgricola().setUsuario(user);
        	}
    	}
    }

    /**
     * Needs a project already attached to the area. If its key is not found, the project gets the
     * current date and is persisted as is. If found, the stored instance replaces the in-memory
     * one, so values set on the in-memory project, such as a safra or partner, are dropped from
     * the area.
     */
    public void saveProjetoAgricola() throws DAOException, ValidationException {
        ProjetoAgricola projetoAgricola = dbEntity.getProjetoAgricola();
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        ProjetoAgricola pa = (ProjetoAgricola) dao.findByPk(projetoAgricola.getPK());

        if(pa == null) {
            // set data
            projetoAgricola.setData(DateUtil.newDate());
            // persist
            dao.persist(projetoAgricola);
        } else {
            dbEntity.setProjetoAgricola(pa);
        }


    }
    
    public void setDataInicioPlantio(Date dataInicioPlantio) {
    	dbEntity.setDataInicioPlantio(dataInicioPlantio);
    }
    
    public Date getDataInicioPlantio() {
    	return dbEntity.getDataInicioPlantio(); 
    }
    
	
}
