/*
 * Lets the user browse directories below a start path and returns the chosen file's path as the
 * activity result. initArguments reads an optional filter, start path and current path from the
 * launching intent before the frame is built. Every navigation changes mCurrentPath and calls
 * atualizarArquivos, which updates the title, lists the directory through FileUtils with mFilter,
 * and hands the list to the frame. Back or home from a deeper path moves to the path from
 * cutLastSegmentOfPath; at the start path it leaves the picker.
 */
package com.dorrotec.android.view.widget.filepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.filepicker.filter.CompositeFilter;
import com.dorrotec.android.view.widget.filepicker.filter.PatternFilter;
import com.dorrotec.util.api.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends ActionBarActivity {
    /**
     * Extra key under which setResultAndFinish puts the chosen path in the result intent.
     */
    public static final String RESULT_FILE_PATH = "result_file_path";
    public static final String RESULT_FILE_NAME = "result_file_name";

    /**
     * The extra may hold either a Pattern or a CompositeFilter; see initArguments.
     */
    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_CURRENT_PATH = "arg_current_path";
    public static final String ARG_START_PATH = "arg_start_path";
    public static final String STATE_START_PATH = "state_start_path";

    private FilePickerFrame frame;

    private CompositeFilter mFilter;

    /**
     * Browsing starts at the external storage root unless the intent names another start path, and
     * the current path begins equal to it.
     */
    private String mStartPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String mCurrentPath = mStartPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
        frame = new FilePickerFrame(this);
        setContentView(frame.getContentView());
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                // Runs in doInBackground; FilePickerFrame.atualizarArquivos switches to the UI
                // thread before touching the adapter.
                atualizarArquivos();
                return null;
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                // At the start path home closes the picker; below it, the current path is replaced
                // by cutLastSegmentOfPath of itself and the list is reloaded.
                if (mCurrentPath.equals(mStartPath)) {
                    finish();
                } else {
                    mCurrentPath = FileUtils.cutLastSegmentOfPath(mCurrentPath);
                    atualizarArquivos();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the home button, so each back press goes up one level until the start path
        // is reached.
        if (mCurrentPath.equals(mStartPath)) {
            super.onBackPressed();
        } else {
            mCurrentPath = FileUtils.cutLastSegmentOfPath(mCurrentPath);
            atualizarArquivos();
        }
    }


    private void updateTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // An empty path shows as "/", and a path under the start path shows with that prefix
            // replaced by "Device": start /storage/emulated/0 and current /storage/emulated/0/DCIM
            // gives Device/DCIM.
            String s = mCurrentPath.isEmpty() ? "/" : mCurrentPath;
            actionBar.setTitle(s.startsWith(mStartPath) ? s.replaceFirst(mStartPath, "Device") : s);
        }
    }

    private void initArguments() {
        if (getIntent().hasExtra(ARG_FILTER)) {
            Serializable filter = getIntent().getSerializableExtra(ARG_FILTER);
            // A bare Pattern is wrapped in a one-element CompositeFilter of PatternFilter. Any
            // other value must be a CompositeFilter, or the cast throws ClassCastException.
            if (filter instanceof Pattern) {
                ArrayList<FileFilter> filters = new ArrayList<>();
                filters.add(new PatternFilter((Pattern) filter, false));
                mFilter = new CompositeFilter(filters);
            } else {
                mFilter = (CompositeFilter) filter;
            }
        }

        // The start path is read first because the current path below is only accepted when it
        // lies under it.
        if (getIntent().hasExtra(ARG_START_PATH)) {
            mStartPath = getIntent().getStringExtra(ARG_START_PATH);
            mCurrentPath = mStartPath;
        }

        if (getIntent().hasExtra(ARG_CURRENT_PATH)) {
            String currentPath = getIntent().getStringExtra(ARG_CURRENT_PATH);
            // A current path outside the start path is ignored: start /sdcard with current /data
            // stays at /sdcard.
            if (currentPath.startsWith(mStartPath)) {
                mCurrentPath = currentPath;
            }
        }
    }

    public void handleFileClicked(File clickedFile) {
        // A directory click moves into it and reloads; any other file ends the picker with its
        // path.
        if (clickedFile.isDirectory()) {
            mCurrentPath = clickedFile.getPath();
            atualizarArquivos();
        } else {
            setResultAndFinish(clickedFile.getPath());
        }
    }

    private void atualizarArquivos() {
        updateTitle();
        List<File> fileListByDirPath = FileUtils.getFileListByDirPath(mCurrentPath, mFilter);
        frame.atualizarArquivos(fileListByDirPath);
    }

    /**
     * Returns RESULT_OK with the path under RESULT_FILE_PATH and closes the activity.
     */
    public void setResultAndFinish(String filePath) {
        Intent data = new Intent();
        data.putExtra(RESULT_FILE_PATH, filePath);
        setResult(RESULT_OK, data);
        finish();
    }
}
