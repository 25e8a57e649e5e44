/*
 * Grid row for a mask, with description, example, active and default flags and a mask-type combo.
 * It sorts by description but never becomes an entity, because both toEntity methods return null.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.mascara.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class MascaraTO extends ASlickGridKey implements Comparable<MascaraTO> {

    private String descricao;

    private String exemplo;

    private byte idnAtivo;

    private byte idnPadrao;

    private ComboTO tipoMascara;

    public MascaraTO() {
        super();
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String aValue) {
        this.descricao = aValue;
    }

    public String getExemplo() {
        return this.exemplo;
    }

    public void setExemplo(String aValue) {
        this.exemplo = aValue;
    }

    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return this.idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public ComboTO getTipoMascara() {
        return this.tipoMascara;
    }

    public void setTipoMascara(ComboTO tipoMascara) {
        this.tipoMascara = tipoMascara;
    }

    /**
     * A null argument gives -1, which puts this row before it; otherwise the order is whatever
     * StringUtil.comparar returns for the two descriptions.
     */
    @Override
    public int compareTo(MascaraTO m) {
        int result = -1;
        if (m != null) {
            result = StringUtil.comparar(this.descricao, m.getDescricao());
        }

        return result;
    }

    /**
     * Returns null, so code that turns grid rows into entities through toEntity gets no entity for
     * a mask.
     */
    @Override
    public IPrimaryKey toEntity() {
        return null;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey t) {
        return null;
    }

}
