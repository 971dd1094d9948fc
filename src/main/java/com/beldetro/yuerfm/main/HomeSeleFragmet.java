/*
 * Serves a fixed, ordered list of fragments to a ViewPager. The position asked for is the index
 * into the list, and the page count is the list's size, or zero when no list was given.
 */
package com.beldetro.yuerfm.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lx.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of pages. With behavior 0 the pages get setUserVisibleHint as
 * they are shown and hidden.
 */
public class HomeSeleFragmet extends FragmentPagerAdapter {
    /**
     * Held by reference exactly as passed in, so the count and the pages follow whatever this list
     * holds.
     */
    private final List<BaseFragment> fragments;

    public HomeSeleFragmet(FragmentManager fm, int behavior, List<BaseFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount(), so a null list is never indexed
        // here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
