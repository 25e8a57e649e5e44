/*
 * Grid row for one fixed option of a field. It is built from a WsConfigCampoOpcaoFixo, keeping the
 * id, the description and only the owning field's PK. It is turned back into an entity by
 * reloading that field through the DAO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PedidoConfigCampoOpcaoFixoTO extends ASlickGridKey {
	
	private String descricaoOpcaoFixo;
	
	private ComboTO campo;
	
	public PedidoConfigCampoOpcaoFixoTO() {
		
	}

	public PedidoConfigCampoOpcaoFixoTO(WsConfigCampoOpcaoFixo campoOpcaoFixo) {
		this.setId(campoOpcaoFixo.getPK());
		this.descricaoOpcaoFixo = campoOpcaoFixo.getDescricao();
		// The label is left empty; only the owning field's PK is carried in the combo.
		this.campo = new ComboTO(campoOpcaoFixo.getWsConfigCampo().getPK(), "");
	}

	public String getDescricaoOpcaoFixo() {
		return descricaoOpcaoFixo;
	}

	public void setDescricaoOpcaoFixo(String descricaoOpcaoFixo) {
		this.descricaoOpcaoFixo = descricaoOpcaoFixo;
	}

	public ComboTO getCampo() {
		return campo;
	}

	public void setCampo(ComboTO campo) {
		this.campo = campo;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigCampoOpcaoFixo());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey p_entity) {
		WsConfigCampoOpcaoFixo ent = (WsConfigCampoOpcaoFixo) p_entity;

		ent.setPK(this.getId());
		ent.setDescricao(this.descricaoOpcaoFixo);
		// Always overwrites the link, so a combo without an id sets the entity's field to null.
		ent.setWsConfigCampo(getCampoPersistido());
		return ent;
	}

	/*
	 * Busca o campo persistido pelo id do combo, ou null quando nao houver id
	 */
	private WsConfigCampo getCampoPersistido() {
		WsConfigCampo campo;
		// An id of 0 counts as no selection, the same as a null combo.
		if (this.campo != null && this.campo.getIdLong() != 0) {
			try {
				campo = (WsConfigCampo) DAOFactory.getDao(WsConfigCampo.class).findByPk(this.campo.getIdLong());
			} catch (DAOException e) {
				// The checked DAOException is rethrown unchecked because toEntity declares no
				// checked exceptions.
				throw new RuntimeException(e);
			}
		} else {
			campo = null;
		}
		return campo;
	}

}
