/*
 * Holds the partner, the location and the attendance selected during an attendance as get/set
 * pairs, with clear() to reset this context.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public interface IContextoAtendimentoService extends IService {

	public Parceiro getParceiroSelecionado();
	public void setParceiroSelecionado(Parceiro parceiro);

	public Local getLocalSelecionado();
	public void setLocalSelecionado(Local local);
	
	public void setAtendimento(Atendimento atendimento);
	public Atendimento getAtendimento();
	
	public void clear(); 
	
}
