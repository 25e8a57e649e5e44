/*
 * Edits the selected product's grid, held as a matrix of CatalogoGradeTO cells. onCreate loads the
 * matrix and runs an image check that may turn off the thumbnail preference. getGrade returns
 * either the full matrix or a two-row slice, and records every cell's position in indexGradeMap.
 * confirmarProdutoGrade uses that map to write edited cells back into the full matrix before
 * passing it to the superclass, so getGrade must be called with an id beforehand. Back handling
 * mirrors the product screen, without the temporary item.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.IndexGradeTO;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogoProdutoGradeActivity extends ACatalogoActionBarActivity {

	private CatalogoGradeTO [][] grade;
	private Map<Long, IndexGradeTO> indexGradeMap;
	private boolean isChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Every loop below uses grade[0].length as the row width, so the matrix is assumed
			// rectangular.
			grade = getProdutoSelecionadoTO().getGrades();
			indexGradeMap = new HashMap<Long, IndexGradeTO>();

			// The return value is ignored; the call matters only for its side effect on the
			// thumbnail preference.
			permiteExibirCoresImagem();

			tela = new CatalogoProdutoGradeFrame(this);
			facade.getEventDelegatorProduto().addListener((CatalogoProdutoGradeFrame) tela);
			setContentView(tela.getContentView());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Returns true only if every colour in the grid has an image and every image has a grid id.
	 * Example: cells with colours 5 and 7, and images linked only to colour-5 cells, leave {7} in
	 * idsCores, so the result is false and thumbnails are turned off.
	 */
	public boolean permiteExibirCoresImagem() {
		boolean permiteExibirCoresImagem = false;
		
		Map<Long, Long> produtoGradeCorMap = new HashMap<Long, Long>();
		Set<Long> idsCores = new HashSet<Long>();

		boolean existeCorSemImagem = false;
		for (int i = 0; i < grade.length; i++) {
			for (int j = 0; j < grade[0].length; j++) {
				CatalogoGradeTO to = grade[i][j];
				// A colour id of 0 marks a cell without colour, which is left out of both
				// collections.
				if (to.getIdCor() != 0) {
					idsCores.add(to.getIdCor());
					produtoGradeCorMap.put(to.getIdProdutoGrade(), to.getIdCor());
				}
			}
		}

		List<CatalogoImagemTO> imagemList = getProdutoSelecionadoTO().getImagemList();
		for (CatalogoImagemTO to : imagemList) {
			// One image without a grid id ends the scan and forces the result to false.
			if (to.getIdProdutoGrade() == null || to.getIdProdutoGrade() == 0) {
				existeCorSemImagem = true;
				break;
			}

			Long idCor = produtoGradeCorMap.get(to.getIdProdutoGrade());
			if (idCor != null && idCor != 0) {
				idsCores.remove(idCor);
			}
		}


		if (!existeCorSemImagem && idsCores.isEmpty()) {
			permiteExibirCoresImagem = true;
		} else {
			// The preference is only ever set to false here, never back to true.
			Preferences.putBoolean("catalogo.exibirMiniaturas", false);
		}

		return permiteExibirCoresImagem;
	}

	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}

	public CatalogoGradeTO[][] getGrade(Long idProdutoGrade) {
		CatalogoGradeTO[][] gradeCor = null;

		// Null or 0 returns the full matrix and leaves indexGradeMap untouched.
		if (idProdutoGrade != null && idProdutoGrade != 0) {
			int indexCor = 0;
			for (int i = 0; i < grade.length; i++) {
				for (int j = 0; j < grade[0].length; j++) {
					CatalogoGradeTO to = grade[i][j];
					// The last matching row wins; if nothing matches, indexCor stays 0 and both
					// result rows are row 0.
					if (to.getIdProdutoGrade() == idProdutoGrade.longValue()) {
						indexCor = i;
					}
					IndexGradeTO indexGrade = new IndexGradeTO(i, j);
					// The map is filled with every cell's position on each call, and
					// confirmarProdutoGrade depends on it.
					indexGradeMap.put(to.getIdProdutoGrade(), indexGrade);
				}
			}

			// The result keeps row 0 and the matching row. Example: with three rows and the id
			// found in row 2, the result is {grade[0], grade[2]}.
			int sizes [] = { 2, grade[0].length };
			gradeCor = (CatalogoGradeTO [][]) Array.newInstance(CatalogoGradeTO.class, sizes);
			for (int i = 0; i < grade[0].length; i++) {
				gradeCor[0][i] = grade[0][i];
			}
			for (int i = 0; i < grade[0].length; i++) {
				gradeCor[1][i] = grade[indexCor][i];
			}
		} else {
			gradeCor = grade;
		}

		return gradeCor;
	}

	@Override
	public void confirmarProdutoGrade(CatalogoGradeTO[][] catalogoGradeTO) {
		for (int i = 0; i < catalogoGradeTO.length; i++) {
			for (int j = 0; j < catalogoGradeTO[0].length; j++) {
				CatalogoGradeTO to = catalogoGradeTO[i][j];
				// Cells whose id is not in the map are skipped, which is the case for all of them
				// if getGrade was never called with an id.
				IndexGradeTO indexGrade = indexGradeMap.get(to.getIdProdutoGrade());
				if (indexGrade != null) {
					grade[indexGrade.i][indexGrade.j] = to;
				}
			}
		}
		// The superclass receives the full matrix with the edited cells applied, not the slice
		// that was edited.
		super.confirmarProdutoGrade(grade);
	}

	@Override
	public void onBackPressed() {
		if (ECatalogoFrom.menuPrincipal()) {
			fecharTela();
		} else {
			if (isChanged) {
				WsDialog.showConfirmation(AppMessages.get("standard.catalogo.msg.cancelar.alteracoes"), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							CatalogoUtils.showMsg(CatalogoProdutoGradeActivity.this, "standard.catalogo.msg.alteracoes.canceladas");
							fecharTela();
						}
					}
				});
			} else {
				fecharTela();
			}
		}
	}

	@Override
	public void fecharTela() {
		facade.getEventDelegatorProduto().removeListener((CatalogoProdutoGradeFrame) tela);
		Intent intent = getIntent();
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, so non-home items are consumed without any action.
		if (item.getItemId() ==  android.R.id.home) {
			fecharTela();
		}
		return true;
	}
}
