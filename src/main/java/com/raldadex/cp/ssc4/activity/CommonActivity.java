/*
 * Opens the page whose bundle "type" it is launched with, under the title passed to launch. It
 * adds that page's fragment once, and only on a fresh start.
 */
package com.raldadex.cp.ssc4.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.fragment.BaseFragment;
import com.raldadex.cp.ssc4.fragment.CPWebViewFragment;
import com.raldadex.cp.ssc4.fragment.CaiZDe_Fragment;
import com.raldadex.cp.ssc4.fragment.Chart_Fragment;
import com.raldadex.cp.ssc4.fragment.Lottery_De_Fragment;
import com.raldadex.cp.ssc4.fragment.QQ_Fragment;
import com.raldadex.cp.ssc4.fragment.WanFa_de_Fragment;

/**
 * Shows the title and the page that the bundle's "type" names.
 */
public class CommonActivity extends AppCompatActivity {

    /**
     * The "title" extra is put after the bundle's extras, so it replaces any "title" the bundle
     * already holds.
     */
    public static void launch(Activity activity, Bundle bundle, String title) {
        Intent intent = new Intent(activity, CommonActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        Bundle bundle = getIntent().getExtras();
        setTitle(bundle.getString("title"));
        // After a recreation the fragment manager restores the fragment it already had, so adding
        // one here would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, createFragment(bundle)).commit();
        }
    }

    /**
     * Maps the "type" extra to a page and reads only the extras that page needs. For example, type
     * 16 gives Chart_Fragment.newInstance("1") and type 20 reads both "url" and "czname".
     */
    private Fragment createFragment(Bundle bundle) {
        switch (bundle.getInt("type")) {
            case 2:
                return CaiZDe_Fragment.newInstance(bundle.getString("czId"));
            case 8:
                return new QQ_Fragment();
            case 15:
                return BaseFragment.newInstance(getString(R.string.disclaimer));
            case 16:
                return Chart_Fragment.newInstance("1");
            case 20:
                return Lottery_De_Fragment.newInstance(bundle.getString("url"), bundle.getString("czname"));
            case 23:
                return WanFa_de_Fragment.newInstance(bundle.getString("wanfa"));
            // Any type not listed gets the web view with the "url" extra. This includes a missing
            // type, because getInt then returns 0.
            default:
                return new CPWebViewFragment(bundle.getString("url"));
        }
    }
}
