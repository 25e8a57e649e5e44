/*
 * Holds one log entry for a Pedido as a plain bean, linking the order to an ObservacaoPedido, a
 * Usuario and a TipoSituacaoPedido, together with a date, a separate time string, a byte array
 * payload, an ERP code and a byte flag. Hibernate Envers audits it through @Audited. getPK/setPK
 * and getIdPedidoLog/setIdPedidoLog read and write the same idPedidoLog field, so generic
 * IPrimaryKey code and code that uses the named property share one identity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoLog implements IPrimaryKey
{

	private static final long serialVersionUID = 1L;

	private long idPedidoLog;
	private Pedido pedido;
	private ObservacaoPedido observacaoPedido;
	private Usuario usuario;
	private Date data;
	/**
	 * The time is kept as a String apart from the Date in data, and no format is enforced when it
	 * is set.
	 */
	private String hora;
	/**
	 * Every new instance starts at 0 and keeps it until setIdnExportadoErp stores another value.
	 */
	private byte idnExportadoErp = 0;
	/**
	 * getLog returns and setLog stores the array reference itself, so a caller that changes the
	 * array afterwards changes the entity's content too.
	 */
	private byte[] log;
	private String codigoERP;
	private long wsVersao;
	private TipoSituacaoPedido tipoSituacaoPedido;

	public long getPK()
	{
		return idPedidoLog;
	}

	public void setPK(long idPedidoLog)
	{
		this.idPedidoLog = idPedidoLog;
	}

	public long getIdPedidoLog()
	{
		return idPedidoLog;
	}

	public void setIdPedidoLog(long idPedidoLog)
	{
		this.idPedidoLog = idPedidoLog;
	}

	public Pedido getPedido()
	{
		return pedido;
	}

	public void setPedido(Pedido pedido)
	{
		this.pedido = pedido;
	}

	public ObservacaoPedido getObservacaoPedido()
	{
		return observacaoPedido;
	}

	public void setObservacaoPedido(ObservacaoPedido observacaoPedido)
	{
		this.observacaoPedido = observacaoPedido;
	}

	public Usuario getUsuario()
	{
		return usuario;
	}

	public void setUsuario(Usuario usuario)
	{
		this.usuario = usuario;
	}

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	public String getHora()
	{
		return hora;
	}

	public void setHora(String hora)
	{
		this.hora = hora;
	}

	public byte getIdnExportadoErp()
	{
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp)
	{
		this.idnExportadoErp = idnExportadoErp;
	}

	public byte[] getLog()
	{
		return log;
	}

	public void setLog(byte[] log)
	{
		this.log = log;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP)
	{
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	public TipoSituacaoPedido getTipoSituacaoPedido()
	{
		return tipoSituacaoPedido;
	}

	public void setTipoSituacaoPedido(TipoSituacaoPedido tipoSituacaoPedido)
	{
		this.tipoSituacaoPedido = tipoSituacaoPedido;
	}

}
