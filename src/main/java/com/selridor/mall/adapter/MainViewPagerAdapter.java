/*
 * Serves a given list of fragments to a pager: page n is the n-th fragment, and the page count is
 * the list's size.
 */
package com.selridor.mall.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selridor.mall.base.LazyBaseFragments;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments, one a page.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<LazyBaseFragments> mFragments;

    public MainViewPagerAdapter(FragmentManager fm, ArrayList<LazyBaseFragments> fragments) {
        // Only the fragment of the page on show is resumed; the other created pages stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held, not copied, so any change to it must be followed by
        // notifyDataSetChanged on this adapter.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
