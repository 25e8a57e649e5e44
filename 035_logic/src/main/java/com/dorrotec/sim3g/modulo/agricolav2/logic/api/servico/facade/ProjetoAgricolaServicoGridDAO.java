/*
 * Hooks into SlickGridDAO so that saving the grid persists or deletes each ServicoRealizado. On
 * update it keeps fields the grid must not change. Before a delete it clears the service's images.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.servico.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.to.ProjetoAgricolaServicoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ProjetoAgricolaServicoGridDAO extends SlickGridDAO<ServicoRealizado, ProjetoAgricolaServicoTO>{

	public ProjetoAgricolaServicoGridDAO(SlickGridComponent<ProjetoAgricolaServicoTO> slickGrid) throws WSException {
		super(ServicoRealizado.class, slickGrid);
	}

	@Override
	protected void persist(ServicoRealizado t) throws DAOException, ValidationException {
		// For a record already stored, the GPS area, the user and the time of entry are taken from
		// the database, overriding whatever the grid row carried. A new record instead gets the
		// current time with seconds.
		ServicoRealizado entityDB = (ServicoRealizado) dao.findByPk(t.getPK());
		if(entityDB!=null) {
			t.setPontoGpsArea(entityDB.getPontoGpsArea());
			t.setUsuario(entityDB.getUsuario());
			t.setHora(entityDB.getHora());
		} else {
			t.setHora(TimeUtils.newTimeComSegundos());
		}
		
		super.persist(t);
	}
	
	@Override
	protected void remove(Long id)
			throws InstantiationException, IllegalAccessException,
			WSException,ValidationException {
		
		// Each ServicoImagem is removed first. Its Imagem is then removed only when
		// imagemVinculadaNRegistros returns false for it. The service itself is removed last,
		// through the superclass.
		ServicoRealizado servico = (ServicoRealizado)dao.findByPk(id);
		List<ServicoImagem> imagens = servico.getServicoImagemList();
		IServicoImagemDAO daoImage = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		for (ServicoImagem imagem : imagens) {
			daoImage.remove(imagem);
			
			if(imagem.getIdImagem()!=null && !daoImage.imagemVinculadaNRegistros(imagem.getIdImagem().getPK())) {
				imageDAO.remove(imagem.getIdImagem());
			}
			
		}
		super.remove(id);
	}

}
