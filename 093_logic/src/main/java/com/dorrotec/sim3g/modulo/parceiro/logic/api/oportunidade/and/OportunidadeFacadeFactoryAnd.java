/*
 * Caches one opportunity facade per key. create returns the facade already stored under that key,
 * or else builds one with its own repository and aggregate factory and stores it. limparCache
 * drops the entry so that the next create builds a fresh facade.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and;

import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.AOportunidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and.aggregate.OportunidadeAggregateFactory;

public class OportunidadeFacadeFactoryAnd extends AOportunidadeFacadeFactory {

    public OportunidadeFacadeFactoryAnd() {
	super();
    }

    public IOportunidadeFacadeAnd create(long key, long idUsuarioLogado) throws Exception {

	// idUsuarioLogado is used only when a facade is built; a cached facade keeps the user it was
	// created with.
	IOportunidadeFacadeAnd oportunidadeFacadeAnd = super.get(key);

	if (oportunidadeFacadeAnd == null) {

	    OportunidadeRepository repository = new OportunidadeRepository();
	    OportunidadeAggregateFactory aggregateFactory = new OportunidadeAggregateFactory();

	    oportunidadeFacadeAnd = new OportunidadeFacadeAnd(aggregateFactory, repository, idUsuarioLogado);

	    super.add(key, oportunidadeFacadeAnd);
	}

	return oportunidadeFacadeAnd;
    }

    public void limparCache(long key) {
	super.remove(key);
    }
}
