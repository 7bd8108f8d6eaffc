/*
 * Hosts eleven top-level pages behind one TabLayout. Selecting a tab hides every fragment made so
 * far. It then shows the chosen one, creating and adding it under its title tag on first use. Tags
 * let the fragments restored after a recreation be found again, so none is added twice.
 */
package com.raldadex.cp.ssc4.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.fragment.CaiZ_Fragment;
import com.raldadex.cp.ssc4.fragment.Home_7_Fragment;
import com.raldadex.cp.ssc4.fragment.Lottery_Fragment;
import com.raldadex.cp.ssc4.fragment.Me_8_Fragment;
import com.raldadex.cp.ssc4.fragment.Plan_Fragment;
import com.raldadex.cp.ssc4.fragment.Single_news_Fragment;
import com.raldadex.cp.ssc4.fragment.TrendFragment;
import com.raldadex.cp.ssc4.fragment.Wanfa_Fragment;
import com.raldadex.cp.ssc4.fragment.Zx_news_Fragment;

/**
 * One tab per top-level screen. A tab's fragment is added the first time it is selected and then
 * only shown or hidden, so its view is never created twice.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Each title is used three ways: as a tab label, as a fragment tag, and, by its index, as the
     * createFragment case. Reordering the titles reorders all three.
     */
    private static final String[] TITLES = {"首页", "开奖", "计划", "走势", "资讯", "足球", "篮球", "数字彩", "彩种", "玩法", "我的"};
    /**
     * A slot stays null until its tab is first selected, or until a fragment with that tag is
     * found after recreation.
     */
    private Fragment[] fragments = new Fragment[TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Picks up the fragments the manager restored under these tags. Without this, showTab
        // would create and add duplicates over them.
        for (int i = 0; i < TITLES.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TITLES[i]);
        }
        TabLayout tabLayout = findViewById(R.id.tab_main);
        // The listener is registered before the tabs are added. Adding the first tab to an empty
        // TabLayout selects it and fires onTabSelected, which shows page 0.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    private void showTab(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden, including the target. The target is then shown again
        // in the same transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            // The tag added here is what onCreate's lookup finds after a recreation.
            ft.add(R.id.fl_content, fragments[position], TITLES[position]);
        } else {
            ft.show(fragments[position]);
        }
        ft.commit();
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new Home_7_Fragment();
            case 1:
                return new Lottery_Fragment();
            case 2:
                return new Plan_Fragment();
            case 3:
                return new TrendFragment();
            case 4:
                return new Zx_news_Fragment();
            case 5:
            case 6:
            case 7:
                // Positions 5 to 7 share one fragment class, told apart by their title. Position
                // 6, for example, gets Single_news_Fragment.newInstance("篮球").
                return Single_news_Fragment.newInstance(TITLES[position]);
            case 8:
                return new CaiZ_Fragment();
            case 9:
                return new Wanfa_Fragment();
            // Covers position 10 ("我的") and any other index.
            default:
                return new Me_8_Fragment();
        }
    }
}
