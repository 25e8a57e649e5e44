/*
 * Grid listener over PesquisaTO rows that also receives image data.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaImagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IFormulariosRecebidosListener extends ISlickGridListener<PesquisaTO> {

	/**
	 * Receives a list of image transfer objects.
	 */
	public void retrieveImagesJSON(List<PesquisaImagemTO> itenList);
	/**
	 * Receives a single image as raw bytes.
	 */
	public void retrieveImageJSON(byte[] image);

}
