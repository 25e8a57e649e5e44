/*
 * Grid row for a season that copies its dates, flags, order and description into a Safra entity.
 * The row's grid id becomes the entity key. The culture combo is only consulted when it holds an
 * id.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class SafraTO extends ASlickGridKey {

    /**
     * Optional; toEntity reads it only when both the combo and its id are non-null.
     */
    private ComboTO cultura;

    /**
     * Flag values are copied to the entity as given, with no range check.
     */
    private byte    idnSafraEncerrada,
                    idnAtivo;

    private String  descricao;

    private Date    dataFim,
                    dataInicio,
                    dataEncerramento;

    /**
     * Copied to the entity unchanged, with 0 as the default when never set.
     */
    private long    ordem;

    @Override
    public IPrimaryKey toEntity() {
        // A fresh Safra is used, so every field written below comes from this row only.
        return toEntity(new Safra());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // Passing any entity that is not a Safra fails here with ClassCastException.
        Safra s = (Safra) entity;
        s.setDataEncerramento(dataEncerramento);
        s.setDescricao(descricao);
        s.setDataFim(dataFim);
        s.setDataInicio(dataInicio);
        s.setIdnAtivo(idnAtivo);
        // This guard keeps getIdLong from being called on a missing combo or one with no id; in
        // that case nothing culture-related is written.
        if (cultura != null && cultura.getId() != null) {
            Cultura c = new Cultura();
            c.setPK(getCultura().getIdLong());
            s.setIdSafra(c.getIdCultura());
        }
        s.setIdnSafraEncerrada(idnSafraEncerrada);
        s.setOrdem(ordem);
        // The key comes from the grid id inherited from ASlickGridKey, not from any field declared
        // here.
        s.setPK(getId());
        return s;
    }

	public String	getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date	getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date	getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public Date	getDataEncerramento() {
		return dataEncerramento;
	}

	public void setDataEncerramento(Date dataEncerramento) {
		this.dataEncerramento = dataEncerramento;
	}

	public byte	getIdnSafraEncerrada() {
		return idnSafraEncerrada;
	}

	public void setIdnSafraEncerrada(byte idnSafraEncerrada) {
		this.idnSafraEncerrada = idnSafraEncerrada;
	}

	public byte	getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long	getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public ComboTO	getCultura() {
		return cultura;
	}

	public void setCultura(ComboTO cultura) {
		this.cultura = cultura;
	}

}
