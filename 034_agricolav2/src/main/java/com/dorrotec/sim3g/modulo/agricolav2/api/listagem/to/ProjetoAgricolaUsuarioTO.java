/*
 * Moves the link between an agricultural project and a user between entity form and transfer form,
 * holding only three ids. The constructor that takes an entity reads the ids out of it. toEntity
 * writes the non-null ids back into a given entity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;

public class ProjetoAgricolaUsuarioTO {

    private Long id;
    private Long idProjetoAgrocola;
    private Long idUsuario;

    public ProjetoAgricolaUsuarioTO()  {}
    
    /**
     * The entity, its project and its user must all be non-null, because getPK is called on each
     * of them.
     */
    public ProjetoAgricolaUsuarioTO(ProjetoAgricolaUsuario ent) {
        this.id = ent.getPK();
        this.idProjetoAgrocola = ent.getProjetoAgricola().getPK();
        this.idUsuario = ent.getUsuario().getPK();
    }
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdProjetoAgrocola() {
        return idProjetoAgrocola;
    }

    public void setIdProjetoAgrocola(Long idProjetoAgrocola) {
        this.idProjetoAgrocola = idProjetoAgrocola;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * The argument must be a ProjetoAgricolaUsuario, or the cast throws ClassCastException. The
     * same object is filled in and returned.
     */
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        ProjetoAgricolaUsuario ent = (ProjetoAgricolaUsuario) entity;
        if (this.id != null) {
            ent.setPK(this.getId());
        }
        
        // Each link is a new object holding only a key. A null id leaves the link already in the
        // entity unchanged.
        if ( idUsuario != null ) {
            Usuario u = new Usuario();
            u.setPK(this.idUsuario);
            ent.setUsuario(u);
        }

        if ( idProjetoAgrocola != null ) {
            ProjetoAgricola d = new ProjetoAgricola();
            d.setPK(this.idProjetoAgrocola);
            ent.setProjetoAgricola(d);        
        }
        

        return ent;
    }

}
