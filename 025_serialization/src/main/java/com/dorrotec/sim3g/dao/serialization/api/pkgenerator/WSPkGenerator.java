/*
 * Hands out primary keys from two stored counters, each paired with a stored range record: WsDvId
 * with WsDvIdSequence for most entities, and WsDadoAcessoId with WsDadoAcessoSequence for
 * DadoPessoalAcesso and DadoPessoalAcessoIds. Nothing is read at construction. The first
 * getNextId, or the first one after refresh, runs init, which loads the first stored record of
 * each of the four types. Each key moves the counter one step down from the range's begin toward
 * its end, and an exhausted range is replaced by the stored extra range. The counter is saved
 * after every key, and the range record is saved whenever it is replaced.
 */
package com.dorrotec.sim3g.dao.serialization.api.pkgenerator;

import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.exception.PkGeneratorException;
import com.dorrotec.persistence.api.index.PkGenerator;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcessoIds;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

import java.util.Iterator;

public class WSPkGenerator implements PkGenerator {

    /**
     * Managers obtained from the factory during init. emWsdvid and emWsDadoAcessoId save the
     * counters, and the other two save the range records.
     */
    private EntityManager emWsdvid;
    private EntityManager emWsDadoAcessoId;
    private EntityManager emWsDvIdSequence;
    private EntityManager emWsDadoAcessoSequence;

    /**
     * In-memory copies of the stored counter and range, changed in place and saved by getNextId;
     * they are replaced only when init runs again.
     */
    private WsDvId nextId;
    private WsDvIdSequence seq;

    private WsDadoAcessoId dadoAcessoNextId;
    private WsDadoAcessoSequence dadoAcessoSeq;

    /**
     * Set only at the end of init, so a failed init leaves it false and the next getNextId retries
     * the whole load.
     */
    private boolean initialized = false;
    private EntityManagerFactory factory;

    public WSPkGenerator(EntityManagerFactory factory) throws PersistenceException {
        this.factory = factory;
    }

    /**
     * Throws PersistenceException if any of the four record types has no stored record; seq and
     * dadoAcessoSeq take the first record their iterators yield.
     */
    public void init() throws PersistenceException {
        emWsdvid = factory.getEntityManager(WsDvId.class);
        nextId = getWsDvId(factory);
        if (nextId == null) {
            throw new PersistenceException("Configuração de Chave Primária não definida");
        }
        emWsDvIdSequence = factory.getEntityManager(WsDvIdSequence.class);
        Iterator it = emWsDvIdSequence.getAll();
        if (!it.hasNext()) {
            throw new PersistenceException("Configuração de Chave Primária não definida");
        }
        seq = (WsDvIdSequence) it.next();
        // Runs before initialized is set, because getDadoAcessoNextId uses these fields without
        // checking initialization itself.
        initDadoAcessoSequence();
        initialized = true;
    }

    private void initDadoAcessoSequence() throws PersistenceException {
        emWsDadoAcessoId = factory.getEntityManager(WsDadoAcessoId.class);
        dadoAcessoNextId = getWsDadoAcessoId(factory);
        if (dadoAcessoNextId == null) {
            throw new PersistenceException("Configuração de Chave Primária não definida");
        }
        emWsDadoAcessoSequence = factory.getEntityManager(WsDadoAcessoSequence.class);
        Iterator it = emWsDadoAcessoSequence.getAll();
        if (!it.hasNext()) {
            throw new PersistenceException("Configuração de Chave Primária não definida");
        }
        dadoAcessoSeq = (WsDadoAcessoSequence) it.next();
    }

    @Override
    public long getNextId(Class entityClass) throws PersistenceException {
        if (!initialized) {
            init();
        }
        String simpleName = entityClass.getSimpleName();
        // Matching is by simple name, so any class named DadoPessoalAcesso or
        // DadoPessoalAcessoIds, in any package, takes the access-data counter.
        if (simpleName.equals(DadoPessoalAcesso.class.getSimpleName()) || simpleName.equals(DadoPessoalAcessoIds.class.getSimpleName())) {
            return getDadoAcessoNextId(entityClass);
        }
        // These three locals only feed the log line; the branches below read the values again from
        // the records.
        long currentId = nextId.getNextId();
        long minRange = seq.getNextIdBegin();
        long maxRange = seq.getNextIdEnd();
        Log.getLogger(getClass()).info("NextId: " + currentId + " NextIdBegin: " + minRange + " NextIdEnd: "
                + maxRange);
        // A zero counter starts at the range begin without stepping down. If the begin is also
        // zero, the extra range is promoted first.
        if (nextId.getNextId() == 0) {
            if (seq.getNextIdBegin() == 0) {
                carregaProximaFaixaDePk();
            }
            nextId.setNextId(seq.getNextIdBegin());
        } else if (nextId.getNextId() > seq.getNextIdBegin() || nextId.getNextId() < seq.getNextIdEnd()
                || nextId.getNextId() + -1 < seq.getNextIdEnd()) {
            // Ranges run downward. With begin 100 and end 1, counter 50 gives 49 and counter 2
            // gives 1. Counter 1 meets the last test (0 < 1), so the extra range is promoted and
            // its begin is returned; a counter above the begin, such as 150, is also promoted.
            carregaProximaFaixaDePk();
            nextId.setNextId(seq.getNextIdBegin());
        } else {
            nextId.setNextId(nextId.getNextId() + -1);
        }
        // Saving after each key lets a restart continue from the last issued value; if the range
        // was promoted, its record has already been saved.
        emWsdvid.save(nextId);
        return nextId.getNextId();
    }

    /**
     * Applies the same stepping rules as getNextId to the access-data counter and range, and is
     * reached only from getNextId after init.
     */
    private long getDadoAcessoNextId(Class entityClass) throws PersistenceException {
        long currentId = dadoAcessoNextId.getNextId();
        long minRange = dadoAcessoSeq.getNextIdBegin();
        long maxRange = dadoAcessoSeq.getNextIdEnd();
        Log.getLogger(getClass()).info("NextId: " + currentId + " NextIdBegin: " + minRange + " NextIdEnd: "
                + maxRange);
        if (dadoAcessoNextId.getNextId() == 0) {
            if (dadoAcessoSeq.getNextIdBegin() == 0) {
                carregaDadoPessoalProximaFaixaDePk();
            }
            dadoAcessoNextId.setNextId(dadoAcessoSeq.getNextIdBegin());
        } else if (dadoAcessoNextId.getNextId() > dadoAcessoSeq.getNextIdBegin()
                || dadoAcessoNextId.getNextId() < dadoAcessoSeq.getNextIdEnd()
                || dadoAcessoNextId.getNextId() + -1 < dadoAcessoSeq.getNextIdEnd()) {
            carregaDadoPessoalProximaFaixaDePk();
            dadoAcessoNextId.setNextId(dadoAcessoSeq.getNextIdBegin());
        } else {
            dadoAcessoNextId.setNextId(dadoAcessoNextId.getNextId() + -1);
        }
        emWsDadoAcessoId.save(dadoAcessoNextId);
        return dadoAcessoNextId.getNextId();
    }

    /**
     * Throws PkGeneratorException when the extra begin is zero. Otherwise, begin 100, end 1 and
     * extra 300 to 201 become begin 300, end 201 and extra 0 to 0, so the next exhaustion throws
     * unless refresh reloads a record holding a new extra range.
     */
    private void carregaProximaFaixaDePk() throws PersistenceException {
        if (seq.getNextIdExtraBegin() == 0) {
            throw new PkGeneratorException(AppMessages.get("exception.dao.naoexistefaixaid"));
        }
        Log.getLogger(getClass()).info("carregaProximaFaixaDePk");
        Log.getLogger(getClass()).info("NextIdBegin " + seq.getNextIdBegin());
        Log.getLogger(getClass()).info("NextIdEnd " + seq.getNextIdEnd());
        Log.getLogger(getClass()).info("NextIdExtraBegin " + seq.getNextIdExtraBegin());
        Log.getLogger(getClass()).info("NextIdExtraEnd " + seq.getNextIdExtraEnd());
        seq.setNextIdBegin(seq.getNextIdExtraBegin());
        seq.setNextIdEnd(seq.getNextIdExtraEnd());
        seq.setNextIdExtraBegin(0L);
        seq.setNextIdExtraEnd(0L);
        emWsDvIdSequence.save(seq);
        Log.getLogger(getClass()).info("-------");
        Log.getLogger(getClass()).info("NextIdBegin " + seq.getNextIdBegin());
        Log.getLogger(getClass()).info("NextIdEnd " + seq.getNextIdEnd());
        Log.getLogger(getClass()).info("NextIdExtraBegin " + seq.getNextIdExtraBegin());
        Log.getLogger(getClass()).info("NextIdExtraEnd " + seq.getNextIdExtraEnd());
    }

    /**
     * Performs the same promotion as carregaProximaFaixaDePk, for the access-data range record.
     */
    private void carregaDadoPessoalProximaFaixaDePk() throws PersistenceException {
        if (dadoAcessoSeq.getNextIdExtraBegin() == 0) {
            throw new PkGeneratorException(AppMessages.get("exception.dao.naoexistefaixaid"));
        }
        Log.getLogger(getClass()).info("carregaProximaFaixaDePk");
        Log.getLogger(getClass()).info("NextIdBegin " + dadoAcessoSeq.getNextIdBegin());
        Log.getLogger(getClass()).info("NextIdEnd " + dadoAcessoSeq.getNextIdEnd());
        Log.getLogger(getClass()).info("NextIdExtraBegin " + dadoAcessoSeq.getNextIdExtraBegin());
        Log.getLogger(getClass()).info("NextIdExtraEnd " + dadoAcessoSeq.getNextIdExtraEnd());
        dadoAcessoSeq.setNextIdBegin(dadoAcessoSeq.getNextIdExtraBegin());
        dadoAcessoSeq.setNextIdEnd(dadoAcessoSeq.getNextIdExtraEnd());
        dadoAcessoSeq.setNextIdExtraBegin(0L);
        dadoAcessoSeq.setNextIdExtraEnd(0L);
        emWsDadoAcessoSequence.save(dadoAcessoSeq);
        Log.getLogger(getClass()).info("-------");
        Log.getLogger(getClass()).info("NextIdBegin " + dadoAcessoSeq.getNextIdBegin());
        Log.getLogger(getClass()).info("NextIdEnd " + dadoAcessoSeq.getNextIdEnd());
        Log.getLogger(getClass()).info("NextIdExtraBegin " + dadoAcessoSeq.getNextIdExtraBegin());
        Log.getLogger(getClass()).info("NextIdExtraEnd " + dadoAcessoSeq.getNextIdExtraEnd());
    }

    /**
     * Opens its own manager from the given factory and returns the first stored WsDvId, or null
     * when none exists.
     */
    public static WsDvId getWsDvId(EntityManagerFactory factory) throws PersistenceException {
        EntityManager emWsdvid = factory.getEntityManager(WsDvId.class);
        Iterator it = emWsdvid.getAll();
        return !it.hasNext() ? null : (WsDvId)it.next();
    }

    /**
     * Performs the same lookup for WsDadoAcessoId.
     */
    public static WsDadoAcessoId getWsDadoAcessoId(EntityManagerFactory factory) throws PersistenceException {
        EntityManager emWsdvid = factory.getEntityManager(WsDadoAcessoId.class);
        Iterator it = emWsdvid.getAll();
        return !it.hasNext() ? null : (WsDadoAcessoId)it.next();
    }

    /**
     * Only clears the flag; the next getNextId calls init, which reads all four records from
     * storage again.
     */
    @Override
    public void refresh() throws Exception {
        initialized = false;
    }
}
