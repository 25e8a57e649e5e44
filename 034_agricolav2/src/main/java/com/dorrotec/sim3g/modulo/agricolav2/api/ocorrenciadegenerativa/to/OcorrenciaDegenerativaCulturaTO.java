/*
 * Grid row for the link between a degenerative occurrence and a culture, turned into an
 * OcorrenciaCultura entity. Only keys go into the entity: descricao, idnAtivo, the cultura combo
 * and idCultura stay on the row. The id fields are primitive longs, so any id never set is 0 and
 * is written into the entity as 0.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class OcorrenciaDegenerativaCulturaTO extends ASlickGridKey {
    private String descricao;
    private byte idnAtivo;
    private ComboTO cultura;
    private long idOcorrenciaDegenerativa;
    private long idOcorrenciaCultura;
    private long idCultura;

    public String getDescricao() {
        return descricao;
    }

    public long getIdOcorrenciaDegenerativa() {
        return idOcorrenciaDegenerativa;
    }

    public void setIdOcorrenciaDegenerativa(long idOcorrenciaDegenerativa) {
        this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
    }

    public long getIdOcorrenciaCultura() {
        return idOcorrenciaCultura;
    }

    public void setIdOcorrenciaCultura(long idOcorrenciaCultura) {
        this.idOcorrenciaCultura = idOcorrenciaCultura;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public ComboTO getCultura() {
        return cultura;
    }

    public void setCultura(ComboTO cultura) {
        this.cultura = cultura;
    }

    /**
     * Builds a fresh OcorrenciaCultura and fills it through the overload below.
     */
    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new OcorrenciaCultura());
    }

    public long getIdCultura() {
        return idCultura;
    }

    public void setIdCultura(long idCultura) {
        this.idCultura = idCultura;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException if the entity passed in is not an OcorrenciaCultura.
        OcorrenciaCultura ent = (OcorrenciaCultura) entity;
        ent.setPK(getIdOcorrenciaCultura());
        Cultura cultura = new Cultura();
        // The Cultura key comes from the inherited grid key getId(), not from the idCultura field,
        // so the row's grid id must hold the culture key when it is converted.
        cultura.setPK(getId());
        OcorrenciaDegenerativa od = new OcorrenciaDegenerativa();
        // The related entities are new objects carrying only a primary key, so no other field of
        // the culture or the occurrence is filled in.
        od.setPK(getIdOcorrenciaDegenerativa());
        ent.setCultura(cultura);
        ent.setOcorrenciaDegenerativa(od);
        return ent;
    }
}
