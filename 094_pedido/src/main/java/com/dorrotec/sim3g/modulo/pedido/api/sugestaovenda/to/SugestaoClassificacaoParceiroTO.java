/*
 * Represents one partner classification linked to a sales suggestion, for a grid keyed through
 * ASlickGridKey. It holds the suggestion id, the classification as a ComboTO and a byte active
 * indicator. Rows sort by the classification's description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class SugestaoClassificacaoParceiroTO extends ASlickGridKey implements Comparable<SugestaoClassificacaoParceiroTO>
{
    private long idSugestaoVenda;
    private ComboTO classificacaoParceiro;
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

	public ComboTO getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(ComboTO classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public int compareTo(SugestaoClassificacaoParceiroTO o) {
		// Orders by the ComboTO descriptions with String.compareTo, which is case-sensitive, so
		// "Varejo" sorts before "atacado"; both sides need a classification and a description set.
		return this.classificacaoParceiro.getDescricao().compareTo(o.getClassificacaoParceiro().getDescricao());
	}

}
