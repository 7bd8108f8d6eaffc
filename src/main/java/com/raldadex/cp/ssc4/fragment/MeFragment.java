/*
 * Builds a screen of four tappable rows and routes each tap through one onClick switch on the
 * row's view ID. onCreateView inflates the layout and looks up the rows, registering this fragment
 * as their listener. It also creates the shared bundle, handler and progress dialog that onClick
 * then uses. The version row only waits 1000 ms behind the dialog and shows a snackbar. The
 * disclaimer and feedback rows launch CommonActivity with a type and title, and the contact row
 * launches it only when isQQClientAvailable finds the package installed.
 */
package com.raldadex.cp.ssc4.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.activity.CommonActivity;

import java.util.List;

public class MeFragment extends Fragment implements View.OnClickListener {
/**
 * Rows rr1 to rr4 of the layout, in that order; each sends its taps to onClick.
 */
private   RelativeLayout versionRow,disclaimerRow,contactRow,feedbackRow;
    /**
     * One instance serves both the disclaimer and the feedback taps, so each tap overwrites the
     * type and title keys instead of starting from an empty bundle.
     */
    private Bundle bundle;
   private Handler handler;
    private ProgressDialog progressDialog;
    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_me, container, false);
        versionRow = view.findViewById(R.id.rr1);
        disclaimerRow = view.findViewById(R.id.rr2);
        contactRow = view.findViewById(R.id.rr3);
        feedbackRow = view.findViewById(R.id.rr4);
        bundle = new Bundle();
        versionRow.setOnClickListener(this);
        disclaimerRow.setOnClickListener(this);
        contactRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        handler = new Handler();
        // Created once per view and reused by every version check, so each tap shows and dismisses
        // this same dialog.
        progressDialog= new ProgressDialog(getActivity());
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Nothing is fetched here: the delayed task keeps the dialog up for 1000 ms, then
            // reports that the app is current and dismisses the dialog.
            case R.id.rr1:
                //版本更新检测
                progressDialog.setMessage("正在检查版本更新");
                progressDialog.show();
                handler.postDelayed(()->{

                    // disclaimerRow serves only as the anchor Snackbar.make uses to find a parent
                    // layout.
                    Snackbar.make(disclaimerRow,"已经是最新版本",BaseTransientBottomBar.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                },1000);
                    break;
            case R.id.rr2:
                bundle.putInt("type",15);
                bundle.putString("title","免责声明");
                CommonActivity.launch(getActivity(),bundle,"免责声明");
                break;
            case R.id.rr3:
                if (isQQClientAvailable(getActivity())) {
                    // This local bundle hides the field, so the contact launch carries only type 1
                    // and the url, with an empty title.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    bundle.putString("url", "http://site.example/index.html");
                    CommonActivity.launch(getActivity(),bundle,"");
                }
                else {
                    Toast.makeText(getActivity(), "您的QQ版本过低或您当前未安装QQ,请安装最新版QQ后再试", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rr4:
                bundle.putInt("type",8);
                bundle.putString("title","意见反馈");
                CommonActivity.launch(getActivity(),bundle,"意见反馈");
                break;
        }

    }
    /**
     * Scans every installed package, fetched with flags 0, and returns true on the first exact
     * package-name match; a null list or no match gives false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final List<PackageInfo> paklist = packageManager.getInstalledPackages(0);
        if (paklist != null) {
            for (int i = 0; i < paklist.size(); i++) {
                PackageInfo pak = paklist.get(i);
                if(pak.packageName.equals("com.tencent.mobileqq"))
                    return true;
            }
        }
        return false;
    }
}
