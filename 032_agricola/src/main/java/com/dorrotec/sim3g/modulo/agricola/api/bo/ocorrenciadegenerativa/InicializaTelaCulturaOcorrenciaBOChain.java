package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.BuscaCulturaListAtivasBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

/**
 * <br/>
 * Exemplo Chamada<br/>
 * Context contexto = new Context();<br/>
 * contexto.set("OCORRENCIADEGENERATIVA",ocorrenciadegenerativa);<br/>
 * InicializaTelaCulturaOcorrenciaBOChain inicializaTelaCulturaOcorrenciaChain = new InicializaTelaCulturaOcorrenciaBOChain();<br/>
 * inicializaTelaCulturaOcorrenciaChain.execute(contexto);<br/>
 * List listaCulturasSelecionadas = (List) contexto.get("OCORRENCIACULTURALIST"); //da mesma classe do parametro OCORRENCIADEGENERATIVA<br/>
 * List culturasAtivasSemOsSelecionados = (List) contexto.get("CULTURALIST");<br/>
 */
public class InicializaTelaCulturaOcorrenciaBOChain
    extends ACommandChain
{
	/**
	 * InicializaTelaOcorrenciaCulturaBO reads CULTURALIST and OCORRENCIACULTURALIST, so it must
	 * stay after the lookups. BuscaOcorrenciaCulturaListPorOcorrenciaBO is the step that fills
	 * OCORRENCIACULTURALIST.
	 */
	protected void prepare()
	{
		add(new BuscaCulturaListAtivasBO());
		add(new BuscaOcorrenciaCulturaListPorOcorrenciaBO());
		add(new BuscaUsuariosPorHierarquiaBO());
		add(new InicializaTelaOcorrenciaCulturaBO());
	}
}
