/*
 * Fills the agricultural project form as a command chain: it initialises the project and its total
 * area, looks up the current harvest season, picks a culture, then loads technology levels and the
 * project's areas. Two inline commands copy values that earlier steps placed in the context onto
 * the PROJETOAGRICOLA entity, so they must stay after the lookups that produce those values.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePadraoBO;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.BuscaSafraAtualListBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;

/**
 * Classe PreencheDadosFormProjetoAgricolaBOChain para preencher os dados do
 * formulario de projeto agricola.
 */
@SuppressWarnings("unchecked")
public class PreencheDadosFormProjetoAgricolaBOChain extends ACommandChain {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.bo.api.ACommandChain#prepare()
	 */
	@Override
	protected void prepare() {

		// INICIALIZAR O PROJETOAGRICOLA
		this.add(new InicializaProjetoAgricolaBO());

		this.add(new CalculaProjetoAgricolaAreaTotalBO());

		// PREENCHER SAFRA EM PROJETOAGRICOLA
		this.add(new CSetBO("IDNSAFRAENCERRADA", new Byte((byte) 0)));
		this.add(new BuscaSafraAtualListBO());

		this.add(new ICommand(){

			/* (non-Javadoc)
			 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
			 */
			@Override
			public void execute(Context contexto) throws Exception {
				Safra safra = (Safra) contexto.getUnsafe("SAFRA");
				if (safra != null) {
					ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");
					if (projetoAgricola!= null) {
						// A season already chosen on the project is kept; only a missing one, or
						// one whose key equals -1000000000L, is replaced by SAFRA, and nothing
						// happens when SAFRA or PROJETOAGRICOLA is absent.
						if (projetoAgricola.getSafra() ==  null || projetoAgricola.getSafra().getPK() == -1000000000L) {
							projetoAgricola.setSafra(safra);
						}
					}
				}

			}});

		// SELECIONAR CULTURA
		this.add(new BuscaCulturasPossiveisProjetoAgricolaBO());
		// Reads CULTURALIST and stores the default it finds under CULTURAPADRAO, which the next
		// inline command reads.
		this.add(new BuscaEntidadePadraoBO("CULTURALIST", "CULTURAPADRAO"));

		this.add(new ICommand(){

			/* (non-Javadoc)
			 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
			 */
			@Override
			public void execute(Context contexto) throws Exception {
				Cultura cultura = (Cultura) contexto.getUnsafe("CULTURAPADRAO");
				// An explicit CULTURA in the context overrides the default from CULTURAPADRAO;
				// when neither is set, the project's culture is left as it was.
				if (contexto.getUnsafe("CULTURA") != null) {
					cultura = (Cultura) contexto.get("CULTURA");
				}
				ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");
				if (cultura != null) {
					projetoAgricola.setCultura(cultura);
				}

			}});

		// CAREGAR NIVEIS TECNOLOGICOS
		this.add(new BuscaNiveisTecnologicosAtivosBO());

		// BUSCAR AS AREAS DO PROJETOAGRICOLA
		this.add(new BuscaAreasPorProjetoAgricolaBO());
	}
}
