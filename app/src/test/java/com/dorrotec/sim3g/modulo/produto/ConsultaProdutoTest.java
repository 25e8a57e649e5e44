/*
 * Checks product search on two levels. Through ConsultaProdutoActivity, typed text is applied by
 * clicking the search button, and the listed rows are read from the ListView adapter. Through
 * IProdutoDAO, the description and code queries are called directly with empty input.
 */
package com.dorrotec.sim3g.modulo.produto;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.ConsultaProdutoActivity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The product search, as the consultation menu's product entry opens it: a text finds the active
 * products whose description or code contain it; an inactive product is never listed.
 */
public class ConsultaProdutoTest extends ProgramaComPedido {

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		// Two of the three products are active; PAO02, "Pão de queijo", contains the search text
		// "Pão" but has idnAtivo 0, so it is the row the screen must drop.
		gravarDat(Produto.class, produto(1L, "PAO01", "Pão francês", 1), produto(2L, "BOL01", "Bolo de fubá", 1),
				produto(3L, "PAO02", "Pão de queijo", 0));
	}

	private static Produto produto(long id, String codigo, String descricao, int ativo) {
		Produto produto = new Produto();
		produto.setPK(id);
		produto.setCodigo(codigo);
		produto.setDescricao(descricao);
		produto.setIdnAtivo((byte) ativo);
		return produto;
	}

	@Test
	public void buscaListaOsAtivosQueContemOTexto() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), ConsultaProdutoActivity.class);
		// Both extras carry the logged user's id.
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		consulta.putExtra("USUARIO", usuario.getIdUsuario());
		ConsultaProdutoActivity tela = Robolectric.buildActivity(ConsultaProdutoActivity.class, consulta).setup().get();
		esperarTarefas();

		// The text is set on the first EditText in the tree, and the search only runs when the
		// first ImageButton is clicked.
		primeira(tela.getWindow().getDecorView(), EditText.class).setText("Pão");
		primeira(tela.getWindow().getDecorView(), ImageButton.class).performClick();
		esperarTarefas();
		// Only PAO01 is expected: PAO02 also contains "Pão" but is inactive, and BOL01 does not
		// contain it.
		assertEquals("[PAO01 Pão francês]", listados(tela));

		primeira(tela.getWindow().getDecorView(), EditText.class).setText("BOL");
		primeira(tela.getWindow().getDecorView(), ImageButton.class).performClick();
		esperarTarefas();
		// "BOL" is found in the code BOL01; a single row shows that the earlier result was
		// replaced rather than appended to.
		assertEquals("[BOL01 Bolo de fubá]", listados(tela));
	}

	@Test
	public void buscaSemTextoTrazTodos() throws Exception {
		IProdutoDAO dao = DAOFactory.getDao(Produto.class);
		// With the flag false, a null description and a blank code each bring back all three
		// products, including the inactive PAO02.
		assertEquals(3, dao.buscaPorDescricao(null, false).size());
		assertEquals(3, dao.buscaPorCodigo(" ", false).size());
	}

	/**
	 * Reads the adapter instead of child views, so rows count even if the ListView was never laid
	 * out; each row is written as "code description" so the whole list compares as one string.
	 */
	private static String listados(ConsultaProdutoActivity tela) {
		ListView lista = primeira(tela.getWindow().getDecorView(), ListView.class);
		List<String> produtos = new ArrayList<String>();
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			ProdutoResumoTO to = (ProdutoResumoTO) lista.getAdapter().getItem(i);
			produtos.add(to.getCodigo() + " " + to.getDescricao());
		}
		return produtos.toString();
	}
}
