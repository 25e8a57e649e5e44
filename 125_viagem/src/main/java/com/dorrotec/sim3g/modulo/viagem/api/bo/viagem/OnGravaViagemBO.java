package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

/**
 * BusinessObject para atualizar os atributos dataUltimaAtualizacao e
 * horaUltimaAtualizacao antes de gravar a viagem no banco
 */
public class OnGravaViagemBO
	implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		setMomentoDeAtualizacao(viagem);
	}
	
	/**
	 * The creation date and time are only filled where missing, so an existing value is never
	 * overwritten. The update stamp is always replaced. Both use one instant, so a new trip gets
	 * identical creation and update values.
	 */
	public static void setMomentoDeAtualizacao(Viagem viagem)
	{
		Date newDate = DateUtil.newDate();
		String newTime = TimeUtils.newTime();
		
		// Seta o data/hora de cadastro como a data/hora da primeira gravacao dessa viagem, considerando que
		// se nao existe chave, a entidade eh realmente nova.
		if (viagem.getPK() == 0 || viagem.getDataCadastro() == null || viagem.getHoraCadastro() == null) 
		{
			if (viagem.getDataCadastro() == null) 
			{
				viagem.setDataCadastro(newDate);
			}
			if (viagem.getHoraCadastro() == null)
			{
				viagem.setHoraCadastro(newTime);
			}
		}
		viagem.setDataUltimaAtualizacao(newDate);
		viagem.setHoraUltimaAtualizacao(newTime);
	}
}
