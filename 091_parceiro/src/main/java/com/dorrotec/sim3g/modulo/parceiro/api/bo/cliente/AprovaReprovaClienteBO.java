/*
 * Command that records an approval or rejection of a partner, using the context values PARCEIRO,
 * APROVA, OBSERVACAO, SGLORIGEMAPROVACAO and USUARIOAPROVADOR. It reuses the partner's first
 * approval record, or creates one, and fills in the date, time, note, origin and approver. It then
 * picks the approval type and registration situation by sigla: AP and REG when approving, RP and
 * REP when rejecting. The approval record is persisted first, then added to the partner's list,
 * and the partner is persisted last.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoCadastroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;

public class AprovaReprovaClienteBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		
		
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		Boolean aprova = (Boolean)contexto.get("APROVA");
		String observacao = (String)contexto.get("OBSERVACAO");
		String origemAprovacao = (String)contexto.get("SGLORIGEMAPROVACAO");
		Usuario usuarioAprovador = (Usuario)contexto.get("USUARIOAPROVADOR");
		
		IParceiroAprovacaoDAO dao = (IParceiroAprovacaoDAO)DAOFactory.getDao(ParceiroAprovacao.class);
		
		ITipoSituacaoCadastroDAO situacaoDAO = (ITipoSituacaoCadastroDAO)DAOFactory.getDao(TipoSituacaoCadastro.class);
		
		ParceiroAprovacao pa;
		
		// Only the first element of a non-empty list is reused, so a repeat approval overwrites
		// that record rather than creating another.
		if(parceiro.getParceiroAprovacaoList() != null && parceiro.getParceiroAprovacaoList().size() > 0){
			//REAPROVAÇÃO
			pa = (ParceiroAprovacao)parceiro.getParceiroAprovacaoList().get(0);
		}else{
			//CRIO UM NOVO
			pa = new ParceiroAprovacao();			
		}
		
		pa.setChave(pa.getChave());
		
		pa.setDataAprovacao(DateUtil.newDate());
		
		pa.setHoraAprovacao(DateUtil.getHora(new Date()));
		pa.setObservacao(observacao);
		pa.setSglOrigemAprovacao(origemAprovacao);
		pa.setUsuarioAprovador(usuarioAprovador);
		
		// The link to the partner is set before persisting, so it is stored with the approval
		// record.
		pa.setParceiro(parceiro);
		
		
		//**************************
		//***Mudar o Cadastro	     		
		
		ITipoSituacaoAprovacaoDAO tDAO = (ITipoSituacaoAprovacaoDAO)DAOFactory.getDao(TipoSituacaoAprovacao.class);
		
		parceiro.getTipoSituacaoCadastro();
		
		TipoSituacaoAprovacao tipo;

		TipoSituacaoCadastro situacao;
		
		// APROVA must be present: unboxing a null Boolean throws NullPointerException before
		// anything is persisted.
		if(aprova){
			tipo = tDAO.buscaPorSigla("AP");
			situacao = situacaoDAO.buscaPorSigla("REG");
		}else{
			tipo = tDAO.buscaPorSigla("RP");
			situacao = situacaoDAO.buscaPorSigla("REP");
		}
		
		pa.setTipoSituacaoAprovacao(tipo);
		
		parceiro.setTipoSituacaoCadastro(situacao);
				
		dao.persist(pa);
		
			
		parceiro.setTipoSituacaoCadastro(situacao);
		
		// A null list is replaced by an empty one, so the add below never runs on null.
		if(parceiro.getParceiroAprovacaoList() == null)
			parceiro.setParceiroAprovacaoList(new ArrayList<ParceiroAprovacao>(0));
		
		parceiro.getParceiroAprovacaoList().add(pa);
		
		IDAO daoParceiro = DAOFactory.getDao(Parceiro.class);
		
		daoParceiro.persist(parceiro);
		
		
		
		
	}

}
