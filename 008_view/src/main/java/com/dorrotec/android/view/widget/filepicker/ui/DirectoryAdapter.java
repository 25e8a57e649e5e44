/*
 * Shows a list of File objects, one row per entry, with each row built in code rather than
 * inflated: a vertical LinearLayout holding a bold name TextView and a detail TextView, which the
 * holder keeps. atualizarArquivos swaps the whole list, and row taps go to an optional listener
 * with the row's current adapter position.
 */
package com.dorrotec.android.view.widget.filepicker.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lista as entradas de uma pasta: nome e, abaixo, o tamanho do arquivo (ou "pasta").
 */
public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder> {

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	static class DirectoryViewHolder extends RecyclerView.ViewHolder {
		final TextView txtNome;
		final TextView txtDetalhe;

		DirectoryViewHolder(LinearLayout itemView, TextView txtNome, TextView txtDetalhe) {
			super(itemView);
			this.txtNome = txtNome;
			this.txtDetalhe = txtDetalhe;
		}
	}

	private final Context mContext;
	/**
	 * Starts empty, so getItemCount returns 0 until atualizarArquivos is called.
	 */
	private List<File> mFiles = new ArrayList<File>();
	private OnItemClickListener mOnItemClickListener;

	public DirectoryAdapter(Context context) {
		this.mContext = context;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	public File getModel(int position) {
		return mFiles.get(position);
	}

	/**
	 * Keeps the given list itself and redraws every row, so later changes to that list show only
	 * after another notification.
	 */
	public void atualizarArquivos(List<File> files) {
		this.mFiles = files;
		notifyDataSetChanged();
	}

	@Override
	public DirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LinearLayout linha = new LinearLayout(mContext);
		linha.setOrientation(LinearLayout.VERTICAL);
		// setPadding takes raw pixels, so the spacing looks different on screens of different
		// density.
		linha.setPadding(32, 24, 32, 24);
		linha.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView txtNome = new TextView(mContext);
		txtNome.setTypeface(null, Typeface.BOLD);
		TextView txtDetalhe = new TextView(mContext);
		linha.addView(txtNome);
		linha.addView(txtDetalhe);
		return new DirectoryViewHolder(linha, txtNome, txtDetalhe);
	}

	@Override
	public void onBindViewHolder(final DirectoryViewHolder holder, int position) {
		File file = mFiles.get(position);
		holder.txtNome.setText(file.getName());
		// Folders show the pasta text from AppMessages, and files show their length in bytes
		// formatted by FileUtils.getReadableFileSize.
		holder.txtDetalhe.setText(file.isDirectory() ? AppMessages.get("pasta") : FileUtils.getReadableFileSize(file.length()));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so one set after binding still gets taps,
				// and getAdapterPosition gives the row's current index rather than the one it was
				// bound with.
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mFiles.size();
	}
}
