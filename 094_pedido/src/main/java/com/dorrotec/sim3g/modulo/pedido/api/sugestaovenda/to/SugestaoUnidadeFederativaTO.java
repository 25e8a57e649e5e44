/*
 * Represents one state linked to a sales suggestion, for a grid keyed through ASlickGridKey. It
 * carries the suggestion id, the state as a ComboTO, its sigla and a byte active indicator. Rows
 * sort by the state's description rather than by sigla.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class SugestaoUnidadeFederativaTO extends ASlickGridKey implements Comparable<SugestaoUnidadeFederativaTO>
{
    private long idSugestaoVenda;
    private ComboTO unidadeFederativa;
    private String sigla;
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

	public ComboTO getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(ComboTO unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}
	
	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public int compareTo(SugestaoUnidadeFederativaTO o) {
		// Sorting by description puts "Amapá" (AP) before "Amazonas" (AM), the reverse of sigla
		// order; both rows need the ComboTO and its description set.
		return this.unidadeFederativa.getDescricao().compareTo(o.getUnidadeFederativa().getDescricao());
	}
}
