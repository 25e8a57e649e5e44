/*
 * Builds the picker's view tree, a toolbar above a RecyclerView backed by DirectoryAdapter, and
 * routes item clicks back to FilePickerActivity. Each click is handled 150 ms later through a
 * Handler. mListVersion counts list replacements, so a delayed click is dropped if
 * atualizarArquivos swapped the list in between. atualizarArquivos posts the version bump and the
 * adapter update to the UI thread, so callers on a background thread can use it.
 */
package com.dorrotec.android.view.widget.filepicker.ui;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;

import java.io.File;
import java.util.List;

public class FilePickerFrame {
    /**
     * Milliseconds between a tap and its handling.
     */
    private static final int HANDLE_CLICK_DELAY = 150;

    private FilePickerActivity mActivity;

    Toolbar mToolbar;
    private WsLinearLayout mContentView;
    private RecyclerView mDirectoryRecyclerView;
    private DirectoryAdapter mAdapter;
    /**
     * Changed only inside the UI-thread runnable in atualizarArquivos and read by click callbacks
     * on the same thread.
     */
    private int mListVersion;

    public FilePickerFrame(FilePickerActivity activity) {
        mActivity = activity;
        initGUI();
    }


    public View getContentView() {
        return mContentView;
    }

    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        // The root fills its parent and holds one vertical layout with the toolbar and the list.
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(WsLinearLayout.VERTICAL);
        layout.addView(WsAndroidViewUtil.getLayoutToolbar(mActivity, "", null));
        mAdapter = new DirectoryAdapter(mActivity);
        mAdapter.setOnItemClickListener(new DirectoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Captures the list version at tap time for comparison when the delayed runnable
                // runs.
                final int version = mListVersion;
                // The adapter is read only after the delay; a click whose list was replaced in the
                // meantime is dropped, so its position never selects an entry of the new list.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (version != mListVersion) {
                            return;
                        }
                        mActivity.handleFileClicked(mAdapter.getModel(position));
                    }
                }, HANDLE_CLICK_DELAY);

            }
        });
        mDirectoryRecyclerView = new RecyclerView(mActivity);
        mDirectoryRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDirectoryRecyclerView.setAdapter(mAdapter);
        layout.addViewMatchMatch(mDirectoryRecyclerView);
        mContentView.addViewMatchMatch(layout);
    }

    public void atualizarArquivos(final List<File> fileListByDirPath) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The version is bumped in the same runnable that replaces the list, so a click
                // runnable still pending sees the mismatch and returns.
                mListVersion++;
                mAdapter.atualizarArquivos(fileListByDirPath);
            }
        });
    }
}
