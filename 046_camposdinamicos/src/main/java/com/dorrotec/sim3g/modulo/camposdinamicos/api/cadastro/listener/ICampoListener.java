/*
 * Grid listener for CampoTO rows that adds one callback carrying a personal-data configuration, a
 * POJO column name and the new value for it.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.listener;

import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.ConfigDadoPessoalCampoDinamicoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICampoListener extends ISlickGridListener<CampoTO>
{
	void editDadosPessoais(ConfigDadoPessoalCampoDinamicoTO configTO, String POJOColumn, String value);
}
