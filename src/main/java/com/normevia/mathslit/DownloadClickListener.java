package com.normevia.mathslit;

/**
 * Forwards a download tap to PaperListAdapter.startAnswerDownloadFor, passing along the views and
 * data captured when this listener was built.
 */
public final class DownloadClickListener implements android.view.View.OnClickListener {
    
    public final com.normevia.mathslit.HomeFragment.PaperListAdapter owner;
    
    public final android.widget.ImageView icon;
    
    public final android.widget.ProgressBar progressBar;
    
    public final com.normevia.mathslit.HomeFragment.PaperSession itemHolder;
    
    public final com.normevia.mathslit.HomeFragment.PaperGroup callbacks;
    
    public final java.io.File file;
    
    public final android.widget.TextView label;
    
    public final android.widget.FrameLayout container;
    
    public DownloadClickListener(com.normevia.mathslit.HomeFragment.PaperListAdapter owner, android.widget.ImageView icon, android.widget.ProgressBar progressBar, com.normevia.mathslit.HomeFragment.PaperSession itemHolder, com.normevia.mathslit.HomeFragment.PaperGroup callbacks, java.io.File file, android.widget.TextView label, android.widget.FrameLayout container) {
        super();
        this.owner = owner;
        this.icon = icon;
        this.progressBar = progressBar;
        this.itemHolder = itemHolder;
        this.callbacks = callbacks;
        this.file = file;
        this.label = label;
        this.container = container;
    }
    
    /**
     * The tapped view is passed on last, after the captured fields, in the order
     * startAnswerDownloadFor expects.
     */
    @Override
    public final void onClick(android.view.View it) {
        com.normevia.mathslit.HomeFragment.PaperListAdapter.startAnswerDownloadFor(this.owner, this.icon, this.progressBar, this.itemHolder, this.callbacks, this.file, this.label, this.container, it);
    }
}
