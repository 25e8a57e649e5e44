/*
 * Links a Licenca to a PedidoProduto with a registration date and a long wsVersao, and Envers
 * audits the class so Hibernate records each change as a revision.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LicencaPedidoProduto implements IPrimaryKey // NOSONAR quals and hashcode 
{
	private static final long serialVersionUID = 1L;

	// -----------------------------------------------
	// Atributos
	// -----------------------------------------------
	private long idLicencaPedidoProduto;
	private Licenca licenca;
	private Date dataCadastro;
	private PedidoProduto pedidoProduto;
    private long wsVersao;

	public long getIdLicencaPedidoProduto()
	{
		return idLicencaPedidoProduto;
	}

	public Licenca getLicenca() 
	{
		return licenca;
	}

	public void setLicenca(Licenca licenca) 
	{
		this.licenca = licenca;
	}

	public void setIdLicencaPedidoProduto(long idLicencaPedidoProduto)
	{
		this.idLicencaPedidoProduto = idLicencaPedidoProduto;
	}

	public Date getDataCadastro()
	{
		return dataCadastro;
	}

	/**
	 * Keeps the caller's Date object itself, not a copy, so later changes to that object show up
	 * in this entity.
	 */
	public void setDataCadastro(Date dataCadastro)
	{
		this.dataCadastro = dataCadastro;
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
	}

	@Override
	public long getPK()
	{
		// Goes through getIdLicencaPedidoProduto rather than the field, so an override of that
		// getter also changes the key that getPK reports; setPK likewise routes through the named
		// setter.
		return getIdLicencaPedidoProduto();
	}

	@Override
	public void setPK(long pkValue)
	{
		this.setIdLicencaPedidoProduto(pkValue);
	}

    public long getWsVersao()
    {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao)
    {
        this.wsVersao = wsVersao;
    }
}
