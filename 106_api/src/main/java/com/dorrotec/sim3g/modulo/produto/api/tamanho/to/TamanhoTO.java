package com.dorrotec.sim3g.modulo.produto.api.tamanho.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IGrupoTamanhoDAO;
import com.dorrotec.sim3g.dao.api.ITamanhoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Objeto de transferencia para uso na {@link Tamanho}.
 * 
 */
public class TamanhoTO extends ASlickGridKey {
	private String descricao;
	private byte idnAtivo;
	private Long idGrupoTamanho;

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao( String descricao ) {
		this.descricao = descricao;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo
	 *            the idnAtivo to set
	 */
	public void setIdnAtivo( byte idnAtivo ) {
		this.idnAtivo = idnAtivo;
	}
	
	public Long getIdGrupoTamanho() {
		return idGrupoTamanho;
	}

	public void setIdGrupoTamanho(Long idGrupoTamanho) {
		this.idGrupoTamanho = idGrupoTamanho;
	}

	/**
	 * @see com.dorrotec.util.api.slickgrid.interfaces.ISlickGridKey#toEntity()
	 */
	@Override
	public Tamanho toEntity() {
		return toEntity( new Tamanho() );
	}

	/**
	 * @see com.dorrotec.util.api.slickgrid.interfaces.ISlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey)
	 */
	@Override
	public Tamanho toEntity( IPrimaryKey entity ) {
		// entity must be a Tamanho, otherwise the cast throws ClassCastException.
		Tamanho t = (Tamanho) entity;
		
		try {
			t.setPK( getId() );
			t.setDescricao( descricao );
			t.setIdnAtivo( idnAtivo );
			
			IGrupoTamanhoDAO daoGT = (IGrupoTamanhoDAO) DAOFactory.getDao(GrupoTamanho.class); 
			
			// A null idGrupoTamanho leaves the entity's current group untouched rather than
			// clearing it.
			if(idGrupoTamanho != null) {
				t.setGrupoTamanho((GrupoTamanho) daoGT.findByPk(idGrupoTamanho));
			}
			
			ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
			// Stored rows keep their ordem; new rows (grid ids are generated, so not 0) go after the max.
			Tamanho salvo = (Tamanho) dao.findByPk(getId());
			t.setOrdem(salvo != null ? salvo.getOrdem() : dao.getMaxOrder() + 1);
			
		} catch (DAOException e) {
			e.printStackTrace();
		}
		

		return t;
	}

}
