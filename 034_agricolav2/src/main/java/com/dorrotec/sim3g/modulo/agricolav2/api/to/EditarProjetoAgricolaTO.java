/*
 * Holds the edited values of a ProjetoAgricola and turns them into entities. fillEntity copies the
 * filial, safra and cultura choices onto a given entity, loading each one by primary key through
 * DAOFactory. parseProjetoAgricolaUsuarioEntityList turns the list of other-professional ids into
 * ProjetoAgricolaUsuario link objects. The caller supplies the project key separately, so that
 * method works for a project whose key is only known after saving.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditarProjetoAgricolaTO {

    /**
     * The methods below take the project key as a parameter rather than reading this field.
     */
    private Long idProjetoAgricola;
    private ComboTO filial;
    private ComboTO safra;
    private ComboTO cultura;
    private Date data;
    private Long idParceiro;
    private Long idLocal;
    private List<Long> idOutrosProfissionais;

    /**
     * @return the filial
     */
    public ComboTO getFilial() {
        return filial;
    }

    /**
     * @param filial the filial to set
     */
    public void setFilial(ComboTO filial) {
        this.filial = filial;
    }

    /**
     * @return the safra
     */
    public ComboTO getSafra() {
        return safra;
    }

    /**
     * @param safra the safra to set
     */
    public void setSafra(ComboTO safra) {
        this.safra = safra;
    }

    /**
     * @return the cultura
     */
    public ComboTO getCultura() {
        return cultura;
    }

    /**
     * @param cultura the cultura to set
     */
    public void setCultura(ComboTO cultura) {
        this.cultura = cultura;
    }

    /**
     * @return the data
     */
    public Date getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(Date data) {
        this.data = data;
    }

    /**
     * @return the idProjetoAgricola
     */
    public Long getIdProjetoAgricola() {
        return idProjetoAgricola;
    }

    /**
     * @param idProjetoAgricola the idProjetoAgricola to set
     */
    public void setIdProjetoAgricola(Long idProjetoAgricola) {
        this.idProjetoAgricola = idProjetoAgricola;
    }

    public Long getIdParceiro() {
        return idParceiro;
    }

    public void setIdParceiro(Long idParceiro) {
        this.idParceiro = idParceiro;
    }

    public Long getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(Long idLocal) {
        this.idLocal = idLocal;
    }

    public List<Long> getIdOutrosProfissionais() {
        return idOutrosProfissionais;
    }

    public void setIdOutrosProfissionais(List<Long> idOutrosProfissionais) {
        this.idOutrosProfissionais = idOutrosProfissionais;
    }

    /**
     * Updates the given entity in place and returns that same instance. Each combo is applied only
     * when both the combo and its id are non-null, so a missing choice leaves the entity's current
     * value unchanged rather than clearing it.
     */
    public ProjetoAgricola fillEntity(ProjetoAgricola entity) throws Exception {

        // The entity date is always set to the current time here, whatever the data field holds.
        entity.setData(new Date());
        if (this.filial != null && this.filial.getId() != null) {
            // This is a database lookup through the DAO, so each present combo costs one findByPk
            // call, and DAO exceptions propagate out of the method.
            Local l = (Local) DAOFactory.getDao(Local.class).findByPk(this.filial.getIdLong());
            entity.setFilial(l);
        }
        if (this.safra != null && this.safra.getId() != null) {
            entity.setSafra((Safra) DAOFactory.getDao(Safra.class).findByPk(this.safra.getIdLong()));
        }
        if (this.cultura != null && this.cultura.getId() != null) {
            Cultura c = (Cultura) DAOFactory.getDao(Cultura.class).findByPk(this.cultura.getIdLong());
            entity.setCultura(c);
        }
        return entity;

    }

    /**
     * Never returns null. A null or empty id list gives a new empty ArrayList. Otherwise it
     * returns one link per id, in list order. The links are not loaded or saved here; they only
     * carry primary keys.
     */
    public List<ProjetoAgricolaUsuario> parseProjetoAgricolaUsuarioEntityList(long idProjetoAgricola) {

        List<ProjetoAgricolaUsuario> retorno;
        if (ModelUtil.listIsEmpty(this.idOutrosProfissionais)) {
            retorno = new ArrayList<>();
        } else {
            // A single key-only project stub is shared by every link built in the loop.
            ProjetoAgricola pa = new ProjetoAgricola();
            pa.setPK(idProjetoAgricola);

            // The list is presized to the number of ids, since exactly one link is added per id.
            retorno = new ArrayList<>(this.idOutrosProfissionais.size());

            // Each Long is unboxed to long, so a null element throws NullPointerException.
            // Duplicate ids produce duplicate links; for example, ids [5, 5, 9] with project 3
            // give three links: user 5 twice and user 9 once, all pointing at project 3.
            for (long idUsuario : this.idOutrosProfissionais) {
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
