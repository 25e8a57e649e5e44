package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.ACommandChain;

/**
 * <br/>
 * Exemplo Chamada<br/>
 * Context contexto = new Context();<br/>
 * contexto.set("OCORRENCIADEGENERATIVA",ocorrenciadegenerativa);<br/>
 * contexto.set("IDCULTURALIST",idcultura);<br/>
 * contexto.set("CULTURALIST",CULTURALIST);<br/>
 * GravaCulturaOcorrenciaBOChain gravaCulturaOcorrenciaChain = new GravaCulturaOcorrenciaBOChain();<br/>
 * gravaCulturaOcorrenciaChain.execute(contexto);<br/>
 */
public class GravaCulturaOcorrenciaBOChain
    extends ACommandChain
{
	/**
	 * Order matters. CULTURALIST must be resolved from IDCULTURALIST before the sync step reads
	 * it. A CULTURALIST already in the context takes precedence over the ids.
	 */
	protected void prepare()
	{
		add(new BuscaCulturaListPorIdsBO());
		add(new SeparaListaOcorrenciaCulturaPermissaoBO());
	}
}
