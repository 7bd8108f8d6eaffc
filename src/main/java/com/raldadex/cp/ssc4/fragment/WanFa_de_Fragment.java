/*
 * Shows one block of fixed text chosen by a key. newInstance stores the key under "wanfa" in the
 * fragment arguments, and initView reads it back and puts the matching string resource into
 * tv_introduce. The seven keys are the same strings that Wanfa_Fragment puts under "wanfa". This
 * fragment has no presenter and loads no data.
 */
package com.raldadex.cp.ssc4.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.base.BasePresenter;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;

public class WanFa_de_Fragment extends BasePresenterFragment {
    @Bind(R.id.tv_introduce)
    TextView tv_introduce;

    /**
     * Build the fragment through this factory, because initView reads its key from these
     * arguments.
     */
    public static WanFa_de_Fragment newInstance(String wanfa) {
        Bundle bundle = new Bundle();
        bundle.putString("wanfa", wanfa);
        WanFa_de_Fragment fragment = new WanFa_de_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        String wanfa = bundle.getString("wanfa");
        // A key outside the seven cases leaves tv_introduce with whatever text the layout gives
        // it.
        switch (wanfa) {
            case "introduce1":
                tv_introduce.setText(R.string.introduce1);
                break;
            case "introduce2":
                tv_introduce.setText(R.string.introduce2);
                break;
            case "introduce3":
                tv_introduce.setText(R.string.introduce3);
                break;
            case "skill1":
                tv_introduce.setText(R.string.skill1);
                break;
            case "skill2":
                tv_introduce.setText(R.string.skill2);
                break;
            case "skill3":
                tv_introduce.setText(R.string.skill3);
                break;
            case "skill4":
                tv_introduce.setText(R.string.skill4);
                break;

        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_skill_introduce;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }
}
