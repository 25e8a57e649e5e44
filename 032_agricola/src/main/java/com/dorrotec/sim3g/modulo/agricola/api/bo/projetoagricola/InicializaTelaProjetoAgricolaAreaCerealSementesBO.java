package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaFiliaisPorUsuarioBO;

import java.util.List;

/**
 * Prepares the seed record of a cereal area for the screen. It loads the branch, seed class and
 * seed situation lists, then puts one ProjetoAgrAreaSemente in the context under
 * "PROJETOAGRAREASEMENTE", linked to the area and the user.
 */
public class InicializaTelaProjetoAgricolaAreaCerealSementesBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		// RECUPERO O PROJETOAGRICOLAAREA DO CONTEXTO
		ProjetoAgricolaArea paa = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		// RECUPERANDO O USUARIO
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		// RECUPERA AS OUTRAS ENTIDADES NECESSÁRIAS NO CONTEXTO
		new BuscaFiliaisPorUsuarioBO("UNIDADELIST").execute(contexto); // PARA
		// BUSCAR
		// AS
		// FILIAIS
		// DO
		// USUARIO.
		new BuscaTipoClasseSementeListBO("CLASSELIST").execute(contexto); // PARA
		// BUSCAR
		// TODAS
		// AS
		// CLASSES
		// DE
		// SEMENTE.
		new BuscaTipoSituacaoSementeListBO("SITUACAOLIST").execute(contexto); // PARA
		// BUSCAR
		// TODAS
		// AS
		// SITUACOES
		// DE
		// SEMENTE.

		// RECUPERA A LISTA DE PROJETOAGRAREASEMENTE DO PROJETOAGRICOLAAREA.
		ProjetoAgrAreaSemente paas = null;
		// An area may hold at most one seed record. One record is reused, a null or empty list
		// makes a new one with defaults, and more than one throws with the count in the message.
		List projetoAgrAreaSementeList = paa.getProjetoAgrAreaSementeList();
		if (projetoAgrAreaSementeList != null && projetoAgrAreaSementeList.size() == 1) {
			// BUSCA O UNICO PROJETOAGRAREASEMENTE
			paas = (ProjetoAgrAreaSemente) projetoAgrAreaSementeList.get(0);
		} else if (projetoAgrAreaSementeList == null || projetoAgrAreaSementeList.size() == 0) {
			// CRIA UM NOVO PROJETOAGRAREASEMENTE EM BRANCO COM VALORES PADROES
			paas = new ProjetoAgrAreaSemente();
			// SETA OS VALORES PADROES
			setValoresPadroes(contexto, paas);
		} else if (projetoAgrAreaSementeList != null) {
			// SE POSSUIR MAIS DE UM CADASTRO DE SEMENTE, DISPARA A EXCECAO.
			throw new Exception("Esta área possui vários (" + projetoAgrAreaSementeList.size() + ") cadastros de sementes, o máximo permitido é 1!");
		}

		// paas is set whenever the list has zero or one entry, and every other case has already
		// thrown.
		if (paas != null) {
			paas.setProjetoAgricolaArea(paa); // SETA A AREA AGRICOLA NELE.
			paas.setUsuario(usuario);
		}

		// SETA O PROJETOAGRAREASEMENTE NO CONTEXTO.
		contexto.set("PROJETOAGRAREASEMENTE", paas);
	}

	/*
	 * PREENCHE UM NOVO PROJETOAGRAREASEMENTE (NO CASO DA LISTA ESTAR VAZIA) COM OS
	 * VALORES DEFAULT.
	 */
	private void setValoresPadroes(Context contexto, ProjetoAgrAreaSemente paas) throws Exception {

		// BUSCA A UNIDADE NA LISTA DE FILIAIS
		new BuscaEntidadeUnicaBO("UNIDADELIST", "UNIDADE").execute(contexto);
		// The defaults are picked from UNIDADELIST, CLASSELIST and SITUACAOLIST, so this must run
		// after execute has loaded those three lists.
		paas.setLocalFilial((Local) contexto.getUnsafe("UNIDADE"));

		// BUSCA A CLASSE NA LISTA DE CLASSES
		new BuscaEntidadeUnicaBO("CLASSELIST", "CLASSE").execute(contexto);
		paas.setTipoClasseSemente((TipoClasseSemente) contexto.getUnsafe("CLASSE"));

		// BUSCA A SITUACAO NA LISTA DE SITUACOES
		new BuscaEntidadeUnicaBO("SITUACAOLIST", "SITUACAO").execute(contexto);
		paas.setTipoSituacaoSemente((TipoSituacaoSemente) contexto.getUnsafe("SITUACAO"));
	}

}
