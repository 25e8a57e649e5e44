/*
 * Carries one telephone row for a grid and converts it into a LocalTelefone entity. toEntity()
 * starts from a new LocalTelefone, while toEntity(entity) writes into the one it is given. It
 * copies the text fields and the default marker, then attaches Local, Parceiro and TipoTelefone
 * stubs that carry only their ids, and only for ids that are non-zero.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class TelefoneTO extends ASlickGridKey
{
	private long idTelefone;
	
	private long idCliente;
	
	private long idLocal;
	
	private String telefone;
	
	private String operadora;
	
	private String observacao;
	
	private ComboTO tipoTelefone;
	
	private byte idnPadrao;
	
	public TelefoneTO()
	{
		
	}
	
	/**
	 * idCliente arrives boxed and is unboxed into the primitive field, so passing null throws
	 * NullPointerException. setIdCliente behaves the same way, and getIdCliente never returns
	 * null.
	 */
	public TelefoneTO(long idTelefone, Long idCliente, long idLocal
	, String telefone, String operadora, String observacao
	, ComboTO tipoTelefone, byte idnPadrao)
	{
		this.idTelefone = idTelefone;
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		this.telefone = telefone;
		this.operadora = operadora;
		this.observacao = observacao;
		this.tipoTelefone = tipoTelefone;
		this.idnPadrao = idnPadrao;
	}

	@Override
	public IPrimaryKey toEntity()
	{
		return toEntity(new LocalTelefone());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		// The cast throws ClassCastException for any entity that is not a LocalTelefone.
		LocalTelefone localTelefone = (LocalTelefone) entity;
		localTelefone.setTelefone(telefone);
		localTelefone.setObservacao(observacao);
		localTelefone.setOperadora(operadora);
		localTelefone.setIdnPadrao(idnPadrao);
		
		// A zero id means no link. With idLocal 0 and idCliente 5, only a Parceiro with id 5 is
		// attached, and any Local already on the passed entity stays as it was.
		if(idLocal != 0)
		{
			Local l = new Local();
			l.setIdLocal(idLocal);
			localTelefone.setLocal(l);
		}
		
		if(idCliente != 0)
		{
			Parceiro p = new Parceiro();
			p.setIdParceiro(idCliente);
			localTelefone.setParceiro(p);
		}
		
		if(tipoTelefone != null && tipoTelefone.getIdLong() != 0)
		{
			TipoTelefone tipoT = new TipoTelefone();
			tipoT.setIdTipoTelefone(tipoTelefone.getIdLong());
			localTelefone.setTipoTelefone(tipoT);
		}
		
		// The key comes from the inherited getId(), not from idTelefone, which is never copied
		// into the entity.
		localTelefone.setPK(getId());
		
		return localTelefone;
	}

	public long getIdTelefone() {
		return idTelefone;
	}
	
	public void setIdTelefone(long idTelefone) {
		this.idTelefone = idTelefone;
	}
	
	public Long getIdCliente() {
		return idCliente;
	}
	
	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}
	
	public String getTelefone() {
		return telefone;
	}
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
	public String getOperadora() {
		return operadora;
	}
	public void setOperadora(String operadora) {
		this.operadora = operadora;
	}
	
	public ComboTO getTipoTelefone()
	{
		return tipoTelefone;
	}
	
	public void setTipoTelefone(ComboTO tipoTelefone)
	{
		this.tipoTelefone = tipoTelefone;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnPadrao()
	{
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao)
	{
		this.idnPadrao = idnPadrao;
	}
	
}
