/*
 * Builds birthday entries for users. It fetches user summaries either through the user DAO or
 * through the entity repository with a birthday query, keeps those that have a birth date, and
 * turns each into a map of labelled values. getNomeEntidade tags the service as the birthday
 * provider.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.InformacaoEntidadeTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecuperaInformacoesAniversarioService implements IRecuperaInformacoesEntidadeService {
	/**
	 * Se protocolo diferente de Web, vai no
	 * lógico buscar
	 * Se for protocolo web, vái no DAO buscar. 
	 */
	public List<Map<String, InformacaoEntidadeTO>> getInformacoesEntidadeList(Date inicio, Date fim, long idUsuarioLogado, boolean isWeb) throws Exception {
		List<UsuarioResumoTO> toList; 
		if (isWeb) {
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			toList = dao.getListAgendamentoAniversario(UsuarioResumoTO.class);
		} else {
			UsuarioQueryBuilder query = new UsuarioQueryBuilder();
			query.dataAniversario();
			UsuarioEntityRepository repository = new UsuarioEntityRepository();
			toList = repository.busca(query);  
		}
		List<Map<String, InformacaoEntidadeTO>> itens = new ArrayList<Map<String, InformacaoEntidadeTO>>();
		
		for (UsuarioResumoTO ato : toList) {
			// Users without a birth date are dropped, so the result can be shorter than toList. An
			// empty toList gives an empty list.
			if (ato.getDataNascimento() != null) {
				Map<String, InformacaoEntidadeTO> item = new HashMap<String, InformacaoEntidadeTO>();
				// Each map uses the keys nomeusuario, idUsuario and data. The third constructor
				// argument is 0 for the name and the id, and 1 for the date.
				item.put("nomeusuario", new InformacaoEntidadeTO("Nome usuairo", ato.getNome(), 0));			
				item.put("idUsuario", new InformacaoEntidadeTO("idUsuario", ato.getId(), 0));			
				item.put("data", new InformacaoEntidadeTO("Data", ato.getDataNascimento(), 1));			
				itens.add(item);
			}
		}
		
		return itens;
	}

	/**
	 * Always returns ANIVERSARIO, whatever the data returned by getInformacoesEntidadeList.
	 */
	public ENomeEntidade getNomeEntidade() {
		return IRecuperaInformacoesEntidadeService.ENomeEntidade.ANIVERSARIO;
	}
}
