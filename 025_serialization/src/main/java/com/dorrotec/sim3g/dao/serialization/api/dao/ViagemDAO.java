/*
 * Handles Viagem records on the PocketDAO base: it reports Viagem as its entity type, supplies a
 * ViagemValidacao validator and works through the inherited manager and factory fields. Removal
 * cascades by hand: every child collection of the viagem is deleted through an EntityManager the
 * factory returns for that child class, attendances are detached and saved, and only then is the
 * viagem itself removed. Searches load viagens from the manager, either all of them or those whose
 * dataSaida lies in a range, and then narrow the result in memory by professional user, filial and
 * approval state.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.validation.api.entity.ViagemValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ViagemDAO extends PocketDAO implements IViagemDAO {
    public ViagemDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        // Tells the base class which entity type this DAO handles.
        return Viagem.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A fresh validator is built on each call, so no validator state carries over between
        // operations.
        return new ViagemValidacao();
    }

    @Override
    public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
        // The cast throws ClassCastException for any element that is not a Viagem, before the base
        // persist runs; a null element passes the cast and reaches super.persist as null.
        Viagem viagem = (Viagem) element;
        return super.persist(viagem);
    }

    @Override
    public void remove(IPrimaryKey element) throws DAOException {
        Viagem viagem = (Viagem) element;
        // Children are deleted before the viagem so that nothing is left pointing at a removed
        // viagem; a PersistenceException at any step stops the cascade there and is rethrown as
        // DAOException.
        try {
            // Each child list is skipped when null or empty; a non-empty one gets an EntityManager
            // fetched from the factory for that child class, and its items are removed one by one.
            if ((viagem.getViagemUsuarioList() != null) && (viagem.getViagemUsuarioList().size() > 0)) {
                EntityManager em = this.factory.getEntityManager(ViagemUsuario.class);
                Iterator it = viagem.getViagemUsuarioList().iterator();
                while (it.hasNext()) {
                    ViagemUsuario vu = (ViagemUsuario) it.next();
                    em.remove(vu);
                }
            }
            if ((viagem.getViagemMotivoList() != null) && (viagem.getViagemMotivoList().size() > 0)) {
                EntityManager em = this.factory.getEntityManager(ViagemMotivo.class);
                Iterator it = viagem.getViagemMotivoList().iterator();
                while (it.hasNext()) {
                    ViagemMotivo vm = (ViagemMotivo) it.next();
                    em.remove(vm);
                }
            }
            if ((viagem.getViagemAnexoList() != null) && (viagem.getViagemAnexoList().size() > 0)) {
                EntityManager em = this.factory.getEntityManager(ViagemAnexo.class);
                Iterator it = viagem.getViagemAnexoList().iterator();
                while (it.hasNext()) {
                    ViagemAnexo va = (ViagemAnexo) it.next();
                    em.remove(va);
                }
            }
            if ((viagem.getViagemVinculoList() != null) && (viagem.getViagemVinculoList().size() > 0)) {
                EntityManager em = this.factory.getEntityManager(ViagemVinculo.class);
                Iterator it = viagem.getViagemVinculoList().iterator();
                while (it.hasNext()) {
                    ViagemVinculo vv = (ViagemVinculo) it.next();
                    em.remove(vv);
                }
            }
            if ((viagem.getViagemNotaFiscalList() != null) && (viagem.getViagemNotaFiscalList().size() > 0)) {
                EntityManager emNotaFiscal = this.factory.getEntityManager(ViagemNotaFiscal.class);
                Iterator it = viagem.getViagemNotaFiscalList().iterator();
                while (it.hasNext()) {
                    ViagemNotaFiscal tkv = (ViagemNotaFiscal) it.next();
                    emNotaFiscal.remove(tkv);
                }
            }
            if ((viagem.getViagemAdiantamentoList() != null) && (viagem.getViagemAdiantamentoList().size() > 0)) {
                EntityManager emAdiantamento = this.factory.getEntityManager(ViagemAdiantamento.class);
                Iterator it = viagem.getViagemAdiantamentoList().iterator();
                while (it.hasNext()) {
                    ViagemAdiantamento tkv = (ViagemAdiantamento) it.next();
                    emAdiantamento.remove(tkv);
                }
            }
            // Atendimentos are kept, only unlinked from the removed viagem
            if (viagem.getAtendimentoList() != null) {
                // This branch checks only for null; an empty list just runs no iterations. Each
                // attendance gets its viagem reference cleared and is saved before the viagem is
                // removed, so it no longer refers to a deleted record.
                EntityManager managerAtendimento = this.factory.getEntityManager(Atendimento.class);
                Iterator it = viagem.getAtendimentoList().iterator();
                while (it.hasNext()) {
                    Atendimento atendimento = (Atendimento) it.next();
                    atendimento.setViagem(null);
                    managerAtendimento.save(atendimento);
                }
            }
            // For every despesa its attachments are removed first and then the despesa, so no
            // ViagemDespesaAnexo is left whose despesa is gone; the attachment manager is fetched
            // again for each despesa that has attachments.
            if ((viagem.getViagemDespesaList() != null) && (viagem.getViagemDespesaList().size() > 0)) {
                EntityManager emDespesa = this.factory.getEntityManager(ViagemDespesa.class);
                Iterator it = viagem.getViagemDespesaList().iterator();
                while (it.hasNext()) {
                    ViagemDespesa tkv = (ViagemDespesa) it.next();
                    if ((tkv.getViagemDespesaAnexoList() != null) && (tkv.getViagemDespesaAnexoList().size() > 0)) {
                        EntityManager emDespesaAnexo = this.factory.getEntityManager(ViagemDespesaAnexo.class);
                        Iterator itAnexo = tkv.getViagemDespesaAnexoList().iterator();
                        while (itAnexo.hasNext()) {
                            ViagemDespesaAnexo vda = (ViagemDespesaAnexo) itAnexo.next();
                            emDespesaAnexo.remove(vda);
                        }
                    }
                    emDespesa.remove(tkv);
                }
            }
            if ((viagem.getViagemPercursoList() != null) && (viagem.getViagemPercursoList().size() > 0)) {
                EntityManager emPercurso = this.factory.getEntityManager(ViagemPercurso.class);
                Iterator it = viagem.getViagemPercursoList().iterator();
                while (it.hasNext()) {
                    ViagemPercurso tkv = (ViagemPercurso) it.next();
                    emPercurso.remove(tkv);
                }
            }
            // Runs only after every child list has been handled.
            this.manager.remove(viagem);
        } catch (PersistenceException e) {
            // The failure is wrapped with the message key exception.dao.remove and the entity name
            // as argument, keeping the original exception as cause.
            throw new DAOException("exception.dao.remove", new Object[]{"Viagem"}, e);
        }
    }

    @Override
    public List buscaUltimasViagens(Usuario usuario, int quantidade) throws DAOException {
        throw new DAOException("Not Implemented");
    }

    @Override
    public List buscaPorIntervalo(Usuario usuario, Local filial, Date inicio, Date fim, boolean pendentes,
                                  boolean aprovadas, boolean reprovadas, Boolean finalizadas, Boolean hierarquia) throws DAOException {
        try {
            List viagens;
            // Only when both dates are null is the full list loaded; if just one is null it is
            // still handed to the between criterion on dataSaida.
            if ((inicio == null) && (fim == null)) {
                viagens = this.manager.getList();
            } else {
                viagens = this.manager.search(CriterionUtil.bt("dataSaida", inicio, fim));
            }
            // With no usuario the list is returned as loaded, so the filial and approval arguments
            // have no effect; finalizadas and hierarquia are not read in any case.
            if (usuario != null) {
                long idUsuario = usuario.getIdUsuario();
                Iterator it = viagens.iterator();
                while (it.hasNext()) {
                    Viagem v = (Viagem) it.next();
                    // A viagem stays when its professional user is absent or has the given id, its
                    // approval state passes filtraAprovacao, and, when a filial is given, its
                    // filial has the same id. Example: user 7, filial 3, only pendentes true: a
                    // pending viagem of user 7 in filial 3 stays; the same viagem in filial 4 or
                    // with no filial, or an approved one, is removed.
                    if (((v.getUsuarioProfissional() == null) || (v.getUsuarioProfissional().getIdUsuario() == idUsuario)) &&
                            (filtraAprovacao(v, pendentes, aprovadas, reprovadas))) {
                        if ((filial != null) && ((v.getLocalFilial() == null) ||
                                (v.getLocalFilial().getIdLocal() != filial.getIdLocal()))) {
                            // Removing through the iterator changes the list returned by the
                            // manager in place instead of building a new one.
                            it.remove();
                        }
                    } else
                        it.remove();
                }
            }
            return viagens;
        } catch (PersistenceException e) {
            throw new DAOException("Erro ao buscar viagem por intervalo de datas", e);
        }
    }

    /**
     * Each flag set to false rejects viagens in that state, and one set to true admits them; a
     * viagem in none of the three states always passes. Example: pendentes false with aprovadas
     * and reprovadas true rejects only viagens for which isPendente is true.
     */
    private boolean filtraAprovacao(Viagem v, boolean pendentes, boolean aprovadas, boolean reprovadas) {
        return ((pendentes) || (!v.isPendente())) &&
                ((aprovadas) || (!v.isAprovado())) &&
                ((reprovadas) || (!v.isReprovado()));
    }

    @Override
    public void desvinculaAtendimento(Viagem viagem) throws DAOException, ValidationException {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getListAgendamentoViagem(Long idUsuarioProfissional, Class toClass) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List buscaPorNumero(String numeroViagem) throws DAOException {
        try {
            // One equality criterion on numeroViagem; every matching viagem is returned, so
            // repeated numbers all come back in the list.
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("numeroViagem", numeroViagem));
            return search.list();
        } catch (PersistenceException e) {
            // Persistence failures are wrapped with the generic key exception.dao and the entity
            // name.
            throw new DAOException("exception.dao", new Object[]{"Viagem"}, e);
        }
    }

    public List getListDespesa(Long idViagem, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    public List getListPercurso(Long idViagem, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    public int getCountDespesa(Long idViagem) {
        throw new RuntimeException("Não implementado");
    }

    public int getCountPercurso(Long idViagem) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public BigDecimal getValorAdiantamentos(Long idViagem) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public BigDecimal getValorDespesas(Long idViagem) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public BigDecimal getValorTotalDespesas(Long idViagem) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Long getKmPercursos(Long idViagem) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public BigDecimal getValorPercursos(Long idViagem) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getList(Long idUsuario, String termo, Long[] profissional, Long[] local, Long[] idsSituacaoAprovacao, Long[] idsSglOrigem, Date periodoDe, Date periodoAte, String numeroViagem, Byte[] idnCadastroFinalizado, Long idCliente, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }
}
