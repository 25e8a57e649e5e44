/*
 * Represents one partner group linked to a sales suggestion, for a grid keyed through
 * ASlickGridKey. It holds the suggestion id, the group as a ComboTO, a separate code string and a
 * byte active indicator. Rows sort by the group's description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class SugestaoGrupoParceiroTO extends ASlickGridKey implements Comparable<SugestaoGrupoParceiroTO>
{
    private long idSugestaoVenda;
    private ComboTO grupoParceiro;
    /**
     * Code kept as its own String beside the ComboTO; compareTo ignores it.
     */
    private String codigo;
    private byte idnAtivo;
    
    @Override
    public IPrimaryKey toEntity()
    {
        return toEntity( new ClassificacaoParceiro() );
    }

    @Override
    public IPrimaryKey toEntity( IPrimaryKey entity )
    {
        return null;
    }

	public long getIdSugestaoVenda() {
		return idSugestaoVenda;
	}

	public void setIdSugestaoVenda(long idSugestaoVenda) {
		this.idSugestaoVenda = idSugestaoVenda;
	}

	public ComboTO getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(ComboTO grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}
	
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public int compareTo(SugestaoGrupoParceiroTO o) {
		// Sorting uses the description alone, so two groups with the same description and
		// different codes compare as 0.
		return this.grupoParceiro.getDescricao().compareTo(o.getGrupoParceiro().getDescricao());
	}

}
