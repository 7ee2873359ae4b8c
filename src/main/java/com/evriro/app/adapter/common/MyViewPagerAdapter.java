/*
 * Supplies one DrawDetailFragment per DrawInfo in the list, with the page count equal to the list
 * size. FragmentStatePagerAdapter can destroy pages and ask for them again, so getItem builds a
 * new instance from datas each time.
 */
package com.evriro.app.adapter.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evriro.app.model.bean.DrawTest;
import com.evriro.app.ui.draw.DrawDetailFragment;

import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 每页对应的数据
     */
    List<DrawTest.DrawInfo> datas;

    public MyViewPagerAdapter(FragmentManager fm, List<DrawTest.DrawInfo> datas) {
        super(fm);
        this.datas = datas;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {

        return DrawDetailFragment.newInstance(datas.get(i));
    }

    @Override
    public int getCount() {
        // 有多少个切换页
        return datas.size();
    }

}
