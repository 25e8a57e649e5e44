/*
 * Grid row for a blocked-order-hour entity that converts in both directions. The entity
 * constructor copies the key, the start and end hours and the active flag, and it reduces the
 * access profile to a ComboTO. toEntity writes those values back and rebuilds the profile as a
 * key-only reference.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class HorarioBloqueioPedidoTO extends ASlickGridKey {
	private String horaInicio, horaFim;
	private ComboTO perfilAcesso;
	private byte  idnAtivo;

	public HorarioBloqueioPedidoTO() {
		super();
	}
	/**
	 * The argument is cast to HorarioBloqueioPedido, so any other IPrimaryKey type throws
	 * ClassCastException. When the entity has no profile, perfilAcesso stays null.
	 */
	public HorarioBloqueioPedidoTO(IPrimaryKey ienityHBP) {
		HorarioBloqueioPedido hto = (HorarioBloqueioPedido)ienityHBP;
		this.setId(hto.getPK());
		horaInicio = hto.getHoraInicio();
		horaFim    = hto.getHoraFim();
		this.setIdnAtivo(hto.getIdnAtivo());
		
		PerfilAcesso pa = hto.getPerfilAcesso();
		if (pa != null) {
			String desc = pa.getDescricao();
			perfilAcesso = new ComboTO(pa.getPK(), desc);
		}
	}
	
	public String getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
		
	}
	public String getHoraFim() {
		return horaFim;
	}
	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}
	public ComboTO getPerfilAcesso() {
		return perfilAcesso;
	}
	public void setPerfilAcesso(ComboTO perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	@Override
	public IPrimaryKey toEntity() {
		// Fills a new entity, so the result holds only the values this object carries.
		return toEntity(new HorarioBloqueioPedido());
	}
	
	@Override
	public IPrimaryKey toEntity(IPrimaryKey IEntityHBP) {
		HorarioBloqueioPedido hbp = (HorarioBloqueioPedido)IEntityHBP;
		
		// Only the profile key is carried over: a new PerfilAcesso with just its PK set serves as
		// the reference. If the combo is missing or has no id, the entity's profile is cleared
		// rather than left as it was.
		if(perfilAcesso != null && perfilAcesso.getId() != null){
			
			PerfilAcesso pa = new PerfilAcesso();
			pa.setPK(perfilAcesso.getIdLong());
			hbp.setPerfilAcesso(pa);
		}
		else {
			hbp.setPerfilAcesso(null);
		}
		hbp.setPK(getId());
		hbp.setHoraInicio(horaInicio);
		hbp.setHoraFim(horaFim);
		hbp.setIdnAtivo(this.getIdnAtivo());
		return hbp;
	}
}
