/*
 * Represents one tipologia linked to a sales suggestion, for a grid keyed through ASlickGridKey.
 * It holds the suggestion id, the tipologia as a ComboTO, a separate code and a byte active
 * indicator. Rows sort by the ComboTO's description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class SugestaoTipologiaTO extends ASlickGridKey implements Comparable<SugestaoTipologiaTO>
{
    private long idSugestaoVenda;
    private ComboTO tipologia;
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

	public ComboTO getTipologia() {
		return tipologia;
	}

	public void setTipologia(ComboTO tipologia) {
		this.tipologia = tipologia;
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
	public int compareTo(SugestaoTipologiaTO o) {
		// Only the description decides order and codigo plays no part; both rows need tipologia
		// and its description non-null.
		return this.tipologia.getDescricao().compareTo(o.getTipologia().getDescricao());
	}

}
