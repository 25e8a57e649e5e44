/*
 * Holds one attachment row for a grid and converts it into a ViagemDespesaAnexo. The bytes, name,
 * note and extension pass straight through. The parent expense is not loaded but given as a new
 * ViagemDespesa carrying only an id.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Classe utilizada para tratar do slickgrid de anexos das viagens por despesa
 */
@SuppressWarnings("javadoc")
public class ViagemDespesaAnexoTO extends ASlickGridKey
{
	/**
	 * toEntity uses this value as the id of the parent ViagemDespesa, while the attachment's own
	 * key comes from getId(). It is 0 when never set.
	 */
	private long idViagemDespesaAnexo;
	private String nomeArquivo;
	private String observacao;
	/**
	 * Stored and returned as the same array reference, with no copy, and passed that way to the
	 * entity's setter.
	 */
	private byte[] anexo;
	private String sglExtensaoAnexo;
	
	public long getIdViagemDespesaAnexo()
	{
		return idViagemDespesaAnexo;
	}

	public void setIdViagemDespesaAnexo(long idViagemDespesaAnexo)
	{
		this.idViagemDespesaAnexo = idViagemDespesaAnexo;
	}

	public String getNomeArquivo() 
	{
		return nomeArquivo;
	}
	
	public void setNomeArquivo(String nomeArquivo)
	{
		this.nomeArquivo = nomeArquivo;
	}
	
	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}
	
	public byte[] getAnexo()
	{
		return anexo;
	}

	public void setAnexo(byte[] anexo)
	{
		this.anexo = anexo;
	}

	public String getSglExtensaoAnexo() 
	{
		return sglExtensaoAnexo;
	}
	
	public void setSglExtensaoAnexo(String sglExtensaoAnexo)
	{
		this.sglExtensaoAnexo = sglExtensaoAnexo;
	}
	
	@Override
	public IPrimaryKey toEntity() 
	{
		// Always starts from a new entity; nothing is loaded from storage.
		return toEntity(new ViagemDespesaAnexo());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		ViagemDespesaAnexo vda = (ViagemDespesaAnexo) entity;
		// Only the parent's id is set on this stub; no DAO lookup is made, so no other parent
		// fields are filled.
		ViagemDespesa va = new ViagemDespesa();
		va.setIdViagemDespesa(idViagemDespesaAnexo);
		vda.setViagemDespesa(va);
		vda.setPK(getId());
		vda.setAnexo(anexo);
		vda.setNomeArquivo(nomeArquivo);
		vda.setObservacao(observacao);
		vda.setSglExtensaoAnexo(sglExtensaoAnexo);

		return vda;
	}
}
