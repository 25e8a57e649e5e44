/*
 * Saves the supervisor-level quota distribution edited in a grid by spreading each supervisor's
 * new available balance over the quota control rows of that supervisor's sellers, for one quota
 * and product. save first takes two totals from the grid, one from its items as first loaded and
 * one from its edited items. It then loads the quota's active control rows grouped by supervisor,
 * and in a single transaction rewrites or creates rows for each edited item. Per-item failures go
 * to the inherited command handlers, and the transaction is committed only when the grid lists no
 * items with errors.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.supervisor.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.listener.IDistribuicaoCotaSupervisorListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.repository.DistribuicaoCotaListagemRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

public class DistribuicaoCotaSupervisorSlickGridDAO extends SlickGridDAO<Cota, DistribuicaoCotaSupervisorTO> {

    private Logger logger = Log.getLogger(DistribuicaoCotaSupervisorSlickGridDAO.class);

	/**
	 * Grid whose original items and current items supply the before and after totals used as
	 * percentage divisors in save.
	 */
	private SlickGridComponent<DistribuicaoCotaSupervisorTO> slickGrid;

	private IDistribuicaoCotaSupervisorListener listenner;

	/**
	 * Primary key of the quota whose control rows are read and to which newly created rows are
	 * attached.
	 */
	private long idCota;

	/**
	 * Product id set on every control row created in save; existing rows keep the product they
	 * already have.
	 */
	private long idProduto;

    /**
     * Package size: proportional seller balances are rounded up to a whole multiple of it. A zero
     * value makes the divide throw, and the per-item generic handler then reports that item.
     */
    private BigDecimal quantidadeApresentacao;

	public DistribuicaoCotaSupervisorSlickGridDAO(SlickGridComponent<DistribuicaoCotaSupervisorTO> slickGrid, IDistribuicaoCotaSupervisorListener listenner, long idCota,
		long idProduto, BigDecimal quantidadeApresentacao) throws WSException {
		super(Cota.class, slickGrid);
		this.slickGrid = slickGrid;
		this.listenner = listenner;
		this.idCota = idCota;
		this.idProduto = idProduto;
		this.quantidadeApresentacao = quantidadeApresentacao;
	}

	@Override
	protected void save(List<DistribuicaoCotaSupervisorTO> list) throws Exception {
		List<ComboTO> msgError = new ArrayList<>();
		ICotaDAO daoCota = (ICotaDAO) DAOFactory.getDao(Cota.class);
		IControleCotaDAO daoControleCota = (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);
		// saldoInicial is the divisor for every existing row's percentage, and
		// saldoDisponivelAtual is the divisor for each supervisor's new percentage.
		BigDecimal saldoInicial = DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotal(new ArrayList<>(slickGrid.getItensOriginais().values()));
		BigDecimal saldoDisponivelAtual = DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotal(new ArrayList<>(slickGrid.getItens()));

		try {
			Cota cota = (Cota) daoCota.findByPk(idCota);
			//Pega os dados originais das cotas para fazer o calculo do percentual de distribuicao
			//entre os supervisores
			HashMap<Long, BigDecimal> percentualTotalPorSupervisor = new HashMap<>();
			HashMap<Long, BigDecimal> saldoTotalPorSupervisor = new HashMap<>();
			HashMap<Long, List<ControleCota>> mapControleCotaPorSupervisor = new HashMap<>();
			// Rows without a supervisor or not active are skipped, so they are neither summed nor
			// rewritten below.
			for (ControleCota cc : cota.getControleCotaList()) {
				//O valor total precisa ser calculado em cima dos controle de cota ativos
				//tanto de quem tem usuario_superior como de quem tem usuario
				if (cc.getUsuarioSuperior() != null && cc.getIdnAtivo() == 1) {
					long pkUsuarioSuperior = cc.getUsuarioSuperior().getPK();
					if (percentualTotalPorSupervisor.containsKey(pkUsuarioSuperior) == false) {
						percentualTotalPorSupervisor.put(pkUsuarioSuperior, BigDecimal.ZERO);
					}
					if (saldoTotalPorSupervisor.containsKey(pkUsuarioSuperior) == false) {
						saldoTotalPorSupervisor.put(pkUsuarioSuperior, BigDecimal.ZERO);
					}
					// Example: a row with balance 50 against saldoInicial 400 adds 12.5 to its
					// supervisor's percentage, kept at 12 decimal places. A zero saldoInicial
					// throws here, outside the per-item handlers, so save fails as a whole.
					BigDecimal percentual = cc.getSaldoDisponivel().multiply(DecimalUtils.cem()).divide(saldoInicial, 12, RoundingMode.HALF_UP);
					percentualTotalPorSupervisor.put(pkUsuarioSuperior, percentualTotalPorSupervisor.get(pkUsuarioSuperior).add(percentual));
					saldoTotalPorSupervisor.put(pkUsuarioSuperior, saldoTotalPorSupervisor.get(pkUsuarioSuperior).add(cc.getSaldoDisponivel()));
					if (mapControleCotaPorSupervisor.containsKey(pkUsuarioSuperior) == false) {
						mapControleCotaPorSupervisor.put(pkUsuarioSuperior, new ArrayList<>());
					}
					// The three maps are filled together under the same key, so a supervisor with
					// a percentage entry also has a balance total and a row list.
					mapControleCotaPorSupervisor.get(pkUsuarioSuperior).add(cc);
				}
			}



			// The transaction opens only after all reads; every persist for every item below
			// belongs to it.
			DAOFactory.getFactory().beginTransaction();
			for (DistribuicaoCotaSupervisorTO to : list) {
				try {
					// A supervisor absent from the maps gets null here, but controleCotas is then
					// also null and the creation branch runs, so this null is never compared.
					BigDecimal antigoPercentualSupervisor = percentualTotalPorSupervisor.get(to.getSupervisor().getIdLong());
					// A zero saldoDisponivelAtual makes this divide throw ArithmeticException,
					// which the generic handler reports for this item.
					BigDecimal novoPercentualSupervisor = to.getSaldoDisponivel().multiply(DecimalUtils.cem()).divide(saldoDisponivelAtual, 12, RoundingMode.HALF_UP);


					List<ControleCota> controleCotas = mapControleCotaPorSupervisor.get(to.getSupervisor().getIdLong());
					BigDecimal antigoSaldoDoSupervisor = saldoTotalPorSupervisor.get(to.getSupervisor().getIdLong());
					BigDecimal novoSaldoDoSupervisor = to.getSaldoDisponivel();
					ControleCota ccMaiorVendedor = null;
					// Each seller's assigned amount is subtracted from saldoRestante, leaving the
					// rounding remainder.
					BigDecimal saldoRestante = novoSaldoDoSupervisor;
					if (controleCotas != null) {
						// Parcels are matched to rows by position in controleCotas and are used
						// only by the fallback branch.
						List<BigDecimal> valorPorUsuario = DecimalUtils.parcelarValor(novoSaldoDoSupervisor, controleCotas.size());
                        for (ControleCota controleCota : controleCotas) {
                            if (controleCota.getUsuario() != null) {
                                // The proportional split is used only when the supervisor had a
                                // positive share and still has one. Otherwise, for example when
                                // moving from zero to a positive balance, sellers get parcels.
                                if (antigoPercentualSupervisor.compareTo(BigDecimal.ZERO) > 0 && novoPercentualSupervisor.compareTo(BigDecimal.ZERO) > 0) {
                                    BigDecimal percentualAntigoVendedor = controleCota.getSaldoDisponivel().multiply(DecimalUtils.cem()).divide(antigoSaldoDoSupervisor, 2,
                                            RoundingMode.FLOOR);
                                    // Example with quantidadeApresentacao 6: a seller holding 50
                                    // of the supervisor's old 200 gets 25.00 percent. A new
                                    // supervisor balance of 300 then gives 75.00, and since 75/6 =
                                    // 12.5 rounds up to 13 packages, 78 is stored.
                                    BigDecimal novoSaldoDoVendedor = percentualAntigoVendedor.multiply(novoSaldoDoSupervisor).divide(DecimalUtils.cem(), 2, RoundingMode.FLOOR);

                                    novoSaldoDoVendedor = novoSaldoDoVendedor.divide(quantidadeApresentacao, 0, RoundingMode.CEILING);
                                    novoSaldoDoVendedor = novoSaldoDoVendedor.multiply(quantidadeApresentacao);
                                    controleCota.setSaldoDisponivel(novoSaldoDoVendedor);

                                    // Keeps the row with the largest new balance; on ties the
                                    // first row found stays.
                                    if (ccMaiorVendedor == null || ccMaiorVendedor.getSaldoDisponivel().compareTo(novoSaldoDoVendedor) < 0) {
                                        ccMaiorVendedor = controleCota;
                                    }
                                    // Rounding up can make the assigned amounts exceed the
                                    // supervisor balance, leaving saldoRestante negative, in which
                                    // case no remainder is added after the loop.
                                    saldoRestante = saldoRestante.subtract(novoSaldoDoVendedor);
                                    daoControleCota.persist(controleCota);
                                } else {

                                    BigDecimal decimal;
                                    if (novoSaldoDoSupervisor.compareTo(BigDecimal.ZERO) > 0) {
                                        // indexOf locates the row's position so the parcel matches
                                        // it; a new balance of zero or less gives every seller
                                        // zero instead.
                                        decimal = valorPorUsuario.get(controleCotas.indexOf(controleCota));
                                    } else {
                                        decimal = BigDecimal.ZERO;
                                    }
                                    if (ccMaiorVendedor == null || ccMaiorVendedor.getSaldoDisponivel().compareTo(decimal) < 0) {
                                        ccMaiorVendedor = controleCota;
                                    }
                                    saldoRestante = saldoRestante.subtract(decimal);
                                    controleCota.setSaldoDisponivel(decimal);
                                    daoControleCota.persist(controleCota);
                                }
                            } else {
                                // A row with no seller is the supervisor's own row and receives
                                // the whole new balance rather than a share.
                                controleCota.setSaldoDisponivel(to.getSaldoDisponivel());
                                daoControleCota.persist(controleCota);
                            }
                        }
                        // O saldo que sobrou do arredondamento vai para o vendedor com maior saldo
                        if (ccMaiorVendedor != null && saldoRestante.compareTo(BigDecimal.ZERO) > 0) {
                            // The row was already persisted inside the loop; this second persist
                            // stores its balance including the remainder.
                            ccMaiorVendedor.setSaldoDisponivel(ccMaiorVendedor.getSaldoDisponivel().add(saldoRestante));
                            daoControleCota.persist(ccMaiorVendedor);
                        }
					} else {
						List<ControleCota> ccListSupervisor = new ArrayList<>();
                        // For a supervisor with no active rows, seller users under its hierarchy
                        // with access profile PV each get a new row.
                        List<Usuario> listUsuariosVendedores = UsuarioQueryBuilder.and().hierarquia(to.getSupervisor().getIdLong()).sglPerfilAcesso("PV").getLista();
                        // A null result falls back to a single supervisor-level row holding the
                        // whole balance; an empty but non-null list creates no row at all.
                        if(listUsuariosVendedores != null) {
                            List<BigDecimal> valorPorUsuario = DecimalUtils.parcelarValor(novoSaldoDoSupervisor, listUsuariosVendedores.size());
                            for (Usuario usuario : listUsuariosVendedores) {
                                ControleCota cc = new ControleCota();
                                cc.setCota(cota);
                                // The supervisor and the product are referenced through new
                                // objects that carry only their ids.
                                Usuario supervisor = new Usuario();
                                supervisor.setIdUsuario(to.getSupervisor().getIdLong());
                                cc.setUsuarioSuperior(supervisor);
                                cc.setUsuario(usuario);
                                Produto produto = new Produto();
                                produto.setIdProduto(idProduto);
                                cc.setProduto(produto);
                                // Each new row starts with its quota, start and available balances
                                // all equal to its parcel.
                                cc.setSaldoCota(valorPorUsuario.get(listUsuariosVendedores.indexOf(usuario)));
                                cc.setSaldoInicio(cc.getSaldoCota());
                                cc.setSaldoDisponivel(cc.getSaldoCota());
                                cc.setIdnAtivo((byte) 1);
                                ccListSupervisor.add(cc);
                                daoControleCota.persist(cc);
                            }
                        } else{
                            ControleCota cc = new ControleCota();
                            cc.setCota(cota);
                            Usuario usuarioSupervisor = new Usuario();
                            usuarioSupervisor.setIdUsuario(to.getSupervisor().getIdLong());
                            cc.setUsuarioSuperior(usuarioSupervisor);
                            Produto produto = new Produto();
                            produto.setIdProduto(idProduto);
                            cc.setProduto(produto);
                            cc.setSaldoCota(novoSaldoDoSupervisor);
                            cc.setSaldoInicio(novoSaldoDoSupervisor);
                            cc.setSaldoDisponivel(novoSaldoDoSupervisor);
                            cc.setIdnAtivo((byte) 1);
                            ccListSupervisor.add(cc);
                            daoControleCota.persist(cc);
                        }
						// Registers the created rows under the supervisor, so a later item for the
						// same supervisor in this list finds them.
						mapControleCotaPorSupervisor.put(to.getSupervisor().getIdLong(), ccListSupervisor);
					}

					// Success is recorded only when every persist for this item completed without
					// throwing.
					command.onPersist(to);
					getSavedSuccessList().add(to);

				} catch (DAOException e) {
					// Failures are caught per item so the loop goes on to the next item. The
					// handler is chosen by exception type, most specific first.
					logger.error("Erro ao salvar a cota", e);
					command.onDAOException(to, e);
				} catch (ValidationException e) {
					logger.error("Erro ao salvar a cota", e);
					command.onValidationException(to, e);
				} catch (Exception e) {
					logger.error("Erro ao salvar a cota", e);
					command.onException(to, e);
				}
			}
			// The commit depends on the grid's error list after the loop: if it holds any item,
			// every persist in this transaction is rolled back, including those of items that
			// succeeded.
			if (slickGrid.getItensComErro().size() == 0) {
				DAOFactory.getFactory().commitTransaction();
			} else {
				DAOFactory.getFactory().rollBackTransaction();
			}
        } finally {
            if (ModelUtil.listNotEmpty(msgError)) {
                listenner.atualizarList("msgErrorData", msgError);
            }
		}
	}


}
