package com.dradelix.mijisou.home;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose pages and ids come from HomePagerAdapter2. Fragments are found by tag, so
 * one the manager already holds is reused rather than recreated.
 */
public class HomePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private HomePagerAdapter2 pageProvider;

    private FragmentTransaction fragmentTransaction = null;
    private Fragment currentFragment = null;

    public HomePagerAdapter(FragmentManager fm, HomePagerAdapter2 pageProvider) {
        this.fragmentManager = fm;
        this.pageProvider = pageProvider;
    }

    /**
     * 获取页面：pageProvider 保存的实例，不新建
     * @param position 页面
     * @return 页面组件
     */
    Fragment getFragment(int position) {
        return this.pageProvider.getItem(position);
    }

    /**
     * Whether the provider counts the fragment as a service fragment (isMainFragment). That choice
     * picks which transaction call is used on instantiate and on destroy.
     */
    private boolean isServiceFragment(Fragment fragment) {
        return this.pageProvider.isMainFragment(fragment);
    }

    @Override
    public int getCount() {
        return this.pageProvider.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return this.pageProvider.getItemPosition(object);
    }

    /**
     * 获取页面的唯一标识，一般用于动态更新数据用
     * @param position 页面
     * @return 唯一标识
     */
    private long getItemIdAt(int position) {
        // The id is the provider's item id. Two positions with the same id share a tag and
        // therefore a fragment.
        return this.pageProvider.getItemId(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The container id is part of every fragment tag, so a container without an id is
        // rejected.
        if (container.getId() == View.NO_ID)
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }

    @SuppressLint("CommitTransaction")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // One transaction is opened lazily and shared by every call until finishUpdate(ViewGroup) runs.
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemIdAt(position);

        // Do we already have this fragment?
        String name = makeFragmentTag(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            if (isServiceFragment(fragment)) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.attach(fragment);
            }
        } else {
            fragment = getFragment(position);
            // The tag must match makeFragmentTag so the lookup above finds this fragment next
            // time.
            fragmentTransaction.add(container.getId(), fragment, makeFragmentTag(container.getId(), itemId));
        }
        // Every page except the current one gets setMenuVisibility(false) and setUserVisibleHint(false). setPrimaryItem
        // sets them true for the page being shown.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = (Fragment) object;
        if (isServiceFragment(fragment)) {
            fragmentTransaction.hide(fragment);
        } else {
            fragmentTransaction.detach(fragment);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the page changes. The old page is switched off before the new one is
        // switched on.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Clearing the field makes the next instantiate or destroy open a fresh transaction.
        if (fragmentTransaction != null) {
            fragmentTransaction.commitNowAllowingStateLoss();
            fragmentTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        final Fragment fragment = (Fragment) object;
        return fragment.getView() == view;
    }

    /**
     * Example: for view id 7 and id 2 the tag is "android:switcher:7:2".
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}
}
