/*
 * Links a contact to an opportunity for grid display, and converts itself into an
 * OportunidadeContato entity whose related objects are new instances holding only keys.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class OportunidadeContatoTO extends ASlickGridKey {

    /**
     * The link row's own key. toEntity uses this value, not the id inherited from ASlickGridKey.
     */
    private Long idOportunidadeContato;

    private Long idOportunidade;

    private ComboTO contato;

    public Long getIdOportunidadeContato() {
        return idOportunidadeContato;
    }

    public void setIdOportunidadeContato(Long idOportunidadeContato) {
        this.idOportunidadeContato = idOportunidadeContato;
    }

    public Long getIdOportunidade() {
        return idOportunidade;
    }

    public void setIdOportunidade(Long idOportunidade) {
        this.idOportunidade = idOportunidade;
    }

    public ComboTO getContato() {
        return contato;
    }

    public void setContato(ComboTO contato) {
        this.contato = contato;
    }

    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new OportunidadeContato());
    }

    /**
     * Casts the argument to OportunidadeContato, so any other type throws ClassCastException. Each
     * part is set only when it is non-null, so on an existing entity a null field leaves the
     * entity's value as it was.
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        final OportunidadeContato oportunidadeContato = (OportunidadeContato) entity;

        if (this.idOportunidadeContato != null) {
            oportunidadeContato.setPK(this.idOportunidadeContato);
        }

        if (this.getContato() != null) {
            // A new ContatoPessoa that holds only the key taken from contato.getIdLong(); no other
            // contact data is set.
            final ContatoPessoa contatoPessoa = new ContatoPessoa();
            contatoPessoa.setPK(this.getContato().getIdLong());
            oportunidadeContato.setContatoPessoa(contatoPessoa);
        }

        if (this.getIdOportunidade() != null) {
            // The same pattern for Oportunidade: a new instance with nothing set but its key.
            final Oportunidade oportunidade = new Oportunidade();
            oportunidade.setPK(getIdOportunidade());
            oportunidadeContato.setOportunidade(oportunidade);
        }

        return oportunidadeContato;
    }

}
