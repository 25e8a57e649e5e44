/*
 * A grid row for a color that turns back into a Cor entity by reloading the stored one through
 * DAOs. The row's description, code, color and active fields are not copied onto the entity.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupocor.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ICorDAO;
import com.dorrotec.sim3g.dao.api.IGrupoCorDAO;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class CorTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;
	private String codigo;
	private String cor;
	private Long idGrupoCor;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}
	
	public Long getIdGrupoCor() {
		return idGrupoCor;
	}

	public void setIdGrupoCor(Long idGrupoCor) {
		this.idGrupoCor = idGrupoCor;
	}

	@Override
	public Cor toEntity() {
		return toEntity(new Cor());
	}

	@Override
	public Cor toEntity(IPrimaryKey i) {
		Cor entity = null;
		try {
			ICorDAO corDAO = (ICorDAO) DAOFactory.getDao(Cor.class);
			entity = (Cor) corDAO.findByPk(this.getId());
			GrupoCor grupoCor = null;
			// A null or zero idGrupoCor leaves grupoCor null, so, for example, idGrupoCor 0 ends
			// in setGrupoCor(null), detaching the color.
			if (getIdGrupoCor() != null && getIdGrupoCor() != 0L) {
				IGrupoCorDAO grupoCorDAO = (IGrupoCorDAO) DAOFactory.getDao(GrupoCor.class);
				grupoCor = (GrupoCor) grupoCorDAO.findByPk(getIdGrupoCor());
			}
			entity.setGrupoCor(grupoCor);
			
			// The order is placed after the DAO's current maximum, not taken from this row.
			long ordem = corDAO.getMaxOrder() + 1;
			entity.setOrdem(ordem);
	
		} catch (Exception e) { 
			// Every failure lands here, including a NullPointerException from setGrupoCor if
			// findByPk returned null, so callers get null instead of an exception.
			entity = null;
		}
		return entity;
	}
}
