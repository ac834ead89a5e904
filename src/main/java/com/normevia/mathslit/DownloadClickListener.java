package com.normevia.mathslit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

/**
 * Forwards a download tap to PaperListAdapter.startQuestionDownloadFor, passing along the views and
 * data captured when this listener was built.
 */
public final class DownloadClickListener implements View.OnClickListener {
    
    public final HomeFragment.PaperListAdapter owner;
    
    public final ImageView icon;
    
    public final ProgressBar progressBar;
    
    public final HomeFragment.PaperSession session;
    
    public final HomeFragment.PaperGroup group;
    
    public final File file;
    
    public final TextView label;
    
    public final FrameLayout container;
    
    public DownloadClickListener(HomeFragment.PaperListAdapter owner, ImageView icon, ProgressBar progressBar, HomeFragment.PaperSession session, HomeFragment.PaperGroup group, File file, TextView label, FrameLayout container) {
        this.owner = owner;
        this.icon = icon;
        this.progressBar = progressBar;
        this.session = session;
        this.group = group;
        this.file = file;
        this.label = label;
        this.container = container;
    }
    
    /**
     * The tapped view is passed on last, after the captured fields, in the order
     * startQuestionDownloadFor expects.
     */
    @Override
    public final void onClick(View view) {
        HomeFragment.PaperListAdapter.startQuestionDownloadFor(this.owner, this.icon, this.progressBar, this.session, this.group, this.file, this.label, this.container, view);
    }
}
