/*
 * Lists seven rows and opens the chosen one in CommonActivity. initListener creates the shared
 * Bundle and registers this fragment as the click listener of all seven rows. onClick then writes
 * the row's key under "wanfa", adds a type and launches CommonActivity with that Bundle. The keys
 * are the strings WanFa_de_Fragment turns into text. This fragment has no presenter and loads no
 * data.
 */
package com.raldadex.cp.ssc4.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.base.BasePresenter;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;

public class Wanfa_Fragment extends BasePresenterFragment implements View.OnClickListener {
    @Bind(R.id.introduce1)
    LinearLayout introduce1;
    @Bind(R.id.introduce2)
    LinearLayout introduce2;
    @Bind(R.id.introduce3)
    LinearLayout introduce3;
    @Bind(R.id.skill1)
    LinearLayout skill1;
    @Bind(R.id.skill2)
    LinearLayout skill2;
    @Bind(R.id.skill3)
    LinearLayout skill3;
    @Bind(R.id.skill4)
    LinearLayout skill4;
    /**
     * Created once in initListener and reused by every click, so each click overwrites the
     * previous values. onClick needs initListener to have run first.
     */
    private Bundle bundle;

    @Override
    public void initListener() {
        super.initListener();
        bundle = new Bundle();
        introduce1.setOnClickListener(this);
        introduce2.setOnClickListener(this);
        introduce3.setOnClickListener(this);
        skill1.setOnClickListener(this);
        skill2.setOnClickListener(this);
        skill3.setOnClickListener(this);
        skill4.setOnClickListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_skill_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        // Every case puts the same type 23, so only the "wanfa" key differs between rows. For
        // example, tapping skill2 sends wanfa=skill2 and type=23.
        switch (view.getId()) {
            case R.id.introduce1:
                bundle.putString("wanfa", "introduce1");
                bundle.putInt("type", 23);
                break;
            case R.id.introduce2:
                bundle.putString("wanfa", "introduce2");
                bundle.putInt("type", 23);
                break;
            case R.id.introduce3:
                bundle.putString("wanfa", "introduce3");
                bundle.putInt("type", 23);
                break;
            case R.id.skill1:
                bundle.putString("wanfa", "skill1");
                bundle.putInt("type", 23);
                break;
            case R.id.skill2:
                bundle.putString("wanfa", "skill2");
                bundle.putInt("type", 23);
                break;
            case R.id.skill3:
                bundle.putString("wanfa", "skill3");
                bundle.putInt("type", 23);
                break;
            case R.id.skill4:
                bundle.putString("wanfa", "skill4");
                bundle.putInt("type", 23);
                break;
        }

        // Runs after the switch for any clicked view. Only the seven rows have this listener, so
        // each launch carries one of the seven keys.
        CommonActivity.launch(getActivity(), bundle, "玩法技巧");
    }
}
