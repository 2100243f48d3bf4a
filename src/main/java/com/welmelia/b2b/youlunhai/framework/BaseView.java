package com.welmelia.b2b.youlunhai.framework;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of A's tab pages (ui/view). Their host, A's main screen, is not in the sources: it built
 * each page's view with createView() and initViews() and passed on its resume, pause, result and
 * destroy to the pages.
 */
public abstract class BaseView implements View.OnClickListener {

    protected Host mAct;
    protected LayoutInflater mInflater;

    /**
     * The context must be a BaseView.Host, or the cast throws ClassCastException.
     */
    public BaseView(Context context) {
        mAct = (Host) context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract View createView();

    public abstract String getViewName();

    protected abstract void initViews();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestoryView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {
    }

    /** The host's state the pages share: the chosen plate, start city and port (-1 none), and whether its defaults are still to be applied. */
    public abstract static class Host extends BaseActivity {
        /**
         * -1 means nothing is chosen yet for that field.
         */
        public int plate = -1, city = -1, port = -1;
        public boolean isFirst = true;

        /**
         * Widens onResume from protected to public. The behaviour is unchanged.
         */
        @Override
        public void onResume() {
            super.onResume();
        }
    }
}
