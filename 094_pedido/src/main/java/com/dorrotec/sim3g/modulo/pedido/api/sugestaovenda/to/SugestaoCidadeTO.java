/*
 * Represents one city linked to a sales suggestion, for a grid keyed through ASlickGridKey. It
 * carries the suggestion id, the city as a ComboTO, its state abbreviation and an active
 * indicator. Rows sort by the city's description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class SugestaoCidadeTO extends ASlickGridKey implements Comparable<SugestaoCidadeTO>
{
    private long idSugestaoVenda;
    private ComboTO cidade;
    private String siglaUF;
    /**
     * idnAtivo is a byte rather than a boolean, and the class does not restrict which values it
     * holds.
     */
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

	public ComboTO getCidade() {
		return cidade;
	}

	public void setCidade(ComboTO cidade) {
		this.cidade = cidade;
	}

	public String getSiglaUF() {
		return siglaUF;
	}

	public void setSiglaUF(String siglaUF) {
		this.siglaUF = siglaUF;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public int compareTo(SugestaoCidadeTO o) {
		// Compares city descriptions as plain Strings, so both rows need a non-null cidade with a
		// non-null description; "Campinas" sorts before "Santos".
		return this.cidade.getDescricao().compareTo(o.getCidade().getDescricao());
	}

}
