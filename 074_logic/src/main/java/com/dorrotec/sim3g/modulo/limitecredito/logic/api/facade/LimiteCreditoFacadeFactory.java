/*
 * Creates a facade for one credit-limit record, loading the stored aggregate when the id string
 * yields an identity and otherwise starting from a new aggregate. This is the same choice that
 * alteraLimiteCredito makes later.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregate;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateFactory;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;

public class LimiteCreditoFacadeFactory implements ILimiteCreditoFacadeFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public ILimiteCreditoFacade novo(final String limiteCredito) throws Exception {
        final Identity<LimiteCreditoAggregate> identity = Identity.createFrom(limiteCredito);
        final LimiteCreditoAggregate aggregate;
        // A null identity means no existing record, so the factory's new aggregate is used instead
        // of a repository lookup.
        if (identity != null) {
            final LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();
            aggregate = repository.get(identity);
        } else {
            final LimiteCreditoAggregateFactory factory = new LimiteCreditoAggregateFactory();
            aggregate = factory.novo();
        }
        return new LimiteCreditoFacade(aggregate);
    }
}
