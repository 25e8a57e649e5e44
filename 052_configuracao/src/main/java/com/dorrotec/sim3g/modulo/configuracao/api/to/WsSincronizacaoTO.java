/*
 * Maps a WsSincronizacao entity, which holds a description, a server IP and two ports, to and from
 * a grid-backed TO. The entity constructor copies the fields and the key out. toEntity writes them
 * back into a given or new entity.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsSincronizacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class WsSincronizacaoTO extends ASlickGridKey {

	private String descricao;
	private String ipServidor;
	/**
	 * Both ports are kept as Strings, here and on the entity, so nothing checks that they are
	 * numeric.
	 */
	private String portaServidor;
	private String portaServidorJmx;

	/**
	 * The cast throws ClassCastException for any key that is not a WsSincronizacao.
	 */
	public WsSincronizacaoTO(IPrimaryKey IPK) {
		WsSincronizacao wsSincronizacao = (WsSincronizacao) IPK;
		setDescricao(wsSincronizacao.getDescricao());
		setIpServidor(wsSincronizacao.getIpServidor());
		setPortaServidor(wsSincronizacao.getPortaServidor());
		setPortaServidorJmx(wsSincronizacao.getPortaServidorJmx());
		setId(wsSincronizacao.getPK());
	}

	public WsSincronizacaoTO() {
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getIpServidor() {
		return ipServidor;
	}

	public void setIpServidor(String ipServidor) {
		this.ipServidor = ipServidor;
	}

	public String getPortaServidor() {
		return portaServidor;
	}

	public void setPortaServidor(String portaServidor) {
		this.portaServidor = portaServidor;
	}

	public String getPortaServidorJmx() {
		return portaServidorJmx;
	}

	public void setPortaServidorJmx(String portaServidorJmx) {
		this.portaServidorJmx = portaServidorJmx;
	}
	
	/**
	 * Overwrites the four fields and the key on the supplied entity and returns that same
	 * instance; toEntity() passes a new WsSincronizacao.
	 */
	@Override 
	public WsSincronizacao toEntity(IPrimaryKey entity) {
		WsSincronizacao wsSinc = (WsSincronizacao) entity;
		wsSinc.setDescricao(descricao);
		wsSinc.setIpServidor(ipServidor);
		wsSinc.setPortaServidor(portaServidor);
		wsSinc.setPortaServidorJmx(portaServidorJmx);
		wsSinc.setPK(getId());

		return wsSinc;
	}

	@Override
	public WsSincronizacao toEntity() {
		return toEntity(new WsSincronizacao());
	}
	
}
