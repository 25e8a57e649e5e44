/*
 * Grid row for a price-table assignment to a client, location, user and branch, converted in both
 * directions. The constructor flattens a stored LocalTabelaPreco into ComboTO pairs of key and
 * display text. toEntity rebuilds the links as new entity objects that carry only a key. The row's
 * id is the assignment's own key, and idnPadrao passes through unchanged both ways.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class TabelaPrecoGeralTO extends ASlickGridKey{
	
	public TabelaPrecoGeralTO() {
	}
	
	/**
	 * Each optional relation becomes a ComboTO only when present, so absent ones stay null and are
	 * skipped again by toEntity. The price table itself must not be null, since its key is read
	 * without a check.
	 */
	public TabelaPrecoGeralTO(LocalTabelaPreco localTabelaPreco) {
		super();
		this.setId(localTabelaPreco.getPK());
		this.idTabelaPreco = localTabelaPreco.getTabelaPreco().getPK();
		Parceiro par = localTabelaPreco.getParceiro();
		if(par != null) this.cliente = new ComboTO(par.getPK(), par.getNomeParceiro());
		
		Local loc = localTabelaPreco.getLocal();
		if(loc != null) this.local = new ComboTO(loc.getPK(), loc.getDescricao());
		
		Usuario usu = localTabelaPreco.getUsuario();
		if(usu != null) this.usuario = new ComboTO(usu.getPK(), usu.getNome());
		
		Local fil = localTabelaPreco.getLocalFilial();
		if(fil != null) this.filial = new ComboTO(fil.getPK(), fil.getDescricao());
		this.idnPadrao = localTabelaPreco.getIdnPadrao();
		
		
	}

	private Long idTabelaPreco;
	
	private ComboTO cliente;

	private ComboTO local;

	private ComboTO usuario;

	private ComboTO filial;
	
	private byte idnPadrao;
	
	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity()
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new LocalTabelaPreco());
	}
	
	/** *
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey) */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The key and idnPadrao are always overwritten. Each relation is set only when its field
		// is non-null, so an entity passed in keeps its existing relation wherever the row has
		// none. The client maps to a Parceiro, and the branch maps to a second Local.
		LocalTabelaPreco locTabPre = (LocalTabelaPreco) entity;
		locTabPre.setPK(this.getId());
		locTabPre.setIdnPadrao(this.idnPadrao);
		if (this.idTabelaPreco != null) {
			TabelaPreco tab = new TabelaPreco();
			tab.setPK(this.idTabelaPreco);
			locTabPre.setTabelaPreco(tab);
		}
		if (this.cliente != null) {
			Parceiro par = new Parceiro();
			// Uses the ComboTO's key as a long; the display text is not carried into the entity.
			par.setPK(cliente.getIdLong());
			locTabPre.setParceiro(par);
		}
		if (this.local != null) {
			Local loc = new Local();
			loc.setPK(local.getIdLong());
			locTabPre.setLocal(loc);
		}
		if (this.usuario != null) {
			Usuario usu = new Usuario();
			usu.setPK(usuario.getIdLong());
			locTabPre.setUsuario(usu);
		}  
		if (this.filial != null) {
			Local fil = new Local();
			fil.setPK(filial.getIdLong());
			locTabPre.setLocalFilial(fil);
		}
		return locTabPre;
	}

	/**
	 * @return the cliente
	 */
	public ComboTO getCliente() {
		return cliente;
	}

	/**
	 * @param cliente the cliente to set
	 */
	public void setCliente(ComboTO cliente) {
		this.cliente = cliente;
	}

	/**
	 * @return the local
	 */
	public ComboTO getLocal() {
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(ComboTO local) {
		this.local = local;
	}

	/**
	 * @return the filial
	 */
	public ComboTO getFilial() {
		return filial;
	}

	/**
	 * @param filial the filial to set
	 */
	public void setFilial(ComboTO filial) {
		this.filial = filial;
	}

	/**
	 * @return the idnPadrao
	 */
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	/**
	 * @param idnPadrao the idnPadrao to set
	 */
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}
	
}
