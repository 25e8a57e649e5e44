/*
 * Builds the downloaded-reports screen and owns its data. The screen has a toolbar, a title bar
 * with a select-all checkbox, a selection count and a search box, and a RecyclerView fed by
 * RelatorioDownloadAdapter. getRelatoriosFromFolder walks the reports directory recursively,
 * records each .pdf in a name-to-file map, and turns the files into ComboTO rows;
 * atualizarRelatorioDownloadList pushes these rows into the adapter. Row checks and the select-all
 * box both end in atualizarSelecionados, which syncs the select-all box and the count text on the
 * UI thread. Deleting removes the selected files from disk and then rescans the folder.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.frame;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.activity.RelatorioDownloadActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.adapter.RelatorioDownloadAdapter;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("unused")
public class RelatorioDownloadFrame implements ITutorialFrame {

	private WsLinearLayout mContentView;
	private RelatorioDownloadAdapter mAdapter;
	private WsCheckBox checkBoxParent;
	private RelatorioDownloadActivity mActivity;
	private WsLinearLayout layTourGuide;
	private WsViewTitle imagensViewTitle;
	private WsRecyclerView mRecyclerView;
	private SearchView svCampoPesquisa;
	CoordinatorLayout mCoordinator;
	/**
	 * File name to File, rebuilt on every scan; two PDFs with the same name in different
	 * subfolders share one key, and the last one found wins.
	 */
	private Map<String, File> mapFiles;
	/**
	 * PDFs found by the last scan, in traversal order; toComboToList reads it to build the rows.
	 */
	private List<File> files;

	public RelatorioDownloadFrame(RelatorioDownloadActivity activity) {
		super();
		this.mActivity = activity;
		// initGUI must run first because the select-all listener attached via configureActions
		// uses checkBoxParent, which initGUI creates.
		initGUI();
		configureActions();
	}

	public View getContentView() {
		return mContentView;
	}

	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);

		layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "relatorios.baixados", null));

		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		layout.addViewMatchMatch(getLayout(), 1);

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");

		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	private View getLayout() {
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setGravity(Gravity.CENTER_VERTICAL);
		mLayout.setOrientation(LinearLayout.VERTICAL);

		imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
		imagensViewTitle.setGravity(Gravity.CENTER_VERTICAL);

		// The count starts at zero until the first load calls atualizarSelecionados.
		imagensViewTitle.setText(AppMessages.get("quantidade.selecionado", 0));
		mLayout.addViewMatchWrap(imagensViewTitle, 0);
		checkBoxParent = imagensViewTitle.getCheckBox();
		checkBoxParent.setVisibility(View.VISIBLE);

		svCampoPesquisa = new SearchView(mActivity);
		svCampoPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			public boolean onQueryTextChange(String strBusca) {

				// Refilters on every keystroke, not only on submit.
				mAdapter.filtrar(strBusca);
				return false;
			}
		});

		imagensViewTitle.addSearchView(svCampoPesquisa);

		mAdapter = new RelatorioDownloadAdapter(mActivity, new OnCheckedChangeListener() {
			@Override
			public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
				atualizarSelecionados();
			}
		});

		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<ComboTO>() {
			public List<ComboTO> filtrar(String constraint, List<ComboTO> mFilteredItens, List<ComboTO> mAllItens) {

				// An empty query keeps every item. Otherwise it is a substring match on the
				// description after both sides are upper-cased and stripped of accents, so
				// "relatório" matches "RELATORIO.pdf".
				for (ComboTO to : mAllItens) {
					if (StringUtil.isEmpty(constraint)) {
						mFilteredItens.add(to);
						continue;
					}
					String descricao = to.getDescricao();

					if (StringUtils.contains(removeAcentos(descricao), removeAcentos(constraint))) {
						mFilteredItens.add(to);
					}
				}
				return mFilteredItens;
			}
		});

		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setBackgroundColor(Color.WHITE);
		mRecyclerView.setPadding(5, 5, 5, 5);
		mRecyclerView.setAdapter(mAdapter);

		mLayout.addViewMatchMatch(mRecyclerView, 1);
		return mLayout;
	}

	/**
	 * Upper-cases first, so only uppercase accented letters need mapping: "ação" becomes "AÇÃO",
	 * then Ç→C and Ã→A give "ACAO".
	 */
	private String removeAcentos(String string) {
		return string.toUpperCase().replace('Â', 'A').replace('À', 'A').replace('Á', 'A').replace('Ä', 'A').replace('Ã', 'A').replace('Ê', 'E').replace('È', 'E')
			.replace('É', 'E').replace('Ë', 'E').replace('Î', 'I').replace('Í', 'I').replace('Ì', 'I').replace('Ï', 'I').replace('Ô', 'O').replace('Õ', 'O')
			.replace('Ò', 'O').replace('Ó', 'O').replace('Ö', 'O').replace('Û', 'U').replace('Ù', 'U').replace('Ú', 'U').replace('Ü', 'U').replace('Ç', 'C')
			.replace('Ý', 'Y').replace('Ÿ', 'Y').replace('Ñ', 'N');
	}

	private void configureActions() {
		// Posts to the current thread's Handler, so the select-all listener is attached after the
		// current message finishes rather than during construction.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				addCheckBoxParentAction();
			}
		});
	}

	private void addCheckBoxParentAction() {
		checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mAdapter.selecionarTodos(isChecked);
				atualizarSelecionados();
			}
		});

	}

	public void atualizarRelatorioDownloadList(final List<ComboTO> list) {
		mAdapter.atualizarItens(list);
		atualizarSelecionados();
	}

	/**
	 * Marshalled to the UI thread because the first load calls this from the background task. If
	 * not all items are selected, the box is unchecked; if at least one is selected and all are,
	 * it is checked. The listener is removed around setChecked so the change does not select or
	 * clear everything again. Example: with 3 items and 3 selected, the box is checked and the
	 * plural text is used.
	 */
	private void atualizarSelecionados() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				int size = mAdapter.getIdsSelecionados().size();
				int itemCount = mAdapter.getItemCount();
				if (size != itemCount) {
					checkBoxParent.setOnCheckedChangeListener(null);
					checkBoxParent.setChecked(false);
					addCheckBoxParentAction();
				}
				if (size != 0 && size == itemCount) {
					checkBoxParent.setOnCheckedChangeListener(null);
					checkBoxParent.setChecked(true);
					addCheckBoxParentAction();
				}
				// The plural key is used only when more than one item is selected, so 0 and 1 both
				// use the singular text.
				String msg = AppMessages.get(size > 1 ? "quantidade.selecionados" : "quantidade.selecionado", size);
				imagensViewTitle.setText(msg);
			}
		});
	}

	@Override
	public TutorialTO getTutorialTO() {
		return null;
	}

	/**
	 * Recurses into subdirectories and keeps only names ending in ".pdf". listFiles returns null
	 * for an unreadable path or a non-directory, which adds nothing. It also fills mapFiles as it
	 * goes, so mapFiles must already exist.
	 */
	private List<File> getListFiles(File parentDir) {
		List<File> inFiles = new ArrayList<File>();
		File[] files = parentDir.listFiles();
		if (files != null) {

			for (File file : files) {
				if (file.isDirectory()) {
					inFiles.addAll(getListFiles(file));
				} else {
					if (file.getName().endsWith(".pdf")) {
						inFiles.add(file);
						mapFiles.put(file.getName(), file);
					}
				}
			}
		}
		return inFiles;
	}

	public List<ComboTO> getRelatoriosFromFolder() {
		AndroidFileConfiguration service = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);
		String relatorioDir = service.getRelatorioDir();
		// A fresh map is created before the walk because getListFiles writes into it.
		mapFiles = new HashMap<String, File>();
		files = getListFiles(new File(relatorioDir));

		return toComboToList();
	}

	private List<ComboTO> toComboToList() {
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (File file : files) {
			// Each row carries the file name, which is also the mapFiles key and the selection
			// key, plus the file's last-modified time formatted by DateUtil.
			ComboTO to = new ComboTO(file.getName(), file.getName(), DateUtil.dateHourToString(new Date(file.lastModified())));
			list.add(to);
		}
		return list;
	}

	/**
	 * Returns null for a name that the last scan did not find.
	 */
	public File getFileFromRelatorioMap(String descricao) {
		return mapFiles.get(descricao);
	}

	public void removeRelatoriosSelecionados() {
		// The keys are copied because removerItemByDescricao changes the adapter's map inside this
		// loop.
		Set<String> selecionados = new HashSet<String>(mAdapter.getKeySetSelecionados());
		for (String descricao : selecionados) {
			File file = mapFiles.get(descricao);
			boolean delete = file.delete();
			// The selection, map and list entries are dropped only when the delete succeeds; a
			// file that fails to delete stays selected.
			if (delete) {
				mAdapter.removerItemByDescricao(descricao);
				mapFiles.remove(descricao);
				files.remove(file);
			}
		}
		// Rescans afterwards so the list matches the disk, including any files that failed to
		// delete.
		List<ComboTO> filesTO = getRelatoriosFromFolder();
		atualizarRelatorioDownloadList(filesTO);

	}
}
