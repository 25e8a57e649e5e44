/*
 * Represents one partner linked to a sales suggestion, for a grid keyed through ASlickGridKey. It
 * holds the partner as a ComboTO plus nomeParceiroFantasia, numeroMatricula, the suggestion id and
 * a byte active indicator. Rows sort by the partner ComboTO's description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class SugestaoParceiroTO extends ASlickGridKey implements Comparable<SugestaoParceiroTO>
{
    private ComboTO parceiro;
    /**
     * nomeParceiroFantasia and numeroMatricula sit beside the ComboTO and play no part in
     * ordering.
     */
    private String nomeParceiroFantasia;
    private String numeroMatricula;
    private long idSugestaoVenda;
    private byte idnAtivo;
    
    @Override
    public IPrimaryKey toEntity()
    {
        return null;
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

	public ComboTO getParceiro() {
		return parceiro;
	}

	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	public String getNomeParceiroFantasia() {
		return nomeParceiroFantasia;
	}

	public void setNomeParceiroFantasia(String nomeParceiroFantasia) {
		this.nomeParceiroFantasia = nomeParceiroFantasia;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public int compareTo(SugestaoParceiroTO o) {
		// Compares the ComboTO description rather than nomeParceiroFantasia, so the list follows
		// the combo's label; both rows need parceiro and its description non-null.
		return this.parceiro.getDescricao().compareTo(o.getParceiro().getDescricao());
	}
}
