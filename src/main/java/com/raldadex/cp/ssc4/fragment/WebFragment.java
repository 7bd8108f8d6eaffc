/*
 * Shows a web page in a WebView. newInstance stores the address under "url" in the arguments, and
 * onCreateView inflates the layout, finds the WebView and loads that address.
 */
package com.raldadex.cp.ssc4.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.raldadex.cp.ssc4.R;

import java.util.ArrayList;
import java.util.List;

public class WebFragment extends Fragment {
    private List<String> list = new ArrayList<>();
    private View view;
    private WebView webview;
    private Bundle bundle;
    private String url;

    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_web_, container, false);
        webview = view.findViewById(R.id.webview);
        // The address comes only from the arguments, so the fragment must be made through
        // newInstance, or given a Bundle with "url", before its view is created.
        bundle = getArguments();
        url = bundle.getString("url");
        webview.loadUrl(url);
        return view;
    }
}
