package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPessoaFisicaDAO;
import com.dorrotec.sim3g.dao.api.IPessoaJuridicaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;

public class BuscaParceiroPorCpfOuCnpjBO implements ICommand {
	/**
	 * <p>
	 * Busca o parceiro pelo CPF ou CNPJ informado.
	 * </p>
	 * <p>
	 * Quando informado o CPF, realizará a busca na tabela de pessoa física para retornar se já há cpf cadastrado.
	 * </p>
	 * <p>
	 * Quando o CNPJ for informado (e o CPF não), será realizada uma busca na tabela de pessoa jurídica para retornar o
	 * cnpj cadastrado.
	 * </p>
	 * <p>
	 * Se algum parceiro for encontrado, esse estará no atributo:<br>
	 * <code>
	 * 		ctx.get("PARCEIRO");
	 * </code>
	 * 
	 * </p>
	 * <p>
	 * <strong>No caso do CPF:</strong><br>
	 * Faz uma busca dentro da tabela de pessoa fisica para conseguir realizar a busca do parceiro;
	 * </p>
	 * <p>
	 * <strong>No caso do CNPJ:</strong><br>
	 * Faz uma busca dentro da tabela de pessoa jurídica para conseguir realizar a busca do parceiro.<br>
	 * 
	 * </p>
	 * <p>
	 * <strong>Context de retorno</strong><br>
	 * <code>
	 * 		ctx.get("PARCEIRO");
	 * </code>
	 * <br>
	 * Retorna null caso o parceiro não seja encontrado ou um objeto do tipo parceiro com o id do parceiro que esteja na
	 * base de dados.
	 * </p>
	 */
	public void execute(Context contexto) throws Exception {
		String cpf = ((String) contexto.getUnsafe("CPF"));
		String cnpj = ((String) contexto.getUnsafe("CNPJ"));

		Parceiro parceiro = null;

		// CPF takes precedence: when both are filled, only the pessoa física table is searched and
		// the CNPJ is ignored. A null, empty or whitespace-only value counts as not informed.
		if (cpf != null && cpf.trim().length() > 0) {
			IPessoaFisicaDAO dao = (IPessoaFisicaDAO) DAOFactory.getDao(PessoaFisica.class);
			PessoaFisica pf = dao.busca(cpf);

			if (pf != null) {
				parceiro = pf.getParceiro();
			}
		} else if (cnpj != null && cnpj.trim().length() > 0) {
			IPessoaJuridicaDAO dao = (IPessoaJuridicaDAO) DAOFactory.getDao(PessoaJuridica.class);
			PessoaJuridica pj = dao.busca(cnpj);

			if (pj != null) {
				parceiro = pj.getParceiro();
			}
		}

		// PARCEIRO is always written, so it becomes null when nothing is found or neither document
		// is filled, replacing any earlier value under that key.
		contexto.set("PARCEIRO", parceiro);

	}
}
