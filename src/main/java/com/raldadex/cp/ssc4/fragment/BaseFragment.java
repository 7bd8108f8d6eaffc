/*
 * Simple fragment that shows a text passed in at creation and answers a tap on that text with a
 * short Snackbar.
 */
package com.raldadex.cp.ssc4.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldadex.cp.ssc4.R;

public class BaseFragment extends Fragment {
    /**
     * Stores info in the arguments bundle under the key "info", which onCreateView reads back; the
     * system keeps arguments when it re-creates the fragment.
     */
    public static BaseFragment newInstance(String info){
        final Bundle bundle = new Bundle();
        BaseFragment fragment = new BaseFragment();
        bundle.putString("info",info);
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base,null);
        TextView tv = view.findViewById(R.id.textView);
        Log.d("efefefef","efdfefefe");
        // Needs the fragment to come from newInstance, because without arguments getArguments()
        // returns null.
        tv.setText(getArguments().getString("info"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v,"Don't click me.please!.", Snackbar.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
