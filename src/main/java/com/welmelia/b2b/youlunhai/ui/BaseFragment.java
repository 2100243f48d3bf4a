/*
 * Base for tab fragments. onCreateView inflates getLayout() without attaching it, binds the
 * annotated fields against that root and then calls initViews. The navigation and feedback helpers
 * act through the host activity, which is saved as mActivity at the same time.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welmelia.b2b.youlunhai.utils.ToastUtil;

/**
 * Base of the main tabs: inflates getLayout(), binds the views, then calls initViews(root).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView; null before the first view is created, so the helpers need the view to
     * exist.
     */
    protected Activity mActivity;

    public abstract int getLayout();

    public abstract void initViews(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // attachToRoot false: the fragment manager attaches the returned view itself.
        View root = inflater.inflate(getLayout(), container, false);
        // Binds against root, because the fragment's fields live in this view, not in the
        // activity.
        ButterKnife.bind(this, root);
        initViews(root);
        return root;
    }

    public void changeView(Class<?> cls) {
        changeView(cls, null);
    }

    public void changeView(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    /** Started from the host activity, so its onActivityResult sees the plain request code. */
    public void changeViewForResult(Class<?> cls, Bundle bundle, int requestCode) {
        mActivity.startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        // Same "bundle" key as ui.BaseActivity, so the same target screens can read it.
        if (bundle != null) intent.putExtra("bundle", bundle);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public void hideProgress() {
        // Only a ui.BaseActivity host has the dialog; any other host is left as it is.
        if (mActivity instanceof BaseActivity) ((BaseActivity) mActivity).hideProgress();
    }

    public void showToast(String msg) {
        ToastUtil.showShortToast(mActivity, msg);
    }
}
