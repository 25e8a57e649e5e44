package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IPessoaFisicaDAO;
import com.dorrotec.sim3g.dao.api.IPessoaJuridicaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;

public class GravaParceiroPessoaFisicaOuJuridicaBO implements ICommand {

	/**
	 * <p>
	 * Este BO é baseado no {@link Context} passado para obter as informações de parceiro({@link Parceiro}),
	 * pessoa física ({@link PessoaFisica}) e pessoa jurídica ({@link PessoaJuridica}). Essa classe trata as seguintes
	 * situações com tais repectivas informações:
	 * <ul>
	 * 	<li>se existir pessoa física, ocorre a persistência da informação na entidade {@link PessoaFisica} no seu local 
	 * 		correto e é removido a entidade correspondente({@link PessoaJuridica}) se existir;</li>
	 * 	<li>se existir pessoa jurídica, é readlizado a persistência dos dados na entidade {@link PessoaJuridica} e remove 
	 * 		a entidade corresponente({@link PessoaFisica}) se existir;</li>
	 * 	<li>se não existir nenhuma das duas, nada é feito e nenhuma exceção é lançada.</li>
	 * </ul>
	 */
    @Override
    public void execute(Context contexto) throws Exception {

        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");

        PessoaFisica pessoaFisica = (PessoaFisica) contexto.getUnsafe("PESSOAFISICA");
        PessoaJuridica pessoaJuridica = (PessoaJuridica) contexto.getUnsafe("PESSOAJURIDICA");

        // Both DAOs are needed whichever branch runs: one saves and the other removes the opposite
        // record.
        IPessoaFisicaDAO daoFisica = (IPessoaFisicaDAO) DAOFactory.getDao(PessoaFisica.class);
        IPessoaJuridicaDAO daoJuridica = (IPessoaJuridicaDAO) DAOFactory.getDao(PessoaJuridica.class);

        // Pessoa física wins when both are present; the pessoa jurídica is then not saved, and an
        // existing one with the same id is removed.
        if (pessoaFisica != null) {
            // The person shares the parceiro's id as its primary key, so the parceiro must already
            // hold its final id.
            pessoaFisica.setIdPessoaFisica(parceiro.getIdParceiro());
            daoFisica.persist(pessoaFisica);
            
            // A parceiro keeps at most one kind of person. Saving it as PF deletes any PJ row with
            // the same id.
            if (daoJuridica.containsPk(parceiro.getIdParceiro())) {
                IPrimaryKey pj = daoJuridica.findByPk(parceiro.getIdParceiro());
                daoJuridica.remove(pj);
            }

        } else if (pessoaJuridica != null) {
            pessoaJuridica.setIdPessoaJuridica(parceiro.getIdParceiro());
            daoJuridica.persist(pessoaJuridica);

            // Likewise, saving it as PJ deletes any PF row with the same id.
            if (daoFisica.containsPk(parceiro.getIdParceiro())) {
                IPrimaryKey pf = daoFisica.findByPk(parceiro.getIdParceiro());
                daoFisica.remove(pf);
            }

        }
    }

}
