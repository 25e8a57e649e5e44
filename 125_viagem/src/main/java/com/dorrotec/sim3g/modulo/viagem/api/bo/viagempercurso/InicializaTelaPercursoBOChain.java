/*
 * Assembles the nine commands that prepare the segment screen. InicializaViagemPercursoBO reads
 * optional VEICULO and KMINICIAL entries and a required VIAGEM entry from the context, so any step
 * that supplies them must be added before it.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.tipopavimentacao.BuscaTipoPavimentacaoListAtivoBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem.BuscaTipoViagemListAtivosBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo.BuscaVeiculoListPorPercursoBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.BuscaUsuarioPorViagemBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.BuscaViagemParametrosBO;

public class InicializaTelaPercursoBOChain extends ACommandChain {

	@Override
	protected void prepare() 
	{
		add(new BuscaUsuarioPorViagemBO());				
		add(new BuscaTipoViagemListAtivosBO());
		add(new BuscaTipoPavimentacaoListAtivoBO());
		add(new BuscaViagemParametrosBO());
		add(new BuscaVeiculoListPorPercursoBO());
		add(new BuscaVeiculoUltimoPercursoViagemBO());
		add(new BuscaKmInicialViagemPercursoPorVeiculoBO());
		// Puts a fresh VIAGEMPERCURSO into the context, replacing any segment left there earlier.
		add(new InicializaViagemPercursoBO());
		add(new BuscaViagemPercursosPorViagemBO());				
	}
}
