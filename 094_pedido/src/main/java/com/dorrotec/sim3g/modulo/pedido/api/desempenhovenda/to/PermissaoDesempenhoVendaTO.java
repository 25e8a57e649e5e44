/*
 * Grid row for one access profile's permission to view sales-performance value, percentage and
 * indicator, converted to and from the DesempenhoPermissao entity. toEntity copies the three flags
 * and the grid id and loads the access profile through the DAO layer. toTO copies them back and
 * turns the linked profile into a combo of its key and description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PermissaoDesempenhoVendaTO  extends ASlickGridKey {
	
	private ComboTO perfilAcesso;
	private byte idnVisualizaValor;
	private byte idnVisualizaPercentual;
	private byte idnVisualizaIndicador;
	
	public ComboTO getPerfilAcesso() {
		return perfilAcesso;
	}
	public void setPerfilAcesso(ComboTO perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}
	public byte getIdnVisualizaValor() {
		return idnVisualizaValor;
	}
	public void setIdnVisualizaValor(byte idnVisualizarValor) {
		this.idnVisualizaValor = idnVisualizarValor;
	}
	public byte getIdnVisualizaPercentual() {
		return idnVisualizaPercentual;
	}
	public void setIdnVisualizaPercentual(byte idnVisualizarPercentual) {
		this.idnVisualizaPercentual = idnVisualizarPercentual;
	}
	public byte getIdnVisualizaIndicador() {
		return idnVisualizaIndicador;
	}
	public void setIdnVisualizaIndicador(byte idnVisualizarIndicador) {
		this.idnVisualizaIndicador = idnVisualizarIndicador;
	}
	
	public DesempenhoPermissao toEntity() {
		return this.toEntity(new DesempenhoPermissao());
	}
	
	@Override
	public DesempenhoPermissao toEntity(IPrimaryKey entity) {
		DesempenhoPermissao dp = (DesempenhoPermissao) entity;
		dp.setIdnVisualizaIndicador(idnVisualizaIndicador);
		dp.setIdnVisualizaPercentual(idnVisualizaPercentual);
		dp.setIdnVisualizaValor(idnVisualizaValor);
		try {
			// The DAO is obtained even when no profile combo is set. A DAOException only prints
			// its stack trace, so the entity's profile stays as it was and the conversion
			// continues to set the primary key.
			IPerfilAcessoDAO pfa =  (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
			if (perfilAcesso != null) {
				// Loads the profile by the combo's id, so the entity gets a stored PerfilAcesso
				// rather than an id-only reference.
				dp.setPerfilAcesso((PerfilAcesso) pfa.findByPk(perfilAcesso.getIdLong()));
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}
		dp.setPK(this.getId());
		return dp;
	}
	
	public PermissaoDesempenhoVendaTO toTO(DesempenhoPermissao entity){
		// Stays null so that an entity without a profile clears this row's perfilAcesso.
		ComboTO to = null;
		setId(entity.getPK());
		setIdnVisualizaIndicador(entity.getIdnVisualizaIndicador());
		setIdnVisualizaPercentual(entity.getIdnVisualizaPercentual());
		setIdnVisualizaValor(entity.getIdnVisualizaValor());
		PerfilAcesso perfilAcesso = ((entity.getPerfilAcesso()!=null) ? entity.getPerfilAcesso() : null);
		// The combo pairs the profile's primary key with its description.
		setPerfilAcesso((perfilAcesso!=null) ? (new ComboTO(perfilAcesso.getPK(), perfilAcesso.getDescricao())) : to );
		return this;
		
	}
	
	
	

}
