/*
 * Prepares an Atendimento in the context. It loads the active TipoAtendimento list under
 * TIPOATENDIMENTOLIST and runs BuscaEntidadePadraoBO on it, then reuses the context's ATENDIMENTO
 * or builds a new one typed with the value read from IDNPADRAO. It then attaches PARCEIRO and
 * USUARIO, resets the start and end stamps and stores the entity back under ATENDIMENTO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePadraoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class InicializarAtendimentoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		// The flag may be absent and so null, which the test below treats the same as false.
		Boolean criaAtendimento = (Boolean) contexto.getUnsafe("CRIARATENDIMENTO");

		ITipoAtendimentoDAO tipoAtendimentoDao = (ITipoAtendimentoDAO) DAOFactory.getFactory().getDaoByEntity(TipoAtendimento.class);
		List tipoAtendimentoList = tipoAtendimentoDao.getListAtivos();
		contexto.set("TIPOATENDIMENTOLIST", tipoAtendimentoList);
		new BuscaEntidadePadraoBO("TIPOATENDIMENTOLIST").execute(contexto);

		Atendimento atendimento = (Atendimento) contexto.getUnsafe("ATENDIMENTO");
		// A new entity is built when none exists or when CRIARATENDIMENTO is true, in which case
		// the existing one is discarded; only a newly built entity receives the default type.
		if ( (atendimento == null) || (criaAtendimento != null && criaAtendimento.booleanValue()) )
		{
			atendimento = new Atendimento();
			atendimento.setTipoAtendimento( (TipoAtendimento) contexto.get("IDNPADRAO"));
		}

		Parceiro parceiro = (Parceiro)contexto.getUnsafe("PARCEIRO");
		// Without PARCEIRO the entity keeps whatever partner it already had.
		if(parceiro != null)
		{
			atendimento.setParceiroAtendido( parceiro);
		}

		Usuario usuario = (Usuario) contexto.get("USUARIO");
		atendimento.setUsuario(usuario);

		atendimento.setDataInicio(DateUtil.newDate());
		atendimento.setHoraInicio(TimeUtils.newTime());
		// The end date is set to today but the end time is cleared; GravarAtendimentoBO overwrites
		// both with the save moment.
		atendimento.setDataFim(DateUtil.newDate());
		atendimento.setHoraFim(null);

		contexto.set("ATENDIMENTO", atendimento);
	}
}
