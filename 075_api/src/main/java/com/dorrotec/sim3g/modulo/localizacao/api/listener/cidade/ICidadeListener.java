/*
 * Grid listener for CidadeTO rows that also receives federative-unit combo options as a ComboTO
 * list through atualizaUFTOList.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.listener.cidade;

import com.dorrotec.sim3g.modulo.localizacao.api.to.CidadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ICidadeListener extends ISlickGridListener<CidadeTO>
{
	void atualizaUFTOList(List<ComboTO> tos);
}//ICidadeListener
